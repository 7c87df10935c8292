package app.core;

/**
 * Sent when the player switches between the live stream and a replay; mode is the scale mode the
 * live player starts with.
 */
public class LiveVodSwitchEvent {
    public final boolean isLive;
    public final int mode;
    /**
     * The replay to play and where in it to start, for a switch away from live.
     */
    public String url;
    public long pos;

    public LiveVodSwitchEvent(boolean isLive, int mode) {
        this.isLive = isLive;
        this.mode = mode;
    }
}
