/*
 * Receives an HTTP task's outcome: success or failure with the original query and body parameters,
 * an error, or cancellation.
 */
package cn.obnotra.iov.app.httpclient.task;

public interface HttpTaskCallback<QueryParams, BodyParams, SuccessResult, FailureResult> {
	void onSuccess(QueryParams queryParams, BodyParams bodyParams, SuccessResult result);
	void onFailure(QueryParams queryParams, BodyParams bodyParams, FailureResult result);
	void onError(Throwable t);
	void onCancelled();
}
