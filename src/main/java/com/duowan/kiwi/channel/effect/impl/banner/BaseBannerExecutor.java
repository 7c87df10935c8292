/*
 * Runs one banner item on a container ViewGroup: execute hands the item to the subclass's
 * showBanner and returns the item's own duration as its result, while revert runs the base revert
 * and then removes every child view from the container.
 */
package com.duowan.kiwi.channel.effect.impl.banner;

import android.animation.Animator;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.kiwi.channel.effect.api.banner.IBannerItem;
import com.duowan.kiwi.common.schedule.executor.SimpleExecutor;

public abstract class BaseBannerExecutor extends SimpleExecutor<ViewGroup, IBannerItem> {
    public static final int SUB_VIEW_TAG = 20170825;

    public Animator mCurrentAnimation;

    @Override
    public long execute(ViewGroup viewGroup, @NonNull IBannerItem item) {
        showBanner(viewGroup, item);
        return item.getDuration();
    }

    @Override
    public void revert(ViewGroup viewGroup) {
        super.revert(viewGroup);
        viewGroup.removeAllViews();
    }

    public abstract void showBanner(ViewGroup parent, @NonNull IBannerItem item);
}
