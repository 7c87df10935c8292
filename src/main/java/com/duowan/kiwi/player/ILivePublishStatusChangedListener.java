package com.duowan.kiwi.player;

/**
 * Status of the audio publisher: ready, publishing, capture volume and the local recording.
 */
public interface ILivePublishStatusChangedListener {
    void onReady(String streamName);

    void onAudioPublishStatus(String streamName, int fps, boolean audioCap);

    void onAudioCaptureVolume(String mediaTag, int volume);

    void onStartAudioSaveLocalComplete();

    void onStopAudioSaveLocalComplete();
}
