package com.qq.e.comm.util;

/**
 * Stand-in for the Tencent GDT/Tangram ad SDK class of this name (no registry serves it): the ad
 * service is not rebuilt, so it loads no ad.
 */
public class AdError {

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
