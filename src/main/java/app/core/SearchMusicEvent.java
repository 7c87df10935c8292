package app.core;

import com.duowan.live.music.MusicData;

import java.util.ArrayList;

/**
 * The songs a music search found, as MusicData; null when it found none.
 */
public class SearchMusicEvent {
    public final ArrayList<MusicData> musicDataList;

    public SearchMusicEvent(ArrayList<MusicData> musicDataList) {
        this.musicDataList = musicDataList;
    }
}
