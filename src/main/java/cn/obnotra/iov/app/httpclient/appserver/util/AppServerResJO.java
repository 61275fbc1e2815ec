package cn.obnotra.iov.app.httpclient.appserver.util;

/**
 * Envelope of every app-server response: {"code":..,"msg":..,"result":..}. Each task's ResJO
 * declares its own result field, so this base must not declare one.
 */
public class AppServerResJO {

    /**
     * Starts as ERROR_UNDEFINED, so a response without a code counts as a failure.
     */
    private int code = AppServerErrorCode.ERROR_UNDEFINED;

    private String msg;

    public boolean isSuccess() {
        return code == AppServerErrorCode.SUCCESS;
    }

    public boolean isTimestampInvalid() {
        return code == AppServerErrorCode.ERROR_TIMESTAMP_INVALID;
    }

    public boolean isChecksumInvalid() {
        return code == AppServerErrorCode.ERROR_CHECKSUM_INVALID;
    }

    public String getMsg() {
        return msg;
    }

}
