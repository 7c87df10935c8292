package app.core;

/**
 * Signal carrying the video uplink loss rate, read by PerformanceApiImpl to record it and report
 * congestion or latency.
 */
public class VideoUplinkLossRateEvent {
    public int value;

    public VideoUplinkLossRateEvent(int value) {
        this.value = value;
    }
}
