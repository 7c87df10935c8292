package app.core;

import com.duowan.live.music.MusicData;

public class MusicHolder2 {
    /**
     * May stay null when the constructor is given null.
     */
    public MusicData musicData = null;
    public MusicHolder2(MusicData musicData) {
        this.musicData = musicData;
    }
}
