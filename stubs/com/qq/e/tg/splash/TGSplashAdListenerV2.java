package com.qq.e.tg.splash;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent GDT/Tangram ad SDK class of this name (no registry serves it): the ad
 * service is not rebuilt, so it loads no ad.
 */
public interface TGSplashAdListenerV2 {

    void onNoAD(AdError adError);
}
