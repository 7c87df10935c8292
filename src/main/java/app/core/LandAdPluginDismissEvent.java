package app.core;

/**
 * The land ad plugin setting page was closed.
 */
public class LandAdPluginDismissEvent {
}
