/*
 * Holds the parameter keys shared by this package's helpers: token user and session ids,
 * timestamp, checksum, and the key for a JSON body.
 */
package cn.obnotra.iov.app.httpclient.appserver.util;

final class AppServerConstants {

    public static final String QUERY_PARAM_KEY_TOKEN_USER_ID = "uid";
    public static final String QUERY_PARAM_KEY_TOKEN_SESSION_ID = "sid";
    public static final String QUERY_PARAM_KEY_TIMESTAMP = "ts";
    public static final String QUERY_PARAM_KEY_TOKEN_CHECKSUM = "cs";

    public static final String PARAM_KEY_BODY_DATA = "Data";

}
