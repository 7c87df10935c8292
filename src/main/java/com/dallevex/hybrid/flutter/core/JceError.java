/*
 * Subclass of Error rather than Exception that carries a numeric code alongside its message and
 * cause.
 */
package com.dallevex.hybrid.flutter.core;

public class JceError extends Error {

    public int code;

    public JceError(int code, String message, Throwable cause) {
        super(message, cause);

        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
