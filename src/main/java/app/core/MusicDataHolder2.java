package app.core;

import com.duowan.live.music.MusicData;

/**
 * A click on a song of the play list while it plays; the music presenter pauses it.
 */
public class MusicDataHolder2 {
    public final MusicData musicData;

    public MusicDataHolder2(MusicData musicData) {
        this.musicData = musicData;
    }
}
