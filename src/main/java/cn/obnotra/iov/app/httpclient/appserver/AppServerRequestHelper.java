/*
 * Builds and sends app-server GET and POST requests through AsyncHttpClientHelper. When a checksum
 * is needed, it first rewrites the query parameters through AppServerUtils. It then attaches a
 * single app-version header and hands the request to the helper. Any Throwable during preparation
 * or dispatch goes to AsyncHttpClientHelper.onRequestError with the response handler, is logged
 * only if that returns false, and is replaced by a handle wrapping null, so callers always get a
 * non-null handle.
 */
package cn.obnotra.iov.app.httpclient.appserver;

import android.util.Log;

import cn.obnotra.iov.app.httpclient.appserver.util.AppServerUtils;
import cn.obnotra.iov.app.httpclient.asynchttpclient.AsyncHttpClientHelper;
import cn.obnotra.iov.app.httpclient.asynchttpclient.AsyncHttpClientTaskHandle;
import cn.obnotra.iov.app.httpclient.util.MyJsonUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

final class AppServerRequestHelper {

    /**
     * Header name that carries the app version on each request built by createRequestHeaders.
     */
    private static final String HEADER_NAME_APP_VER = "ver";

    public static AsyncHttpClientTaskHandle get(boolean isAsync, boolean needChecksum, String url,
                                                Map<String, String> queryParams,
                                                ResponseHandlerInterface responseHandler, String tag,
                                                String appVer) {

        AsyncHttpClientTaskHandle task;
        try {
            // GET applies the checksum only when there is at least one parameter, so a null or
            // empty map is sent unchanged.
            if (queryParams != null && queryParams.size() > 0 && needChecksum) {
                queryParams = AppServerUtils.processQueryParamsWithChecksum(queryParams);
            }

            Header[] headers = createRequestHeaders(appVer);

            task = AsyncHttpClientHelper.get(isAsync, url, queryParams, responseHandler, tag,
                    headers);
        } catch (Throwable tx) {
            if (!AsyncHttpClientHelper.onRequestError(responseHandler, tx)) {
                Log.e(tag, url, tx);
            }
            // Returned in place of a real request handle when preparation or dispatch threw.
            task = new AsyncHttpClientTaskHandle(null);
        }

        return task;
    }

    public static AsyncHttpClientTaskHandle post(boolean isAsync, boolean needChecksum, String url,
                                                 Map<String, String> queryParams, Object bodyJO,
                                                 AsyncHttpResponseHandler responseHandler,
                                                 String tag, String appVer) {

        AsyncHttpClientTaskHandle task;
        try {
            // The body is serialized once, so the same JSON string feeds both the checksum and the
            // request payload.
            String payloadJson = MyJsonUtils.beanToJson(bodyJO);

            // Unlike get, an empty but non-null map is still processed here, because the payload
            // JSON is passed to the checksum step as well.
            if (queryParams != null && needChecksum) {
                queryParams = AppServerUtils.processQueryParamsWithChecksum(queryParams,
                        payloadJson);
            }

            Header[] headers = createRequestHeaders(appVer);

            task = AsyncHttpClientHelper.postJson(isAsync, url, queryParams, payloadJson,
                    responseHandler, tag, headers);
        } catch (Throwable tx) {
            if (!AsyncHttpClientHelper.onRequestError(responseHandler, tx)) {
                Log.e(tag, url, tx);
            }
            task = new AsyncHttpClientTaskHandle(null);
        }

        return task;
    }

    private static Header[] createRequestHeaders(String appVer) {

        // A null version becomes an empty string, so the ver header is present on every request.
        if (appVer == null) {
            appVer = "";
        }

        return new Header[]{
                new BasicHeader(HEADER_NAME_APP_VER, appVer)
        };
    }
}
