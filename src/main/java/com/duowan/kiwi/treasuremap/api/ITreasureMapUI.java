package com.duowan.kiwi.treasuremap.api;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;

import core.TreasureInfo;

public interface ITreasureMapUI {
    /**
     * Builds one marquee entry from a single TreasureInfo.
     */
    IMarqueeItem createMarquee(TreasureInfo treasureInfo);
}
