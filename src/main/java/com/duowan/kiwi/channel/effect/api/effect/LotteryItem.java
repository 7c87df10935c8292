/*
 * Gift payload plus the lottery details from which EffectInfo.getNumber reads the GIFT_LOTTERY
 * count.
 */
package com.duowan.kiwi.channel.effect.api.effect;

import app.core.LotterySubInfo;

public class LotteryItem extends GiftItem {
    public LotterySubInfo lotterySubInfo;
    public int lotteryItemType = -1;
}
