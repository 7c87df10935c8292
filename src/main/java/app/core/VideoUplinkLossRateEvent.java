package app.core;

/**
 * A mutable box for an int, whose value field is read and written directly.
 */
public class VideoUplinkLossRateEvent {
    public int value;

    public VideoUplinkLossRateEvent(int value) {
        this.value = value;
    }
}
