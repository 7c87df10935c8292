package com.dallevex.live.hyext.data;

import com.duowan.auk.NoProguard;

/**
 * 动态拉取礼物弹幕数据
 * gift_id            礼物id
 * item_name          礼物名称
 * send_item_count    连击次数
 * send_item_combo_hits 礼物连击数
 * sender_avatar_url      送礼人头像
 * sender_nick              送礼人昵称
 */

public class ExtGiftInfoData implements NoProguard {

    public int giftID;

    public String itemName;
    /**
     * Kept separate from sendItemComboHits; the two counts are filled independently.
     */
    public int sendItemCount;

    public int sendItemComboHits;
    public String senderAvatarUrl;
    public String sendNick;

}
