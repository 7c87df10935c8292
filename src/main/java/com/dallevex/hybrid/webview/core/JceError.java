/*
 * Request failure carrying a numeric code; because it extends Error, catch (Exception) blocks do
 * not catch it.
 */
package com.dallevex.hybrid.webview.core;

public class JceError extends Error {
    public int code;

    public JceError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "JceError{" +
                "code=" + code +
                '}';
    }
}
