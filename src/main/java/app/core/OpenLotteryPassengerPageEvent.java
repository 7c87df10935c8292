package app.core;

/**
 * Asks the visible lottery panel to show or hide its passenger list.
 */
public class OpenLotteryPassengerPageEvent {
}
