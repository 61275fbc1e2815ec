/*
 * Bridges JsonResponseHandler events to a JsonTaskCallback. It keeps the query params and body
 * object from construction, so each task callback receives the request inputs together with the
 * response. Each final handle method logs under the tag, then calls a protected on hook that
 * subclasses can override. With a null task callback, events are only logged.
 */
package cn.obnotra.iov.app.httpclient.json;

import android.util.Log;

import cn.obnotra.iov.app.httpclient.task.HttpTaskCallback;
import cn.obnotra.iov.app.httpclient.util.MyJsonUtils;

import org.apache.http.Header;

public class JsonResponseHandlerCallbackImpl<QueryParams, BodyJO, ResponseJO>
        implements JsonResponseHandlerCallback<ResponseJO> {

    private final QueryParams mQueryParams;
    private final BodyJO mBodyJO;

    private final JsonTaskCallback<QueryParams, BodyJO, ResponseJO> mTaskCallback;

    private final String mTag;

    public JsonResponseHandlerCallbackImpl(final QueryParams queryParams, final BodyJO bodyJO,
            final JsonTaskCallback<QueryParams, BodyJO, ResponseJO> taskCallback, final String tag) {
        mQueryParams = queryParams;
        mBodyJO = bodyJO;
        mTaskCallback = taskCallback;
        mTag = tag;
    }

    /**
     * By default every parsed response counts as successful, so handleFailure is reached only if a
     * subclass overrides this.
     */
    @Override
    public boolean checkResponseSuccessful(final ResponseJO responseJO) throws Throwable {
        return true;
    }

    @Override
    public final void handleSuccess(final int statusCode, final Header[] headers,
            final boolean hasResponse, final String rawJsonResponse, final ResponseJO responseJO)
            throws Throwable {
        // Tasks without a response pass a null body here, so null is logged instead of being
        // formatted.
        Log.d(mTag, "task success:\n" + (rawJsonResponse != null
                ? MyJsonUtils.formatJsonString(rawJsonResponse) : null));
        if (mTaskCallback != null) {
            onSuccess(mTaskCallback, mQueryParams, mBodyJO, responseJO);
        }
    }

    protected void onSuccess(final JsonTaskCallback<QueryParams, BodyJO, ResponseJO> taskCallback,
            final QueryParams queryParams, final BodyJO bodyJO, final ResponseJO responseJO)
            throws Throwable {
        taskCallback.onSuccess(queryParams, bodyJO, responseJO);
    }

    @Override
    public final void handleFailure(final int statusCode, final Header[] headers,
            final boolean hasResponse, final String rawJsonResponse, final ResponseJO responseJO)
            throws Throwable {
        Log.d(mTag, "task failure:\n" + MyJsonUtils.formatJsonString(rawJsonResponse));
        if (mTaskCallback != null) {
            onFailure(mTaskCallback, mQueryParams, mBodyJO, responseJO);
        }
    }

    protected void onFailure(final JsonTaskCallback<QueryParams, BodyJO, ResponseJO> taskCallback,
            final QueryParams queryParams, final BodyJO bodyJO, final ResponseJO responseJO)
            throws Throwable {
        taskCallback.onFailure(queryParams, bodyJO, responseJO);
    }

    @Override
    public final void handleError(final int statusCode, final String message, final Throwable tr) {
        Log.e(mTag, "task error:\n" + statusCode + ", " + message, tr);
        if (mTaskCallback != null) {
            // Exceptions from the task callback's onError are logged and swallowed, so handleError
            // never throws to the handler's catch paths.
            try {
                onError(mTaskCallback, tr);
            } catch (final Throwable tr2) {
                Log.e(mTag, "task error:", tr2);
            }
        }
    }

    protected void onError(final HttpTaskCallback callback, final Throwable tr) {
        callback.onError(tr);
    }

    @Override
    public final void handleCancel() throws Throwable {
        Log.d(mTag, "task cancel");
        // Exceptions from onCancel propagate, and JsonResponseHandler.onCancel turns them into
        // handleError.
        if (mTaskCallback != null) {
            onCancel(mTaskCallback);
        }
    }

    protected void onCancel(final HttpTaskCallback callback) {
        callback.onCancelled();
    }

}
