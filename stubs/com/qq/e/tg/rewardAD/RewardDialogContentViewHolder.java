package com.qq.e.tg.rewardAD;

import android.view.View;

import java.util.Map;

/**
 * Stand-in for the Tencent GDT/Tangram ad SDK class of this name (no registry serves it): the ad
 * service is not rebuilt, so it loads no ad.
 */
public class RewardDialogContentViewHolder {

    public interface ViewCreator {
        View create(Map map);
    }

    public RewardDialogContentViewHolder(ViewCreator creator) {
    }
}
