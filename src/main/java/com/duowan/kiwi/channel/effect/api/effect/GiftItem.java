/*
 * Mutable gift payload filled field by field by whoever builds it. EffectInfo copies its sender,
 * receiver, noble, gift id, batch, treasure and content fields, and getNumber multiplies itemGroup
 * by itemCountByGroup to get the displayed count.
 */
package com.duowan.kiwi.channel.effect.api.effect;

import com.duowan.HUYA.VirtualGiftMessageEffect;

public class GiftItem {
    public VirtualGiftMessageEffect vrEffect;
    public long senderUid;
    public String senderNick;
    public long avatarDecoId;
    public long presenterUid;
    public String presenterNick;
    public String senderAvatar;
    public int nobleLevel;
    public int nobleAttrType;
    public long supportId;
    public int itemType;
    public String itemName;
    public int itemGroup;
    public int itemCountByGroup;
    public String customMp4;
    public boolean byBatch;
    public String sourceId;
    public String content;
    public long comboId;
    public boolean isOwner;
    public boolean halfTreasure; // 半宝箱礼物连击
    public boolean totalTreasure; // 全宝箱礼物连击
}
