package app.core;

/**
 * Sent when the live room is left; fromVideoToFloatingView is true when it goes on in the
 * floating window.
 */
public class LeaveLiveEvent {
    public final boolean fromVideoToFloatingView;

    public LeaveLiveEvent(boolean fromVideoToFloatingView) {
        this.fromVideoToFloatingView = fromVideoToFloatingView;
    }
}
