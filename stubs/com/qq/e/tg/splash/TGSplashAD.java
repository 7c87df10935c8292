package com.qq.e.tg.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent GDT/Tangram ad SDK class of this name (no registry serves it): the ad
 * service is not rebuilt, so it loads no ad.
 */
public class TGSplashAD {

    private final TGSplashAdListenerV2 listener;

    public TGSplashAD(Context context, String appId, String posId, TGSplashAdListenerV2 listener, int timeout) {
        this.listener = listener;
    }

    public void setSkipView(View skipView) {
    }

    public void setAdLogoView(View adLogoView) {
    }

    public void setLoadAdParams(LoadAdParams params) {
    }

    /**
     * Answers "no ad" through the listener; nothing is shown in the container.
     */
    public void fetchAndShowIn(ViewGroup container) {
        if (listener != null) {
            listener.onNoAD(new AdError(5004, "no ad"));
        }
    }
}
