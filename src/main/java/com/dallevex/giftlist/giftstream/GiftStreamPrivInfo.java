/*
 * Serializable holder for one gift-stream entry, marked by mType as a gift record or a privilege
 * event. The first constructor fills the gift fields (item id, group and pay total), and
 * GiftStreamPresenter uses it with TYPE_GIFT. The second fills the privilege fields (privilege
 * kind, operation and mount info) and leaves mId, mItemGroup and mPayTotal at 0. Neither
 * constructor sets lPid.
 */
package com.dallevex.giftlist.giftstream;

import com.duowan.HUYA.DiyMountsDetailInfo;

import java.io.Serializable;

public class GiftStreamPrivInfo implements Serializable {
    public static final int TYPE_GIFT = 0;
    public static final int TYPE_PRIVILEGE = 1;

    public static final int PRIV_NOBLE = 1;
    public static final int PRIV_GUARD = 2;
    public static final int PRIV_PET = 4;

    public static final int OP_NEW = 1;
    public static final int OP_RENEW = 2;

    public int mType;
    public long lPid;
    public int mId;
    public long lUid;
    /**
     * GiftStreamPresenter.getItemList compares this with the current epoch time in seconds to
     * choose the entry's age section.
     */
    public long mReceivedTime;
    public int mGiftCount;
    public int mItemGroup;
    public int mNobleLevel;
    public int mGuardLevel;
    public int mPrivType;
    public int mOpType;
    public String mNickName;

    /**
     * Set only by the gift constructor, from the record's total pay.
     */
    public int mPayTotal;

    public DiyMountsDetailInfo tMountInfo;

    public GiftStreamPrivInfo(int type, int id, long uid, long recievedTime, int iCount,
                              int itemGroup, int nobleLevel, int guardLevel, String nickName, int recordPayTotal) {
        this.mType = type;
        this.mId = id;
        this.lUid = uid;
        this.mReceivedTime = recievedTime;
        this.mGiftCount = iCount;
        this.mItemGroup = itemGroup;
        this.mNobleLevel = nobleLevel;
        this.mGuardLevel = guardLevel;
        this.mNickName = nickName;
        this.mPayTotal = recordPayTotal;
    }

    public GiftStreamPrivInfo(int type, long uid, long receivedTime, int giftCount, int nobleLevel,
                              int guardLevel, int privType, int opType, String nickName, DiyMountsDetailInfo diyMountsDetailInfo) {
        this.mType = type;
        this.lUid = uid;
        this.mReceivedTime = receivedTime;
        this.mGiftCount = giftCount;
        this.mNobleLevel = nobleLevel;
        this.mGuardLevel = guardLevel;
        this.mPrivType = privType;
        this.mOpType = opType;
        this.mNickName = nickName;
        this.tMountInfo = diyMountsDetailInfo;
    }

}
