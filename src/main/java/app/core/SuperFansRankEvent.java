package app.core;

/**
 * Asks GiftListServiceModule for the super fans rank panel; the answer comes back as a
 * SuperFansRankPanelHolder.
 */
public class SuperFansRankEvent {
}
