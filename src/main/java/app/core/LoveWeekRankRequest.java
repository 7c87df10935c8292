package app.core;

/**
 * Request for a week rank list of the given RankType, sent by LoveGiftWeekContainer with
 * RankType.loveRank and handled by WeekRankPresenter.
 */
public class LoveWeekRankRequest {
    public RankType value;

    public LoveWeekRankRequest(RankType value) {
        this.value = value;
    }
}
