/*
 * Carries the per-stream settings of a live player. It extends HYStreamConfig, so an instance can
 * go to HYPlayer.setStreamConfig as well as to HYLivePlayer.switchStream. Every field is public
 * and its getter or setter only reads or writes that one field, so a direct field write and a
 * setter call have the same effect; nothing here validates, copies or links values. toString turns
 * the superclass stream type plus a subset of the fields into one log line.
 */
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class HYLiveStreamConfig extends HYStreamConfig {
    /**
     * Has no initializer, so it is null until setBitRateList or a direct write supplies a Vector;
     * readers of getBitRateList must handle null.
     */
    public Vector<Integer> bitRateList;
    /**
     * Typed int rather than boolean, as is isLowLatency, so their getters and setters pass ints
     * too; both start at 0.
     */
    public int isHlsAbr = 0;
    public int isLowLatency = 0;
    public long anchorUid = 0;
    public long subSid = 0;
    public int coderate = 0;
    /**
     * These three bitrate fields start at -1 while the other numeric fields start at 0, so an
     * unset value reads back as -1 rather than 0.
     */
    public int memoryBitrate = -1;
    public int defaultBitrate = -1;
    public int recommendBitrate = -1;
    /**
     * Defaults to a constant from HYConstant.ClientTypeKey rather than 0.
     */
    public int clientType = HYConstant.ClientTypeKey.HY_ANDROID_YY;
    public int lineId = 0;
    public int mLoginModel = 0;
    public boolean mEnablePullMode = false;
    /**
     * Both collections start empty and non-null, and the getters return these same instances, so
     * code that adds to getIpList() or getMap() changes this config directly.
     */
    public List<String> ipList = new ArrayList<>();
    public Map<String, String> map = new HashMap<>();
    public boolean autoSubscribe = true;
    public boolean autoBitrate = false;
    public boolean isOBStream = false;
    public boolean isForceIpv6 = false;
    public int gameId = 0;
    public boolean isUseNewStreamManagement = false;
    public boolean isCarryNewwStreamPackage = false;
    /**
     * The four timing fields are plain longs that start at 0; no method here fills them in, so
     * they hold 0 until a caller sets them.
     */
    public long streamPackageStartTime = 0;
    public long streamPackageEndTime = 0;
    public long startPlayTime = 0;
    public long wrapperStartPlayTime = 0;
    public boolean isFreeData = false;
    public boolean isFlac = false;
    public boolean isForceFlv = false;
    public boolean isOpenHDR = false;
    public boolean isForceFakeHdr = false;
    /**
     * Independent of the field with the same name in HYPlayerConfig; nothing here copies one into
     * the other.
     */
    public boolean useTieAudioStreamConfig = false;
    /**
     * Grid defaults describe one 1920x1080 cell, 1 column by 1 row; HYOBStreamConfig starts with
     * the same four values but keeps its own copies, so a change in one class does not reach the
     * other.
     */
    public int columns = 1;
    public int rows = 1;
    public int gridWidth = 1920;
    public int gridHeight = 1080;
    public boolean resolutionSwitched = false;
    public boolean firstJoin = false;
    /**
     * Starts as an empty string, as does pvAbOexp, so reading either before a set gives "" rather
     * than null.
     */
    public String jsonConfig = "";
    public boolean fastHighPlay = false;
    public boolean isUsingReUrl = false;
    public String pvAbOexp = "";
    public long pvAbLiveId = 0;

    /**
     * Shares the name of the field it returns, which Java allows because fields and methods live
     * in separate namespaces; resolutionSwitched() does the same.
     */
    public boolean firstJoin() {
        return this.firstJoin;
    }

    public void setFirstJoin(boolean firstJoin) {
        this.firstJoin = firstJoin;
    }

    public String getPvAbOexp() {
        return this.pvAbOexp;
    }

    public void setPvAbOexp(String pvAbOexp) {
        this.pvAbOexp = pvAbOexp;
    }

    public long getPvAbLiveId() {
        return this.pvAbLiveId;
    }

    public void setPvAbLiveId(long pvAbLiveId) {
        this.pvAbLiveId = pvAbLiveId;
    }

    public String getJsonConfig() {
        return this.jsonConfig;
    }

    public void setJsonConfig(String jsonConfig) {
        this.jsonConfig = jsonConfig;
    }

    public int getColumns() {
        return this.columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public int getRows() {
        return this.rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getGridWidth() {
        return this.gridWidth;
    }

    public void setGridWidth(int gridWidth) {
        this.gridWidth = gridWidth;
    }

    public int getGridHeight() {
        return this.gridHeight;
    }

    public void setGridHeight(int gridHeight) {
        this.gridHeight = gridHeight;
    }

    public boolean resolutionSwitched() {
        return this.resolutionSwitched;
    }

    public void setResolutionSwitched(boolean resolutionSwitched) {
        this.resolutionSwitched = resolutionSwitched;
    }

    public boolean isUseTieAudioStreamConfig() {
        return this.useTieAudioStreamConfig;
    }

    public void setUseTieAudioStreamConfig(boolean useTieAudioStreamConfig) {
        this.useTieAudioStreamConfig = useTieAudioStreamConfig;
    }

    public boolean isOpenHDR() {
        return this.isOpenHDR;
    }

    public void setOpenHDR(boolean isOpenHDR) {
        this.isOpenHDR = isOpenHDR;
    }

    public boolean isForceFakeHdr() {
        return this.isForceFakeHdr;
    }

    public void setForceFakeHdr(boolean isForceFakeHdr) {
        this.isForceFakeHdr = isForceFakeHdr;
    }

    /**
     * Spelled with a capital I, unlike the other boolean getters; the matching setter is
     * setIsUsingReUrl.
     */
    public boolean IsUsingReUrl() {
        return this.isUsingReUrl;
    }

    public void setIsUsingReUrl(boolean isUsingReUrl) {
        this.isUsingReUrl = isUsingReUrl;
    }

    public boolean isEnablePullMode() {
        return this.mEnablePullMode;
    }

    public void setEnablePullMode(boolean enablePullMode) {
        this.mEnablePullMode = enablePullMode;
    }

    public boolean isForceFlv() {
        return this.isForceFlv;
    }

    public void setForceFlv(boolean forceFlv) {
        this.isForceFlv = forceFlv;
    }

    public int getIsHlsAbr() {
        return this.isHlsAbr;
    }

    public void setIsHlsAbr(int isHlsAbr) {
        this.isHlsAbr = isHlsAbr;
    }

    public int getIsLowLatency() {
        return this.isLowLatency;
    }

    public void setIsLowLatency(int isLowLatency) {
        this.isLowLatency = isLowLatency;
    }

    /**
     * This boolean getter uses the get prefix, while autoSubscribe and most other flags use is, so
     * callers must match each name as written.
     */
    public boolean getAutoBitrate() {
        return this.autoBitrate;
    }

    public void setAutoBitrate(boolean autoBitrate) {
        this.autoBitrate = autoBitrate;
    }

    public boolean isFlac() {
        return this.isFlac;
    }

    public void setFlac(boolean flac) {
        this.isFlac = flac;
    }

    public boolean getIsFreeData() {
        return this.isFreeData;
    }

    public void setIsFreeData(boolean isFreeData) {
        this.isFreeData = isFreeData;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public boolean isForceIpv6() {
        return this.isForceIpv6;
    }

    public void setForceIpv6(boolean forceIpv6) {
        this.isForceIpv6 = forceIpv6;
    }

    public boolean isOBStream() {
        return this.isOBStream;
    }

    public void setIsOBStream(boolean isOBStream) {
        this.isOBStream = isOBStream;
    }

    public boolean isAutoSubscribe() {
        return this.autoSubscribe;
    }

    public void setAutoSubscribe(boolean autoSubscribe) {
        this.autoSubscribe = autoSubscribe;
    }

    public int getLoginModel() {
        return this.mLoginModel;
    }

    public void setLoginModel(int mLoginModel) {
        this.mLoginModel = mLoginModel;
    }

    public long getAnchorUid() {
        return this.anchorUid;
    }

    public void setAnchorUid(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public long getSubSid() {
        return this.subSid;
    }

    public void setSubSid(long subSid) {
        this.subSid = subSid;
    }

    /**
     * Returns the stored Vector itself, or null before any set.
     */
    public Vector<Integer> getBitRateList() {
        return this.bitRateList;
    }

    /**
     * Stores the caller's Vector by reference, so later changes the caller makes to it show up in
     * this config.
     */
    public void setBitRateList(Vector<Integer> list) {
        this.bitRateList = list;
    }

    public int getCoderate() {
        return this.coderate;
    }

    public void setCoderate(int coderate) {
        this.coderate = coderate;
    }

    public int getMemoryBitrate() {
        return this.memoryBitrate;
    }

    public void setMemoryBitrate(int memoryBitrate) {
        this.memoryBitrate = memoryBitrate;
    }

    public int getDefaultBitrate() {
        return this.defaultBitrate;
    }

    public void setDefaultBitrate(int defaultBitrate) {
        this.defaultBitrate = defaultBitrate;
    }

    public int getRecommendBitrate() {
        return this.recommendBitrate;
    }

    public void setRecommendBitrate(int recommendBitrate) {
        this.recommendBitrate = recommendBitrate;
    }

    public int getClientType() {
        return this.clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getLineId() {
        return this.lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public List<String> getIpList() {
        return this.ipList;
    }

    /**
     * Replaces the list by reference rather than copying it. Null is accepted; after that
     * getIpList returns null and toString prints "null" for it.
     */
    public void setIpList(List<String> ipList) {
        this.ipList = ipList;
    }

    public Map<String, String> getMap() {
        return this.map;
    }

    /**
     * Same reference semantics as setIpList: the caller's map becomes this config's map, and null
     * is stored as is.
     */
    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public boolean isUseNewStreamManagement() {
        return this.isUseNewStreamManagement;
    }

    public void setUseNewStreamManagement(boolean useNewStreamManagement) {
        this.isUseNewStreamManagement = useNewStreamManagement;
    }

    public boolean isCarryNewwStreamPackage() {
        return this.isCarryNewwStreamPackage;
    }

    public void setCarryNewwStreamPackage(boolean carryNewwStreamPackage) {
        this.isCarryNewwStreamPackage = carryNewwStreamPackage;
    }

    public long getStreamPackageStartTime() {
        return this.streamPackageStartTime;
    }

    public void setStreamPackageStartTime(long streamPackageStartTime) {
        this.streamPackageStartTime = streamPackageStartTime;
    }

    public long getStreamPackageEndTime() {
        return this.streamPackageEndTime;
    }

    public void setStreamPackageEndTime(long streamPackageEndTime) {
        this.streamPackageEndTime = streamPackageEndTime;
    }

    public long getStartPlayTime() {
        return this.startPlayTime;
    }

    public void setStartPlayTime(long startPlayTime) {
        this.startPlayTime = startPlayTime;
    }

    public long getWrapperStartPlayTime() {
        return this.wrapperStartPlayTime;
    }

    public void setWrapperStartPlayTime(long wrapperStartPlayTime) {
        this.wrapperStartPlayTime = wrapperStartPlayTime;
    }

    public boolean isFastHighPlay() {
        return this.fastHighPlay;
    }

    public void setFastHighPlay(boolean fastHighPlay) {
        this.fastHighPlay = fastHighPlay;
    }

    /**
     * Labels the output HYLivePlayerConfig and logs isForceIpv6 under the key forceIpv6.
     * bitRateList, isHlsAbr, isLowLatency, subSid, isOBStream, isOpenHDR, resolutionSwitched,
     * firstJoin, jsonConfig, fastHighPlay, isUsingReUrl, pvAbOexp and pvAbLiveId are not written,
     * so a field must be added here to appear in logs. ipList and map print through their own
     * toString, and a null one prints as "null" because string concatenation does not throw on
     * null.
     */
    @Override
    public String toString() {
        return "HYLivePlayerConfig{streamType=" + getStreamType() + ", anchorUid=" + this.anchorUid + ", coderate=" + this.coderate + ", memoryBitrate=" + this.memoryBitrate + ", defaultBitrate=" + this.defaultBitrate + ", recommendBitrate=" + this.recommendBitrate + ", clientType=" + this.clientType + ", lineId=" + this.lineId + ", mLoginModel=" + this.mLoginModel + ", mEnablePullMode= " + this.mEnablePullMode + ", ipList=" + this.ipList + ", map=" + this.map + ", autoSubscribe=" + this.autoSubscribe + ", autoBitrate=" + this.autoBitrate + ", forceIpv6=" + this.isForceIpv6 + ", gameId=" + this.gameId + ", isUseNewStreamManagement=" + this.isUseNewStreamManagement + ", isCarryNewwStreamPackage=" + this.isCarryNewwStreamPackage + ", streamPackageStartTime=" + this.streamPackageStartTime + ", streamPackageEndTime=" + this.streamPackageEndTime + ", startPlayTime=" + this.startPlayTime + ", wrapperStartPlayTime=" + this.wrapperStartPlayTime + ", isFreeData=" + this.isFreeData + ", isFlac=" + this.isFlac + ", isForceFlv=" + this.isForceFlv + ", isForceFakeHdr=" + this.isForceFakeHdr + ", useTieAudioStreamConfig=" + this.useTieAudioStreamConfig + ", columns=" + this.columns + ", rows=" + this.rows + ", gridWidth=" + this.gridWidth + ", gridHeight=" + this.gridHeight + '}';
    }
}
