package app.core;

/**
 * The anchor's own mic was muted (mute true) or unmuted by a seat action; the living page updates
 * the anchor info mic icon.
 */
public class AnchorMicStateEvent {
    public final boolean mute;

    public AnchorMicStateEvent(boolean mute) {
        this.mute = mute;
    }
}
