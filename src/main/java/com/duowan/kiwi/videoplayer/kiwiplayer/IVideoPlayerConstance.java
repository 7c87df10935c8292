package com.duowan.kiwi.videoplayer.kiwiplayer;

/**
 * 视频播放器常量
 */
public interface IVideoPlayerConstance {

    /**
     * 播放器状态
     */
    enum PlayerStatus {
        IDLE,
        PREPARING,
        PREPARED,
        BUFFERING_PLAY,
        BUFFERING_PAUSE,
        PLAY,
        PAUSE,
        COMPLETED,
        ERROR_IDLE
    }

    /**
     * 直播回放 m3u8 更新时长的方式: APPEND 追加分片, FULL 整体更新
     */
    enum LiveVodUpdateDurationType {
        APPEND,
        FULL
    }
}
