/*
 * Wraps a list of LocalMusicInfo entries, keeping the given list by reference rather than copying
 * it.
 */
package app.core;

import com.duowan.live.music.localmusic.LocalMusicInfo;

import java.util.ArrayList;

public class LocalMusicList {
    public ArrayList<LocalMusicInfo> musicList = null;
    public LocalMusicList(ArrayList<LocalMusicInfo> musicList){
        this.musicList = musicList;
    }
}
