/*
 * Holds one gift banner entry: sender, receiver, gift, group count and repeat data. Two entries
 * match when sender nick, gift id, group count and sender uid agree, whatever their receiver or
 * repeat count. toString gives the uid, gift id, receiver and repeat count.
 */
package com.duowan.live.webp.time;

import android.text.TextUtils;

public class GiftAnimationItem extends BannerAnimationInter {
    public long lComboSeqId;
    /**
     * String fields start as "" rather than null; TextUtils.equals treats "" and null as
     * different.
     */
    public String mReceiverNick = "";
    public long mReceiverUid = 0L;
    public int mGiftLevel = 0;
    public int mGiftId = 0;
    public int mGiftCountByGroup = 0;
    public int mGiftCount = 0;
    public String mSenderNick = "";
    public String mSenderAvatar = "";
    public int mRepeatTimes = 0;
    public long mSenderUid = 0;
    public int mNobleLevel = 0;
    public boolean mShowEnd = false;
    public int mMaxRepeatTimes = 0;
    public int iStreamId = 0;

    /**
     * This overloads the abstract method and does not override Object.equals(Object), so
     * hash-based collections still compare entries by identity.
     */
    @Override // com.duowan.live.webp.time.BannerAnimationInter
    public boolean equals(BannerAnimationInter bannerAnimationInter) {
        if (bannerAnimationInter == null || !(bannerAnimationInter instanceof GiftAnimationItem)) {
            return false;
        }
        GiftAnimationItem giftAnimationItem = (GiftAnimationItem) bannerAnimationInter;
        return TextUtils.equals(this.mSenderNick, giftAnimationItem.mSenderNick) && this.mGiftId == giftAnimationItem.mGiftId && this.mGiftCountByGroup == giftAnimationItem.mGiftCountByGroup && this.mSenderUid == giftAnimationItem.mSenderUid;
    }

    public String toString() {
        return new StringBuffer().append("uid:").append(this.mSenderUid).append(", giftid:").append(this.mGiftId).append(", receiver:").append(this.mReceiverUid).append(", repeatTimes:").append(this.mRepeatTimes).toString();
    }
}
