/*
 * Abstract GET task that sends its query params to getUrl and hands the parsed JSON reply to a
 * JsonGetTaskCallback. execute resolves the response class from the task's type arguments and
 * wraps the caller's callback in JsonResponseHandlerCallbackImpl, with no body object. It then
 * builds a JsonResponseHandler around that wrapper and starts the request through
 * AsyncHttpClientHelper.get. Errors thrown during setup go to the callback through HttpTaskUtils,
 * and a null-backed handle is returned.
 */
package cn.obnotra.iov.app.httpclient.json;

import cn.obnotra.iov.app.httpclient.asynchttpclient.AsyncHttpClientHelper;
import cn.obnotra.iov.app.httpclient.asynchttpclient.AsyncHttpClientTaskHandle;
import cn.obnotra.iov.app.httpclient.task.HttpTask;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;
import cn.obnotra.iov.app.httpclient.task.HttpTaskUtils;
import cn.obnotra.iov.app.httpclient.util.HttpClientUtils;

public abstract class JsonGetTask<QueryParams, ResponseJO>
        implements HttpTask<QueryParams> {

    private static final String TAG = JsonGetTask.class.getSimpleName();

    public JsonGetTask() {
        super();
    }

    @Override
    public boolean hasResponse() {
        // Returning true makes the response handler parse the body into ResponseJO, not skip it.
        return true;
    }

    public final HttpTaskHandle execute(final boolean useAsyncClient, final QueryParams queryParams,
            final JsonGetTaskCallback<QueryParams, ResponseJO> callback) {
        AsyncHttpClientTaskHandle taskHandle;
        // One tag is shared by the handler, the callback wrapper and the helper's log lines, so
        // their output for this task can be matched up.
        final String tag = HttpTaskUtils.genTaskTag(this);

        try {
            // Index 1 selects ResponseJO, the second type argument of this class; QueryParams is
            // index 0.
            final Class<ResponseJO> responseJOClass =
                    HttpClientUtils.getParameterizedTypeClass(this, 1);

            final JsonResponseHandlerCallback<ResponseJO> handlerCallback =
                    new JsonResponseHandlerCallbackImpl<QueryParams, Void, ResponseJO>(queryParams,
                                                                                       null,
                                                                                       callback,
                                                                                       tag);
            final JsonResponseHandler<ResponseJO> responseHandler =
                    new JsonResponseHandler<ResponseJO>(hasResponse(), responseJOClass,
                                                        handlerCallback, tag);

            // processQueryParams turns the typed params into the string map the helper sends.
            // Headers are passed as null.
            taskHandle =
                    AsyncHttpClientHelper.get(useAsyncClient, getUrl(),
                                              processQueryParams(queryParams), responseHandler,
                                              tag, null);
        } catch (final Throwable tr) {
            // Reached when setup fails before the helper is called, for example while resolving
            // the response class or building the URL.
            HttpTaskUtils.handleTaskError(TAG, "task error:", tr, callback);
            taskHandle = new AsyncHttpClientTaskHandle(null);
        }

        return taskHandle;
    }

}
