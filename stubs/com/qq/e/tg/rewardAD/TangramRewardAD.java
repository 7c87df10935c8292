package com.qq.e.tg.rewardAD;

import android.content.Context;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent GDT/Tangram ad SDK class of this name (no registry serves it): the ad
 * service is not rebuilt, so it loads no ad.
 */
public class TangramRewardAD {

    private final TangramRewardADListener listener;

    public TangramRewardAD(Context context, String appId, String posId, TangramRewardADListener listener) {
        this.listener = listener;
    }

    public void setLoadAdParams(LoadAdParams params) {
    }

    /**
     * Answers "no ad" through the listener.
     */
    public void loadAD() {
        listener.onError(new AdError(5004, "no ad"));
    }

    public boolean hasShown() {
        return false;
    }

    public long getExpireTimestamp() {
        return 0;
    }

    public void setRewardDialogContentViewHolder(RewardDialogContentViewHolder holder) {
    }

    public void showAD() {
    }
}
