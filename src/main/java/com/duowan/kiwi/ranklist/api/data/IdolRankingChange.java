/*
 * Plain holder pairing an anchor pid with its rank on the board and how far that rank moved.
 */
package com.duowan.kiwi.ranklist.api.data;

public class IdolRankingChange {
    public long mPid;
    //榜上名次
    public int mRank;
    //名次变化
    public int mRankingChanged;


    public void setPid(long pid) {
        mPid = pid;
    }

    public void setRank(int rank) {
        mRank = rank;
    }

    public void setRankingChanged(int rankingChanged) {
        mRankingChanged = rankingChanged;
    }
}
