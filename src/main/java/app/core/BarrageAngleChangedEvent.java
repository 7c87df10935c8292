package app.core;

/**
 * Event carrying the new barrage angle as a float; BarrageTextureViewForMobileLive receives it and
 * ignores it.
 */
public class BarrageAngleChangedEvent {
    public float value;

    public BarrageAngleChangedEvent(float value) {
        this.value = value;
    }
}
