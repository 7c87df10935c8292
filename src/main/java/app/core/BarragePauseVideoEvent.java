package app.core;

/**
 * Sent by the video barrage service when the video pauses; the video barrage view stops rendering.
 */
public class BarragePauseVideoEvent {
}
