/*
 * Immutable record of one received gift, guardian or VIP event, with every field final and set
 * once in a constructor. One constructor takes every value as given. Two gift constructors stamp
 * the current time and compute value from the prop catalog in PropsMgr. Two guardian-style
 * constructors zero both value totals and leave the icon empty. compareTo orders entries newest
 * first by receive time, while equals and hashCode both use id, receive time, count, uid and
 * presenter name.
 */
package com.duowan.live.one.module.model;

import com.duowan.auk.NoProguard;
import com.duowan.live.one.module.props.PropsMgr;

import java.io.Serializable;

/**
 * Implements the raw Comparable, so compareTo takes Object and checks the type itself.
 */
public class LocalPropInfo implements Serializable, Comparable, NoProguard {
    /**
     * Values for mType. The two gift constructors always set TYPE_GIFT, and the other constructors
     * copy whatever type the caller passes.
     */
    public static final int TYPE_GIFT = 0;
    public static final int TYPE_NEW_GUARDIAN = 1;
    public static final int TYPE_RENEW_GUARDIAN = 2;
    public static final int TYPE_NEW_VIP = 3;
    public static final int TYPE_RENEW_VIP = 4;

    public final int mId; // 礼物Id
    public final long mReceivedTime; // 接收到礼物消息时间
    public final String mPresenterName; // 送礼人昵称
    public final long mGiftCount; // 礼物个数
    public final long mUid; // 送礼人UID
    public final String mPresentIcon; // 送礼人头像
    public final int mItemGroup; // 礼物组合个数
    public final int mNobleLevel; // 贵族等级
    public final long mTotalGoldBean; // 礼物总值
    public final long mAllGoldGoldBean; // 礼物总值
    public final int mType;
    public final int mGuardLevel;

    /**
     * Copies each argument into its field as given, with no clock read and no catalog lookup, so
     * the caller supplies the receive time and both value totals.
     */
    public LocalPropInfo(int type, int giftId, long receivedTime, String presenterName, long giftCount, long uid, String presentIcon, int itemGroup, int nobleLevel, long totalGoldBean, int guardLevel, long allTotalGoldBean) {
        mId = giftId;
        mReceivedTime = receivedTime;
        mPresenterName = presenterName;
        mGiftCount = giftCount;
        mUid = uid;
        mPresentIcon = presentIcon;
        mItemGroup = itemGroup;
        mNobleLevel = nobleLevel;
        mTotalGoldBean = totalGoldBean;
        mType = type;
        mGuardLevel = guardLevel;
        mAllGoldGoldBean = allTotalGoldBean;
    }

    /**
     * mTotalGoldBean is the catalog green-bean price times the count, cast to long, and
     * mAllGoldGoldBean multiplies that by the group size. For example, price 10, count 3 and group
     * 2 give totals of 30 and 60. If PropsMgr finds no item for the id, the null item throws a
     * NullPointerException.
     */
    public LocalPropInfo(int giftId, String presenterName, long giftCount, long uid, String presentIcon, int itemGroup, int nobleLevel, int guardLevel) {
        mId = giftId;
        mPresenterName = presenterName;
        mReceivedTime = System.currentTimeMillis();
        mGiftCount = giftCount;
        mUid = uid;
        mPresentIcon = presentIcon;
        mItemGroup = itemGroup;
        mNobleLevel = nobleLevel;
        mGuardLevel = guardLevel;
        mTotalGoldBean = (long) (PropsMgr.getInstance().findAllPropItem(mId).getGreenBean() * mGiftCount);
        mAllGoldGoldBean = mTotalGoldBean * mItemGroup;
        mType = TYPE_GIFT;
    }

    /**
     * Computes mTotalGoldBean as the previous constructor does, but the grand total comes from the
     * caller. The extra long between itemGroup and nobleLevel gives this overload nine parameters,
     * which tells it apart from the eight-parameter one.
     */
    public LocalPropInfo(int giftId, String presenterName, long giftCount, long uid, String presentIcon, int itemGroup, long allTotalGoldBean, int nobleLevel, int guardLevel) {
        mId = giftId;
        mPresenterName = presenterName;
        mReceivedTime = System.currentTimeMillis();
        mGiftCount = giftCount;
        mUid = uid;
        mPresentIcon = presentIcon;
        mItemGroup = itemGroup;
        mNobleLevel = nobleLevel;
        mGuardLevel = guardLevel;
        mTotalGoldBean = (long) (PropsMgr.getInstance().findAllPropItem(mId).getGreenBean() * mGiftCount);
        mAllGoldGoldBean = allTotalGoldBean;
        mType = TYPE_GIFT;
    }


    /**
     * The backdrop argument is stored as the count, and repeatDuration fills both the group size
     * and the guard level. Both value totals are zero. With an int fourth argument, Java picks
     * this overload over the next one, because int is more specific than long.
     */
    public LocalPropInfo(int guardId, String nickName, long uid, int repeatDuration, int type, int backdrop, int nobleLevel) {
        mId = guardId;
        mReceivedTime = System.currentTimeMillis();
        mPresenterName = nickName;
        mGiftCount = backdrop;
        mUid = uid;
        mPresentIcon = "";
        mItemGroup = repeatDuration;
        mNobleLevel = nobleLevel;
        mGuardLevel = repeatDuration;
        mTotalGoldBean = 0;
        mType = type;
        mAllGoldGoldBean = 0;
    }

    /**
     * Here the fourth argument is the uid and the third is the count, and the group size is fixed
     * at 1. Pass the fourth argument as a long to reach this overload rather than the previous
     * one.
     */
    public LocalPropInfo(int guardId, String nickName, long giftCount, long uid, int nobleLevel, int type, int guardLevel) {
        mId = guardId;
        mReceivedTime = System.currentTimeMillis();
        mPresenterName = nickName;
        mGiftCount = giftCount;
        mUid = uid;
        mPresentIcon = "";
        mItemGroup = 1;
        mNobleLevel = nobleLevel;
        mGuardLevel = guardLevel;
        mTotalGoldBean = 0;
        mType = type;
        mAllGoldGoldBean = 0;
    }




    /**
     * A larger receive time returns -1 and sorts first, so times 200 and 100 order as 200, then
     * 100. Any non-LocalPropInfo argument returns 1. Equal times return 0 whatever the other
     * fields hold, so sorted sets keep only one such entry.
     */
    @Override
    public int compareTo(Object o) {
        if (!(o instanceof LocalPropInfo)) {
            return 1;
        }
        LocalPropInfo that = (LocalPropInfo) o;
        return mReceivedTime > that.mReceivedTime ? -1 : (mReceivedTime == that.mReceivedTime ? 0 : 1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so an instance of a subclass never equals a base instance.
        if (o == null || LocalPropInfo.class != o.getClass()) return false;

        LocalPropInfo that = (LocalPropInfo) o;

        // Only id, receive time, count, uid and presenter name decide equality. Icon, group,
        // levels, type and totals are ignored.
        if (mId != that.mId) return false;
        if (mReceivedTime != that.mReceivedTime) return false;
        if (mGiftCount != that.mGiftCount) return false;
        if (mUid != that.mUid) return false;
        return mPresenterName != null ? mPresenterName.equals(that.mPresenterName) : that.mPresenterName == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same five fields that equals compares, so equal entries hash equally. Each
        // long is folded to an int by XOR with its upper 32 bits.
        int result = mId;
        result = 31 * result + (int) (mReceivedTime ^ (mReceivedTime >>> 32));
        result = 31 * result + (mPresenterName != null ? mPresenterName.hashCode() : 0);
        result = 31 * result + (int) (mGiftCount ^ (mGiftCount >>> 32));
        result = 31 * result + (int) (mUid ^ (mUid >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Leaves out mGuardLevel and mAllGoldGoldBean, so the printed text does not show every
        // field.
        return "LocalPropInfo{" +
                "mId=" + mId +
                ", mReceivedTime=" + mReceivedTime +
                ", mPresenterName='" + mPresenterName + '\'' +
                ", mGiftCount=" + mGiftCount +
                ", mUid=" + mUid +
                ", mPresentIcon='" + mPresentIcon + '\'' +
                ", mItemGroup=" + mItemGroup +
                ", mNobleLevel=" + mNobleLevel +
                ", mTotalGoldBean=" + mTotalGoldBean +
                ", mType=" + mType +
                '}';
    }

}
