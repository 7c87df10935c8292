/*
 * Extends the shortcut callback with playback queries, switching, stopping and lifecycle-bound
 * observation of sound-effect and voice-change state.
 */
package com.duowan.live.music;

import androidx.lifecycle.LifecycleOwner;

public interface IMusic extends IBaseMusic {
    boolean isMusicPlaying();

    void onSwitchMusic();

    void stopMusic();

    void observeSoundEffectAndAudioChange(LifecycleOwner lifecycleOwner);
}
