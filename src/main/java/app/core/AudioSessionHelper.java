package app.core;

/**
 * The live session's audio switches that the RN game service sets: whether a started RN game's
 * audio is mixed into the live audio.
 */
public class AudioSessionHelper {

    public static volatile boolean gameAudioEnabled;

    public static void setGameAudioEnabled(boolean enabled) {
        gameAudioEnabled = enabled;
    }

    /**
     * Whether the anchor's live runs with several cameras. Nothing in the app starts a multi-camera
     * session, so it is off for every anchor and live.
     */
    public static boolean isMultiCamEnabled(long uid, long liveId) {
        return false;
    }

    /**
     * The mirror state a started RN game last set, and the live it was set for.
     */
    public static volatile boolean mirrorEnabled;
    public static volatile long mirrorLiveId;

    public static void updateMirror(boolean enabled, long liveId) {
        mirrorEnabled = enabled;
        mirrorLiveId = liveId;
    }
}
