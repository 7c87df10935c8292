/*
 * Turns request events received by @IASlot handlers into remote calls for a voice-chat room, then
 * turns each reply back into an outgoing event through ArkUtils.call. Most handlers follow one
 * path: build a request struct stamped with the current user id from UserApi, fill it from the
 * incoming event and often from the login uid, run an anonymous VoiceChatWupFunction subclass,
 * then post either a success holder or an error event. The module keeps no state between calls, so
 * handlers can run in any order, and most error events carry the original request object so
 * listeners can tell which call failed. stopLive instead runs an EndLiveFunction and only logs its
 * outcome.
 */
package com.duowan.live.voicechat.module;

import com.android.volley.VolleyError;
import com.duowan.HUYA.BeginMeetingReq;
import com.duowan.HUYA.BeginMeetingRsp;
import com.duowan.HUYA.ClearMFCharmReq;
import com.duowan.HUYA.ClearMFCharmRsp;
import com.duowan.HUYA.EndLiveReq;
import com.duowan.HUYA.EndMeetingReq;
import com.duowan.HUYA.EndMeetingRsp;
import com.duowan.HUYA.GetMakeFriendsAnnouncementReq;
import com.duowan.HUYA.GetMakeFriendsAnnouncementRsp;
import com.duowan.HUYA.GetMeetingStatByUidReq;
import com.duowan.HUYA.GetMeetingStatByUidRsp;
import com.duowan.HUYA.LiveMeetingSyncNotice;
import com.duowan.HUYA.MeetingActionReq;
import com.duowan.HUYA.MeetingActionRsp;
import com.duowan.HUYA.MeetingStat;
import com.duowan.HUYA.ModifyMeetingContextReq;
import com.duowan.HUYA.ModifyMeetingContextRsp;
import com.duowan.HUYA.SetMakeFriendsAnnouncementReq;
import com.duowan.HUYA.SetMakeFriendsAnnouncementRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.http.v2.wup.WupError;
import com.duowan.auk.module.ArkModule;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.voicechat.wup.VoiceChatWupFunction;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.beginlive.wup.EndLiveFunction;

import java.util.Map;

import app.core.GetRoomIntroductionError;
import app.core.MakeFriendsAnnouncementHolder;
import app.core.ModifyContextError;
import app.core.MeetingContextHolder;
import app.core.SetRoomIntroductionError;
import app.core.MakeFriendsAnnouncementHolder2;
import app.core.ClearBeckoningRequest;
import app.core.UidHolder;
import app.core.GetRoomIntroductionRequest;
import app.core.VoiceChatBeginSuccess;
import app.core.EventRecord;
import app.core.EndMeetingResult;
import app.core.ChannelInfoCache;
import app.core.SetRoomIntroductionRequest;
import app.core.VoiceChatActionRequest;
import app.core.LiveMeetingSyncEvent;
import app.core.ClearBeckoningError;
import app.core.ClearCharmResponseHolder;
import app.core.GetMeetingInfoError;
import app.core.VoiceChatBeginRequest;
import app.core.VoiceChatEndRequest;
import app.core.StopLiveRequest;
import app.core.VoiceChatActionError;
import app.core.VoiceChatActionHolder;
import app.core.VoiceChatBeginError;
import app.core.VoiceChatEndError;

/**
 * 语聊房
 */
public class VoiceChatModule extends ArkModule {

    /**
     * Log tag shared by every handler and callback in this module.
     */
    public static final String TAG = "voiceChatLive";

    /**
     * Posts a begin-meeting request for the logged-in presenter; success is broadcast as
     * VoiceChatBeginSuccess, failure as VoiceChatBeginError carrying the original request and a code.
     */
    @IASlot
    public void onVoiceChatBeginRequest(final VoiceChatBeginRequest request) {
        // The stat describes the presenter: avatar and nick come from the channel info cache, the
        // uid from the login state.
        MeetingStat tMeetingStat = new MeetingStat();
        tMeetingStat.sPresenterAvatarUrl = ChannelInfoCache.avatarUrl.get();
        tMeetingStat.lPresenterUid = LoginApi.getUid();
        tMeetingStat.sPresenterNick = ChannelInfoCache.nickName.get();

        BeginMeetingReq req = new BeginMeetingReq();
        req.tId = UserApi.getUserId();
        req.tStat = tMeetingStat;
        new VoiceChatWupFunction.BeginVoiceChatLive(req) {
            @Override
            public void onResponse(BeginMeetingRsp rsp, boolean fromCache) {
                L.info(TAG, "BeginVoiceChatLive rsp=%s", rsp);
                ArkUtils.call(new VoiceChatBeginSuccess(rsp));
            }

            @Override
            public void onError(VolleyError error) {
                L.error(TAG, error);
                // 0 is the code reported for any failure that is not a WupError, so listeners
                // cannot tell such failures apart by code alone.
                int code = 0;
                if (error instanceof WupError) {
                    code = ((WupError) error).mCode;
                }
                ArkUtils.call(new VoiceChatBeginError(request, code));
            }
        }.execute();
    }

    /**
     * The session to end is read from the event's timestamp field; success posts EndMeetingResult,
     * failure posts VoiceChatEndError with the request and code.
     */
    @IASlot
    public void onVoiceChatEndRequest(final VoiceChatEndRequest request) {
        EndMeetingReq req = new EndMeetingReq();
        req.tId = UserApi.getUserId();
        req.lSessionId = request.timestamp;
        new VoiceChatWupFunction.EndVoiceChatLive(req) {
            @Override
            public void onResponse(EndMeetingRsp rsp, boolean fromCache) {
                L.info(TAG, "onVoiceChatEndRequest rsp=%s", rsp);
                ArkUtils.call(new EndMeetingResult(rsp));
            }

            @Override
            public void onError(VolleyError error) {
                L.error(TAG, error);
                int code = 0;
                if (error instanceof WupError) {
                    code = ((WupError) error).mCode;
                }
                ArkUtils.call(new VoiceChatEndError(request, code));
            }
        }.execute();
    }

    /**
     * Queries meeting stats for the logged-in uid, with the holder's uid field sent as the session
     * id. A LiveMeetingSyncEvent is posted only when both the response and its embedded sync
     * notice are non-null; otherwise the reply is just logged and no event is posted at all.
     */
    @IASlot
    public void onGetMeetingInfoRequest(final UidHolder request) {
        GetMeetingStatByUidReq req = new GetMeetingStatByUidReq();
        req.tId = UserApi.getUserId();
        req.lUid = LoginApi.getUid();
        req.lSessionId = request.uid;
        new VoiceChatWupFunction.getMeetingStatByUid(req) {
            @Override
            public void onResponse(GetMeetingStatByUidRsp rsp, boolean fromCache) {
                L.info(TAG, "getMeetingStatByUid rsp=%s", rsp);
                if (rsp != null) {
                    LiveMeetingSyncNotice vCurrentMeeting = rsp.tStat;
                    if (vCurrentMeeting != null) {
                        // The notice is unpacked into its stat, seat list, message and version
                        // rather than passed whole.
                        ArkUtils.call(new LiveMeetingSyncEvent(vCurrentMeeting.tStat, vCurrentMeeting.vSeats, vCurrentMeeting.sMessage, vCurrentMeeting.iVersion));
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                L.error(TAG, error);
                int code = 0;
                if (error instanceof WupError) {
                    code = ((WupError) error).mCode;
                }
                ArkUtils.call(new GetMeetingInfoError(request, code));
            }
        }.execute();
    }

    /**
     * The event's properties are sent as context values to add and its attributes as values to
     * delete, for the session held in its timestamp; the reply is wrapped in MeetingContextHolder.
     */
    @IASlot
    public void onModifyContextRequest(final EventRecord request) {
        ModifyMeetingContextReq req = new ModifyMeetingContextReq();
        req.tId = UserApi.getUserId();
        req.lSessionId = request.timestamp;
        req.mpAddValue = request.properties;
        req.mpDelValue = request.attributes;
        new VoiceChatWupFunction.VoiceChatModifyContext(req) {
            @Override
            public void onResponse(ModifyMeetingContextRsp rsp, boolean fromCache) {
                L.info(TAG, "onModifyContextRequest rsp=%s", rsp);
                ArkUtils.call(new MeetingContextHolder(rsp));
            }

            @Override
            public void onError(VolleyError error) {
                L.error(TAG, error);
                int code = 0;
                if (error instanceof WupError) {
                    code = ((WupError) error).mCode;
                }
                ArkUtils.call(new ModifyContextError(request, code));
            }
        }.execute();
    }

    /**
     * The target uid defaults to the logged-in user and is replaced only by a non-zero event uid;
     * context and seat position are copied only when present, -1 meaning no position, so otherwise
     * the struct keeps its defaults. For example uid 0 and pos -1 acts on oneself with no seat,
     * while uid 42 and pos 3 targets user 42 at seat 3.
     */
    @IASlot
    public void onVoiceChatActionRequest(final VoiceChatActionRequest request) {
        MeetingActionReq req = new MeetingActionReq();
        req.iAction = request.action;
        req.lSessionId = request.sessionId;
        req.tId = UserApi.getUserId();
        req.lUid = LoginApi.getUid();
        if (request.uid != 0) {
            req.lUid = request.uid;
        }
        Map<String, String> context = request.context;
        if (context != null) {
            req.mpContext = context;
        }
        if (request.pos != -1) {
            req.iPos = request.pos;
        }

        new VoiceChatWupFunction.VoiceChatLiveAction(req) {
            @Override
            public void onResponse(MeetingActionRsp rsp, boolean fromCache) {
                L.info(TAG, "VoiceChatLiveAction rsp=%s", rsp);
                // The original request travels with the reply so listeners know which action and
                // target it answers.
                ArkUtils.call(new VoiceChatActionHolder(rsp, request));
            }

            @Override
            public void onError(VolleyError error) {
                L.error(TAG, error);
                // The server's text is taken from the error's decoded response when that is a
                // MeetingActionRsp and stays null otherwise; the raw error is passed on in place
                // of a numeric code.
                String sMessage = null;
                if (error instanceof WupError) {
                    JceStruct jceStruct = ((WupError) error).mResponse;
                    if (jceStruct instanceof MeetingActionRsp) {
                        sMessage = ((MeetingActionRsp) jceStruct).sMessage;
                    }
                }
                ArkUtils.call(new VoiceChatActionError(request, sMessage, error));
            }
        }.execute();
    }

    /**
     * Fetches the announcement for the logged-in uid; the incoming event is used only to tag a
     * failure.
     */
    @IASlot
    public void onGetRoomIntroduction(final GetRoomIntroductionRequest request) {
        GetMakeFriendsAnnouncementReq req = new GetMakeFriendsAnnouncementReq();
        req.tId = UserApi.getUserId();
        req.lUid = LoginApi.getUid();
        new VoiceChatWupFunction.GetRoomIntroduction(req) {
            @Override
            public void onResponse(GetMakeFriendsAnnouncementRsp rsp, boolean fromCache) {
                L.info(TAG, "onGetRoomIntroduction rsp=%s", rsp);
                ArkUtils.call(new MakeFriendsAnnouncementHolder(rsp));
            }

            @Override
            public void onError(VolleyError error) {
                L.error(TAG, error);
                int code = 0;
                if (error instanceof WupError) {
                    code = ((WupError) error).mCode;
                }
                ArkUtils.call(new GetRoomIntroductionError(request, code));
            }
        }.execute();
    }

    @IASlot
    public void onSetRoomIntroduction(final SetRoomIntroductionRequest request) {
        SetMakeFriendsAnnouncementReq req = new SetMakeFriendsAnnouncementReq();
        req.tId = UserApi.getUserId();
        // The event's value becomes the announcement text as given.
        req.sAnnouncement = request.value;
        new VoiceChatWupFunction.SetRoomIntroduction(req) {
            @Override
            public void onResponse(SetMakeFriendsAnnouncementRsp rsp, boolean fromCache) {
                L.info(TAG, "onGetRoomIntroduction rsp=%s", rsp);
                ArkUtils.call(new MakeFriendsAnnouncementHolder2(rsp));
            }

            @Override
            public void onError(VolleyError error) {
                L.error(TAG, error);
                int code = 0;
                // Here the message defaults to an empty string, not null as in the action handler,
                // and both the code and the server's sMessage reach the error event, so listeners
                // can show the text directly.
                String sMessage = "";
                if (error instanceof WupError) {
                    WupError wupError = (WupError) error;
                    code = wupError.mCode;
                    JceStruct jceStruct = wupError.mResponse;
                    if (jceStruct != null && jceStruct instanceof SetMakeFriendsAnnouncementRsp) {
                        sMessage = ((SetMakeFriendsAnnouncementRsp) jceStruct).sMessage;
                    }
                }
                ArkUtils.call(new SetRoomIntroductionError(request, code, sMessage));
            }
        }.execute();
    }

    /**
     * Clears charm values for the session held in the event's timestamp; the reply is posted as
     * ClearCharmResponseHolder.
     */
    @IASlot
    public void onClearBeckoningRequest(final ClearBeckoningRequest request) {
        ClearMFCharmReq req = new ClearMFCharmReq();
        req.tId = UserApi.getUserId();
        req.lSessionId = request.timestamp;
        new VoiceChatWupFunction.ClearMFCharm(req) {
            @Override
            public void onResponse(ClearMFCharmRsp rsp, boolean b) {
                L.info(TAG, "ClearMFCharm rsp=%s", rsp);
                ArkUtils.call(new ClearCharmResponseHolder(rsp));
            }

            @Override
            public void onError(VolleyError error) {
                L.error(TAG, error);
                int code = 0;
                if (error instanceof WupError) {
                    code = ((WupError) error).mCode;
                }
                ArkUtils.call(new ClearBeckoningError(request, code));
            }
        }.execute();
    }

    /**
     * Ends the live identified by the event's liveId. Both outcomes are only logged, with the
     * stack trace printed on failure, so callers get no event and cannot learn whether the end
     * succeeded.
     */
    @IASlot
    public void stopLive(final StopLiveRequest request) {
        L.info(TAG, "stopLive");
        EndLiveReq req = new EndLiveReq();
        req.tId = UserApi.getUserId();
        req.iReason = 0;
        req.lLiveId = request.liveId;
        new EndLiveFunction(req) {

            @Override
            public void onError(VolleyError error) {
                L.error(TAG, "EndLive fail");
                error.printStackTrace();
            }

            @Override
            public void onResponse(JceStruct jceStruct, boolean b) {
                L.info(TAG, "EndLive success");
            }
        }.execute();
    }
}
