package app.core;

/**
 * The volume panel was shown or hidden.
 */
public class VolumePanelVisibleEvent {
    public final boolean visible;

    public VolumePanelVisibleEvent(boolean visible) {
        this.visible = visible;
    }
}
