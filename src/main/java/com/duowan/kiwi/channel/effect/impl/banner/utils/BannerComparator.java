/*
 * Comparator that reverses IBannerItem's own compareTo, so an item that compares greater sorts
 * first.
 */
package com.duowan.kiwi.channel.effect.impl.banner.utils;

import com.duowan.kiwi.channel.effect.api.banner.IBannerItem;

import java.util.Comparator;

public class BannerComparator implements Comparator<IBannerItem> {
    @Override
    public int compare(IBannerItem o1, IBannerItem o2) {
        return o2.compareTo(o1);
    }
}
