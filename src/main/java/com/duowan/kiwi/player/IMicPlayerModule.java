package com.duowan.kiwi.player;

import java.util.List;
import java.util.Map;

/**
 * The player of the link-mic audio streams (MicPlayerModule).
 */
public interface IMicPlayerModule {
    void startPlay(Map<String, Integer> streams, int micType);

    void startPlay(List<String> streamNameList, int micType);

    void stopPlayOneStream(String streamName);

    void pausePlay();

    void resumePlay();

    void release();

    void stopPlay();

    void setVoiceVolume(String streamName, int volume);

    void setVirtualSpeakerVolume(int volume);

    void switchHandsetSpeaker(boolean speakerOn);

    boolean isPause();

    boolean isPlaying();

    void setMute(boolean mute);

    void addStatusListener(IMicPlayerStatusChangedListener listener);

    List<String> acquireOnlineStreamList();
}
