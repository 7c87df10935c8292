/*
 * Declares a channel push client: joining or leaving channels and groups with a listener for the
 * outcome, filtering message types, and subscribing dispatchers that receive pushed data.
 */
package com.duowan.kiwi.base.transmit.api;

import android.os.Handler;

import java.util.ArrayList;

public interface IChannelMsgPusher {
    void joinChannel(long channelId, String password, JoinChannelListener listener);

    void leaveChannel(long channelId);

    void setHandler(Handler handler);

    void addFilter(IPushFilter filter);

    void registerGroup(ArrayList<String> groups, JoinChannelListener listener);

    void unRegisterGroup(ArrayList<String> groups);

    void subscribe(IDispatcher dispatcher);

    void unSubscribe(IDispatcher dispatcher);
}
