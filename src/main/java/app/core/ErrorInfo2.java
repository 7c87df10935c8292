package app.core;

/**
 * Plain holder of an error code, message and optional cause.
 */
public class ErrorInfo2 {
    public int code;
    public String message;
    public Throwable cause;

    public ErrorInfo2(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    /**
     * return exception cause, sometimes may be null
     */
    public Throwable getCause() {
        return cause;
    }

    /**
     * return error code
     */
    public int getCode() {
        return code;
    }

    /**
     * return error message
     */
    public String getMessage() {
        return message;
    }
}
