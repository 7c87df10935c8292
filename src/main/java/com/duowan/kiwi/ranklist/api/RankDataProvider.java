/*
 * Process-wide holder for the latest FansScoreRankPanelRsp. Adding replaces the stored response,
 * clearing sets it to null, and get returns it. All access is synchronized on the single instance.
 */
package com.duowan.kiwi.ranklist.api;

import com.duowan.HUYA.FansScoreRankPanelRsp;

public class RankDataProvider {
    /**
     * Created eagerly when the class loads; getInstance returns this same object.
     */
    public static RankDataProvider instance = new RankDataProvider();
    public FansScoreRankPanelRsp mFansScoreRankPanelRsp = null;

    public static RankDataProvider getInstance() {
        return instance;
    }

    /**
     * Replaces the stored response rather than merging, so only the last one kept.
     */
    public synchronized void addFansScoreRankPanelRsp(FansScoreRankPanelRsp rsp) {
        mFansScoreRankPanelRsp = rsp;
    }

    public synchronized void clearAll() {
        clearFansScoreUpItems();
    }

    public synchronized void clearFansScoreUpItems() {
        mFansScoreRankPanelRsp = null;
    }

    public synchronized FansScoreRankPanelRsp getFansScoreRankPanelRsp() {
        return mFansScoreRankPanelRsp;
    }

}
