/*
 * Builds a marquee item from an item list and a template string.
 */
package com.duowan.kiwi.treasuremapv2.api;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;

import app.core.ItemList;

public interface ITreasureMapUI {

    IMarqueeItem createMarquee(ItemList itemList, String template);
}
