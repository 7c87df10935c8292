package com.duowan.kiwi.hyplayer.api.constant;

public enum StrategyType {
    //流直播
    STREAM_LIVE(0),
    //流VR
    STREAM_LIVE_VR(1),
    //流音频
    STREAM_LIVE_AUDIO(2),
    //点播
    STREAM_VOD(3),
    //接口拉流
    STREAM_INTERFACE(4),
    //推流
    STREAM_PUBLISHER(5);

    /**
     * The value argument is discarded. Keep this order so ordinal stays equal to it.
     */
    StrategyType(int value) {
    }
}
