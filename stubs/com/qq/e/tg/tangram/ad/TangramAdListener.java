package com.qq.e.tg.tangram.ad;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.util.AdError;
import com.qq.e.tg.tangram.module.TangramAd;

import java.util.List;

/**
 * Stand-in for the Tencent GDT/Tangram ad SDK class of this name (no registry serves it): the ad
 * service is not rebuilt, so it loads no ad.
 */
public interface TangramAdListener {

    void onADEvent(ADEvent adEvent);

    void onADLoaded(List<TangramAd> tangramAds);

    void onADStatusChanged(TangramAd tangramAd);

    void onNoAd(AdError adError);
}
