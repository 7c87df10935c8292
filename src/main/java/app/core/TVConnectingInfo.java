package app.core;

import com.dallevex.cast.control.Device;

/**
 * What is being cast to the TV while it connects or reconnects.
 */
public class TVConnectingInfo {
    private boolean video;
    private long videoId;
    private long sid;
    private long subSid;
    private long presenterUid;
    private Device device;
    private String playUrl;
    private int lineIndex;
    private int bitrate;

    /**
     * 投直播间
     */
    public void setLiveInfo(long subSid, long sid, Device device, long presenterUid) {
        this.video = false;
        this.videoId = 0;
        this.subSid = subSid;
        this.sid = sid;
        this.device = device;
        this.presenterUid = presenterUid;
    }

    /**
     * 投点播视频
     */
    public void setVodInfo(long videoId, Device device) {
        this.video = true;
        this.videoId = videoId;
        this.sid = 0;
        this.subSid = 0;
        this.presenterUid = 0;
        this.device = device;
    }

    public boolean isVideo() {
        return video;
    }

    public long getVideoId() {
        return videoId;
    }

    public long getSid() {
        return sid;
    }

    public long getSubSid() {
        return subSid;
    }

    public long getPresenterUid() {
        return presenterUid;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getLineIndex() {
        return lineIndex;
    }

    public void setLineIndex(int lineIndex) {
        this.lineIndex = lineIndex;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
