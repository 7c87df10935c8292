package app.core;

/**
 * Failure of a hybrid WUP request: an error code, a message and the cause.
 */
public class WupErrorInfo {
    public final int code;
    public final String message;
    public final Throwable error;

    public WupErrorInfo(int code, String message, Throwable error) {
        this.code = code;
        this.message = message;
        this.error = error;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    public Throwable getErrorData() {
        return error;
    }
}
