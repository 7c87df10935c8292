/*
 * Holds a music list, the playing id and the current index; the constructor overwrites all three
 * field defaults.
 */
package app.core;

import com.duowan.live.music.MusicData;

import java.util.ArrayList;

public class MusicPlaylist {

    public ArrayList<MusicData> musicList = null;
    public long playingId = -2;
    public int currentIndex = 0;

    public MusicPlaylist(ArrayList<MusicData> musicList, long playingId, int currentIndex) {
        this.musicList = musicList;
        this.playingId = playingId;
        this.currentIndex = currentIndex;
    }
}
