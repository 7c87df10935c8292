package com.duowan.kiwi.player;

import app.core.LivePublishStatusAdapter;
import app.core.LivePublisherConfig;

/**
 * The audio publisher of the room (LivePublisherModuleImpl).
 */
public interface ILivePublisherModule {
    void startSaveLocalAudio(String localPath);

    String acquirePublishingStreamName();

    void stopAudioSaveLocal();

    void startAudioPublish(LivePublisherConfig liveConfig);

    void setPublishMute(boolean mute);

    void addAudioPublisherListener(LivePublishStatusAdapter listener);

    void removeAudioPublisherListener(LivePublishStatusAdapter listener);

    boolean isAudioPublishing();

    void retryPublish();

    void setAecType(int type);

    void setMicVolume(int volume);

    void stopPublishAudio(int publisherId);

    void stopPublishVideo();

    /**
     * Turns the microphone capture on or off (a muted mic records silence).
     */
    void setAudioRecordEnabled(boolean enabled);
}
