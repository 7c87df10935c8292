package app.core;

/**
 * Sent when the channel page finishes.
 */
public class LiveRoomFinishEvent {
}
