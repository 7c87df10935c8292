/*
 * Contract for a banner display: items are inserted, pending ones can be removed or counted
 * against a limit through an IElementMatcher, and the container comes either directly from
 * bindView or through an IViewFinder.
 */
package com.duowan.kiwi.channel.effect.api;

import android.view.ViewGroup;

import com.duowan.kiwi.channel.effect.api.banner.IBannerItem;
import com.duowan.kiwi.common.schedule.IElementMatcher;

import org.jetbrains.annotations.NotNull;

public interface IBannerUI {
    void bindViewFinder(IViewFinder<ViewGroup> finder);

    void stop();

    void cancel();

    void insert(IBannerItem effectInfo);

    void removePending(@NotNull IElementMatcher<IBannerItem> matcher);

    boolean isExceeded(@NotNull IElementMatcher<IBannerItem> matcher, int limit);

    void bindView(ViewGroup container);
}
