/*
 * Carries the settings for one player as public mutable fields, each starting from a default set
 * at construction, such as 3000 for both buffer sizes, a 1920 by 1080 grid of one column and one
 * row, and 100 record seconds. Getters and setters only read or assign those fields, with no
 * checks, conversion or locking. Writing a field directly and calling its setter therefore have
 * the same effect, and any value, including zero or negative, is kept as given. The list and map
 * are held by reference, and toString joins most field values into one line.
 */
package com.dallevex.sdk.newapi.Rtc;

import com.dallevex.sdk.api.HYConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HYPlayerConfig {

    /**
     * 播放编解码器
     */
    public HYConstant.CODEC_MIME_TYPE codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
    /**
     * 主播uid，用于调度
     */
    public long anchorUid = 0;
    /**
     * 此sid必须与主播侧保持一致
     */
    public long subSid = 0;
    /**
     * 主播上行码率
     */
    public int coderate = 0;
    /**
     * 用户类型
     */
    public int clientType = HYConstant.ClientTypeKey.HY_ANDROID_YY;
    /**
     * 线路Id
     */
    public int lineId = 0;
    /**
     * 拉流音频播放缓存
     */
    public int audioMinBuffer = 3000;
    /**
     * 拉流视频解码渲染缓存
     */
    public int videoMinBuffer = 3000;
    /**
     * 登录模式
     */
    public int mLoginModel = 0;
    /**
     * 设置为主动拉流模式
     */
    public boolean mEnablePullMode = false;
    /**
     * 用户输入的ip
     */
    public List<String> ipList = new ArrayList<>();

    /**
     * 用户自定义输入参数
     */
    public Map<String, String> map = new HashMap<>();
    /**
     * HYPlayer 是否开启内部渲染
     */
    public boolean enableVideoRender = true;
    /**
     * 是否开启解码回调
     */
    public boolean decodedCallback = false;
    /**
     * 是否自动发起订阅
     * 建议外部不需要修改，直接使用默认值就好
     */
    public boolean autoSubscribe = true;
    /**
     * 是否使用外部传入的Surface进行解码显示
     */
    public boolean isExternalSurface = false;
    /**
     * 分辨率变化时，是否自动销毁重建解码器
     */
    public boolean isResetDecoderIfSizeChanged = false;
    /**
     * 是否打开使能解码器低延时模式
     */
    public boolean isEnableDecoderLowDelayMode = false;
    /**
     * 直播是否开启自动码率，默认是关闭的
     */
    public boolean autoBitrate = false;
    /**
     * 直播视频缓存目录
     */
    public String recorderCacheDir = "";
    /**
     * 直播最多录制时长
     */
    public int max_record_seconds = 100;
    /**
     * 是否强制使用ipv6
     */
    public boolean isForceIpv6 = false;
    /**
     * 拉流的列占比
     */
    public int columns = 1;
    /**
     * 拉流的行占比
     */
    public int rows = 1;
    /**
     * 拉流的宽像素
     */
    public int gridWidth = 1920;
    /**
     * 拉流的高像素
     */
    public int gridHeight = 1080;

    /**
     * 当前streamPublish 调起的gameId
     */
    public int gameId = 0;

    /**
     * 是否切换new streamPackage 的拉流管理模式
     */
     public boolean isUseNewStreamManagement = false;

    /**
     * 是否携带是否优先使用新的streamPakage 获取sdkCore 的数据
     */
     public boolean isCarryNewwStreamPackage = false;

    /**
     * streamPackage 首次调用时的时间点，用来打点html 的时间进行对比
     */
     public long streamPackageStartTime = 0L;
    /**
     * streamPackage到streamPackageCallback 的时间差，用来打点
     */
     public long streamPackageEndTime = 0L;

    /**
     * playStart to playSessionStart 的时间，用来打点精准的计算拉流速度，必须携带
     */
     public long startPlayTime = 0L;

    /**
     * wrapper 的初始播放时间
     *  首次点击 wrapperStartPlayTime = 真实的播放时刻
     *  切清晰度的时候，wrapperStartPlayTime = 若外设置为真正的播放时刻
     *
     */
     public long wrapperStartPlayTime = 0L;

     /**
      * 是否是免流情况
      */
     public boolean isFreeData = false;


    /**
     * Every getter below returns the field as it stands, so it reflects writes made through the
     * public field as well as through the matching setter.
     */
    public long getAnchorUid() {
        return anchorUid;
    }

    public int getAudioMinBuffer() {
        return audioMinBuffer;
    }

    /**
     * Boolean getters here use either a get or an is prefix, and the field name does not tell
     * which, so match each field to its accessor by reading the body.
     */
    public boolean getAutoBitrate() {
        return autoBitrate;
    }

    public int getClientType() {
        return clientType;
    }

    /**
     * Returns CODEC_MIME_NONE until a codec type is set, since that is the field's initial value.
     */
    public HYConstant.CODEC_MIME_TYPE getCodecType() {
        return codecType;
    }

    public int getCoderate() {
        return coderate;
    }

    /**
     * Columns, rows, gridWidth and gridHeight are stored independently; nothing in this class
     * checks them against each other or derives one from another.
     */
    public int getColumns() {
        return columns;
    }
    public int getGameId() {
        return this.gameId;
    }
    public int getGridHeight() {
        return gridHeight;
    }

    public int getGridWidth() {
        return gridWidth;
    }

    /**
     * Returns the list instance the config holds, not a copy, so adding or removing addresses
     * through the result changes this config; it is null if setIpList was given null.
     */
    public List<String> getIpList() {
        return ipList;
    }

    public boolean getIsFreeData() {
        return isFreeData;
    }

    public int getLineId() {
        return lineId;
    }

    /**
     * Returns mLoginModel, which setLoginModel writes even though that setter's parameter is
     * called lineMode.
     */
    public int getLoginModel() {
        return mLoginModel;
    }

    /**
     * Returns the held map itself, so entries put through the result are seen by every later
     * reader of this config.
     */
    public Map<String, String> getMap() {
        return map;
    }

    /**
     * Returns max_record_seconds, 100 unless changed; the class enforces no lower or upper limit.
     */
    public int getMaxRecordSeconds() {
        return max_record_seconds;
    }

    public String getRecorderCacheDir() {
        return recorderCacheDir;
    }

    public int getRows() {
        return rows;
    }

    /**
     * The timing values below are plain longs stored exactly as set; no clock is read here, and
     * any difference between two of them is left to the caller to compute.
     */
    public long getStartPlayTime() {
        return startPlayTime;
    }

    public long getStreamPackageEndTime() {
        return streamPackageEndTime;
    }

    public long getStreamPackageStartTime() {
        return streamPackageStartTime;
    }

    public long getSubSid() {
        return subSid;
    }

    public int getVideoMinBuffer() {
        return videoMinBuffer;
    }

    public long getWrapperStartPlayTime() {
        return wrapperStartPlayTime;
    }

    public boolean isAutoSubscribe() {
        return autoSubscribe;
    }

    public boolean isCarryNewwStreamPackage() {
        return isCarryNewwStreamPackage;
    }

    public boolean isDecodedCallback() {
        return decodedCallback;
    }

    public boolean isEnableDecoderLowDelayMode() {
        return isEnableDecoderLowDelayMode;
    }

    public boolean isEnablePullMode() {
        return mEnablePullMode;
    }

    /**
     * enableVideoRender and autoSubscribe start true; every other boolean field starts false.
     */
    public boolean isEnableVideoRender() {
        return enableVideoRender;
    }

    public boolean isForceIpv6() {
        return isForceIpv6;
    }

    /**
     * Pairs with setResetDecoderIfSizeChanged, but the getter spells it ReSet with a capital S, so
     * search both spellings when renaming.
     */
    public boolean isReSetDecoderIfSizeChanged() {
        return isResetDecoderIfSizeChanged;
    }

    public boolean isUseNewStreamManagement() {
        return isUseNewStreamManagement;
    }

    /**
     * Each setter below only assigns its argument to one field, with no validation and no other
     * side effect.
     */
    public void setAnchorUid(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    /**
     * Accepts any int, including zero or negative, in place of the 3000 default; setVideoMinBuffer
     * behaves the same way for the video buffer.
     */
    public void setAudioMinBuffer(int audioMinBuffer) {
        this.audioMinBuffer = audioMinBuffer;
    }

    public void setAutoBitrate(boolean isAutoBitrate) {
        this.autoBitrate = isAutoBitrate;
    }

    public void setAutoSubscribe(boolean auto) {
        autoSubscribe = auto;
    }

    public void setCarryNewwStreamPackage(boolean isCarryNewwStreamPackage) {
        this.isCarryNewwStreamPackage = isCarryNewwStreamPackage;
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

    public void setDecodedCallback(boolean decodedCallback) {
        this.decodedCallback = decodedCallback;
    }


    public void setEnableDecoderLowDelayMode(boolean enable) {
        this.isEnableDecoderLowDelayMode = enable;
    }

    public void setEnablePullMode(boolean mEnablePullMode) {
        this.mEnablePullMode = mEnablePullMode;
    }

    public void setEnableVideoRender(boolean enableVideoRender) {
        this.enableVideoRender = enableVideoRender;
    }

    public void setForceIpv6(boolean forceIpv6) {
        this.isForceIpv6 = forceIpv6;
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
     * Stores the caller's list by reference, so later changes the caller makes to it show up here;
     * passing null replaces the initial empty list with null.
     */
    public void setIpList(List<String> ipList) {
        this.ipList = ipList;
    }

    public void setIsFreeData(boolean isFreeData) {
        this.isFreeData = isFreeData;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public void setLoginModel(int lineMode) {
        this.mLoginModel = lineMode;
    }

    /**
     * Keeps the caller's map by reference, like setIpList, and a null argument leaves the field
     * null for getMap and toString.
     */
    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public void setMaxRecordSeconds(int max_record_seconds) {
        this.max_record_seconds = max_record_seconds;
    }

    public void setRecorderCacheDir(String recorderCacheDir) {
        this.recorderCacheDir = recorderCacheDir;
    }

    public void setResetDecoderIfSizeChanged(boolean enable) {
        this.isResetDecoderIfSizeChanged = enable;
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

    public void setSubSid(long subSid) {
        this.subSid = subSid;
    }

    /**
     * Writes isUseNewStreamManagement; despite the parameter name useStreamPackageData, that is
     * the only field set.
     */
    public void setUseNewStreamManagement(boolean useStreamPackageData) {
        isUseNewStreamManagement = useStreamPackageData;
    }

    public void setVideoMinBuffer(int videoMinBuffer) {
        this.videoMinBuffer = videoMinBuffer;
    }

    public void setWrapperStartPlayTime(long wrapperStartPlayTime) {
        this.wrapperStartPlayTime = wrapperStartPlayTime;
    }

    /**
     * Joins fields in declaration order, with null printed as "null" for an unset list or map. It
     * leaves out subSid, recorderCacheDir, max_record_seconds, columns, rows, gridWidth and
     * gridHeight, so a new field appears only if it is added here by hand.
     */
    @Override
    public String toString() {
        return "HYPlayerConfig{" +
                ", codecType=" + codecType +
                ", anchorUid=" + anchorUid +
                ", coderate=" + coderate +
                ", clientType=" + clientType +
                ", lineId=" + lineId +
                ", audioMinBuffer=" + audioMinBuffer +
                ", videoMinBuffer=" + videoMinBuffer +
                ", mLoginModel=" + mLoginModel +
                ", mEnablePullMode= " + mEnablePullMode +
                ", ipList=" + ipList +
                ", map=" + map +
                ", enableVideoRender=" + enableVideoRender +
                ", decodedCallback=" + decodedCallback +
                ", autoSubscribe=" + autoSubscribe +
                ", isExternalSurface=" + isExternalSurface +
                ", isResetDecoderIfSizeChanged=" + isResetDecoderIfSizeChanged +
                ", isEnableDecoderLowDelayMode=" + isEnableDecoderLowDelayMode +
                ", autoBitrate=" + autoBitrate +
                ", forceIpv6=" + isForceIpv6 +
                ", gameId=" + gameId +
                ", isUseNewStreamManagement=" + isUseNewStreamManagement +
                ", isCarryNewwStreamPackage=" + isCarryNewwStreamPackage +
                ", streamPackageStartTime=" + streamPackageStartTime +
                ", streamPackageEndTime=" + streamPackageEndTime +
                ", startPlayTime=" + startPlayTime +
                ", wrapperStartPlayTime=" + wrapperStartPlayTime +
                ", isFreeData=" + isFreeData +
                '}';
    }
}
