// Stand-in for the Meizu push SDK's register result (not served): push id, code and message.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    public String pushId;
    public String code;
    public String message;

    public String getPushId() {
        return pushId;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "RegisterStatus{pushId=" + pushId + ", code=" + code + ", message=" + message + "}";
    }
}
