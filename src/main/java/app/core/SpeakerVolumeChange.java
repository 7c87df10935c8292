package app.core;

/**
 * The anchor's own sound (microphone) volume changed; volume is the stored level, 0 to 200 (twice
 * the volume panel's slider).
 */
public class SpeakerVolumeChange {
    public final int volume;

    public SpeakerVolumeChange(int volume) {
        this.volume = volume;
    }
}
