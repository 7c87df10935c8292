/*
 * Full option set for playing, switching or preloading an on-demand stream, on top of the
 * FLV-defaulting stream type from HYStreamConfig. The constructor assigns a default to every field
 * except tsInfo, which stays null. All fields are public, and most also have a plain getter and
 * setter that store and return values as given. minCacheTimeInMs has neither accessor and is
 * reachable only as a field. toString prints a subset of the fields for logging.
 */
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HyVodPlayerTsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HYVodStreamConfig extends HYStreamConfig {
    /**
     * Left null by the constructor, so code reading tsInfo on a fresh config must expect null
     * until setTsInfo or a direct assignment sets it.
     */
    public HyVodPlayerTsInfo tsInfo;
    public int minCacheTimeInMs;
    /**
     * The two cache bounds start with different signs: minCacheTimeInMs starts at 500 while
     * maxCacheTimeInMs starts at -1.
     */
    public int maxCacheTimeInMs;
    public List<String> ipList;
    public Map<String, String> map;
    public String recorderCacheDir;
    /**
     * The field keeps its underscore name, but its accessors are getMaxRecordSeconds and
     * setMaxRecordSeconds; its default is 100.
     */
    public int max_record_seconds;
    public int defaultCodeRate;
    public long startTime;
    public boolean liveVodMode;
    public long seekPosition;
    public boolean isForceIpv6;
    public boolean enableVODLogOutput;
    public String preloadStr;
    public String liveVodDomain;
    public long videoSourceId;
    public boolean isFreeData;
    public long lineId;
    public int gameId;
    public int maxPreloadTime;
    public int sceneId;
    public String subtitleUrl;
    public String definition;
    public boolean autoBitrate;
    /**
     * Strings start as "" and collections as empty instances, so a new config can be read and
     * filled without null checks on those fields. Booleans start false except enableVODLogOutput,
     * which starts true, and lineId starts at 99999.
     */
    public HYVodStreamConfig() {

        minCacheTimeInMs = 500;
        maxCacheTimeInMs = -1;
        ipList = new ArrayList<>();
        map = new HashMap<String, String>();
        recorderCacheDir = "";
        max_record_seconds = 100;
        defaultCodeRate = 0;
        startTime = 0;
        liveVodMode = false;
        seekPosition = 0;
        isForceIpv6 = false;
        enableVODLogOutput = true;
        preloadStr = "";
        liveVodDomain = "";
        videoSourceId = 0;
        isFreeData = false;
        lineId = 99999;
        gameId = 0;
        maxPreloadTime = 0;
        sceneId = 0;
        subtitleUrl = "";
        definition = "";
        autoBitrate = false;
    }
    public HyVodPlayerTsInfo getTsInfo() {
        return tsInfo;
    }

    public void setTsInfo(HyVodPlayerTsInfo tsInfo) {
        this.tsInfo = tsInfo;
    }

    public int getMaxCacheTimeInMs() {
        return maxCacheTimeInMs;
    }

    public void setMaxCacheTimeInMs(int maxCacheTimeInMs) {
        this.maxCacheTimeInMs = maxCacheTimeInMs;
    }

    public List<String> getIpList() {
        return ipList;
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show through;
     * passing null replaces the default empty list.
     */
    public void setIpList(List<String> ipList) {
        this.ipList = ipList;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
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

    public int getDefaultCodeRate() {
        return defaultCodeRate;
    }

    public void setDefaultCodeRate(int defaultCodeRate) {
        this.defaultCodeRate = defaultCodeRate;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Boolean accessors mix prefixes: getLiveVodMode, getIsFreeData and getAutoBitrate use get,
     * while isForceIpv6 and isEnableVODLogOutput use is.
     */
    public boolean getLiveVodMode() {
        return liveVodMode;
    }

    public void setLiveVodMode(boolean liveVodMode) {
        this.liveVodMode = liveVodMode;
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

    public void setForceIpv6(boolean forceIpv6) {
        isForceIpv6 = forceIpv6;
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

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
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

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public void setSubtitleUrl(String subtitleUrl) {
        this.subtitleUrl = subtitleUrl;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public boolean getAutoBitrate() {
        return autoBitrate;
    }

    public void setAutoBitrate(boolean autoBitrate) {
        this.autoBitrate = autoBitrate;
    }

    @Override
    public String toString() {
        // Log text begins with HYVODPlayerConfig{ and leaves out tsInfo, map, recorderCacheDir,
        // max_record_seconds, defaultCodeRate, startTime, enableVODLogOutput, preloadStr, lineId,
        // gameId and streamType.
        return "HYVODPlayerConfig{" +
                "minCacheTimeInMs=" + minCacheTimeInMs +
                "maxCacheTimeInMs=" + maxCacheTimeInMs +
                ", ipList=" + ipList +
                ", isForIpv6=" + isForceIpv6 +
                ", liveVodMode=" + liveVodMode +
                ", seekPosition=" + seekPosition +
                ", liveVodDomain=" + liveVodDomain +
                ", videoSourceId=" + videoSourceId +
                ", isFreeData=" + isFreeData +
                ", maxPreloadTime=" + maxPreloadTime +
                ", sceneId=" + sceneId +
                ", subtitleUrl=" + subtitleUrl +
                ", definition=" + definition +
                ", autoBitrate=" + autoBitrate +
                '}';
    }
}
