package app.core;

/**
 * Sent through ArkUtils by HYWebShare.setShareInfo with the web page's share params, a Map;
 * nothing here subscribes to it.
 */
public class SetShareInfoEvent {
    public Object value;

    public SetShareInfoEvent(Object value) {
        this.value = value;
    }
}
