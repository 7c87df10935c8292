// The maker's long-link client's request error (package absent, not served): the error type the
// client gave a failed request (10 cancelled, 9 link error, ...) and its code within that type.
package com.dallevex.hysignal.core;

public class HySignalException extends Exception {
    private final int errorType;
    private final int errorCode;

    public HySignalException(int errorType, int errorCode) {
        super("signal error type=" + errorType + " code=" + errorCode);
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
