package app.core;

/**
 * Tracks the difference between successive absolute values.
 */
public class DeltaTimer {
    public long delta;
    public long lastValue;

    /**
     * Starting from lastValue 0, the first delta equals value.
     */
    public DeltaTimer(long value) {
        update(value);
    }

    public long update(long value) {
        this.delta = value - this.lastValue;
        this.lastValue = value;
        return this.delta;
    }

    public DeltaTimer() {
    }

    /**
     * Adds step to the last value, so the returned delta is step itself.
     */
    public long advance(long step) {
        return update(this.lastValue + step);
    }

    public long getDelta() {
        return this.delta;
    }
}
