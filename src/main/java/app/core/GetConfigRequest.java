/*
 * Carries the options of one config fetch request as public fields. Each constructor fills a
 * different subset and leaves the rest at false, zero or null; toString omits requestType and
 * isNotifyRequest.
 */
package app.core;

import java.util.ArrayList;

public class GetConfigRequest {
    //判断是否是  Location请求
    public boolean isLocationRequest = false;
    public long takeOverSessionId;
    public boolean isChangeChannelRequest;
    public long gameId;
    public int requestType;
    /**
     * No constructor fills this, so it stays null unless set afterwards.
     */
    public ArrayList<String> nameSpaces;
    public boolean isRNRequest;
    public boolean isNotifyRequest;  //--notify判断


    /**
     * The priority argument is stored as requestType.
     */
    public GetConfigRequest(long gameId, int priority) {
        this.gameId = gameId;
        this.requestType = priority;
    }

    public GetConfigRequest(boolean isLocationRequest) {
        this.isLocationRequest = isLocationRequest;
    }


    public GetConfigRequest(long sessionId, boolean isLocationRequest) {
        this.takeOverSessionId = sessionId;
        this.isLocationRequest = isLocationRequest;
    }

    public GetConfigRequest(long sessionId, boolean isLocationRequest, boolean isChangeChannelRequest, long gameId) {
        this.takeOverSessionId = sessionId;
        this.isLocationRequest = isLocationRequest;
        this.isChangeChannelRequest = isChangeChannelRequest;
        this.gameId = gameId;
    }

    public GetConfigRequest(long sessionId, boolean isLocationRequest, boolean isChangeChannelRequest,boolean isNotifyRequest, long gameId) {
        this.takeOverSessionId = sessionId;
        this.isLocationRequest = isLocationRequest;
        this.isChangeChannelRequest = isChangeChannelRequest;
        this.isNotifyRequest = isNotifyRequest;
        this.gameId = gameId;
    }

    @Override
    public String toString() {
        return "GetConfig{" +
                "isLocationRequest=" + isLocationRequest +
                ", takeOverSessionId=" + takeOverSessionId +
                ", isChangeChannelRequest=" + isChangeChannelRequest +
                ", gameId=" + gameId +
                ", nameSpaces=" + nameSpaces +
                ", isRNRequest=" + isRNRequest +
                '}';
    }
}
