/*
 * Mutable holder for the identity values used to set up dynamic config: app id, uid, UA, guid,
 * token and token type. Every field is public and also has a plain getter and setter.
 */
package com.dallevex.mtp.dynamicconfig.api;

public class InitInfo {
    /**
     * Unlike the other fields, it has no default and stays null after the no-arg constructor.
     */
    public String mAppId;
    public long mUid = 0;
    public String mUA = "";
    public String mGuid = "";
    public String mToken = "";
    public int mTokenType = 0;

    public InitInfo() {
    }

    /**
     * Stores the arguments as given, so a null string replaces the empty-string default.
     */
    public InitInfo(String appId, long uid, String ua, String guid, String token, int tokenType) {
        mAppId = appId;
        mUid = uid;
        mUA = ua;
        mGuid = guid;
        mToken = token;
        mTokenType = tokenType;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getGuid() {
        return mGuid;
    }

    public String getToken() {
        return mToken;
    }

    public int getTokenType() {
        return mTokenType;
    }

    public String getUA() {
        return mUA;
    }

    public long getUid() {
        return mUid;
    }

    public void setAppId(String mAppId) {
        this.mAppId = mAppId;
    }

    public void setGuid(String mGuid) {
        this.mGuid = mGuid;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    public void setTokenType(int mTokenType) {
        this.mTokenType = mTokenType;
    }

    public void setUA(String mUA) {
        this.mUA = mUA;
    }

    public void setUid(long mUid) {
        this.mUid = mUid;
    }
}
