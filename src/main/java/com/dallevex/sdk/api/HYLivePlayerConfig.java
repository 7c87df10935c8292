/*
 * Holds the settings a live player is started with, as one mutable object. Each field is public
 * and has an initial value, and each getter and setter below only reads or assigns its own field,
 * with no checks, copies or side effects. Callers can write a field directly or through its setter
 * with the same result, and any later reader sees the last write. toString reads the fields
 * directly, so its log line also shows values written without a setter.
 */
package com.dallevex.sdk.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No constructor is declared, so the default one leaves each field at the value written on its
 * declaration, and a fresh instance can be used without any set call.
 */
public class HYLivePlayerConfig {
    /**
     * Both enum settings are stored exactly as given, so passing null to setStreamType or
     * setCodecType leaves the field null, and toString then prints null.
     */
    public  HYConstant.STREAM_MODE_TYPE streamType = HYConstant.STREAM_MODE_TYPE.FLV_STREAM;
    public  HYConstant.CODEC_MIME_TYPE codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
    /**
     * The 0l suffix makes the literal a long, the same as 0L; anchorUid and subSid both start at
     * 0.
     */
    public long anchorUid = 0l;
    public long subSid = 0l;
    public int coderate = 0;
    /**
     * These three bitrates start at -1 rather than the 0 used by coderate. The class gives -1 no
     * meaning of its own and passes it through unchanged.
     */
    public int memoryBitrate = -1;
    public int defaultBitrate = -1;
    public int recommendBitrate = -1;
    public int clientType = HYConstant.ClientTypeKey.HY_ANDROID_YY;
    public int lineId = 0;
    /**
     * Both buffers start at 3000. Their setters store any int unchanged, so zero or negative
     * values pass through with no bound enforced here.
     */
    public int audioMinBuffer = 3000;
    public int videoMinBuffer = 3000;
    public int mLoginModel = 0;
    public boolean mEnablePullMode = false;
    /**
     * ipList and map start as empty mutable collections, so getIpList and getMap return null only
     * after null is stored through a setter or a direct write.
     */
    public List<String> ipList = new ArrayList<>();
    public Map<String,String> map = new HashMap<>();
    public boolean enableVideoRender = true;
    public boolean audioDecodedCallback = false;
    public boolean videoDecodedCallback = false;
    public boolean autoSubscribe = true;
    public boolean isResetDecoderIfSizeChanged = false;
    public boolean isEnableDecoderLowDelayMode = false;
    public boolean autoBitrate = false;
    /**
     * isExternalSurface has no getter or setter in this class; toString is the only code here that
     * reads it.
     */
    public boolean isExternalSurface = false;// do not assign value in this module , please ignore this member!!!
    public boolean isUsingReUrl = false;
    public boolean resolutionSwitched = false;
    public boolean firstJoin = false;
    public String recorderCacheDir = "";
    /**
     * Defaults to 100. The accessors use camelCase names, getMaxRecordSeconds and
     * setMaxRecordSeconds, although the field is snake_case.
     */
    public int max_record_seconds = 100;
    public boolean isOBStream = false;
    public boolean isForceIpv6 = false;
    /**
     * The default is a 1 by 1 grid of 1920 by 1080. The four values are set independently, and
     * nothing here keeps gridWidth divisible by columns or gridHeight by rows.
     */
    public int columns = 1;
    public int rows = 1;
    public int gridWidth = 1920;
    public int gridHeight = 1080;
    public int gameId = 0;
    public boolean isUseNewStreamManagement = false;
    public boolean isCarryNewwStreamPackage = false;
    /**
     * The package start and end times and both start-play times default to 0, and no order between
     * start and end is checked.
     */
    public long streamPackageStartTime = 0;
    public long streamPackageEndTime = 0;
    public long startPlayTime = 0;
    public long wrapperStartPlayTime = 0;
    public boolean isFreeData = false;
    public String jsonConfig = "";
    public boolean isFlac = false;
    public boolean isForceFlv = false;
    public boolean isOpenHDR = false;
    public boolean isForceFakeHdr = false;
    public boolean useTieAudioStreamConfig = false;
    public boolean fastHighPlay = false;
    public String pvAbOexp = "";
    public long pvAbLiveId = 0;

    //getter and setter fun
    public boolean IsUsingReUrl() {
        return isUsingReUrl;
    }

    /**
     * The method and the field share the name firstJoin, which Java allows because methods and
     * fields are looked up separately. The setter is setFirstJoin.
     */
    public boolean firstJoin() {
        return firstJoin;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    public int getAudioMinBuffer() {
        return audioMinBuffer;
    }

    public boolean getAutoBitrate() {
        return autoBitrate;
    }

    public int getClientType() {
        return clientType;
    }

    public HYConstant.CODEC_MIME_TYPE getCodecType() {
        return codecType;
    }

    public int getCoderate() {
        return coderate;
    }

    public int getColumns() {
        return columns;
    }

    public int getDefaultBitrate() {
        return defaultBitrate;
    }

    public int getGameId() {
        return gameId;
    }

    public int getGridHeight() {
        return gridHeight;
    }

    public int getGridWidth() {
        return gridWidth;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this config's
     * ipList.
     */
    public List<String> getIpList() {
        return ipList;
    }

    /**
     * Pairs with setFreeData rather than a setter named after the getter.
     */
    public boolean getIsFreeData() { return isFreeData; }

    public String getJsonConfig() {
        return jsonConfig;
    }

    public int getLineId() {
        return lineId;
    }

    /**
     * Reads mLoginModel; the matching setter is setLoginModel.
     */
    public int getLoginModel() {
        return mLoginModel;
    }

    /**
     * Returns the stored map itself, so changes made through the result show up in this config.
     */
    public Map<String, String> getMap() {
        return map;
    }

    public int getMaxRecordSeconds() {
        return max_record_seconds;
    }

    public int getMemoryBitrate() {
        return memoryBitrate;
    }

    public long getPvAbLiveId() {
        return pvAbLiveId;
    }

    public String getPvAbOexp() {return pvAbOexp;}

    public int getRecommendBitrate() {
        return recommendBitrate;
    }

    public String getRecorderCacheDir() {
        return recorderCacheDir;
    }

    public int getRows() {
        return rows;
    }

    public long getStartPlayTime() {
        return startPlayTime;
    }

    public long getStreamPackageEndTime() {
        return streamPackageEndTime;
    }

    public long getStreamPackageStartTime() { return  streamPackageStartTime; }

    public HYConstant.STREAM_MODE_TYPE getStreamType() {
        return streamType;
    }

    public long getSubSid() {
        return subSid;
    }

    public int getVideoMinBuffer() {
        return videoMinBuffer;
    }

    public long getWrapperStartPlayTime() { return wrapperStartPlayTime; }

    public boolean isAudioDecodedCallback() {
        return audioDecodedCallback;
    }

    public boolean isAutoSubscribe() {
        return autoSubscribe;
    }

    public boolean isCarryNewwStreamPackage() {
        return isCarryNewwStreamPackage;
    }

    public boolean isEnableDecoderLowDelayMode() {
        return isEnableDecoderLowDelayMode;
    }

    public boolean isEnablePullMode() { return mEnablePullMode; }

    public boolean isEnableVideoRender() {
        return enableVideoRender;
    }

    public boolean isFastHighPlay() { return fastHighPlay; }

    public boolean isFlac() { return isFlac; }

    public boolean isForceFakeHdr() { return isForceFakeHdr; }

    public boolean isForceFlv() { return isForceFlv; }

    public boolean isForceIpv6() {
        return isForceIpv6;
    }

    public boolean isOBStream() {
        return isOBStream;
    }

    public boolean isOpenHDR() { return isOpenHDR; }

    /**
     * Reads isResetDecoderIfSizeChanged. The matching setter is setResetDecoderIfSizeChanged,
     * spelled without the capital S used in this getter's name.
     */
    public boolean isReSetDecoderIfSizeChanged() {
        return isResetDecoderIfSizeChanged;
    }

    public boolean isUseNewStreamManagement() {
        return isUseNewStreamManagement;
    }

    public boolean isUseTieAudioStreamConfig() { return useTieAudioStreamConfig; }

    public boolean isVideoDecodedCallback() {
        return videoDecodedCallback;
    }

    /**
     * Shares its name with the resolutionSwitched field, as firstJoin() does; the setter is
     * setResolutionSwitched.
     */
    public boolean resolutionSwitched() {
        return resolutionSwitched;
    }

    public void setAnchorUid(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public void setAudioDecodedCallback(boolean audioDecodedCallback) {
        this.audioDecodedCallback = audioDecodedCallback;
    }

    public void setAudioMinBuffer(int audioMinBuffer) {
        this.audioMinBuffer = audioMinBuffer;
    }

    public void setAutoBitrate(boolean autoBitrate) {
        this.autoBitrate = autoBitrate;
    }

    public void setAutoSubscribe(boolean autoSubscribe) {
        this.autoSubscribe = autoSubscribe;
    }

    /**
     * Writes isCarryNewwStreamPackage, which is read back through isCarryNewwStreamPackage().
     */
    public void setCarryNewwStreamPackage(boolean carryNewwStreamPackage) {
        this.isCarryNewwStreamPackage = carryNewwStreamPackage;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setCodecType(HYConstant.CODEC_MIME_TYPE codecType) {
        this.codecType = codecType;
    }

    public void setCoderate(int coderate) {
        this.coderate = coderate;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setDefaultBitrate(int defaultBitrate) {
        this.defaultBitrate = defaultBitrate;
    }

    public void setEnableDecoderLowDelayMode(boolean enableDecoderLowDelayMode) {
        isEnableDecoderLowDelayMode = enableDecoderLowDelayMode;
    }

    public void setEnablePullMode(boolean enablePullMode) { this.mEnablePullMode = enablePullMode; }

    public void setEnableVideoRender(boolean enableVideoRender) {
        this.enableVideoRender = enableVideoRender;
    }

    public void setFastHighPlay(boolean fastPlay) { this.fastHighPlay = fastPlay; }

    public void setFirstJoin(boolean firstJoin) {
        this.firstJoin = firstJoin;
    }

    public void setFlac(boolean flac) { isFlac = flac; }

    public void setForceFakeHdr(boolean isForceFakeHdr) { this.isForceFakeHdr = isForceFakeHdr; }

    public void setForceFlv(boolean forceFlv) { isForceFlv = forceFlv; }

    public void setForceIpv6(boolean forceIpv6) {
        isForceIpv6 = forceIpv6;
    }

    public void setFreeData(boolean freeData) {
        isFreeData = freeData;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGridHeight(int gridHeight) {
        this.gridHeight = gridHeight;
    }

    public void setGridWidth(int gridWidth) {
        this.gridWidth = gridWidth;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here, and a null argument is stored as null.
     */
    public void setIpList(List<String> iplist) {
        this.ipList = iplist;
    }

    /**
     * Pairs with the getter isOBStream().
     */
    public void setIsOBStream(boolean isOBStream) {
        this.isOBStream = isOBStream;
    }

    public void setIsUsingReUrl(boolean using_re_url) {
        isUsingReUrl = using_re_url;
    }

    public void setJsonConfig(String jsonConfig) {
        this.jsonConfig = jsonConfig;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public void setLoginModel(int loginModel) {
        this.mLoginModel = loginModel;
    }

    /**
     * Keeps the caller's map reference as is, with the same sharing and null behaviour as
     * setIpList.
     */
    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public void setMaxRecordSeconds(int max_record_seconds) {
        this.max_record_seconds = max_record_seconds;
    }

    public void setMemoryBitrate(int memoryBitrate) {
        this.memoryBitrate = memoryBitrate;
    }

    public void setOpenHDR(boolean openHDR) { isOpenHDR = openHDR; }

    public void setPvAbLiveId(long pvAbLiveId) {
        this.pvAbLiveId = pvAbLiveId;
    }

    public void setPvAbOexp(String pvAbOexp) {this.pvAbOexp = pvAbOexp;}

    public void setRecommendBitrate(int recommendBitrate) {
        this.recommendBitrate = recommendBitrate;
    }

    public void setRecorderCacheDir(String recorderCacheDir) {
        this.recorderCacheDir = recorderCacheDir;
    }

    /**
     * The getter for this flag is isReSetDecoderIfSizeChanged.
     */
    public void setResetDecoderIfSizeChanged(boolean reSetDecoderIfSizeChanged) {
        isResetDecoderIfSizeChanged = reSetDecoderIfSizeChanged;
    }

    public void setResolutionSwitched(boolean resolutionSwitched) {
        this.resolutionSwitched = resolutionSwitched;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setStartPlayTime(long startPlayTime) {
        this.startPlayTime = startPlayTime;
    }

    public void setStreamPackageEndTime(long streamPackageEndTime) {
        this.streamPackageEndTime = streamPackageEndTime;
    }

    public void setStreamPackageStartTime(long streamPackageStartTime) {
        this.streamPackageStartTime = streamPackageStartTime;
    }

    public void setStreamType(HYConstant.STREAM_MODE_TYPE streamType) {
        this.streamType = streamType;
    }

    public void setSubSid(long subSid) {
        this.subSid = subSid;
    }

    public void setUseNewStreamManagement(boolean useNewStreamManagement) {
        isUseNewStreamManagement = useNewStreamManagement;
    }

    public void setUseTieAudioStreamConfig(boolean enable) { useTieAudioStreamConfig = enable; }

    public void setVideoDecodedCallback(boolean videoDecodedCallback) {
        this.videoDecodedCallback = videoDecodedCallback;
    }

    public void setVideoMinBuffer(int videoMinBuffer) {
        this.videoMinBuffer = videoMinBuffer;
    }

    public void setWrapperStartPlayTime(long wrapperStartPlayTime) {
        this.wrapperStartPlayTime = wrapperStartPlayTime;
    }

    //override fun
    @Override
    public String toString() {
        // Builds the line by string concatenation in declaration order, so a null list, map, enum
        // or String prints as null instead of throwing, and lists and maps print through their own
        // toString. Some labels differ from field names, such as forceIpv6 for isForceIpv6 and
        // audiodecodedCallback for audioDecodedCallback. Fields not named here are absent from the
        // output, for example subSid, rows, columns, gridWidth, gridHeight, recorderCacheDir,
        // max_record_seconds, isOBStream, jsonConfig and fastHighPlay, so a new field shows in
        // logs only if it is added here.
        return "HYLivePlayerConfig{" +
                "streamType=" + streamType +
                ", codecType=" + codecType +
                ", anchorUid=" + anchorUid +
                ", coderate=" + coderate +
                ", memoryBitrate=" + memoryBitrate +
                ", defaultBitrate=" + defaultBitrate +
                ", recommendBitrate=" + recommendBitrate +
                ", clientType=" + clientType +
                ", lineId=" + lineId +
                ", audioMinBuffer=" + audioMinBuffer +
                ", videoMinBuffer=" + videoMinBuffer +
                ", mLoginModel=" + mLoginModel +
                ", mEnablePullMode= " + mEnablePullMode +
                ", ipList=" + ipList +
                ", map=" + map +
                ", enableVideoRender=" + enableVideoRender +
                ", audiodecodedCallback=" + audioDecodedCallback +
                ", videodecodedCallback=" + videoDecodedCallback +
                ", autoSubscribe=" + autoSubscribe +
                ", isExternalSurface=" + isExternalSurface +
                ", isResetDecoderIfSizeChanged=" + isResetDecoderIfSizeChanged +
                ", isEnableDecoderLowDelayMode=" + isEnableDecoderLowDelayMode +
                ", autoBitrate=" + autoBitrate +
                ", forceIpv6=" + isForceIpv6 +
                ", gameId=" + gameId +
                ", isUsingReUrl=" + isUsingReUrl +
                ", resolutionSwitched=" + resolutionSwitched +
                ", firstJoin=" + firstJoin +
                ", isUseNewStreamManagement=" + isUseNewStreamManagement +
                ", isCarryNewwStreamPackage=" + isCarryNewwStreamPackage +
                ", streamPackageStartTime=" + streamPackageStartTime +
                ", streamPackageEndTime=" + streamPackageEndTime +
                ", startPlayTime=" + startPlayTime +
                ", wrapperStartPlayTime=" + wrapperStartPlayTime +
                ", isFreeData=" + isFreeData +
                ", isFlac=" + isFlac +
                ", isForceFlv=" + isForceFlv +
                ", isOpenHDR=" + isOpenHDR +
                ", isForceFakeHdr" + isForceFakeHdr +
                ", pvAbOexp=" + pvAbOexp +
                ", pvAbLiveId=" + pvAbLiveId +
                ", useTieAudioStreamConfig" + useTieAudioStreamConfig +
                '}';
    }
}
