package app.core;

/**
 * Sent when the video starts playing, so that the watermark can be shown.
 */
public class WaterMarkEvent {
}
