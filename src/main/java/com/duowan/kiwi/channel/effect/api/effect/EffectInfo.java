/*
 * Turns one effect payload into common display fields. The constructor casts mItem according to
 * mType and copies sender, receiver, noble and gift fields from it; any field a type does not copy
 * keeps its default. getNumber derives a display count from the same payload for each type.
 * setAsTotalTreasure moves a half-treasure combo to a total-treasure combo. The Type passed in
 * must match the payload class, or the cast throws ClassCastException.
 */
package com.duowan.kiwi.channel.effect.api.effect;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;

import app.core.DiyPetMountsInfo;
import app.core.ItemInfo2;
import app.core.NoblePromotionInfo;

public class EffectInfo {
    /**
     * Fixes the class mItem must have: GiftItem for GIFT_NORMAL and GIFT_VIRTUAL_ROOM, a
     * LotteryItem for GIFT_LOTTERY, ItemInfo2 for GIFT_HAND_DRAWN, NoblePromoteItem,
     * RevenueActivityItem and DiyPetMountsInfo for the others. VIRTUAL_ROOM_OPEN reads nothing
     * from the payload.
     */
    public enum Type {
        NOBLE_PROMOTE,/*贵族升级动画*/
        GIFT_NORMAL,/*普通礼物动画*/
        GIFT_VIRTUAL_ROOM,
        VIRTUAL_ROOM_OPEN,/*开启虚拟房间动画*/
        GIFT_LOTTERY,/*抽奖礼物动画*/
        REVENUE_ACTIVITY,/*经济活动中间弹窗*/
        GIFT_HAND_DRAWN,/*手绘礼物动画*/
        DIY_PET_MOUNTS
    }

    public final Type mType;
    /**
     * {@link NoblePromoteItem}
     * {@link GiftItem}
     * {@link ItemInfo2}
     * {@link RevenueActivityItem}
     * {@link DiyPetMountsInfo}
     */
    public final Object mItem;
    public long mUid;
    public String mNickName;
    public String mAvatarUrl;
    public int mNobleLevel;
    public int mNobleLevelAttr;
    public int mGiftId;
    /**
     * -1 stays the receiver for NOBLE_PROMOTE, DIY_PET_MOUNTS and VIRTUAL_ROOM_OPEN, which never
     * set it.
     */
    public long mReceiverUid = -1;
    public boolean mByBatch = false;
    public boolean mHalfTreasure = false;
    public boolean mTotalTreasure = false;

    public long mAvatarDecoId;
    public String mContent;

    public EffectInfo(@NonNull Type type, @NonNull Object item) {
        mType = type;
        mItem = item;

        switch (mType) {
            case GIFT_VIRTUAL_ROOM:
            case GIFT_NORMAL:
            case GIFT_LOTTERY: {
                GiftItem giftItem = (GiftItem) mItem;
                mUid = giftItem.senderUid;
                mAvatarDecoId = giftItem.avatarDecoId;
                mNickName = giftItem.senderNick;
                mAvatarUrl = giftItem.senderAvatar;
                mNobleLevel = giftItem.nobleLevel;
                mNobleLevelAttr = giftItem.nobleAttrType;
                mReceiverUid = giftItem.presenterUid;
                mGiftId = giftItem.itemType;
                mByBatch = giftItem.byBatch;
                mHalfTreasure = giftItem.halfTreasure;
                mTotalTreasure = giftItem.totalTreasure;
                mContent = giftItem.content;
                break;
            }

            // The hand-drawn case reuses fields with other meanings. mUid holds the item id,
            // mNickName the name, mAvatarUrl the icon and mReceiverUid the price. mNobleLevel
            // holds the item type and mNobleLevelAttr the count.
            case GIFT_HAND_DRAWN: {
                ItemInfo2 giftItem = (ItemInfo2) mItem;
                mUid = giftItem.itemId;
                mNickName = giftItem.itemName;
                mAvatarUrl = giftItem.itemIcon;
                mReceiverUid = giftItem.price;
                mNobleLevel = giftItem.itemType;
                mNobleLevelAttr = giftItem.count;
                break;
            }

            case NOBLE_PROMOTE: {
                NoblePromotionInfo info = ((NoblePromoteItem) mItem).mNoblePromotion;
                // With no promotion record, the constructor calls crashIfDebug and leaves uid,
                // name and levels at their defaults.
                if (info == null) {
                    ArkUtils.crashIfDebug("EffectInfo.create");
                    break;
                }
                mUid = info.uid;
                mNickName = info.nickName;
                // For this type mAvatarUrl holds the promotion text, not an image address.
                mAvatarUrl = info.promotionText;
                mNobleLevel = info.nobleLevel;
                mNobleLevelAttr = info.nobleAttrType;
                break;
            }
            // DIY mounts also fill the mount-specific fields declared at the end of the class.
            // mNickName stays null, because the nickname goes to sUserNickName.
            case DIY_PET_MOUNTS:
                DiyPetMountsInfo info = (DiyPetMountsInfo) mItem;
                 mUid = info.uid;
                 sMountsName = info.mountsName;
                 sUserNickName = info.nickName;
                 sModuleName = info.moduleName;
                 iCount = info.count;
                 lScore = info.score;
                 sLevel = info.levelName;
                 sUrl = info.url;
                 mAvatarUrl = info.avatarUrl;
                mNobleLevel = info.nobleLevel;
                mNobleLevelAttr = info.nobleLevelAttr;
                break;
            // Opening a virtual room copies nothing, so every field keeps its default.
            case VIRTUAL_ROOM_OPEN:
                break;
            case REVENUE_ACTIVITY: {
                RevenueActivityItem revenueItem = (RevenueActivityItem) mItem;
                mUid = revenueItem.senderUid;
                mAvatarUrl = revenueItem.avatarUrl;
                mReceiverUid = revenueItem.presenterUid;
                break;
            }
            // Every current Type constant has its own case, so this runs only for a constant added
            // later without one.
            default:
                ArkUtils.crashIfDebug("EffectInfo.create");
                break;
        }
    }

    /**
     * For GiftItem types the count is itemGroup times itemCountByGroup, in int arithmetic; for
     * example, 3 groups of 10 gives 30. NOBLE_PROMOTE gives the duration, or 0 for a missing
     * record or status 1. GIFT_LOTTERY gives lotteryItemCount, REVENUE_ACTIVITY gives comboScore
     * and DIY_PET_MOUNTS gives 0.
     */
    public int getNumber() {
        switch (mType) {
            case GIFT_VIRTUAL_ROOM:
            case GIFT_NORMAL: {
                GiftItem item = (GiftItem) mItem;
                return item.itemGroup * item.itemCountByGroup;
            }

            case NOBLE_PROMOTE: {
                // Like the constructor, a promotion without info is tolerated; it shows no count.
                NoblePromotionInfo _item = ((NoblePromoteItem) mItem).mNoblePromotion;
                if (_item == null) {
                    return 0;
                }
                //归零屏蔽有效期显示
                if (_item.status == 1){
                    return 0;
                }
                return _item.duration;
            }

            case GIFT_LOTTERY: {
                // This casts to LotteryItem, while the constructor only needs GiftItem. A lottery
                // payload must therefore be a LotteryItem with lotterySubInfo set, or this call
                // throws.
                return ((LotteryItem) mItem).lotterySubInfo.lotteryItemCount;
            }

            case REVENUE_ACTIVITY: {
                return ((RevenueActivityItem) mItem).comboScore;
            }
            case DIY_PET_MOUNTS:
                return 0;
        }
        // Reached only by GIFT_HAND_DRAWN and VIRTUAL_ROOM_OPEN, which each count as a single
        // item.
        return 1;
    }

    public Type getType() {
        return mType;
    }

    /**
     * {@link NoblePromoteItem}
     * {@link GiftItem}
     */
    public Object getItem() {
        return mItem;
    }

    public long getUid() {
        return mUid;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public long getAvatarDecoId() {
        return mAvatarDecoId;
    }

    public String getContent() {
        return mContent;
    }

    public int getNobleLevel() {
        return mNobleLevel;
    }

    public int getNobleLevelAttr() {
        return mNobleLevelAttr;
    }

    public int getGiftId() {
        return mGiftId;
    }

    public long getReceiverUid() {
        return mReceiverUid;
    }

    public boolean isByBatch() {
        return mByBatch;
    }

    public boolean isHalfTreasure() {
        return mHalfTreasure;
    }

    public boolean isTotalTreasure() {
        return mTotalTreasure;
    }

    /**
     * Stays true after setAsTotalTreasure, which clears only the half flag.
     */
    public boolean isUpgradable() {
        return mHalfTreasure || mTotalTreasure;
    }

    /**
     * 将半宝箱连击改为全宝箱连击
     */
    public void setAsTotalTreasure() {
        mHalfTreasure = false;
        mTotalTreasure = true;
    }

    @Override
    public String toString() {
        // The text leaves out content, avatar decoration id and the mount fields below.
        return "EffectInfo{" +
                "mType=" + mType +
                ", mItem=" + mItem +
                ", mUid=" + mUid +
                ", mNickName='" + mNickName + '\'' +
                ", mAvatarUrl='" + mAvatarUrl + '\'' +

                ", mNobleLevel=" + mNobleLevel +
                ", mNobleLevelAttr=" + mNobleLevelAttr +
                ", mGiftId=" + mGiftId +
                ", mReceiverUid=" + mReceiverUid +
                ", mByBatch=" + mByBatch +
                ", mHalfTreasure=" + mHalfTreasure +
                ", mTotalTreasure=" + mTotalTreasure +
                '}';
    }

    /**
     * Only DIY_PET_MOUNTS sets these; every other type leaves them null or 0.
     */
    public String sMountsName;
    public String sUserNickName;
    public String sModuleName;
    public int iCount;
    public long lScore;
    public String sLevel;
    public String sUrl;
}
