package com.duowan.kiwi.channel.effect.api.banner;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Banner queue entry. Ordering comes from compareTo, and getDuration gives how long it stays on
 * screen.
 */
public interface IBannerItem extends Comparable<IBannerItem> {
    void displayBanner(Context context, ViewGroup container, int bannerStyleWidth);

    long getDuration();
    long getPriority();
}
