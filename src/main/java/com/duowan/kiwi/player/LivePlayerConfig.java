/*
 * Extends the SDK live player configuration with extra stream settings kept in public fields, each
 * readable and writable through plain accessors or directly. No setter validates or derives
 * anything, so a field holds whatever was last assigned. The one computed query, isH265, compares
 * the codec type inherited from the SDK config.
 */
package com.duowan.kiwi.player;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayerConfig;

public
@Deprecated
class LivePlayerConfig extends HYLivePlayerConfig {
    public static final String TAG = "LivePlayerConfig";
    public String mUrl;
    /**
     * Starts at the default reason so a config that never calls setPullStreamReason still carries
     * a non-null reason.
     */
    public HYConstant.PULL_STREAM_REASON mPullStreamReason = HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM;
    public int mVrStyle = 0;
    public boolean mIsHdr;
    public boolean mSeamlessPattern;
    public int mOriginBitrate;
    public boolean mUseXp2p;
    public boolean mUseTextureView = false;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public HYConstant.PULL_STREAM_REASON getPullStreamReason() {
        return mPullStreamReason;
    }

    public void setPullStreamReason(HYConstant.PULL_STREAM_REASON reason) {
        mPullStreamReason = reason;
    }

    public int getVrStyle() {
        return mVrStyle;
    }

    public void setVrStyle(int vrStyle) {
        mVrStyle = vrStyle;
    }

    /**
     * Derived from the inherited codec type rather than stored here, so it follows whatever codec
     * the SDK config was given.
     */
    public boolean isH265() {
        return getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265;
    }

    public boolean isHDR() {
        return mIsHdr;
    }

    public void setIsHdr(boolean isHdr) {
        mIsHdr = isHdr;
    }

    public boolean isSeamlessPattern() {
        return mSeamlessPattern;
    }

    public void setSeamlessPattern(boolean isSeamless) {
        mSeamlessPattern = isSeamless;
    }

    public void setOriginBitrate(int bitrate) {
        mOriginBitrate = bitrate;
    }

    public int getOriginBitrate() {
        return mOriginBitrate;
    }

    public boolean isUseXp2p() {
        return mUseXp2p;
    }

    public void setUseXp2p(boolean useXp2p) {
        mUseXp2p = useXp2p;
    }

    /**
     * Despite its name this is a setter; the flag stays false unless it is called with true.
     */
    public void useTextureView(boolean textureView) {
        this.mUseTextureView = textureView;
    }

    public boolean isTextureView() {
        return mUseTextureView;
    }

}
