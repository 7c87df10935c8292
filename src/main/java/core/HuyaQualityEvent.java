package core;

/**
 * Push quality report of the live stream: the average value the uploader measured.
 */
public class HuyaQualityEvent {
    public final int avg;

    public HuyaQualityEvent(int avg) {
        this.avg = avg;
    }
}
