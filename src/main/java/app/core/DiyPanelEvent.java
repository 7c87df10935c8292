package app.core;

/**
 * Diy礼物点击: the gift whose DIY panel is asked for.
 */
public class DiyPanelEvent {
    public final int propId;

    public DiyPanelEvent(int propId) {
        this.propId = propId;
    }
}
