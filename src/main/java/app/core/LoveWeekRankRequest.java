package app.core;

/**
 * Mutable box around one RankType value.
 */
public class LoveWeekRankRequest {
    public RankType value;

    public LoveWeekRankRequest(RankType value) {
        this.value = value;
    }
}
