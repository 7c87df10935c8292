package com.duowan.kiwi.hyplayer.api.vod;

/**
 * Status callbacks for vod playback, named after the HTML media events.
 */
public interface IVodPlayStatusListener {

    void onPlaying();

    void onPause();

    void onEnded();

    /**
     * Called on each progress update.
     */
    void onTimeUpdate();

    /**
     * Called while the player is buffering.
     */
    void onLoading();

    /**
     * Called while the player is preparing.
     */
    void onWaiting();

    void onLoadedMetadata();

    void onCanPlay();
}
