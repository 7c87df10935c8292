package app.core;

/**
 * Sent when an extension panel is shown or hidden.
 */
public class ExtPanelVisibleEvent {
    public boolean visible;
    public String extUuid;

    public ExtPanelVisibleEvent(boolean visible, String extUuid) {
        this.visible = visible;
        this.extUuid = extUuid;
    }
}
