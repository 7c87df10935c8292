/*
 * Holds the settings for a live publisher as public mutable fields, each with a default, and
 * exposes them through getters and setters that only read or assign. The setters do no validation,
 * clamping or cross-checking, so the fields can also be written directly with the same effect. The
 * three encode predicates derive the encoder family from mEncodeType. copy() duplicates the
 * settings into a new instance so that one config can be changed without affecting another.
 * toString() renders a one-line summary for logs.
 */
package com.dallevex.sdk.api;

/**
 * 直播推流配置类
 */
public class HYLivePublisherConfig {

    /**
     * Defaults to UDP publishing; any other protocol must be set explicitly through setType or the
     * field.
     */
    public HYConstant.PUBLISH_PROTOCOL type = HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH;
    /**
     * Starts as an empty string rather than null, so getUrl returns a non-null value unless a
     * caller stores null.
     */
    public String url = "";
    public HYConstant.PUBLISH_SOURCE videoSrc = HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_CAMERA;
    public HYConstant.PUBLISH_SOURCE audioSrc = HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC;
    /**
     * Width and height default to 1920x1080 and are set separately; nothing here keeps them in any
     * aspect ratio or checks that they are positive.
     */
    public int mVideoWidth = 1920;
    public int mVideoHight = 1080;
    /**
     * The target rate (30 by default) is stored apart from the jitter bounds below (24 and 15). No
     * code here relates the three values, so a caller that changes one must keep the others
     * consistent itself.
     */
    public int mVideoFPS = 30;
    public int mVideoMaxFps = 24; // fps抖动最大值
    public int mVideoMinFps = 15; // fps抖动最小值
    public boolean mAutoClarity = false;
    /**
     * Stored as given; this class applies no unit or range check to the GOP value.
     */
    public int mVideoEncodeGop = 8;
    public boolean mFrontCamera = true;
    public int mAudioSample = 44100;
    public int mAudioChannels = 2;
    public boolean mEnablePureAudioPublish = false;
    /**
     * The retry count (3) and the retry interval (500) are plain ints. This class does nothing
     * with them beyond storing them and returning them.
     */
    public int mConnectRetryCount = 3; //推流器重连次数
    public int mConnectRetryInterval = 500;//推流器重连间隔
    /**
     * With the default ENCODE_AUTO, isEncodeHard, isEncodeSoft and isEncodeHevc all return false,
     * because each matches only specific constants.
     */
    public HYConstant.VIDEO_ENCODE_TYPE mEncodeType = HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AUTO;
    public int mPresetType = 0;//推流参数预设
    /**
     * The three code rates are independent fields whose defaults satisfy 500 <= 2000 <= 10000.
     * Their setters do not keep that order, so setMinCodeRate(3000) would leave the current rate
     * of 2000 below the minimum.
     */
    public int mMinCodeRate = 500; //最低码率
    public int mMaxCodeRate = 10000; //最高码率
    public int mCurCodeRate = 2000; // 当前码率
    public int mAudioCodeRate = 0; //推流音频码率，默认值：0
    public int mAudioRecordQualityLevel = 5;
    public int mVideoRecordQualityLevel = 2;
    public int mAudioMode = 0;
    public boolean mEncodedCallback = false;
    public boolean mUploadControl = true;//推流流控
    public boolean mUseMultiLink = false; //打开多线路发送
    public boolean mFrameSeqContinuity = false; // 打开帧序列连续性
    public boolean mUseWeakNet = false;
    public boolean mStartPublishIs265 = false;
    public boolean mEncoderLowDelayMode = false;
    /**
     * The default comes from a shared constant, so every new config or copy starts with that
     * client type until setClientType changes it.
     */
    public int mClientType = HYConstant.ClientTypeKey.HY_ANDROID_YY;
    public boolean mForwardCDN = true;//默认打开cdn
    public boolean mIsTextureExt = false;
    //video node type
    public int mNodeType = 0;
    public int mReportNodeType = 0;
    public int mContronNetAppId = 0;
    public boolean mEnableVideoDump = false;
    public int mExpectIp = 0;
    public int mGameId = 0;
    /**
     * Null by default, so getRoomId returns null until a room id is set. copy() passes this
     * reference on unchanged.
     */
    public String mRoomId = null;
    public int mPulishMode = 0;//推流模式


    public HYConstant.PUBLISH_PROTOCOL getType() {
        return type;
    }

    public void setType(HYConstant.PUBLISH_PROTOCOL type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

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
     * 设置视频宽度
     *
     * @param mVideoWidth
     */
    public void setVideoWidth(int mVideoWidth) {
        this.mVideoWidth = mVideoWidth;
    }

    public void setVideoHight(int mVideoHight) {
        this.mVideoHight = mVideoHight;
    }

    /**
     * 设置推流帧率
     *
     * @param mVideoFPS
     */
    public void setVideoFPS(int mVideoFPS) {
        this.mVideoFPS = mVideoFPS;
    }

    public int getMaxVideoFPS() {
        return mVideoMaxFps;
    }

    public int getMinVideoFPS() {
        return mVideoMinFps;
    }

    public void setMaxVideoFPS(int maxFPS) {
        this.mVideoMaxFps = maxFPS;
    }

    public void setMinVideoFPS(int minFPS) {
        this.mVideoMinFps = minFPS;
    }

    /**
     * get video width
     */
    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHight() {
        return mVideoHight;
    }

    public int getVideoFPS() {
        return mVideoFPS;
    }

    /**
     * 设置GOP值
     *
     * @param mVideoEncodeGop
     */
    public void setVideoEncodeGop(int mVideoEncodeGop) {
        this.mVideoEncodeGop = mVideoEncodeGop;
    }

    public int getVideoEncodeGop() {
        return mVideoEncodeGop;
    }

    /**
     * 设置前后置
     *
     * @param mFrontCamera
     */
    public void setFrontCamera(boolean mFrontCamera) {
        this.mFrontCamera = mFrontCamera;
    }

    public void setAutoClarity(boolean autoClarity) {
        this.mAutoClarity = autoClarity;
    }

    public boolean getAutoClarity() {
        return this.mAutoClarity;
    }

    public boolean isFrontCamera() {
        return this.mFrontCamera;
    }

    /**
     * 设置音频采样率
     *
     * @param sample
     */
    public void setAudioSample(int sample) {
        this.mAudioSample = sample;
    }

    public int getAudioSample() {
        return this.mAudioSample;
    }

    /**
     * 设置音频声道数
     *
     * @param chs
     */
    public void setAudioChannels(int chs) {
        this.mAudioChannels = chs;
    }

    public int getAudioChannels() {
        return this.mAudioChannels;
    }

    /**
     * 纯音频推流
     */
    public void setEnablePureAudioPublish(boolean enable) {
        this.mEnablePureAudioPublish = enable;
    }

    public boolean isEnablePureAudioPublish() {
        return this.mEnablePureAudioPublish;
    }

    public void setEncodeType(HYConstant.VIDEO_ENCODE_TYPE type) {
        this.mEncodeType = type;
    }

    public HYConstant.VIDEO_ENCODE_TYPE getEncodeType() {
        return this.mEncodeType;
    }

    /**
     * Returns true only for ENCODE_AVC_HARDWARE; HEVC hardware encoding is reported by
     * isEncodeHevc instead. The call invokes equals on the field, so a null mEncodeType throws
     * NullPointerException here and in the two predicates below.
     */
    public boolean isEncodeHard() {
        return this.mEncodeType.equals(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE);
    }


    /**
     * Covers software encoding for both codecs, so ENCODE_HEVC_SOFTWARE makes this method true
     * while isEncodeHevc stays false.
     */
    public boolean isEncodeSoft() {
        return (this.mEncodeType.equals(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_SOFTWARE) || this.mEncodeType.equals(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_HEVC_SOFTWARE));
    }

    /**
     * Matches only the hardware HEVC constant. The software HEVC type is reported by isEncodeSoft
     * instead.
     */
    public boolean isEncodeHevc() {
        return (this.mEncodeType.equals(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_HEVC_HARDWARE));
    }

    /**
     * Stores the retry count exactly as given; zero and negative values are accepted unchanged.
     */
    public void setConnectRetryCount(int retry) {
        this.mConnectRetryCount = retry;
    }

    public int getConnectRetryCount() {
        return this.mConnectRetryCount;
    }

    public void setConnectRetryInterval(int interval) {
        this.mConnectRetryInterval = interval;
    }

    public int getConnectRetryInterval() {
        return this.mConnectRetryInterval;
    }

    /**
     * 帧序列连续性
     */
    public void enableFrameSeqContinuity(boolean enableContinuity) {
        this.mFrameSeqContinuity = enableContinuity;
    }

    /**
     * 打开多线发送
     */
    public void enableMultiLink(boolean enableMultiLink) {
        this.mUseMultiLink = enableMultiLink;
    }

    public boolean useMultiLink() {
        return this.mUseMultiLink;
    }

    public boolean isFrameSeqContinuity() {
        return this.mFrameSeqContinuity;
    }

    /**
     * 弱网模式
     */
    public void useWeakNet(boolean useWeakNet) {
        this.mUseWeakNet = useWeakNet;
    }

    public boolean isUseWeakNet() {
        return this.mUseWeakNet;
    }

    public void setStartPublishIs265(boolean use265) {
        this.mStartPublishIs265 = use265;
    }

    public boolean getStartPublishIs265() {
        return this.mStartPublishIs265;
    }

    //配置编码推流参数预设
    public void setPresetType(int type) {
        this.mPresetType = type;
    }

    public int getPresetType() {
        return this.mPresetType;
    }

    //配置编码推流最小动码率
    public void setMinCodeRate(int value) {
        this.mMinCodeRate = value;
    }

    public int getMinCodeRate() {
        return this.mMinCodeRate;
    }

    //配置编码推流最大动码率
    public void setMaxCodeRate(int value) {
        this.mMaxCodeRate = value;
    }

    public int getMaxCodeRate() {
        return this.mMaxCodeRate;
    }

    //配置编码推流当前码率
    public void setCurCodeRate(int value) {
        this.mCurCodeRate = value;
    }

    public int getCurCodeRate() {
        return this.mCurCodeRate;
    }

    //配置编码推流音频码率
    public void setAudioCodeRate(int value) {
        this.mAudioCodeRate = value;
    }

    public int getAudioCodeRate() {
        return this.mAudioCodeRate;
    }

    public int getAudioRecordQualityLevel() {
        return mAudioRecordQualityLevel;
    }

    //设置音频质量等级
    public void setAudioRecordQualityLevel(int mAudioRecordQualityLevel) {
        this.mAudioRecordQualityLevel = mAudioRecordQualityLevel;
    }

    //设置视频质量等级
    public void setVideoRecordQualityLevel(int mVideoRecordQuality) {
        this.mVideoRecordQualityLevel = mVideoRecordQuality;
    }

    public int getVideoRecordQualityLevel() {
        return this.mVideoRecordQualityLevel;
    }

    public void setAudioMode(int audioMode) {
        this.mAudioMode = audioMode;
    }

    public int getAudioMode(){
        return this.mAudioMode;
    }

    //设置是否从回调获取编码数据
    public void setEncodedCallback(boolean value) {
        this.mEncodedCallback = value;
    }

    public boolean isEncodedCallback() {
        return this.mEncodedCallback;
    }

    //设置是否打开上行流控
    public void setUploadControl(boolean value) {
        this.mUploadControl = value;
    }

    public boolean isUploadControl() {
        return this.mUploadControl;
    }

    //编码器低延时模式
    public void enableEncoderLowDelay(boolean value) {
        this.mEncoderLowDelayMode = value;
    }

    public boolean isEncoderLowDelayMode() {
        return this.mEncoderLowDelayMode;
    }

    //设置clienttype
    public void setClientType(int value) {
        this.mClientType = value;
    }

    public int getClientType() {
        return this.mClientType;
    }

    //设置是否转推cdn
    public void setForwardCDN(boolean value) {
        this.mForwardCDN = value;
    }

    public boolean isForwardCDN() {
        return this.mForwardCDN;
    }

    //设置是否使用外部OES纹理
    public void setTextureExtEnable(boolean value) {
        this.mIsTextureExt = value;
    }

    public boolean isTextureExt() {
        return this.mIsTextureExt;
    }


    public void setmNodeType(int type) {
        this.mNodeType = type;
    }

    public int getmNodeType() {
        return this.mNodeType;
    }

    public void setReportNodeType(int type) {this.mReportNodeType = type;}

    public int getReportNodeType() {return this.mReportNodeType;}

    //设置linkId
    public void setmContronNetAppId(int value) {
        this.mContronNetAppId = value;
    }

    public int getmContronNetAppId() {
        return this.mContronNetAppId;
    }

    //是否dump视频数据
    public void setEnableVideoDump(boolean value) {
        this.mEnableVideoDump = value;
    }

    public boolean getEnableVideoDump() {
        return this.mEnableVideoDump;
    }

    //期望的集群ip
    public int getExpectIp() {
        return this.mExpectIp;
    }

    public void setExpectIp(int ip) {
        this.mExpectIp = ip;
    }

    //游戏ID
    public int getGameId() {
        return this.mGameId;
    }

    public void setGameId(int id) {
        this.mGameId = id;
    }

    //房间ID
    public String getRoomId() {
        return this.mRoomId;
    }

    public void setRoomId(String roomId) {
        this.mRoomId = roomId;
    }

    public int getPublishMode() {
        return this.mPulishMode;
    }

    //推流模式
    public void setPublishMode(int mode) {
        this.mPulishMode = mode;
    }

    /**
     * 拷贝一份配置
     */
    public HYLivePublisherConfig copy() {
        // The new instance starts with the field defaults, and then each field is overwritten from
        // this one. A field added to the class must also be added to this list, or copies will
        // keep its default instead of the current value. Enum and String fields share their
        // references, which does not matter because both types are immutable.
        HYLivePublisherConfig config = new HYLivePublisherConfig();
        config.type = type;
        config.url = url;
        config.videoSrc = videoSrc;
        config.audioSrc = audioSrc;
        config.mVideoWidth = mVideoWidth;
        config.mVideoHight = mVideoHight;
        config.mVideoFPS = mVideoFPS;
        config.mVideoMaxFps = mVideoMaxFps;
        config.mVideoMinFps = mVideoMinFps;
        config.mAutoClarity = mAutoClarity;
        config.mVideoEncodeGop = mVideoEncodeGop;
        config.mFrontCamera = mFrontCamera;
        config.mAudioSample = mAudioSample;
        config.mAudioChannels = mAudioChannels;
        config.mEnablePureAudioPublish = mEnablePureAudioPublish;
        config.mConnectRetryCount = mConnectRetryCount;
        config.mConnectRetryInterval = mConnectRetryInterval;
        config.mEncodeType = mEncodeType;
        config.mPresetType = mPresetType;
        config.mMinCodeRate = mMinCodeRate;
        config.mMaxCodeRate = mMaxCodeRate;
        config.mCurCodeRate = mCurCodeRate;
        config.mAudioCodeRate = mAudioCodeRate;
        config.mAudioRecordQualityLevel = mAudioRecordQualityLevel;
        config.mVideoRecordQualityLevel = mVideoRecordQualityLevel;
        config.mAudioMode = mAudioMode;
        config.mEncodedCallback = mEncodedCallback;
        config.mUploadControl = mUploadControl;
        config.mUseMultiLink = mUseMultiLink;
        config.mFrameSeqContinuity = mFrameSeqContinuity;
        config.mUseWeakNet = mUseWeakNet;
        config.mStartPublishIs265 = mStartPublishIs265;
        config.mEncoderLowDelayMode = mEncoderLowDelayMode;
        config.mClientType = mClientType;
        config.mForwardCDN = mForwardCDN;
        config.mIsTextureExt = mIsTextureExt;
        config.mNodeType = mNodeType;
        config.mReportNodeType = mReportNodeType;
        config.mContronNetAppId = mContronNetAppId;
        config.mEnableVideoDump = mEnableVideoDump;
        config.mExpectIp = mExpectIp;
        config.mGameId = mGameId;
        config.mRoomId = mRoomId;
        config.mPulishMode = mPulishMode;
        return config;
    }

    @Override
    public String toString() {
        // Builds the summary by plain string concatenation. A field appears here only if it is
        // listed explicitly, so new fields need an entry of their own to show up in logs.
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
                ", mEncoderLowDelayMode=" + mEncoderLowDelayMode +
                ", mClientType=" + mClientType +
                ", mForwardCDN=" + mForwardCDN +
                ", mIsTextureExt=" + mIsTextureExt +
                ", mReportNodeType=" + mReportNodeType +
                ", mEnableVideoDump=" + mEnableVideoDump +
                ", mExpectIp=" + mExpectIp +
                ", mGameId=" + mGameId +
                ", mPulishMode=" + mPulishMode +
                '}';
    }
}
