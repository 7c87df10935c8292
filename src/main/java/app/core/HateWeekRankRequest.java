package app.core;

/**
 * Request for a week rank list of the given RankType, sent by HateGiftWeekContainer with
 * RankType.dissRank and handled by WeekRankPresenter.
 */
public class HateWeekRankRequest {
    public RankType data;

    public HateWeekRankRequest(RankType data) {
        this.data = data;
    }
}
