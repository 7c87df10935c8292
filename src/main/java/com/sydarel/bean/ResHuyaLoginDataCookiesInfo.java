package com.sydarel.bean;

/**
 * 登录态 cookie 信息，用于写入 webview 的 udb cookie
 */
public class ResHuyaLoginDataCookiesInfo {
    public String biztoken;
    public String passport;
    public String uid;
    public String origin;
    public String status;
    public String version;

    public String getBiztoken() {
        return biztoken;
    }

    public String getPassport() {
        return passport;
    }

    public String getUid() {
        return uid;
    }

    public String getOrigin() {
        return origin;
    }

    public String getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }
}
