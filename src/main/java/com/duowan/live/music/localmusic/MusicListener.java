/*
 * Callback for a changed local music item at a list position.
 */
package com.duowan.live.music.localmusic;

public interface MusicListener {
    void onMusicUpdated(LocalMusicInfo localMusicInfo, int position);
}
