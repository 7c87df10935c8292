/*
 * Base scheduler for banners that orders queued banner items with BannerComparator and installs
 * the executor returned by createBannerExecutor.
 */
package com.duowan.kiwi.channel.effect.impl.banner;

import android.view.ViewGroup;

import com.duowan.kiwi.channel.effect.api.banner.IBannerItem;
import com.duowan.kiwi.channel.effect.impl.banner.utils.BannerComparator;
import com.duowan.kiwi.common.schedule.IActionExecutor;
import com.duowan.kiwi.common.schedule.scheduler.FlexibleScheduler;

public abstract class BaseBannerScheduler extends FlexibleScheduler<ViewGroup, IBannerItem> {

    public BaseBannerScheduler(ViewGroup target, int priority) {
        super(target, priority, new BannerComparator());
        // createBannerExecutor runs inside this constructor, before any subclass field
        // initializers, so it must not depend on subclass state.
        setExecutor(createBannerExecutor());
    }

    public abstract IActionExecutor<ViewGroup, IBannerItem> createBannerExecutor();
}
