/*
 * Bundles a local music track with its position, a start mode and a count; the only constructor
 * sets all four fields.
 */
package app.core;

import com.duowan.live.music.localmusic.LocalMusicInfo;

public class LocalMusicItem {

    public LocalMusicInfo musicInfo = null;
    public int position = 0;

    public int startMode = 0;
    public int count = 1;

    public LocalMusicItem(LocalMusicInfo musicInfo, int pos, int startMode, int count){
        this.musicInfo = musicInfo;
        this.position = pos;
        this.startMode = startMode;
        this.count = count;
    }
}
