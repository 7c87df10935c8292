package com.duowan.kiwi.live.listener;

import app.core.NetworkPromptsKt;

/**
 * Told by the network controller when the connection changes, so that the page can prompt or
 * stop the video. The prompts that carry a player id and the Wi-Fi play check have defaults in
 * NetworkPromptsKt.
 */
public interface INetworkChangedListener {
    void show2G3GPrompt();

    void showWifiPrompt();

    void showFlowPlayPrompt();

    void showFreeFlowPrompt();

    boolean onInterceptNetwork(boolean isWifi);

    default void show2G3GPrompt(long playerId) {
        NetworkPromptsKt.prompt2G3G(this, playerId);
    }

    default void showWifiPrompt(long playerId) {
        NetworkPromptsKt.promptWifi(this, playerId);
    }

    default void showFlowPlayPrompt(long playerId) {
        NetworkPromptsKt.promptFlowPlay(this, playerId);
    }

    default void showFreeFlowPrompt(long playerId) {
        NetworkPromptsKt.promptFreeFlow(this, playerId);
    }

    default boolean isAllowWifiPlay() {
        return NetworkPromptsKt.isEnabled(this);
    }
}
