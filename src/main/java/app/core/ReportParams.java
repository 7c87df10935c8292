package app.core;

import java.util.Map;

/**
 * Result of the config request made on a channel change, with the game id it was asked for.
 */
public class ReportParams {
    public Map<String, String> params;
    public long gameId;

    public ReportParams(Map<String, String> params, long gameId) {
        this.params = params;
        this.gameId = gameId;
    }
}
