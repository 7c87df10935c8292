package app.core;

/**
 * Asks the voice chat module to end the live stream liveId.
 */
public class StopLiveRequest {
    public final long liveId;

    public StopLiveRequest(long liveId) {
        this.liveId = liveId;
    }
}
