package app.core;

/**
 * Settings the image loader takes at init (FrescoImageLoader.init): network layer, max bitmap size,
 * intercept thresholds, native-load fallback, webp url switch, log level. Built once at startup
 * from dynamic config; the defaults are the values used when a key is unset.
 */
public class ImageLoaderConfig {
    private boolean useOkHttp = false;
    private float maxBitmapSizeScale = 1.0f;
    private long interceptEncodeSize = -1;
    private float interceptMemoryScreenFactor = 0f;
    private long interceptMemorySize = -1;
    private boolean trySystemLoadDelegate = true;
    private boolean enableAutoSwitchImgUrl = true;
    private int logLevel = 5;
    private boolean detachWhenInvisible = true;

    public boolean isUseOkHttp() {
        return useOkHttp;
    }

    /** Multiplies the 2048 px base max bitmap size. */
    public float getMaxBitmapSizeScale() {
        return maxBitmapSizeScale;
    }

    public long getInterceptEncodeSize() {
        return interceptEncodeSize;
    }

    public float getInterceptMemoryScreenFactor() {
        return interceptMemoryScreenFactor;
    }

    public long getInterceptMemorySize() {
        return interceptMemorySize;
    }

    public boolean isTrySystemLoadDelegate() {
        return trySystemLoadDelegate;
    }

    public boolean isEnableAutoSwitchImgUrl() {
        return enableAutoSwitchImgUrl;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public boolean isDetachWhenInvisible() {
        return detachWhenInvisible;
    }

    @Override
    public String toString() {
        return "ImageLoaderConfig{useOkHttp=" + useOkHttp + ", maxBitmapSizeScale=" + maxBitmapSizeScale
                + ", interceptEncodeSize=" + interceptEncodeSize + ", interceptMemoryScreenFactor=" + interceptMemoryScreenFactor
                + ", interceptMemorySize=" + interceptMemorySize + ", trySystemLoadDelegate=" + trySystemLoadDelegate
                + ", enableAutoSwitchImgUrl=" + enableAutoSwitchImgUrl + ", logLevel=" + logLevel
                + ", detachWhenInvisible=" + detachWhenInvisible + "}";
    }

    public static class Builder {
        private final ImageLoaderConfig config = new ImageLoaderConfig();

        public Builder setOkHttpEnabled(boolean enabled) {
            config.useOkHttp = enabled;
            return this;
        }

        public Builder setMaxBitmapSizeCoefficient(float coefficient) {
            config.maxBitmapSizeScale = coefficient;
            return this;
        }

        public Builder setInterceptEncodeSize(long size) {
            config.interceptEncodeSize = size;
            return this;
        }

        public Builder setInterceptMemoryScreenFactor(float factor) {
            config.interceptMemoryScreenFactor = factor;
            return this;
        }

        public Builder setInterceptMemorySize(long size) {
            config.interceptMemorySize = size;
            return this;
        }

        public Builder setTrySystemLoadDelegate(boolean trySystemLoadDelegate) {
            config.trySystemLoadDelegate = trySystemLoadDelegate;
            return this;
        }

        public Builder setEnableSwitchUrl(boolean enable) {
            config.enableAutoSwitchImgUrl = enable;
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            config.logLevel = logLevel;
            return this;
        }

        public Builder setDetachWhenInvisible(boolean detach) {
            config.detachWhenInvisible = detach;
            return this;
        }

        public ImageLoaderConfig build() {
            return config;
        }
    }
}
