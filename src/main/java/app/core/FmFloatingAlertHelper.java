package app.core;

/**
 * Alert Helper for 轻直播悬浮条: the floating bar has no alert container, so only the listener
 * hears the status, as in the room.
 */
public class FmFloatingAlertHelper extends FmAlertHelper {

    public FmFloatingAlertHelper(long presenterUid) {
        super(presenterUid);
    }
}
