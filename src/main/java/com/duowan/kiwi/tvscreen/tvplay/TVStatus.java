package com.duowan.kiwi.tvscreen.tvplay;

/**
 * 电视播放状态
 */
public enum TVStatus {
    /**
     * The id values are fixed integers, so their order must not change.
     */
    INVALID(-1),//初始状态
    CONNECTING(0),//连接中
    PLAYING(1),//直播中
    DISCONNECT(2),//断开中
    RECONNECTING(3),//重连中
    FAILED(4),//失败
    CLOSED(5);//关闭
    public final int id;

    private TVStatus(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
