/*
 * Groups the voice chat room's remote calls as nested subclasses of one abstract base. Each
 * subclass fixes a request type, a response type and a function name. The base fixes the servant
 * name mfui and leaves the response and error callbacks empty. A caller wraps a filled request in
 * the matching subclass. The function names are the literal strings returned, so they must match
 * the server exactly.
 */
package com.duowan.live.voicechat.wup;

import com.android.volley.VolleyError;
import com.duowan.HUYA.BeginMeetingReq;
import com.duowan.HUYA.BeginMeetingRsp;
import com.duowan.HUYA.ClearMFCharmReq;
import com.duowan.HUYA.ClearMFCharmRsp;
import com.duowan.HUYA.EndMeetingReq;
import com.duowan.HUYA.EndMeetingRsp;
import com.duowan.HUYA.GetMakeFriendsAnnouncementReq;
import com.duowan.HUYA.GetMakeFriendsAnnouncementRsp;
import com.duowan.HUYA.GetMeetingStatByUidReq;
import com.duowan.HUYA.GetMeetingStatByUidRsp;
import com.duowan.HUYA.MeetingActionReq;
import com.duowan.HUYA.MeetingActionRsp;
import com.duowan.HUYA.ModifyMeetingContextReq;
import com.duowan.HUYA.ModifyMeetingContextRsp;
import com.duowan.HUYA.SetMakeFriendsAnnouncementReq;
import com.duowan.HUYA.SetMakeFriendsAnnouncementRsp;
import com.duowan.HUYA.TakeOverLiveMeetingRoomReq;
import com.duowan.HUYA.TakeOverLiveMeetingRoomRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;

/**
 * Both type parameters must be JCE structures, so any request or response added here has to extend
 * JceStruct.
 */
public
abstract class VoiceChatWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> {

    /**
     * An instance field, unlike the static one in LiveMeetingHeartBeatWup, so each call object
     * carries its own copy; changing it on one object redirects only that call.
     */
    public String LIVE_MEETING_VOICE_CHAT_SERVER_NAME = "mfui";

    public VoiceChatWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return LIVE_MEETING_VOICE_CHAT_SERVER_NAME;
    }

    /**
     * Nothing here reads the decoded response; a caller that needs it overrides this method, for
     * example in an anonymous subclass.
     */
    @Override
    public void onResponse(Rsp response, boolean isNotBackup) {
        // do nth..
    }

    /**
     * Errors are likewise ignored here unless a caller overrides this method.
     */
    @Override
    public void onError(VolleyError error) {
        // do nth..
    }

    /**
     * Sends a BeginMeetingReq to function beginMeeting; the reply is read as a BeginMeetingRsp.
     */
    public static class BeginVoiceChatLive extends VoiceChatWupFunction<BeginMeetingReq, BeginMeetingRsp> {

        public BeginVoiceChatLive(BeginMeetingReq beginMeetingReq) {
            super(beginMeetingReq);
        }

        @Override
        public BeginMeetingRsp getRspProxy() {
            return new BeginMeetingRsp();
        }

        @Override
        public String getFuncName() {
            return "beginMeeting";
        }
    }

    /**
     * Sends an EndMeetingReq to function endMeeting; the reply is read as an EndMeetingRsp.
     */
    public static class EndVoiceChatLive extends VoiceChatWupFunction<EndMeetingReq, EndMeetingRsp> {

        public EndVoiceChatLive(EndMeetingReq endMeetingReq) {
            super(endMeetingReq);
        }

        @Override
        public EndMeetingRsp getRspProxy() {
            return new EndMeetingRsp();
        }

        @Override
        public String getFuncName() {
            return "endMeeting";
        }
    }

    /**
     * Calls meetingPresenterAction, the same function and servant as LiveMeetingHeartBeatWup, but
     * through the KiwiWupFunction base and with the empty callbacks above.
     */
    public static class VoiceChatLiveAction extends VoiceChatWupFunction<MeetingActionReq, MeetingActionRsp> {

        public VoiceChatLiveAction(MeetingActionReq meetingActionReq) {
            super(meetingActionReq);
        }

        @Override
        public MeetingActionRsp getRspProxy() {
            return new MeetingActionRsp();
        }

        @Override
        public String getFuncName() {
            return "meetingPresenterAction";
        }
    }

    /**
     * Sends a ModifyMeetingContextReq to modifyMeetingContext; getRspProxy supplies a
     * ModifyMeetingContextRsp for the reply.
     */
    public static class VoiceChatModifyContext extends VoiceChatWupFunction<ModifyMeetingContextReq, ModifyMeetingContextRsp> {

        public VoiceChatModifyContext(ModifyMeetingContextReq modifyMeetingContextReq) {
            super(modifyMeetingContextReq);
        }

        @Override
        public ModifyMeetingContextRsp getRspProxy() {
            return new ModifyMeetingContextRsp();
        }

        @Override
        public String getFuncName() {
            return "modifyMeetingContext";
        }
    }

    /**
     * Calls getMeetingStatByUid; GetMeetingStatByPresenterUid below reuses the same request and
     * response types, so only the function name separates the two and swapping classes changes the
     * query without any type error.
     */
    public static class getMeetingStatByUid extends VoiceChatWupFunction<GetMeetingStatByUidReq, GetMeetingStatByUidRsp> {

        public getMeetingStatByUid(GetMeetingStatByUidReq getMeetingStatByUidReq) {
            super(getMeetingStatByUidReq);
        }

        @Override
        public GetMeetingStatByUidRsp getRspProxy() {
            return new GetMeetingStatByUidRsp();
        }

        @Override
        public String getFuncName() {
            return "getMeetingStatByUid";
        }
    }

    /**
     * Sends a ClearMFCharmReq to clearMFCharm and reads a ClearMFCharmRsp.
     */
    public static class ClearMFCharm extends VoiceChatWupFunction<ClearMFCharmReq, ClearMFCharmRsp> {

        public ClearMFCharm(ClearMFCharmReq clearMFCharmReq) {
            super(clearMFCharmReq);
        }

        @Override
        public ClearMFCharmRsp getRspProxy() {
            return new ClearMFCharmRsp();
        }

        @Override
        public String getFuncName() {
            return "clearMFCharm";
        }
    }


    /**
     * The class name differs from its target: it calls getMakeFriendsAnnouncement, so searches for
     * the server function must use that name.
     */
    public static class GetRoomIntroduction extends VoiceChatWupFunction<GetMakeFriendsAnnouncementReq, GetMakeFriendsAnnouncementRsp> {

        public GetRoomIntroduction(GetMakeFriendsAnnouncementReq getMakeFriendsAnnouncementReq) {
            super(getMakeFriendsAnnouncementReq);
        }

        @Override
        public GetMakeFriendsAnnouncementRsp getRspProxy() {
            return new GetMakeFriendsAnnouncementRsp();
        }

        @Override
        public String getFuncName() {
            return "getMakeFriendsAnnouncement";
        }
    }

    /**
     * Counterpart of GetRoomIntroduction, calling setMakeFriendsAnnouncement with
     * SetMakeFriendsAnnouncementReq and SetMakeFriendsAnnouncementRsp.
     */
    public static class SetRoomIntroduction extends VoiceChatWupFunction<SetMakeFriendsAnnouncementReq, SetMakeFriendsAnnouncementRsp> {

        public SetRoomIntroduction(SetMakeFriendsAnnouncementReq setMakeFriendsAnnouncementReq) {
            super(setMakeFriendsAnnouncementReq);
        }

        @Override
        public SetMakeFriendsAnnouncementRsp getRspProxy() {
            return new SetMakeFriendsAnnouncementRsp();
        }

        @Override
        public String getFuncName() {
            return "setMakeFriendsAnnouncement";
        }
    }
    /**
     * The function string is takeoverLiveMeetingRoom with a lowercase o, while the request and
     * response types spell TakeOver; the string must match the server as written.
     */
    public static class TakeoverLiveMeetingRoom extends VoiceChatWupFunction<TakeOverLiveMeetingRoomReq, TakeOverLiveMeetingRoomRsp> {

        public TakeoverLiveMeetingRoom(TakeOverLiveMeetingRoomReq takeOverLiveMeetingRoomReq) {
            super(takeOverLiveMeetingRoomReq);
        }

        @Override
        public TakeOverLiveMeetingRoomRsp getRspProxy() {
            return new TakeOverLiveMeetingRoomRsp();
        }

        @Override
        public String getFuncName() {
            return "takeoverLiveMeetingRoom";
        }
    }


    /**
     * Shares GetMeetingStatByUidReq and its response with getMeetingStatByUid, differing only in
     * calling getMeetingStatByPresenterUid.
     */
    public static class GetMeetingStatByPresenterUid extends VoiceChatWupFunction<GetMeetingStatByUidReq, GetMeetingStatByUidRsp> {

        public GetMeetingStatByPresenterUid(GetMeetingStatByUidReq getMeetingStatByUidReq) {
            super(getMeetingStatByUidReq);
        }

        @Override
        public GetMeetingStatByUidRsp getRspProxy() {
            return new GetMeetingStatByUidRsp();
        }

        @Override
        public String getFuncName() {
            return "getMeetingStatByPresenterUid";
        }
    }
}
