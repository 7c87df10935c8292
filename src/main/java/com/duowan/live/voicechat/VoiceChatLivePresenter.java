/*
 * Runs the voice-chat live room: it starts or takes over the live task, starts media once the live
 * has started, and then opens the voice meeting through an event-bus request, with begin and end
 * results coming back to the annotated slot methods. A cache of mic seats, guarded by
 * SeatListLock, is replaced by seat-change notifications and patched by speaking-state
 * notifications. Both kinds of change reach the view only through one throttled main-thread
 * runnable, which pushes at most once per DEFAULT_UPDATE_TIME milliseconds. mLiveMeetingStarting
 * and isShowRestartLive keep begin requests and restart dialogs from being issued twice. stopLive
 * undoes this by sending an end request with the current session id and releasing media.
 */
package com.duowan.live.voicechat;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.ACCheckPrivilegeRsp;
import com.duowan.HUYA.ACCommRsp;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.notify.PropertySet;
import com.duowan.auk.http.v2.wup.WupError;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.emotion.api.ExpEmReqEvent;
import com.duowan.live.live.living.anchorinfo.voicechat.IVoiceChatAnchorInfoManager;
import com.duowan.live.music.IMusic;
import com.duowan.live.one.library.media.manager.ResolutionParam;
import com.duowan.live.one.module.live.data.LiveData;
import com.duowan.live.one.module.live.data.VoiceMicSeatData;
import com.duowan.live.room.api.ILiveService;
import com.duowan.live.voicechat.bean.MicSeatData;
import com.duowan.live.voicechat.module.VoiceChatManager;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.accompany.AccompanyModule;
import com.dallevex.accompany.data.AccompanyProperties;
import com.dallevex.banner.callback.BannerCallback;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.api.IMicRemixService;
import com.dallevex.live.api.IRomBoostService;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.liveroom.baselive.BaseLivingPresenter;
import com.dallevex.live.liveroom.baselive.api.LiveApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.roomtransfer.event.RoomTransferCallback;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.live.tracker.constant.ErrorCode;
import com.dallevex.live.ui.TopSnackBar;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.messageboard.api.ICameraLiveMsgBoard;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.pk.api.IVoiceChatPK;
import com.duowan.liveroom.LiveRoomBaseFragment;
import com.dallevex.voicechat.media.MediaManager;
import com.hy.component.im.api.IIMLiving;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.BooleanMapHolder;
import app.core.BeginLiveLog;
import app.core.BeginLiveTracker;
import app.core.VoiceChatBeginRequest;
import app.core.AccompanyPrivilegeResult;
import app.core.ConfigHolder;
import app.core.CrashSafeListUtil;
import app.core.EmptyNoop;
import app.core.VoiceChatEndRequest;
import app.core.EndMeetingResult;
import app.core.ErrorConverter;
import core.GiftWordBroadcastNotice;
import core.HuyaLinkBreakEvent;
import app.core.ContextHolderPresenter;
import app.core.IndexedName;
import app.core.LiveConfigManager;
import com.dallevex.live.liveroom.report.LiveReportHelper;
import com.dallevex.sdk.newapi.HYDevSysHelper;
import core.LiveTaskOption;
import app.core.MapUtils2;
import app.core.VoiceChatBeginSuccess;
import app.core.MeetingStatHolder;
import app.core.VoiceChatActionRequest;
import app.core.VoiceChatActionHolder;
import app.core.MeetingSeatList;
import app.core.AnchorMicStateEvent;
import core.MorePointVisibleEvent;
import core.PresenterStopEvent;
import core.CheckPrivilegeParam;
import app.core.ReportManager;
import app.core.ResolutionOptions2;
import app.core.RoomBackgroundHolder;
import app.core.ServiceCenter;
import app.core.StatReporter2;
import app.core.StreamInfo2;
import app.core.VoiceChatLiveTask;

public class VoiceChatLivePresenter extends BaseLivingPresenter<VoiceChatManager, IVoiceChatLiveView> implements IVoiceChatLivePresenter {
    public static final String TAG = "VoiceChatLivePresenter";
    /**
     * Minimum gap in milliseconds between two pushes of the seat list to the view; a run that
     * comes too early reposts itself for the remainder of this gap.
     */
    public static final int DEFAULT_UPDATE_TIME = 100;
    public static final String ENDLIVE_REASON_START_METTING_FAIL = "开播启动会议失败";
    /**
     * Time of the last push to the view, read and written only inside the runnable under
     * SeatListLock; starting at 0 lets the first run pass the throttle at once.
     */
    public long mLastUpdateTime = 0;
    /**
     * Null until startMedia creates it from the view, and null again after stopMedia; startMedia
     * reads non-null as "already started", and several methods cast it to MediaManager.
     */
    public ContextHolderPresenter mMediaManager = null;
    /**
     * Current meeting session id; setVoiceChatSessionId ignores writes of the same value, and
     * stopLive sends this value in VoiceChatEndRequest.
     */
    public long mSessionId = 0;
    public IVoiceSeatChange mSeatChangeListener;
    /**
     * Seeded with eight empty seats in the constructor, swapped for a new list by
     * onMicSeatChangeNotify and set to null in onDestroy, so readers check FP.empty under
     * SeatListLock before use.
     */
    public ArrayList<MicSeatData> mSeatListCache;
    /**
     * Guards mSeatListCache, mSpeakStateMap, mIsSeatChange and mLastUpdateTime across the slot
     * methods and the update runnable.
     */
    public final Object SeatListLock = new Object();
    /**
     * Latest uid-to-speaking map from onAudioLinkSpeakingStatus, kept so that a fresh seat list
     * built in onMicSeatChangeNotify starts with the right speaking flags.
     */
    public Map<Long, Boolean> mSpeakStateMap;

    /**
     *  IRomBoostService for turboLive
     */
    public IRomBoostService mRomBoostService;

    /**
     * A {@link VoiceChatLiveTask} used to take over the original room and used to
     * control opening and closing.
     */
    public VoiceChatLiveTask mTakeOverRoomTask;

    public boolean mIsSeatChange;
    /**
     * True from the moment startLiveMeeting sends a begin request until the begin fails, the end
     * succeeds or stopLive runs; it blocks duplicate begin requests, and volatile makes a write
     * from one thread visible to readers on another.
     */
    public volatile boolean mLiveMeetingStarting;

    /**
     * Throttled view update: if less than DEFAULT_UPDATE_TIME has passed since the last push, the
     * run reposts itself for the remaining time. For example, with the last push at 1000 ms and
     * now at 1040 ms, the interval is 40 and the run is reposted after 60 ms.
     */
    public Runnable mUpdateSeatListRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (SeatListLock) {
                // An empty or null cache (null after onDestroy) ends the run with nothing pushed
                // and the timestamp unchanged.
                if(FP.empty(mSeatListCache)) {
                    return;
                }
                long tempTime = System.currentTimeMillis();
                long timeInterval = tempTime - mLastUpdateTime;
                if (timeInterval < DEFAULT_UPDATE_TIME) {
                    // Removing before reposting keeps at most one queued copy of this runnable, so
                    // bursts of notifications collapse into one delayed push.
                    ArkValue.gMainHandler.removeCallbacks(this);
                    ArkValue.gMainHandler.postDelayed(this, DEFAULT_UPDATE_TIME - timeInterval);
                    return;
                }
                mLastUpdateTime = tempTime;
                mView.get().updateMicSeatList(mSeatListCache);
                // mIsSeatChange is set only by onMicSeatChangeNotify when a seat goes from empty
                // to occupied or the reverse, and is cleared once the listener has been told.
                if (null != mSeatChangeListener && mIsSeatChange) {
                    mSeatChangeListener.onSeatChange();
                    mIsSeatChange = false;
                }
            }
        }
    };

    /**
     * A fresh start (no saved state) uses an empty stream name, so the room lock is hidden. On
     * restore, the stored stream name decides the lock, the same non-empty test that
     * handlerStartLiveSuccess uses to report a private room.
     */
    public VoiceChatLivePresenter(IVoiceChatLiveView liveView, Bundle savedInstanceState) {
        super(liveView, savedInstanceState);
        if (null != mView && null != mView.get()) {
            String cachedStreamName = savedInstanceState == null ? "" :
                    LiveConfigManager.getInstance().getStreamName();
            IVoiceChatAnchorInfoManager anchorInfoManager = mLiveApiOption != null ? mLiveApiOption.getApi(IVoiceChatAnchorInfoManager.class) : null;
            if(null != anchorInfoManager) {
                anchorInfoManager.showRoomLock(!TextUtils.isEmpty(cachedStreamName));
            }
        }
        mSeatListCache = new ArrayList<>();

        // Eight placeholder seats at positions 1 to 8 with default fields give the view a full
        // list, and give the position-by-position uid comparison in onMicSeatChangeNotify
        // something to compare against before the first server notify.
        for (int i = 0; i < 8; i++) {
            MeetingSeat meetingSeat = new MeetingSeat();
            meetingSeat.iPos = i + 1;
            CrashSafeListUtil.add(mSeatListCache, new MicSeatData(meetingSeat));
        }
    }

    public ArrayList<MicSeatData> getSeatListCache() {
        return mSeatListCache;
    }

    @Override
    public Object getSyncLock() {
        return mSyncLock;
    }

    /**
     * Runs only when the view and its live option exist and the message-board API is registered;
     * it shows the share message, records the page-show stat and then posts the start system
     * message.
     */
    private void sendShareMsg() {

        if (null != mView && null != mView.get() && mView.get().getLiveOption() != null) {
            ICameraLiveMsgBoard msgBoard = mLiveApiOption.getApi(ICameraLiveMsgBoard.class);
            if (msgBoard != null) {
                msgBoard.showShareMsg(false);
                StatReporter2.event("sys/pageshow/share-tips/chatarea", "系统/页面展示/分享提示/公屏区");
                msgBoard.showStartSystemMsg();
            }
        }
    }

    /**
     * Fetches the rom boost service before anything else, then checks accompany privilege on the
     * io scheduler. Results are delivered on the main thread and bound to this presenter's
     * lifecycle by RxLife, so callbacks stop once it is torn down.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        initRomBoostService();

        AccompanyModule.onCheckPrivilege(new CheckPrivilegeParam())
                .compose(SchedulerUtils.io2main())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<ACCheckPrivilegeRsp>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Only a DataException whose extracted cause is a WupError leads to a
                        // callback; every other failure is just logged, and the accompany switch
                        // keeps whatever value it had.
                        L.info(TAG, "[checkPrivilege][onError][" + throwable.toString() + "]");

                        if (!(throwable instanceof DataException)) {
                            return;
                        }
                        DataException e = (DataException) (throwable);
                        Throwable cause = ErrorConverter.extractCause(e);
                        if (cause instanceof WupError) {
                            WupError wupError = (WupError) cause;
                            JceStruct object = wupError.mResponse;
                            ACCheckPrivilegeRsp rsp2;
                            if (object instanceof ACCheckPrivilegeRsp) {
                                rsp2 = (ACCheckPrivilegeRsp) object;
                            } else {
                                rsp2 = null;
                            }

                            // A WupError whose response is not an ACCheckPrivilegeRsp also
                            // produces no callback.
                            if (rsp2 != null) {
                                try {
                                    // Prefers the result code and description in tRet; without
                                    // tRet, or if the cast fails, the WupError code is used
                                    // instead.
                                    ACCommRsp commRsp = rsp2 != null ? rsp2.tRet : null;
                                    if (commRsp != null) {
                                        onAccompanyCheckPrivilegeCallback(new AccompanyPrivilegeResult(commRsp.iRet, commRsp.sDes));
                                    } else {
                                        onAccompanyCheckPrivilegeCallback(new AccompanyPrivilegeResult(wupError.mCode, null));
                                    }
                                } catch (java.lang.ClassCastException exception) {
                                    onAccompanyCheckPrivilegeCallback(new AccompanyPrivilegeResult(wupError.mCode, null));
                                }
                            }
                        }
                    }

                    @Override
                    public void onNext(ACCheckPrivilegeRsp rsp) {
                        // A null response is ignored; a response without tRet is mapped to code
                        // -1, which turns accompany off in the callback.
                        if (rsp == null) {
                            return;
                        }

                        L.info(TAG, "[checkPrivilege][response][" + rsp.toString() + "]");
                        ACCommRsp commRsp = rsp.tRet;
                        if (commRsp == null) {
                            onAccompanyCheckPrivilegeCallback(new AccompanyPrivilegeResult(-1, null));
                        } else {
                            onAccompanyCheckPrivilegeCallback(new AccompanyPrivilegeResult(commRsp.iRet, commRsp.sDes));
                        }
                    }
                });
    }

    /**
     * Accompany is enabled only for code 0; any other code, including the -1 and WupError
     * fallbacks above, disables it.
     */
    public void onAccompanyCheckPrivilegeCallback(AccompanyPrivilegeResult accompanyPrivilegeResult) {
        FunSwitch.getInstance().voiceChatAccompanyEnabled.set(accompanyPrivilegeResult.code == 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.info(TAG, "onDestroy");
        // The pending seat runnable is removed before the cache is nulled; a run that still
        // slipped through would find an empty cache and return.
        ArkValue.gMainHandler.removeCallbacks(mUpdateSeatListRunnable);
        mSeatListCache = null;
        mSeatChangeListener = null;
        // The manager is cleared under mSyncLock, the same lock the start, fail and take-over
        // paths use, so those paths see either the live manager or null.
        synchronized (mSyncLock) {
            if (mLiveManager != null) {
                mLiveManager.unregisterPush();
                mLiveManager = null;
            }
        }
        AccompanyProperties.propertySkillId.reset();
        mView = null;
        AccompanyProperties.propertySkillId.reset();
    }

    /**
     * Stores the new speaking map even when the cache is empty. A seat can be marked speaking only
     * if the map is non-empty and the seat has a uid, iMute != 1 and iSilence != 1. For example,
     * seat uid 42 with speaking false and the map {42: true} becomes speaking true and triggers a
     * refresh.
     */
    @IASlot
    public void onAudioLinkSpeakingStatus(BooleanMapHolder event) {
        if (null == event) {
            return;
        }
        synchronized (SeatListLock) {
            mSpeakStateMap = event.map;
            if(FP.empty(mSeatListCache)) {
                return;
            }
            boolean needRefresh = false;
            for (MicSeatData micSeatData : mSeatListCache) {
                if (mSpeakStateMap != null && mSpeakStateMap.size() != 0 && micSeatData.getMicSeat().lUid != 0 && micSeatData.getMicSeat().iMute != 1 && micSeatData.getMicSeat().iSilence != 1) {
                    Boolean isSpeaking = MapUtils2.get(mSpeakStateMap, micSeatData.getMicSeat().lUid, null);
                    // An eligible seat that is missing from the map is forced to not-speaking and
                    // always counts as a change, even if it was already false.
                    if (isSpeaking == null) {
                        micSeatData.setSpeaking(false);
                        needRefresh = true;
                        continue;
                    } else if (micSeatData.isSpeaking() == isSpeaking) {
                        continue;
                    } else {
                        micSeatData.setSpeaking(isSpeaking);
                    }
                } else {
                    // A seat that cannot speak (empty, muted, silenced or empty map) only counts
                    // as a change when it was shown as speaking.
                    if (!micSeatData.isSpeaking()) {
                        continue;
                    } else {
                        micSeatData.setSpeaking(false);
                    }
                }
                needRefresh = true;
            }

            // One refresh per notification, whatever the number of seats changed; the view update
            // is throttled, while the React push happens at once inside the lock.
            if (needRefresh) {
                handleMicSeatState();
                micStatusToRn();
            }
        }
    }

    @IASlot(executorID = 1)
    public void onTransferRoomResult(RoomBackgroundHolder holder) {
        if (null != mView && null != mView.get()) {
            mView.get().setRoomBackground(holder.detail.sAssistantImgUrl);
        }
    }

    @Override
    public void onUserGuideClose() {
        mView.get().startTimeoutAnimation();
    }

    /**
     * Remove-then-post keeps a single queued copy; the runnable itself applies the 100 ms
     * throttle.
     */
    private void handleMicSeatState() {
        ArkValue.gMainHandler.removeCallbacks(mUpdateSeatListRunnable);
        ArkValue.gMainHandler.post(mUpdateSeatListRunnable);
    }

    /**
     * Used after a take-over: the session id comes from LiveConfigManager's session time, and the
     * meeting is started on the manager directly, with no VoiceChatBeginRequest sent.
     */
    private void handleTakeOverSessionId() {
        long TakeOverSessionId = LiveConfigManager.getInstance().getSessionTime();
        setVoiceChatSessionId(TakeOverSessionId);
        // Voice chat is enabled before the meeting starts, the same order as
        // OnVoiceChatBeginSuccess, and under mSyncLock because the take-over fail path can null
        // the manager.
        synchronized (mSyncLock) {
            if (mLiveManager != null) {
                mLiveManager.setVoiceChatEnabled(true);
                mLiveManager.startLiveMeeting(TakeOverSessionId);
            }
        }
    }

    @IASlot(executorID = 1)
    public void onMeetingStatChange(MeetingStatHolder holder) {
        // A missing holder or meeting stat is logged and dropped, so the view keeps the previous
        // stat.
        if (holder == null || holder.meetingStat == null) {
            L.error(TAG, "onMeetingStatChange notify == null || notify.mMeetingStat == null");
            return;
        }
        if (null != mView && null != mView.get()) {
            mView.get().updateMeetingStat(holder.meetingStat);
        }
    }

    @Override
    public void showRestartLiveConfirm(String msg, boolean isCancelable) {
        // isShowRestartLive stays set until onRestartMeetingConfirm clears it, so only one restart
        // dialog is shown at a time.
        if (isShowRestartLive) {
            return;
        }
        super.showRestartLiveConfirm(msg, isCancelable);
    }

    @IASlot(executorID = 1)
    public void onMicSeatActionSuccess(VoiceChatActionHolder event) {
        if (null == mView || null == mView.get() || event == null || event.request == null) {
            L.info(TAG, "onMicSeatActionSuccess but view or rsp is null");
            return;
        }
        VoiceChatActionRequest req = event.request;
        if (req.action != 11 && req.action != 10) {
            L.info(TAG, "not this action ignore");
            return;
        }
        if (req.uid != LoginApi.getUid()) {
            L.info(TAG, "rsp.req.mOperatedUid != LoginApi.getUid() ignore");
            return;
        }
        boolean agree = req.action == 11;
        ArkUtils.send(new AnchorMicStateEvent(!agree));
    }

    @IASlot
    public void onMicSeatChangeNotify(MeetingSeatList notify) {
        synchronized (SeatListLock) {
            if (FP.empty(mSeatListCache)) {
                return;
            }
            if (notify == null) {
                return;
            }
            if (FP.empty(notify.seats)) {
                L.info(TAG, "updateMicSeatList result.vSeats is empty");
                return;
            }
            ArrayList<MicSeatData> newSeatList = new ArrayList<>();
            if (LiveData.mSeatListCache == null) {
                LiveData.mSeatListCache = new HashMap<>();
            }
            for (MeetingSeat seat : notify.seats) {
                MicSeatData micSeatData = new MicSeatData(seat);
                VoiceMicSeatData voiceMicSeatData = new VoiceMicSeatData();
                voiceMicSeatData.uid = seat.lUid;
                voiceMicSeatData.userNick = seat.sNick;
                voiceMicSeatData.userAvatarUrl = seat.sAvatarUrl;
                voiceMicSeatData.pos = seat.iPos;
                voiceMicSeatData.seatType = seat.iSeatType;
                voiceMicSeatData.seatName = seat.sName;
                // Uses the same eligibility test as onAudioLinkSpeakingStatus; a seat that can
                // speak is logged as MIC_ON even when the map says it is silent.
                if (mSpeakStateMap != null && mSpeakStateMap.size() != 0 && seat.lUid != 0 && seat.iMute != 1
                        && seat.iSilence != 1) {
                    Boolean isSpeaking = MapUtils2.get(mSpeakStateMap, seat.lUid, null);
                    if (isSpeaking == null) {
                        micSeatData.setSpeaking(false);
                    } else {
                        micSeatData.setSpeaking(isSpeaking);
                    }
                    voiceMicSeatData.status = BeginLiveLog.MIC_ON;
                } else {
                    micSeatData.setSpeaking(false);
                    voiceMicSeatData.status = BeginLiveLog.MIC_OFF;
                }
                CrashSafeListUtil.add(newSeatList, micSeatData);
                if (seat.lUid > 0) {
                    MapUtils2.put(LiveData.mSeatListCache, seat.lUid, voiceMicSeatData);
                }
            }
            // Compares old and new seats position by position, up to the shorter list. The flag is
            // raised only when a seat goes from empty to occupied or the reverse; one user
            // replacing another at a position does not raise it. For example, old uid 0 and new
            // uid 7 at position 0 is an enter.
            mIsSeatChange = false;
            for (int i = 0; i < notify.seats.size() && i < mSeatListCache.size(); i++) {
                MeetingSeat seat = CrashSafeListUtil.get(notify.seats, i, null);
                MeetingSeat micSeat = CrashSafeListUtil.get(mSeatListCache, i, null).getMicSeat();
                if (micSeat != null) {
                    if (seat.lUid == 0 && micSeat.lUid != 0) {
                        L.info(TAG, "onMicSeatChangeNotify pos:%d uid:%d leave seat", i, micSeat.lUid);
                        mIsSeatChange = true;
                    } else if (micSeat.lUid == 0 && seat.lUid != 0) {
                        L.info(TAG, "onMicSeatChangeNotify pos:%d uid:%d enter seat", i, seat.lUid);
                        mIsSeatChange = true;
                    }
                }
            }
            // The reference is swapped before posting, so the runnable, including a run already
            // queued, pushes this new list.
            mSeatListCache = newSeatList;
            handleMicSeatState();
        }
    }

    /**
     * A confirmed restart retries only the meeting while LiveApi reports starting, and otherwise
     * restarts the whole live. A declined restart ends the live, goes to the end page and sends
     * feedback that combines the fail reason with mEndLiveConfirmMsg.
     */
    @Override
    public void onRestartMeetingConfirm(boolean needRestart) {
        isShowRestartLive = false;
        if (needRestart) {
            if (mLiveApiOption.getApi(LiveApi.class) != null && mLiveApiOption.getApi(LiveApi.class).getStarting()) {
                startLiveMeeting();
            } else {
                L.info(TAG, "onRestartMeetingConfirm->onRestartConfirm->true");
                onRestartConfirm(true);
            }
        } else {
            endLive(ENDLIVE_REASON_START_METTING_FAIL);
            goLiveEnd(false);
            sendFeedback(String.format("%s|%s", ENDLIVE_REASON_START_METTING_FAIL, mEndLiveConfirmMsg), 3);
        }
    }

    @IASlot(executorID = 1)
    public void OnVoiceChatBeginFail(ConfigHolder holder) {
        L.info(TAG, "voice chat begin meeting fail");
        if (mLiveManager != null) {
            mLiveManager.setVoiceChatEnabled(false);
        }
        setMeetingStarting(false);
        if (null != mView && null != mView.get() && !isShowRestartLive) {
            isShowRestartLive = true;
            mView.get().showMeetingBeginFail();
        }
    }

    @IASlot(executorID = 1)
    public void OnVoiceChatBeginSuccess(VoiceChatBeginSuccess holder) {
        L.info(TAG, "voice chat begin meeting success");
        if (mLiveManager != null) {
            mLiveManager.setVoiceChatEnabled(true);
        }
        if (null != mView && null != mView.get()) {
            mView.get().dismissProgress();
        }
        if (holder.response != null) {
            setVoiceChatSessionId(holder.response.lSessionId);
            IVoiceChatPK voiceChatPK = mLiveApiOption != null ? mLiveApiOption.getApi(IVoiceChatPK.class) : null;
            if (voiceChatPK != null) {
                voiceChatPK.getVoiceChatPKPrivilege();
            }

            if (mLiveManager != null) {
                mLiveManager.startLiveMeeting(holder.response.lSessionId);
            } else {
                L.info("mManager == null when onMeetingStartSuccess rsp = %s", holder.response.toString());
            }
        }
    }

    @IASlot(executorID = 1)
    public void OnVoiceChatEndSuccess(EndMeetingResult endMeetingResult) {
        L.info(TAG, "voice chat begin meeting success");
        setMeetingStarting(false);
        if (mLiveManager != null) {
            mLiveManager.setVoiceChatEnabled(false);
            mLiveManager.stopLiveMeeting();
        }
    }

    @IASlot(executorID = 1)
    public void onUpdateMorePointVisible(MorePointVisibleEvent event) {
        // The red dot on the more button follows the IM unread state, and only when the IM API is
        // available.
        if(isApiOptionAvailable(IIMLiving.class)) {
            boolean isHaveUnread = mLiveApiOption.getApi(IIMLiving.class).isHaveUnread();
            if (null != mView && null != mView.get()) {
                mView.get().updateMoreRedPoint(isHaveUnread);
            }
        }
    }

    @Override
    public void changeRate(SurfaceView view, boolean isAuto) {
        MediaManager mediaManager = (MediaManager) mMediaManager;
        if (mediaManager == null) {
            return;
        }
        mediaManager.bindSurfaceView(view, isAuto);
    }

    @Override
    public void changeLiveShowBitmap(Bitmap changeBitmap) {
        MediaManager mediaManager = (MediaManager) mMediaManager;
        if (mediaManager == null) {
            return;
        }
        mediaManager.getMediaClient().getVideoStream().changeDefaultBitmap(changeBitmap);
    }

    @Override
    public int getEndLiveDelayTime() {
        if (isApiOptionAvailable(IMusic.class)) {
            IMusic music = mLiveApiOption.getApi(IMusic.class);
            if (music != null && music.isMusicPlaying()) {
                music.stopMusic();
                return 2 * 1000;
            } else {
                return 1;
            }
        }
        return 1;
    }

    @IASlot
    public void onGiftWordBroadcastNotice(GiftWordBroadcastNotice noticeGiftWordBroadcast) {
        if (null == noticeGiftWordBroadcast || null == noticeGiftWordBroadcast.info) {
            return;
        }
        StreamInfo2 info = noticeGiftWordBroadcast.info;
        if ((info.status & 4) == 0) {
            return;
        }
        synchronized (SeatListLock) {
            if(FP.empty(mSeatListCache)) {
                return;
            }
            for (MicSeatData micSeatData : mSeatListCache) {
                if (micSeatData.getMicSeat() != null && micSeatData.getMicSeat().lUid == info.duration) {
                    L.info(TAG, "onGiftWordBroadcastNotice type %d count %d presenter %d sender %d",
                            noticeGiftWordBroadcast.info.width,
                            noticeGiftWordBroadcast.info.height,
                            noticeGiftWordBroadcast.info.duration,
                            noticeGiftWordBroadcast.info.timestamp);
                    ArkUtils.send(new BannerCallback.GiftWordBannerEvent(noticeGiftWordBroadcast.info));
                    return;
                }
            }
        }
    }

    @IASlot(executorID = 1)
    public void onHuyaLinkBreak(HuyaLinkBreakEvent event) {
        // A link break goes to the end-live confirm dialog with a fixed string resource, passing
        // false.
        showEndLiveConfirm(2131823033, false);
    }

    @Override
    public void startLiveTask() {
        //if have started, check to take over the existed task.
        if (LiveConfigManager.getInstance().getHuyaSeq() > 0) {
            startVoiceChatTakeOverTask();
        } else {
            super.startLiveTask();
        }
        // The expression request is sent on both paths, right after the task is started, and does
        // not wait for it to finish.
        ArkUtils.send(new ExpEmReqEvent((int) LiveConfigManager.getInstance().getLiveId(), BaseApi.getUserId()));
    }

    @IASlot(executorID = 1)
    public void onMeetingStatChange(EmptyNoop emptyNoop) {
        if (null != mView && null != mView.get()) {
            mView.get().showVoiceChatMoreSetting();
        }
    }

    @Override
    public boolean canChangePushStream() {
        // Push-stream switching is refused for voice chat rooms.
        return false;
    }

    @Override
    public void stopLive() {
        super.stopLive();
        setMeetingStarting(false);
        ArkUtils.send(new VoiceChatEndRequest(mSessionId));
        ArkUtils.send(new PresenterStopEvent(LiveConfigManager.getInstance().getPresenterUid()));
        if (null != mMediaManager) {
            mMediaManager.onStopLive();
        }

        IMicRemixService mixService = ServiceCenter.getInstance().getService(IMicRemixService.class);
        if (mixService != null) {
            mixService.onDestroy();
        }

        stopMedia();
        ILiveService liveService = ServiceCenter.getInstance().getService(ILiveService.class);
        if(null != liveService){
            liveService.closeLiveDelayPopups();
        }
    }

    @Override
    public void updateUnreadMsg(boolean hasUnreadMsg) {
        mView.get().updateMoreRedPoint(hasUnreadMsg);
    }

    @Override
    public VoiceChatManager createLiveManager() {
        return new VoiceChatManager();
    }

    /**
     * Skips equal ids, so repeated success events do not rewrite the cached time or the manager's
     * session. The id is stored locally, in LiveConfigManager, and on the manager.
     */
    private void setVoiceChatSessionId(long id) {
        if (mSessionId == id) {
            return;
        }
        mSessionId = id;
        LiveConfigManager.getInstance().setCachedTime(id);
        synchronized (mSyncLock) {
            if (mLiveManager != null) {
                mLiveManager.setSessionId(id);
            }
        }
    }

    /**
     * Sends a begin request only if the manager exists and is living, no begin is already in
     * flight, and there is no take-over sequence.
     */
    private void startLiveMeeting() {

        if (mLiveManager == null || !mLiveManager.isLiving()) {
            L.info(TAG, "startLiveMeeting begin live does not success, return");
            return;
        }

        // if the mLiveMeetingStarting is true, we will not send beginning Live Meeting.
        if (mLiveMeetingStarting) {
            L.info(TAG, "startLiveMeeting mLiveMeetingStarting = " + mLiveMeetingStarting);
            return;
        }

        //Not calling beginMeeting Directly.
        long TakeOverSessionId = LiveConfigManager.getInstance().getHuyaSeq();
        // In a take-over, handleTakeOverSessionId starts the meeting; here only the PK privilege
        // is refreshed.
        if (TakeOverSessionId > 0) {
            L.info(TAG, "startLiveMeeting return TakeOverSessionId > 0");

            IVoiceChatPK voiceChatPK = mLiveApiOption != null ? mLiveApiOption.getApi(IVoiceChatPK.class) : null;
            if (voiceChatPK != null) {
                voiceChatPK.getVoiceChatPKPrivilege();
            }
            return;
        }

        L.info(TAG, "startLiveMeeting start ");
        // Set before the request is sent, so a second call, such as one from onResume, returns
        // early until a begin result arrives.
        setMeetingStarting(true); // meeting starting.

        ArkUtils.send(new VoiceChatBeginRequest());
    }

    private void setMeetingStarting(boolean meetingStarting) {
        this.mLiveMeetingStarting = meetingStarting;
    }

    @Override
    public void showShare(FragmentManager fragmentManager) {
        //直播/音频房暂不提供分享
    }

    @Override
    public void onResume() {
        super.onResume();
        //如果 开播启动会议失败以后，切后台拉起时重新启动会议
        if (!mLiveMeetingStarting && mLiveManager != null && mLiveManager.isLiving()
                && !mLiveManager.getVoiceChatEnabled()) {
            startLiveMeeting();
        }
    }

    private void sendFirstSystemMessage() {

    }

    @Override
    public ResolutionParam getResolutionParam(long presenterUid, boolean isLandscape) {
        return ResolutionOptions2.getInstance().getVoiceChatParam();
    }

    //region surface handle

    @Override
    public MediaManager getMediaManager() {
        return (MediaManager) mMediaManager;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (null != mMediaManager) {
            mMediaManager.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (null != mMediaManager) {
            mMediaManager.surfaceChanged(holder, format, width, height);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (null != mMediaManager) {
            mMediaManager.surfaceDestroyed(holder);
        }
    }

    @Override
    public void handlerStartLiveSuccess() {
        super.handlerStartLiveSuccess();
        turboEnd();

        sendShareMsg();
        sendFirstSystemMessage();

        startMedia();
        if (LiveConfigManager.getInstance().hasParams()) {
            ReportManager.getInstance().reportUpStreamAddress(LiveConfigManager.getInstance().getUpStreamAddress());
        }

        startLiveMeeting();
        // A non-empty stream name is treated as a password-protected room for the start statistic.
        boolean isSetPassword = !TextUtils.isEmpty(LiveConfigManager.getInstance().getStreamName());
        StatReporter2.event(isSetPassword ? "Click/Makefriends/Live/Secret" : "Click/Makefriends/Live/Open",
                isSetPassword ? "开播私密房" : "开播公开房",
                "成功开播");

        if (null != mView && null != mView.get()) {
            mView.get().handlerStartLiveSuccess();
        }
    }

    @Override
    public void handleStartLiveFail(ErrorCode code) {
        super.handleStartLiveFail(code);
        turboEnd();
    }

    //endregion

    private void startVoiceChatTakeOverTask() {
        if (mTakeOverRoomTask != null) {
            mTakeOverRoomTask.release();
            mTakeOverRoomTask = null;
        }
        BeginLiveTracker.getInstance().startLive(false, ChannelInfoConfig.getLastLabelId());
        mTakeOverRoomTask = new VoiceChatLiveTask() {


            @Override
            public void onFail(final ErrorCode code) {
                super.onFail(code);
                mTakeOverRoomTask = null;
                synchronized (mSyncLock) {
                    if (null != mLiveManager) {
                        mLiveManager.stopLive();
                        mLiveManager.unregisterPush();
                        mLiveManager = null;
                    }
                }
                StatReporter2.reportBeginLiveFail();
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleStartLiveFail(code);
                    }
                });
            }

            @Override
            public void onClosed() {
                super.onClosed();
                mTakeOverRoomTask = null;
                if (null != mLiveManager) {
                    mLiveManager.userId = UserApi.getUserId();
                }
                LiveConfigManager configManager = LiveConfigManager.getInstance();
                StatReporter2.reportLiveStart(configManager.getLiveId(), configManager.getPresenterUid(), LoginApi.getUid(), HYDevSysHelper.getNetworkTypeString());
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handlerStartLiveSuccess();
                        handleTakeOverSessionId();
                    }
                });
            }
        };
        mTakeOverRoomTask.startLive();
    }

    /**
     * Creation, init and start run under mSyncLock; a second call while media exists, or a call
     * with no view, is logged and ignored.
     */
    private void startMedia() {
        if (null != mMediaManager) {
            L.error(TAG, "media has started.");
            return;
        }
        if (null == mView || null == mView.get()) {
            L.error(TAG, "mView == null");
            return;
        }

        synchronized (mSyncLock) {
            mMediaManager = mView.get().createMediaManager();
            mMediaManager.init();
            mMediaManager.start();
        }
    }

    /**
     * stop always comes before release, and the field is nulled so that startMedia can create a
     * new manager later.
     */
    private void stopMedia() {
        if (null == mMediaManager) {
            L.error(TAG, "media has not started.");
            return;
        }
        L.info(TAG, "stopMedia...");
        mMediaManager.stop();
        mMediaManager.release();
        mMediaManager = null;
    }

    @Override
    public LiveTaskOption getTaskOption() {
        LiveConfigManager.getInstance().setPriority(10);
        LiveTaskOption option = new LiveTaskOption();
        option.setVoiceOnly(true);
        option.setNickname(UserApi.getNickname());
        option.setUserId(UserApi.getBeginLiveUserId());
        option.setWidth(0);
        option.setHeight(0);
        option.setPriority(10);
        option.setLandscape(false);
        return option;
    }

    @Override
    public void setVoiceSeatChangeListener(IVoiceSeatChange l) {
        mSeatChangeListener = l;
    }

    /**
     * Reached only from onAudioLinkSpeakingStatus while it holds SeatListLock. Sends one map per
     * occupied seat (lUid, iPos, and iMicState as 1 for speaking or 0) to the React voice chat
     * API.
     */
    private void micStatusToRn() {
        ArrayList speakStatus = new ArrayList<>();

        for (MicSeatData data : mSeatListCache) {
            if (data.getMicSeat().lUid == 0) {
                continue;
            }
            HashMap map = new HashMap<>();
            MapUtils2.put(map, "lUid", data.getMicSeat().lUid);
            MapUtils2.put(map, "iPos", data.getMicSeat().iPos);
            MapUtils2.put(map, "iMicState", data.isSpeaking() ? 1 : 0);
            CrashSafeListUtil.add(speakStatus, map);
        }

        L.info(TAG, "micStatusToRn：" + speakStatus);
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        reactService.getVoiceChatLiveReactApi().onMicStatus(speakStatus);
    }

    private void turboEnd() {
        // Ends the rom boost only when turbo live is switched on (value 1) and the service exists
        // and supports boosting; both start outcomes call it.
        if (LiveProperties.turboLiveOpen.get() == 1) {
            if (null != mRomBoostService && mRomBoostService.isBoostSupport()) {
                mRomBoostService.turboEnd();
            }
        }
    }

    private void initRomBoostService() {
        if (null == mRomBoostService) {
            mRomBoostService = ServiceCenter.getInstance().getService(IRomBoostService.class);
        }
    }

    @IASlot(mark = "enableAudioFocus")
    public void onEnableAudioFocus(PropertySet<Boolean> set) {
        if (set.newValue != set.oldValue) {
            boolean enable = LiveProperties.enableAudioFocus.get();
            if (mMediaManager instanceof MediaManager) {
                ((MediaManager) mMediaManager).setAudioFocusEnabled(enable, true);
            }
        }
    }

    /**
     * 监听转移和直播间任务结果
     */
    @IASlot(executorID = 1)
    public void onTransferLiveMeetingRoom(RoomTransferCallback.TransferCallbackResult transferCallbackResult) {
        // Handles only status 1. The default text is the failure string; type 0 with a response
        // shows the success string, and otherwise a non-empty server message replaces it. The
        // snack bar needs the view to be a LiveRoomBaseFragment.
        if (transferCallbackResult.status == 1) {
            String result = ArkValue.gContext.getString(R.string.setting_transfer_roomId_fail);
            if (transferCallbackResult.rsp != null && transferCallbackResult.type == 0) {
                result = ArkValue.gContext.getString(R.string.setting_transfer_roomId_success);
            } else if (transferCallbackResult.rsp != null && !StringUtils.isNullOrEmpty(transferCallbackResult.rsp.sMessage)) {
                result = transferCallbackResult.rsp.sMessage;
            }
            if (mView.get() instanceof LiveRoomBaseFragment) {
                TopSnackBar.make(((LiveRoomBaseFragment) mView.get()).getActivity(), result, 3000).show();
            }

        }
    }

    @IASlot(executorID = 1)
    public void onTransferRoomResult(IndexedName indexedName) {
        if (null != mView && null != mView.get()) {
            mView.get().showTransferRoomResult(indexedName.name, indexedName.index);
        }
    }

}
