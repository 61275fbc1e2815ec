/*
 * Adapts a loopj RequestHandle to HttpTaskHandle. A null handle, which the helpers return when a
 * request could not be started, answers true to cancel, isFinished and isCancelled.
 */
package cn.obnotra.iov.app.httpclient.asynchttpclient;

import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.loopj.android.http.RequestHandle;

public final class AsyncHttpClientTaskHandle implements HttpTaskHandle {

    private final RequestHandle mRequestHandle;

    public AsyncHttpClientTaskHandle(final RequestHandle requestHandle) {
        mRequestHandle = requestHandle;
    }

    @Override
    public boolean cancel(final boolean mayInterruptIfRunning) {
        // The null check comes first, so a failed request never reaches the missing handle and
        // reports its cancel as done.
        return mRequestHandle == null || mRequestHandle.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isFinished() {
        return mRequestHandle == null || mRequestHandle.isFinished();
    }

    @Override
    public boolean isCancelled() {
        return mRequestHandle == null || mRequestHandle.isCancelled();
    }

}
