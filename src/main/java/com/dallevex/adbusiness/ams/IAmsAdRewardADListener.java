package com.dallevex.adbusiness.ams;

import com.qq.e.tg.rewardAD.RewardResult;
import com.qq.e.tg.rewardAD.TangramRewardADData;

/**
 * Reward video ad events that AmsAdManager.loadAmsRewardAd passes on from the ams SDK.
 */
public interface IAmsAdRewardADListener {

    void onADCached();

    void onADClick();

    void onADClose();

    void onADComplete();

    void onADExpose();

    void onADLoad();

    /**
     * The ad expired (or has too little valid time left) before it could be shown.
     */
    void onADExpired();

    void onADPlay(TangramRewardADData data);

    void onADShow();

    void onError(int code, String message);

    void onReward(RewardResult rewardResult);
}
