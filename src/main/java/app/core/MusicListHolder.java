/*
 * Wraps a list of MusicData in a mutable field; the constructor stores the given reference without
 * copying it.
 */
package app.core;

import com.duowan.live.music.MusicData;

import java.util.ArrayList;

public class MusicListHolder {
    public ArrayList<MusicData> musicList = null;

    public MusicListHolder(ArrayList<MusicData> list) {
        musicList = list;
    }
}
