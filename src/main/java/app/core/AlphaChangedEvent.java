package app.core;

/**
 * Sent when the barrage transparency is changed in the settings; alpha is the new barrage alpha (0..1).
 */
public class AlphaChangedEvent {
    public final float alpha;

    public AlphaChangedEvent(float alpha) {
        this.alpha = alpha;
    }
}
