package app.core;

/**
 * Sent by the lottery info card's join button; the lottery panel opens its fleet view on it.
 */
public class OpenLotteryFleetPageEvent {
}
