package app.core;

import com.duowan.live.music.MusicData;

/**
 * Holds a single mutable MusicData reference passed in at construction.
 */
public class MusicWrapper {
    public MusicData musicData = null;
    public MusicWrapper(MusicData data) {
        this.musicData = data;
    }
}
