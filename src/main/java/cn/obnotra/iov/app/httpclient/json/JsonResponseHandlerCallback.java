/*
 * Contract between JsonResponseHandler and the task layer: a success check that chooses
 * handleSuccess or handleFailure, plus hooks for errors and cancellation.
 */
package cn.obnotra.iov.app.httpclient.json;

import org.apache.http.Header;

public interface JsonResponseHandlerCallback<ResponseJO> {

    /**
     * @return successful or not
     */
    boolean checkResponseSuccessful(ResponseJO responseJO) throws Throwable;

    void handleSuccess(int statusCode, Header[] headers, boolean hasResponse, String rawJsonResponse,
            ResponseJO responseJO) throws Throwable;

    void handleFailure(int statusCode, Header[] headers, boolean hasResponse, String rawJsonResponse,
            ResponseJO responseJO) throws Throwable;

    /**
     * Unlike the other methods, this declares no checked throws, so the handler can call it from
     * its catch paths.
     */
    void handleError(int statusCode, String message, Throwable tr);

    void handleCancel() throws Throwable;

}
