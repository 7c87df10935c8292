/*
 * Live-vod status callbacks registered through IVodStrategy: play, loading, completion and error.
 */
package com.duowan.kiwi.hyplayer.api.vod;

public interface IVodLiveVodPlayStatusListener {

    void onPlay();

    void onPlayLoading();

    /**
     * 播放结束回调
     */
    void onPlayComplete();

    void onError();
}
