/*
 * Lets a caller cancel a running HTTP task and check whether it was cancelled or finished.
 */
package cn.obnotra.iov.app.httpclient.task;

public interface HttpTaskHandle {
	boolean cancel(boolean mayInterruptIfRunning);
	boolean isCancelled();
	boolean isFinished();
}
