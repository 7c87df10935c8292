/*
 * Tracks a gang-up session in the current live room and exposes its state as bindable properties:
 * game status, the logged-in user's own seat state, five seat slots, the visible seat count, seat
 * availability and an applying flag. Status arrives as push notices registered in onStart and as
 * WUP queries sent on entering a room, logging in or reconnecting. Both paths go through
 * handleStatusNotice, which drops notices for other presenters, after which applyStatusNotice
 * rebuilds the seats and checks whether the logged-in user holds one. Taking a seat pauses live
 * playback and turns on multi-line gang-up mode, and losing it resets that state and resumes media
 * if the live is still running. Mic actions go through GangUpMicController and are refused once
 * the presenter reports a version above LOCAL_VERSION; onStart must run first to register the
 * push, network and router hooks that onStop removes.
 */
package com.duowan.kiwi.gangup.module;

import android.text.TextUtils;

import com.duowan.HUYA.MGGUChannelReq;
import com.duowan.HUYA.MGGUGetRequestJoinListReq;
import com.duowan.HUYA.MGGUGetRequestJoinListRsp;
import com.duowan.HUYA.MGGUGetStatusRsp;
import com.duowan.HUYA.MGGUNoticExtInfo;
import com.duowan.HUYA.MGGURequestJoinListStatus;
import com.duowan.HUYA.MGGUStatusNotice;
import com.duowan.HUYA.MGGUUserInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.gangup.IGangUpModule;
import com.duowan.kiwi.gangup.IGangUpUI;
import com.duowan.kiwi.gangup.base.NetworkMonitor;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.livemodule.ILiveBizModule;
import com.duowan.kiwi.liveroom.adapter.ILiveRoomSessionAdapter;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.dallevex.oak.componentkit.service.AbsXService;

import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shared.AudioLoader;
import shared.AudioUploadRegistry;
import shared.AudioUploader;
import shared.ApplyUploader;
import shared.BindHelper;
import shared.EventBus;
import shared.FloatingWindow;
import shared.GangUpAudioConfig;
import shared.GangUpLooperThread;
import shared.GangUpManager;
import shared.GangUpMicController;
import shared.GangUpPermission;
import shared.GangUpSeat;
import shared.GangUpUserState;
import shared.InteractionEvents;
import shared.LifeCycleCallback;
import shared.LiveRoomEvents;
import app.core.ListUtils;
import androidx.annotation.NonNull;
import shared.PropertyEvents;
import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;
import com.duowan.biz.util.ToastUtil;
import shared.WupRequests;

public class GangUpModule extends AbsXService implements
        IPushWatcher,
        IGangUpModule,
        NetworkMonitor.NetworkListener,
        ILiveBizModule {

    public static final String TAG = "GangUpModule";

    /**
     * Highest presenter protocol version this client handles; isLowerVersion compares
     * mPresenterVer against it, so a notice carrying version 3 makes every mic action return
     * early.
     */
    private static final long LOCAL_VERSION = 2;
    /**
     * Persisted key for the user's reboot switch; read once at construction with default true and
     * rewritten by openGangUpReboot.
     */
    private static final String CONFIG_KEY_GANG_UP_REBOOT_SWITCHER = "config_key_gang_up_reboot_switcher";
    /**
     * Fixes the size of mSeats, caps the user list taken from a notice and is the initial visible
     * seat count.
     */
    private static final int MAX_SEATS = 5;
    /**
     * Index of the first idle seat found by the last applied notice; stays -1 when every seat is
     * taken or banned, and after resetSeats.
     */
    private int mFirstEmptyMic = -1;

    /**
     * Filled lazily by getLoginModule2 on first use.
     */
    private ILoginModule mLoginModule;
    /**
     * Zero means no session, and any non-zero value makes isGangUpVisible true; written only by
     * onGameStatusChanged and reset to zero by resetSeats.
     */
    private final DependencyProperty<Integer> mGameStatus = new DependencyProperty<Integer>(0);
    /**
     * Non-null only while the logged-in user occupies a seat; set by syncSeatUser and cleared by
     * resetGangUpState, and the binding made in onStart turns background-play pausing on whenever
     * it is null.
     */
    private final DependencyProperty<GangUpUserState> mUserStatus = new DependencyProperty<GangUpUserState>(null);
    /**
     * Starts at MAX_SEATS; applyStatusNotice subtracts one for each banned seat, so two banned
     * seats give 3.
     */
    private final DependencyProperty<Integer> mVisibleSeatsCount = new DependencyProperty<Integer>(MAX_SEATS);
    /**
     * True when the last notice had at least one idle seat.
     */
    private final DependencyProperty<Boolean> mSeatsAvailable = new DependencyProperty<Boolean>(true);
    /**
     * Driven only by dynamic config; reported by isGangupRebootSettingShown.
     */
    private boolean mRebootSettingSwitcher = false;
    /**
     * Dynamic-config kill switch; when false, handleStatusNotice ignores every notice from both
     * push and query.
     */
    private boolean mGangUpEnabled = true;
    private boolean mRebootSwitchOn = Config.getInstance(BaseApp.gContext).getBoolean(CONFIG_KEY_GANG_UP_REBOOT_SWITCHER, true);
    /**
     * Persisted flag set true when status moves from 1 to 2, and set false when status becomes 0
     * or disableReboot is called.
     */
    private boolean mRebootEnable = Config.getInstance(BaseApp.gContext).getBoolean("config_key_gang_up_reboot_enable", false);

    /**
     * Resolves the login module once and reuses it, since login checks run on every notice and
     * push.
     */
    private ILoginModule getLoginModule2() {
        if (mLoginModule == null) {
            mLoginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        }
        return mLoginModule;
    }

    @Override
    public <V> void bindSeatsAvailable(V v, LifeCycleCallback<V, Boolean> callback) {
        BindHelper.bind(v, mSeatsAvailable, callback);
    }

    @Override
    public <V> void unbindSeatsAvailable(V v) {
        BindHelper.unbind(v, mSeatsAvailable);
    }

    @Override
    public boolean hasSeatsAvailable() {
        return mSeatsAvailable.get();
    }

    @Override
    public <V> void bindGameStatus(V v, LifeCycleCallback<V, Integer> callback) {
        BindHelper.bind(v, mGameStatus, callback);
    }

    @Override
    public <V> void unbindGameStatus(V v) {
        BindHelper.unbind(v, mGameStatus);
    }

    @Override
    public int getGameStatus() {
        return mGameStatus.get();
    }

    @Override
    public <V> void bindUserStatus(V v, LifeCycleCallback<V, GangUpUserState> callback) {
        BindHelper.bind(v, mUserStatus, callback);
    }

    @Override
    public <V> void unbindUserStatus(V v) {
        BindHelper.unbind(v, mUserStatus);
    }

    @Override
    public GangUpUserState getUserStatus() {
        return mUserStatus.get();
    }

    @Override
    public <V> void bindApplying(V v, LifeCycleCallback<V, Boolean> callback) {
        BindHelper.bind(v, mApplying, callback);
    }

    @Override
    public <V> void unbindApplying(V v) {
        BindHelper.unbind(v, mApplying);
    }

    @Override
    public boolean isApplying() {
        return mApplying.get();
    }

    @Override
    public boolean isUserIn() {
        return mUserStatus.get() != null;
    }

    @Override
    public boolean isUserPlaying() {
        // Playing means holding a seat while the game status is exactly 2; status 1 with a seat is
        // not playing.
        return mUserStatus.get() != null && (mGameStatus.get() == 2);
    }

    @Override
    public <V> void bindSeat(int index, V v, LifeCycleCallback<V, GangUpSeat> callback) {
        // Only the upper bound is checked here; a null result from ListUtils.get makes the bind a
        // no-op.
        if (index < MAX_SEATS) {
            DependencyProperty<GangUpSeat> seatInfo = ListUtils.get(mSeats, index, null);
            if (seatInfo != null) {
                BindHelper.bind(v, seatInfo, callback);
            }
        }
    }

    @Override
    public <V> void unbindSeat(int index, V v) {
        if (index < MAX_SEATS) {
            DependencyProperty<GangUpSeat> seatInfo = ListUtils.get(mSeats, index, null);
            if (seatInfo != null) {
                BindHelper.unbind(v, seatInfo);
            }
        }
    }

    @Override
    public <V> void bindVisibleSeatCount(V v, LifeCycleCallback<V, Integer> callback) {
        BindHelper.bind(v, mVisibleSeatsCount, callback);
    }

    @Override
    public <V> void unbindVisibleSeatCount(V v) {
        BindHelper.unbind(v, mVisibleSeatsCount);
    }

    /////////////////////////////////////////////////////////////////
    /////////////////////// State Machine Start /////////////////////
    /////////////////////////////////////////////////////////////////

    private final List<DependencyProperty<GangUpSeat>> mSeats = new ArrayList<DependencyProperty<GangUpSeat>>();

    {
        // Fills all five slots with null-valued properties so that bindSeat works before any
        // notice arrives; applyStatusNotice creates a seat object the first time it finds a slot
        // still null.
        for (int i = 0; i < MAX_SEATS; i++) {
            ListUtils.add(mSeats, new DependencyProperty<GangUpSeat>(null));
        }
    }

    /**
     * Version from the last applied notice; resetSeats zeroes it, so version checks pass again
     * until the next room's notice arrives.
     */
    private long mPresenterVer = 0;

    private final NetworkMonitor mNetworkMonitor = new NetworkMonitor();

    @Override
    public void onStart() {
        super.onStart();
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        // Each of the three registered command ids is handled by the matching case of onCastPush:
        // status notices, channel requests and join-list status.
        pushService.register(this, 1025497, MGGUStatusNotice.class);
        pushService.register(this, 1025498, MGGUChannelReq.class);
        pushService.register(this, 1025499, MGGURequestJoinListStatus.class);
        // Registration order is mirrored in onStop; the uploaders and network monitor only receive
        // callbacks between these two calls.
        mApplyUploader.register(this);
        ((AudioUploadRegistry) mAudioUploader).register(this);
        mNetworkMonitor.register(BaseApp.gContext, this);
        RouterHelper.setGangUpInterceptor(mGangUpInterceptor);
        // Background play is told to use its pause action whenever the user holds no seat and not
        // while seated, and it is updated on every change of the user's state.
        bindUserStatus(this, new LifeCycleCallback<GangUpModule, GangUpUserState>() {
            @Override
            public boolean onChanged(GangUpModule obj, GangUpUserState value) {
                ServiceCenter2.getService(IBackgroundPlayModule.class).setPauseAction(value == null);
                return false;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        ServiceCenter2.getService(ITransmitService.class).pushService().unregister(this);
        ((AudioUploadRegistry) mAudioUploader).unregister(this);
        mApplyUploader.unregister(this);
        mNetworkMonitor.unregister(BaseApp.gContext);
        // Clears the router interceptor so channel changes are no longer delayed by gang-up once
        // the module stops.
        RouterHelper.setGangUpInterceptor((RouterHelper.GangUpInterceptor) null);
        unbindUserStatus(this);
    }

    @Override
    public void onCastPush(int cmd, Object data) {
        switch (cmd) {
            case 1025497:
                MGGUStatusNotice status = (MGGUStatusNotice) data;
                handleStatusNotice(status, "onPush");
                break;

            case 1025498:
                MGGUChannelReq request = (MGGUChannelReq) data;
                // Only reacts while the user's own state is not default and the request concerns a
                // different uid, posting that uid so listeners can show who was removed.
                if (!mUserStatus.isDefault() && getLoginModule2().getUid() != request.getUserInfo().getUid()) {
                    // another user was kicked off the mic
                    EventBus.post(new GangUpPermission.UserKickedEvent(request.getUserInfo().getUid()));
                }
                break;

            case 1025499:
                updateApplyStatus((MGGURequestJoinListStatus) data);
                break;
        }
    }

    /**
     * Some people are waiting for the mic(if apply type is joining), we need to decide if it is me!
     */
    private synchronized void updateApplyStatus(@NonNull MGGURequestJoinListStatus joinListStatus) {
        // if something to alert, do alert.
        String toast = joinListStatus.getToast();
        // The toast is shown before any apply-type check, so it appears even when the status is
        // not a joining one.
        if (!TextUtils.isEmpty(toast)) {
            KLog.info(TAG, "[Toast] : %s", toast);
            ToastUtil.showToast(toast);
        }

        // Stores the type that joinMic later uses to pick between a join request and a direct mic
        // change.
        setApplyType(joinListStatus.getApplyType());

        // if in Applying Type not Joining, just set status with false
        if (joinListStatus.getApplyType() != 1) {
            mApplying.reset();
            return;
        }

        // try to find user with currentUid
        List<MGGUUserInfo> applyList = joinListStatus.getUserList();
        // If the user is logged out or the list is empty, the loop is skipped and the flag is
        // reset below.
        if (getLoginModule2().isLogin() && !FP.empty(applyList)) {
            for (MGGUUserInfo userInfo : applyList) {
                if (userInfo == null) {
                    continue;
                }

                // if user find it, just set status with true
                if (userInfo.getUid() == getLoginModule2().getUid()) {
                    // The first entry whose uid matches the logged-in uid marks the user as
                    // applying; null entries are skipped.
                    mApplying.set(true);
                    return;
                }
            }
        }

        // if not found, set status with false
        mApplying.reset();
    }

    /** receive the apply type.*/
    private void setApplyType(int applyType) {
        // Repeated notices carrying the same type neither reassign the field nor log.
        if (mApplyType == applyType) {
            return;
        }
        mApplyType = applyType;
        KLog.info(TAG, "[ApplyType] apply type = %d", applyType);
    }

    @Override
    @Subscribe
    public void onEnterLiveRoom(LiveRoomEvents.EnterLiveRoomEvent event) {
        // Each room entry queries the full status once, so seats are filled without waiting for
        // the next push.
        queryGangUpStatus(event.info.getPresenterUid());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(EventLogin.LoginResult loginResult) {
        // Runs on a background thread; the query is only sent if live info has already arrived,
        // since the presenter uid comes from it.
        tryQueryLiveGangUp();
    }

    /**
     * Returns whether a status query was actually sent; onStateChanged uses this to decide whether
     * to reactivate audio.
     */
    private boolean tryQueryLiveGangUp() {
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (liveInfo.isLiveInfoArrived()) {
            queryGangUpStatus(liveInfo.getPresenterUid());
            return true;
        }
        return false;
    }

    @Subscribe
    public void onLeaveChannel(LiveRoomEvents.LeaveChannelEvent event) {
        KLog.info(TAG, "[Action] reset from leave channel");
        // Leaving the channel passes the departing presenter's uid so a pending apply or
        // recruiting mic can be cancelled for that room.
        leaveGangUp(event.presenterUid);
    }

    @Override
    @Subscribe
    public void onLogout(EventLogin.LoginOut event) {
        // Logout only clears the user's own state and keeps the seats, since the room and its
        // presenter are unchanged; it is skipped when no live info has arrived.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiveInfoArrived()) {
            resetGangUp();
        }
    }

    /**
     * These room and network callbacks are empty; state is driven by room entry and leave, login
     * events, pushes and the network monitor instead.
     */
    @Override
    public void onBeginLiveNotify(LiveRoomEvents.BeginLiveEvent event) {
    }

    @Override
    public void onEndLiveNotify(LiveRoomEvents.EndLiveEvent event) {
    }

    @Override
    public void onChangeChannel(LiveRoomEvents.ChangeChannelEvent event) {
    }

    @Override
    public void onJoinChannelSuccess(LiveRoomEvents.JoinChannelSuccessEvent event) {
    }

    @Override
    public void onLeaveLiveRoom(LiveRoomEvents.LeaveChannelEvent event) {
    }

    @Override
    public void onNetworkAvailable(PropertyEvents.ValueChanged<Boolean> event) {
    }

    /**
     * Resets with isReactLive true, so live media is resumed if the user had been seated.
     */
    private synchronized void resetGangUp() {
        resetGangUpState(true);
    }

    /**
     * The cancel checks must run before resetGangUpState, because they read mApplying and
     * mUserStatus, which that reset clears.
     */
    private synchronized void leaveGangUp(long presenterUid) {
        // cancel applying if listener
        if (cancelApplying(presenterUid)) {
            KLog.info(TAG, "[Action] leave while applying !!");
        } else if (cancelRecruiting(presenterUid)) {
            KLog.info(TAG, "[Action] leave while recruiting !!");
        }

        // Passes false so media is not resumed on a channel that is being left, and then clears
        // the seats because the room itself is gone.
        resetGangUpState(false);
        resetSeats();
        // Forgets the apply type so that a later joinMic uses a direct mic change until a new
        // join-list status arrives.
        mApplyType = -1;
    }

    /**
     * if host, ban the microphone.
     *
     * @param presenterUid
     * @return
     */
    private boolean cancelRecruiting(long presenterUid) {
        // Applies only while the game status is 1 and the user is the host of a seat, banning the
        // host's own mic index on the departing presenter.
        if (mGameStatus.get() == 1) {
            GangUpUserState user = mUserStatus.get();
            // cancel mic who is host
            if (user != null && user.isHost()) {
                banMic(user.getMicIndex(), presenterUid);
                return true;
            }
        }

        return false;
    }

    /**
     * if not Joining, cancel the apply
     *
     * @param presenterUid
     * @return
     */
    private boolean cancelApplying(long presenterUid) {
        // if lower version, return false
        if (isLowerVersion()) {
            return false;
        }

        if (mApplying.get()) { // notify cancel the apply
            // Passes a null callback because the module is being reset and no result is awaited.
            GangUpMicController.cancelApply(presenterUid, null);
            return true;
        }

        return false;
    }

    /**
     * Returns every seat-level value to its default; this is separate from resetGangUpState so
     * that logout can keep the seats.
     */
    private void resetSeats() {
        mPresenterVer = 0;
        mGameStatus.reset();
        mSeatsAvailable.reset();
        mVisibleSeatsCount.reset();
        mFirstEmptyMic = -1;
        for (int i = 0, size = mSeats.size(); i < size; i++) {
            mSeats.get(i).reset();
        }
    }

    /**
     * Clears the applying flag and the user's seat state; audio is released only if the loader was
     * active, and only then are multi-line mode and media restored, since toggleMedia(false) ran
     * when the user took the seat.
     */
    private void resetGangUpState(boolean isReactLive) {
        mApplying.reset();
        mUserStatus.reset();
        if (mAudioLoader.isActive()) {
            mAudioLoader.release();
            if (isReactLive) {
                // recover the multi-line audio service and resume media
                ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setGangUpMode(false);
                toggleMedia(true);
            }
        }
    }

    /**
     * Fetches the current join list so the applying flag is correct right after a gang-up opens,
     * without waiting for a push.
     */
    private void queryJoinList(final long presenterUid) {
        new WupRequests.JoinList(new MGGUGetRequestJoinListReq(WupHelper.getUserId(), presenterUid)) {
            @Override
            public void onResponse(MGGUGetRequestJoinListRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);

                MGGURequestJoinListStatus joinListStatus = rsp.getJoinListStatus();

                // The live presenter may change while the request is in flight, so the response is
                // applied only if it still matches the current presenter and carries a status.
                if (joinListStatus != null && presenterUid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) { // trim the invalid data by presenterUid
                    updateApplyStatus(joinListStatus);
                }
            }

            @Override
            public void onError(DataException error, boolean isCache) {
                super.onError(error, isCache);
                KLog.error(TAG, "[StatusEx] query apply queue fail");
            }

        }.execute();
    }

    /**
     * Asks the server for the presenter's full status and feeds the reply through the same
     * handleStatusNotice path as pushes.
     */
    private void queryGangUpStatus(final long presenterUid) {
        new WupRequests.Status(presenterUid) {
            @Override
            public void onResponse(MGGUGetStatusRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                MGGUStatusNotice statusNotice = rsp.getStatusNotice();
                if (statusNotice == null) {
                    return;
                }
                handleStatusNotice(statusNotice, "onResponse");
            }

            @Override
            public void onError(DataException error, boolean isCache) {
                super.onError(error, isCache);
                KLog.error(TAG, "[Status] queryGangUpInfo failed");
            }
        }.execute();
    }

    /**
     * Must run before mGameStatus is updated, because it compares the old value with the new one.
     */
    private void onGameStatusChanged(int gameStatus) {
        InteractionEvents.ComponentStateEvent stateEvent = null;
        // gang-up is being opened or closed
        if (mGameStatus.get() == 0 ^ gameStatus == 0) {
            ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            boolean isGangUp = gameStatus != 0;
            if (isGangUp) {
                ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().apply();
                // query joinList while connecting gangUp
                queryJoinList(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
            }
            // The component is reported enabled only if the live has started and gang-up is
            // opening; a close always reports disabled.
            boolean enable = liveInfo.isBeginLiving() && isGangUp;
            stateEvent = new InteractionEvents.ComponentStateEvent(liveInfo.getPresenterUid(), InteractionComponentType.GANGUP, enable);
        }

        // Gang-Up state end or open reboot setting
        if (gameStatus == 0) {
            EventBus.post(new GangUpPermission.GameEndEvent());
            setRebootEnable(false);
        } else if (mGameStatus.get() == 1 && gameStatus == 2) {
            setRebootEnable(true);
        }

        // The state event is posted after the property is set, so subscribers reading
        // getGameStatus see the new value.
        mGameStatus.set(gameStatus);
        if (stateEvent != null) {
            EventBus.post(stateEvent);
        }

    }

    private void handleStatusNotice(@NonNull MGGUStatusNotice notice, String from) {
        if (!mGangUpEnabled) {
            KLog.warn(TAG, "gang up disabled");
            return;
        }

        final long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // The notice is dropped when it belongs to a presenter other than the one whose live info
        // is current.
        if (notice.getPresenterUid() == presenterUid) { // trim the invalid data by presenterUid
            applyStatusNotice(notice, from);
        }
    }

    private synchronized void applyStatusNotice(@NonNull MGGUStatusNotice notice, String from) {
        // The version is stored before anything else, so isLowerVersion reflects even a notice
        // whose status is not recognised.
        mPresenterVer = notice.getVersion();
        onGameStatusChanged(notice.getGameStatus());

        boolean playAudio = false;

        switch (notice.getGameStatus()) {
            case 0:
                KLog.info(TAG, "[Status] end or none from %s", from);
                resetGangUpState(true);
                resetSeats();
                break;

            case 1:
            case 2: {
                List<MGGUUserInfo> list = notice.getUserList();
                // An empty user list is treated like status 0, but the method returns here, so the
                // ext-info toast at the end is not shown for this case.
                if (list == null || list.isEmpty()) {
                    KLog.info(TAG, "[Status] empty list from %s", from);
                    resetGangUpState(true);
                    resetSeats();
                    return;
                } else if (list.size() > MAX_SEATS) {
                    // Users beyond the fifth are dropped; for example, seven entries keep indexes
                    // 0 to 4.
                    list = ListUtils.subList((List<MGGUUserInfo>) list, 0, MAX_SEATS, new ArrayList<MGGUUserInfo>());
                }

                final List<String> streams = new ArrayList<String>();
                final StringBuilder log = new StringBuilder();
                int firstEmptyIndex = -1;
                int visibleCount = MAX_SEATS;
                int seatsCount = 0;

                // Seat i is always paired with list entry i; a missing entry becomes an empty
                // MGGUUserInfo so that the seat is overwritten with blank values instead of
                // keeping a stale user.
                for (int i = 0; i < MAX_SEATS; i++) {
                    DependencyProperty<GangUpSeat> seatProperty = ListUtils.get(mSeats, i, null);
                    if (seatProperty == null) {
                        continue;
                    }

                    GangUpSeat seat = seatProperty.get();
                    MGGUUserInfo userInfo = ListUtils.get(list, i, null);

                    // to fit for seats count < MAX_SEATS
                    if (userInfo == null) {
                        userInfo = new MGGUUserInfo();
                    }

                    // A seat object is created only the first time; after that it is updated in
                    // place, and listeners are notified only when updateSeat reports a change.
                    if (seat == null) {
                        seat = createSeat(userInfo, i);
                        seatProperty.set(seat);
                    } else if (updateSeat(seat, userInfo)) {
                        seatProperty.notifyChanged();
                    }

                    // A banned seat reduces the visible count, an idle seat counts as available
                    // and may become the first empty index, and any other seat is occupied.
                    if (seat.isBanned()) {
                        visibleCount -= 1;
                        log.append("[Ban]").append(',');
                    } else if (seat.isIdle()) {
                        if (firstEmptyIndex == -1) {
                            firstEmptyIndex = seat.getIndex();
                        }
                        seatsCount += 1;
                        log.append("[No]").append(',');
                    } else {
                        log.append(seat).append(',');
                        // Only the first seat matching the logged-in uid is synced; continue then
                        // skips adding that seat's own stream to the list that is loaded.
                        if (!playAudio) {
                            if (syncSeatUser(seat, userInfo.getGuid())) {
                                playAudio = true;
                                continue;
                            }
                        }

                        // Stream names come from the user's ext-info map under stream_name; seats
                        // without one load no audio.
                        String stream = getUserInfoValue(userInfo, "stream_name");
                        if (!FP.empty(stream)) {
                            ListUtils.add(streams, stream);
                        }
                    }
                }

                mFirstEmptyMic = firstEmptyIndex;
                mVisibleSeatsCount.set(visibleCount);
                mSeatsAvailable.set(seatsCount > 0);
                KLog.info(TAG, "[Status] list = %s from %s", log.toString(), from);

                // Audio streams load only when the user holds a seat; if the user held one before
                // and no longer does, they quit or were kicked, so their state is reset and media
                // resumes.
                if (playAudio) {
                    loadAudioStreams(streams);
                } else if (mUserStatus.get() != null) {
                    KLog.info(TAG, "[Status] user quit or kicked !!!");
                    resetGangUpState(true);
                }

            }
            break;

            default:
                KLog.error(TAG, "[Status] Unidentified game status >> %d !!!", notice.getGameStatus());
                break;
        }

        // Runs for statuses 0, 1, 2 and unknown ones alike, but not after the empty-list return
        // above.
        showNoticeToast(notice.getExtInfoMap());
    }

    private String getUserInfoValue(MGGUUserInfo userInfo, String key) {
        Map<String, String> map = userInfo.getExtInfo();
        // Returns null when the user has no ext-info map or the key is missing.
        return map == null ? null : map.get(key);
    }

    private void showNoticeToast(Map<Long, MGGUNoticExtInfo> extInfoMap) {
        if (extInfoMap != null && getLoginModule2().isLogin()) {
            // Toasts are keyed by uid, so only the entry for the logged-in user is shown.
            MGGUNoticExtInfo extInfo = extInfoMap.get(getLoginModule2().getUid());
            // priority do toast
            if (extInfo != null) {
                String toast = extInfo.getToast();
                if (!FP.empty(toast)) {
                    KLog.info(TAG, "[Toast] : %s", toast);
                    ToastUtil.showToast(toast);
                }
            }
        }
    }

    private GangUpSeat createSeat(MGGUUserInfo userInfo, int index) {
        return new GangUpSeat(
                userInfo.getNickName(),
                userInfo.getAvatarUrl(),
                userInfo.getUid(),
                userInfo.getMicState(),
                userInfo.getRole(),
                userInfo.getAudioState(),
                userInfo.getExtraState(),
                index
        );
    }

    private boolean updateSeat(GangUpSeat seat, MGGUUserInfo userInfo) {
        // The user update runs first and is held in dirtyUser, so both updates always run and the
        // result is true if either changed anything.
        boolean dirtyUser = seat.updateUserInfo(userInfo.getNickName(), userInfo.getAvatarUrl(), userInfo.getUid());
        return seat.updateMediaInfo(userInfo.getMicState(), userInfo.getRole(), userInfo.getAudioState(), userInfo.getExtraState()) | dirtyUser;
    }

    private boolean syncSeatUser(GangUpSeat playing, String guid) {
        // if not login, go next
        if (!getLoginModule2().isLogin() || getLoginModule2().getUid() != playing.getUid()) {
            return false;
        }

        GangUpUserState before = mUserStatus.get();
        if (before == null || !before.equals(playing)) {
            if (before == null) {
                // Media is paused only on the step from not seated to seated, not when an existing
                // seat changes.
                toggleMedia(false);
            }

            // if not equal, update user status
            GangUpUserState status = playing.toUserState();
            // Marks the state as unsynced when the seat's guid differs from this client's guid.
            if (!TextUtils.equals(WupHelper.getGuid(), guid)) {
                status.markUnsynced();
            }
            // Multi-line gang-up mode is turned on before the state is published, so bound
            // listeners see the mode already switched.
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setGangUpMode(true);
            mUserStatus.set(status);
        }
        return true;
    }

    /////////////////////////////////////////////////////////////////
    //////////////////////// State Machine End //////////////////////
    /////////////////////////////////////////////////////////////////


    @Override
    public void joinMic(int micIndex, OnMicActionListener callback) {
        // Returns silently when the presenter's protocol is newer, so the callback is never
        // invoked in that case.
        if (isLowerVersion()) {
            return;
        }

        KLog.info(TAG, "[ApplyType] join mic with type = %d", mApplyType);
        // Apply type 1 sends a join request instead of taking micIndex directly; any other type,
        // including -1 when none is known, alters the mic state.
        if (mApplyType == 1) {
            GangUpMicController.sendJoinMicRequest(callback);
        } else {
            GangUpMicController.alterMicState(1, micIndex, callback);
        }
        // Sent after either request path.
        GangUpMicController.sendMicState(0, 0);
    }

    @Override
    public void alterMic(int micIndex, OnMicActionListener callback) {
        if (isLowerVersion()) {
            return;
        }

        GangUpUserState status = mUserStatus.get();

        // not on a mic, nothing to alter
        if (status == null) {
            KLog.error(TAG, "unable to change mic state , not host state");
            return;
        }

        // Passes the target index first and the user's current seat index second.
        GangUpMicController.alterMicState(micIndex, status.getMicIndex(), callback);
    }

    @Override
    public void stopJoinMic(OnMicActionListener callback) {
        if (isLowerVersion()) {
            return;
        }

        // Cancels against the presenter of the current live info.
        GangUpMicController.cancelApply(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), callback);
    }

    private void banMic(int index, long presenter) {
        // Called only from cancelRecruiting, with a null callback.
        GangUpMicController.sendMicAction(2, index, presenter, null);
    }

    // the presenter runs a newer protocol than this client supports
    @Override
    public boolean isLowerVersion() {
        // False whenever mPresenterVer is at most 2, including the value 0 after a reset or before
        // any notice.
        return mPresenterVer > LOCAL_VERSION;
    }

    @Override
    public int getFirstEmptyMic() {
        // Returns -1 when the last notice had no idle seat or after a reset.
        return mFirstEmptyMic;
    }

    @Override
    public boolean isGangupRebootSettingShown() {
        return mRebootSettingSwitcher;
    }

    @Override
    public void openGangUpReboot(boolean flag) {
        mRebootSwitchOn = flag;
        // Keeps the in-memory switch and the persisted config in step so the value survives
        // restarts.
        Config.getInstance(BaseApp.gContext).setBoolean(CONFIG_KEY_GANG_UP_REBOOT_SWITCHER, flag);
    }

    @Override
    public boolean isRebootSwitchOpen() {
        return mRebootSwitchOn;
    }

    @Override
    public boolean isRebootEnable() {
        return mRebootEnable;
    }

    private void setRebootEnable(boolean rebootEnable) {
        mRebootEnable = rebootEnable;
        // Persists each change so isRebootEnable keeps its value across restarts.
        Config.getInstance(BaseApp.gContext).setBoolean("config_key_gang_up_reboot_enable", mRebootEnable);
    }

    @Override
    public void disableReboot() {
        setRebootEnable(false);
    }

    @Override
    public boolean isGangUpVisible() {
        return mGameStatus.get() != 0;
    }

    @Override
    public boolean isHardwareAecLocalEnable() {
        return GangUpAudioConfig.isHardwareAecEnabled();
    }

    @Override
    public void setHardwareAecEnable(boolean enable) {
        GangUpAudioConfig.setHardwareAecEnabled(enable);
    }

    /////////////////////////////////////////////////////////////////
    /////////////////////// Media Start /////////////////////////////
    /////////////////////////////////////////////////////////////////

    private final ApplyUploader mApplyUploader = new ApplyUploader(new GangUpLooperThread("GangUpThread"));
    private final DependencyProperty<Boolean> mApplying = new DependencyProperty<Boolean>(false);
    /**
     * Marked volatile because joinMic reads it outside the synchronized methods that write it; -1
     * means no type is known.
     */
    private volatile int mApplyType = -1;
    private final AudioUploader mAudioUploader = new AudioUploader();
    /**
     * Plays the other seats' streams; resetGangUpState uses isActive to decide whether there is
     * anything to release and media to restore.
     */
    private final AudioLoader mAudioLoader = new AudioLoader();

    private void loadAudioStreams(List<String> streams) {
        mAudioLoader.load(streams);
    }

    @Override
    public void onStateChanged(NetworkMonitor.NetState state) {
        // On reconnect the audio is reactivated only if a status query was sent, that is, only
        // when live info is present; any other state deactivates both uploader and loader.
        if (state == NetworkMonitor.NetState.CONNECTED) {
            if (tryQueryLiveGangUp()) {
                mAudioUploader.setActive(true);
                mAudioLoader.setActive(true);
            }
        } else {
            mAudioUploader.setActive(false);
            mAudioLoader.setActive(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    @Override
    public void onDynamicConfig(IDynamicConfigResult config) {
        // Volume defaults to 400 when the config has no value.
        GangUpAudioConfig.setAudioVolume(config.getIntValue("hyadr_gang_up_audio_volume", 400));
        GangUpAudioConfig.setHardwareAecConfig(config.getBooleanValue(
                "config_key_gang_up_hardware_aec_enable", false));
        mRebootSettingSwitcher = config.getBooleanValue("hyadr_gangup_reboot_setting_switcher", false);
        // Turning this off makes all later notices ignored but does not reset state already
        // applied.
        mGangUpEnabled = config.getBooleanValue("hyadr_gangup_enable_switcher", true);
    }

    /**
     * With true, media resumes on the main thread unless the live has ended; with false, playback
     * pauses, the stream stops and MediaPauseEvent is posted.
     */
    private void toggleMedia(boolean reset) {
        if (reset) {
            if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
                KLog.warn(TAG, "resume media fail while live is end");
                return;
            }
            ThreadUtils.runOnMainThread(() -> {
                resumeMedia();
            });
        } else {
            KLog.info(TAG, "pause media");
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().pause();
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopStream();
            EventBus.post(new GangUpPermission.MediaPauseEvent());
        }
    }

    private static void resumeMedia() {
        // If the app is in the background with background play off and no floating window, the
        // channel is left instead of resuming; under 2G or 3G without consent and no free SIM, the
        // prompt is shown; otherwise live playback resumes.
        if (!BaseApp.isForeGround()
                && !ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isEnabled()
                && !FloatingWindow.instance.isShowing()
                ) { // if app is in background and background play setting is off and no floating window shown, leaveChannel()
            KLog.warn(TAG, "resume, but background without backgroundPlay nor floating window showing");
            ServiceCenter2.getService(IBackgroundPlayModule.class).removeNotification();
            ServiceCenter2.getService(ILiveRoomSessionAdapter.class).leaveChannel();
        } else if (ServiceCenter2.getService(IFreeFlowModule.class).under2G3GButDisagree() && !ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()) {
            // if under 2g3g but not agree, show 2g3g prompt.
            KLog.debug(TAG, "under 2g3g, toggle2G3GPrompt");
            ServiceCenter2.getService(ILiveStatusModule.class).toggle2G3GPrompt(true);
        } else {
            KLog.info(TAG, "resume media");
            ServiceCenter2.getService(ILiveStatusModule.class).onGangUpResumeMedia();
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().resume(true);
        }
    }

    /**
     * While the user holds a seat, a channel change is deferred until the gang-up UI calls back,
     * and it runs only if that callback reports a retry; otherwise it is dropped. Without a seat
     * it runs immediately on the main thread.
     */
    private RouterHelper.GangUpInterceptor mGangUpInterceptor = new RouterHelper.GangUpInterceptor() {
        @Override
        public void intercept(final Runnable runnable) {
            if (GangUpManager.instance.getGangUpModule().isUserIn()) {
                GangUpManager.instance.getGangUpUI().addChangeChannelCallback(new IGangUpUI.GangUpChangeChannelCallback() {
                    @Override
                    public void onChangeChannel(boolean isRetry) {
                        if (isRetry) {
                            BaseApp.runOnMainThread(runnable);
                        }
                    }
                });
            } else {
                BaseApp.runOnMainThread(runnable);
            }
        }
    };

    /////////////////////////////////////////////////////////////////
    /////////////////////// Media Outer End /////////////////////////
    /////////////////////////////////////////////////////////////////
}
