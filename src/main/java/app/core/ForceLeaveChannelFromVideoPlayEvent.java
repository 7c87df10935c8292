package app.core;

/**
 * Sent when a video starts playing elsewhere; a live room that is not in front leaves its channel.
 */
public class ForceLeaveChannelFromVideoPlayEvent {
}
