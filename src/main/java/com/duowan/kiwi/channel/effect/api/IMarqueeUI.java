/*
 * Contract for a marquee display that takes IMarqueeItem entries into a container bound by
 * bindView.
 */
package com.duowan.kiwi.channel.effect.api;

import android.view.ViewGroup;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;

public interface IMarqueeUI {

    void insert(IMarqueeItem iMarqueeItem);

    void bindView(ViewGroup container);

    void stop();
    void cancel();
}
