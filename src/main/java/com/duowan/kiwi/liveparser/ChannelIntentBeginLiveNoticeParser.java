/*
 * Fills a live-room launch Intent from a BeginLiveNotice. It reads the current presenter uid from
 * the live-info service and looks in the notice's stream list for the entry with that uid, which
 * supplies the channel and sub-channel ids. If no entry matches, it uses the notice's own ids. It
 * then writes a fixed set of extras.
 */
package com.duowan.kiwi.liveparser;

import android.content.Intent;

import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.HUYA.StreamInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.springboard.api.ChannelIntentParser;
import com.dallevex.mtp.utils.FP;

import app.core.ServiceCenter2;

public class ChannelIntentBeginLiveNoticeParser extends ChannelIntentParser<BeginLiveNotice> {


    public final static String TAG = ChannelIntentBeginLiveNoticeParser.class.getSimpleName();

    @Override
    public void fill(Intent intent, BeginLiveNotice beginLiveNotice) {
        if (intent == null) {
            KLog.error(TAG, "intent is null, return");
            return;
        }

        if (beginLiveNotice == null) {
            KLog.error(TAG, "beginLiveNotice is null, return");
            return;
        }

        //用该uid为主播uid，根据该uid去获取streaminfo中的值
        if (0 == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            KLog.error(TAG, "getPresenterUid is 0, return");
            return;
        }
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        StreamInfo currentStreamInfo = null;
        // The first stream whose lPresenterUid matches wins, and an empty stream list skips the
        // loop.
        if (!FP.empty(beginLiveNotice.vStreamInfo)) {
            for (StreamInfo streamInfo : beginLiveNotice.vStreamInfo) {
                if (streamInfo.lPresenterUid == presenterUid) {
                    currentStreamInfo = streamInfo;
                    break;
                }
            }
        }

        long sid;
        long subSid;
        if (currentStreamInfo != null) {
            sid = currentStreamInfo.lChannelId;
            subSid = currentStreamInfo.lSubChannelId;
        } else {
            KLog.error(TAG, "currentStreamInfo is null");
            sid = beginLiveNotice.lChannelId;
            subSid = beginLiveNotice.lSubChannelId;
        }

        intent.putExtra("presenterUid", presenterUid);
        // The room id is widened to long, so readers that use getLongExtra, such as
        // GameLiveIntentParser, find it and do not get their default.
        intent.putExtra("roomid", (long) beginLiveNotice.iRoomId);
        intent.putExtra("nick", beginLiveNotice.sNick);
        intent.putExtra("sid", sid);
        intent.putExtra("subSid", subSid);
        intent.putExtra("snapshot", beginLiveNotice.sVideoCaptureUrl);
        intent.putExtra("gameId", beginLiveNotice.iGameId);
        // For this source, fullscreen and attent are always false and is_living is always true.
        intent.putExtra("fullscreen", false);
        intent.putExtra("attent", false);
        intent.putExtra("online_count", beginLiveNotice.lAttendeeCount);
        intent.putExtra("living_type", beginLiveNotice.iSourceType);
        intent.putExtra("is_living", true);
        intent.putExtra("live_compatible_flag", beginLiveNotice.lLiveCompatibleFlag);
        intent.putExtra("live_desc", beginLiveNotice.sLiveDesc);
        intent.putExtra("avatar", beginLiveNotice.sAvatarUrl);
        intent.putExtra("mobile_live_screen_type",beginLiveNotice.iScreenType);
        intent.putExtra("mobile_live_id" , beginLiveNotice.lLiveId);
    }

}
