package com.qq.e.tg.rewardAD;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent GDT/Tangram ad SDK class of this name (no registry serves it): the ad
 * service is not rebuilt, so it loads no ad.
 */
public interface TangramRewardADListener {

    void onADCached();

    void onADClick();

    void onADClose();

    void onADComplete();

    void onADExpose();

    void onADLoad();

    void onADPlay(TangramRewardADData data);

    void onADShow();

    void onError(AdError adError);

    void onReward(RewardResult rewardResult);

    void onReward();
}
