/*
 * Play lifecycle callbacks. onPlayEnd receives a result value, whereas the other two receive the
 * cpp handle.
 */
package com.duowan.kiwi.hyplayer.api.live;

public interface ILivePlayStatusListener {

    // 播开始播放
    void onPlayBegin(long cpp);

    // 播放错误停止播放
    void onPlayEnd(long result);

    // 动画加载中
    void onPlayLoading(long cpp);
}
