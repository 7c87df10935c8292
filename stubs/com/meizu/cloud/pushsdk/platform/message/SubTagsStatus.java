// Stand-in for the Meizu push SDK's SubTagsStatus (not served): a status result with its code and message.
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
    public String code;
    public String message;

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "SubTagsStatus{code=" + code + ", message=" + message + "}";
    }
}
