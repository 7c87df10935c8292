package app.core;

/**
 * Posted when the viewer confirms unsubscribing from an anchor in the subscribe dialog.
 */
public class UnsubscribeEvent {
}
