package com.duowan.kiwi.player;

/**
 * Status of the mic (link-mic audio) player: paused or resumed, speaker volumes, and streams
 * arriving or stopping.
 */
public interface IMicPlayerStatusChangedListener {
    void onPause();

    void onResume();

    void onMicVolumeChanged(long volume, int uid);

    void onStreamArrived(String streamName, boolean firstStream);

    void onStreamStopped(String streamName, boolean allStreamStopped);
}
