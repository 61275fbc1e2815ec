/*
 * Describes an HTTP task: its URL, whether a response is expected, and query-parameter mapping.
 */
package cn.obnotra.iov.app.httpclient.task;

import java.util.Map;

public interface HttpTask<QueryParams> {
	boolean hasResponse();
	String getUrl();
	Map<String, String> processQueryParams(QueryParams params);
}
