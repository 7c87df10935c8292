package app.core;

/**
 * Sent when a landing page opened from the live room should show the floating player; mute tells whether it plays muted.
 */
public class LandingPageFloatingEvent {
    public final boolean mute;

    public LandingPageFloatingEvent(boolean mute) {
        this.mute = mute;
    }
}
