// Stand-in for Tencent Cloud's face-verification SDK (not served): the outcome of a verification.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceVerifyResult {
    private final WbFaceError error;

    public WbFaceVerifyResult(WbFaceError error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public WbFaceError getError() {
        return error;
    }

    public String getSign() {
        return "";
    }

    public String getLiveRate() {
        return "";
    }

    public String getSimilarity() {
        return "";
    }

    public String getUserImageString() {
        return "";
    }
}
