/*
 * Adapts the generic JSON response callback to the app server's result envelope: a response counts
 * as successful only when it is non-null and isSuccess() returns true. On failure, the task
 * callback is cast to AppServerTaskCallback and exactly one of three hooks is called: timestamp
 * errors first, then checksum errors, then the generic onFailure.
 */
package cn.obnotra.iov.app.httpclient.appserver;

import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.json.JsonResponseHandlerCallbackImpl;
import cn.obnotra.iov.app.httpclient.json.JsonTaskCallback;

final class AppServerResponseHandlerCallback<QueryParams, BodyJO, ResponseJO extends AppServerResJO>
        extends JsonResponseHandlerCallbackImpl<QueryParams, BodyJO, ResponseJO> {

    public AppServerResponseHandlerCallback(QueryParams queryParams, BodyJO bodyJO,
                                            AppServerTaskCallback<QueryParams, BodyJO, ResponseJO>
                                                    taskCallback,
                                            String tag) {
        super(queryParams, bodyJO, taskCallback, tag);
    }

    @Override
    public boolean checkResponseSuccessful(ResponseJO responseJO) throws Throwable {
        return responseJO != null && responseJO.isSuccess();
    }

    @Override
    protected void onFailure(JsonTaskCallback<QueryParams, BodyJO, ResponseJO> taskCallback,
                             QueryParams queryParams, BodyJO bodyJO, ResponseJO responseJO) throws
            Throwable {
        // The constructor accepts only an AppServerTaskCallback, which is what this cast relies
        // on.
        AppServerTaskCallback<QueryParams, BodyJO, ResponseJO> appServerTaskCallback = ((
                AppServerTaskCallback<QueryParams, BodyJO, ResponseJO>) taskCallback);
        // The order decides ties: a response flagged as both timestamp-invalid and
        // checksum-invalid reports only onTimestampInvalid.
        if (responseJO.isTimestampInvalid()) {
            appServerTaskCallback.onTimestampInvalid();
        } else if (responseJO.isChecksumInvalid()) {
            appServerTaskCallback.onChecksumInvalid();
        } else {
            appServerTaskCallback.onFailure(queryParams, bodyJO, responseJO);
        }
    }
}
