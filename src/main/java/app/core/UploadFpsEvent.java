package app.core;

/**
 * Signal carrying the upload frame rate; AbsLiveManager passes it to the presenter heartbeat and
 * PerformanceApiImpl records it as the fps.
 */
public class UploadFpsEvent {
    public int value = 0;

    public UploadFpsEvent(int value) {
        this.value = value;
    }
}
