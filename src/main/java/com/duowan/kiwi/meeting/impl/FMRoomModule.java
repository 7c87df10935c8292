/*
 * Holds the client-side state of a voice meeting room in DependencyProperty fields that views bind
 * to: the meeting stat, mic seats, the apply queue, the local user's linkMicStatus and the room
 * flags. It also drives stream pulling and mic publishing from that state. Server state arrives
 * either by push through onCastPush, registered in init, or by pull through fetchMeetingStat, and
 * both routes end in parseLiveMeetingSyncNotice. That method accepts a stat only if its version is
 * newer within the same session, then re-derives the streams to play and the local link status.
 * User moves go out through meetingUserAction, whose responses and errors return through
 * handleUserActionRsp, while seat changes seen in a new stat go through updateLinkMicStatus and
 * onAdminActionResponse. Most of this work is posted to the handler built in init, so init must
 * run before any method that posts; resetState clears the state and destroy quits the looper.
 */
package com.duowan.kiwi.meeting.impl;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.duowan.HUYA.ACGetUserMasterProfileReq;
import com.duowan.HUYA.ACGetUserMasterProfileRsp;
import com.duowan.HUYA.ACSimpleStreamInfo;
import com.duowan.HUYA.ApplyUser;
import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.HUYA.ClearMFCharmReq;
import com.duowan.HUYA.ClearMFCharmRsp;
import com.duowan.HUYA.GetApplySeatPrivilegeReq;
import com.duowan.HUYA.GetApplySeatPrivilegeRsp;
import com.duowan.HUYA.GetGuardStateInRadioRoomReq;
import com.duowan.HUYA.GetGuardStateInRadioRoomRsp;
import com.duowan.HUYA.GetLiveRoomSettingReq;
import com.duowan.HUYA.GetLiveRoomSettingRsp;
import com.duowan.HUYA.GetMakeFriendsAnnouncementReq;
import com.duowan.HUYA.GetMakeFriendsAnnouncementRsp;
import com.duowan.HUYA.GetMeetingStatByUidReq;
import com.duowan.HUYA.GetMeetingStatByUidRsp;
import com.duowan.HUYA.HasMasterSeatInRoomReq;
import com.duowan.HUYA.HasMasterSeatInRoomRsp;
import com.duowan.HUYA.LiveMeetingSyncNotice;
import com.duowan.HUYA.MFGuardStateInRadioRoomChangeEvent;
import com.duowan.HUYA.MakeFriendsHatNotice;
import com.duowan.HUYA.MeetingActionReq;
import com.duowan.HUYA.MeetingActionRsp;
import com.duowan.HUYA.MeetingExtraInfo;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.MeetingStat;
import com.duowan.HUYA.ModifyMeetingContextReq;
import com.duowan.HUYA.ModifyMeetingContextRsp;
import com.duowan.HUYA.RoomBackgroundChangeEvent;
import com.duowan.HUYA.RoomBackgroundDetailExtraInfo;
import com.duowan.HUYA.RoomBackgroundOrderDetail;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.monitor.api.IVideoQualityReport;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.KiwiWupFunctionExtendKt;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.accompany.AccompanyWupFunction;
import com.duowan.hal.IHal;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.audio.IAudioStatusListener;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveVolumeListener;
import com.duowan.kiwi.hyplayer.api.publisher.IAudioPublisherListener;
import com.duowan.kiwi.hyplayer.api.publisher.IPublisherType;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.meeting.api.FMStreamListener;
import com.duowan.kiwi.meeting.api.IFMRoomModule;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.meeting.api.MeetingEvent;
import com.duowan.kiwi.meeting.api.domain.MeetingBackground;
import com.duowan.kiwi.meeting.impl.wupfunction.WupFunction;
import com.duowan.kiwi.player.IPlayerModule;
import com.duowan.taf.jce.JceParser;
import com.google.gson.JsonObject;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.api.HYConstant;

import de.greenrobot.event.Subscribe;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.AppConfig2;
import app.core.AppUtils3;
import app.core.BindingHelper;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import app.core.LivePublisherConfig;
import app.core.LiveStreamConfig;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.PrivilegeLevel;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.StreamConfig;

/**
 * Two roles are combined here: it implements the meeting module interface for callers, and as an
 * IPushWatcher it receives the four push protocols registered in init.
 */
public class FMRoomModule implements IFMRoomModule, IPushWatcher {
    private static final String TAG = "FMRoomModule";

    /**
     * Key under which a stream name is stored in the meeting context and in each seat's context
     * map; the presenter's and other seats' streams are read from it, and modifyMeetingContext and
     * action 8 write the local publish stream into it.
     */
    private static final String sStreamName = "stream_name";
    /**
     * Delay for message 100001 set by sendApplyMicLoop; because each successful resend from the
     * handler re-arms it, it acts as a repeating 10 s period while linkMicStatus stays 2.
     */
    private static final long MEETING_ACTION_DELAY = 10000L;
    /**
     * Delay for message 100002; onLinkMicGranted re-arms it after every successful action 8, so it
     * repeats every 30 s while the user stays past status 2.
     */
    private static final long LINK_MIC_DELAY = 30000L;

    private static final int BACKGROUND_TYPE_ORDER = 1; //房间背景大图类型为语音厅订单

    /**
     * Created in init on the given HandlerThread's looper and null before that. Posting state
     * changes here makes them run one at a time on that one thread.
     */
    public Handler handler;

    public DependencyProperty<MeetingStat> meetingStat = new DependencyProperty<>(null);
    public DependencyProperty<ArrayList<MeetingSeat>> micSeats = new DependencyProperty<>(null);
    public DependencyProperty<MeetingSeat> speakingMic = new DependencyProperty<>(null);
    public DependencyProperty<ArrayList<ApplyUser>> micQueue = new DependencyProperty<>(null);
    /**
     * Local link state, starting at 1: leaveMic and leaveApplyQueue return to 1, addApplyUser sets
     * 2, onLinkMicGranted sets 3, resumeMicPublish sets 4, and closeMic sets 5 when isUserAction
     * is true and 6 otherwise. The code compares it by range, so "> 2" means any value from 3 on.
     */
    public DependencyProperty<Integer> linkMicStatus = new DependencyProperty<>(1);
    public DependencyProperty<String> announcement = new DependencyProperty<>(null);
    public DependencyProperty<Integer> adminActionState = new DependencyProperty<>(1);//管理员操作对应的状态值 1=初始状态
    public DependencyProperty<String> adminOperationTip = new DependencyProperty<>(null);
    /**
     * Holds the error body parsed for result code 934 in meetingUserAction; a repeated equal body
     * triggers reNotify instead of set.
     */
    public DependencyProperty<MeetingActionRsp> meetingAction = new DependencyProperty<>(null);
    /**
     * Carries the server message for result code 932; it is set and at once reset, so it notifies
     * binders without keeping the message.
     */
    public DependencyProperty<String> applyMicNeedGps = new DependencyProperty<>(null);
    public DependencyProperty<Boolean> hasVideo = new DependencyProperty<>(false);
    public DependencyProperty<Boolean> hasVirtualPk = new DependencyProperty<>(false);
    public DependencyProperty<Boolean> hasIntimacy = new DependencyProperty<>(false);
    /**
     * What the server context asked for, set on every pull decision; cdnStreamActive below is
     * whether CDN is really in use, which also needs a valid line.
     */
    public DependencyProperty<Boolean> useCdnStream = new DependencyProperty<>(false);
    public DependencyProperty<Boolean> cdnStreamActive = new DependencyProperty<>(false);
    public DependencyProperty<Boolean> masterSignFlag = new DependencyProperty<>(false);
    public DependencyProperty<Boolean> hasMasterSeat = new DependencyProperty<>(false);
    public DependencyProperty<Integer> enterCollapseType = new DependencyProperty<>(2); //进场消息折叠方式，默认值2
    /**
     * Set only when a new stat's iModeV2 differs from the stored stat, so -1 stays until the first
     * stat arrives.
     */
    public DependencyProperty<Integer> roomMode = new DependencyProperty<>(-1);
    public DependencyProperty<MeetingBackground> meetingRoomBg = new DependencyProperty<>(null);
    public DependencyProperty<Privilege> privilege = new DependencyProperty<>(Privilege.NONE);
    public DependencyProperty<PrivilegeLevel> guardState = new DependencyProperty<>(PrivilegeLevel.NO_PRIVILEGE);

    /**
     * Comes from dynamic config; while false, no stat from push or fetch starts any stream pull,
     * and tryPullMicStream also does nothing because it goes through the same check.
     */
    public boolean userHeartbeatPullStream;
    /**
     * Last accepted stat version; Integer.MIN_VALUE lets the first notice of a session pass the
     * "newer than" test whatever its version.
     */
    public int meetingVersion = Integer.MIN_VALUE;
    /**
     * Together with lastActionUid this marks the request now in flight for isSameUserAction; both
     * callbacks of the request clear the pair.
     */
    public int lastActionType = Integer.MIN_VALUE;
    public long lastActionUid = 0;
    public String streamName;
    public String pulledStreamName;
    /**
     * onUserLogout sends its leave actions for this uid.
     */
    public long currentUid = 0; //每次用户操作过程中，记录用户的uid
    /**
     * Set by the live info binder in init; getCurGiftSendUid falls back to it, link-mic reports
     * send it and onRoomBackgroundChange refetches with it.
     */
    public long presenterUid = 0; //记录房主的uid
    public boolean appInForeground = true;
    /**
     * Set when fetchMeetingStat sends a request; the live info binder skips its own fetch once if
     * this is set, then clears it.
     */
    public boolean meetingStatPending = false;
    /**
     * Remembers the last audio arrive/stop seen in audio-only CDN mode so registerStreamListener
     * can replay it to a late listener.
     */
    public boolean audioStreamArrived = false;
    /**
     * 0 means no pick, in which case getCurGiftSendUid answers with presenterUid.
     */
    public long curGiftSendUid = 0;
    public boolean curGiftSendUidIsAll = false;

    /**
     * CopyOnWriteArrayList iteration works on a snapshot, so a listener added or removed during a
     * dispatch loop does not break that loop.
     */
    public List<FMStreamListener> streamListeners = new CopyOnWriteArrayList<>();

    /**
     * Registered by tryPullMicStreamInner before the audio list starts playing and removed in
     * resetState.
     */
    public IAudioStatusListener audioStatusListener = new IAudioStatusListener() {
        @Override
        public void onMicVolumeChanged(long uid, int level) {
            // Threshold 1 here, against 10 for live player volumes and 15 for the local capture,
            // so the same level can count as speaking for one source and silent for another.
            onMicVolume(uid, level, 1);
        }

        @Override
        public void onStreamStopped(String streamName, boolean currentLine) {
            onStreamStopped2(streamName, currentLine);
        }

        @Override
        public void onStreamArrived(String streamName, boolean currentLine) {
        }
    };

    /**
     * Registered in startPublishStream and removed in leaveMic when status was at least 4.
     */
    public IAudioPublisherListener audioPublisherListener = new IAudioPublisherListener() {
        @Override
        public void onCaptureVolume(String streamName, int level) {
            // Only a logged-in user with a positive uid has a seat to light up; capture level must
            // exceed 15 to count as speaking.
            if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() &&
                    ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() > 0) {
                onMicVolume(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), level, 15);
            }
        }

        @Override
        public void onPublishStatus(String streamName, int status, boolean isSuccess) {
            KLog.info(TAG, "onVideoPublishStatus status=%d, success=%s", status, isSuccess);
        }

        @Override
        public void onReady(String streamName) {
            // Runs only after the grant (status above 2). It stores the publish stream name,
            // writes it into the meeting context, and sends action 8, whose success starts the 30
            // s repeat through onLinkMicGranted.
            if (linkMicStatus.get() > 2) {
                FMRoomModule.this.streamName = streamName;
                KLog.info(TAG, "onPublishReady streamName=%s", FMRoomModule.this.streamName);
                long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
                if (uid > 0) {
                    modifyMeetingContext();
                    meetingUserAction(uid, 8);
                }
            }
        }

        @Override
        public void onStartAudioSaveLocalComplete() {

        }

        @Override
        public void onStopAudioSaveLocalComplete() {

        }
    };

    /**
     * While status is 4 the mic volume follows the live player's pause: 0 on pause, 100 on resume.
     */
    public IPauseResumeListener pauseResumeListener = new IPauseResumeListener() {
        @Override
        public void onPaused(long l) {
            if (linkMicStatus.get() == 4) {
                ServiceCenter2.getService(IHYPlayerComponent.class).getPublisherStrategy().setMicVolume(0);
            }
        }

        @Override
        public void onResume(long l) {
            if (linkMicStatus.get() == 4) {
                ServiceCenter2.getService(IHYPlayerComponent.class).getPublisherStrategy().setMicVolume(100);
            }
        }
    };

    /**
     * Registered on the live player when a CDN line or a video stream is pulled, and removed in
     * tryPullMicStreamInner and resetState when only audio is used.
     */
    public ILiveVolumeListener liveVolumeListener = new ILiveVolumeListener() {
        @Override
        public void onAudioRenderVolume(long uid, int level) {
            onMicVolume(uid, level, 10);
        }

        @Override
        public void onAudioStreamArrive() {
            // Posted so audioStreamArrived and the listener list are only touched on the handler
            // thread, in order with registerStreamListener.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Arrival is forwarded only in audio-only CDN mode: no video and an active CDN
                    // line.
                    if (!hasVideo.get() && cdnStreamActive.get()) {
                        audioStreamArrived = true;
                        for (FMStreamListener streamListener : streamListeners) {
                            streamListener.onAudioStreamArrive();
                        }
                    }
                }
            });
        }

        @Override
        public void onAudioStreamStop() {
            // Passing null with isCurrentLine true makes onPresenterStreamStop mark the presenter
            // silent and return false, so closeMicForStream then marks every seat silent as well.
            onStreamStopped2(null, true);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!hasVideo.get() && cdnStreamActive.get()) {
                        audioStreamArrived = false;
                        for (FMStreamListener streamListener : streamListeners) {
                            streamListener.onAudioStreamStop();
                        }
                    }
                }
            });
        }

        @Override
        public void onMixAudioVolume(Map<Long, Integer> map) {
            // An empty map yields no entries; each entry otherwise goes to onMicVolume with
            // threshold 10.
            if (FP.empty(map)) {
                return;
            }

            Set<Map.Entry<Long, Integer>> set = MapUtils.entrySet(map);
            if (set == null) {
                return;
            }

            for (Map.Entry<Long, Integer> entry : set) {
                onMicVolume(entry.getKey(), entry.getValue(), 10);
            }
        }
    };

    /**
     * Key of the last requestApplySeatPrivilege call; a call with the same session, pid and login
     * uid returns without a request.
     */
    public long privilegeSessionId = 0;
    public long privilegePid = 0;
    public long privilegeUid = 0;

    public FMRoomModule() {

    }

    /**
     * Setup must run before anything posts: it registers for events and pushes, builds the
     * handler, binds live info changes, and applies the current dynamic config.
     */
    public void init(final HandlerThread handlerThread) {
        ArkUtils.register(this);
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        // Each protocol number is tied to a message class here, and onCastPush casts the data to
        // the same class under the same number.
        pushService.regCastProto(this, 1025601, LiveMeetingSyncNotice.class);
        pushService.regCastProto(this, 1025602, MakeFriendsHatNotice.class);
        pushService.regCastProto(this, 1025606, MFGuardStateInRadioRoomChangeEvent.class);
        pushService.regCastProto(this, 1025607, RoomBackgroundChangeEvent.class);

        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                long targetUid;
                switch (msg.what) {
                    // Scheduled by sendApplyMicLoop with the uid as obj. For the logged-in user it
                    // sends action 14, whose success calls addApplyUser, which re-arms this
                    // message while status is 2; for another uid it sends action 4.
                    case 100001: // 申请上麦超时
                        targetUid = (Long) msg.obj;
                        long currentLoginUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
                        KLog.info(TAG, "loopApplyMic targetUid=%d, currentLoginUid=%d", targetUid, currentLoginUid);
                        if (currentLoginUid == targetUid) {
                            meetingUserAction(targetUid, 14);
                        } else {
                            meetingUserAction(targetUid, 4);
                        }
                        break;
                    // Scheduled by sendLinkMicLoop. For the logged-in user it sends action 8,
                    // whose success calls onLinkMicGranted and re-arms this message 30 s later;
                    // for another uid it sends action 9.
                    case 100002: // 连麦超时
                        targetUid = (Long) msg.obj;
                        long currentLoginUid2 = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
                        KLog.info(TAG, "loopLinkMic targetUid=%d, currentLoginUid=%d", targetUid, currentLoginUid2);
                        if (targetUid == currentLoginUid2) {
                            meetingUserAction(targetUid, 8);
                        } else {
                            meetingUserAction(targetUid, 9);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        ServiceCenter2.getService(ILiveInfoModule.class).bindingLiveInfoChange(this, new ViewBinder<FMRoomModule, LiveChannelEvent.OnLiveInfoChange>(false) {
            @Override
            public boolean bindView(FMRoomModule viewHolder, LiveChannelEvent.OnLiveInfoChange newValue) {
                // Only FM live rooms are handled; the presenter uid is re-read from the live info
                // module rather than taken from the event.
                if (newValue != null && newValue.liveInfo.isFMLiveRoom()) {
                    presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                    KLog.info(TAG, "onLiveInfoChange event.puid = " + newValue.mPresenterUid + "puid = " + presenterUid);
                    // A fetch already sent (for example by onAppGround) makes this change skip its
                    // own; the flag is then cleared so the next change fetches again.
                    if (!meetingStatPending) {
                        getMeetingStatByPresenterUid(presenterUid);
                    }
                    meetingStatPending = false;

                    requestAnnouncement(presenterUid);
                    requestLiveRoomSetting(presenterUid);
                }
                return false;
            }
        });
        // onDynamicConfig returns at once while handler is null, so this call only works because
        // the handler was built above.
        onDynamicConfig(ServiceCenter2.getService(IDynamicConfigModule.class).getConfig());
    }

    /**
     * Reads room settings on an io scheduler; only the enter-message collapse type is used, and it
     * feeds needFoldEnterMessage.
     */
    public final void requestLiveRoomSetting(final long lPid) {
        GetLiveRoomSettingReq req = new GetLiveRoomSettingReq();
        req.tId = WupHelper.getUserId();
        req.lPid = lPid;
        KiwiWupFunctionExtendKt.sendRequest("wupui", "getLiveRoomSetting", req, new GetLiveRoomSettingRsp())
                .observeOn(Schedulers.io()).subscribe((rsp, wupError) -> {
            // A failed or empty response puts the collapse type back to its default of 2.
            if (rsp == null || rsp.mSettingKV == null) {
                enterCollapseType.reset();
                KLog.error(TAG, "request GetLiveRoomSetting fail" + (wupError == null ? null : wupError.getMessage()));
                return;
            }
            // A missing key gives "2"; a value that does not parse also gives 2.
            String collapseType = MapUtils.get(rsp.mSettingKV, "user_enter_collapse_type", "2");
            enterCollapseType.set(ParseUtil2.parseInt(collapseType, 2));
            KLog.info(TAG, "request GetLiveRoomSetting success");
        });
    }

    @Override
    public <V> void bindMicList(V viewHolder, ViewBinder<V, ArrayList<MeetingSeat>> binder) {
        BindingHelper.bindingView(viewHolder, micSeats, binder);
    }

    @Override
    public <V> void unBindMicList(V viewHolder) {
        BindingHelper.unbinding(viewHolder, micSeats);
    }

    @Override
    public <V> void bindMicQueueList(V viewHolder, ViewBinder<V, ArrayList<ApplyUser>> binder) {
        BindingHelper.bindingView(viewHolder, micQueue, binder);
    }

    @Override
    public <V> void unBindMicQueueList(V viewHolder) {
        BindingHelper.unbinding(viewHolder, micQueue);
    }

    @Override
    public <V> void bindLinkMicStatus(V viewHolder, ViewBinder<V, Integer> binder) {
        BindingHelper.bindingView(viewHolder, linkMicStatus, binder);
    }

    @Override
    public <V> void unBindLinkMicStatus(V viewHolder) {
        BindingHelper.unbinding(viewHolder, linkMicStatus);
    }

    @Override
    public <V> void bindPresenterAnnouncement(V viewHolder, ViewBinder<V, String> binder) {
        BindingHelper.bindingView(viewHolder, announcement, binder);
    }

    @Override
    public <V> void unBindPresenterAnnouncement(V viewHolder) {
        BindingHelper.unbinding(viewHolder, announcement);
    }

    @Override
    public <V> void bindSpeakingMic(V viewHolder, ViewBinder<V, MeetingSeat> binder) {
        BindingHelper.bindingView(viewHolder, speakingMic, binder);
    }

    @Override
    public <V> void unBindSpeakingMic(V viewHolder) {
        BindingHelper.unbinding(viewHolder, speakingMic);
    }

    @Override
    public <V> void bindAdministratorOperationTip(V viewHolder, ViewBinder<V, String> binder) {
        BindingHelper.bindingView(viewHolder, adminOperationTip, binder);
    }

    @Override
    public <V> void unBindAdministratorOperationTip(V viewHolder) {
        BindingHelper.unbinding(viewHolder, adminOperationTip);
    }

    @Override
    public <V> void bindMeetingAction(V viewHolder, ViewBinder<V, MeetingActionRsp> binder) {
        BindingHelper.bindingView(viewHolder, meetingAction, binder);
    }

    @Override
    public <V> void unBindMeetingAction(V viewHolder) {
        BindingHelper.unbinding(viewHolder, meetingAction);
    }

    @Override
    public <V> void bindHasVideo(V viewHolder, ViewBinder<V, Boolean> binder) {
        BindingHelper.bindingView(viewHolder, hasVideo, binder);
    }

    @Override
    public <V> void unBindHasVideo(V viewHolder) {
        BindingHelper.unbinding(viewHolder, hasVideo);
    }

    @Override
    public <V> void bindHasIntimacy(V viewHolder, ViewBinder<V, Boolean> binder) {
        BindingHelper.bindingView(viewHolder, hasIntimacy, binder);
    }

    @Override
    public <V> void unBindHasIntimacy(V viewHolder) {
        BindingHelper.unbinding(viewHolder, hasIntimacy);
    }

    @Override
    public <V> void bindHasMasterSeat(V viewHolder, ViewBinder<V, Boolean> binder) {
        BindingHelper.bindingView(viewHolder, hasMasterSeat, binder);
    }

    @Override
    public <V> void unBindHasMasterSeat(V viewHolder) {
        BindingHelper.unbinding(viewHolder, hasMasterSeat);
    }

    @Override
    public <V> void bindHasVirtualPK(V viewHolder, ViewBinder<V, Boolean> binder) {
        BindingHelper.bindingView(viewHolder, hasVirtualPk, binder);
    }

    @Override
    public <V> void unBindHasVirtualPk(V viewHolder) {
        BindingHelper.unbinding(viewHolder, hasVirtualPk);
    }

    @Override
    public <V> void bindMeetingRoomBg(V viewHolder, ViewBinder<V, MeetingBackground> binder) {
        BindingHelper.bindingView(viewHolder, meetingRoomBg, binder);
    }

    @Override
    public <V> void unBindMeetingRoomBg(V viewHolder) {
        BindingHelper.unbinding(viewHolder, meetingRoomBg);
    }

    @Override
    public <V> void bindApplyMicNeedGPS(V viewHolder, ViewBinder<V, String> binder) {
        BindingHelper.bindingView(viewHolder, applyMicNeedGps, binder);
    }

    @Override
    public <V> void unBindApplyMicNeedGPS(V viewHolder) {
        BindingHelper.unbinding(viewHolder, applyMicNeedGps);
    }

    @Override
    public <V> void bindRoomMode(V viewHolder, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(viewHolder, roomMode, viewBinder);
    }

    @Override
    public <V> void unBindRoomMode(V viewHolder) {
        BindingHelper.unbinding(viewHolder, roomMode);
    }

    @Override
    public <V> void bindHasPrivilege(V viewHolder, ViewBinder<V, Privilege> binder) {
        BindingHelper.bindingView(viewHolder, privilege, binder);
    }

    @Override
    public <V> void unBindHasPrivilege(V viewHolder) {
        BindingHelper.unbinding(viewHolder, privilege);
    }

    @Override
    public <V> void bindFMRoomInfo(V viewHolder, ViewBinder<V, MeetingStat> binder) {
        BindingHelper.bindingView(viewHolder, meetingStat, binder);
    }

    @Override
    public <V> void unBindFMRoomInfo(V viewHolder) {
        BindingHelper.unbinding(viewHolder, meetingStat);
    }

    @Override
    public <V> void bindGuardStateInRadioRoom(V holder, ViewBinder<V, PrivilegeLevel> binder) {
        BindingHelper.bindingView(holder, guardState, binder);
    }

    @Override
    public <V> void unbindGuardStateInRadioRoom(V holder) {
        BindingHelper.unbinding(holder, guardState);
    }

    /**
     * Does nothing but log when no stat is held, since the request needs the session id; on
     * success the server's message is shown as a toast.
     */
    @Override
    public void clearHeartBeat() {
        if (meetingStat != null && meetingStat.get() != null) {
            ClearMFCharmReq req = new ClearMFCharmReq();
            req.lSessionId = meetingStat.get().lSessionId;
            new WupFunction.FMRoomWupFunction.ClearCharm(req) {

                @Override
                public void onResponse(ClearMFCharmRsp clearMFCharmRsp, boolean isCache) {
                    super.onResponse(clearMFCharmRsp, isCache);
                    ToastUtil.showToast(clearMFCharmRsp.sMessage);
                }

                @Override
                public void onError(DataException e, boolean isCache) {
                    super.onError(e, isCache);
                    KLog.error(TAG, "clearHeartBeat error ", e);
                }
            }.execute();
        } else {
            KLog.info(TAG, "clearHeartBeat FMRoomInfo=null ");
        }
    }

    @Override
    public String getAnnouncement() {
        return announcement.get();
    }

    @Override
    public int getLinkMicStatus() {
        return linkMicStatus.get();
    }

    @Override
    public boolean useCdnStream() {
        return useCdnStream.get();
    }

    @Override
    public boolean hasVideo() {
        return hasVideo.get();
    }

    @Override
    public boolean hasVirtualPkVideo() {
        return hasVirtualPk.get();
    }

    @Override
    public boolean hasIntimacy() {
        return hasIntimacy.get();
    }

    /**
     * True only when the stat exists with iModeV2 1 and iOfficialType 1.
     */
    @Override
    public boolean isOfficialAccompanyOrderRoom() {
        MeetingStat info = meetingStat.get();
        return info != null
                && info.iModeV2 == 1
                && info.iOfficialType == 1;
    }

    /**
     * Modes 1 and 2 count; with no stat it is false, so requestMasterSeat and
     * checkMasterProfileInternal reset their flags.
     */
    @Override
    public boolean isAccompanyMode() {
        MeetingStat info = meetingStat.get();
        return info != null &&
            (info.iModeV2 == 1
                || info.iModeV2 == 2);
    }

    /**
     * Only the string "1" under "is_master" in the stat context counts; a missing context or key
     * gives false.
     */
    @Override
    public boolean isMaster() {
        MeetingStat info = meetingStat.get();
        if (info != null && info.mpContext != null) {
            String isMaster = MapUtils.get(info.mpContext, "is_master", "");
            return "1".equals(isMaster);
        } else {
            return false;
        }
    }

    /**
     * Returns 0 when there are no seats or no seat has iSeatTypeV2 2; otherwise the result is read
     * from the seat at index 0.
     */
    @Override
    public long getHostPid() {
        long hostPid = 0;
        if (micSeats.get() != null && micSeats.get().size() > 0) {
            List<MeetingSeat> list = micSeats.get();
            for (MeetingSeat seat : list) {
                if (seat.iSeatTypeV2 == 2) {
                    MeetingSeat hostSeat = ListUtils.get(micSeats.get(), 0, new MeetingSeat());
                    hostPid = hostSeat.lUid;
                }
            }
        }
        return hostPid;
    }

    /**
     * Runs on the handler so the replay and the add happen in order with stream arrive/stop
     * dispatch. A null or already registered listener is ignored; in audio-only CDN mode the new
     * listener first gets the last known arrive or stop.
     */
    @Override
    public void registerStreamListener(FMStreamListener listener2) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener2 == null || ListUtils.contains(streamListeners, listener2)) {
                    return;
                }
                if (!hasVideo.get() && cdnStreamActive.get()) {
                    if (audioStreamArrived) {
                        listener2.onAudioStreamArrive();
                    } else {
                        listener2.onAudioStreamStop();
                    }
                }
                ListUtils.add(streamListeners, listener2);
            }
        });
    }

    /**
     * Posted for the same ordering as registration.
     */
    @Override
    public void unregisterStreamListener(FMStreamListener listener2) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ListUtils.remove(streamListeners, listener2);
            }
        });
    }

    /**
     * Waits 100 ms on the handler, then resumeStreamInternal clears the pull markers and pulls
     * again.
     */
    @Override
    public void resumeStream() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resumeStreamInternal();
            }
        }, 100);
    }

    @Override
    public boolean hasShowMicGuide() {
        return Config.getInstance(BaseApp.gContext).getBoolean("show_mic_guide", false);
    }

    @Override
    public void setShowMicGuide(boolean hasShow) {
        Config.getInstance(BaseApp.gContext).setBoolean("show_mic_guide", hasShow);
    }

    /**
     * Needs a living broadcast, a positive pid, an FM room and a verified live info; any failing
     * check returns before meetingStatPending is set.
     */
    public void fetchMeetingStat(long pid) {
        if (!isLiving2() || pid <= 0) {
            KLog.info(TAG, "getMeetingStatByPresenterUid isLiving=false");
            return;
        }

        if (!canDealPushMessage()) {
            KLog.info(TAG, "getMeetingStatByPresenterUid isFMLiveRoom=false");
            return;
        }

        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().hasVerified()) {
            KLog.warn(TAG, "[getMeetingStatByPresenterUid] didn't verify, return");
            return;
        }

        KLog.info(TAG, "getMeetingStatByPresenterUid uid=%d", pid);
        meetingStatPending = true;
        GetMeetingStatByUidReq req = new GetMeetingStatByUidReq();
        req.lUid = pid;
        // The held session id is reused only for the same presenter, so a request for another room
        // is sent without it.
        if (meetingStat != null && meetingStat.get() != null &&
                meetingStat.get().lPresenterUid == pid) {
            req.lSessionId = meetingStat.get().lSessionId;
        }
        HttpFunction<GetMeetingStatByUidRsp> function = new WupFunction.FMRoomWupFunction.GetMeetingStatByUid(req) {
            @Override
            public void onResponse(GetMeetingStatByUidRsp getMeetingStatByUidRsp, boolean isCache) {
                super.onResponse(getMeetingStatByUidRsp, isCache);
                // The same checks repeat in the response, because the room or live state may have
                // changed while the request was out.
                if (!isLiving2()) {
                    KLog.info(TAG, "getMeetingStatByPresenterUid isLiving=false");
                    return;
                }
                if (!canDealPushMessage()) {
                    KLog.info(TAG, "getMeetingStatByPresenterUid response isFMLiveRoom=false");
                    return;
                }
                if (getMeetingStatByUidRsp == null) {
                    KLog.info(TAG, "getMeetingStatByPresenterUid response=null");
                    return;
                }
                if (getMeetingStatByUidRsp.tStat != null) {
                    KLog.info(TAG, "getMeetingStatByPresenterUid response");
                    // isFromNotice false tells the pull logic this came from a fetch, which
                    // changes when shouldPullMicStream shows the network prompt.
                    parseLiveMeetingSyncNotice(getMeetingStatByUidRsp.tStat, false);
                } else {
                    KLog.info(TAG, "getMeetingStatByPresenterUid response.tStat=null");
                }
                // A background is built only from a non-empty mobile image url; order details are
                // parsed only for BACKGROUND_TYPE_ORDER, and any other response clears the
                // background.
                if (getMeetingStatByUidRsp.tDetail != null
                        && !TextUtils.isEmpty(getMeetingStatByUidRsp.tDetail.sMobileImgUrl)) {
                    KLog.info(TAG, "getMeetingStatByPresenterUid response.tDetail.sMobileImgUrl");
                    MeetingBackground meetingBackground = new MeetingBackground(getMeetingStatByUidRsp.tDetail.sMobileImgUrl, null);
                    RoomBackgroundDetailExtraInfo tExtraInfo = getMeetingStatByUidRsp.tDetail.tExtraInfo;
                    if (tExtraInfo != null && tExtraInfo.iType == BACKGROUND_TYPE_ORDER) {
                        meetingBackground.setExtraInfo(JceParser.parseJce(tExtraInfo.vData, new RoomBackgroundOrderDetail()));
                    }
                    meetingRoomBg.set(meetingBackground);
                } else {
                    KLog.info(TAG, "getMeetingStatByPresenterUid response.tDetail.sMobileImgUrl=null");
                    meetingRoomBg.reset();
                }
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                KLog.error(TAG, "getMeetingStatByPresenterUid error ", e);
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(pid, function);
    }

    /**
     * Posts fetchMeetingStat so the checks and meetingStatPending run on the handler thread.
     */
    @Override
    public void getMeetingStatByPresenterUid(long pid) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                fetchMeetingStat(pid);
            }
        });
    }

    /**
     * Runs on the caller's thread; the response is dropped if the presenter changed since the
     * request, so an old room's announcement is never stored.
     */
    public final void requestAnnouncement(long uid) {
        if (!isLiving2()) {
            KLog.info(TAG, "getAnnouncementByUid isLiving=false");
            return;
        }

        if (!canDealPushMessage()) {
            KLog.info(TAG, "getMeetingStatByPresenterUid isFMLiveRoom=false");
            return;
        }

        GetMakeFriendsAnnouncementReq req = new GetMakeFriendsAnnouncementReq();
        req.lUid = uid;
        HttpFunction<GetMakeFriendsAnnouncementRsp> function = new WupFunction.FMRoomWupFunction.GetAnnouncement(req) {
            @Override
            public void onResponse(GetMakeFriendsAnnouncementRsp getMakeFriendsAnnouncementRsp, boolean isCache) {
                super.onResponse(getMakeFriendsAnnouncementRsp, isCache);
                KLog.info(TAG, "getAnnouncementByUid announcement=%s", getMakeFriendsAnnouncementRsp.sAnnouncement);
                long currentPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                if (uid != currentPid) {
                    KLog.info(TAG, "getAnnouncementByUid pid=%d, currentPid=%d", uid, currentPid);
                    return;
                }
                announcement.set(getMakeFriendsAnnouncementRsp.sAnnouncement);
                ArkUtils.send(new MeetingEvent.OnGetAnnouncement(uid, getMakeFriendsAnnouncementRsp.sAnnouncement));
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                KLog.error(TAG, "getAnnouncementByUid error ", e);
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(uid, function);
    }

    /**
     * Only in accompany mode with a logged-in user is the server asked; otherwise the flag is
     * reset. The result is used only if the request's presenter is still the current one, on
     * success and on error.
     */
    public final void requestMasterSeat(final long pid) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isAccompanyMode() && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                    HasMasterSeatInRoomReq req = new HasMasterSeatInRoomReq();
                    req.lPresenterUid = pid;
                    new AccompanyWupFunction.HasMasterSeatInRoom(req) {
                        @Override
                        public void onResponse(HasMasterSeatInRoomRsp rsp, boolean isCache) {
                            super.onResponse(rsp, isCache);

                            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == getRequest().lPresenterUid) {
                                hasMasterSeat.set(rsp.iHasMasterSeat == 1);
                            }
                        }
                        @Override
                        public void onError(DataException e, boolean isCache) {
                            super.onError(e, isCache);
                            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == getRequest().lPresenterUid) {
                                hasMasterSeat.reset();
                                KLog.error(TAG, "hasMasterSeatInRoom error ", e);
                            }
                        }
                    }.execute();
                } else {
                    hasMasterSeat.reset();
                }
            }
        });
    }

    /**
     * Copies the stat context, overwrites the stream key with the local streamName, and sends it
     * as the values to add; the stored stat itself is not changed.
     */
    @Override
    public void modifyMeetingContext() {
        if (meetingStat == null || meetingStat.get() == null) {
            KLog.info(TAG, "modifyMeetingContext FMRoomInfo=null ");
            return;
        }
        Map<String, String> context = new HashMap<>();
        if (meetingStat.get().mpContext != null) {
            context.putAll(meetingStat.get().mpContext);
        }
        MapUtils.put(context, sStreamName, streamName);
        ModifyMeetingContextReq req = new ModifyMeetingContextReq();
        req.lSessionId = meetingStat.get().lSessionId;
        req.mpAddValue = context;
        new WupFunction.FMRoomWupFunction.ModifyMeetingContext(req) {
            @Override
            public void onResponse(ModifyMeetingContextRsp rsp, boolean isCache) {
                super.onResponse(rsp, isCache);
                KLog.info(TAG, "modifyMeetingContext response");
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                KLog.error(TAG, "modifyMeetingContext error ", e);
            }
        }.execute();
    }

    /**
     * Status 4 and above stop publishing and drop the publisher and pause listeners; status 2 or 3
     * only log. Both apply and link repeat messages are cancelled whatever the status.
     */
    public final void leaveMic(boolean removeFromList) {
        if (linkMicStatus.get() != 1) {
            if (linkMicStatus.get() >= 4) {
                ServiceCenter2.getService(IHYPlayerComponent.class).getPublisherStrategy().unregisterListener(audioPublisherListener);
                ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().unregisterPauseResumeListener(pauseResumeListener);
                ServiceCenter2.getService(IHYPlayerComponent.class).getPublisherStrategy().stopPublishAudio();
            } else {
                KLog.info(TAG, "leaveMic status=%d", linkMicStatus.get());
            }
            linkMicStatus.set(1);
        }

        quitApplyMicLoop();
        quitLinkMicLoop();

        if (!removeFromList) {
            return;
        }

        // With removeFromList true, the local user's seat is replaced in a copy, so the list held
        // by micSeats is not changed in place.
        if (FP.empty(micSeats.get())) {
            return;
        }

        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        ArrayList<MeetingSeat> list = new ArrayList<>(micSeats.get());
        for (int i = 0; i < list.size(); ++i) {
            MeetingSeat seat = ListUtils.get(list, i, new MeetingSeat());
            if (seat.lUid == uid) {
                // The empty seat keeps only the seat type, so the slot stays in its position but
                // shows no user.
                MeetingSeat newSeat = new MeetingSeat();
                newSeat.iSeatTypeV2 = seat.iSeatTypeV2;
                ListUtils.set(list, i, newSeat);
                break;
            }
        }

        micSeats.set(list);
    }

    /**
     * Uses micId -1 and no extra info; micId only goes into the request for actions 1 and 2.
     */
    @Override
    public void meetingUserAction(long uid, int action) {
        meetingUserAction(uid, action, -1, null);
    }

    /**
     * True only for actions 4 and 9 when no user is logged in or the uid is 0; the flag is passed
     * to the request object.
     */
    public final boolean needSetUidAfterLogout(int action) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() ||
                ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() == 0) {
            return action == 4 || action == 9;
        }

        return false;
    }

    /**
     * Sends one meeting action for targetUid and records it for deduplication. The response goes
     * through postMeetingActionRsp to handleUserActionRsp on the handler; errors also show server
     * messages by result code.
     */
    @Override
    public void meetingUserAction(final long targetUid, final int action, final int micId, @Nullable MeetingExtraInfo extraInfo) {
        // A lost network only shows a toast; the request is still attempted.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showLongToastResId(R.string.network_ill);
        }
        MeetingStat info = meetingStat.get();
        if (info == null) {
            KLog.info(TAG, "meetingUserAction FMRoomInfo=null, targetUid=%d, action=%d, micId=%d, linkMicStatus=%d",
                    targetUid, action, micId, linkMicStatus.get());
            return;
        }

        // Actions 4 and 9 may go out even when not living, so quitFMRoomInternal and onUserLogout
        // can still send them.
        if (!isLiving2() && action != 4 && action != 9) {
            KLog.info(TAG, "meetingUserAction isLiving=false, sessionId=%d, targetUid=%d, action=%d, micId=%d, linkMicStatus=%d",
                    info.lSessionId, targetUid, action, micId, linkMicStatus.get());
            return;
        }

        // An identical action for the same positive uid is dropped while the first is still in
        // flight; uid 0, as used by clearMicQueue, is never deduplicated.
        if (isSameUserAction(targetUid, action)) {
            return;
        }
        lastActionUid = targetUid;
        lastActionType = action;
        currentUid = targetUid;

        MeetingActionReq req = new MeetingActionReq();
        req.lUid = targetUid;
        req.iAction = action;
        // Example: meetingUserAction(uid, 1, 3, null) sends iPos 3; the same call with action 5
        // leaves iPos unset.
        if (action == 1 || action == 2) {
            req.iPos = micId;
        }
        req.lSessionId = info.lSessionId;
        req.tInfo = extraInfo;
        // For action 8 the publish stream name is merged into the current meeting context. A copy
        // of the map is taken from meetingStat, so the stat itself is not changed.
        if (!FP.empty(streamName) && action == 8) {
            Map<String, String> context = new HashMap<>();
            if (info.mpContext != null) {
                context.putAll(info.mpContext);
            }
            MapUtils.put(context, sStreamName, streamName);
            req.mpContext = context;
        }

        // Computed before the request so the log shows the same flag the request gets.
        boolean setUid = needSetUidAfterLogout(action);
        KLog.info(TAG, "meetingUserAction sessionId=%d, targetUid=%d, action=%d, micId=%d, " +
                        "linkMicStatus=%d, needSetUidAfterLogout=%b", info.lSessionId, targetUid, action, micId,
                linkMicStatus.get(), setUid);
        new WupFunction.FMRoomWupFunction.MeetingUserAction(req, setUid) {
            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                KLog.error(TAG, "meetingUserAction error ", e);
                // Clearing the pair first lets the user retry the same action right after a
                // failure.
                lastActionUid = 0;
                lastActionType = Integer.MIN_VALUE;
                WupError wupError = AppUtils3.getWupError(e);
                int resultCode = wupError != null ? wupError.mCode : 0;
                if (isLiving2()) {
                    // A null response makes handleUserActionRsp take its error branch; this
                    // happens for any error while living, with or without a WupError.
                    postMeetingActionRsp(null, targetUid, action);
                    if (wupError != null) {
                        MeetingActionRsp rsp = new MeetingActionRsp();
                        // The error carries a response body in the same MeetingActionRsp form, so
                        // its message and action url can be shown.
                        WupHelper.parseJce(wupError.mResponse.toByteArray(), rsp);
                        // Result codes pick the handling: 932 pulses applyMicNeedGps, 927 sends a
                        // bind-phone dialog event, 934 stores the body and sends
                        // MeetingActionRspEvent, and any other positive code pulses
                        // adminOperationTip. Code 0, when there is no WupError, shows nothing.
                        if (resultCode == 932) {
                            applyMicNeedGps.set(rsp.sMessage);
                            applyMicNeedGps.reset();
                        } else if (resultCode == 927) {
                            ArkUtils.send(new ILiveCommonEvent.ShowBindPhoneDialog(3, "\u6839\u636e\u56fd\u5bb6\u6cd5\u5f8b\u6cd5\u89c4\uff0c\u4e0a\u9ea6\u9700\u8981\u7ed1\u5b9a\u624b\u673a\u53f7\u5e76\u5f39\u51fa\u7ed1\u5b9a\u624b\u673a\u53f7"));
                        } else if (resultCode == 934) {
                            // An equal body would not count as a change, so reNotify makes binders
                            // fire again for a repeated 934 error.
                            if (rsp.equals(meetingAction.get())) {
                                meetingAction.reNotify();
                            } else {
                                meetingAction.set(rsp);
                            }
                            ArkUtils.send(new MeetingEvent.MeetingActionRspEvent(rsp.sMessage, rsp.sActionUrl));
                        } else if (resultCode > 0) {
                            adminOperationTip.set(rsp.sMessage);
                            adminOperationTip.reset();
                        }
                    }
                } else {
                    KLog.info(TAG, "meetingUserAction isLiving=false");
                }

                // For actions 3 and 15 the failure is reported with result 4 and the server code,
                // or 0 when there was no WupError.
                if (action == 3 || action == 15) {
                    reportLinkMicState2(4, resultCode);
                }
            }

            @Override
            public void onResponse(MeetingActionRsp meetingActionRsp, boolean isFromCache) {
                super.onResponse(meetingActionRsp, isFromCache);
                lastActionUid = 0;
                lastActionType = Integer.MIN_VALUE;
                if (isLiving2()) {
                    postMeetingActionRsp(meetingActionRsp, targetUid, action);
                } else {
                    KLog.info(TAG, "meetingUserAction isLiving=false");
                }
            }
        }.execute();
        // Reported as soon as the request is sent, not on its result; a call dropped by an earlier
        // return is not reported.
        reportMakeFriendsEvent(action, micId, targetUid);
    }

    @Override
    public void toggleMic() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                toggleMicInternal();
            }
        });
    }

    /**
     * Only after the grant (status above 2). When moving to 4 from another status, the mic volume
     * is set from the live controller's pause state, the same rule pauseResumeListener keeps
     * later.
     */
    public final void resumeMicPublish() {
        if (linkMicStatus.get() > 2) {
            if (linkMicStatus.get() != 4) {
                if (!ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
                    ServiceCenter2.getService(IHYPlayerComponent.class).getPublisherStrategy().setMicVolume(100);
                } else {
                    ServiceCenter2.getService(IHYPlayerComponent.class).getPublisherStrategy().setMicVolume(0);
                }
            }
            linkMicStatus.set(4);
        }
    }

    /**
     * Only an open mic (status 4) is muted; other statuses are left unchanged.
     */
    public final void closeMic(boolean isUserAction) {
        KLog.info(TAG, "closeMic mLinkMicStatus=%d, isUserAction=%b", linkMicStatus.get(), isUserAction);
        if (linkMicStatus.get() == 4) {
            ServiceCenter2.getService(IHYPlayerComponent.class).getPublisherStrategy().setMicVolume(0);
            if (isUserAction) {
                linkMicStatus.set(5);
            } else {
                linkMicStatus.set(6);
            }
        }
    }

    /**
     * Type 0 maps to action 33 and 1 to 34; any other type is logged and nothing is sent.
     */
    @Override
    public void clearMicQueue(int type) {
        int action = -1;
        switch (type) {
            case 0:
                action = 33;
                break;
            case 1:
                action = 34;
                break;
            default:
                KLog.error(TAG, "unsupported seatType=%s", type);
                break;
        }
        if (action > 0) {
            meetingUserAction(0, action, 0, null);
        }
    }

    /**
     * The local change is applied before the server answers; handleUserActionRsp repeats the same
     * step for 12 or 13 on success and on error. Any status other than 4, including 5 or 6, leads
     * to resume and action 13.
     */
    public void toggleMicInternal() {
        KLog.info(TAG, "toggleMicNo status=%d", linkMicStatus.get());
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (linkMicStatus.get() == 4) {
            closeMic(true);
            meetingUserAction(uid, 12);
            ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Microphone", "关");
        } else {
            resumeMicPublish();
            meetingUserAction(uid, 13);
            ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Microphone", "开");
        }
    }

    @Override
    public void quitFMRoom() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                quitFMRoomInternal();
            }
        });
    }

    @Override
    public ArrayList<ApplyUser> getMicQueueList() {
        return micQueue.get();
    }

    @Override
    public List<MeetingSeat> getMicList() {
        return micSeats.get();
    }

    /**
     * 0 when there is no stat; otherwise the stat's iModeV2.
     */
    @Override
    public int getRoomMode() {
        int roomMode = 0;
        try {
            if (meetingStat.get() != null) {
                roomMode = meetingStat.get().iModeV2;
            }
            return roomMode;
        } catch (Exception e) {
            KLog.error(TAG, "getRoomMode %s", 0);
        }
        return roomMode;
    }

    /**
     * Leave actions must be sent before resetState, because meetingUserAction returns early once
     * meetingStat has been cleared. Status 2 sends 4, above 2 sends 9, and 1 sends nothing.
     */
    public void quitFMRoomInternal() {
        KLog.info(TAG, "quitFMRoom linkMicStatus=%d", linkMicStatus.get());
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (linkMicStatus.get() == 2) {
            meetingUserAction(uid, 4);
        } else if (linkMicStatus.get() > 2) {
            meetingUserAction(uid, 9);
        }
        resetState();
    }

    /**
     * leaveMic must run before linkMicStatus is reset, since it reads the status to decide whether
     * to stop publishing; closeAllMicVolumeInner reads micSeats before they are cleared.
     */
    public final void resetState() {
        KLog.info(TAG, "reset");
        leaveMic(false);
        closeAllMicVolumeInner();
        meetingStat.reset();
        micSeats.reset();
        speakingMic.reset();
        micQueue.reset();
        linkMicStatus.reset();
        announcement.reset();
        adminActionState.reset();
        adminOperationTip.reset();
        hasVideo.reset();
        hasVirtualPk.reset();
        hasIntimacy.reset();
        cdnStreamActive.reset();
        useCdnStream.reset();
        masterSignFlag.reset();
        hasMasterSeat.reset();
        meetingRoomBg.reset();
        meetingAction.reset();
        roomMode.reset();
        meetingVersion = Integer.MIN_VALUE;
        lastActionType = Integer.MIN_VALUE;
        lastActionUid = 0;
        streamName = null;
        pulledStreamName = null;
        meetingStatPending = false;
        audioStreamArrived = false;
        privilegeSessionId = 0;
        privilegePid = 0;
        privilegeUid = 0;
        curGiftSendUid = 0;
        curGiftSendUidIsAll = false;
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().unregisterAudioStatusListener(audioStatusListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().unregisterVolumeListener(liveVolumeListener);
    }

    /**
     * Turns a volume level into a speaking or silent indicator on speakingMic. Example: level 12
     * with threshold 10 gives iSilence 0, while level 12 with threshold 15 gives 1.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void onMicVolume(final long uid, final int volume, final int vadThreshold) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtils.isNetworkAvailable()) {
                    // The presenter's uid gets its gender from the stat; other uids are looked up
                    // in micSeats, and a uid in neither place produces no update.
                    if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == uid) {
                        MeetingSeat repSeat = new MeetingSeat();
                        repSeat.lUid = uid;
                        repSeat.iSilence = volume > vadThreshold ? 0 : 1;
                        if (meetingStat.get() != null) {
                            repSeat.iGender = meetingStat.get().iPresenterGender;
                        }
                        // The current milliseconds modulo 1000, so the value is always between 0
                        // and 999.
                        repSeat.iActiveTime = (int) (System.currentTimeMillis() % 1000L);
                        speakingMic.set(repSeat);
                    } else if (!FP.empty(micSeats.get())) {
                        ArrayList<MeetingSeat> list = new ArrayList<>(micSeats.get());
                        for (int i = 0; i < list.size(); ++i) {
                            MeetingSeat seat = ListUtils.get(list, i, null);
                            if (seat != null && seat.lUid == uid) {
                                MeetingSeat newSeat = new MeetingSeat();
                                newSeat.lUid = uid;
                                newSeat.iSilence = volume > vadThreshold ? 0 : 1;
                                newSeat.iGender = seat.iGender;
                                newSeat.iActiveTime = (int) (System.currentTimeMillis() % 1000L);
                                speakingMic.set(newSeat);
                                return;
                            }
                        }
                    }
                } else {
                    KLog.info(TAG, "onMicVolume, no network");
                }
            }
        });
    }

    /**
     * With isCurrentLine true it silences the presenter and returns false so seats are silenced
     * too; with a name equal to the presenter's context stream it silences the presenter and
     * returns true, so seats are skipped.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean onPresenterStreamStop(String streamName, boolean isCurrentLine) {
        if (meetingStat.get() != null) {
            String newStreamName = MapUtils.get(meetingStat.get().mpContext, sStreamName, null);
            if (isCurrentLine || (!FP.empty(newStreamName) && FP.eq(newStreamName, streamName))) {
                MeetingSeat repSeat = new MeetingSeat();
                repSeat.lUid = meetingStat.get().lPresenterUid;
                repSeat.iSilence = 1;
                repSeat.iGender = meetingStat.get().iPresenterGender;
                speakingMic.set(repSeat);
                return !isCurrentLine;
            }
        }

        return false;
    }

    /**
     * Cancels the apply repeat, moves status 1 or 2 to 3 (higher statuses stay), and re-arms the
     * 30 s link repeat for the uid.
     */
    public final void onLinkMicGranted(long uid) {
        quitApplyMicLoop();
        if (linkMicStatus.get() <= 2) {
            linkMicStatus.set(3);
        }
        sendLinkMicLoop(uid);
    }

    /**
     * Request callbacks hop back to the handler here, so response handling runs in order with the
     * other state changes.
     */
    public final void postMeetingActionRsp(final MeetingActionRsp rsp, final long targetUid, final int action) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleUserActionRsp(rsp, targetUid, action);
            }
        });
    }

    /**
     * Maps each action's outcome to a local state step; a null rsp means the request failed and
     * takes the shorter error branch.
     */
    public final void handleUserActionRsp(MeetingActionRsp rsp, long targetUid, int action) {
        KLog.info(TAG, "onUserActionResponse targetUid=%d, action=%d, onError=%b, linkMicStatus=%d",
                targetUid, action, rsp == null, linkMicStatus.get());

        if (rsp != null) {
            if (action == 3 || action == 14) {
                // isEnter is true only when status is below 2, so the local user's own entry is
                // added to micQueue once; a repeated action 14 while already queued adds nothing.
                addApplyUser(targetUid, linkMicStatus.get() < 2);
            } else if (action == 4) {
                leaveApplyQueue(true);
            } else if (action == 8) {
                onLinkMicGranted(targetUid);
            } else if (action == 9) {
                leaveMic(true);
            } else if (action == 12) {
                closeMic(true);
            } else if (action == 13) {
                resumeMicPublish();
            } else if (action == 5 || action == 6) {
                removeApplyUser(targetUid);
            }
        } else {
            // After a failure, a failed action 3 leaves the queue, action 14 keeps the apply
            // repeat alive only if still queued, action 8 keeps the link repeat alive only if
            // still granted, and 12 or 13 repeat the local mic step.
            if (action == 3) {
                leaveApplyQueue(true);
            } else if (action == 14 && linkMicStatus.get() == 2) {
                addApplyUser(targetUid, false);
            } else if (action == 8 && linkMicStatus.get() > 2) {
                onLinkMicGranted(targetUid);
            } else if (action == 12) {
                closeMic(true);
            } else if (action == 13) {
                resumeMicPublish();
            }
        }
    }

    /**
     * Every entry with the uid is removed from a copy, and the copy is set even when nothing
     * matched.
     */
    public final void removeApplyUser(long targetUid) {
        if (!FP.empty(micQueue.get())) {
            ArrayList<ApplyUser> queue = new ArrayList<>(micQueue.get());
            Iterator<ApplyUser> iterator = ListUtils.iterator(queue);
            while (iterator.hasNext()) {
                if (iterator.next().lUid == targetUid) {
                    iterator.remove();
                }
            }
            micQueue.set(queue);
        }
    }

    /**
     * Returns the first queued user with the uid, or null when the queue is empty or has none;
     * reportMakeFriendsEvent uses it for seat-type reporting.
     */
    public final ApplyUser findApplyUser(long uid) {
        if (!FP.empty(micQueue.get())) {
            for (ApplyUser user : new ArrayList<>(micQueue.get())) {
                if (user.lUid == uid) {
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * Only status 2 falls back to 1. A self-initiated leave removes the local user from the queue
     * and reports result 3; otherwise only result 2 is reported.
     */
    public final void leaveApplyQueue(boolean isCurrentUser) {
        if (linkMicStatus.get() == 2) {
            linkMicStatus.set(1);
        }
        quitApplyMicLoop();

        if (isCurrentUser) {
            removeApplyUser(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
            reportLinkMicState2(3, 0);
        } else {
            reportLinkMicState2(2, 0);
        }
    }

    /**
     * Status 0 or 1 becomes 2; the apply repeat is armed only if the status is then exactly 2, so
     * a user already past the grant does not re-arm it.
     */
    public final void addApplyUser(long targetUid, boolean isEnter) {
        if (linkMicStatus.get() < 2) {
            linkMicStatus.set(2);
        }

        if (linkMicStatus.get() == 2) {
            sendApplyMicLoop(targetUid);
        }

        if (isEnter) {
            long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            String nick = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAccount().nickName;
            String avatarUrl = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAccount().avatarUrl;
            ArrayList<ApplyUser> micQueue1;
            if (FP.empty(micQueue.get())) {
                micQueue1 = new ArrayList<>();
            } else {
                micQueue1 = new ArrayList<>(micQueue.get());
            }
            // The local entry has an empty context map, no stream name, seat type 0 and the gender
            // from the FM provider module.
            HashMap<String, String> ext = new HashMap<>(2);
            int gender = ServiceCenter2.getService(IMeetingComponent.class).getFMProviderModule().userGender();
            ApplyUser user = new ApplyUser();
            user.lUid = uid;
            user.sNick = nick;
            user.sAvatarUrl = avatarUrl;
            user.lActiveTime = 0;
            user.mpContext = ext;
            user.iGender = gender;
            user.sStreamName = null;
            user.iSeatType = 0;
            ListUtils.add(micQueue1, user);
            micQueue.set(micQueue1);
        }
    }

    /**
     * An already pending message is not replaced, so the first target uid and its due time are
     * kept.
     */
    public final void sendApplyMicLoop(long targetUid) {
        if (!handler.hasMessages(100001)) {
            Message timeoutMsg = handler.obtainMessage(100001, targetUid);
            handler.sendMessageDelayed(timeoutMsg, MEETING_ACTION_DELAY);
        }
    }

    public final void quitApplyMicLoop() {
        if (handler.hasMessages(100001)) {
            KLog.info(TAG, "quitLoopApplyMic");
            handler.removeMessages(100001);
        }
    }

    /**
     * Unlike the apply repeat, this always cancels and re-arms, so each call pushes the next
     * action 8 a full 30 s out.
     */
    public final void sendLinkMicLoop(long targetUid) {
        quitLinkMicLoop();
        Message timeoutMsg = handler.obtainMessage(100002, targetUid);
        handler.sendMessageDelayed(timeoutMsg, LINK_MIC_DELAY);
    }

    public final void quitLinkMicLoop() {
        if (handler.hasMessages(100002)) {
            KLog.info(TAG, "quitLoopLinkMic");
            handler.removeMessages(100002);
        }
    }

    /**
     * Pulling is skipped while the live controller has paused media, and otherwise needs a
     * foreground app, a shown floating window, or background playback.
     */
    public final boolean shouldPullStream() {
        return !ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia() &&
                (isNeedResumeStream() || ServiceCenter2.getService(IBackgroundPlayModule.class).isBackgroundPlaying());
    }

    /**
     * Also gates startPublishStream, so publishing starts only with the app in front or the
     * floating window shown.
     */
    public final boolean isNeedResumeStream() {
        return appInForeground || ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown();
    }

    /**
     * All four protocols first need canDealPushMessage and then a living broadcast; any other
     * number is ignored.
     */
    @Override
    public void onCastPush(int protoType, Object data) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onCastPush msgType=%d", protoType);
        }

        if (!canDealPushMessage()) {
            return;
        }

        switch (protoType) {
            case 1025601:
                if (!isLiving2()) {
                    KLog.info(TAG, "onLiveMeetingSyncNotice isLiving=false");
                    return;
                }
                parseLiveMeetingSyncNotice((LiveMeetingSyncNotice) data, true);
                break;
            case 1025602:
                if (!isLiving2()) {
                    KLog.info(TAG, "kSecPackTypeMakeFriendsHatNotice isLiving=false");
                    return;
                }
                parseFMHatNotice((MakeFriendsHatNotice) data);
                break;
            case 1025606:
                if (!isLiving2()) {
                    KLog.info(TAG, "kSecPackTypeMFGuardChangeEventNotice isLiving=false");
                    return;
                }
                parseGuardStateChange((MFGuardStateInRadioRoomChangeEvent) data);
                break;
            case 1025607:
                if (!isLiving2()) {
                    KLog.info(TAG, "kSecPackTypeRoomBackgroundChangeEvent isLiving=false");
                    return;
                }
                onRoomBackgroundChange((RoomBackgroundChangeEvent) data);
                break;
            default:
                break;
        }
    }

    @VisibleForTesting
    public void parseLiveMeetingSyncNotice(final LiveMeetingSyncNotice notice, final boolean isFromNotice) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "parseLiveMeetingSyncNotice oldSessionId=%d, newSessionId=%d, " +
                                "oldVersion=%d, newVersion=%d, message=%s, isFromNotice=%b",
                        meetingStat.get() == null ? 0L : meetingStat.get().lSessionId,
                        notice.tStat == null ? 0L : notice.tStat.lSessionId, meetingVersion,
                        notice.iVersion, notice.sMessage, isFromNotice);
                if (notice.tStat == null) {
                    return;
                }

                long currentPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                long notifyPid = notice.tStat.lPresenterUid;
                // A notice with presenter uid 0 is not filtered out; only a positive uid for
                // another presenter is dropped.
                if (notifyPid > 0 && notifyPid != currentPid) {
                    KLog.info(TAG, "parseLiveMeetingSyncNotice noticePid=%d, currentPid=%d", notifyPid, currentPid);
                    return;
                }

                // A new session makes any version acceptable. Example: stored session 7 at version
                // 12, notice for session 8 at version 1 resets the version and is applied; a
                // notice for session 7 at version 11 is ignored.
                if (meetingStat.get() == null || meetingStat.get().lSessionId != notice.tStat.lSessionId) {
                    meetingVersion = Integer.MIN_VALUE;
                    KLog.info(TAG, "parseLiveMeetingSyncNotice resetVersion");
                }

                if (notice.iVersion > meetingVersion) {
                    meetingVersion = notice.iVersion;
                    boolean modeChange = false;
                    // Mode change is measured against the stat before it is replaced, so the first
                    // stat always counts as a change.
                    if (meetingStat.get() == null || meetingStat.get().iModeV2 != notice.tStat.iModeV2) {
                        modeChange = true;
                    }
                    meetingStat.set(notice.tStat);
                    // The old seats are kept so updateLinkMicStatus can find the local user's
                    // former position and check whether it was locked.
                    ArrayList<MeetingSeat> prevSeats = micSeats.get();
                    ArrayList<MeetingSeat> localList = notice.vSeats;
                    ArrayList<ApplyUser> applyList = notice.tStat.vApplyList;
                    // This runs after meetingStat.set because the parse methods it calls read the
                    // new stat's context.
                    tryPullMicStreamFromHeartbeat(isFromNotice, localList);
                    micSeats.set(localList);
                    micQueue.set(applyList);
                    ArrayList<MeetingSeat> currentSeats = localList != null ? new ArrayList<>(localList) : new ArrayList<>();
                    updateLinkMicStatus(prevSeats, currentSeats, applyList);
                    // requestApplySeatPrivilege skips the request when session, presenter and
                    // login uid are unchanged, so repeated notices do not resend it.
                    requestApplySeatPrivilege(meetingStat.get().lSessionId, meetingStat.get().lPresenterUid);
                    // Set then reset so the notice message is delivered to binders without being
                    // held.
                    adminOperationTip.set(notice.sMessage);
                    adminOperationTip.reset();
                    ServiceCenter2.getService(IMeetingComponent.class).getTransferModule().setTransferState(notice.tStat.tTransferRoom);
                    if (modeChange) {
                        KLog.info(TAG, "mode Change mode = " + notice.tStat.iModeV2);
                        roomMode.set(notice.tStat.iModeV2);
                        // In mode 4, if any seat has iSeatTypeV2 2, the pid is read from the seat
                        // at index 0 and the guard state is requested for it; pid 0 skips the
                        // request.
                        if (notice.tStat.iModeV2 == 4) {
                            long pid = 0;
                            for (MeetingSeat seat : currentSeats) {
                                if (seat.iSeatTypeV2 == 2) {
                                    MeetingSeat hostSeat = ListUtils.get(micSeats.get(), 0, new MeetingSeat());
                                    pid = hostSeat.lUid;
                                }
                            }
                            if (pid > 0) {
                                getGuardStateInRadioRoom(pid, notice.tStat.lSessionId);
                            }
                        }
                        // Entering accompany mode re-checks the master sign and the master seat
                        // for the current presenter.
                        if (isAccompanyMode()) {
                            checkMasterProfileInternal();
                            requestMasterSeat(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
                        }

                    }

                }
            }
        });
    }

    /**
     * Posted to the handler. masterSignFlag ends true only when the profile is the logged-in
     * user's, has skills, and has a sign channel above 0 equal to the live notice's lSignChannel;
     * every other outcome resets it.
     */
    public final void checkMasterProfileInternal() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isAccompanyMode() && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                    ACGetUserMasterProfileReq req = new ACGetUserMasterProfileReq();
                    req.tId = WupHelper.getUserId();
                    req.lUid = WupHelper.getUserId().lUid;
                    new AccompanyWupFunction.AcGetUserMasterProfile(req) {
                        @Override
                        public void onError(DataException e, boolean isCache) {
                            super.onError(e, isCache);
                            masterSignFlag.reset();
                            KLog.error(TAG, "getUserMasterProfile error ", e);
                        }

                        @Override
                        public void onResponse(ACGetUserMasterProfileRsp acGetUserMasterProfileRsp, boolean isCache) {
                            super.onResponse(acGetUserMasterProfileRsp, isCache);
                            if (acGetUserMasterProfileRsp.data.tUserBase.lUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
                                if (!FP.empty(acGetUserMasterProfileRsp.data.vSkill)) {
                                    long signChannel = 0;
                                    try {
                                        // Example: "123" with a notice channel of 123 sets the
                                        // flag; an empty or unparsable value gives 0, which never
                                        // matches.
                                        signChannel = ParseUtil2.parseLong(acGetUserMasterProfileRsp.data.sSignChannel, 0L);
                                    } catch (NumberFormatException ignored) {
                                    }
                                    BeginLiveNotice liveNotice = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getTNotice();
                                    if (liveNotice != null) {
                                        if (signChannel > 0 &&
                                                signChannel == liveNotice.lSignChannel) {
                                            masterSignFlag.set(true);
                                        } else {
                                            masterSignFlag.reset();
                                        }
                                    } else {
                                        masterSignFlag.reset();
                                    }
                                } else {
                                    masterSignFlag.reset();
                                }
                            }
                        }
                    }.execute();
                } else {
                    masterSignFlag.reset();
                }
            }
        });
    }

    /**
     * The stream facts are re-parsed from the current meetingStat each time; when
     * userHeartbeatPullStream is false nothing is pulled.
     */
    private void tryPullMicStreamFromHeartbeat(boolean isFromNotice, ArrayList<MeetingSeat> micList) {
        if (userHeartbeatPullStream) {
            tryPullMicStreamInner(isFromNotice, parsePresenterStreamName(), parseHasVideo(), parseUseCdnStream(),
                    parseHasVirtualPK(), parseHasIntimacy(), micList);
        }
    }

    /**
     * @param isFromNotice    是否是由心跳触发的
     * @param presenterStream 主播流id
     * @param hasVideo        主播是否开启视频
     * @param useCdnStream2   服务端是否要求使用CDN流
     * @param hasVirtualPk    虚拟pk是否开启视频
     * @param hasIntimacy     亲密模式
     * @param micList         上麦用户list
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void tryPullMicStreamInner(boolean isFromNotice, String presenterStream, boolean hasVideo, boolean useCdnStream2, boolean hasVirtualPk, boolean hasIntimacy, List<MeetingSeat> micList) {
        // The old video and virtual-PK flags are captured before the new ones are set, because
        // later branches compare them to decide whether to stop, restart or skip the player.
        final boolean oldHasVideo = FMRoomModule.this.hasVideo.get();
        FMRoomModule.this.hasVideo.set(hasVideo);
        FMRoomModule.this.hasIntimacy.set(hasIntimacy);
        final boolean oldHasVirtualPk = FMRoomModule.this.hasVirtualPk.get();
        FMRoomModule.this.hasVirtualPk.set(hasVirtualPk);
        final boolean serverCDNStream = useCdnStream2;
        useCdnStream.set(serverCDNStream);
        // The multi-line module is told to pause whenever the server does not ask for CDN, even if
        // no pull happens below.
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setPausePlay(!serverCDNStream);
        // The local parameter now means CDN will really be used: the server asks for it and a
        // valid line exists.
        useCdnStream2 = serverCDNStream
                && ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().hasValidLine();
        KLog.info(TAG, "tryPullMicStream hasVideo=%b, hasVirtualPk=%b, useCDNStream=%b " +
                        "serverCDNStream=%b isFromNotice=%b presenterStreamName=%s",
                hasVideo, hasVirtualPk, useCdnStream2, serverCDNStream, isFromNotice, presenterStream);
        if (shouldPullStream()) {
            // The player is stopped when the CDN choice flips, or when video and virtual PK were
            // both on and are both now off.
            if (useCdnStream2 != cdnStreamActive.get()
                    || (!hasVideo && oldHasVideo && !hasVirtualPk && oldHasVirtualPk)) {
                // With no old video but an old virtual PK, the method returns here, before
                // cdnStreamActive is updated.
                if (!oldHasVideo && oldHasVirtualPk) {
                    return;
                }
                ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().stopPlay();
            }

            // CDN mode releases the audio-list strategy and re-switches the line only on entering
            // CDN or when a video flag changed; otherwise the running line is kept.
            if (useCdnStream2) {
                ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().release();
                if (!cdnStreamActive.get() || oldHasVideo != hasVideo || oldHasVirtualPk != hasVirtualPk) {
                    KLog.info(TAG, "pull cdn Stream");
                    ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerVolumeListener(liveVolumeListener);
                    ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().reSwitchLine();
                }
            } else {
                // Without CDN, nothing changes unless shouldPullMicStream allows it, so with no
                // network the current playback is left as is.
                boolean isStreamChange = shouldPullMicStream(isFromNotice);
                if (isStreamChange) {
                    ArrayList<String> pullStream = new ArrayList<>();
                    if (hasVirtualPk || hasVideo) {
                        // Video with no presenter stream name stops the player and clears the
                        // local flags, so the rest of this call treats it as audio-only.
                        if (FP.empty(presenterStream)) {
                            ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().stopPlay();
                            hasVideo = false;
                            hasVirtualPk = false;
                        } else {
                            // Video is restarted when leaving CDN, when video was off before, or
                            // when the presenter stream name differs from the one last pulled.
                            if (cdnStreamActive.get() || !oldHasVideo || !FP.eq(pulledStreamName, presenterStream)) {
                                if (!oldHasVideo && oldHasVirtualPk) {
                                    return;
                                }
                                pullVideoStream(presenterStream);
                            }
                        }
                    } else {
                        // Audio-only stops the video player, and the presenter stream joins the
                        // audio list instead.
                        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().stopPlay();
                        if (!FP.empty(presenterStream)) {
                            ListUtils.add(pullStream, presenterStream);
                        }
                    }

                    // The live player's volume listener is dropped when the presenter is not
                    // played as video; the audio list reports volumes through audioStatusListener
                    // instead.
                    if (!hasVideo && !hasVirtualPk || ListUtils.contains(pullStream, presenterStream)) {
                        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().unregisterVolumeListener(liveVolumeListener);
                    }

                    // Recorded even when empty, so a later call compares against this name.
                    pulledStreamName = presenterStream;
                    long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
                    if (FP.empty(micList)) {
                        KLog.info(TAG, "tryPullMicStream micList=null");
                    } else {
                        // Other users' streams are added from their seat context; empty seats, the
                        // local user's own seat and seats without a stream name are skipped.
                        for (MeetingSeat repSeat : micList) {
                            Map<String, String> context = repSeat.mpContext;
                            if (repSeat.lUid > 0 && repSeat.lUid != uid && !FP.empty(context)) {
                                String streamName = MapUtils.get(context, sStreamName, null);
                                if (!FP.empty(streamName)) {
                                    ListUtils.add(pullStream, streamName);
                                }
                            }
                        }
                    }

                    ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().registerAudioStatusListener(audioStatusListener);
                    // The full list replaces what the audio strategy plays. Example: presenter
                    // stream A in audio-only mode plus seats with B and the local user's C gives
                    // [A, B].
                    ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().startPlay(pullStream, 0);
                }
            }
            // Only reached when pulling was allowed; with shouldPullStream false, cdnStreamActive
            // keeps its old value.
            cdnStreamActive.set(useCdnStream2);
        } else {
            KLog.info(TAG, "tryPullMicStream needPullStream=false");
        }

        // Runs whether or not a pull happened, using the local flags, which may have been cleared
        // above.
        if (!hasVideo && !hasVirtualPk) {
            ServiceCenter2.getService(IVideoQualityReport.class).cancelReport();
        }

    }

    /**
     * Compares the new seats and queue with the local status and turns each difference into an
     * onAdminActionResponse or a local mic step.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void updateLinkMicStatus(ArrayList<MeetingSeat> prevSeats, ArrayList<MeetingSeat> currentSeats,
                                     ArrayList<ApplyUser> applyList) {
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        MeetingSeat currentSeat = null;
        boolean inList = false;

        if (!FP.empty(currentSeats)) {
            for (MeetingSeat repSeat : currentSeats) {
                if (repSeat.lUid > 0 && repSeat.lUid == uid) {
                    Map<String, String> context = repSeat.mpContext;
                    String guid = FP.empty(context) ? null : MapUtils.get(context, "guid", null);
                    // A seat with no guid, or with this device's guid, counts as the local user's;
                    // the same uid with another device's guid does not.
                    if (FP.empty(guid) || FP.eq(guid, ServiceCenter2.getService(IHal.class).getGuid())) {
                        currentSeat = repSeat;
                        inList = true;
                        break;
                    }
                }
            }
        }

        if (inList) {
            // Being seated while the status is 2 or lower means the grant happened on the server,
            // so action 5 starts publishing.
            if (linkMicStatus.get() <= 2) {
                onAdminActionResponse(uid, 5);
            }

            // Mute is checked before silence: iMute 1 closes the mic as not user-driven (status
            // 6), and clearing mute on status 6 reopens it. Otherwise iSilence drives a close or
            // resume like a user toggle.
            if (currentSeat.iMute == 1 && linkMicStatus.get() <= 6) {
                onAdminActionResponse(uid, 10);
            } else if (currentSeat.iMute != 1 && linkMicStatus.get() == 6) {
                onAdminActionResponse(uid, 11);
            } else if (currentSeat.iSilence == 1 && linkMicStatus.get() < 5) {
                handleUserActionRsp(null, uid, 12);
            } else if (currentSeat.iSilence != 1 && linkMicStatus.get() >= 3) {
                handleUserActionRsp(null, uid, 13);
            }
        } else {
            // The user was granted but is no longer seated; the seat at the user's old index in
            // the new list decides between action 1 (locked) and action 7.
            if (linkMicStatus.get() > 2) {
                // 在旧麦位列表中找到自己，再取新列表同位置的麦位判断是否被锁定
                MeetingSeat lockedSeat = null;
                if (!FP.empty(prevSeats)) {
                    for (int i = 0; i < prevSeats.size(); ++i) {
                        MeetingSeat repSeat = ListUtils.get(prevSeats, i, new MeetingSeat());
                        if (repSeat.lUid > 0 && repSeat.lUid == uid) {
                            if (!FP.empty(currentSeats) && i < currentSeats.size()) {
                                lockedSeat = ListUtils.get(currentSeats, i, null);
                            }
                            currentSeat = repSeat;
                            break;
                        }
                    }
                }

                if (currentSeat != null && lockedSeat != null && lockedSeat.iLocked == 1) {
                    onAdminActionResponse(uid, 1);
                } else {
                    onAdminActionResponse(uid, 7);
                }
            } else {
                // Not granted: being in the apply list re-arms queuing (3); dropping out while
                // queued is action 6; otherwise action 7.
                inList = false;

                if (!FP.empty(applyList)) {
                    for (ApplyUser applyUser : applyList) {
                        if (applyUser.lUid == uid) {
                            inList = true;
                            break;
                        }
                    }
                }

                if (inList) {
                    onAdminActionResponse(uid, 3);
                } else {
                    if (linkMicStatus.get() == 2) {
                        onAdminActionResponse(uid, 6);
                    } else {
                        onAdminActionResponse(uid, 7);
                    }
                }
            }
        }
    }

    /**
     * Maps each action to local steps and an adminActionState: 5 gives 2, 6 gives 3, 7 gives 4, 1
     * gives 5, 10 gives 6, 11 gives 7, and action 3 or any other value changes no state or resets
     * it.
     */
    public final void onAdminActionResponse(long uid, int action) {
        KLog.info(TAG, "onAdminActionResponse targetUid=%d, action=%d, linkMicStatus=%d", uid, action, linkMicStatus.get());
        if (action == 3) {
            addApplyUser(uid, false);
        } else if (action == 5) {
            onLinkMicGranted(uid);
            // After the grant the streams are re-pulled, and publishing starts only because
            // onLinkMicGranted has just raised the status to 3 or more.
            tryPullMicStream();
            startPublishStream();
            adminActionState.set(2);
            reportLinkMicState2(1, 0);
        } else if (action == 6) {
            leaveApplyQueue(false);
            adminActionState.set(3);
        } else if (action == 10) {
            closeMic(false);
            adminActionState.set(6);
        } else if (action == 11) {
            resumeMicPublish();
            adminActionState.set(7);
        } else if (action == 7) {
            leaveMic(false);
            adminActionState.set(4);
        } else if (action == 1) {
            leaveMic(false);
            adminActionState.set(5);
        } else {
            adminActionState.reset();
        }
    }

    /**
     * The first argument is always 1 here, with the current session id and presenterUid; callers
     * pass result 0 to 4 and a server code.
     */
    public final void reportLinkMicState2(int result, int code) {
        ServiceCenter2.getService(IMonitorCenter.class).reportLinkMicState(1, getSessionId(), presenterUid, result, code);
    }

    /**
     * Reports one analytics event per action as the request is sent; actions with no case report
     * nothing.
     */
    public final void reportMakeFriendsEvent(int action, int micId, long uid) {
        switch (action) {
            case 10:
                ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Wheatposition/Closedwheat", "闭麦");
                break;

            case 11:
                ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Wheatposition/Closedwheat", "开麦");
                break;

            case 1:
                ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Wheatposition/Barley", "锁定位置");
                break;

            case 2:
                ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Wheatposition/Barley", "解锁位置");
                break;

            case 4:
                ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Withdraw");
                break;

            case 7:
                ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Wheatposition/Lowerwheat");
                break;

            case 6:
                if (isAccompanyMode()) {
                    JsonObject json = new JsonObject();
                    json.addProperty("device", "APPcustomer");
                    ApplyUser user = findApplyUser(uid);
                    if (user != null && user.iSeatType == 1) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Upperwheatlist/boss/Reject", json);
                    } else {
                        ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Upperwheatlist/dashen/Reject", json);
                    }
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Upperwheatlist/Reject");
                }
                break;

            case 5:
                if (isAccompanyMode()) {
                    JsonObject json = new JsonObject();
                    json.addProperty("device", "APPcustomer");
                    ApplyUser user = findApplyUser(uid);
                    if (user != null && user.iSeatType == 1) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Upperwheatlist/boss/Agree", json);
                    } else {
                        ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Upperwheatlist/dashen/Agree", json);
                    }
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Upperwheatlist/Agree");
                }
                break;

            case 3:
            case 15:
                // Actions 3 and 15 report by whether a seat with iPos equal to micId exists; with
                // no such seat in accompany mode, micId -2 picks one event name and any other
                // value the other.
                if (findMeetingSeatById(micId) == null) {
                    if (isAccompanyMode()) {
                        JsonObject json = new JsonObject();
                        json.addProperty("device", "APPcustomer");
                        if (micId == -2) {
                            ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/peiwan_dashen/Upperwheat", json);
                        } else {
                            ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/peiwan_boss/Upperwheat", json);
                        }
                    } else {
                        ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Upperwheat");
                    }
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Wheatposition/Upperwheat");
                }
                reportLinkMicState2(0, 0);
                break;

            default:
                break;
        }
    }

    /**
     * Searches a copy of the seats for the first non-null seat whose iPos equals micId; null when
     * the list is null or nothing matches.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private MeetingSeat findMeetingSeatById(final int micId) {
        List<MeetingSeat> list = micSeats.get();
        if (list != null) {
            ArrayList<MeetingSeat> newList = new ArrayList<>(list);
            for (int i = 0; i < newList.size(); ++i) {
                MeetingSeat innerSeat = ListUtils.get(newList, i, null);
                if (innerSeat != null && innerSeat.iPos == micId) {
                    return innerSeat;
                }
            }
        }

        return null;
    }

    /**
     * Posted to the handler; seats are checked only when the presenter check did not already
     * handle the stopped stream.
     */
    public final void onStreamStopped2(final String streamName, final boolean isCurrentLine) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "onStreamStopped streamName=%s", streamName);
                if (!onPresenterStreamStop(streamName, isCurrentLine)) {
                    closeMicForStream(streamName, isCurrentLine);
                }
            }
        });
    }

    /**
     * With isCurrentLine true every seat, including empty ones, is set silent in turn; otherwise
     * only the first occupied seat whose context stream equals the name is set silent.
     */
    public final void closeMicForStream(String streamName, boolean isCurrentLine) {
        if (FP.empty(micSeats.get())) {
            return;
        }

        ArrayList<MeetingSeat> list = new ArrayList<>(micSeats.get());
        for (int i = 0; i < list.size(); ++i) {
            MeetingSeat seat = ListUtils.get(list, i, new MeetingSeat());
            Map<String, String> context = seat.mpContext;
            String newStreamName = FP.empty(context) ? null : MapUtils.get(context, sStreamName, "");
            if (isCurrentLine || seat.lUid > 0 && FP.eq(newStreamName, streamName)) {
                MeetingSeat repSeat = new MeetingSeat();
                repSeat.lUid = seat.lUid;
                repSeat.iSilence = 1;
                repSeat.iGender = seat.iGender;
                speakingMic.set(repSeat);
                if (!isCurrentLine) {
                    return;
                }
            }
        }
    }

    /**
     * Releases the audio-list player, then sets speakingMic silent for the presenter and for each
     * seat in turn, so the last value left is the last seat.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void closeAllMicVolumeInner() {
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().release();
        MeetingSeat presenterSeat = new MeetingSeat();
        presenterSeat.lUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        presenterSeat.iSilence = 1;
        speakingMic.set(presenterSeat);
        if (!FP.empty(micSeats.get())) {
            ArrayList<MeetingSeat> list = new ArrayList<>(micSeats.get());
            for (int i = 0; i < list.size(); ++i) {
                MeetingSeat seat = ListUtils.get(list, i, null);
                if (seat != null) {
                    MeetingSeat repSeat = new MeetingSeat();
                    repSeat.lUid = seat.lUid;
                    repSeat.iSilence = 1;
                    speakingMic.set(repSeat);
                }
            }
        }
    }

    /**
     * Only before the grant (status below 3) can CDN be chosen: either "use_cdn_all" or
     * "use_cdn_on_enter" parsing to 1 enables it. Example: "1" under use_cdn_on_enter gives true;
     * "0" under both gives false.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean parseUseCdnStream() {
        boolean useCdn = false;
        if (linkMicStatus.get() < 3 &&
                meetingStat.get() != null &&
                !FP.empty(meetingStat.get().mpContext)) {
            Map<String, String> context = meetingStat.get().mpContext;

            String useCdnAll = MapUtils.get(context, "use_cdn_all", null);
            try {
                if (!FP.empty(useCdnAll) && ParseUtil2.parseInt(useCdnAll, 0) == 1) {
                    useCdn = true;
                } else {
                    String useCdnOnEnter = MapUtils.get(context, "use_cdn_on_enter", null);
                    if (!FP.empty(useCdnOnEnter) && ParseUtil2.parseInt(useCdnOnEnter, 0) == 1) {
                        useCdn = true;
                    }
                }
            } catch (Exception e) {
                KLog.error(TAG, "parseUseCdnStream ", e);
            }
        }

        return useCdn;
    }

    /**
     * Any positive integer under "has_video" counts; a missing context, key or non-positive value
     * gives false.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean parseHasVideo() {
        boolean hasVideo = false;
        if (meetingStat.get() != null && !FP.empty(meetingStat.get().mpContext)) {
            String has_video = MapUtils.get(meetingStat.get().mpContext, "has_video", null);
            try {
                if (!FP.empty(has_video) && ParseUtil2.parseInt(has_video, 0) > 0) {
                    hasVideo = true;
                }
            } catch (NumberFormatException e) {
                KLog.error(TAG, "parseHasVideo ", e);
            }
        }

        return hasVideo;
    }

    /**
     * Same rule as parseHasVideo, read from "has_virtual_pk".
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean parseHasVirtualPK() {
        boolean hasVirtualPK = false;
        if (meetingStat.get() != null && !FP.empty(meetingStat.get().mpContext)) {
            String has_virtual_pk = MapUtils.get(meetingStat.get().mpContext, "has_virtual_pk", null);
            try {
                if (!FP.empty(has_virtual_pk) && ParseUtil2.parseInt(has_virtual_pk, 0) > 0) {
                    hasVirtualPK = true;
                }
            } catch (NumberFormatException e) {
                KLog.error(TAG, "parseHasVideo ", e);
            }
        }

        return hasVirtualPK;
    }

    /**
     * Same rule, read from "has_intimacy".
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean parseHasIntimacy() {
        boolean hasIntimacy = false;
        if (meetingStat.get() != null && !FP.empty(meetingStat.get().mpContext)) {
            String has_intimacy = MapUtils.get(meetingStat.get().mpContext, "has_intimacy", null);
            try {
                if (!FP.empty(has_intimacy) && ParseUtil2.parseInt(has_intimacy, 0) > 0) {
                    hasIntimacy = true;
                }
            } catch (NumberFormatException e) {
                KLog.error(TAG, "parseHasIntimacy ", e);
            }
        }

        return hasIntimacy;
    }

    /**
     * The presenter's stream is the stream-name key in the stat context; null when there is no
     * stat or context.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private String parsePresenterStreamName() {
        String presenterStreamName = null;
        if (meetingStat.get() != null && !FP.empty(meetingStat.get().mpContext)) {
            Map<String, String> presenterContext = meetingStat.get().mpContext;
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "presenterContext=%s", presenterContext);
            }
            presenterStreamName = MapUtils.get(presenterContext, sStreamName, null);
        }

        return presenterStreamName;
    }

    /**
     * Only a lost network, or 2G/3G without agreement from the free-flow module, blocks the pull.
     * On 2G/3G the switch prompt call is made unless this came from a push and CDN is inactive.
     */
    public final boolean shouldPullMicStream(boolean isFromNotice) {
        boolean needPullStream = true;
        if (!NetworkUtils.isNetworkAvailable()) {
            needPullStream = false;
            KLog.info(TAG, "shouldPullMicStream isNetworkAvailable false");
        } else if (NetworkUtils.is2GOr3GActive()) {
            if (ServiceCenter2.getService(IFreeFlowModule.class).under2G3GButDisagree()) {
                needPullStream = false;
                KLog.info(TAG, "shouldPullMicStream is2GOr3GActive and disagree");
            }

            if (!isFromNotice || cdnStreamActive.get()) {
                ServiceCenter2.getService(ILiveComponent.class).getNetworkController().switchStreamPrompt(false, false, 0);
            }
        }

        return needPullStream;
    }

    /**
     * Re-runs the pull decision with the current seats as if from a fetch, still gated by
     * userHeartbeatPullStream.
     */
    @VisibleForTesting
    public void tryPullMicStream() {
        tryPullMicStreamFromHeartbeat(false, micSeats.get());
    }

    /**
     * Pulls from a stream summary instead of the stat and bypasses userHeartbeatPullStream. Here
     * use_cdn_on_enter alone enables CDN whatever the status; example: status 4 with
     * iUseCdnOnEnter 1 gives true. Virtual PK and intimacy are passed false with no seats.
     */
    @Override
    public void tryPullMicStreamFromList(@Nullable ACSimpleStreamInfo info) {
        if (info != null) {
            boolean useCdnStream;
            boolean useCdnAll = info.iUseCdnAll == 1;

            boolean useCdnOnEnter = info.iUseCdnOnEnter == 1;
            useCdnStream = (linkMicStatus.get() < 3 && useCdnAll) || useCdnOnEnter;
            tryPullMicStreamInner(false, info.sStreamName, info.iHasVideo == 1, useCdnStream, false, false, Collections.emptyList());
        }
    }


    /**
     * Clearing pulledStreamName, hasVirtualPk and cdnStreamActive makes the next decision treat
     * everything as changed, so streams are restarted rather than kept.
     */
    public void resumeStreamInternal() {
        KLog.info(TAG, "resumeStream");
        pulledStreamName = null;
        hasVirtualPk.reset();
        cdnStreamActive.reset();
        tryPullMicStream();
    }

    /**
     * Plays the given stream name as the URL on the live player, with no retries, registering
     * liveVolumeListener for presenter volumes.
     */
    public final void pullVideoStream(String badStreamName) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "pullVideoStream");
        }
        configurePlayerGlobal();

        StreamConfig config = new StreamConfig();
        config.setStarted(ArkValue.debuggable() && AppConfig2.isPlayerViewType());
        config.getLiveStreamConfig().setLineId(4);
        config.getLiveStreamConfig().setCoderate(0);
        config.getLiveStreamConfig().setAnchorUid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        config.getLiveStreamConfig().setSubSid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid());
        config.getPlayerConfig().setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        config.getLiveStreamConfig().setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
        config.getPlayerConfig().setResetDecoderIfSizeChanged(false);
        config.getLiveStreamConfig().setLoginModel(1);
        config.getPlayerConfig().setAudioMinBuffer(LiveStreamConfig.defaultStreamBuffer);
        config.getPlayerConfig().setVideoMinBuffer(LiveStreamConfig.defaultStreamBuffer);
        config.setRetryCount(0);
        config.setStreamUrl(badStreamName);

        // H264 is replaced by H265 when the multi-line module reports H265 for 0.
        if (ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().isH265(0)) {
            config.getPlayerConfig().setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265);
        }

        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerVolumeListener(liveVolumeListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().startPlay(config);
    }

    /**
     * Collapse type 2 folds only level 3, type 3 folds every level above 1, type 4 folds all, and
     * any other type folds none. Example: type 3 with level 2 gives true, type 2 with level 2
     * gives false.
     */
    @Override
    public boolean needFoldEnterMessage(int level) {
        switch (enterCollapseType.get()) {
            case 2:
                return level == 3;
            case 3:
                return level > 1;
            case 4:
                return true;
            default:
                break;
        }

        return false;
    }

    @Override
    public void setCurGiftSendUid(long uid) {
        curGiftSendUid = uid;
    }


    @Override
    public long getCurGiftSendUid() {
        return curGiftSendUid == 0 ? presenterUid : curGiftSendUid;
    }

    @Override
    public void setCurGiftSendUidIsAll(boolean isAll) {
        curGiftSendUidIsAll = isAll;
    }

    @Override
    public boolean curGiftSendUidIsAll() {
        return curGiftSendUidIsAll;
    }

    /**
     * Needs status 3 or above and a foreground app or shown floating window; the stream name comes
     * from "assigned_stream_name" in the local user's seat, or null if not seated.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void startPublishStream() {
        if (linkMicStatus.get() < 3) {
            KLog.info(TAG, "startPublishStream mLinkMicStatus=%d", linkMicStatus.get());
            return;
        }

        if (isNeedResumeStream()) {
            long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            String assignStreamName = null;
            if (!FP.empty(micSeats.get())) {
                for (MeetingSeat repSeat : micSeats.get()) {
                    if (repSeat.lUid > 0 && repSeat.lUid == uid) {
                        Map<String, String> context = repSeat.mpContext;
                        assignStreamName = FP.empty(context) ? null : MapUtils.get(context, "assigned_stream_name", null);
                        break;
                    }
                }
            }

            ServiceCenter2.getService(IHYPlayerComponent.class).getPublisherStrategy().registerListener(audioPublisherListener);
            ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().registerPauseResumeListener(pauseResumeListener);
            ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            LivePublisherConfig config = new LivePublisherConfig();
            config.setUid(uid);
            config.setLiveId(liveInfo.getLiveId());
            config.setPid(liveInfo.getPresenterUid());
            config.setSid(liveInfo.getSid());
            config.setSubSid(liveInfo.getSubSid());
            config.setSeqId(liveInfo.getSubSid());
            config.setStreamName(assignStreamName);
            ServiceCenter2.getService(IHYPlayerComponent.class).getPublisherStrategy().startPublishAudio(config, IPublisherType.FM);
            // Publishing moves the status to 4; the publisher's onReady later sends action 8.
            resumeMicPublish();
        } else {
            KLog.info(TAG, "startPublishStream needResumeStream=false");
        }

    }

    /**
     * Applied before each video pull so the player's global settings are in place before
     * startPlay.
     */
    public final void configurePlayerGlobal() {
        HashMap<Integer, Integer> config = new HashMap<>();
        MapUtils.put(config, 404, HYConstant.PRODUCT_TYPE.HUYA.getValue());
        ServiceCenter2.getService(IPlayerModule.class).setGlobalConfig(config);
        ServiceCenter2.getService(IPlayerModule.class).setSeiGlobalConfig(false);
    }

    /**
     * On login in a living FM room, indicators are silenced and streams re-pulled, then the
     * user-specific master sign and master seat are checked.
     */
    public void onUserLogin() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isLiving2()) {
                    return;
                }
                if (!canDealPushMessage()) {
                    return;
                }
                KLog.info(TAG, "onUserLogin linkMicStatus=%d", linkMicStatus.get());
                closeAllMicVolumeInner();
                tryPullMicStream();
                checkMasterProfileInternal();
                requestMasterSeat(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
            }

        });
    }

    /**
     * The master flags are cleared first; then leave action 4 or 9 goes out for the uid last used
     * in an action, by the same status rule as quitFMRoomInternal.
     */
    public void onUserLogout() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "onUserLogout linkMicStatus=%d, mCurrentUid=%d", linkMicStatus.get(), currentUid);
                masterSignFlag.reset();
                hasMasterSeat.reset();
                if (currentUid > 0) {
                    if (linkMicStatus.get() == 2) {
                        meetingUserAction(currentUid, 4);
                    } else if (linkMicStatus.get() > 2) {
                        meetingUserAction(currentUid, 9);
                    }
                }
            }
        });
    }

    /**
     * The key is saved before the login check, so a logged-out call also records it and sets NONE;
     * the same key later returns early.
     */
    public final void requestApplySeatPrivilege(long sessionId, long pid) {
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (privilegeUid == uid &&
                privilegeSessionId == sessionId &&
                privilegePid == pid) {
            return;
        } else {
            privilegeUid = uid;
            privilegeSessionId = sessionId;
            privilegePid = pid;
        }

        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            privilege.set(Privilege.NONE);
            return;
        }

        GetApplySeatPrivilegeReq req = new GetApplySeatPrivilegeReq();
        req.lSessionId = sessionId;
        req.lPid = pid;
        new WupFunction.FMRoomWupFunction.GetApplySeatPrivilege(req) {
            @Override
            public void onResponse(GetApplySeatPrivilegeRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                int state = rsp.iState;
                KLog.info(TAG, "getApplySeatPrivilege state = " + state + ", msg = " + rsp.sMessage);
                privilege.set(Privilege.of(state));
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                KLog.error(TAG, "getApplySeatPrivilege error ", e);
            }
        }.execute();
    }

    @VisibleForTesting
    public void parseFMHatNotice(final MakeFriendsHatNotice notice) {
        if (notice == null) {
            KLog.info(TAG, "[parseFMHatNotice] notice == null");
            return;
        }
        long currentPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        long notifyPid = notice.lPresenterUid;
        if (notifyPid != currentPid) {
            KLog.info(TAG, "[parseFMHatNotice] notice == null");
            return;
        }
        ArkUtils.send(notice);
    }

    /**
     * Only raises the guard state to HIGH_GUARD_PRIVILEGE when the guard uid equals getHostPid;
     * other events leave it unchanged.
     */
    @VisibleForTesting
    public void parseGuardStateChange(MFGuardStateInRadioRoomChangeEvent event) {
        if (null != event) {
            if (getHostPid() == event.lGuardUid) {
                guardState.set(PrivilegeLevel.HIGH_GUARD_PRIVILEGE);
            }
        }
    }

    /**
     * A sessionId of 0 or less means the host pid from the seats and the held session id replace
     * the arguments; a pid of 0 or less then skips the request.
     */
    @Override
    public void getGuardStateInRadioRoom(long pid, long sessionId) {
        if (sessionId <= 0) {
            pid = getHostPid();
            if (meetingStat.get() != null) {
                sessionId = meetingStat.get().lSessionId;
            }
        }
        if (pid <= 0) {
            return;
        }
        GetGuardStateInRadioRoomReq req = new GetGuardStateInRadioRoomReq();
        req.lPid = pid;
        req.lSessionId = sessionId;
        new WupFunction.FMRoomWupFunction.GetGuardStateInRadioRoom(req) {
            @Override
            public void onResponse(GetGuardStateInRadioRoomRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                if (null != rsp) {
                    guardState.set(PrivilegeLevel.fromCode(rsp.iType));
                }
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
            }
        }.execute();
    }

    /**
     * With needRetain only the mic is dropped and room state stays; otherwise the whole room is
     * quit on the handler.
     */
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel onLeaveChannel) {
        KLog.info(TAG, "onLeaveChannel, event:%s", onLeaveChannel);
        if (onLeaveChannel.needRetain) {
            KLog.info(TAG, "onLeaveChannel return, cause: needRetain == true");
            leaveMic(false);
            return;
        }
        quitFMRoom();
    }

    /**
     * Reconnecting refetches the stat and announcement for the current presenter; losing the
     * network silences the indicators after a short delay.
     */
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> newValue) {
        KLog.info(TAG, "onNetworkAvailable networkAvailable=%b", newValue.newValue);
        if (newValue.newValue) {
            long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            getMeetingStatByPresenterUid(presenterUid);
            requestAnnouncement(presenterUid);
        } else {
            closeMicDelayed();
        }
    }

    /**
     * After 300 ms, indicators are silenced only if still living and the user is past the grant.
     */
    public final void closeMicDelayed() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLiving2() && linkMicStatus.get() > 2) {
                    closeAllMicVolumeInner();
                }
            }
        }, 300);
    }

    /**
     * Coming to the front refetches the stat, which re-runs the pull decision against the new
     * foreground state.
     */
    public void onAppGround(BaseApp.ForegroundEvent event) {
        KLog.info(TAG, "onAppGround isAppForeGround=%b", event.foreground);
        appInForeground = event.foreground;

        if (appInForeground) {
            getMeetingStatByPresenterUid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        }
    }

    /**
     * Runs on the handler. Without a result the stored preference is used with default true; an
     * empty or unparsable "hyadr_use_heartbeat_pull_mic_stream" also gives true, and only a value
     * of 1 counts otherwise. The outcome is stored for the next null result.
     */
    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult result) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    KLog.warn(TAG, "onDynamicConfig result=null");
                    userHeartbeatPullStream = Config.getInstance(BaseApp.gContext).getBoolean("user_heartbeat_pull_stream", true);
                } else {
                    String useHeartBeatPullStream = result.get("hyadr_use_heartbeat_pull_mic_stream");
                    KLog.info(TAG, "onDynamicConfig userHeartbeatPullStream=%s", useHeartBeatPullStream);

                    if (FP.empty(useHeartBeatPullStream)) {
                        userHeartbeatPullStream = true;
                    } else {
                        try {
                            userHeartbeatPullStream = ParseUtil2.parseInt(useHeartBeatPullStream, 0) == 1;
                        } catch (Exception e) {
                            userHeartbeatPullStream = true;
                        }
                    }

                    String autoFeedbackWhenExitFmroom = result.get("hyadr_auto_feedback_when_exit_fmroom");
                    KLog.info(TAG, "onDynamicConfig autoFeedbackWhenExitFmroom=%s", autoFeedbackWhenExitFmroom);

                    // The auto-feedback flag is stored only when the key is present, so
                    // needAutoFeedback keeps its previous or default value otherwise.
                    if (!FP.empty(autoFeedbackWhenExitFmroom)) {
                        try {
                            boolean isAutoFeedback = ParseUtil2.parseInt(autoFeedbackWhenExitFmroom, 0) == 1;
                            Config.getInstance(BaseApp.gContext).setBoolean("auto_feedback_when_exit_fmroom", isAutoFeedback);
                        } catch (Exception e) {
                            KLog.error(TAG, "parse autoFeedbackWhenExitFmroom error ", e);
                        }
                    }
                }

                Config.getInstance(BaseApp.gContext).setBoolean("user_heartbeat_pull_stream", userHeartbeatPullStream);
            }
        });
    }

    /**
     * Defaults to true until dynamic config stores a value.
     */
    @Override
    public boolean needAutoFeedback() {
        return Config.getInstance(BaseApp.gContext).getBoolean("auto_feedback_when_exit_fmroom", true);
    }

    @Override
    public long getSessionId() {
        return meetingStat.get() != null ? meetingStat.get().lSessionId : 0;
    }

    /**
     * All three must hold: a non-zero presenter, living, and begin-living.
     */
    public final boolean isLiving2() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() != 0 &&
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving() &&
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving();
    }

    /**
     * Pushes and fetches are handled only in an FM room and when the background play module does
     * not report an activity deviant.
     */
    public final boolean canDealPushMessage() {
        boolean isFMLiveRoom = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom();
        boolean activityDeviant = ServiceCenter2.getService(IBackgroundPlayModule.class).acquireActivityDeviant();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "canDealPushMessage isFMLiveRoom:%s activityDeviant:%s"
                    , isFMLiveRoom, activityDeviant);
        }
        return isFMLiveRoom && !activityDeviant;
    }

    /**
     * Matches only the recorded action and uid pair and only for uids above 0.
     */
    public final boolean isSameUserAction(long targetUid, int action) {
        if (action == lastActionType && targetUid == lastActionUid && targetUid > 0) {
            KLog.info(TAG, "isSameUserAction return");
            return true;
        }
        return false;
    }

    /**
     * Unregisters first so no new event or push arrives, resets state on the caller's thread, then
     * drops queued work and quits the looper; the handler cannot be used after this.
     */
    public void destroy() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        ServiceCenter2.getService(ILiveInfoModule.class).unbindLiveInfoChange(FMRoomModule.this);
        resetState();
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quit();
    }

    /**
     * Only iState 1 triggers a refetch, which rebuilds meetingRoomBg from the response.
     */
    public final void onRoomBackgroundChange(RoomBackgroundChangeEvent notice) {
        if (null != notice && notice.iState == 1) {
            getMeetingStatByPresenterUid(presenterUid);
        }
    }

    @Override
    @Nullable
    public MeetingBackground getMeetingRoomBg() {
        return meetingRoomBg.get();
    }

    @Override
    @Nullable
    public MeetingActionRsp getMeetingAction() {
        return meetingAction.get();
    }

}
