/*
 * Supplies the lottery fragment, registers its interactions, and turns announcement or notice data
 * into marquee items for display.
 */
package com.duowan.kiwi.lottery.api;

import androidx.fragment.app.Fragment;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;

import app.core.AnnounceInfo;
import app.core.ItemList;

public interface ILotteryUI {

    Fragment getLotteryFragment();

    void registerInteraction();

    IMarqueeItem createAnnounceItem(AnnounceInfo info);

    IMarqueeItem createNoticeItem(ItemList info);

}
