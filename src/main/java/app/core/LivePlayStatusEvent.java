package app.core;

/**
 * Sent when the live player pauses or resumes; leaving is true when it happens while the channel
 * is being left.
 */
public class LivePlayStatusEvent {
    public final boolean paused;
    public final boolean leaving;

    public LivePlayStatusEvent(boolean paused) {
        this(paused, false);
    }

    public LivePlayStatusEvent(boolean paused, boolean leaving) {
        this.paused = paused;
        this.leaving = leaving;
    }
}
