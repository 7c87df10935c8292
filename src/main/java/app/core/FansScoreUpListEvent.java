package app.core;

/**
 * Asks GiftListServiceModule for the fans score rank panel; the answer comes back as a
 * FansScoreRankPanelHolder.
 */
public class FansScoreUpListEvent {
}
