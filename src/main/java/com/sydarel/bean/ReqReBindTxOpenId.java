/*
 * Carries accessToken, appCommonData, openId, openType and sessionData in public fields, with
 * getters and setters that read and assign them directly.
 */
package com.sydarel.bean;

public class ReqReBindTxOpenId {
    public String accessToken;
    public String appCommonData;
    public String openId;
    /**
     * No field has an initializer, so an unset openType reads as 0 and each String field reads as
     * null.
     */
    public int openType;
    public String sessionData;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppCommonData() {
        return appCommonData;
    }

    public String getOpenId() {
        return openId;
    }

    public int getOpenType() {
        return openType;
    }

    public String getSessionData() {
        return sessionData;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppCommonData(String appCommonData) {
        this.appCommonData = appCommonData;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }
}
