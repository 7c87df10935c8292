package app.core;

/**
 * Holds one RankType value.
 */
public class HateWeekRankRequest {
    public RankType data;

    public HateWeekRankRequest(RankType data) {
        this.data = data;
    }
}
