package app.core;

/**
 * Sent when the stream offers an HDR bitrate the viewer has not unlocked; the tip text and unlock
 * address are already in the live info module (setUnlockHdrInfo).
 */
public class HdrUnlockEvent {
}
