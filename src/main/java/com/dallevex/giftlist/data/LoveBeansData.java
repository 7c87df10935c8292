/*
 * Flattens three server rank item types into one record of rank, live flag, score, score change,
 * uid, avatar and nickname, so list code can read them alike. The hourly and daily constructors
 * copy fields one to one and store the caller's meChange as the self-rank-change value. The
 * face-rank constructor derives the live flag from channel ids and maps its rank range into the
 * score-change field.
 */
package com.dallevex.giftlist.data;

import com.duowan.HUYA.FaceRankPresenterInfo;
import com.duowan.HUYA.PresenterChannelInfo;
import com.duowan.HUYA.RevenueDayRankItem;
import com.duowan.HUYA.RevenueHourRankItem;

/**
 * 魅力值兼容逻辑使用
 */
public class LoveBeansData {

    public int mRank;
    public int isLiving;
    public long lScore;
    public long iScoreChange;
    public long uid;
    public String mAvatar;
    public String mNickName;
    public int isMeRankChange;

    /**
     * Same field mapping as the daily constructor below; meChange is stored unchanged as
     * isMeRankChange.
     */
    public LoveBeansData(RevenueHourRankItem item, int meChange) {
        this.mRank = item.iRanking;
        this.isLiving = item.iIsLive;
        this.lScore = item.lScore;
        this.iScoreChange = item.iScoreChange;
        this.uid = item.lPid;
        this.mAvatar = item.sAvatarUrl;
        this.mNickName = item.sNick;
        this.isMeRankChange = meChange;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public int getIsLiving() {
        return isLiving;
    }

    public int getIsMeRankChange() {
        return isMeRankChange;
    }

    public String getNickName() {
        return mNickName;
    }

    public int getRank() {
        return mRank;
    }

    public long getUid() {
        return uid;
    }

    public long getiScoreChange() {
        return iScoreChange;
    }

    public long getlScore() {
        return lScore;
    }

    public void setIsMeRankChange(int isMeRankChange) {
        this.isMeRankChange = isMeRankChange;
    }

    public LoveBeansData(RevenueDayRankItem item, int meChange) {
        this.mRank = item.iRanking;
        this.isLiving = item.iIsLive;
        this.lScore = item.lScore;
        this.iScoreChange = item.iScoreChange;
        this.uid = item.lPid;
        this.mAvatar = item.sAvatarUrl;
        this.mNickName = item.sNick;
        this.isMeRankChange = meChange;
    }

    /**
     * Face-rank input has no self-rank-change argument, so isMeRankChange stays at the int default
     * 0.
     */
    public LoveBeansData(FaceRankPresenterInfo item) {
        this.mRank = item.iRank;
        PresenterChannelInfo channelInfo = item.tChannelInfo;
        // isLiving becomes 0 only when both lTid and lSid are 0; any non-zero id gives 1.
        this.isLiving = (channelInfo.lTid == 0 && channelInfo.lSid == 0) ? 0 : 1;
        this.lScore = item.iScore;
        // For this source iScoreChange is filled from iRankRange rather than from a score-change
        // field.
        this.iScoreChange = item.iRankRange;
        this.uid = item.lUid;
        this.mAvatar = item.sAvatarUrl;
        this.mNickName = item.sNickName;
    }

}
