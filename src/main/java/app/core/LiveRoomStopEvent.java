package app.core;

/**
 * Sent when the channel page stops.
 */
public class LiveRoomStopEvent {
}
