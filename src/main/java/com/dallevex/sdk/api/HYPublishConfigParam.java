package com.dallevex.sdk.api;

/**
 * The parameters a publish stream was set up with, kept for an rtmp reconnection.
 */
public class HYPublishConfigParam {
    public int appId;
    public String streamName;
    public String aptUrl;
    public long sid;
    public String extparam;
    public int type;
    public int initSrcbitrate;
    public int width;
    public int height;
    public String appSysName;

    public HYPublishConfigParam(int appId, String streamName, String aptUrl, long sid, String extparam, int type, int initSrcbitrate, int width, int height, String appSysName) {
        this.appId = appId;
        this.streamName = streamName;
        this.aptUrl = aptUrl;
        this.sid = sid;
        this.extparam = extparam;
        this.type = type;
        this.initSrcbitrate = initSrcbitrate;
        this.width = width;
        this.height = height;
        this.appSysName = appSysName;
    }
}
