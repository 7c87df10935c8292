/*
 * Implements IChannelSettingApi on top of ScreenLifecycle for the voice-chat module. Its only
 * method, goHomePage, opens the voice-chat live-room screen by passing the caller's context to
 * VoiceChatLiveRoomActivity.start.
 */
package com.dallevex.channelsetting.voicechat.impl;

import android.content.Context;

import com.duowan.auk.util.L;
import com.dallevex.channelsetting.voicechat.VoiceChatLiveRoomActivity;
import com.dallevex.live.cannelsetting.api.IChannelSettingApi;

import app.core.ScreenLifecycle;

public class ChannelSettingApi extends ScreenLifecycle implements IChannelSettingApi {

    @Override
    public void goHomePage(Context context) {
        L.info("page_time_stat", "start liveRoomActivity");
        VoiceChatLiveRoomActivity.start(context);
    }
}
