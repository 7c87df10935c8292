/*
 * Builds a flat snapshot of the current room, the viewer and playback state as a JsStruct.
 * getCurrentChannelInfo fills every field in one pass from the live info service, the user info,
 * login, subscribe and meeting modules, LivingSession and OrientationUtil. Nothing is cached, so
 * each call reflects the state at that moment. Yes-or-no facts are stored as ints, 1 for true and
 * 0 for false.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.jsx;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.hybrid.base.jsx.JsStruct;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.livemedia.LivingSession;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import app.core.OrientationUtil;
import app.core.ServiceCenter2;

public class CurrentChannelInfo extends JsStruct {
    public long aSid;
    public long topSid;
    public long subSid;
    public long presenterId;
    public String currentNickName;
    public long currentUid;
    public String currentLogoUrl;
    public String presenterLogoUrl;
    public long durationAfterJoinSuccess;
    public long gameId;
    public int gameType;
    /**
     * isInChannel and isLiving are 1 or 0, set with ternaries below.
     */
    public int isInChannel;
    public int isLiving;
    public int subscribeState;
    public String presenterName;
    public long roomId;
    /**
     * screenType is the device orientation, 1 in landscape and 0 otherwise. liveScreenType is the
     * room's own screen type copied from live info.
     */
    public int screenType;
    public int liveScreenType;
    public int sourceType;
    public long presenterYYId;
    public long onlineCount;
    public int fmMeetingMode;

    public static CurrentChannelInfo getCurrentChannelInfo() {
        CurrentChannelInfo channelInfo = new CurrentChannelInfo();
        channelInfo.aSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getAsid();
        // topSid takes getSid and subSid takes getSubSid. ChannelInfo stores the same pair as tid
        // and sid.
        channelInfo.topSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid();
        channelInfo.subSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
        channelInfo.presenterId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        channelInfo.presenterName = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName();
        // The nickname, and the portrait below, come from user info whether or not anyone is
        // logged in.
        channelInfo.currentNickName = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getNickName();
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        // Logged-in viewers report their account uid and guests report the anonymous uid, so
        // currentUid is filled in both states.
        channelInfo.currentUid = isLogin ? loginModule.getUid(): loginModule.getAnonymousUid();
        channelInfo.currentLogoUrl = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getPortraitUrl();
        channelInfo.presenterLogoUrl = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterAvatar();
        // Taken from LivingSession, not live info, so it tracks that session's own duration count.
        channelInfo.durationAfterJoinSuccess = LivingSession.getInstance().getLiveDurationSeconds();
        channelInfo.gameId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();
        channelInfo.gameType = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameType();
        channelInfo.isLiving = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving() ? 1 : 0;
        // Copied as the subscribe module's raw int status, with no mapping.
        channelInfo.subscribeState = ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getGameLiveSubscribeStatus();
        channelInfo.isInChannel = ServiceCenter2.getService(ILiveInfoModule.class).isInChannel() ? 1 : 0;
        channelInfo.liveScreenType = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getScreenType();
        channelInfo.sourceType = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSourceType();
        channelInfo.roomId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid();
        channelInfo.presenterYYId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getYYId();
        channelInfo.onlineCount = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getOnlineCount();
        channelInfo.screenType = OrientationUtil.isLandscape() ? 1 : 0;
        // The meeting module's room mode is stored as is.
        channelInfo.fmMeetingMode = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode();
        return channelInfo;
    }
}
