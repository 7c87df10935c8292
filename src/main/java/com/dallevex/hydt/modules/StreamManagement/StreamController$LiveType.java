package com.dallevex.hydt.modules.StreamManagement;

public enum StreamController$LiveType {
    LIVE_TYPE_VIDEO_LIVE(0),
    LIVE_TYPE_AUDIO_LIVE(1),
    LIVE_TYPE_PLAYBACK_LIVE(2),
    LIVE_TYPE_MULTIAUDIO_LIVE(3),
    LIVE_TYPE_ONETOONEAUDIO_LIVE(4);
    /**
     * Value runs 0 to 4 in declaration order; the -1 default never outlives construction.
     */
    public int value = -1;
    private StreamController$LiveType(int value){
        this.value = value;
    }
}
