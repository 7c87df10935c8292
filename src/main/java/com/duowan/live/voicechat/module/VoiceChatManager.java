/*
 * Tracks the broadcaster's side of a live voice-chat meeting: the session id, the stream name sent
 * as meeting context, a periodic heartbeat, and the apply and seat lists the server pushes. Pushes
 * with command 1025601 are decoded in onCastPush, filtered by a VersionGuard and rebroadcast as a
 * LiveMeetingSyncEvent. onLiveMeetingNotify then checks the session and version, shows any
 * message, and hands the stat and seats on. handleMeetingStat merges applicants into the shared
 * LiveData.mSeatListCache and updates the room-transfer state. registerPush must run before pushes
 * arrive, and setSessionId must set the matching session, or every notice is dropped;
 * unregisterPush undoes this state.
 */
package com.duowan.live.voicechat.module;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.duowan.HUYA.ApplyUser;
import com.duowan.HUYA.CheckNameValidReq;
import com.duowan.HUYA.CheckNameValidRsp;
import com.duowan.HUYA.GetMeetingStatByUidReq;
import com.duowan.HUYA.GetMeetingStatByUidRsp;
import com.duowan.HUYA.LiveMeetingSyncNotice;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.MeetingStat;
import com.duowan.HUYA.ModifyMeetingContextReq;
import com.duowan.HUYA.ModifyMeetingContextRsp;
import com.duowan.HUYA.TransferLiveRoomState;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.one.module.live.data.LiveData;
import com.duowan.live.one.module.live.data.VoiceMicSeatData;
import com.duowan.live.voicechat.living.heartbeat.LiveMeetingHeartBeat;
import com.duowan.live.voicechat.wup.VoiceChatWupFunction;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.component.user.module.IUserWupApi;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.liveroom.baselive.module.BaseLiveManager;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.roomtransfer.data.TakeOverProperties;
import com.dallevex.live.roomtransfer.event.RoomTransferCallback;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.StreamNames;
import app.core.LiveRoomBinder;
import app.core.MeetingStatHolder;
import app.core.MeetingSeatList;
import app.core.RoomTransferStatus;
import app.core.IndexedName;
import app.core.TransferRoomStartEvent;
import app.core.EventRecord;
import app.core.BooleanFlag4;
import app.core.MixStreamIdGenerator;
import app.core.RoomBackgroundHolder;
import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.VersionGuard;
import app.core.BeginLiveLog;
import app.core.ThrottledLogger2;
import app.core.LiveMeetingSyncEvent;
import app.core.LiveConfigManager;
import app.core.StreamNameChangeEvent;

public class VoiceChatManager extends BaseLiveManager {

    /**
     * Highest notice version accepted so far. The -1 start lets the first notice through, and an
     * equal version is accepted again because only a strictly lower one is rejected.
     */
    public volatile long lastVersion = -1;

    /**
     * Same guard as lastVersion, but for MeetingStat.iVersion in handleMeetingStat.
     */
    public volatile long lastApplyVersion = -1;

    /**
     * Last transfer state seen. Null counts as state 0, so the first state 1 or 2 after a reset
     * fires its event.
     */
    public TransferLiveRoomState transferRoomState = null;

    public boolean voiceChatEnabled = false;

    /**
     * Null until updateStreamName or a stream name change event sets it; while null, no
     * stream_name goes into the meeting context.
     */
    public String streamName;

    /**
     * Non-null only while a heartbeat runs, which stops startMeetingHeartBeat from creating a
     * second one.
     */
    public LiveMeetingHeartBeat meetingHeartBeat;

    /**
     * -1 means no session. Notices whose stat carries another session id are dropped.
     */
    public long sessionId = -1;

    /**
     * Created lazily on the first sync push.
     */
    public VersionGuard syncNoticeFilter = null;

    /**
     * Sync pushes can be frequent, so their dumps go through a throttled logger built with an
     * interval of 10 * 1000.
     */
    public ThrottledLogger2 syncNoticeLogger = new ThrottledLogger2("onLiveMeetingNotify", 10 * 1000);

    /**
     * Builds the context map from current state. stream_name is added only when streamName is
     * non-null, so an empty name is logged but still added. takeover_session is added only when
     * positive. For example, streamName "abc" with takeover id 0 gives {stream_name=abc}.
     */
    private Map<String, String> getMeetingContext() {
        if (TextUtils.isEmpty(streamName)) {
            L.info("voiceChatLive", "mLiveStringName is null, while sending Stream mame ");
        }
        Map<String, String> context = new HashMap<String, String>();
        if (streamName != null) {
            MapUtils2.put(context, "stream_name", streamName);
        }
        long takeoverSession = LiveConfigManager.getInstance().getTakeoverSessionId();
        if (takeoverSession > 0) {
            MapUtils2.put(context, "takeover_session", String.valueOf(takeoverSession));
        }
        return context;
    }

    /**
     * The seat list is published even when null or empty, so listeners also see a cleared list;
     * only the log line differs.
     */
    private void handleMeetingSeats(ArrayList<MeetingSeat> vSeats) {
        if (FP.empty(vSeats)) {
            L.info("voiceChatLive", "onLiveMeetingNotify vSeats is null");
        } else {
            L.info("voiceChatLive", "onLiveMeetingNotify vSeats size = " + vSeats.size());
        }
        ArkUtils.call(new MeetingSeatList(vSeats));
    }

    /**
     * The stat is applied before the seats, so the apply cache and transfer state are updated
     * before seat listeners run.
     */
    private void handleVoiceChatMeetingNotify(MeetingStat tStat, ArrayList<MeetingSeat> vSeats) {
        handleMeetingStat(tStat);
        handleMeetingSeats(vSeats);
    }

    /**
     * One {has_video} map is sent as added values when hasVideo is true and as deleted values when
     * false, so false removes the key rather than storing "0". The request uses the current
     * sessionId, and the reply is only logged.
     */
    public final void modifyHasVideoContext(boolean hasVideo) {
        L.info("voiceChatLive", "modifyContext");
        Map<String, String> context = new HashMap<String, String>();
        if (hasVideo) {
            MapUtils2.put(context, "has_video", "1");
        } else {
            MapUtils2.put(context, "has_video", "0");
        }
        ModifyMeetingContextReq request = new ModifyMeetingContextReq();
        request.tId = UserApi.getUserId();
        request.lSessionId = sessionId;
        request.mpAddValue = hasVideo ? context : null;
        request.mpDelValue = hasVideo ? null : context;

        new VoiceChatWupFunction.VoiceChatModifyContext(request) {

            @Override
            public void onResponse(ModifyMeetingContextRsp modifyMeetingContextRsp, boolean b) {
                L.info("voiceChatLive", "modifyContext rsp=%s", modifyMeetingContextRsp);
            }

            @Override
            public void onError(VolleyError volleyError) {
                L.error("voiceChatLive", "modifyContext error=%s", volleyError);
            }
        }.execute();
    }

    /**
     * Sends the stream name event first, then starts the heartbeat, which captures the meeting
     * context as it is at creation.
     */
    public void startLiveMeeting(long meetingId) {
        sendStreamName(meetingId);
        startMeetingHeartBeat(meetingId);
    }

    public void stopLiveMeeting() {
       stopMeetingHeartBeat();
    }

    /**
     * Returns early once the flag is true, so the server is asked again only after the flag is
     * reset somewhere else.
     */
    public final void requestTransferRoomPermission() {
        if (TakeOverProperties.enableVoiceChatTransferRoom.get()) {
            return;
        }

        CheckNameValidReq request = new CheckNameValidReq();
        request.tUserId = UserApi.getUserId();
        request.sType = "transfer_mf_roomowne";
        request.sName = String.valueOf(LoginApi.getUid());

        NS.get(IUserWupApi.class).checkNameValid(request).compose(SchedulerUtils.net())
                .subscribe(new WupObserver<CheckNameValidRsp>() {

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        L.error("voiceChatLive", "requesTransferRoomPermission error " + throwable);
                    }

                    @Override
                    public void onNext(CheckNameValidRsp rsp) {
                        L.info("voiceChatLive", "requesTransferRoomPermission " + rsp);
                        // Only iCode == -1 enables the transfer; a null reply or any other code
                        // sets the flag to false, while an error leaves it unchanged.
                        TakeOverProperties.enableVoiceChatTransferRoom.set(rsp != null && rsp.iCode == -1);
                    }
                });
    }

    /**
     * Send stream name
     */
    public final void sendStreamName(long sessionId) {
        // The sessionId parameter shadows the field. Nothing is sent until streamName is set,
        // because the context then lacks stream_name.
        Map<String, String> context = getMeetingContext();
        if (context == null || !MapUtils2.containsKey(context, "stream_name", false)) {
            L.info("voiceChatLive", "virtual3DStreamName map is null, while sending Stream mame ");
            return;
        }
        ArkUtils.send(new EventRecord(sessionId, context, null));
    }

    public boolean getVoiceChatEnabled() {
        return voiceChatEnabled;
    }

    public void setVoiceChatEnabled(boolean enabled) {
        this.voiceChatEnabled = enabled;
    }

    /**
     * Only a positive id triggers requestMeetingStat, which reads the field just set here.
     */
    public void setSessionId(long mSessionId) {
        this.sessionId = mSessionId;
        if (sessionId > 0) {
            requestMeetingStat();
        }
    }

    /**
     * A meetingId of 0 starts nothing. If a heartbeat already runs, a different meetingId is
     * ignored until stopMeetingHeartBeat clears it. The heartbeat is built with an interval value
     * of 3 * 1000.
     */
    public final void startMeetingHeartBeat(long meetingId) {
        if (meetingId == 0) {
            return;
        }
        if (meetingHeartBeat == null) {
            meetingHeartBeat = new LiveMeetingHeartBeat(UserApi.getUserId(), 3 * 1000, null, meetingId, getMeetingContext());
            meetingHeartBeat.startHeartBeat();
        }
    }

    /**
     * Nulling the field after stopping lets a later startMeetingHeartBeat create a fresh
     * heartbeat.
     */
    public final void stopMeetingHeartBeat() {
        if (meetingHeartBeat != null) {
            meetingHeartBeat.stopHeartBeat();
            meetingHeartBeat = null;
        }
    }

    /**
     * In multi-PK mode the stream name is a mix stream id derived from the live stream name. The
     * new name goes to any running heartbeat, and has_video is set on the server to match
     * isMultiPk.
     */
    public final void updateStreamName(boolean isMultiPk) {
        if (isMultiPk) {
            streamName = MixStreamIdGenerator.getInstance().getMixStreamId(true, StreamNames.getLiveStreamName());
        } else {
            streamName = StreamNames.getLiveStreamName();
        }
        if (meetingHeartBeat != null) {
            meetingHeartBeat.updateContext(streamName, isMultiPk);
        }
        modifyHasVideoContext(isMultiPk);
    }

    /**
     * The event's contents are not read; the name is recomputed from the global anchorMultiPk
     * switch. Unlike updateStreamName, this only renames the heartbeat stream and does not touch
     * has_video.
     */
    @IASlot
    public void OnSteamNameChange(StreamNameChangeEvent event) {
        if (event == null) {
            return;
        }

        if (FunSwitch.getInstance().anchorMultiPk.get()) {
            streamName = MixStreamIdGenerator.getInstance().getMixStreamId(true, StreamNames.getLiveStreamName());
        } else {
            streamName = StreamNames.getLiveStreamName();
        }
        if (meetingHeartBeat != null) {
            meetingHeartBeat.changeStreamName(streamName);
        }

    }

    @Override
    public void onStartLiveSuccess(UserId tId) {
        super.onStartLiveSuccess(tId);
        // Publishes a LiveRoomBinder holding this manager once the broadcast has started.
        ArkUtils.send(new LiveRoomBinder(this));

    }

    @Override
    public void registerPush() {
        super.registerPush();
        TransmitService service = TransmitService.getInstance();
        if (service != null) {
            // Watches command 1025601, the same id that onCastPush decodes.
            service.registerWatcher(this, 1025601);
        }

        // The transfer permission is refreshed each time push registration happens.
        requestTransferRoomPermission();
    }

    @Override
    public void unregisterPush() {
        super.unregisterPush();
        TransmitService service = TransmitService.getInstance();
        if (service != null) {
            service.unregisterWatcher(this, 1025601);
        }
        // Tears down session-bound state: the heartbeat, the cached transfer state and the global
        // transfer status.
        stopMeetingHeartBeat();
        transferRoomState = null;

        RoomTransferStatus.getInstance().transferring.set(false);
        RoomTransferStatus.getInstance().targetUid.set(0L);

        // The seat cache is cleared and nulled, so the next apply list rebuilds it with positions
        // starting at 1.
        Map mSeatListCache = LiveData.mSeatListCache;
        if (mSeatListCache != null) {
            MapUtils2.clear(mSeatListCache);
            LiveData.mSeatListCache = null;
        }
    }

    @Override
    public void onCastPush(int iCmd, byte[] vData) {
        super.onCastPush(iCmd, vData);
        if (iCmd == 1025601) {
            LiveMeetingSyncNotice rsp = new LiveMeetingSyncNotice();
            // The JCE stream fills the notice from the raw push bytes.
            JceInputStream input = new JceInputStream(vData);
            rsp.readFrom(input);
            syncNoticeLogger.logThrottled("onLiveMeetingNotify rsp=%s", rsp);

            if (syncNoticeFilter == null) {
                syncNoticeFilter = new VersionGuard();
            }

            // Only notices that the guard accepts for this session id and version are rebroadcast;
            // onLiveMeetingNotify then applies its own session and version checks.
            if (syncNoticeFilter.isVersionValid(rsp.tStat.lSessionId, rsp.iVersion)) {
                ArkUtils.call(new LiveMeetingSyncEvent(
                        rsp.tStat,
                        rsp.vSeats,
                        rsp.sMessage,
                        rsp.iVersion
                ));
            }
        }
    }

    @IASlot
    public void onLiveMeetingNotify(final LiveMeetingSyncEvent notify) {
        if (notify == null || notify.stat == null) {
            L.info("voiceChatLive", "onLiveMeetingNotify notify == null || notify.tStat == null");
            return;
        }
        // Notices for any session other than the one set through setSessionId are ignored,
        // including all of them while sessionId is -1.
        if (notify.stat.lSessionId != sessionId) {
            L.info("voiceChatLive", "onLiveMeetingNotify notify.tStat.getLSessionId() != mVoiceChatSessionId mVoiceChatSessionId = " + sessionId);
            return;
        }
        // With lastVersion 5, a notice of version 4 is dropped, while 5 and 6 are processed and 6
        // becomes the new lastVersion.
        if (lastVersion > notify.version) {
            L.info("voiceChatLive", "onLiveMeetingNotify version is less than last one ignore notify=%d, mLastVersion=%d", notify.version, lastVersion);
            return;
        }
        lastVersion = notify.version;
        if (!TextUtils.isEmpty(notify.message)) {
            // A Toast must be shown on the main thread, so it is posted to the main handler; the
            // message is checked again when the runnable runs.
            ArkValue.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(notify.message)) {
                        Toast toast = Toast.makeText(ArkValue.gContext, notify.message, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });

        }

        handleVoiceChatMeetingNotify(notify.stat, notify.seats);
    }

    @IASlot(executorID = 1)
    public void onMultiPkUpdate(BooleanFlag4 event) {
        if (event == null) {
            L.error("voiceChatLive", "onMultiPkUpdate, event is null.");
            return;
        }
        L.info("voiceChatLive", "onMultiPkUpdate, isPk=%b", event.enabled);

        // Reuses updateStreamName, so a multi-PK change also updates the heartbeat and the
        // has_video context.
        updateStreamName(event.enabled);
    }

    @IASlot(executorID = 1)
    public void onTransferLiveMeetingRoom(RoomTransferCallback.TransferCallbackResult rsp) {
        // Status 2 clears the global transfer flags; other statuses leave them as they are.
        if (rsp.status == 2) {
            RoomTransferStatus.getInstance().transferring.set(false);
            RoomTransferStatus.getInstance().targetUid.set(0L);
        }
    }

    /**
     * Asks for the stat of the current session for the logged-in uid. The reply is used only to
     * publish a RoomBackgroundHolder when the assistant image URL is non-empty; it is not passed
     * to handleMeetingStat.
     */
    public final void requestMeetingStat() {
        GetMeetingStatByUidReq request = new GetMeetingStatByUidReq();
        request.tId = UserApi.getUserId();
        request.lUid = LoginApi.getUid();
        request.lSessionId = sessionId;

        new VoiceChatWupFunction.GetMeetingStatByPresenterUid(request) {

            @Override
            public void onResponse(GetMeetingStatByUidRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                L.info("voiceChatLive", "getMeetingStat " + rsp);
                if (rsp != null && rsp.tDetail != null && !StringUtils.isNullOrEmpty(rsp.tDetail.sAssistantImgUrl)) {
                    ArkUtils.send(new RoomBackgroundHolder(rsp.tDetail));
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                super.onError(volleyError);
                L.error("voiceChatLive", "getMeetingStat error " + volleyError);
            }
        }.execute();
    }

    public final void handleMeetingStat(MeetingStat tStat) {
        // With lastApplyVersion 7, a stat of version 6 is ignored, while version 7 is processed
        // again.
        if (tStat == null || lastApplyVersion > tStat.iVersion) { // 版本号匹配
            L.info("voiceChatLive", "onLiveMeetingNotify MeetingStat version is less than last one ignore");
            return;
        }
        L.info("voiceChatLive", "onLiveMeetingNotify applyList size = %d, TransferRoom iState=%d, iResult=%d",
                FP.size(tStat.vApplyList), tStat.tTransferRoom.iState, tStat.tTransferRoom.iResult);

        lastApplyVersion = tStat.iVersion;
        // Merges applicants into the shared seat cache, which maps uid to seat data. An empty
        // apply list leaves the cache unchanged.
        if (tStat.vApplyList != null && tStat.vApplyList.size() > 0) {
            if (LiveData.mSeatListCache != null && LiveData.mSeatListCache.size() > 0) {
                for (int i = 0; i < tStat.vApplyList.size(); i++) {
                    ApplyUser mUser = CrashSafeListUtil.get(tStat.vApplyList, i, null);
                    boolean isFind = false;
                    // Scans cached entries by their stored uid. A match is marked as applying and
                    // written back under the applicant's uid.
                    for (Long uid : MapUtils2.keySet(LiveData.mSeatListCache)) {
                        VoiceMicSeatData onlyData = MapUtils2.get(LiveData.mSeatListCache, uid, null);
                        if (onlyData == null) {
                            continue;
                        }
                        if (onlyData.uid == mUser.lUid) {
                            onlyData.status = BeginLiveLog.STATUS_APPLY;
                            MapUtils2.put(LiveData.mSeatListCache, mUser.lUid, onlyData);
                            isFind = true;
                            break;
                        }
                    }
                    if (!isFind) {
                        VoiceMicSeatData data = new VoiceMicSeatData();
                        data.uid = mUser.lUid;
                        data.userNick = mUser.sNick;
                        data.userAvatarUrl = mUser.sAvatarUrl;
                        data.seatType = mUser.iSeatType;
                        data.status = BeginLiveLog.STATUS_APPLY;
                        // Position counts from the cache size at that moment plus 1. With 3
                        // cached seats and a new applicant at i = 0, the cache is 3 before the
                        // put, so pos is 4.
                        data.pos = LiveData.mSeatListCache.size() + 1;
                        // The cache has not changed since pos was computed, so seatName is the
                        // same number as text.
                        data.seatName = "" + (LiveData.mSeatListCache.size() + 1);
                        MapUtils2.put(LiveData.mSeatListCache, mUser.lUid, data);
                    }
                }
            } else {
                // For a fresh cache, positions follow list order from 1. If a uid appears twice,
                // the later entry replaces the earlier one under that key, so the positions skip a
                // number.
                LiveData.mSeatListCache = new HashMap<>();
                for (int i = 0; i < tStat.vApplyList.size(); i++) {
                    ApplyUser user = CrashSafeListUtil.get(tStat.vApplyList, i, null);
                    VoiceMicSeatData data = new VoiceMicSeatData();
                    data.uid = user.lUid;
                    data.userNick = user.sNick;
                    data.userAvatarUrl = user.sAvatarUrl;
                    data.seatType = user.iSeatType;
                    data.status = BeginLiveLog.STATUS_APPLY;
                    data.pos = i + 1;
                    data.seatName = "" + (i + 1);
                    MapUtils2.put(LiveData.mSeatListCache, user.lUid, data);
                }
            }
        }

        // The stat is published after the cache update, so listeners see the merged applicants.
        ArkUtils.call(new MeetingStatHolder(tStat));

        handleTransferRoomState(tStat.tTransferRoom);
    }

    /**
     * Events fire only on a change into state 1 or 2. With a stored null (0) and a new state 1,
     * the start event is sent and the transfer status records the target uid. A repeated 1 does
     * nothing. Reaching state 2 sends the result and target nick and clears the status. Any other
     * state is only stored.
     */
    public final void handleTransferRoomState(TransferLiveRoomState newState) {
        if (newState == null) {
            return;
        }

        TransferLiveRoomState oldState = transferRoomState;
        int oldStateCode = (oldState == null ? 0 : oldState.iState);
        if (newState.iState == 1 && oldStateCode != newState.iState) {
            ArkUtils.send(new TransferRoomStartEvent());
            RoomTransferStatus.getInstance().transferring.set(true);
            RoomTransferStatus.getInstance().targetUid.set(newState.lTargetUid);
        } else if (newState.iState == 2 && oldStateCode != newState.iState) {
            ArkUtils.send(new IndexedName(newState.iResult, newState.sTargetNick));
            RoomTransferStatus.getInstance().transferring.set(false);
            RoomTransferStatus.getInstance().targetUid.set(0L);
        }

        transferRoomState = newState;
    }

}
