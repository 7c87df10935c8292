/*
 * Immutable pair of an integer error code and its message, readable through the public final
 * fields or the getters.
 */
package app.core;

/**
 * 错误信息
 */
public class ErrorInfo {

    public final String message;
    public final int code;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
