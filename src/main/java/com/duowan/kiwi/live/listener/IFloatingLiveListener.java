package com.duowan.kiwi.live.listener;

/**
 * The floating window's network listener: besides the prompts it starts and stops its video and
 * may switch to the free-flow line.
 */
public interface IFloatingLiveListener extends INetworkChangedListener {
    void startVideo();

    void stopVideo();

    boolean switchToFreeLine();
}
