/*
 * Copies server data into an ILiveInfo through three fill overloads. The GetLivingInfoRsp overload
 * sets the living flags and the stored notice. When the room is live and a notice is present, it
 * hands the notice to the BeginLiveNotice overload. That overload uses getStreamInfo to find the
 * stream for the current presenter and takes the sid and subSid from it. Otherwise the response
 * path resets sid and subSid to 0. The UserProfile overload fills the name, avatar and room
 * fields, and changes the game, source and screen type only when liveInfo is not living, so it
 * should run after the living state is known.
 */
package com.duowan.kiwi.liveinfo.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.GetLivingInfoRsp;
import com.duowan.HUYA.PresenterBase;
import com.duowan.HUYA.StreamInfo;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserProfile;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

public class LiveInfoFiller {

    public static void fill(ILiveInfo liveInfo, GetLivingInfoRsp rsp) {
        // Both flags come from the same test, so any value of bIsLiving other than 1 counts as not
        // living.
        liveInfo.setIsLiving(rsp.bIsLiving == 1);
        liveInfo.setBeginLiving(rsp.bIsLiving == 1);
        liveInfo.setTStreamSettingNotice(rsp.tStreamSettingNotice);
        BeginLiveNotice info = rsp.tNotice;
        if (info != null) {
            // The notice uid is taken only while no presenter uid is known (0). A uid that is
            // already set is kept here, although later steps can still replace it.
            if (liveInfo.getPresenterUid() == 0) {
                if (ArkValue.debuggable()) {
                    KLog.debug("LiveTicket", "setPresenterUid = " + rsp.tNotice.lPresenterUid);
                }
                liveInfo.setPresenterUid(rsp.tNotice.lPresenterUid);
            }
            // If the short channel is 0, asid falls back to the sid liveInfo holds now. That sid
            // is the one from before this response; on the live path, asid is computed again after
            // sid has been updated.
            long asid = info.iShortChannel;
            if (asid == 0) {
                asid = liveInfo.getSid();
            }
            liveInfo.setAsid(asid);

            // A room id of 0 leaves the existing room id unchanged.
            int roomId = info.iRoomId;
            if (roomId != 0) {
                liveInfo.setRoomid(roomId);
            }
        }
        // Runs even when the notice is null, so a null notice is passed on to the setter too.
        liveInfo.setTNotice(info);
        if (rsp.bIsLiving == 1 && info != null) {
            fill(liveInfo, info);
        } else {
            // Not live, or no notice: sid and subSid are reset to 0. The presenter uid is replaced
            // only by a non-zero uid from the notice.
            liveInfo.setSubSid(0);
            liveInfo.setSid(0);
            if (info != null) {
                if (info.lPresenterUid != 0) {
                    liveInfo.setPresenterUid(info.lPresenterUid);
                }
            }
        }
    }

    /**
     * Returns the first stream entry whose presenter uid matches. It returns null when FP.empty
     * reports the list as empty or no entry matches. info must not be null, because vStreamInfo is
     * read directly.
     */
    public static StreamInfo getStreamInfo(BeginLiveNotice info, long presenterUid) {
        ArrayList<StreamInfo> streamInfos = info.vStreamInfo;
        if (!FP.empty(streamInfos)) {
            for (StreamInfo i : streamInfos) {
                if (i.lPresenterUid == presenterUid) {
                    return i;
                }
            }
        }
        return null;
    }

    public static void fill(ILiveInfo liveInfo, BeginLiveNotice info) {
        if (ArkValue.debuggable()) {
            KLog.debug("LiveInfoFiller", "fillLiveInfo screenType %d,sourceType %d",info.iScreenType, info.iSourceType);
        }
        // The lookup uses the presenter uid liveInfo already holds. This must happen before the
        // uid is overwritten further down with the notice's uid.
        final StreamInfo streamInfo = getStreamInfo(info, liveInfo.getPresenterUid());
        long sid = 0;
        long subSid = 0;
        if (streamInfo != null) {
            sid = streamInfo.lChannelId;
            subSid = streamInfo.lSubChannelId;
        }
        // sid and subSid fall back to the notice separately. For example, a matching stream with
        // lChannelId 0 and lSubChannelId 5 gives the notice's lChannelId as sid and 5 as subSid.
        if (sid != 0) {
            liveInfo.setSid(sid);
        } else {
            liveInfo.setSid(info.lChannelId);
        }
        if (subSid != 0) {
            liveInfo.setSubSid(subSid);
        } else {
            liveInfo.setSubSid(info.lSubChannelId);
        }
        if (ArkValue.debuggable()) {
            KLog.debug("LiveTicket", "setPresenterUid = " + info.lPresenterUid);
        }
        // Unlike the response path, this always overwrites the presenter uid, even with 0.
        liveInfo.setPresenterUid(info.lPresenterUid);
        liveInfo.setScreenShot(info.sVideoCaptureUrl);
        liveInfo.setLiveId(info.lLiveId);
        liveInfo.setGameId(info.iGameId);
        liveInfo.setOnlineCount(info.lAttendeeCount);
        liveInfo.setPresenterAvatar(info.sAvatarUrl);
        // notice 中昵称为空时不覆盖已有的主播名
        if (!FP.empty(info.sNick)) {
            liveInfo.setPresenterName(info.sNick);
        }
        liveInfo.setScreenType(info.iScreenType);
        liveInfo.setSourceType(info.iSourceType);
        liveInfo.setVideoStyle(new VideoStyle(info.lLiveCompatibleFlag));
        liveInfo.setLiveDesc(info.sLiveDesc);
        liveInfo.setLiveStartTime(info.iStartTime);
        liveInfo.setGameName(info.sGameName);
        // Computed after sid has been set, so the fallback uses the new sid. For example,
        // iShortChannel 0 with a stream lChannelId of 123 gives asid 123.
        long asid = info.iShortChannel;
        if (asid == 0) {
            asid = liveInfo.getSid();
        }
        liveInfo.setAsid(asid);
        int roomId = info.iRoomId;
        if (roomId != 0) {
            liveInfo.setRoomid(roomId);
        }
        // Only the value 1 marks the room as secret.
        liveInfo.setIsRoomSecret(info.bIsRoomSecret == 1);
    }

    /**
     * 用个人信息填充直播信息
     *
     * @param info 个人信息
     */
    public static void fill(@NonNull ILiveInfo liveInfo, UserProfile info) {
        // A null profile leaves liveInfo untouched.
        if (info == null) {
            return;
        }
        // Starting from empty strings means that when both base sections are missing, the name and
        // avatar are still overwritten, with empty strings.
        String presenterName = "";
        String presenterAvatar = "";

        PresenterBase presenterBase = info.tPresenterBase;
        if (presenterBase != null) {
            // Set without any check, so a room id of 0 here replaces an existing room id. The
            // notice path does not do this.
            liveInfo.setRoomid(presenterBase.iRoomId);
            liveInfo.setFreezeLevel(presenterBase.iFreeze);
            if (!FP.empty(presenterBase.sPresenterName)) {
                presenterName = presenterBase.sPresenterName;
            }
        }
        UserBase userBase = info.tUserBase;
        if (userBase != null) {
            presenterAvatar = userBase.sAvatarUrl;
            // The user nickname is used only when the presenter section gave no name.
            if (TextUtils.isEmpty(presenterName)) {
                presenterName = userBase.sNickName;
            }
        }
        liveInfo.setPresenterName(presenterName);
        liveInfo.setPresenterAvatar(presenterAvatar);
        GameLiveInfo recent = info.tRecentLive;
        if (recent != null) {
            // While living, the game, source and screen type from the live notice take priority
            // over the recent live's values.
            if (!liveInfo.isLiving()) {
                liveInfo.setGameId(recent.iGameId);
                liveInfo.setSourceType(recent.iSourceType);
                liveInfo.setScreenType(recent.iScreenType);
            }
            // A game type of 0 is ignored; the recent game id is always recorded below.
            if (recent.iGameType != 0) {
                liveInfo.setGameType(recent.iGameType);
            }
            liveInfo.setRecentGameId(recent.iGameId);
        }
    }
}
