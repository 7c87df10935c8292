package com.qq.e.tg.tangram.ad;

import com.qq.e.comm.constants.LoadAdParams;

/**
 * Stand-in for the Tencent GDT/Tangram ad SDK class of this name (no registry serves it): the ad
 * service is not rebuilt, so it loads no ad.
 */
public class TAdRequest {

    public static class Builder {

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setPosId(String posId) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setLoadAdParams(LoadAdParams params) {
            return this;
        }

        public TAdRequest build() {
            return new TAdRequest();
        }
    }
}
