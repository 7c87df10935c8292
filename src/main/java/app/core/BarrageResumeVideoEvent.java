package app.core;

/**
 * Sent by the video barrage service when the video plays; the video barrage view renders again.
 */
public class BarrageResumeVideoEvent {
}
