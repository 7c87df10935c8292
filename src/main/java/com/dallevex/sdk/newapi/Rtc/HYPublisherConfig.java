/*
 * Holds the settings for one outgoing stream publish as a mutable set of public fields with
 * working defaults. The settings cover protocol, target URL, capture sources, video size and frame
 * rate, encoder choice, bitrate bounds, audio format, retry policy and reporting identifiers.
 * Callers may write the fields directly or through the matching setters, and neither path checks
 * values. copy() produces a separate object so one configuration can change without touching
 * another, and toString() renders most fields for logs. The three encoder predicates derive their
 * answers from mEncodeType alone.
 */
package com.dallevex.sdk.newapi.Rtc;

import com.dallevex.sdk.api.HYConstant;

/**
 * rtmp推流设置
 *
 */
public class HYPublisherConfig {
    /**
     * Does nothing itself; every default below comes from the field initializers, so a fresh
     * instance and a copy() result start from the same baseline.
     */
    public HYPublisherConfig() {}
    /**
     * 协议格式
     */
    public HYConstant.PUBLISH_PROTOCOL type = HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH;

    /**
     * 推流URL
     */
    public String url = "";

    /**
     * 视频源
     */
    public HYConstant.PUBLISH_SOURCE videoSrc = HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_CAMERA;

    /**
     * 音频源
     */
    public HYConstant.PUBLISH_SOURCE audioSrc = HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC;


    /**
     * Width and height default to 1920 by 1080 and are independent ints, so changing one through
     * its setter leaves the other unchanged.
     */
    public int mVideoWidth = 1920;

    public int mVideoHight = 1080;

    public int mVideoFPS = 30;

    /**
     * mVideoFPS, mVideoMaxFps and mVideoMinFps are three separate values; nothing here ties
     * mVideoFPS to the max and min bounds, and the max and min setters never touch mVideoFPS.
     */
    public int mVideoMaxFps = 24;

    public int mVideoMinFps = 15;

    public boolean mAutoClarity = false;

    public int mVideoEncodeGop = 8;

    public boolean mFrontCamera = true;

    public int mAudioSample = 44100;

    public int mAudioChannels = 2;

    public boolean mEnablePureAudioPublish = false;

    public int mConnectRetryCount = 3;

    public int mConnectRetryInterval = 500;

    /**
     * With the default ENCODE_AUTO, isEncodeHard, isEncodeSoft and isEncodeHevc all return false
     * until a concrete type is set.
     */
    public HYConstant.VIDEO_ENCODE_TYPE mEncodeType = HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AUTO;

    public int mPresetType = 0;

    /**
     * The bitrate defaults 500, 2000 and 10000 satisfy min <= current <= max, but none of the
     * setters enforces that order, so nothing stops a current rate outside the range.
     */
    public int mMinCodeRate = 500;

    public int mMaxCodeRate = 10000;

    public int mCurCodeRate = 2000;

    public int mAudioCodeRate = 0;

    public int mAudioRecordQualityLevel = 5;

    public int mVideoRecordQualityLevel = 2;

    public int mAudioMode = 0;

    public boolean mEncodedCallback = false;

    public boolean mUploadControl = true;

    public boolean mUseMultiLink = false;

    public boolean mFrameSeqContinuity = false;

    public boolean mUseWeakNet = false;

    public boolean mStartPublishIs265 = false;

    public boolean mEncoderLowDelayMode = false;

    public int mClientType = HYConstant.ClientTypeKey.HY_ANDROID_YY;

    public boolean mForwardCDN = true;

    public boolean mIsTextureExt = false;

    // 流量控制需要的信息
    public int mNodeType = 0;
    public int mReportNodeType = 0;
    /**
     * Written through setmContronNetAppId and read through getmContronNetAppId.
     */
    public int mContronNetAppId = 0;
    /**
     * 服务器的ip，H265码率协商用
     */
    public int mExpectIp = 0;
    public int mGameId = 0;
    /**
     * Starts as null, unlike url, which starts as an empty string, so getRoomId can return null on
     * a fresh config.
     */
    public String mRoomId = null;

    /**
     * 20 * 1000 evaluates to 20000; copy() carries it over and toString prints it under the label
     * mVDelaySeiReportInterval.
     */
    public int mVDelaySeiReportIntervalInMS = 20 * 1000;   // 20秒上报一次

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String roomId) {
        this.mRoomId = roomId;
    }

    /**
     * Despite its name this is a setter; the matching reader is isUseWeakNet. By contrast,
     * useMultiLink below is the reader and enableMultiLink is the writer.
     */
    public void useWeakNet(boolean mUseWeakNet) {
        this.mUseWeakNet = mUseWeakNet;
    }

    public boolean useMultiLink() {
        return mUseMultiLink;
    }

    public void enableMultiLink(boolean mUseMultiLink) {
        this.mUseMultiLink = mUseMultiLink;
    }

    public void enableFrameSeqContinuity(boolean mFrameSeqContinuity) {
        this.mFrameSeqContinuity = mFrameSeqContinuity;
    }

    public boolean isFrameSeqContinuity() {
        return mFrameSeqContinuity;
    }

    public boolean isUseWeakNet() {
        return mUseWeakNet;
    }

    /**
     * Builds a new instance and assigns every field one by one. String and enum fields share
     * references with the source, which cannot leak changes because both types are immutable;
     * every other field is a primitive. Any field added to the class also needs a line here, or
     * copies fall back to that field's initializer value.
     */
    public HYPublisherConfig copy() {
        HYPublisherConfig liveConf = new HYPublisherConfig();
        liveConf.type = this.type;
        liveConf.url = this.url;
        liveConf.videoSrc = this.videoSrc;
        liveConf.audioSrc = this.audioSrc;

        liveConf.mVideoWidth = this.mVideoWidth;
        liveConf.mVideoHight = this.mVideoHight;
        liveConf.mVideoFPS = this.mVideoFPS;
        liveConf.mVideoMaxFps = this.mVideoMaxFps;
        liveConf.mVideoMinFps = this.mVideoMinFps;
        liveConf.mAutoClarity = this.mAutoClarity;
        liveConf.mVideoEncodeGop = this.mVideoEncodeGop;
        liveConf.mFrontCamera = this.mFrontCamera;
        liveConf.mAudioSample = this.mAudioSample;
        liveConf.mAudioChannels = this.mAudioChannels;
        liveConf.mEnablePureAudioPublish = this.mEnablePureAudioPublish;
        liveConf.mConnectRetryCount = this.mConnectRetryCount;
        liveConf.mConnectRetryInterval = this.mConnectRetryInterval;
        liveConf.mEncodeType = this.mEncodeType;
        liveConf.mPresetType = this.mPresetType;
        liveConf.mMinCodeRate = this.mMinCodeRate;
        liveConf.mMaxCodeRate = this.mMaxCodeRate;
        liveConf.mCurCodeRate = this.mCurCodeRate;
        liveConf.mAudioCodeRate = this.mAudioCodeRate;
        liveConf.mAudioRecordQualityLevel = this.mAudioRecordQualityLevel;
        liveConf.mVideoRecordQualityLevel = this.mVideoRecordQualityLevel;
        liveConf.mAudioMode = this.mAudioMode;
        liveConf.mEncodedCallback = this.mEncodedCallback;
        liveConf.mUploadControl = this.mUploadControl;
        liveConf.mUseMultiLink = this.mUseMultiLink;
        liveConf.mFrameSeqContinuity = this.mFrameSeqContinuity;
        liveConf.mUseWeakNet = this.mUseWeakNet;
        liveConf.mStartPublishIs265 = this.mStartPublishIs265;
        liveConf.mEncoderLowDelayMode = this.mEncoderLowDelayMode;
        liveConf.mClientType = this.mClientType;
        liveConf.mForwardCDN = this.mForwardCDN;
        liveConf.mIsTextureExt = this.mIsTextureExt;

        liveConf.mNodeType = this.mNodeType;
        liveConf.mReportNodeType = this.mReportNodeType;
        liveConf.mContronNetAppId = this.mContronNetAppId;
        liveConf.mExpectIp = this.mExpectIp;
        liveConf.mGameId = this.mGameId;
        // If mRoomId is null, the copy holds null as well.
        liveConf.mRoomId = this.mRoomId;
        liveConf.mVDelaySeiReportIntervalInMS = this.mVDelaySeiReportIntervalInMS;
        return liveConf;
    }

    public int getGameId() {
        return mGameId;
    }

    /**
     * 设置游戏ID，没有的话置为0
     *
     * @param mGameId
     */
    public void setGameId(int mGameId) {
        this.mGameId = mGameId;
    }

    /**
     * 设置上报节点信息<br/>
     *
     * @param mNodeType 节点信息
     */
    public void setmNodeType(int mNodeType) {
        // Writes mNodeType only. setReportNodeType below writes the separate mReportNodeType, even
        // though both carry the same Javadoc text.
        this.mNodeType = mNodeType;
    }

    /**
     * 设置上报节点信息<br/>
     *
     * @param mNodeType 节点信息
     */
    public void setReportNodeType(int mNodeType) {
        this.mReportNodeType = mNodeType;
    }

    /**
     * 设置上报appid信息<br/>
     *
     * @param mNodeType appid
     */
    public void setmContronNetAppId(int mNodeType) {
        // The parameter is named mNodeType, yet the value goes into mContronNetAppId.
        this.mContronNetAppId = mNodeType;
    }

    /**
     * 设置带宽节省（h265码率协商）的服务器ip
     */
    public void setExpectIp(int ip) {
        this.mExpectIp = ip;
    }

    public HYConstant.VIDEO_ENCODE_TYPE getEncodeType() {
        return mEncodeType;
    }

    public boolean isEncodeHard() {
        // Calls equals on mEncodeType, so after setEncodeType(null) this method and the two
        // predicates below throw NullPointerException. Returns true only for ENCODE_AVC_HARDWARE.
        return mEncodeType.equals(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE);
    }

    public boolean isEncodeSoft() {
        // Returns true for either ENCODE_AVC_SOFTWARE or ENCODE_HEVC_SOFTWARE. For
        // ENCODE_HEVC_SOFTWARE this is therefore true while isEncodeHevc is false.
        return mEncodeType.equals(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_SOFTWARE) || mEncodeType.equals(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_HEVC_SOFTWARE);
    }

    public boolean isEncodeHevc() {
        // Matches only ENCODE_HEVC_HARDWARE, so it reports a hardware HEVC choice, not HEVC in
        // general.
        return mEncodeType.equals(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_HEVC_HARDWARE);
    }

    public int getPresetType() {
        return mPresetType;
    }

    public void setPresetType(int mPresetType) {
        this.mPresetType = mPresetType;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public void setVideoWidth(int mVideoWidth) {
        this.mVideoWidth = mVideoWidth;
    }

    public int getVideoHight() {
        return mVideoHight;
    }

    public void setVideoHight(int mVideoHight) {
        this.mVideoHight = mVideoHight;
    }

    public int getVideoFPS() {
        return mVideoFPS;
    }

    public void setVideoFPS(int mVideoFPS) {
        this.mVideoFPS = mVideoFPS;
    }

    public int getMaxVideoFPS() {
        return mVideoMaxFps;
    }

    /**
     * The parameter is named mVideoFPS, but only mVideoMaxFps changes; setMinVideoFPS likewise
     * changes only mVideoMinFps.
     */
    public void setMaxVideoFPS(int mVideoFPS) {
        this.mVideoMaxFps = mVideoFPS;
    }

    public int getMinVideoFPS() {
        return mVideoMinFps;
    }

    public void setMinVideoFPS(int mVideoFPS) {
        this.mVideoMinFps = mVideoFPS;
    }

    public boolean getAutoClarity() { return mAutoClarity; }

    public void setAutoClarity(boolean mAutoClarity) {
        this.mAutoClarity = mAutoClarity;
    }

    public int getVideoEncodeGop() {
        return mVideoEncodeGop;
    }

    public void setVideoEncodeGop(int videoEncodeGop) {
        this.mVideoEncodeGop = videoEncodeGop;
    }

    public boolean isFrontCamera() {
        return mFrontCamera;
    }

    public void setFrontCamera(boolean isFront) {
        this.mFrontCamera = isFront;
    }

    public int getAudioSample() {
        return mAudioSample;
    }

    public void setAudioSample(int sample) {
        this.mAudioSample = sample;
    }

    public int getAudioChannels() {
        return mAudioChannels;
    }

    public void setAudioChannels(int mAudioChannels) {
        this.mAudioChannels = mAudioChannels;
    }

    public boolean isEnablePureAudioPublish() {
        return mEnablePureAudioPublish;
    }

    public void setEnablePureAudioPublish(boolean isPureAudio) {
        this.mEnablePureAudioPublish = isPureAudio;
    }

    public int getConnectRetryCount() {
        return mConnectRetryCount;
    }

    public void setConnectRetryCount(int count) {
        this.mConnectRetryCount = count;
    }

    public int getConnectRetryInterval() {
        return mConnectRetryInterval;
    }

    public void setConnectRetryInterval(int interval) {
        this.mConnectRetryInterval = interval;
    }

    public HYConstant.PUBLISH_PROTOCOL getType() {
        return type;
    }

    public void setType(HYConstant.PUBLISH_PROTOCOL type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores whatever is given, including null; on a fresh config getUrl returns the empty-string
     * default.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public HYConstant.PUBLISH_SOURCE getVideoSource() {
        return videoSrc;
    }

    public void setVideoSource(HYConstant.PUBLISH_SOURCE videoSrc) {
        this.videoSrc = videoSrc;
    }

    public HYConstant.PUBLISH_SOURCE getAudioSource() {
        return audioSrc;
    }

    public void setAudioSource(HYConstant.PUBLISH_SOURCE audioSrc) {
        this.audioSrc = audioSrc;
    }

    /**
     * Accepts null without complaint, and the encoder predicates above then throw on the next
     * call.
     */
    public void setEncodeType(HYConstant.VIDEO_ENCODE_TYPE type) {
        this.mEncodeType = type;
    }

    public int getMinCodeRate() {
        return mMinCodeRate;
    }

    public void setMinCodeRate(int minCodeRate) {
        this.mMinCodeRate = minCodeRate;
    }

    public int getMaxCodeRate() {
        return mMaxCodeRate;
    }

    public void setMaxCodeRate(int maxCodeRate) {
        this.mMaxCodeRate = maxCodeRate;
    }

    public int getCurCodeRate() {
        return mCurCodeRate;
    }

    public void setCurCodeRate(int curCodeRate) {
        this.mCurCodeRate = curCodeRate;
    }

    public int getAudioCodeRate() {
        return mAudioCodeRate;
    }

    public void setAudioCodeRate(int audioCodeRate) {
        this.mAudioCodeRate = audioCodeRate;
    }

    public int getAudioRecordQualityLevel() {
        return mAudioRecordQualityLevel;
    }

    public void setAudioRecordQualityLevel(int audioRecordQualityLevel) {
        this.mAudioRecordQualityLevel = audioRecordQualityLevel;
    }

    public int getVideoRecordQualityLevel() {
        return mVideoRecordQualityLevel;
    }

    public void setVideoRecordQualityLevel(int videoRecordQualityLevel) {
        this.mVideoRecordQualityLevel = videoRecordQualityLevel;
    }

    public int getAudioMode() {
        return mAudioMode;
    }

    public void setAudioMode(int audioMode) {
        this.mAudioMode = audioMode;
    }

    public void setEncodedCallback(boolean isCallback) {
        this.mEncodedCallback = isCallback;
    }

    public boolean isEncodedCallback() {
        return this.mEncodedCallback;
    }

    public boolean isUploadControl() {
        return mUploadControl;
    }

    public void setUploadControl(boolean uploadControl) {
        this.mUploadControl = uploadControl;
    }

    /**
     * Only records the flag; nothing in this class links it to mEncodeType, so the two can
     * disagree.
     */
    public void setStartPublishIs265(boolean h265Enable) {
        mStartPublishIs265 = h265Enable;
    }

    public boolean getStartPublishIs265() {
        return mStartPublishIs265;
    }

    public void enableEncoderLowDelay(boolean encoderLowDelay) {
        mEncoderLowDelayMode = encoderLowDelay;
    }

    public boolean isEncoderLowDelayMode() {
        return mEncoderLowDelayMode;
    }

    public void setClientType(int clientType) {
        mClientType = clientType;
    }

    public int getClientType() {
        return mClientType;
    }

    public boolean isForwardCDN() {
        return mForwardCDN;
    }

    public void setForwardCDN(boolean forwardCDN) {
        mForwardCDN = forwardCDN;
    }

    /**
     * 纹理扩展开关
     */
    public void setTextureExtEnable(boolean enable) {
        mIsTextureExt = enable;
    }

    public boolean isTextureExt() {
        return mIsTextureExt;
    }

    /**
     * No bound is applied, so 0 or a negative value is stored as given.
     */
    public void setVDelaySeiReportInterval(int interval) {
        this.mVDelaySeiReportIntervalInMS = interval;
    }

    public int getVDelaySeiReportInterval() {
        return this.mVDelaySeiReportIntervalInMS;
    }

    public int getReportNodeType() {
        return mReportNodeType;
    }

    public int getmNodeType() {
        return mNodeType;
    }


    public int getmContronNetAppId() {
        return mContronNetAppId;
    }

    public int getExpectIp() {
        return mExpectIp;
    }

    @Override
    public String toString() {
        // Log lines start with the label HYLivePublisherConfig rather than this class's name. The
        // string leaves out mEncoderLowDelayMode, mNodeType, mContronNetAppId and mRoomId, so read
        // those fields directly when checking them.
        return "HYLivePublisherConfig{" +
                "type=" + type +
                ", url='" + url + '\'' +
                ", videoSrc=" + videoSrc +
                ", audioSrc=" + audioSrc +
                ", mVideoWidth=" + mVideoWidth +
                ", mVideoHight=" + mVideoHight +
                ", mVideoFPS=" + mVideoFPS +
                ", mVideoMaxFps=" + mVideoMaxFps +
                ", mVideoMinFps=" + mVideoMinFps +
                ", mAutoClarity=" + mAutoClarity +
                ", mVideoEncodeGop=" + mVideoEncodeGop +
                ", mFrontCamera=" + mFrontCamera +
                ", mAudioSample=" + mAudioSample +
                ", mAudioChannels=" + mAudioChannels +
                ", mEnablePureAudioPublish=" + mEnablePureAudioPublish +
                ", mConnectRetryCount=" + mConnectRetryCount +
                ", mConnectRetryInterval=" + mConnectRetryInterval +
                ", mEncodeType=" + mEncodeType +
                ", mPresetType=" + mPresetType +
                ", mMinCodeRate=" + mMinCodeRate +
                ", mMaxCodeRate=" + mMaxCodeRate +
                ", mCurCodeRate=" + mCurCodeRate +
                ", mAudioCodeRate=" + mAudioCodeRate +
                ", mAudioRecordQualityLevel=" + mAudioRecordQualityLevel +
                ", mVideoRecordQualityLevel=" + mVideoRecordQualityLevel +
                ", mAudioMode=" + mAudioMode +
                ", mEncodedCallback=" + mEncodedCallback +
                ", mUploadControl=" + mUploadControl +
                ", mUseMultiLink=" + mUseMultiLink +
                ", mFrameSeqContinuity=" + mFrameSeqContinuity +
                ", mUseWeakNet=" + mUseWeakNet +
                ", mStartPublishIs265=" + mStartPublishIs265 +
                ", mClientType=" + mClientType +
                ", mForwardCDN=" + mForwardCDN +
                ", mIsTextureExt=" + mIsTextureExt +
                ", mReportNodeType=" + mReportNodeType +
                ", mExpectIp=" + mExpectIp +
                ", mGameId=" + mGameId +
                ", mVDelaySeiReportInterval=" + mVDelaySeiReportIntervalInMS +
                '}';
    }
}
