package app.core;

/**
 * Holds no state or behavior.
 */
public class WeekRankPanelRequest {
}
