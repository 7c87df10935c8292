/*
 * Mutable settings holder for the VOD player: public fields with defaults, getter and setter pairs
 * for most of them, and a toString for logs. Setters store the given references as they are, and
 * getters return the stored objects, so a caller's list or map stays shared with the config.
 * minCacheTimeInMs has no accessors and is read or written only as a field.
 */
package com.dallevex.sdk.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HYVODPlayerConfig {
    public int minCacheTimeInMs = 500;
    /**
     * Both start non-null and empty, but their setters accept null.
     */
    public List<String> ipList = new ArrayList<>();
    public Map<String, String> map = new HashMap<>();
    /**
     * Empty by default, not null, as are the other String fields.
     */
    public String recorderCacheDir = "";
    /**
     * Accessed through getMaxRecordSeconds and setMaxRecordSeconds; default 100.
     */
    public int max_record_seconds = 100;
    public int defaultCodeRate = 0;
    public long startTime = 0;
    public boolean liveVodMode = false;
    public long seekPosition = 0;
    public boolean isForceIpv6 = false;

    public String firstTSUrl = "";
    public String firstTSRange = "";
    /**
     * Unlike the other object fields, tsInfo starts null until setTsInfo is called.
     */
    public HyVodPlayerTsInfo tsInfo;

    public int gameId = 0;
    /**
     * The only boolean here that defaults to true.
     */
    public boolean enableVODLogOutput = true;
    public String preloadStr = "";

    /**
     *  静态转动态点播：静态点播的域名。
     */
    public String liveVodDomain = "";

    /**
     *  静态转动态点播：点播ID。
     */
    public long videoSourceId = 0;

    /**
     * 	点播节点ID。
     */
    public long lineId = 99999;

    /**
     * 是否是免流量点播
     */
    public boolean isFreeData = false;

    /**
     * 最大预下载时间
     */
    public int maxPreloadTime = 0;

    /**
     * 场景ID
     */
    public int sceneId = 0;


    public List<String> getIpList() {
        return ipList;
    }

    /**
     * Stores the caller's list without copying; later changes to that list show up in this config
     * and in toString.
     */
    public void setIpList(List<String> ipList) {
        this.ipList = ipList;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Named with get rather than is, unlike isForceIpv6 and isEnableVODLogOutput.
     */
    public boolean getLiveVodMode() {
        return liveVodMode;
    }

    public void setLiveVodMode(final boolean liveVodMode) {
        this.liveVodMode = liveVodMode;
    }

    /**
     * Returns the stored map itself, so entries added through it change this config.
     */
    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public int getDefaultCodeRate() {
        return defaultCodeRate;
    }

    public void setDefaultCodeRate(int rate) {
        this.defaultCodeRate = rate;
    }

    public String getRecorderCacheDir() {
        return recorderCacheDir;
    }

    public void setRecorderCacheDir(String recorderCacheDir) {
        this.recorderCacheDir = recorderCacheDir;
    }

    public int getMaxRecordSeconds() {
        return max_record_seconds;
    }

    public void setMaxRecordSeconds(int max_record_seconds) {
        this.max_record_seconds = max_record_seconds;
    }

    public long getSeekPosition() {
        return seekPosition;
    }

    public void setSeekPosition(long seekPosition) {
        this.seekPosition = seekPosition;
    }

    public boolean isForceIpv6() {
        return isForceIpv6;
    }

    /**
     * The setter drops the is prefix that the field and getter keep.
     */
    public void setForceIpv6(boolean forceIpv6) {
        isForceIpv6 = forceIpv6;
    }

    public void setFirstTSUrl(String firstTSUrl) {
        this.firstTSUrl = firstTSUrl;
    }

    public String getFirstTSUrl() {
        return firstTSUrl;
    }

    public String getFirstTSRange() {
        return firstTSRange;
    }

    public void setFirstTSRange(String firstTSRange) {
        this.firstTSRange = firstTSRange;
    }

    public HyVodPlayerTsInfo getTsInfo() {
        return tsInfo;
    }

    public void setTsInfo(HyVodPlayerTsInfo tsInfo) {
        this.tsInfo = tsInfo;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public boolean isEnableVODLogOutput() {
        return enableVODLogOutput;
    }

    public void setEnableVODLogOutput(boolean enableVODLogOutput) {
        this.enableVODLogOutput = enableVODLogOutput;
    }

    public String getPreloadStr() {
        return preloadStr;
    }

    public void setPreloadStr(String preloadStr) {
        this.preloadStr = preloadStr;
    }

    public String getLiveVodDomain() {
        return liveVodDomain;
    }

    public void setLiveVodDomain(String liveVodDomain) {
        this.liveVodDomain = liveVodDomain;
    }

    public long getVideoSourceId() {
        return videoSourceId;
    }

    public void setVideoSourceId(long videoSourceId) {
        this.videoSourceId = videoSourceId;
    }

    public long getLineId() {
        return lineId;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    /**
     * These accessors keep the Is in their names: getIsFreeData and setIsFreeData.
     */
    public boolean getIsFreeData() {
        return isFreeData;
    }

    public void setIsFreeData(boolean freeData) {
        this.isFreeData = freeData;
    }

    public int getMaxPreloadTime() {
        return maxPreloadTime;
    }

    public void setMaxPreloadTime(int maxPreloadTime) {
        this.maxPreloadTime = maxPreloadTime;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * Prints only some of the fields. map, recorderCacheDir, max_record_seconds, defaultCodeRate,
     * firstTSUrl, firstTSRange, tsInfo, enableVODLogOutput and preloadStr are left out, and
     * isForceIpv6 is printed under the label isForIpv6.
     */
    @Override
    public String toString() {
        return "HYVODPlayerConfig{" +
                "minCacheTimeInMs=" + minCacheTimeInMs +
                ", ipList=" + ipList +
                ", liveVodMode=" + liveVodMode +
                ", seekPosition=" + seekPosition +
                ", startTime=" + startTime +
                ", isForIpv6=" + isForceIpv6 +
                ", gameId=" + gameId +
                ", liveVodDomain=" + liveVodDomain +
                ", videoSourceId=" + videoSourceId +
                ", lineId=" + lineId +
                ", isFreeData=" + isFreeData +
                ", maxPreloadTime=" + maxPreloadTime +
                ", sceneId=" + sceneId +
                '}';
    }
}
