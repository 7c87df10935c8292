package app.core;

import com.duowan.live.music.MusicData;

/**
 * @Description: 音乐信息持有类
 */
public class MusicHolder3 {
    public MusicData music = null;

    public MusicHolder3(MusicData music) {
        this.music = music;
    }
}
