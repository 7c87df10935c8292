package app.core;

/**
 * Keeps the elapsed-realtime moment at which the last live start finished (pushed or failed).
 */
public class LiveTimeRecorder {
    private static final LiveTimeRecorder INSTANCE = new LiveTimeRecorder();

    public volatile long lastRecordTime;

    public static LiveTimeRecorder getInstance() {
        return INSTANCE;
    }

    public void record(long elapsedRealtime) {
        lastRecordTime = elapsedRealtime;
    }
}
