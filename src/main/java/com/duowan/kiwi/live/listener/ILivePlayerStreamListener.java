package com.duowan.kiwi.live.listener;

/**
 * Receives the live player's stream events by name.
 */
public interface ILivePlayerStreamListener {
    void onStreamEvent(String event);
}
