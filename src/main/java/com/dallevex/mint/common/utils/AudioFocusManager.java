package com.dallevex.mint.common.utils;

import android.content.Context;
import android.media.AudioManager;

import app.core.AppContext;
import app.core.LogHelper2;

/**
 * Requests and abandons the music stream's audio focus for the push client and tells its
 * listener when focus is gained, taken for a while by another app, or lost.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private static final String TAG = "AudioFocusManager";

    public interface AudioFocusChangeListener {
        void onGainAudioFocus();

        void onPreemptedAudioFocus();

        void onLostAudioFocus();
    }

    public AudioFocusChangeListener listener;

    public void setAudioFocusChangeListener(AudioFocusChangeListener listener) {
        this.listener = listener;
    }

    public void requestAudioFocus() {
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            return;
        }
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        LogHelper2.info(TAG, "requestAudioFocus result=" + result);
    }

    public void abandonAudioFocus() {
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            return;
        }
        audioManager.abandonAudioFocus(this);
        LogHelper2.info(TAG, "abandonAudioFocus");
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        LogHelper2.info(TAG, "onAudioFocusChange " + focusChange);
        AudioFocusChangeListener l = listener;
        if (l == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                l.onGainAudioFocus();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                l.onPreemptedAudioFocus();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                l.onLostAudioFocus();
                break;
            default:
                break;
        }
    }

    private AudioManager getAudioManager() {
        Context context = AppContext.getInstance().getApplication();
        if (context == null) {
            return null;
        }
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
