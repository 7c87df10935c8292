package core;

/**
 * Sent when the voice chat presenter stops its live, with the presenter's uid.
 */
public class PresenterStopEvent {
    public final long presenterUid;

    public PresenterStopEvent(long presenterUid) {
        this.presenterUid = presenterUid;
    }
}
