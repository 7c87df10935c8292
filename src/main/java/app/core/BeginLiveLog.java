package app.core;

/**
 * Mic seat states of the voice chat room as the mini-apps see them.
 */
public class BeginLiveLog {
    /** The user sits on a mic seat (pos and seatName are valid). */
    public static final int seatedStatus = 1;

    /** Applying for a mic seat, not seated yet (pos is the place in the apply list). */
    public static final int STATUS_APPLY = 0; // guess

    /** Log tag of the begin-live steps and heartbeats. */
    public static final String TAG = "BeginLive";

    /** Seated with the mic open (speaking allowed); the same value as seatedStatus, a guess. */
    public static final int MIC_ON = 1; // guess

    /** Seated with the mic muted or silenced. */
    public static final int MIC_OFF = 2; // guess
}
