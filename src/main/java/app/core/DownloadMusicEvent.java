package app.core;

import com.duowan.live.music.MusicData;

public class DownloadMusicEvent {
    /**
     * May stay null when the constructor is given null.
     */
    public MusicData musicData = null;
    public DownloadMusicEvent(MusicData musicData) {
        this.musicData = musicData;
    }
}
