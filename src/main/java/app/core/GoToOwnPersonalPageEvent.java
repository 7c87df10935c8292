package app.core;

/**
 * Sent when the user opens the current presenter's personal page from the live room.
 */
public class GoToOwnPersonalPageEvent {
}
