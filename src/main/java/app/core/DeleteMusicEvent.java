package app.core;

import com.duowan.live.music.MusicData;

/**
 * @Description: 音乐信息持有类
 */
public class DeleteMusicEvent {
    public MusicData music = null;

    public DeleteMusicEvent(MusicData music) {
        this.music = music;
    }
}
