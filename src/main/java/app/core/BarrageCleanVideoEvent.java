package app.core;

/**
 * Sent by the video barrage service when the video changes, seeks or resets; the video barrage view clears what it shows.
 */
public class BarrageCleanVideoEvent {
}
