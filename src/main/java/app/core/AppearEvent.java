package app.core;

import java.util.Map;

/**
 * A mini-app window appears or disappears: extUuid names the (sub-)extension, params the extras it
 * was shown with.
 */
public class AppearEvent {
    public String extUuid;
    public boolean appear;
    public Map params;

    public AppearEvent(String extUuid, boolean appear, Map params) {
        this.extUuid = extUuid;
        this.appear = appear;
        this.params = params;
    }
}
