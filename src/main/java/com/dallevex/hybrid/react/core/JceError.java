/*
 * Unchecked Error carrying a numeric code, passed to JceCallback.onError; catch (Exception) does
 * not catch it.
 */
package com.dallevex.hybrid.react.core;

public class JceError extends Error {
    public int code;

    public JceError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
