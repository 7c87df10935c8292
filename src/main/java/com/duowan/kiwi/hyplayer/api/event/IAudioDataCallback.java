/*
 * Receives raw audio bytes together with their sample rate and a long channel count.
 */
package com.duowan.kiwi.hyplayer.api.event;

public interface IAudioDataCallback {
    public void callbackAudioData(int sampleRate, long channalCount, byte[] data);
}
