package app.core;

/**
 * Float box, as IntValueHolder is for ints; the barrage angle is sent in one.
 */
public class FloatHolder {
    public float value;

    public FloatHolder(float value) {
        this.value = value;
    }
}
