package app.core;

import com.duowan.live.music.MusicData;

/**
 * A song is on the device (downloaded or picked from local files) and joins the play list.
 */
public class MusicReadyEvent {
    public final MusicData musicData;

    public MusicReadyEvent(MusicData musicData) {
        this.musicData = musicData;
    }
}
