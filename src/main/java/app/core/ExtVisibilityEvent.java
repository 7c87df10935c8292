package app.core;

/**
 * An extension's view was shown (visible) or hidden; extUuid names the extension.
 */
public class ExtVisibilityEvent {

    public final boolean visible;

    public final String extUuid;

    public ExtVisibilityEvent(boolean visible, String extUuid) {
        this.visible = visible;
        this.extUuid = extUuid;
    }
}
