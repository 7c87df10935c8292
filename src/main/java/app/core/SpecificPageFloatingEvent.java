package app.core;

/**
 * Sent when a specific page opened from the live room should show the floating player; isVideoPage is
 * true for a video page, where none is shown.
 */
public class SpecificPageFloatingEvent {
    public final boolean isVideoPage;

    public SpecificPageFloatingEvent(boolean isVideoPage) {
        this.isVideoPage = isVideoPage;
    }
}
