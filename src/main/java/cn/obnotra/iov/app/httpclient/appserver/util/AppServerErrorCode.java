/*
 * Lists integer result codes for app-server replies: zero for success, separate codes for bad
 * checksum, bad timestamp and undefined errors.
 */
package cn.obnotra.iov.app.httpclient.appserver.util;

final class AppServerErrorCode {

    public static final int SUCCESS = 0;

    public static final int ERROR_CHECKSUM_INVALID = 1003;
    public static final int ERROR_TIMESTAMP_INVALID = 1006;
    public static final int ERROR_UNDEFINED = 1001;

}
