/*
 * Plain data holder for one entry of an idol ranking. It carries the uid, avatar, nickname, total
 * score, rank, the score gap to the entry above, the rank range, a current-anchor flag and channel
 * info. Every field is public and also has a getter and setter that only read or write it. The
 * numbers start at 0, the strings start empty and the channel info starts null.
 */
package com.duowan.kiwi.ranklist.data;

import com.duowan.HUYA.PresenterChannelInfo;

/**
 * 偶像排行的数据信息，会包含当前分数差距
 */
public class IdolRankItem {
    public long lUid = 0;   //个人排行的唯一标识
    public String sAvatarUrl = "";     //头像地址
    public String sNickName = "";//个人的昵称
    public int iScore = 0;          //总分数
    public int iRank = 0;          //个人排名
    public int iScoreDistance = 0; //比上一名的分差
    public int iRankRange = 0;     //排名范围

    public boolean isCurrentAnchor() {
        return isCurrentAnchor;
    }

    public void setCurrentAnchor(boolean currentAnchor) {
        isCurrentAnchor = currentAnchor;
    }

    /**
     * Declared after its accessors and starts false, so an item counts as the current anchor only
     * once setCurrentAnchor(true) is called or the field is set directly.
     */
    public boolean isCurrentAnchor;

    public PresenterChannelInfo gettChannelInfo() {
        return tChannelInfo;
    }

    public void settChannelInfo(PresenterChannelInfo tChannelInfo) {
        this.tChannelInfo = tChannelInfo;
    }

    /**
     * Stays null unless settChannelInfo is called or the field is assigned, so readers of
     * gettChannelInfo must handle null.
     */
    public PresenterChannelInfo tChannelInfo = null;

    public long getlUid() {
        return lUid;
    }

    public void setlUid(long lUid) {
        this.lUid = lUid;
    }

    public String getsAvatarUrl() {
        return sAvatarUrl;
    }

    public void setsAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String getsNickName() {
        return sNickName;
    }

    public void setsNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public int getiScore() {
        return iScore;
    }

    public void setiScore(int iScore) {
        this.iScore = iScore;
    }

    public int getiRank() {
        return iRank;
    }

    public void setiRank(int iRank) {
        this.iRank = iRank;
    }

    public int getiScoreDistance() {
        return iScoreDistance;
    }

    public void setiScoreDistance(int iScoreDistance) {
        this.iScoreDistance = iScoreDistance;
    }

    public int getiRankRange() {
        return iRankRange;
    }

    public void setiRankRange(int iRankRange) {
        this.iRankRange = iRankRange;
    }
}
