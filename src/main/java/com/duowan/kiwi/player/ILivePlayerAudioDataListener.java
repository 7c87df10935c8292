package com.duowan.kiwi.player;

/**
 * Receives the PCM the player plays back while playback recording is on.
 */
public interface ILivePlayerAudioDataListener {
    void onAudioPlaybackData(int sampleRate, long numChannels, byte[] data);
}
