package com.qq.e.tg.splash;

import android.content.Context;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent GDT/Tangram ad SDK class of this name (no registry serves it): the ad
 * service is not rebuilt, so it loads no ad.
 */
public class TGSplashPreloader {

    public TGSplashPreloader(Context context, String appId, String posId, LoadAdParams params) {
    }

    /**
     * Answers "no ad" through the listener.
     */
    public void execute(SplashADPreloadListener listener) {
        listener.onError(new AdError(5004, "no ad"));
    }
}
