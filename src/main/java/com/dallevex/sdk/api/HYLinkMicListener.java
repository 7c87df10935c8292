package com.dallevex.sdk.api;

public interface HYLinkMicListener {

    void onLivePlayerCreated(String streamName, HYLivePlayer player);
}
