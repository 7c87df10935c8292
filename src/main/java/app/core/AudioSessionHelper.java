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
}
