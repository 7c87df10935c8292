package app.core;

/**
 * Sent when a voice chat room transfer starts (transfer state changed to 1).
 */
public class TransferRoomStartEvent {
}
