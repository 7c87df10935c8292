package app.core;

import com.duowan.HUYA.FansScoreRankPanelRsp;

/**
 * Holds the fans score rank panel response; a null rsp means the request failed.
 */
public class FansScoreRankPanelHolder {
    public FansScoreRankPanelRsp rsp;

    public FansScoreRankPanelHolder(FansScoreRankPanelRsp rsp) {
        this.rsp = rsp;
    }
}
