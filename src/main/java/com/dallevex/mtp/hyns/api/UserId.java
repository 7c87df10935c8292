package com.dallevex.mtp.hyns.api;

/**
 * 建立长连接时带上的用户身份
 */
public class UserId {
    public long lUid;
    public String sGuid = "";
    public String sToken = "";
    public String sHuYaUA = "";
    public String sCookie = "";
    public int iTokenType;
    public String sDeviceInfo = "";
}
