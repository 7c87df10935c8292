/*
 * Holds the encoder-level choices for video: which kind of encoder to use, codec, bitrate and its
 * mode, profile, key-frame interval, latency and async flags, and MediaFormat extras. Unlike
 * EncodeConfig, it has no size, frame rate or GL objects. Instances come only from Builder, whose
 * fields the private constructor copies one for one. The Builder supplies the defaults: Hard for
 * encoderType, 32 for profile, -1 for keyFrameInterval, empty config strings and 0 for
 * resAdapterMode.
 */
package com.dallevex.mint.encode.api.video;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类: 视频编码配置
 */

public class VideoEncodeConfig {

    /**
     * @see EncoderType
     */
    public int encoderType;

    /**
     * Has no default and stays 0 unless bitRate() is called.
     */
    public int bitRate;

    public int keyFrameInterval;

    /**
     * Null unless codecType() is called, since the Builder gives it no default.
     */
    public EncodeConfig.CodecType codecType;

    public int profile;

    /**
     * Named bitrateMode here but bitRateMode in EncodeConfig, so code that copies between the two
     * must match the names by hand.
     */
    public int bitrateMode;

    /**
     * Spelled lowLantency here but lowLatency in EncodeConfig.
     */
    public boolean lowLantency;

    //ASync Encoder May Use
    public boolean enableAsyncMediacodec;

    /**
     * 适配自定义编码器
     */
    public boolean isUseHuyaEncode;


    /**
     * 配置MediaFormat的key
     */
    public String configKey;

    /**
     * 配置MediaFormat的额外配置
     */
    public String configExtra;

    /**
     * 分辨率适配模式
     */
    public int resAdapterMode;

    /**
     * Copies the values at build time, so later builder changes do not reach this object.
     */
    private VideoEncodeConfig(Builder builder) {
        encoderType = builder.encoderType;
        codecType = builder.codecType;
        bitrateMode = builder.bitrateMode;
        bitRate = builder.bitRate;
        isUseHuyaEncode = builder.isUseHuyaEncode;
        lowLantency = builder.lowLantency;
        enableAsyncMediacodec = builder.enableAsyncMediacodec;
        configKey = builder.configKey;
        configExtra = builder.configExtra;
        resAdapterMode = builder.resAdapterMode;
        profile = builder.profile;
        keyFrameInterval = builder.keyFrameInterval;
    }

    /**
     * Setters return this for chaining and do no range checks. encoderType accepts any int,
     * including ones outside EncoderType.
     */
    public static class Builder {

        /**
         * @see VideoEncodeConfig#encoderType
         */
        public int encoderType = EncoderType.Hard;

        /**
         * No default, so it stays null unless set.
         */
        public EncodeConfig.CodecType codecType;

        public int bitRate;
        /**
         * @see VideoEncodeConfig#profile
         */
        public int profile = 32;
        /**
         * @see VideoEncodeConfig#keyFrameInterval
         */
        public int keyFrameInterval = -1;

        public int bitrateMode;

        public boolean lowLantency;

        public boolean enableAsyncMediacodec;

        public boolean isUseHuyaEncode;

        public String configKey = "";

        public String configExtra = "";

        public int resAdapterMode = 0;

        public Builder encoderType(int val) {
            encoderType = val;
            return this;
        }

        public Builder profile(int val) {
            profile = val;
            return this;
        }

        public Builder bitrateMode(int val) {
            bitrateMode = val;
            return this;
        }

        public Builder codecType(EncodeConfig.CodecType val) {
            codecType = val;
            return this;
        }

        public Builder bitRate(int val) {
            bitRate = val;
            return this;
        }

        public Builder lowLantency(boolean val) {
            lowLantency = val;
            return this;
        }

        public Builder enableAsyncMediacodec(boolean val) {
            enableAsyncMediacodec = val;
            return this;
        }

        public Builder isUseHuyaEncode(boolean val) {
            isUseHuyaEncode = val;
            return this;
        }

        /**
         * @param configKey {@link VideoEncodeConfig#configKey}
         * @return Builder
         */
        public Builder configKey(String configKey) {
            this.configKey = configKey;
            return this;
        }

        /**
         * @param configExtra {@link VideoEncodeConfig#configExtra}
         * @return Builder
         */
        public Builder configExtra(String configExtra) {
            this.configExtra = configExtra;
            return this;
        }

        /**
         * @param resAdapterMode {@link VideoEncodeConfig#resAdapterMode}
         * @return Builder
         */
        public Builder resAdapterMode(int resAdapterMode) {
            this.resAdapterMode = resAdapterMode;
            return this;
        }

        public Builder keyFrameInterval(int keyFrameInterval) {
            this.keyFrameInterval = keyFrameInterval;
            return this;
        }

        /**
         * Each call returns a new, independent config built from the builder's current values.
         */
        public VideoEncodeConfig build() {
            return new VideoEncodeConfig(this);
        }
    }

    /**
     * IntDef lets Android lint check that annotated ints take one of these four values, 0 to 3.
     * With SOURCE retention nothing is kept at runtime. The encoderType field and setter are not
     * annotated with it, so no check applies to them.
     */
    @IntDef({EncoderType.Hard, EncoderType.AsyncHard, EncoderType.AsyncHard2, EncoderType.soft})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EncoderType {
        /**
         * 同步硬编码
         */
        int Hard = 0;

        /**
         * 异步硬编码 and callback
         */
        int AsyncHard = 1;

        /**
         * 异步硬编码 and poll
         */
        int AsyncHard2 = 2;

        /**
         * 软编码
         */
        int soft = 3;
    }

}
