package app.core;

/**
 * Request with no payload, sent by VoiceChatGiftWeekContainer to ask WeekRankPresenter to load
 * the week rank panel.
 */
public class WeekRankPanelRequest {
}
