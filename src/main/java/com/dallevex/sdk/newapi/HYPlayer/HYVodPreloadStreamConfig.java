/*
 * Options for preloading an on-demand stream: a HyVodPlayerTsInfo, an IP list and a
 * String-to-String map, IPv6 forcing, source, bitrate and line ids, isFreeData, a cache time in
 * milliseconds and a whole-video cache flag. Each field is public and also has a getter and
 * setter. These return and store the list and map by reference, so edits made through either path
 * reach the same object.
 */
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HyVodPlayerTsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HYVodPreloadStreamConfig extends HYStreamConfig{
    public HyVodPlayerTsInfo tsInfo;
    /**
     * ipList and map start empty rather than null, so callers can add entries directly; calling
     * setIpList or setMap with null replaces them with null.
     */
    public List<String> ipList =new ArrayList<>();

    public Map<String, String> map = new HashMap<String, String>();
    public boolean isForceIpv6 = false;
    public long videoSourceId = 0;
    public int defaultCodeRate = 0;
    public boolean isFreeData = false;
    /**
     * lineId starts at 99999, as in HYVodStreamConfig, while the other ids and defaultCodeRate
     * start at 0.
     */
    public long lineId = 99999;
    // 缓存时间 ms
    public int cacheTimeInMs = 1;
    // true-全部下载, false-指定时间下载
    public boolean cacheEntireVideo = false;
    public HyVodPlayerTsInfo getTsInfo() {
        return tsInfo;
    }

    public void setTsInfo(HyVodPlayerTsInfo tsInfo) {
        this.tsInfo = tsInfo;
    }

    public List<String> getIpList() {
        return ipList;
    }

    public void setIpList(List<String> ipList) {
        this.ipList = ipList;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public boolean isForceIpv6() {
        return isForceIpv6;
    }

    public void setForceIpv6(boolean forceIpv6) {
        isForceIpv6 = forceIpv6;
    }

    public long getVideoSourceId() {
        return videoSourceId;
    }

    public void setVideoSourceId(long videoSourceId) {
        this.videoSourceId = videoSourceId;
    }

    public int getDefaultCodeRate() {
        return defaultCodeRate;
    }

    public void setDefaultCodeRate(int defaultCodeRate) {
        this.defaultCodeRate = defaultCodeRate;
    }

    public boolean getIsFreeData() {
        return isFreeData;
    }

    public void setIsFreeData(boolean freeData) {
        isFreeData = freeData;
    }

    public long getLineId() {
        return lineId;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public int getCacheTimeInMs() {
        return cacheTimeInMs;
    }

    public void setCacheTimeInMs(int cacheTimeInMs) {
        this.cacheTimeInMs = cacheTimeInMs;
    }

    public boolean isCacheEntireVideo() {
        return cacheEntireVideo;
    }

    public void setCacheEntireVideo(boolean cacheEntireVideo) {
        this.cacheEntireVideo = cacheEntireVideo;
    }

    @Override
    public String toString() {
        // Covers ipList through cacheEntireVideo but omits tsInfo, map, defaultCodeRate and the
        // inherited streamType.
        return "HYVodPreloadStreamConfig{" +
                "ipList=" + ipList +
                "isForceIpv6=" + isForceIpv6 +
                "videoSourceId=" + videoSourceId +
                "isFreeData=" + isFreeData +
                "lineId=" + lineId +
                "cacheTimeInMs=" + cacheTimeInMs +
                "cacheEntireVideo=" + cacheEntireVideo +
                '}';
    }
}
