package app.core;

import com.duowan.MidExtQuery.ExtMain;

import java.util.Map;

/**
 * Asks the live room to show or hide one window of a mini-app: type names the window
 * (zs_anchor_panel or zs_anchor_popup), show whether it opens, extras the start parameters for an open.
 */
public class HyExtControlEvent {
    public ExtMain extMain;
    public String type;
    public boolean show;
    public Map<String, Object> extras;

    public HyExtControlEvent(ExtMain extMain, String type, boolean show) {
        this(extMain, type, show, null);
    }

    public HyExtControlEvent(ExtMain extMain, String type, boolean show, Map<String, Object> extras) {
        this.extMain = extMain;
        this.type = type;
        this.show = show;
        this.extras = extras;
    }
}
