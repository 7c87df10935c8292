/*
 * Holds a list of music tracks, stored by reference rather than copied.
 */
package app.core;

import com.duowan.live.music.MusicData;

import java.util.List;

public class MusicPlaylist2 {
    public List<MusicData> tracks = null;

    public MusicPlaylist2(List<MusicData> tracks) {
        this.tracks = tracks;
    }
}
