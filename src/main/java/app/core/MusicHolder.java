/*
 * Keeps one MusicData reference in a single shared instance, created on the first getInstance call
 * without locking. The setter replaces the reference, and the getter returns it, which may be
 * null.
 */
package app.core;

import com.duowan.live.music.MusicData;

public class MusicHolder {
    public static MusicHolder instance;
    public MusicData musicData;

    public static MusicHolder getInstance() {
        if (instance == null) {
            instance = new MusicHolder();
        }
        return instance;
    }

    public MusicData getMusicData() {
        return musicData;
    }

    public void setMusicData(MusicData musicData) {
        this.musicData = musicData;
    }


}
