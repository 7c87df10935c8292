/*
 * Data for a noble membership banner, with predicates over its raw fields: mOpenFlag 1 counts as
 * open and 2 as renewal, noble levels run 1 to 6 with 4 to 6 counting as high, and a week rank of
 * 1 to 3 is top three.
 */
package com.duowan.live.webp.time;

public class VipBannerAnimation extends BannerAnimationInter {
    public boolean mIsNewNoble = false;
    public long mUid;
    public String mNickName;
    public String mAvatar;
    public int mNobleLevel = 0;
    public int mOpenFlag = 0;
    public int mMonth = 0;
    public int mWeekRank = 0;

    public boolean isOpenFlag() {
        return mOpenFlag == 1;
    }

    public boolean isRenewalsFlag() {
        return mOpenFlag == 2;
    }

    public boolean isNoble() {
        return mNobleLevel >= 1 && mNobleLevel <= 6;
    }

    public boolean isHighNoble() {
        return mNobleLevel >= 4 && mNobleLevel <= 6;
    }

    public boolean isTop3WeekRanker(){
        return mWeekRank >= 1 && mWeekRank <= 3;
    }

    /**
     * Always false, so no two banners compare equal through this method.
     */
    @Override
    public boolean equals(BannerAnimationInter item) {
        return false;
    }
}
