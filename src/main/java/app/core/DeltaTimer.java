package app.core;

/**
 * Tracks the difference between successive absolute values.
 */
public class DeltaTimer {
    public long delta;
    public long lastValue;

    /**
     * Starting from lastValue 0, the first delta equals j.
     */
    public DeltaTimer(long j) {
        update(j);
    }

    public long update(long j) {
        this.delta = j - this.lastValue;
        this.lastValue = j;
        return this.delta;
    }

    public DeltaTimer() {
    }

    /**
     * Adds j to the last value, so the returned delta is j itself.
     */
    public long advance(long j) {
        return update(this.lastValue + j);
    }

    public long getDelta() {
        return this.delta;
    }
}
