package app.core;

/**
 * Float box, as IntValueHolder is for ints; the barrage angle is sent in one.
 */
public class BarrageAngleChangedEvent {
    public float value;

    public BarrageAngleChangedEvent(float value) {
        this.value = value;
    }
}
