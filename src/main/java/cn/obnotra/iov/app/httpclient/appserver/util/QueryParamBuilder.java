/*
 * Extends the general query builder with app-server keys: a timestamp in whole seconds and the
 * user and session token pair. Each method returns this, so calls can be chained.
 */
package cn.obnotra.iov.app.httpclient.appserver.util;

public final class QueryParamBuilder extends cn.obnotra.iov.app.httpclient.util.QueryParamBuilder {

    public static QueryParamBuilder create() {
        return new QueryParamBuilder();
    }

    public QueryParamBuilder putTimestamp() {
        return putTimestamp(System.currentTimeMillis());
    }

    public QueryParamBuilder putTimestamp(final long timeMillis) {
        // Integer division drops the milliseconds. For example, 1700000001500 ms becomes
        // 1700000001 s.
        put(AppServerConstants.QUERY_PARAM_KEY_TIMESTAMP, timeMillis / 1000);
        return this;
    }

    public QueryParamBuilder putTokenData(final String userId, final String sessionId) {
        // Passes both key-value pairs in one put call.
        put(AppServerConstants.QUERY_PARAM_KEY_TOKEN_USER_ID, userId,
            AppServerConstants.QUERY_PARAM_KEY_TOKEN_SESSION_ID, sessionId);
        return this;
    }

}
