package app.core;

import com.duowan.live.music.MusicData;

/**
 * Event DeleteMusicDialogFragment sends when the user confirms deleting a music item (music may be
 * null); MusicPresenter removes it from the cache unless it is the one playing.
 */
public class DeleteMusicEvent {
    public MusicData music = null;

    public DeleteMusicEvent(MusicData music) {
        this.music = music;
    }
}
