/*
 * Receives audio frequency data as a map from short keys to integer values.
 */
package com.duowan.kiwi.hyplayer.api.event;

import java.util.Map;

public interface IAudioFreqDataCallback {
    public void onAudioFreqData(Map<Short, Integer> audioFreqMap);
}
