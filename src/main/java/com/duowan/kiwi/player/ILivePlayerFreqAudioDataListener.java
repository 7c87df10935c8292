package com.duowan.kiwi.player;

import java.util.Map;

/**
 * Receives the frequency spectrum of the audio played.
 */
public interface ILivePlayerFreqAudioDataListener {
    void onAudioFreqData(Map<Short, Integer> freqData);
}
