/*
 * Builds one asynchronous and one synchronous loopj client when the class loads, each with a
 * 45-second timeout. Every create call hands back one of these shared instances, chosen by the
 * flag.
 */
package cn.obnotra.iov.app.httpclient.asynchttpclient;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;

public final class AsyncHttpClientFactory {

    private static final AsyncHttpClient sAsyncHttpClient;
    private static final SyncHttpClient sSyncHttpClient;

    static {
        sAsyncHttpClient = new AsyncHttpClient();
        // The timeout is set in milliseconds: 45 * 1000 = 45000 ms.
        sAsyncHttpClient.setTimeout(45 * 1000);

        sSyncHttpClient = new SyncHttpClient();
        sSyncHttpClient.setTimeout(45 * 1000);
    }

    private AsyncHttpClientFactory() {
        super();
    }

    public static AsyncHttpClient create(final boolean useAsyncClient) {
        // The same instance is returned on every call, so settings changed on it affect every
        // caller.
        return useAsyncClient ? sAsyncHttpClient : sSyncHttpClient;
    }

}
