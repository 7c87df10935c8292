package app.core;

/**
 * Sent when another source (live room, RN live or video view) takes over the video.
 */
public class VideoSourceChangedEvent {
}
