/*
 * Exception for the case where no network is available; it only forwards an optional message.
 */
package com.dallevex.mtp.data.exception;

/**
 * 无可用网络异常
 */

public class NoAvailableNetworkException extends DataNetworkException {
    public NoAvailableNetworkException() {
        super();
    }

    public NoAvailableNetworkException(String msg) {
        super(msg);
    }
}
