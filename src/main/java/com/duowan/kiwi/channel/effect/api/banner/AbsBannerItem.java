package com.duowan.kiwi.channel.effect.api.banner;

/**
 * Base of the banner queue's entries: items are ordered by their priority; subclasses give how a
 * banner is shown and how long it stays.
 */
public abstract class AbsBannerItem implements IBannerItem {

    @Override
    public long getPriority() {
        return 0;
    }

    @Override
    public int compareTo(IBannerItem o) {
        return Long.compare(getPriority(), o.getPriority());
    }
}
