/*
 * Callback for playing and enabled state changes.
 */
package com.duowan.live.music.callback;

public interface IMusicCallback {
    void onPlayingChanged(boolean playing);

    void onEnabledChanged(boolean enabled);
}
