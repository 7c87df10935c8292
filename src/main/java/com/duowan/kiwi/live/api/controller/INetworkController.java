/*
 * Declares network status checks, run at once or after a delay, and a stream-switch prompt. It
 * also declares register and unregister pairs for network-change and floating-live listeners, so
 * each registration has a matching removal call.
 */
package com.duowan.kiwi.live.api.controller;

import com.duowan.kiwi.live.listener.IFloatingLiveListener;
import com.duowan.kiwi.live.listener.INetworkChangedListener;

public interface INetworkController {
    void checkNetworkStatus();

    void checkNetworkStatus(long delay);

    void register(INetworkChangedListener listener);

    void registerFloatingLiveListener(IFloatingLiveListener listener);

    void switchStreamPrompt(boolean show, boolean isFreeLine, long delay);

    void unRegisterFloatingLiveListener(IFloatingLiveListener listener);

    void unregister(INetworkChangedListener listener);
}
