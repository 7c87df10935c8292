/*
 * Holds one video quality preset: a key, definition and resolution levels, a display name, video
 * and encode sizes, a bitrate range, a frame rate, an auto-rate flag and tips. A nested Builder
 * collects the values, and build() hands it to the constructor, which copies them and fills a zero
 * encode width or height from the video size. Instances sort by definition and then by resolution,
 * and clone() makes a field-by-field copy. LivingParams holds one of these and forwards most of
 * its video getters and setters to it.
 */
package com.duowan.live.one.library.media.manager;

import androidx.annotation.NonNull;

/**
 * Stays mutable after construction: each setter writes straight to its field, with no range checks
 * and no recomputation of related values.
 */
public class ResolutionParam implements Cloneable, Comparable<ResolutionParam> {

    /**
     * Returned by getKey. It takes no part in ordering, and toString leaves it out.
     */
    public String mKey;

    /**
     * Primary sort key in compareTo; larger values sort later.
     */
    public int mDefinition;

    /**
     * Secondary sort key, compared only when definitions are equal.
     */
    public int mResolution;

    //显示到界面的名称
    public String mResolutionName;
    //视频流宽
    public int mVideoWidth;
    //视频流高
    public int mVideoHeight;
    //编码的宽，为0时取视频流宽
    public int mEncodeWidth;
    //编码的高，为0时取视频流高
    public int mEncodeHeight;
    //视频推流码率
    public int mVideoBitrate;
    //最大码率
    public int mMaxVideoBitrate;
    //最小码率
    public int mMinVideoBitrate;

    public int mVideoFrameRate;


    //是否自动调整码率
    public boolean mAutoRate;

    public String mTips;


    /**
     * Copies the builder values, but an encode size of 0 falls back to the video size on that
     * axis. For example, a 1280x720 video with encode width 0 and encode height 540 gives an
     * encode size of 1280x540.
     */
    public ResolutionParam(Builder builder) {
        mKey = builder.key;
        mDefinition = builder.definition;
        mResolution = builder.resolution;
        mVideoWidth = builder.videoWidth;
        mVideoHeight = builder.videoHeight;
        mEncodeWidth = builder.encodeWidth == 0 ? builder.videoWidth : builder.encodeWidth;
        mEncodeHeight = builder.encodeHeight == 0 ? builder.videoHeight : builder.encodeHeight;
        mVideoBitrate = builder.videoBitrate;
        mMaxVideoBitrate = builder.maxVideoBitrate;
        mMinVideoBitrate = builder.minVideoBitrate;
        mVideoFrameRate = builder.videoFrameRate;
        mResolutionName = builder.resolutionName;
        mAutoRate = builder.autoRate;
        mTips = builder.tips;
    }

    public int getDefinition() {
        return mDefinition;
    }

    public int getResolution() {
        return mResolution;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public int getEncodeWidth() {
        return mEncodeWidth;
    }

    public int getEncodeHeight() {
        return mEncodeHeight;
    }

    public int getVideoBitrate() {
        return mVideoBitrate;
    }

    public int getMinVideoBitrate() {
        return mMinVideoBitrate;
    }

    public int getMaxVideoBitrate() {
        return mMaxVideoBitrate;
    }

    public String getKey() {
        return mKey;
    }

    public int getVideoFrameRate() {
        return mVideoFrameRate;
    }

    public boolean isAutoRate() {
        return mAutoRate;
    }

    public void setAutoRate(boolean autoRate) {
        mAutoRate = autoRate;
    }

    public void setDefinition(int definition) {
        mDefinition = definition;
    }

    public void setResolution(int resolution) {
        mResolution = resolution;
    }

    /**
     * Does not update mEncodeWidth, even when the constructor had copied that value from the old
     * video width.
     */
    public void setVideoWidth(int videoWidth) {
        mVideoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        mVideoHeight = videoHeight;
    }

    /**
     * Unlike the constructor, stores 0 as given instead of falling back to the video width.
     */
    public void setEncodeWidth(int encodeWidth) {
        mEncodeWidth = encodeWidth;
    }

    public void setEncodeHeight(int encodeHeight) {
        mEncodeHeight = encodeHeight;
    }

    public void setVideoBitrate(int videoBitrate) {
        mVideoBitrate = videoBitrate;
    }

    public void setMaxVideoBitrate(int maxVideoBitrate) {
        mMaxVideoBitrate = maxVideoBitrate;
    }

    public void setMinVideoBitrate(int minVideoBitrate) {
        mMinVideoBitrate = minVideoBitrate;
    }

    public void setVideoFrameRate(int videoFrameRate) {
        mVideoFrameRate = videoFrameRate;
    }

    /**
     * Uses only the two video sides and ignores mEncodeWidth: landscape takes the longer side and
     * portrait the shorter. So 1280x720 and 720x1280 both give 1280 in landscape and 720 in
     * portrait.
     */
    public int encodeWidth(boolean isLandscape) {
        return isLandscape ? Math.max(mVideoWidth, mVideoHeight) : Math.min(mVideoWidth, mVideoHeight);
    }


    /**
     * Counterpart of encodeWidth: landscape takes the shorter side, so the two methods always
     * return the same two numbers arranged to match the orientation.
     */
    public int encodeHeight(boolean isLandscape) {
        return isLandscape ? Math.min(mVideoWidth, mVideoHeight) : Math.max(mVideoWidth, mVideoHeight);
    }

    public String getTips() {
        return mTips;
    }

    public void setTips(String tips) {
        this.mTips = tips;
    }


    public String getResolutionName() {
        return mResolutionName;
    }

    public void setResolutionName(String resolutionName) {
        this.mResolutionName = resolutionName;
    }

    @Override
    public String toString() {
        // Lists every field except mKey and mAutoRate.
        return "ResolutionParam{" +
                "mDefinition=" + mDefinition +
                ", mResolution=" + mResolution +
                ", mResolutionName='" + mResolutionName + '\'' +
                ", mVideoWidth=" + mVideoWidth +
                ", mVideoHeight=" + mVideoHeight +
                ", mEncodeWidth=" + mEncodeWidth +
                ", mEncodeHeight=" + mEncodeHeight +
                ", mVideoBitrate=" + mVideoBitrate +
                ", mMaxVideoBitrate=" + mMaxVideoBitrate +
                ", mMinVideoBitrate=" + mMinVideoBitrate +
                ", mVideoFrameRate=" + mVideoFrameRate +
                ", mTips='" + mTips + '\'' +
                '}';
    }

    /**
     * Field-by-field copy. All fields are primitives or immutable Strings, so the copy changes
     * independently of its source. The catch branch does not run because the class is Cloneable.
     */
    @Override
    public ResolutionParam clone() {
        ResolutionParam params = null;
        try {
            params = (ResolutionParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Definition 2 with resolution 3 against definition 2 with resolution 5 gives -2. Definition 1
     * against definition 3 gives -2 whatever the resolutions are. Matching definition and
     * resolution give 0 even when other fields differ.
     */
    @Override
    public int compareTo(@NonNull ResolutionParam o) {
        //用于排序
        if (this.mDefinition == o.mDefinition) {
            return this.mResolution - o.mResolution;
        }
        return this.mDefinition - o.mDefinition;
    }

    /**
     * Values default to zero, false or null; encodeWidth and encodeHeight may stay 0 to take the
     * video size on build.
     */
    public static class Builder {
        public String key;
        public int definition;

        public int resolution;
        public String resolutionName;

        public int videoWidth;
        public int videoHeight;
        public int encodeWidth;
        public int encodeHeight;

        public int videoBitrate;
        public int maxVideoBitrate;
        public int minVideoBitrate;

        public int videoFrameRate;

        public boolean autoRate;
        public String tips;

        public Builder withKey(String key) {
            this.key = key;
            return this;
        }

        public ResolutionParam build() {
            return new ResolutionParam(this);
        }

        public Builder withDefinition(int definition) {
            this.definition = definition;
            return this;
        }

        public Builder withResolution(int resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder withResolutionName(String resolutionName) {
            this.resolutionName = resolutionName;
            return this;
        }

        public Builder withVideoWidth(int width) {
            this.videoWidth = width;
            return this;
        }

        public Builder withVideoHeight(int height) {
            this.videoHeight = height;
            return this;
        }

        public Builder withEncodeWidth(int encodeWidth) {
            this.encodeWidth = encodeWidth;
            return this;
        }

        public Builder withEncodeHeight(int encodeHeight) {
            this.encodeHeight = encodeHeight;
            return this;
        }

        public Builder withVideoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;
            return this;
        }

        public Builder withMaxVideoBitrate(int maxVideoBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
            return this;
        }

        public Builder withMinVideoBitrate(int minVideoBitrate) {
            this.minVideoBitrate = minVideoBitrate;
            return this;
        }

        public Builder withVideoFrameRate(int videoFrameRate) {
            this.videoFrameRate = videoFrameRate;
            return this;
        }

        public Builder withAutoRate(boolean autoRate) {
            this.autoRate = autoRate;
            return this;
        }

        public Builder withTips(String tips) {
            this.tips = tips;
            return this;
        }

        /**
         * These static readers return raw builder values; getEncodeWidth2 and getEncodeHeight2 can
         * return 0 where the built object would hold the video size.
         */
        public static String getKey2(Builder builder) {
            return builder.key;
        }

        public static int getDefinition2(Builder builder) {
            return builder.definition;
        }

        public static int getVideoFrameRate2(Builder builder) {
            return builder.videoFrameRate;
        }

        public static String getResolutionName2(Builder builder) {
            return builder.resolutionName;
        }

        public static boolean isAutoRate2(Builder builder) {
            return builder.autoRate;
        }

        public static String getTips2(Builder builder) {
            return builder.tips;
        }

        public static int getResolution2(Builder builder) {
            return builder.resolution;
        }

        public static int getVideoWidth2(Builder builder) {
            return builder.videoWidth;
        }

        public static int getVideoHeight2(Builder builder) {
            return builder.videoHeight;
        }

        public static int getEncodeWidth2(Builder builder) {
            return builder.encodeWidth;
        }

        public static int getEncodeHeight2(Builder builder) {
            return builder.encodeHeight;
        }

        public static int getVideoBitrate2(Builder builder) {
            return builder.videoBitrate;
        }

        public static int getMaxVideoBitrate2(Builder builder) {
            return builder.maxVideoBitrate;
        }

        public static int getMinVideoBitrate2(Builder builder) {
            return builder.minVideoBitrate;
        }
    }
}
