package app.core;

/**
 * Sent when the channel page finishes; the living fragment stops receiving events on it.
 */
public class FinishChannelPageEvent {
}
