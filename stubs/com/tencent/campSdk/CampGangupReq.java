// Stand-in for the Tencent Camp SDK's gang-up (team voice room) join request, com.tencent.campSdk.CampGangupReq;
// the SDK is not served by any registry. It only holds what the caller sets.
package com.tencent.campSdk;

public class CampGangupReq {

    private String openId;
    private String token;
    private String roomId;
    private String platform;
    private String accType;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }
}
