package app.core;

/**
 * Asks for the revenue day rank of one game; the answer comes back as a RevenueDayRankHolder.
 */
public class RevenueDayRankEvent {
    public int gameId;

    public RevenueDayRankEvent(int gameId) {
        this.gameId = gameId;
    }
}
