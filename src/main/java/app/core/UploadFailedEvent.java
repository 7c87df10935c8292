package app.core;

import com.duowan.live.music.localmusic.LocalMusicInfo;

/**
 * Uploading a local song failed; index is its row in the local music list.
 */
public class UploadFailedEvent {
    public final LocalMusicInfo musicInfo;
    public final int index;

    public UploadFailedEvent(LocalMusicInfo musicInfo, int index) {
        this.musicInfo = musicInfo;
        this.index = index;
    }
}
