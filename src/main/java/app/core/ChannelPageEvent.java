package app.core;

/**
 * Sent when the channel page is left (live over, room switch); LifeCyclePauseListener pauses its UI refresh on it.
 */
public class ChannelPageEvent {
}
