package app.core;

import com.duowan.live.music.MusicData;

/**
 * A song's download failed.
 */
public class DownloadFailedEvent {
    public final MusicData musicData;

    public DownloadFailedEvent(MusicData musicData) {
        this.musicData = musicData;
    }
}
