package com.qq.e.tg.cfg;

/**
 * Stand-in for the Tencent GDT/Tangram ad SDK class of this name (no registry serves it): the ad
 * service is not rebuilt, so it loads no ad.
 */
public class VideoOption {

    public static class Builder {

        public Builder setEnableUserControl(boolean enable) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
