/*
 * Pairs a LocalMusicInfo with an int index; both are set by the constructor and stay public and
 * mutable.
 */
package app.core;

import com.duowan.live.music.localmusic.LocalMusicInfo;

public class LocalMusicSelection {

    public LocalMusicSelection(LocalMusicInfo musicInfo, int index) {
        this.musicInfo = musicInfo;
        this.index = index;
    }

    public LocalMusicInfo musicInfo = null;
    public int             index     = 0;

}
