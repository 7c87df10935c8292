package core;

import com.duowan.live.music.MusicData;

import java.util.ArrayList;

/**
 * Every downloaded song, answering ReadAllRequestEvent; null when none was ever saved.
 */
public class ReadAllResultEvent {
    public final ArrayList<MusicData> musics;

    public ReadAllResultEvent(ArrayList<MusicData> musics) {
        this.musics = musics;
    }
}
