package core;

import com.duowan.live.music.MusicData;

/**
 * A song started playing.
 */
public class MusicStartedEvent {
    public final MusicData musicData;

    public MusicStartedEvent(MusicData musicData) {
        this.musicData = musicData;
    }
}
