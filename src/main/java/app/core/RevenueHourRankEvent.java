package app.core;

/**
 * Asks for the revenue hour rank of one game; the answer comes back as a RevenueHourRankHolder.
 */
public class RevenueHourRankEvent {
    public int gameId;

    public RevenueHourRankEvent(int gameId) {
        this.gameId = gameId;
    }
}
