/*
 * Carries every setting needed to start a link session, in three commented groups: common, stream
 * link and video link. The constructor sets only userId. Every other field keeps its Java default
 * of 0, false or null until a setter runs or the public field is assigned directly. Each setter
 * returns this, so a caller can chain the calls in one builder-style expression, and each getter
 * returns its field unchanged.
 */
package com.dallevex.live.link.media.data;

import android.os.Handler;

import com.duowan.HUYA.UserId;
import com.duowan.auk.NoProguard;

/**
 * 开启链麦所有参数
 */

public class StartLinkParam implements NoProguard{

    //common param
    public UserId userId;
    public long sessionId;
    public boolean hasPush;
    /**
     * The Handler is stored as given; nothing here checks which looper it is bound to.
     */
    public Handler GLHandler;
    public String additionParam;
    /**
     * This is a boxed Boolean, so null can mean not set; getLand returns it as is, and unboxing a
     * null into a boolean throws NullPointerException.
     */
    public Boolean isLand;

    //huya link
    public long mediaStartTime;
    /**
     * The max, min and real bitrates are three separate fields; nothing here checks that min <=
     * real <= max.
     */
    public int huyaLinkMaxBitrate;
    public int huyaLinkMinBitrate;
    public int huyaLinkRealBitrate;
    public int anchorLinkFrameRate;
    /**
     * Width and height are stored as given, with no check for zero or negative sizes.
     */
    public int videoWidth;
    public int videoHeight;
    public boolean linkAudioHardEncode;
    public boolean linkVideoHardEncode;
    public boolean enableLinkHighAudio;

    //video link
    public long sid;
    public long sponsorUid;
    public long otherUid;
    /**
     * Boxed like isLand, so it starts as null and getPKMode can return null.
     */
    public Boolean isPKMode;

    /**
     * A null UserId is accepted here and can be replaced later with setUserId.
     */
    public StartLinkParam(UserId userId) {
        this.userId = userId;
    }

    public String getAdditionParam() {
        return additionParam;
    }

    public int getAnchorLinkFrameRate() {
        return anchorLinkFrameRate;
    }

    public boolean getEnableLinkHighAudio() {
        return enableLinkHighAudio;
    }

    public Handler getGLHandler() {
        return GLHandler;
    }

    public int getHuyaLinkMaxBitrate() {
        return huyaLinkMaxBitrate;
    }

    public int getHuyaLinkMinBitrate() {
        return huyaLinkMinBitrate;
    }

    public int getHuyaLinkRealBitrate() {
        return huyaLinkRealBitrate;
    }

    public Boolean getLand() {
        return isLand;
    }

    public long getMediaStartTime() {
        return mediaStartTime;
    }

    public long getOtherUid() {
        return otherUid;
    }

    public Boolean getPKMode() {
        return isPKMode;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getSid() {
        return sid;
    }

    public long getSponsorUid() {
        return sponsorUid;
    }

    public UserId getUserId() {
        return userId;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public boolean isHasPush() {
        return hasPush;
    }

    public boolean isLinkAudioHardEncode() {
        return linkAudioHardEncode;
    }

    public boolean isLinkVideoHardEncode() {
        return linkVideoHardEncode;
    }

    /**
     * Each setter assigns its field and returns this, so new
     * StartLinkParam(id).setSid(1).setSponsorUid(2) fills both fields in one chain.
     */
    public StartLinkParam setAdditionParam(String additionParam) {
        this.additionParam = additionParam;
        return this;
    }

    public StartLinkParam setAnchorLinkFrameRate(int anchorLinkFrameRate) {
        this.anchorLinkFrameRate = anchorLinkFrameRate;
        return this;
    }

    public StartLinkParam setEnableLinkHighAudio(boolean enableLinkHighAudio) {
        this.enableLinkHighAudio = enableLinkHighAudio;
        return this;
    }

    public StartLinkParam setGLHandler(Handler GLHandler) {
        this.GLHandler = GLHandler;
        return this;
    }

    public StartLinkParam setHasPush(boolean hasPush) {
        this.hasPush = hasPush;
        return this;
    }

    public StartLinkParam setHuyaLinkMaxBitrate(int huyaLinkMaxBitrate) {
        this.huyaLinkMaxBitrate = huyaLinkMaxBitrate;
        return this;
    }

    public StartLinkParam setHuyaLinkMinBitrate(int huyaLinkMinBitrate) {
        this.huyaLinkMinBitrate = huyaLinkMinBitrate;
        return this;
    }

    public StartLinkParam setHuyaLinkRealBitrate(int huyaLinkRealBitrate) {
        this.huyaLinkRealBitrate = huyaLinkRealBitrate;
        return this;
    }

    /**
     * A null argument is stored, which puts isLand back into its unset state.
     */
    public StartLinkParam setLand(Boolean land) {
        isLand = land;
        return this;
    }

    public StartLinkParam setLinkAudioHardEncode(boolean linkAudioHardEncode) {
        this.linkAudioHardEncode = linkAudioHardEncode;
        return this;
    }

    public StartLinkParam setLinkVideoHardEncode(boolean linkVideoHardEncode) {
        this.linkVideoHardEncode = linkVideoHardEncode;
        return this;
    }

    /**
     * The start time is stored as a raw long, and no unit is fixed here.
     */
    public StartLinkParam setMediaStartTime(long mediaStartTime) {
        this.mediaStartTime = mediaStartTime;
        return this;
    }

    public StartLinkParam setOtherUid(long otherUid) {
        this.otherUid = otherUid;
        return this;
    }

    /**
     * As with setLand, a null argument is stored and leaves PK mode unset.
     */
    public StartLinkParam setPKMode(Boolean PKMode) {
        isPKMode = PKMode;
        return this;
    }

    public StartLinkParam setSessionId(long sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public StartLinkParam setSid(long sid) {
        this.sid = sid;
        return this;
    }

    public StartLinkParam setSponsorUid(long sponsorUid) {
        this.sponsorUid = sponsorUid;
        return this;
    }

    /**
     * Overwrites the value set by the constructor, so the last call wins.
     */
    public StartLinkParam setUserId(UserId userId) {
        this.userId = userId;
        return this;
    }

    public StartLinkParam setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
        return this;
    }

    public StartLinkParam setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
        return this;
    }
}
