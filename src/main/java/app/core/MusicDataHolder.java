/*
 * Holds one MusicData reference in a public mutable field set by the constructor.
 */
package app.core;

import com.duowan.live.music.MusicData;

/*
 * 对MusicData的封装，这里只是保存这个数据。
 */
public class MusicDataHolder {
    public MusicDataHolder(MusicData data) {
        musicData = data;
    }

    public MusicData musicData = null;
}
