/*
 * Holds the settings a video encode session starts with: an EglCore2, DrawData and two
 * ProgramDrawer references passed through untouched, the output size and frame rate, bitrate and
 * MediaCodec bitrate mode, profile, codec type, latency and async flags, and MediaFormat extras.
 * Instances come only from Builder.build(), which hands the builder to the private constructor.
 * Every field stays public and writable after that. CodecType maps the chosen codec to its
 * MediaFormat MIME string.
 */
package com.dallevex.mint.encode.api.video;

import android.media.MediaFormat;

import app.core.DrawData;
import app.core.EglCore2;
import app.core.ProgramDrawer;

/**
 * 类: EncodeConfig
 * <p>
 * Usage:编码数据
 */

public class EncodeConfig {

    /**
     * Copies each of the builder's fields. Object references such as eglCore and drawData end up
     * shared with the builder, not duplicated. The field initializers further down run before this
     * body and are overwritten here, so the Builder's defaults (empty strings, 0, -1) are the ones
     * that take effect.
     */
    private EncodeConfig(Builder builder) {
        this.eglCore = builder.eglCore;
        this.width = builder.width;
        this.height = builder.height;
        this.bitRate = builder.bitRate;
        this.frameRate = builder.frameRate;
        this.bitRateMode = builder.bitRateMode;
        this.profile = builder.profile;
        this.codecType = builder.codecType;
        this.enableAsyncMediacodec = builder.enableAsyncMediacodec;
        this.drawData = builder.drawData;
        this.drawExt = builder.drawExt;
        this.draw2d = builder.draw2d;
        this.isUseHuyaEncode = builder.isUseHuyaEncode;
        this.lowLatency = builder.lowLatency;

        // The Builder starts these as empty strings, but a null passed to configKey() or
        // configExtra() is copied through unchanged.
        this.configKey = builder.configKey;
        this.configExtra = builder.configExtra;
        this.resAdapterMode = builder.resAdapterMode;
        this.keyFrameInterval = builder.keyFrameInterval;
    }

    public EglCore2 eglCore;

    /**
     * surface width
     */
    public int width;

    /**
     * surface height
     */
    public int height;

    /**
     * encode bit bitRate
     */
    public int bitRate;
    /**
     * encode frames per second
     */
    public int frameRate;
    /**
     * encode lowLatency
     */
    public boolean lowLatency;


    /**
     * Video bitRate Mode
     * {@link android.media.MediaCodecInfo.EncoderCapabilities}
     * {@link android.media.MediaCodecInfo.EncoderCapabilities#BITRATE_MODE_VBR}<br/>
     * {@link android.media.MediaCodecInfo.EncoderCapabilities#BITRATE_MODE_CBR}<br/>
     * {@link android.media.MediaCodecInfo.EncoderCapabilities#BITRATE_MODE_CQ}<br/>
     */
    public int bitRateMode;

    /**
     * CodecProfile
     * <p>
     * {@link android.media.MediaCodecInfo.CodecProfileLevel}
     * <p>
     * {@link android.media.MediaCodecInfo.CodecProfileLevel#AVCProfileBaseline}<br/>
     * {@link android.media.MediaCodecInfo.CodecProfileLevel#AVCProfileMain}<br/>
     * {@link android.media.MediaCodecInfo.CodecProfileLevel#AVCProfileExtended}<br/>
     * {@link android.media.MediaCodecInfo.CodecProfileLevel#AVCProfileHigh}<br/>
     * {@link android.media.MediaCodecInfo.CodecProfileLevel#AVCProfileHigh10}<br/>
     * {@link android.media.MediaCodecInfo.CodecProfileLevel#AVCProfileHigh422}<br/>
     * {@link android.media.MediaCodecInfo.CodecProfileLevel#AVCProfileHigh444}<br/>
     */
    public int profile;

    /**
     * Stays null when Builder.codecType() is never called, so calling codecType.mineType() then
     * throws NullPointerException.
     */
    public CodecType codecType;

    public boolean enableAsyncMediacodec;
    public DrawData drawData;
    public ProgramDrawer drawExt;
    public ProgramDrawer draw2d;

    /**
     * 自定义编码标志
     */
    public boolean isUseHuyaEncode;


    /**
     * 设置MediaFormat的配置文件key
     *
     * @see VideoEncodeConfig#configKey
     */
    public String configKey = "";

    /**
     * 设置MediaFormat的额外配置信息
     *
     * @see VideoEncodeConfig#configExtra
     */
    public String configExtra = "";

    /**
     * 分辨率适配模式
     *
     * @see VideoEncodeConfig#resAdapterMode
     */
    public int resAdapterMode = 0;

    /**
     * @see VideoEncodeConfig#keyFrameInterval
     */
    public int keyFrameInterval = -1;


    /**
     * Prints width through lowLatency but leaves out the GL core, drawData, both drawers,
     * configKey, configExtra, resAdapterMode and keyFrameInterval, so two configs that log the
     * same text can still differ.
     */
    @Override
    public String toString() {
        return "EncodeConfig{" +
                ", width=" + width +
                ", height=" + height +
                ", bitRate=" + bitRate +
                ", frameRate=" + frameRate +
                ", bitRateMode=" + bitRateMode +
                ", profile=" + profile +
                ", codecType=" + codecType +
                ", enableAsyncMediacodec=" + enableAsyncMediacodec +
                ", isUseHuyaEncode=" + isUseHuyaEncode +
                ", lowLatency=" + lowLatency+
                '}';
    }

    public enum CodecType {
        H264,
        H265;

        /**
         * Translates the constant to MediaFormat's MIME constant: H264 gives MIMETYPE_VIDEO_AVC
         * and H265 gives MIMETYPE_VIDEO_HEVC.
         */
        public String mineType() {
            if (this == H264) {
                return MediaFormat.MIMETYPE_VIDEO_AVC;
            } else if (this == H265) {
                return MediaFormat.MIMETYPE_VIDEO_HEVC;
            }
            // Reached only if a constant is added to the enum without a branch of its own above.
            return "";
        }
    }

    /**
     * Fluent builder in which each setter stores its argument and returns this so calls chain.
     * Nothing is validated, so anything left unset stays 0, false or null. Its fields are public
     * as well, so they can also be assigned directly before build().
     */
    public static class Builder {
        public EglCore2 eglCore;

        public int width;

        public int height;

        public int bitRate;

        public int frameRate;

        public int bitRateMode;

        public boolean lowLatency;

        public int profile;

        public CodecType codecType;

        public boolean enableAsyncMediacodec;

        public DrawData drawData;

        public ProgramDrawer drawExt;

        public ProgramDrawer draw2d;

        public boolean isUseHuyaEncode;

        /**
         * Defaults for the MediaFormat extras: empty key and extra strings, resAdapterMode 0 and
         * keyFrameInterval -1 unless their setters are called.
         */
        public String configKey = "";

        public String configExtra = "";

        public int resAdapterMode = 0;

        /**
         * @see VideoEncodeConfig#keyFrameInterval
         */
        public int keyFrameInterval = -1;

        public Builder eglCore(EglCore2 val) {
            eglCore = val;
            return this;
        }

        public Builder width(int val) {
            width = val;
            return this;
        }

        public Builder height(int val) {
            height = val;
            return this;
        }

        public Builder bitRate(int val) {
            bitRate = val;
            return this;
        }

        public Builder frameRate(int val) {
            frameRate = val;
            return this;
        }

        public Builder lowLatency(boolean val) {
            lowLatency = val;
            return this;
        }

        public Builder bitRateMode(int val) {
            bitRateMode = val;
            return this;
        }

        public Builder profile(int val) {
            profile = val;
            return this;
        }

        public Builder codecType(CodecType val) {
            codecType = val;
            return this;
        }

        public Builder enableAsyncMediacodec(boolean val) {
            enableAsyncMediacodec = val;
            return this;
        }

        public Builder drawData(DrawData val) {
            drawData = val;
            return this;
        }

        public Builder drawExt(ProgramDrawer val) {
            drawExt = val;
            return this;
        }

        public Builder draw2d(ProgramDrawer val) {
            draw2d = val;
            return this;
        }

        public Builder isUseHuyaEncode(boolean val) {
            isUseHuyaEncode = val;
            return this;
        }

        /**
         * Stores the argument as given, including null, which replaces the empty-string default.
         */
        public Builder configKey(String configKey) {
            this.configKey = configKey;
            return this;
        }

        public Builder configExtra(String configExtra) {
            this.configExtra = configExtra;
            return this;
        }

        public Builder resAdapterMode(int resAdapterMode) {
            this.resAdapterMode = resAdapterMode;
            return this;
        }

        public Builder keyFrameInterval(int keyFrameInterval) {
            this.keyFrameInterval = keyFrameInterval;
            return this;
        }

        /**
         * Each call makes a new EncodeConfig from the builder's current values, so one builder can
         * produce several configs. Setter calls made afterwards do not change configs already
         * built.
         */
        public EncodeConfig build() {
            return new EncodeConfig(this);
        }
    }
}
