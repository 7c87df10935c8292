/*
 * Data record for one playback line: stream identity, line id, bitrate and resolution, URLs, IP
 * list, several per-line integer flags and a bitrate list, with toString for logging.
 */
package app.core;

import java.util.Vector;

/**
 * 一路播放，线路信息实体
 */
public class PlaybackInfo {
    public String streamName;

    public int lineId;
    public int bitrate;
    public int width;
    public int height;
    public String url;
    public String reUrl;

    public String streamTag;

    /**
     * Both lists start empty rather than null, so toString prints [] by default; Vector
     * synchronizes each single operation.
     */
    public Vector<String> ipList = new Vector<String>();
    public int lineStreamType;
    public String displayName;
    public int isP2pSupport;
    public String busiGearIndex;
    public int isHlsAbr;
    public int isLowLatency;
    public Vector<Integer> bitRateList = new Vector<Integer>();

    @Override
    public String toString() {
        // Labels differ from the field names (PlayBackInfo, IPlist, disPlayName), so log searches
        // must use these spellings; isP2pSupport is printed last.
        return "PlayBackInfo{" +
                "streamName='" + streamName + '\'' +
                ", lineId=" + lineId +
                ", bitrate=" + bitrate +
                ", width=" + width +
                ", height=" + height +
                ", url='" + url + '\'' +
                ", reUrl='" + reUrl + '\'' +
                ", IPlist=" + ipList +
                ", lineStreamType=" + lineStreamType +
                ", disPlayName=" + displayName +
                ", busiGearIndex=" + busiGearIndex +
                ", isHlsAbr=" + isHlsAbr +
                ", isLowLatency=" + isLowLatency +
                ", bitRateList=" + bitRateList +
                ", isP2pSupport=" + isP2pSupport +
                '}';
    }
}
