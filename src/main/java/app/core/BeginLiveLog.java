package app.core;

/**
 * Mic seat states of the voice chat room as the mini-apps see them.
 */
public class BeginLiveLog {
    /** The user sits on a mic seat (pos and seatName are valid). */
    public static final int seatedStatus = 1;

    /** Log tag of the begin-live steps and heartbeats. */
    public static final String TAG = "BeginLive";
}
