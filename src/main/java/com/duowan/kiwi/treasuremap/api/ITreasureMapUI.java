package com.duowan.kiwi.treasuremap.api;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;

import app.core.TreasureMapData;

public interface ITreasureMapUI {
    /**
     * Builds one marquee entry from a single treasure map prize.
     */
    IMarqueeItem createMarquee(TreasureMapData treasureInfo);
}
