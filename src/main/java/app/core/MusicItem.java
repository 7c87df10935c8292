/*
 * Bundles a MusicData with its index and how many times it repeats; the constructor sets all three
 * fields.
 */
package app.core;

import com.duowan.live.music.MusicData;

public class MusicItem {
    public MusicData music = null;
    public int index = 0;
    public int repeatCount = 1;

    public MusicItem(MusicData musicData, int n, int n2) {
        this.music = musicData;
        this.index = n;
        this.repeatCount = n2;
    }
}
