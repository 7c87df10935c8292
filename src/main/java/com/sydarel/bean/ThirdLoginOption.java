/*
 * Gathers third-party login parameters as nine strings and one int, each a public field with a
 * plain getter and setter and no validation.
 */
package com.sydarel.bean;

/**
 * 第三方登录参数
 */

public class ThirdLoginOption {
    public String channel;//渠道
    public String oauthType;//授权类型
    /**
     * Like the other strings these stay null until set, and their setters accept null or empty
     * values unchanged.
     */
    public String tokenSecret;
    public String authCode;
    public String oauthUrl;//授权跳转Url
    public String appTerminalType;//设备类型
    public String bizData;
    public String thirdAppkey;//第三方登录appkey
    public String partnerUid;
    /**
     * The only int field; it reads 0 when never set, so an unset value cannot be told apart from
     * an explicit 0.
     */
    public int improve;

    public String getAppTerminalType() {
        return appTerminalType;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBizData() {
        return bizData;
    }

    public String getChannel() {
        return channel;
    }

    public int getImprove() {
        return improve;
    }

    public String getOauthType() {
        return oauthType;
    }

    public String getOauthUrl() {
        return oauthUrl;
    }

    public String getPartnerUid() {
        return partnerUid;
    }

    public String getThirdAppkey() {
        return thirdAppkey;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }

    public void setAppTerminalType(String appTerminalType) {
        this.appTerminalType = appTerminalType;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBizData(String bizData) {
        this.bizData = bizData;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Stores the value as given; no range is enforced here.
     */
    public void setImprove(int improve) {
        this.improve = improve;
    }

    public void setOauthType(String oauthType) {
        this.oauthType = oauthType;
    }

    public void setOauthUrl(String oauthUrl) {
        this.oauthUrl = oauthUrl;
    }

    public void setPartnerUid(String partnerUid) {
        this.partnerUid = partnerUid;
    }

    public void setThirdAppkey(String thirdAppkey) {
        this.thirdAppkey = thirdAppkey;
    }

    public void setTokenSecret(String tokenSecret) {
        this.tokenSecret = tokenSecret;
    }
}
