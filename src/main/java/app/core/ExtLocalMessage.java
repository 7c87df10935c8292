package app.core;

/**
 * A local message between mini-apps of the live room, sent through SignalCenter. Listener keys are
 * scoped by extension uuid ("uuid:eventName"), so a message only reaches listeners of the same
 * extension; JS receives it under the plain event name it listened for.
 */
public class ExtLocalMessage {

    private static final String KEY_SEPARATOR = ":";

    public final String eventName;
    public final String data;

    public ExtLocalMessage(String eventName, String data) {
        this.eventName = eventName;
        this.data = data;
    }

    public static String buildKey(String extUuid, String eventName) {
        return extUuid + KEY_SEPARATOR + eventName;
    }

    /**
     * Key of a page action ("showPage", "dismissPage") sent to one extension.
     */
    public static String buildPageAction(String extUuid, String action) {
        return buildKey(extUuid, action);
    }

    public static String getExtUuid(String key) {
        int index = key == null ? -1 : key.indexOf(KEY_SEPARATOR);
        return index < 0 ? null : key.substring(0, index);
    }

    public static String getAction(String key) {
        return key == null ? null : toJsEventName(key);
    }

    public static String toJsEventName(String key) {
        int index = key.indexOf(KEY_SEPARATOR);
        return index < 0 ? key : key.substring(index + 1);
    }
}
