package app.core;

/**
 * Sent when a specific page opened from the live room should show the floating player; mute tells whether it plays muted.
 */
public class SpecificPageFloatingEvent {
    public final boolean mute;

    public SpecificPageFloatingEvent(boolean mute) {
        this.mute = mute;
    }
}
