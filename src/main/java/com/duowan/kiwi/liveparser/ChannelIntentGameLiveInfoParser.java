/*
 * Fills a live-room launch Intent directly from a GameLiveInfo. It copies the presenter uid,
 * channel ids and display fields without any service lookup, and a null intent or null info leaves
 * the intent unchanged.
 */
package com.duowan.kiwi.liveparser;

import android.content.Intent;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.kiwi.springboard.api.ChannelIntentParser;

public class ChannelIntentGameLiveInfoParser extends ChannelIntentParser<GameLiveInfo> {

    @Override
    public void fill(Intent intent, GameLiveInfo liveInfo) {

        if (null == intent) {
            return;
        }

        if (null == liveInfo) {
            return;
        }

        long presenterUid = liveInfo.lUid;
        long sid = liveInfo.lChannelId;
        long subSid = liveInfo.lSubchannel;
        intent.putExtra("presenterUid", presenterUid);
        intent.putExtra("roomid", (long) liveInfo.iRoomId);
        intent.putExtra("nick", liveInfo.sNick);
        intent.putExtra("sid", sid);
        intent.putExtra("subSid", subSid);
        intent.putExtra("snapshot", liveInfo.sVideoCaptureUrl);
        intent.putExtra("gameId", liveInfo.iGameId);
        intent.putExtra("fullscreen", false);
        intent.putExtra("attent", false);
        // The attendee count is cast to long so online_count has the long type that the other
        // parsers write and GameLiveIntentParser reads.
        intent.putExtra("online_count", (long)liveInfo.iAttendeeCount);
        intent.putExtra("living_type", liveInfo.iSourceType);
        intent.putExtra("is_living", true);
        intent.putExtra("live_compatible_flag", liveInfo.lLiveCompatibleFlag);
        intent.putExtra("live_desc", liveInfo.sLiveDesc);
        intent.putExtra("avatar", liveInfo.sAvatarUrl);
        intent.putExtra("mobile_live_screen_type", liveInfo.iScreenType);
        intent.putExtra("mobile_live_id" , liveInfo.lLiveId);
        // password, tagId and cornermark are written as empty strings, not left absent, so readers
        // get "" instead of null.
        intent.putExtra("password","");
        intent.putExtra("tagId", "");
        intent.putExtra("cornermark","");
    }

}
