// Stand-in for Huawei HMS's ApiException (not served): a failed call with its status code.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public static final int SERVICE_MISSING = 1;

    public final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
