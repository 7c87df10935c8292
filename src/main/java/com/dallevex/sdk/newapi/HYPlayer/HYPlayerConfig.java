/*
 * Holds decoder, render, buffering and recording options for a player and travels through
 * HYPlayer.setPlayerConfig and getPlayerConfig. Each field is public with accessors that only copy
 * the value in or out. The one exception is the deprecated setDecodedCallback, which writes three
 * flags at once. toString formats most fields for logs.
 */
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;

public class HYPlayerConfig {
    /**
     * Starts as CODEC_MIME_NONE rather than null, so getCodecType returns a non-null value unless
     * a caller sets null.
     */
    public HYConstant.CODEC_MIME_TYPE codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
    public boolean enableVideoRender = true;
    /**
     * Writing this field directly changes only itself; only setDecodedCallback also copies the
     * value into the video and audio callback flags below.
     */
    @Deprecated
    public boolean decodedCallback = false;
    public boolean callbackDecodedVideoData = false;
    public boolean callbackDecodedAudioData = false;
    public boolean isResetDecoderIfSizeChanged = false;
    public boolean isEnableDecoderLowDelayMode = false;
    /**
     * Empty string by default, so it is non-null unless a caller stores null.
     */
    public String recorderCacheDir = "";
    /**
     * Default 100; exposed through getMaxRecordSeconds and setMaxRecordSeconds despite the
     * underscore field name.
     */
    public int max_record_seconds = 100;
    /**
     * Independent of the field with the same name in HYLiveStreamConfig; nothing here copies one
     * into the other.
     */
    public boolean useTieAudioStreamConfig = false;
    /**
     * Both minimum buffers default to 3000 and accept any int; no range is checked.
     */
    public int audioMinBuffer = 3000;
    public int videoMinBuffer = 3000;

    public HYConstant.CODEC_MIME_TYPE getCodecType() {
        return this.codecType;
    }

    public void setCodecType(HYConstant.CODEC_MIME_TYPE codecType) {
        this.codecType = codecType;
    }

    public boolean isUseTieAudioStreamConfig() {
        return this.useTieAudioStreamConfig;
    }

    public void setUseTieAudioStreamConfig(boolean useTieAudioStreamConfig) {
        this.useTieAudioStreamConfig = useTieAudioStreamConfig;
    }

    public int getVideoMinBuffer() {
        return this.videoMinBuffer;
    }

    public void setVideoMinBuffer(int videoMinBuffer) {
        this.videoMinBuffer = videoMinBuffer;
    }

    public int getAudioMinBuffer() {
        return this.audioMinBuffer;
    }

    public void setAudioMinBuffer(int audioMinBuffer) {
        this.audioMinBuffer = audioMinBuffer;
    }

    public boolean isEnableVideoRender() {
        return this.enableVideoRender;
    }

    public void setEnableVideoRender(boolean enableVideoRender) {
        this.enableVideoRender = enableVideoRender;
    }

    /**
     * Returns only the legacy flag, not a value derived from the two newer flags, so it can
     * disagree with them.
     */
    @Deprecated
    public boolean isDecodedCallback() {
        return this.decodedCallback;
    }

    /**
     * Fans one value out to all three flags. For example, setDecodedCallback(true) followed by
     * setCallbackDecodedAudioData(false) leaves decodedCallback and callbackDecodedVideoData true
     * and callbackDecodedAudioData false.
     */
    @Deprecated
    public void setDecodedCallback(boolean decodedCallback) {
        this.decodedCallback = decodedCallback;
        this.callbackDecodedVideoData = decodedCallback;
        this.callbackDecodedAudioData = decodedCallback;
    }

    public boolean isCallbackDecodedVideoData() {
        return this.callbackDecodedVideoData;
    }

    public void setCallbackDecodedVideoData(boolean callbackDecodedVideoData) {
        this.callbackDecodedVideoData = callbackDecodedVideoData;
    }

    public boolean isCallbackDecodedAudioData() {
        return this.callbackDecodedAudioData;
    }

    public void setCallbackDecodedAudioData(boolean callbackDecodedAudioData) {
        this.callbackDecodedAudioData = callbackDecodedAudioData;
    }

    /**
     * The getter is spelled isReSetDecoderIfSizeChanged while the setter is
     * setResetDecoderIfSizeChanged; callers must use each spelling as it stands.
     */
    public boolean isReSetDecoderIfSizeChanged() {
        return this.isResetDecoderIfSizeChanged;
    }

    public void setResetDecoderIfSizeChanged(boolean resetDecoderIfSizeChanged) {
        this.isResetDecoderIfSizeChanged = resetDecoderIfSizeChanged;
    }

    public boolean isEnableDecoderLowDelayMode() {
        return this.isEnableDecoderLowDelayMode;
    }

    public void setEnableDecoderLowDelayMode(boolean enableDecoderLowDelayMode) {
        this.isEnableDecoderLowDelayMode = enableDecoderLowDelayMode;
    }

    public String getRecorderCacheDir() {
        return this.recorderCacheDir;
    }

    public void setRecorderCacheDir(String recorderCacheDir) {
        this.recorderCacheDir = recorderCacheDir;
    }

    public int getMaxRecordSeconds() {
        return this.max_record_seconds;
    }

    public void setMaxRecordSeconds(int max_record_seconds) {
        this.max_record_seconds = max_record_seconds;
    }

    @Override
    public String toString() {
        // Leaves out recorderCacheDir and max_record_seconds, so those two never show in this log
        // line.
        return "HYPlayerConfig{, codecType=" + this.codecType + ", audioMinBuffer=" + this.audioMinBuffer + ", videoMinBuffer=" + this.videoMinBuffer + ", enableVideoRender=" + this.enableVideoRender + ", decodedCallback=" + this.decodedCallback + ", callbackDecodedVideoData=" + this.callbackDecodedVideoData + ", callbackDecodedAudioData=" + this.callbackDecodedAudioData + ", isResetDecoderIfSizeChanged=" + this.isResetDecoderIfSizeChanged + ", isEnableDecoderLowDelayMode=" + this.isEnableDecoderLowDelayMode + ", useTieAudioStreamConfig" + this.useTieAudioStreamConfig + '}';
    }
}
