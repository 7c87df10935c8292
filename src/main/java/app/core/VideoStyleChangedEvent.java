package app.core;

/**
 * Sent when a live room's video style changes while it stays live; style holds the new
 * compatibility flags.
 */
public class VideoStyleChangedEvent {
    public final long style;

    public VideoStyleChangedEvent(long style) {
        this.style = style;
    }
}
