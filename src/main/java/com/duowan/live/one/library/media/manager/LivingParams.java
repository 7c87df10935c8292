/*
 * Holds the settings for one live push session: orientation, camera, hardware encoding, mirror
 * strategy, audio and remix flags, stream URLs, multi-stream targets, and a ResolutionParam that
 * carries size, bitrate and frame-rate values. Instances are made through the nested Builder,
 * whose build() passes itself to the constructor, which copies the builder's fields over. Fields
 * the builder has no slot for keep their initial values. Many video getters and setters forward to
 * the held ResolutionParam, and fall back to defaults or do nothing when it is null. pushType and
 * isRtmpPush classify the session from iStreamType through ModeChecks.
 */
package com.duowan.live.one.library.media.manager;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.duowan.auk.util.L;

import java.util.List;
import java.util.Map;

import app.core.ModeChecks;

/**
 * Clones are shallow Object.clone copies, and ordering is delegated entirely to the held
 * ResolutionParam's compareTo.
 */
public class LivingParams implements Cloneable, Comparable<LivingParams> {

    //0-默认，2-镜像
    public int transStrategy = 0;
    /**
     * Read by encodeWidth() and encodeHeight() to choose which of the two video sides is used as
     * the width; both setLandscape and setIsLandscape write it.
     */
    public boolean isLandscape;
    public boolean mCloseAudio;
    public Intent mResultData;

    /**
     * Returns the same map reference the builder or setter stored, with no copy made, so a
     * caller's changes to the map show here too.
     */
    public Map<Long, Long> getMpMultiStream() {
        return mpMultiStream;
    }

    public void setMpMultiStream(Map<Long, Long> mpMultiStream) {
        this.mpMultiStream = mpMultiStream;
    }

    public long getLMultiStreamFlag() {
        return lMultiStreamFlag;
    }

    public void setLMultiStreamFlag(long lMultiStreamFlag) {
        this.lMultiStreamFlag = lMultiStreamFlag;
    }

    public long mGameId = 0;
    public CameraType cameraType;
    public boolean enableHardware;
    public ResolutionParam mResolutionParam;
    public String name;
    public boolean micRemix;
    public String remixVersion = "2";


    /**
     * The constructor does not fill sUpStreamAddress, sStreamName, sAdditionParam, lHuyaSeq or
     * sSeqParam, so they stay at these empty defaults until their setters run.
     */
    public String sUpStreamAddress = "";
    public String sStreamName = "";
    public String sAdditionParam = "";
    public String sRtmpUrl = "";
    public long lHuyaSeq = 0;
    public String sSeqParam = "";

    //多码率，多目标流设置
    public int iStreamType = 0;
    public List<String> vSwitchStreamUrl = null;
    public Map<Long, Long> mpMultiStream = null;
    public long lMultiStreamFlag;


    /**
     * setLandscape and setIsLandscape are interchangeable; each writes only isLandscape and leaves
     * the stored encode sizes in the ResolutionParam unchanged.
     */
    public void setLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    public void setIsLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    /**
     * Replaces the reference, so a clone made earlier keeps pointing to the old ResolutionParam;
     * the log line uses the new value's toString.
     */
    public void setResolutionParam(ResolutionParam param) {
        L.info("LivingParams", "setResolutionParam:" + param);
        mResolutionParam = param;
    }

    public void setCameraType(CameraType type) {
        cameraType = type;
    }

    public void setEnableHardware(boolean enable) {
        enableHardware = enable;
    }

    /**
     * Maps true to strategy 2 and false to 0, overwriting any other value set earlier through
     * setTransStrategy.
     */
    public void setIsMirror(boolean isMirror) {
        transStrategy = (isMirror ? 2 : 0);
    }

    /**
     * Orientation-aware width taken from the video sides, not from the stored encode width: for a
     * 720x1280 video it gives 1280 in landscape and 720 in portrait. Unlike the getters below, it
     * needs a non-null ResolutionParam.
     */
    public int encodeWidth() {
        return mResolutionParam.encodeWidth(isLandscape);
    }

    public int encodeHeight() {
        return mResolutionParam.encodeHeight(isLandscape);
    }

    /**
     * Only the exact value 2 counts as mirrored; any other strategy, including values passed to
     * setTransStrategy, reads as not mirrored.
     */
    public boolean isMirror() {
        return transStrategy == 2;
    }

    public boolean getLandscape() {
        return isLandscape;
    }

    public ResolutionParam getResolutionParam() {
        return mResolutionParam;
    }

    public CameraType getCameraType() {
        return cameraType;
    }

    public boolean isEnableHardware() {
        return enableHardware;
    }

    public int getTransStrategy() {
        return transStrategy;
    }

    public void setTransStrategy(int transStrategy) {
        this.transStrategy = transStrategy;
    }

    public void setResultData(Intent data) {
        mResultData = data;
    }


    public Intent getResultData() {
        return mResultData;
    }


    public void setGameId(long gameId) {
        mGameId = gameId;
    }

    public long getGameId() {
        return mGameId;
    }

    /**
     * Falls back to 2 when no ResolutionParam is set, while the other numeric getters here fall
     * back to 0.
     */
    public int getResolution() {
        return mResolutionParam != null ? mResolutionParam.getResolution() : 2;
    }

    public int getDefinition() {
        return mResolutionParam != null ? mResolutionParam.getDefinition() : 0;
    }

    public int getVideoWidth() {
        return mResolutionParam != null ? mResolutionParam.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return mResolutionParam != null ? mResolutionParam.getVideoHeight() : 0;
    }

    /**
     * Returns the stored encode width, which the ResolutionParam constructor fills from the video
     * width when the builder gave 0; encodeWidth() ignores this value.
     */
    public int getEncodeWidth() {
        return mResolutionParam != null ? mResolutionParam.getEncodeWidth() : 0;
    }

    public int getEncodeHeight() {
        return mResolutionParam != null ? mResolutionParam.getEncodeHeight() : 0;
    }

    public int getVideoBitrate() {
        return mResolutionParam != null ? mResolutionParam.getVideoBitrate() : 0;
    }

    public int getMinVideoBitrate() {
        return mResolutionParam != null ? mResolutionParam.getMinVideoBitrate() : 0;
    }

    public int getMaxVideoBitrate() {
        return mResolutionParam != null ? mResolutionParam.getMaxVideoBitrate() : 0;
    }

    public String getsUpStreamAddress() {
        return sUpStreamAddress;
    }

    public void setsUpStreamAddress(String sUpStreamAddress) {
        this.sUpStreamAddress = sUpStreamAddress;
    }

    public String getKey() {
        return mResolutionParam != null ? mResolutionParam.getKey() : "";
    }

    public int getVideoFrameRate() {
        return mResolutionParam != null ? mResolutionParam.getVideoFrameRate() : 0;
    }

    public boolean isAutoRate() {
        return mResolutionParam != null ? mResolutionParam.isAutoRate() : false;
    }

    /**
     * This and the following setters write into the held ResolutionParam and do nothing when it is
     * null. Because clone() is shallow, a clone and its source share that object and see each
     * other's changes.
     */
    public void setAutoRate(boolean autoRate) {
        if (mResolutionParam != null) {
            mResolutionParam.setAutoRate(autoRate);
        }
    }

    public void setDefinition(int definition) {
        if (mResolutionParam != null) {
            mResolutionParam.setDefinition(definition);
        }
    }

    public void setResolution(int resolution) {
        if (mResolutionParam != null) {
            mResolutionParam.setResolution(resolution);
        }
    }

    public void setVideoWidth(int videoWidth) {
        if (mResolutionParam != null) {
            mResolutionParam.setVideoWidth(videoWidth);
        }
    }

    public void setVideoHeight(int videoHeight) {
        if (mResolutionParam != null) {
            mResolutionParam.setVideoHeight(videoHeight);
        }
    }

    public void setEncodeWidth(int encodeWidth) {
        if (mResolutionParam != null) {
            mResolutionParam.setEncodeWidth(encodeWidth);
        }

    }

    public void setEncodeHeight(int encodeHeight) {
        if (mResolutionParam != null) {
            mResolutionParam.setEncodeHeight(encodeHeight);
        }
    }

    public void setVideoBitrate(int videoBitrate) {
        if (mResolutionParam != null) {
            mResolutionParam.setVideoBitrate(videoBitrate);
        }
    }

    public void setMaxVideoBitrate(int maxVideoBitrate) {
        if (mResolutionParam != null) {
            mResolutionParam.setMaxVideoBitrate(maxVideoBitrate);
        }
    }

    public void setMinVideoBitrate(int minVideoBitrate) {
        if (mResolutionParam != null) {
            mResolutionParam.setMinVideoBitrate(minVideoBitrate);
        }
    }


    public void setVideoFrameRate(int videoFrameRate) {
        if (mResolutionParam != null) {
            mResolutionParam.setVideoFrameRate(videoFrameRate);
        }
    }


    public String getTips() {
        return mResolutionParam != null ? mResolutionParam.getTips() : "";
    }

    public void setTips(String tips) {
        if (mResolutionParam != null) {
            mResolutionParam.setTips(tips);
        }
    }

    public boolean isCloseAudio() {
        return mCloseAudio;
    }


    /**
     * Copies each builder field by reference, so the ResolutionParam, switch list, multi-stream
     * map and Intent are shared with the builder and with any other instance built from it.
     */
    public LivingParams(Builder builder) {
        mResolutionParam = builder.resolutionParam;
        isLandscape = builder.landscape;
        cameraType = builder.cameraType;
        enableHardware = builder.enableHardware;
        transStrategy = builder.transStrategy;
        iStreamType = builder.streamType;
        vSwitchStreamUrl = builder.switchStreamUrlList;
        mpMultiStream = builder.multiStreamMap;
        lMultiStreamFlag = builder.multiStreamFlag;
        sRtmpUrl = builder.streamUrl;
        mGameId = builder.gameId;
        name = builder.name;
        mCloseAudio = builder.closeAudio;
        mResultData = builder.resultData;
        micRemix = builder.micRemix;
        remixVersion = builder.remixVersion;
    }

    @Override
    public String toString() {
        // Shows only the video settings of the ResolutionParam, and needs it to be non-null.
        return mResolutionParam.toString();
    }

    /**
     * Object.clone copies the primitive and String fields, but mResolutionParam, the list, the map
     * and the Intent stay shared with the source. Since the class is Cloneable, the catch branch
     * does not run, and null is returned only from there.
     */
    @Override
    public LivingParams clone() {
        LivingParams params = null;
        try {
            params = (LivingParams) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Orders by definition and then by resolution, as ResolutionParam.compareTo does; both sides
     * need a non-null ResolutionParam.
     */
    @Override
    public int compareTo(@NonNull LivingParams o) {
        //用于排序
        return this.mResolutionParam.compareTo(o.mResolutionParam);
    }

    public int getIStreamType() {
        return iStreamType;
    }

    public void setIStreamType(int iStreamType) {
        this.iStreamType = iStreamType;
    }

    public List<String> getVSwitchStreamUrl() {
        return vSwitchStreamUrl;
    }

    public void setVSwitchStreamUrl(List<String> vSwitchStreamUrl) {
        this.vSwitchStreamUrl = vSwitchStreamUrl;
    }

    public long getLHuyaSeq() {
        return lHuyaSeq;
    }

    public void setlHuyaSeq(long lHuyaSeq) {
        this.lHuyaSeq = lHuyaSeq;
    }

    public String getSSeqParam() {
        return sSeqParam;
    }

    public void setSSeqParam(String sSeqParam) {
        this.sSeqParam = sSeqParam;
    }

    public String getSAdditionParam() {
        return sAdditionParam;
    }

    public void setSAdditionParam(String sAdditionParam) {
        this.sAdditionParam = sAdditionParam;
    }

    public String getSStreamName() {
        return sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public String getSRtmpUrl() {
        return sRtmpUrl;
    }

    public void setSRtmpUrl(String sRtmpUrl) {
        this.sRtmpUrl = sRtmpUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMicRemix() {
        return micRemix;
    }

    public void setMicRemix(boolean micRemix) {
        this.micRemix = micRemix;
    }

    public String getRemixVersion() {
        return remixVersion;
    }

    public void setRemixVersion(String remixVersion) {
        this.remixVersion = remixVersion;
    }

    //普通推流方式(yy专用)
    private boolean isYYPush() {
        // True when ModeChecks.isDefaultMode accepts iStreamType, which is 0 unless the builder's
        // streamType or setIStreamType changes it.
        return ModeChecks.isDefaultMode(iStreamType);
    }

    //普通推流方式(虎牙专用)
    private boolean isHuyaPush() {
        return ModeChecks.isSpecialMode(iStreamType);
    }

    //rtmp推流(其他渠道)
    public boolean isRtmpPush() {
        // True only when iStreamType passes neither ModeChecks test.
        return !isHuyaPush() && !isYYPush();
    }

    /**
     * Returns 5 for the special mode and 4 for every other case, so default-mode and rtmp pushes
     * share the value 4.
     */
    public int pushType() {
        if (isHuyaPush()) {
            return 5;
        }

        return 4;
    }

    /**
     * Public fields can be set directly or through the with- methods. streamUrl, gameId, name,
     * closeAudio, streamType and multiStreamFlag have no chaining method and are set only as
     * fields.
     */
    public static class Builder {
        public ResolutionParam resolutionParam;
        public boolean landscape = false;
        public CameraType cameraType;
        /**
         * Hardware encoding defaults to on, while landscape and closeAudio default to false.
         */
        public boolean enableHardware = true;
        public int transStrategy;
        public boolean micRemix;
        public String remixVersion = "2";
        //播放流切换列表
        public List<String> switchStreamUrlList;
        //推流的url
        public String streamUrl;
        public long gameId;
        public String name;
        public boolean closeAudio = false;

        public int streamType;

        //多目标推流
        public Map<Long, Long> multiStreamMap;
        public long multiStreamFlag;

        public Intent resultData;

        public Builder withResolutionParam(ResolutionParam resolutionParam) {
            this.resolutionParam = resolutionParam;
            return this;
        }

        public Builder multiStreamMap(Map<Long, Long> map) {
            multiStreamMap = map;
            return this;
        }

        public Builder withLandscape(boolean landscape) {
            this.landscape = landscape;
            return this;
        }


        public Builder withCameraType(CameraType cameraType) {
            this.cameraType = cameraType;
            return this;
        }

        public Builder withEnableHardware(boolean enableHardware) {
            this.enableHardware = enableHardware;
            return this;
        }

        public Builder withTransStrategy(int transStrategy) {
            this.transStrategy = transStrategy;
            return this;
        }

        public Builder withMicRemix(boolean micRemix) {
            this.micRemix = micRemix;
            return this;
        }

        public Builder withRemixVersion(String version) {
            this.remixVersion = version;
            return this;
        }

        public Builder switchStreamUrlList(List<String> list) {
            this.switchStreamUrlList = list;
            return this;
        }

        public LivingParams build() {
            return new LivingParams(this);
        }

        /**
         * These static readers return a builder's raw values before build() runs, without any of
         * the null fallbacks that LivingParams' getters apply.
         */
        public static boolean getLandscape2(Builder builder) {
            return builder.landscape;
        }

        public static ResolutionParam getResolutionParam2(Builder builder) {
            return builder.resolutionParam;
        }


        public static boolean getEnableHardware(Builder builder) {
            return builder.enableHardware;
        }

        public static int getTransStrategy2(Builder builder) {
            return builder.transStrategy;
        }

        public static String getRtmpUrl(Builder builder) {
            return builder.streamUrl;
        }

        public static boolean getCloseAudio(Builder builder) {
            return builder.closeAudio;
        }

        public static CameraType getCameraType2(Builder builder) {
            return builder.cameraType;
        }

        public static boolean getMicRemix(Builder builder) {
            return builder.micRemix;
        }

        public static String getRemixVersion2(Builder builder) {
            return builder.remixVersion;
        }

        public static String getName2(Builder builder) {
            return builder.name;
        }

        public Builder withResultData(Intent resultData) {
            // Logs only whether the Intent is null, not its contents.
            L.info("LivingParams", "setResultData resultData is null->%s", resultData == null);
            this.resultData = resultData;
            return this;
        }

        public static Intent getResultData2(Builder builder) {
            return builder.resultData;
        }
    }

    public enum CameraType {
        FACING_FRONT,// 前置摄像头
        FACING_BACK, // 后置摄像头
        FACING_NONE, // Invalid
    }
}
