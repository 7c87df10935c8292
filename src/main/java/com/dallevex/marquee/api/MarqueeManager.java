package com.dallevex.marquee.api;

import com.dallevex.live.service.IManager;
import com.dallevex.marquee.MarqueeContainer;

import java.lang.ref.WeakReference;

/**
 * Marquee manager of the live page, holding its container weakly so it never keeps the view alive.
 */
public class MarqueeManager extends IManager implements IMarquee {

    public WeakReference<MarqueeContainer> mMarqueeContainer;

    public MarqueeManager(MarqueeContainer marqueeContainer) {
        mMarqueeContainer = new WeakReference<>(marqueeContainer);
    }
}
