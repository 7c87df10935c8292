package app.core;

/**
 * Event: the configuration of the channel page changed (orientation, size).
 */
public class ChannelPageConfigEvent {
}
