package app.core;

import com.duowan.live.music.MusicData;
import com.duowan.live.music.MusicTrack;

/**
 * Asks the music player to play a song; the listener follows the play position (the lyric view).
 * music and data are the same song.
 */
public class StartMusic {
    public final MusicData music;
    public final MusicData data;
    public final MusicTrack.Listener listener;

    public StartMusic(MusicData music, MusicTrack.Listener listener) {
        this.music = music;
        this.data = music;
        this.listener = listener;
    }
}
