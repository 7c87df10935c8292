/*
 * Carries one idol rank board: the previous period's hour and top entries, the current period's
 * hour and list, the live anchor's pid, its ranking and its ranking change, and a flag marking a
 * result built from an error. Every field is public and is set on its own through a plain setter.
 * There is no validation, and fields default to Java's zero, false and null.
 */
package com.duowan.kiwi.ranklist.api.data;

import java.util.List;

/**
 * 榜单数据
 */
public class BaseIdolRankRsp {
    //上期 时 榜单
    public int mPreHour;
    //本期榜单时刻
    public int mCurHour;
    //是否来自错误
    public boolean mIsFromError;
    //上期数据
    public List<BaseIdolRankItemBean> mPreRankTop;
    //本期榜单 数据
    public List<BaseIdolRankItemBean> mCurRankList;
    // 当前直播>的主播pid
    public long mPid;
    //当前榜单位置变化
    public int mRankingChange;
    //排名
    public long mRanking;


    //region setter

    @Override
    public String toString() {
        // The lists print through List.toString. Because BaseIdolRankItemBean defines no toString,
        // each entry appears in Object's default class-and-hash form.
        return "BaseIdolRankRsp{" +
                "mPreHour=" + mPreHour +
                ", mCurHour=" + mCurHour +
                ", mIsFromError=" + mIsFromError +
                ", mPreRankTop=" + mPreRankTop +
                ", mCurRankList=" + mCurRankList +
                ", mPid=" + mPid +
                ", mRankingChange=" + mRankingChange +
                ", mRanking=" + mRanking +
                '}';
    }

    public void setCurHour(int curHour) {
        mCurHour = curHour;
    }

    public void setFromError(boolean fromError) {
        mIsFromError = fromError;
    }

    public void setPreHour(int preHour) {
        mPreHour = preHour;
    }

    public void setPreRankTop(List<BaseIdolRankItemBean> preRankTop) {
        mPreRankTop = preRankTop;
    }

    public void setCurRankList(List<BaseIdolRankItemBean> curRankList) {
        mCurRankList = curRankList;
    }

    public void setPid(long pid) {
        mPid = pid;
    }
    public void setRankingChange(int rankingChange) {
        mRankingChange = rankingChange;
    }

    public void setRanking(long ranking) {
        mRanking = ranking;
    }

    //endregion
}
