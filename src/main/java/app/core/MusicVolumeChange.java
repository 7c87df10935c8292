package app.core;

/**
 * The music volume and the secondary volume, both in percent; the stream gain is their product
 * over 100.
 */
public class MusicVolumeChange {
    public final int musicVol;
    public final int secondVol;

    public MusicVolumeChange(int musicVol, int secondVol) {
        this.musicVol = musicVol;
        this.secondVol = secondVol;
    }
}
