/*
 * Hands all filling of the launch Intent from an ILiveInfo to LiveTicketIntents.fillIntent, with
 * no checks of its own.
 */
package com.duowan.kiwi.liveparser;

import android.content.Intent;

import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.springboard.api.ChannelIntentParser;

import app.core.LiveTicketIntents;

public class ChannelIntentLiveInfoParser extends ChannelIntentParser<ILiveInfo> {
    @Override
    public void fill(Intent intent, ILiveInfo liveInfo) {
        LiveTicketIntents.fillIntent(intent, liveInfo);
    }
}
