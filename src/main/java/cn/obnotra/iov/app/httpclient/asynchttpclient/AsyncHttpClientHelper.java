/*
 * Starts GET, POST and JSON POST requests through the shared loopj clients and wraps each request
 * in an AsyncHttpClientTaskHandle. Each method catches every Throwable raised while starting the
 * request. The error is then sent to the response handler's failure path, or logged if there is no
 * handler, and a handle around null is returned. postJson wraps the JSON in a UTF-8 entity and
 * delegates to post. onRequestError is the shared route by which setup errors reach the handler.
 */
package cn.obnotra.iov.app.httpclient.asynchttpclient;

import android.util.Log;

import cn.obnotra.iov.app.httpclient.util.HttpClientUtils;
import cn.obnotra.iov.app.httpclient.util.MyJsonUtils;
import cn.obnotra.iov.app.httpclient.util.http.entity.ContentType;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public final class AsyncHttpClientHelper {

    private static final String ERROR_MSG_URL_IS_EMPTY = "url is empty";

    /**
     * Sends a GET, passing query params to loopj as RequestParams and not as part of the URL. It
     * never throws; setup errors come back through the handler and a null-backed handle.
     */
    public static AsyncHttpClientTaskHandle get(final boolean useAsyncClient, final String url,
            final Map<String, String> queryParams, final ResponseHandlerInterface responseHandler,
            final String logTag, final Header[] headers) {
        AsyncHttpClientTaskHandle taskHandle;

        try {
            // Throwing here sends a missing URL through the same catch path as any other setup
            // error.
            if (url == null || url.length() < 1) {
                throw new IllegalArgumentException(ERROR_MSG_URL_IS_EMPTY);
            }

            // With no params, null RequestParams are passed, so the client uses the URL unchanged.
            if (queryParams == null || queryParams.size() < 1) {
                Log.d(logTag, "GET:" + url);
                taskHandle =
                        new AsyncHttpClientTaskHandle(
                                AsyncHttpClientFactory.create(useAsyncClient).get(null, url,
                                                                                  headers, null,
                                                                                  responseHandler));
            } else {
                final RequestParams requestParams = new RequestParams(queryParams);
                // The URL with its query string is built only for the log line; the client builds
                // its own URL from requestParams.
                Log.d(logTag, "GET:" + HttpClientUtils.getUrlWithQueryString(true, url,
                                                                             requestParams));
                taskHandle =
                        new AsyncHttpClientTaskHandle(
                                AsyncHttpClientFactory.create(useAsyncClient).get(null, url,
                                                                                  headers,
                                                                                  requestParams,
                                                                                  responseHandler));
            }
        } catch (final Throwable tr) {
            // The error is reported once: to the handler when there is one, otherwise to the log.
            if (!onRequestError(responseHandler, tr)) {
                Log.e(logTag, url, tr);
            }
            // A handle around null reports finished and cancelled, so callers can still call
            // cancel on it.
            taskHandle = new AsyncHttpClientTaskHandle(null);
        }

        return taskHandle;
    }

    /**
     * Sends a POST with the given entity and content type. Query params are added to the URL
     * itself, because the request body is taken by the entity.
     */
    public static AsyncHttpClientTaskHandle post(final boolean useAsyncClient, final String url,
            final Map<String, String> queryParams, final HttpEntity entity, final String contentType,
            final ResponseHandlerInterface responseHandler, final String logTag,
            final Header[] headers) {
        AsyncHttpClientTaskHandle taskHandle;

        try {
            if (url == null || url.length() < 1) {
                throw new IllegalArgumentException(ERROR_MSG_URL_IS_EMPTY);
            }

            String requestUrl;
            if (queryParams == null || queryParams.size() < 1) {
                requestUrl = url;
            } else {
                // The query string is built from the same map through RequestParams, so GET and
                // POST encode params alike.
                requestUrl =
                        HttpClientUtils.getUrlWithQueryString(true, url, new RequestParams(
                                queryParams));
            }
            Log.d(logTag, "POST:" + requestUrl);
            taskHandle =
                    new AsyncHttpClientTaskHandle(
                            AsyncHttpClientFactory.create(useAsyncClient).post(null, requestUrl,
                                                                               headers, entity,
                                                                               contentType,
                                                                               responseHandler));
        } catch (final Throwable tr) {
            if (!onRequestError(responseHandler, tr)) {
                Log.e("TAG", url, tr);
            }
            taskHandle = new AsyncHttpClientTaskHandle(null);
        }

        return taskHandle;
    }

    /**
     * Logs the formatted JSON, then posts it as a UTF-8 StringEntity with the application/json
     * content type. post handles its own failures, so this catch only sees errors raised before
     * post is called, such as while formatting the log text or building the entity.
     */
    public static AsyncHttpClientTaskHandle postJson(final boolean useAsyncClient,
            final String url, final Map<String, String> queryParams, final String jsonString,
            final ResponseHandlerInterface responseHandler, final String logTag,
            final Header[] headers) {
        AsyncHttpClientTaskHandle taskHandle;

        try {
            Log.d(logTag, "POST:" + url + "\n" + MyJsonUtils.formatJsonString(jsonString));

            taskHandle =
                    post(useAsyncClient, url, queryParams, new StringEntity(jsonString, "UTF-8"),
                         ContentType.APPLICATION_JSON.toString(), responseHandler, logTag, headers);
        } catch (final Throwable tr) {
            if (!onRequestError(responseHandler, tr)) {
                Log.e("TAG", url, tr);
            }
            taskHandle = new AsyncHttpClientTaskHandle(null);
        }

        return taskHandle;
    }

    /**
     * Forwards a setup error to the handler as a failure with status 0, no headers and no body.
     * Returns true only when a handler was there to receive it.
     */
    public static boolean onRequestError(final ResponseHandlerInterface responseHandler,
            final Throwable tr) {
        boolean handled = false;

        if (responseHandler != null) {
            responseHandler.sendFailureMessage(0, null, null, tr);
            handled = true;
        }

        return handled;
    }

}
