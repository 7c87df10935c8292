package app.core;

/**
 * Asks the living fragment to leave the channel page; tryFloating lets it go on in the floating
 * window.
 */
public class LeaveChannelPageEvent {
    public final boolean tryFloating;

    public LeaveChannelPageEvent(boolean tryFloating) {
        this.tryFloating = tryFloating;
    }
}
