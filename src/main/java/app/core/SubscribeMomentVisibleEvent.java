package app.core;

/**
 * Sent when the subscribe moment RN page becomes visible or invisible to the user.
 */
public class SubscribeMomentVisibleEvent {
    public final boolean visible;

    public SubscribeMomentVisibleEvent(boolean visible) {
        this.visible = visible;
    }
}
