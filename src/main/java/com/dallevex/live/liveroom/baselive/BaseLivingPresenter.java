/*
 * Runs the begin-live and end-live flow for a live room, linking the view, a per-session live
 * manager and the API implementations registered on the view's LiveApiOption. Construction stores
 * the view weakly, builds tip and viewer-count managers, applies any Bundle config and registers
 * the API implementations. startLive creates and attaches the manager under mSyncLock, then starts
 * the LiveApi task, whose callback leads to handleLiveStateSuccess or onBeginLiveFail. Failures
 * are classified in handleStartLiveFail into kick, restart or end dialogs. Ending goes through
 * onEndLiveConfirm(int), a delayed endLive, stopLive and a posted onEndLiveConfirm() that calls
 * goLiveEnd; the volatile flags mHasStop, mHasLiveBegin and mCancleLive steer that path.
 */
package com.dallevex.live.liveroom.baselive;

import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.HUYA.Activity;
import com.duowan.HUYA.PopupWindowNotify;
import com.duowan.HUYA.SubscribedCountReq;
import com.duowan.HUYA.SubscribedCountResp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.noble.BadgeApi;
import com.duowan.live.noble.BadgeApiImpl;
import com.duowan.live.one.library.media.manager.ResolutionParam;
import com.duowan.live.one.module.live.LiveCreator;
import com.duowan.liveroom.api.PopupData;
import com.duowan.liveroom.channelsetting.ChannelConfig;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.component.user.api.data.UserInfoConfig;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.feedback.api.IFeedbackApiService;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.link.common.data.LinkProperties;
import com.dallevex.live.link.media.data.LinkMediaProperties;
import com.dallevex.live.liveroom.baselive.api.BeginLiveApi;
import com.dallevex.live.liveroom.baselive.api.LiveApi;
import com.dallevex.live.liveroom.baselive.api.LiveMsgBoardApi;
import com.dallevex.live.liveroom.baselive.api.LiveTimeApi;
import com.dallevex.live.liveroom.baselive.api.NetWorkApi;
import com.dallevex.live.liveroom.baselive.api.PerformanceApi;
import com.dallevex.live.liveroom.baselive.api.ReportLiveDetApi;
import com.dallevex.live.liveroom.baselive.api.SystemApi;
import com.dallevex.live.liveroom.baselive.api.TransMsgApi;
import com.dallevex.live.liveroom.baselive.helper.ConfigHelper;
import com.dallevex.live.liveroom.baselive.helper.PopupHelper;
import com.dallevex.live.liveroom.baselive.impl.BeginLiveApiImpl;
import com.dallevex.live.liveroom.baselive.impl.LiveApiImpl;
import com.dallevex.live.liveroom.baselive.impl.LiveMsgBoardApiImpl;
import com.dallevex.live.liveroom.baselive.impl.LiveTimeApiImpl;
import com.dallevex.live.liveroom.baselive.impl.NetworkApiImpl;
import com.dallevex.live.liveroom.baselive.impl.PerformanceApiImpl;
import com.dallevex.live.liveroom.baselive.impl.ReportLiveDetApiImpl;
import com.dallevex.live.liveroom.baselive.impl.SystemApiImpl;
import com.dallevex.live.liveroom.baselive.impl.TransMsgApiImpl;
import com.dallevex.live.liveroom.baselive.module.BaseLiveManager;
import com.dallevex.live.liveroom.baselive.module.LiveNumManager;
import com.dallevex.live.liveroom.baselive.module.LiveTipManager;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.speedup.wup.SpeedUpWupHelper;
import com.dallevex.live.tracker.base.LiveTrackerListener;
import com.dallevex.live.tracker.constant.BeginLiveConstant;
import com.dallevex.live.tracker.constant.ErrorCode;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.liveconfig.api.LiveSPConfig;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.live.subscribe.wup.ISubscribeWup;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.core.NetworkHelper;
import app.core.StreamNames;
import app.core.MediaModel;
import app.core.ServiceCenter;
import app.core.PauseAllVideoEvent;
import app.core.BeginLiveTracker;
import app.core.LiveSettings;
import com.dallevex.sdk.newapi.HYDevSysHelper;
import app.core.AppForegroundMonitor;
import app.core.BeginLiveReport;
import app.core.ChannelInfoCache;
import com.dallevex.mtp.utils.NetworkUtils;
import core.PerformanceParams;
import app.core.LiveConfigStore;
import app.core.LiveLifecycleNotifier;
import core.SubscribeCountEvent;
import app.core.LiveTimeRecorder;
import app.core.ReactNativeEvents;
import app.core.LivingPresenterInitEvent;
import app.core.LiveQualityReporter;
import core.LiveTaskOption;
import app.core.ChannelTypeUtils;
import app.core.ToggleFlag;
import app.core.MediaSdkAckEvent;
import app.core.LiveConfigManager;
import app.core.HYSDKTokenFailEvent;
import app.core.LiveTipSwitch;
import app.core.ReportManager;
import app.core.StatReporter2;

/**
 * 开播流程：BaseLivingPresenter 开播流程管理类
 */
public abstract class BaseLivingPresenter<T extends BaseLiveManager, IView extends IBaseLivingView> extends AbsPresenter implements IBaseLivingPresenter, LiveTrackerListener {
    public static final String TAG = BaseLivingPresenter.class.getName();
    public static final String BASE_CLASS_NAME = "com.dallevex.live.liveroom.baselive.BaseLivingPresenter";
    public static final int LIVE_DURATION_COUNTER = 1000;

    /**
     * Request codes passed to onEndLiveConfirm(int) and on to the view's afterConfirmEndLive. This
     * class only passes DEFAULT itself; other codes arrive through the BeginLiveApi notice
     * callback or from callers.
     */
    public static final int CONFIRM_END_LIVE_TYPE_DEFAULT = 0;
    public static final int CONFIRM_END_LIVE_TYPE_GUESS = 1;
    public static final int CONFIRM_END_LIVE_TYPE_ANCHOR_LINK = 2;

    public static final int MAX_CHECK_COUNT = 6;
    //超时断网告警时间，单位ms
    public static final int NETWORK_LOSS_WARN_DURATION = 10 * 1000;
    //直播性能检测周期 单位ms
    public static final int LIVING_PERFORMANCE_DURATION = 5 * 1000;

    public static int NETWORK_TYPE_WIFI = 1;//wifi

    public static int NETWORK_TYPE_3G = 2;//2,3,4g

    public static int NETWORK_TYPE_NO = 3;//无网络

    /**
     * Reasons passed to endLive and from there into sendFeedback. ENDLIVE_REASON_START_FAIL is
     * used by onRestartConfirm(false) and ENDLIVE_REASON_NORMAL by onDestroy.
     */
    public static final String END_LIVE_REASON_START_CANCEL = "取消开播";
    public static final String ENDLIVE_REASON_START_FAIL = "开播失败";

    public static final String ENDLIVE_REASON_NORMAL = "正常结束";
    /**
     * Holds the text of the last end, restart or kick dialog. The delayed task in
     * onEndLiveConfirm(int) reads it at run time as the endLive reason, and
     * onRestartConfirm(false) appends it to the feedback.
     */
    public String mEndLiveConfirmMsg;
    /**
     * Guards creating, replacing and tearing down mLiveManager in startLiveManager, endLive and
     * onBeginLiveFail, so a failure callback and an end request cannot both release the same
     * manager.
     */
    public final Object mSyncLock = new Object();

    /**
     * Weak, so the presenter does not keep the view alive. It is set to null in onDestroy, and
     * most reads go through isViewAvailable().
     */
    public WeakReference<IView> mView;
    /**
     * Non-null from startLiveManager until endLive or onBeginLiveFail releases it. isLiving(),
     * onBackPressed and the media ack handler decide their branch from it.
     */
    public T mLiveManager;
    /**
     * Replaced on every PerformanceApi update. getPerformanceParams overwrites its usage field
     * with the current process CPU rate on each call.
     */
    public PerformanceParams mPerformanceParams = new PerformanceParams();
    public LiveTipManager mLiveTipManager;
    public LiveNumManager mLiveNumManager;
    /**
     * Last error that was actually reported. A repeat with the same code, server code and message
     * is not reported again.
     */
    public ErrorCode mLastReportFailCode;
    /**
     * Set true by onStop and onDestroy, and cleared when start-live success handling begins.
     * Posted runnables check it so that success or failure UI is dropped after the screen has
     * stopped.
     */
    public volatile boolean mHasStop;
    /**
     * True once start succeeds, false again in goLiveEnd. Together with mCancleLive, it decides
     * whether stopLive posts the end-of-live navigation.
     */
    public volatile boolean mHasLiveBegin = false;
    /**
     * Set by a back press before live began, so that stopLive still runs the end flow. stopLive
     * resets it once used.
     */
    public volatile boolean mCancleLive = false;
    public boolean mIsFirstSubscribe;

    /**
     * Peak viewer count for the session. It only grows in setOnlineUser and is passed to the
     * view's liveEnd summary.
     */
    public int mMaxOnlineUserNum;

    /**
     * Comes from the view in updateLiveApiOption and stays null if the view was gone during init.
     * This is why most API calls first go through isApiOptionAvailable.
     */
    public LiveApiOption mLiveApiOption;
    /**
     * Counts silent restarts after ERR_BEGIN_LIVE_TIMEOUT. Only onRestartConfirm(true) sets it
     * back to 0.
     */
    public int mTimeoutRetryCount;

    /**
     * Copied from the LiveCreator in createLiveConfig and passed to getComponentDistribute after a
     * successful start.
     */
    public boolean mEnableFaceActivity;

    /**
     * Hook for subclasses: returning true makes onBackPressed return before it ends or cancels the
     * live.
     */
    public boolean blockBackPressEvent() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells viewers this user's screen paused, keyed by the uid as a string; onResume sends a
        // different code for the resume.
        if(isApiOptionAvailable(TransMsgApi.class)){
            mLiveApiOption.getApi(TransMsgApi.class).transMsgToViewer(String.valueOf(LoginApi.getUid()), 1000109);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        L.info(TAG, "on Resume");

        // When auto-start is configured, coming back to the foreground with no manager or a
        // stopped one starts live again.
        if (LiveConfigManager.getInstance().isAutoStartLive()) {
            if (mLiveManager == null || !mLiveManager.isLiving()) {
                L.info(TAG, "onResume->startLive");
                startLive();
            }
        }

        if(isApiOptionAvailable(TransMsgApi.class)){
            mLiveApiOption.getApi(TransMsgApi.class).transMsgToViewer(String.valueOf(LoginApi.getUid()), 1000110);
        }

        if(isViewAvailable()){
            mView.get().updateUnreadNumber();
        }

        // Runs after the start check above, so the managers resume even while a new start is in
        // progress.
        mLiveApiOption.resumeManagers();
    }

    /**
     * Used by onLiveStartTimeOut to cancel the running LiveApi task before the timeout is handled
     * as a failure.
     */
    private void cancelBeginlive() {
        if (mLiveApiOption != null && mLiveApiOption.getApi(LiveApi.class) != null) {
            mLiveApiOption.getApi(LiveApi.class).cancelLive();
        }
    }


    public boolean isViewAvailable() {
        if (mView != null && mView.get() != null) {
            return true;
        }
        return false;
    }

    /**
     * 是否允许切换推流
     */
    public abstract boolean canChangePushStream();

    /**
     * Hook for subclasses to add their own tips. The default adds none and returns false.
     */
    public boolean addOtherTipsTask(LiveTipManager liveTipManager) {
        return false;
    }


    /**
     * Called from the PerformanceApi callback when the update type is 1; it hands the loss type to
     * the view if the view still exists.
     */
    private void handleNetWorkLoss(int netType) {
        if (mView != null && mView.get() != null) {
            mView.get().onNetWorkLoss(netType);
        }
    }


    /**
     * 返回连麦使用的流名
     *
     * @return 流名
     */
    public String linkStreamName() {
        //多路或云端混流的情况下推送的是合流出来的数据
        if (LinkProperties.isMultiLink.get() || LinkProperties.pkCloudMix.get()) {
            // Picks the stream name while a multi-link or cloud PK mix is on. For example, with
            // multi-link on, otherLocalMix off, no cloud-game name and whiteboard on with a name
            // set, the whiteboard name is returned even when muted. That is because the
            // cloud-game, whiteboard and muted checks run in that order.
            if (LinkProperties.otherLocalMix.get()) {
                //推送的第二路流
                return StreamNames.getPlaybackStreamName() + "-second-flow-code";
            } else {
                //云游戏混流流名不为空时使用
                if (!TextUtils.isEmpty(LiveProperties.cloudGameMixStreamName.get())) {
                    return LiveProperties.cloudGameMixStreamName.get();
                }
                //如果开启了白板，并且白板流名不为空，使用白板的云流名
                if (FunSwitch.getInstance().whiteBoardON.get() && !TextUtils.isEmpty(LiveProperties.whiteBoardStreamName.get())) {
                    return LiveProperties.whiteBoardStreamName.get();
                }
                // The leaf-processor name is used only when the config reports muted and that name
                // is non-empty; otherwise the plain playback stream name follows.
                if (LiveConfigManager.getInstance().isMuted() && !TextUtils.isEmpty(LiveProperties.leafProcessorStreamName.get())) {
                    return LiveProperties.leafProcessorStreamName.get();
                }
                //推送的原流
                return StreamNames.getPlaybackStreamName();
            }
        } else {
            //不开连麦的情况下，直接使用连麦流名
            return LinkMediaProperties.linkStreamName.get();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this presenter for Ark events so the @IASlot methods below can receive them;
        // onDestroy unregisters it.
        ArkUtils.register(this);
        if(isApiOptionAvailable(SystemApi.class)){
            mLiveApiOption.getApi(SystemApi.class).registerHeadsetEvent();
        }
        if (mLiveNumManager != null) {
            mLiveNumManager.onCreate();
        }
        // Managers are created before the last-live snapshot is written, once the API option was
        // filled during init.
        mLiveApiOption.createManagers();
        initLastLiveState();
    }

    @Override
    public void onStop() {
        // Only marks the presenter stopped and does not end the live. Pending success or failure
        // runnables then return early until handleLiveStateSuccess clears the flag.
        mHasStop = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mHasStop = true;
        NetworkHelper.applyCarrierSpeedup();

        L.info(TAG, "onDestroy");
        // Ends the live while the tip and count managers and the view reference still exist. The
        // later steps then release those, the tracker, the Ark registration and the headset
        // listener.
        endLive(ENDLIVE_REASON_NORMAL);
        if (mLiveTipManager != null) {
            mLiveTipManager.clearTips();
            mLiveTipManager = null;
        }
        if (mLiveNumManager != null) {
            mLiveNumManager.onDestroy();
            mLiveNumManager = null;
        }
        endLive(ENDLIVE_REASON_NORMAL);
        mView = null;
        BeginLiveTracker.getInstance().stopLive();
        ArkUtils.unregister(this);
        if(isApiOptionAvailable(SystemApi.class)){
            mLiveApiOption.getApi(SystemApi.class).unRegisterHandsetEvent();
        }

        // Marks the session ended in preferences and clears liveStartFinish, which
        // onLivePushFinish sets to true.
        LiveSPConfig.liveEnd();
        LiveProperties.liveStartFinish.set(Boolean.FALSE);
    }

    /**
     * With no manager it only logs, so feedback is not sent twice. Otherwise the order is:
     * feedback with close flag 1, stop the LiveApi task, stop the timer, then release the manager.
     * The manager is re-checked inside the lock because onBeginLiveFail may have released it
     * meanwhile.
     */
    public void endLive(String reason) {
        L.info(TAG, "endLive--mLiveManager-->" + mLiveManager);
        if (mLiveManager != null) {
            sendFeedback(reason, 1);
            stopLive();
            if (mLiveApiOption != null && mLiveApiOption.getApi(LiveTimeApi.class) != null) {
                mLiveApiOption.getApi(LiveTimeApi.class).stopLiveTimer();
            }
            synchronized (mSyncLock) {
                if (mLiveManager != null) {
                    mLiveManager.unregisterPush();
                    // Detaching with null removes the old manager from the API option before the
                    // reference is dropped.
                    mLiveApiOption.attachModule(null);
                    mLiveManager = null;
                }
            }
        }
    }


    /**
     * Must return a new manager on each start; startLiveManager throws IllegalArgumentException if
     * it returns null.
     */
    public abstract T createLiveManager();

    public BaseLiveManager getLiveManager() {
        return mLiveManager;
    }

    @IASlot(executorID = 1)
    public void onLoggedOut(LoginEvent.LogOutFinished event) {
        LoginEvent.LogOutFinished.Reason reason = event.reason;
        if (reason == LoginEvent.LogOutFinished.Reason.KickOff) {
            onServerEndLive(2131823157);
        } else if (reason == LoginEvent.LogOutFinished.Reason.Ban) {
            onServerEndLive(2131822462);
        } else if (reason == LoginEvent.LogOutFinished.Reason.VerifyFail) {
            onServerEndLive(2131823159);
        }
    }

    public void onServerEndLive(int stringResId) {
        // Pauses all video before the server-end flow begins.
        ArkUtils.send(new PauseAllVideoEvent());
        onServerEndLive(ArkValue.gContext.getResources().getString(stringResId));
    }

    /**
     * Setting mIsServerEndLive makes the later onEndLiveConfirm() call goLiveEnd(false). The view
     * then returns to channel setting showing mServerEndMsg instead of the live summary.
     */
    private void onServerEndLive(String msg) {
        L.info(TAG, "onServerEndLive msg = " + msg);
        mIsServerEndLive = true;
        mServerEndMsg = msg;
        onEndLiveConfirm(CONFIRM_END_LIVE_TYPE_DEFAULT);
    }

    public String mServerEndMsg;
    public boolean mIsServerEndLive;

    /**
     * Asks for this anchor's subscriber count: the request carries the user id and an Activity of
     * type 2 keyed by the uid. The call runs on the io scheduler, delivers on the Android main
     * thread and is bound to this presenter through RxLife.
     */
    public void fetchSubscribedCounts() {
        SubscribedCountReq req = new SubscribedCountReq();
        req.tId = UserApi.getUserId();
        Activity activity = new Activity();
        activity.iType = 2;
        activity.sKey = String.valueOf(LoginApi.getUid());
        req.tTo = activity;

        NS.get(ISubscribeWup.class).getSubscribeAnchorCount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<SubscribedCountResp>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        //网络请求出错，不显示信息
                    }

                    @Override
                    public void onNext(SubscribedCountResp subscribedCountResp) {
                        // A null response is ignored. Otherwise the count is cached in
                        // ChannelInfoCache and broadcast as a SubscribeCountEvent.
                        if (subscribedCountResp == null) {
                            return;
                        }
                        ChannelInfoCache.subscribesCount.set(subscribedCountResp.iCount);
                        ArkUtils.send(new SubscribeCountEvent(subscribedCountResp.iCount));
                    }
                });
    }

    public PerformanceParams getPerformanceParams() {
        // Refreshes the CPU usage on every call; the other fields keep the values from the last
        // PerformanceApi update.
        mPerformanceParams.usage = (int) HYDevSysHelper.getProcessCpuRate();
        return mPerformanceParams;
    }

    public abstract ResolutionParam getResolutionParam(long sizeGrade, boolean isLandspace);

    public boolean mGoEnd;

    /**
     * 执行退出直播的界面流程
     */
    public void goLiveEnd(boolean sendEndLiveToServer) {
        // Reporting and mHasLiveBegin reset run on every call. View navigation happens only while
        // mGoEnd is false, and this class never sets it back, so only the first call moves the
        // view.
        L.info(TAG, "goLiveEnd " + sendEndLiveToServer + ", " + (isViewAvailable()? mView.get(): "null"));
        mHasLiveBegin = false;
        LiveSPConfig.liveEnd();
        ReportManager.getInstance().reportLiveEnd();
        LiveQualityReporter.getInstance().onEndLive2();
        LiveTimeApi liveTimeApi = mLiveApiOption.getApi(LiveTimeApi.class);
        // Stays 0 when no LiveTimeApi is registered.
        int liveTime = 0;
        if (liveTimeApi != null) {
            liveTime = liveTimeApi.getLiveTime();
        }
        if (isViewAvailable() && !mGoEnd) {
            mGoEnd = true;
            // The uid is passed as both the second and third arguments; the peak viewer count and
            // live time go into the summary. The other branch goes back to channel setting and
            // clears mServerEndMsg so it is not shown again.
            if(sendEndLiveToServer){
                LiveConfigManager mLiveConfig = LiveConfigManager.getInstance();
                mView.get().liveEnd(mLiveConfig.getChannelId()
                        , LoginApi.getUid()
                        , LoginApi.getUid()
                        , mLiveConfig.getLiveTitle()
                        , mMaxOnlineUserNum
                        , liveTime
                );
            }else {
                mView.get().backToChannelSetting(mServerEndMsg);
                mServerEndMsg = "";
            }
        }
    }

    public abstract void showShare(FragmentManager fm);

    @Override
    public void onBackPressed() {
        if (blockBackPressEvent()) {
            return;
        }

        // If a start is still running (manager present but not living), this marks a cancel and a
        // server end. The delayed endLive then calls stopLive, which sees mCancleLive and posts
        // onEndLiveConfirm(). With mIsServerEndLive true, that becomes goLiveEnd(false), back to
        // channel setting. With no manager at all, endLive returns early and no navigation
        // follows.
        boolean isLiving = mLiveManager != null && mLiveManager.isLiving();
        if (isLiving) {
            L.info(TAG, "onBackPressed, showEndLiveConfirm");
            showEndLiveConfirm(2131822753, true);
        } else {
            L.info(TAG, "onBackPressed, cancle live");
            mCancleLive = true;
            mIsServerEndLive = true;
            onEndLiveConfirm(BaseLivingPresenter.CONFIRM_END_LIVE_TYPE_DEFAULT);
        }
    }


    private void startLiveManager() {
        //Manager之前没有释放，异常情况添加保护
        synchronized (mSyncLock) {
            // A manager left from an earlier start is unregistered and dropped before its
            // replacement is made. This is what the H265 fallback and timeout retries rely on when
            // they call startLive again.
            if (mLiveManager != null) {
                L.warn(TAG, "mLiveManager != null");
                mLiveManager.unregisterPush();
                mLiveManager = null;
            }
            mLiveManager = createLiveManager();
            if (mLiveManager == null) {
                throw new IllegalArgumentException("LiveManager can't be null");
            }
            L.warn(TAG, "startLiveManager...");
            mLiveManager.registerPush();
            // The config timestamp is touched and the new manager attached while the lock is still
            // held, so other paths never see a registered manager that is not attached.
            LiveConfigManager.getInstance().touchTimestamp();
            mLiveApiOption.attachModule(mLiveManager);
        }
    }

    /**
     * Also called again by onResume auto-start, timeout retries, onRestartConfirm(true) and the
     * H265 fallback.
     */
    public void startLive() {
        L.info(TAG, "startLive");

        final boolean isViewAvailable = isViewAvailable();

        // Audio mode comes from the channel type and is passed to the tracker together with the
        // last label id.
        boolean isAudioMode = ChannelTypeUtils.isAudioChannel(ChannelInfoConfig.getChannelType());
        initStartLiveTracker();
        BeginLiveTracker.getInstance().startLive(isAudioMode, ChannelInfoConfig.getLastLabelId());

        if (isViewAvailable) {
            mView.get().showProgress(ArkValue.gContext.getString(2131823684), false, true);
        }

        // Only a toast; the start goes ahead on 2G or 3G.
        if (NetworkUtils.is2GOr3GActive()) {
            ToastUtil3.show(2131823314);
        }

        // The manager is created and attached before the task starts, because the task's success
        // callback calls mLiveManager.onStartLiveSuccess.
        startLiveManager();
        startLiveTask();
        if(mLiveApiOption != null && mLiveApiOption.getApi(BadgeApi.class) != null){
            mLiveApiOption.getApi(BadgeApi.class).getBadgeItem();
            mLiveApiOption.getApi(BadgeApi.class).loadCustomBadgeBaseInfo();
        }
    }

    /**
     * Makes this presenter the tracker's LiveTrackerListener and applies the whole-flow and push
     * timeouts from LiveProperties before each start.
     */
    private void initStartLiveTracker(){
        L.info(TAG, "initStartLiveTracker");

        BeginLiveTracker.getInstance().setLiveTrackerListener(this);

        //设置流程超时时间以及推流超时时间
        BeginLiveTracker.getInstance().updateTimeouts(LiveProperties.maxBeginLiveTime.get(), LiveProperties.maxPushTime.get());

    }

    public void stopLive() {
        L.info(TAG, "stopLive");
        // The LiveApi task is stopped on every call, but the end navigation is posted only if live
        // had begun or was cancelled.
        if(isApiOptionAvailable(LiveApi.class)){
            mLiveApiOption.getApi(LiveApi.class).stopLive();
        }

        if (mHasLiveBegin || mCancleLive) {
            mCancleLive = false;
            StatReporter2.reportStopLive();
            LiveLifecycleNotifier.onLiveStop();

            // Posted, so goLiveEnd runs after endLive has finished releasing the manager.
            ArkValue.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onEndLiveConfirm();
                }
            });
        }
    }

    public abstract LiveTaskOption getTaskOption();

    public BaseLivingPresenter(IView view) {
        L.info(TAG, "new BaseLivingPresenter");
        mView = new WeakReference<>(view);
        init(view, null);
    }

    public BaseLivingPresenter(LifecycleOwner owner, IView view, Bundle config) {
        super(owner);
        // Passes the lifecycle owner to AbsPresenter; the other two constructors do not.
        init(view, config);
    }

    public BaseLivingPresenter(IView view, Bundle config) {
        // config可能是null
        init(view, config);
    }

    public abstract Object getSyncLock();

    /**
     * Order matters: mView must be set before updateLiveApiOption reads the option from it.
     * createLiveConfig runs before that, so mLiveApiOption is not yet set while the config is
     * built.
     */
    private void init(IView view, Bundle config) {
        mCancleLive = false;
        mView = new WeakReference<>(view);

        mLiveTipManager = new LiveTipManager();
        // Viewer counts pushed by LiveNumManager go through onLiveViewerCountPushed and so reach
        // the main handler.
        mLiveNumManager = new LiveNumManager(new LiveNumManager.NumCallback() {
            @Override
            public void onAttendeeCount(int num) {
                onLiveViewerCountPushed(num);
            }
        });

        if (config != null) {
            createLiveConfig(config);
        }

        updateLiveApiOption();
        ArkUtils.send(new LivingPresenterInitEvent());
    }

    private void initLastLiveState() {
        LiveConfigManager mLiveConfig = LiveConfigManager.getInstance();
        // Locale.CHINA fixes the number format. For example, game 5, room 7 and a video bitrate of
        // 2500000 give gameId:5, roomId:7 and bitrate:2500; the device part is
        // brand_model_release.
        String currentState = String.format(Locale.CHINA, "[gameId:%d|roomId:%d|bitrate:%d|land:%b|net:%s|v:%d|" + "device:%s]",
                mLiveConfig.getGameId(), ChannelInfoCache.roomId.get(), LiveConfigManager.getInstance().getVideoBitrate3() / 1000L, mLiveConfig.isLandscape(), HYDevSysHelper.getNetworkTypeString(),
                ArkValue.versionCode(), (SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel()) + "_" + Build.VERSION.RELEASE);

        String lastLiveState;
        // Prefixed "sy" for audio channels and "zs" otherwise, so the stored state also records
        // the channel kind.
        if(ChannelTypeUtils.isAudioChannel(ChannelInfoConfig.getChannelType())){
            lastLiveState = "sy" + currentState;
        } else {
            lastLiveState = "zs" + currentState;
        }
        LiveSPConfig.setLastLiveState(lastLiveState);
        FeaturesReportApi featuresReportApi = BaseApi.getApi(FeaturesReportApi.class);
        featuresReportApi.setLastGameId(String.valueOf(mLiveConfig.getGameId()));
        LiveSPConfig.setLastOpenAudio(true);
    }

    /**
     * 创建直播配置
     *
     * @param conf bundle中的直播配置
     */
    public void createLiveConfig(Bundle conf) {
        // ConfigHelper builds the LiveCreator from the Bundle and calls back into this presenter's
        // getResolutionParam for the resolution of a size grade and orientation.
        LiveCreator liveCreator = ConfigHelper.createLiveConfig(conf, new ConfigHelper.ConfigCallback() {
            @Override
            public ResolutionParam getResolutionParam(long sizeGrade, boolean isLandspace) {
                return BaseLivingPresenter.this.getResolutionParam(sizeGrade, isLandspace);
            }
        });
        // A null creator means the parameters were rejected; the view is told and
        // mEnableFaceActivity keeps its old value.
        if (liveCreator == null) {
            mView.get().onParamError();
            return;
        }
        mEnableFaceActivity = liveCreator.isEnableFaceActivity();
        if (isViewAvailable()) {
            mView.get().onLiveConfigValid();
        }
    }

    /**
     * Set when a failure is reported and cleared by onLivePushFinish. While non-empty,
     * sendFeedback uses the failure title and sends this text in place of the given reason.
     */
    public String mLiveFailMsg;


    public void onBeginLiveFail(final ErrorCode errorCode) {
        //防止onRestartConfirm->stop后重新开始后开播失败
        synchronized (mSyncLock) {
            if (mLiveManager != null) {
                // The manager is stopped, unregistered and detached under the lock, so a following
                // endLive finds null and does nothing twice.
                mLiveManager.stopLive();
                mLiveManager.unregisterPush();
                mLiveApiOption.attachModule(null);
                mLiveManager = null;
            }
        }

        // Failure UI is posted and skipped if the screen has stopped by the time it runs.
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mHasStop) {
                    return;
                }
                handleStartLiveFail(errorCode);
            }
        });
    }

    /**
     * True from showRestartLiveConfirm until the user answers in onRestartConfirm.
     */
    public boolean isShowRestartLive = false;

    public void handleStartLiveFail(ErrorCode code) {
        if (!isViewAvailable()) {
            return;
        }
        BeginLiveReport result = null;
        L.error(TAG, "handleStartLiveFail," + "code," + code.getCode() + ",msg:" + code.getMsg());
        mView.get().dismissProgress();

        // isReport starts true; branches that handle the error silently or through the tracker
        // clear it. Every branch except the kick and ERR_BEGIN_LIVE_FAIL ones builds the message
        // as msg(code), so a message "Fail" with code 7 becomes "Fail(7)".
        boolean isReport = true;
        // A start timeout skips this reset of the begin-live state; it falls to the generic branch
        // below, where the tracker reports it.
        if (!code.equals(ErrorCode.ERR_START_LIVE_TIME_OUT)) {
            BeginLiveTracker.getInstance().reportBeginLiveState(null, 0);
        }
        if (code.equals(ErrorCode.ERR_NEED_KICK_OTHER)) {
            isReport = false;
            mEndLiveConfirmMsg = code.getMsg();
            mView.get().showKickOtherConfirm(code.getMsg());
        } else if (code.equals(ErrorCode.ERR_BEGIN_LIVE_TIMEOUT)) {
            // Begin-live timeouts retry silently until the count reaches
            // LiveSettings.beginLiveMaxRetryCount. For example, with a limit of 3, the first and
            // second timeouts restart, and the third shows the restart dialog.
            // onRestartConfirm(true) resets the count.
            mTimeoutRetryCount++;
            if (mTimeoutRetryCount < LiveSettings.beginLiveMaxRetryCount.get()) {
                //特定接口返回超时，重试
                isReport = false;
                L.info(TAG, "handleStartLiveFail->startLive");
                startLive();
            } else {
                mEndLiveConfirmMsg = String.format(Locale.US, "%s(%d)", code.getMsg(), code.getCode());
                showRestartLiveConfirm(mEndLiveConfirmMsg, false);
            }
        } else if (code.equals(ErrorCode.ERR_BEGIN_LIVE_FAIL)) {
            mEndLiveConfirmMsg = String.format(Locale.US, "%s(%d)", code.getMsg(), code.getCode());
            // Server response 48 shows the restart dialog with isOnlyQuit true. A complete
            // PopupWindowNotify first ends the live through onRestartConfirm(false) and then shows
            // the popup. Anything else calls the view's dialog directly, so isShowRestartLive is
            // not set.
            if (48 == code.getSvrRespCode()) {
                showRestartLiveConfirm(mEndLiveConfirmMsg, true);
            } else if(code.getObject() != null && code.getObject() instanceof PopupWindowNotify &&
                       isValid((PopupWindowNotify) code.getObject())) {
                //当弹窗数据好了的时候，优先关闭主播的直播
                L.info(TAG, "ERR_BEGIN_LIVE_FAIL->onRestartConfirm->false");
                onRestartConfirm(false);
                PopupWindowNotify popupWindowNotify = (PopupWindowNotify) code.getObject();
                PopupHelper.showPopupData(0, new PopupData(popupWindowNotify.sTitle, popupWindowNotify.sContent, popupWindowNotify.vButtonInfo));
            } else {
                mView.get().showRestartLiveConfirm(mEndLiveConfirmMsg, false);
            }
        } else if (code.equals(ErrorCode.ERR_UID_INVALID) || code.equals(ErrorCode.ERR_TICKET_EMPTY)) {
            mEndLiveConfirmMsg = String.format(Locale.US, "%s(%d)", code.getMsg(), code.getCode());
            mView.get().showLoginInfoFail(mEndLiveConfirmMsg);
        } else if (code.equals(ErrorCode.ERR_TAKE_OVER_TIMEOUT) || code.equals(ErrorCode.ERR_TAKE_OVER_FAIL)) {
            isReport = false;
            mEndLiveConfirmMsg = String.format(Locale.US, "%s(%d)", code.getMsg(), code.getCode());
            mView.get().showEndLiveConfirm(mEndLiveConfirmMsg, false);
        } else if (code.equals(ErrorCode.ERR_NETWORK_UNAVAILABLE)) {
            isReport = false;
            L.info(TAG, "handleStartLiveFail: network unavailable");
            BeginLiveTracker.getInstance().reportBeginLiveState(BeginLiveConstant.ERR_START_LIVE_TIMEOUT, code.getCode());
            mEndLiveConfirmMsg = String.format(Locale.US, "%s(%d)", code.getMsg(), code.getCode());
            showRestartLiveConfirm(mEndLiveConfirmMsg, false);
        }  else {
            // The tracker turns the code into a result and message and decides isOnlyQuit. Keeping
            // result non-null stops the reporting block from calling reportBeginLiveFail a second
            // time.
            result = BeginLiveTracker.getInstance().reportBeginLiveFail(code);
            mEndLiveConfirmMsg = BeginLiveTracker.getInstance().getErrorMessage(result, code);
            showRestartLiveConfirm(mEndLiveConfirmMsg, BeginLiveTracker.getInstance().isSuccessResult(result));
        }
        //相同的错误，就不上报
        if (mLastReportFailCode != null && (mLastReportFailCode.getCode() == code.getCode()
                && mLastReportFailCode.getSvrRespCode() == code.getSvrRespCode()
                && StringUtils.equal(mLastReportFailCode.getMsg(), code.getMsg()))) {
            isReport = false;
        }


        if (isReport) {
            LiveConfigManager config = LiveConfigManager.getInstance();
            StatReporter2.event("Status/Live/StartLiveResult", "", "失败_" + code.getCode() + "_" + code.getMsg());

            StatReporter2.event("Status/Live2/Fail", "状态/直播间新版/开播失败", "失败_" + String.valueOf(code.getCode()) + "_" + code.getMsg());

            if(isApiOptionAvailable(ReportLiveDetApi.class)){
                mLiveApiOption.getApi(ReportLiveDetApi.class).ReportLiveDetItem(code.isHasSvrCode(), code.getSvrRespCode(), code.getCode(), config.getVideoBitrate3(), String.format("%s(%d)", code.getMsg(), code.getCode()));
            }
            LiveQualityReporter.getInstance().reportError(code);
            if (result == null) {
                BeginLiveTracker.getInstance().reportBeginLiveFail(code);
            }
            LiveTimeRecorder.getInstance().record(SystemClock.elapsedRealtime());
            // Server response 13 also sends a fixed feedback line if a feedback service is
            // registered.
            if (code.isHasSvrCode() && code.getSvrRespCode() == 13) {
                IFeedbackApiService iFeedbackApiService = ServiceCenter.getInstance().getService(IFeedbackApiService.class);
                if (iFeedbackApiService != null) {
                    iFeedbackApiService.sendFeedback("beginLive error 13");
                }
            }
            // Recorded only when reported, so both the dedupe check and mLiveFailMsg follow the
            // last reported failure.
            mLastReportFailCode = code;
            mLiveFailMsg = mEndLiveConfirmMsg;
        }
    }

    /**
     * A popup counts as usable only with a non-empty title, content and button list; null is
     * rejected.
     */
    private boolean isValid(PopupWindowNotify content) {
        if (content == null ||
                TextUtils.isEmpty(content.sContent) ||
                TextUtils.isEmpty(content.sTitle) ||
                FP.empty(content.vButtonInfo)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onLivePushFinish() {
        // Push has finished, so a stale failure message is cleared and no longer changes the
        // feedback.
        L.info(TAG, "onLivePushFinish,clear mLiveFailMsg...");
        mLiveFailMsg = null;
        LiveProperties.liveStartFinish.set(Boolean.TRUE);
        LiveTimeRecorder.getInstance().record(SystemClock.elapsedRealtime());
    }

    @Override
    public void onLiveStartTimeOut(long timeout) {
        // Logs the screen state and, on API 23 and above, the device idle mode. Any exception is
        // caught and not logged, so logging cannot stop the timeout handling.
        try {
            PowerManager powerManager = (PowerManager) ArkValue.gContext.getSystemService("power");
            if (powerManager != null) {
                boolean isScreenOn = powerManager.isInteractive();
                if (Build.VERSION.SDK_INT >= 23) {
                    L.info(TAG, "onLiveStartTimeOut，isScreenOn:" + isScreenOn + ",isDeviceIdleMode:" + powerManager.isDeviceIdleMode());
                } else {
                    L.info(TAG, "onLiveStartTimeOut，isScreenOn:" + isScreenOn);
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        L.info(TAG, "onLiveStartTimeOut" + timeout + ",isAppForeground:" + AppForegroundMonitor.getInstance().isAppForeground());
        // The running task is cancelled before the failure path releases the manager and shows the
        // dialog.
        cancelBeginlive();
        onBeginLiveFail(ErrorCode.ERR_START_LIVE_TIME_OUT);
    }

    @Override
    public void onRestartConfirm(boolean isOnlyQuit) {
        // true restarts with a fresh retry count. false ends the live, returns to channel setting
        // without the summary, and sends feedback with close flag 2 as "reason|message". endLive
        // has already sent its own close-1 feedback if a manager existed.
        isShowRestartLive = false;
        L.info(TAG, "onRestartConfirm:" + isOnlyQuit);
        if (isOnlyQuit) {
            mTimeoutRetryCount = 0;
            startLive();
        } else {
            endLive(ENDLIVE_REASON_START_FAIL);
            goLiveEnd(false);
            sendFeedback(String.format("%s|%s", ENDLIVE_REASON_START_FAIL, mEndLiveConfirmMsg), 2);
        }
    }

    /**
     * 开播计数
     */
    public long mLiveStartTime;


    public int mOnlineUserNum;

    public void onLiveViewerCountPushed(final int num) {//在主线程中更新在线人数
        L.info(TAG, "WebTotalCount UserNum: " + mOnlineUserNum);
        // The count is applied on the main handler because pushes may arrive from other threads.
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                setOnlineUser(num);
            }
        });
    }

    /**
     * Keeps the peak and the current count apart: pushes of 10, 25 and 12 leave the peak at 25 and
     * the current count at 12. The count is also copied to LiveProperties.onlineUser.
     */
    private void setOnlineUser(int num) {
        if (num > mMaxOnlineUserNum) {
            mMaxOnlineUserNum = num;
        }
        mOnlineUserNum = num;
        LiveProperties.onlineUser = num;
        if (isViewAvailable()) {
            mView.get().setOnlineUser(mOnlineUserNum);
        }
    }

    @Override
    public void onUserGuideClose() {
        mView.get().startTimeoutAnimation();
    }

    public void handlerStartLiveSuccess() {
        L.info(TAG, "handlerStartLiveSuccess..");
        if (!isViewAvailable()) {
            L.info(TAG, "handlerStartLiveSuccess !isViewAvailable..");
            return;
        }
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null) {
            reactService.updateReactExtTime(ReactNativeEvents.ENTER, null, null);
        }
        // Clears mHasStop and marks live begun before any UI, so a later stopLive will post the
        // end flow.
        mHasStop = false;
        mHasLiveBegin = true;

        if (mView != null && mView.get() != null) {
            mView.get().showProgress("开播成功", true, true);
        }
        // The success progress is dismissed after 500 ms, checking the view again since it may be
        // gone by then.
        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isViewAvailable()) {
                    mView.get().dismissProgress();
                }
            }
        }, 500L);
        mLiveStartTime = SystemClock.elapsedRealtime();
        if (mLiveApiOption != null && mLiveApiOption.getApi(LiveTimeApi.class) != null) {
            LiveTimeApi liveTimeApi = mLiveApiOption.getApi(LiveTimeApi.class);
            liveTimeApi.setStartTime(mLiveStartTime);
            liveTimeApi.startLiveTimer();
        }

        // Either the user guide or the timeout animation starts here; with the guide,
        // onUserGuideClose starts the animation later.
        if (LiveConfigStore.isNewRulesShown(LoginApi.getUid())
                && UserInfoConfig.isShowPrivacyPolicy()) {
            mView.get().showUserGuide();
        } else if (isViewAvailable()) {
            mView.get().startTimeoutAnimation();
        }

        // 添加轨迹统计
        StatReporter2.event("Status/Live/StartLiveResult", "", "成功");
        LiveConfigManager liveConfig = LiveConfigManager.getInstance();
        if (isApiOptionAvailable(ReportLiveDetApi.class)) {
            mLiveApiOption.getApi(ReportLiveDetApi.class).ReportLiveDetItem(false, 0, 0, liveConfig.getVideoBitrate3(), "");
        }

        // 成功开播后立即更新我的订阅数
        mIsFirstSubscribe = true;
        fetchSubscribedCounts();

        //记录开播时间
        ChannelConfig.saveStartLiveTime(System.currentTimeMillis());

        SpeedUpWupHelper.startSpeedUp();

        if(isViewAvailable()){
            mView.get().updateUnreadNumber();
        }

        //通知组件分发模块获取数据
        if(isViewAvailable()){
            mView.get().getComponentDistribute(LiveConfigManager.getInstance().getGameId(),LiveConfigManager.getInstance().isLiving(),mEnableFaceActivity);
        }
        LiveLifecycleNotifier.onLiveStart();
        // The shared online count starts again from 0 for the new session.
        LiveProperties.onlineUser = 0;
    }

    public boolean isApiOptionAvailable(Class manager) {
        return mLiveApiOption != null && mLiveApiOption.getApi(manager) != null;
    }

    /**
     * mHasStop is cleared before posting, so the posted success runs unless a stop arrives first.
     * The begin-live notice is sent at once, not in the posted runnable.
     */
    public void handleLiveStateSuccess() {
        mHasStop = false;
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mHasStop) {
                    return;
                }
                if (mLiveManager != null) {
                    mLiveManager.onStartLiveSuccess(UserApi.getUserId());
                }
                handlerStartLiveSuccess();
            }
        });

        BeginLiveApi beginLiveApi = mLiveApiOption.getApi(BeginLiveApi.class);
        if (beginLiveApi != null) {
            beginLiveApi.sendBeginLiveNotice();
        }
    }


    @IASlot
    public void onStartMicRemixService(ToggleFlag toggleFlag) {
        // Forwarded only while a manager exists; otherwise the toggle is dropped.
        if (mLiveManager != null) {
            mLiveManager.onMicRemixStart(toggleFlag.enabled);
        }
    }

    public void onStartTimeoutAnimationEnd() {
        // Needs a configured LiveConfigManager. The message has showTime -1, and its text resource
        // depends on LiveTipSwitch.
        if (!LiveConfigManager.getInstance().isConfigured()) {
            L.error(TAG, "mLiveConfig == null");
            return;
        }
        if (isApiOptionAvailable(LiveMsgBoardApi.class)) {
            MediaModel msg = new MediaModel();
            msg.showTime = -1L;
            if (LiveTipSwitch.isEnabled()) {
                msg.content = ArkValue.gContext.getString(2131823888);
            } else {
                msg.content = ArkValue.gContext.getString(2131823120);
            }
            mLiveApiOption.getApi(LiveMsgBoardApi.class).showMsg(msg);
        }
    }

    //唯一跳转关播界面的地方
    public void onEndLiveConfirm() {
        L.info(TAG, "onEndLiveConfirm...");
        if (isViewAvailable()) {
            mView.get().dismissProgress();
        }

        // Reads and then resets mIsServerEndLive. A server or cancel end goes back to channel
        // setting, and any other end shows the summary.
        goLiveEnd(!mIsServerEndLive);
        mIsServerEndLive = false;
    }

    @Override
    public void onEndLiveConfirm(int requestCode) {
        L.info(TAG, "onEndLiveConfirm, type=%d", requestCode);

        // The progress and afterConfirmEndLive run at once. endLive runs later, with the reason
        // read from mEndLiveConfirmMsg when the task executes.
        if (isViewAvailable()) {
            mView.get().showProgress(ArkValue.gContext.getString(2131823101), false, false);
            mView.get().afterConfirmEndLive(requestCode);
        }

        // 1 ms by default; subclasses can override it to allow more time before endLive.
        int delayTime = getEndLiveDelayTime();
        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endLive(mEndLiveConfirmMsg);
            }
        }, delayTime);
    }

    public void onEndLiveConfirm(int requestCode, String msg) {

        // Stores the message first so the delayed endLive uses it as the reason.
        mEndLiveConfirmMsg = msg;
        onEndLiveConfirm(requestCode);
    }

    public int getEndLiveDelayTime() {
        return 1;
    }

    @IASlot
    public void onHuyaMediaSDKACK(MediaSdkAckEvent pushEvent) {
        L.info(TAG, "onHuyaMediaSDKACK..." + pushEvent.success);
        // Skipped when the config says to ignore push acks, and acted on only while living; a
        // successful ack changes nothing.
        if (!LiveConfigManager.getInstance().isSkipPushAck()) {
            if (mLiveManager != null && mLiveManager.isLiving()) {
                if (!pushEvent.success) {
                    // A failed H265 upload turns H265 off and restarts, which replaces the manager
                    // through startLiveManager. Without H265, the end dialog is shown.
                    if (LiveProperties.enableH265.get()) {
                        L.error(TAG, "h265 upload stream timeout, so switch to h264");
                        LiveProperties.enableH265.set(Boolean.FALSE);
                        startLive();
                    } else {
                        showEndLiveConfirm(2131823236, false);
                    }

                }
            }
        }

    }

    @Override
    public boolean isLiving() {
        return mLiveManager != null && mLiveManager.isLiving();

    }

    /**
     * Sends nothing when no LiveApi is registered. Live time comes from LiveTimeApi or is 0, and
     * the current viewer count is included.
     */
    public void sendFeedback(String reason, int close) {
        if (isApiOptionAvailable(LiveApi.class)) {
            String title = "";
            if (TextUtils.isEmpty(mLiveFailMsg)) {
                title = ArkValue.gContext.getResources().getString(2131822937);
            } else {
                title = ArkValue.gContext.getResources().getString(2131822936);
                reason = mLiveFailMsg;
            }

            mLiveApiOption.getApi(LiveApi.class).sendFeedback(title, reason, close, mLiveApiOption.getApi(LiveTimeApi.class) != null ? mLiveApiOption.getApi(LiveTimeApi.class).getLiveTime() : 0, mOnlineUserNum);
        }
    }

    public void showEndLiveConfirm(int askRes, boolean isOnlyQuit) {
        // Stores the resolved string first, which then serves as the endLive reason if the user
        // confirms.
        showEndLiveConfirm(ArkValue.gContext.getString(askRes), isOnlyQuit);
    }

    private void showEndLiveConfirm(String msg, boolean isOnlyQuit) {
        mEndLiveConfirmMsg = msg;
        if (mView != null && mView.get() != null) {
            mView.get().showEndLiveConfirm(msg, isOnlyQuit);
        }
    }

    public void showRestartLiveConfirm(String msg, boolean isOnlyQuit) {
        L.info(TAG, "showRestartLiveConfirm onlyQuit:" + isOnlyQuit + ",msg:" + msg);
        // The flag is set even when the view is gone.
        isShowRestartLive = true;
        IBaseLivingView view = mView.get();
        if (view != null) {
            view.showRestartLiveConfirm(msg, isOnlyQuit);
        }
    }

    @IASlot(executorID = 1)
    public void OnHYSDKTokenFail(HYSDKTokenFailEvent event) {
        if (mView != null && mView.get() != null) {
            mView.get().showEndLiveConfirm(ArkValue.gContext.getString(2131823184), false);
        }
    }

    public void startLiveTask() {
        if (mLiveApiOption != null && mLiveApiOption.getApi(LiveApi.class) != null) {
            mLiveApiOption.getApi(LiveApi.class).startLive(getTaskOption(), new LiveApi.LiveCallback() {
                @Override
                public void onStartLiveState(int type, ErrorCode error) {
                    // Type 0 is the first success, type 1 a failure carrying an ErrorCode, and
                    // type 3 an invalid uid; all other types are ignored.
                    switch (type) {
                        case 0://首次成功回调
                            handleLiveStateSuccess();
                            break;
                        case 1://回调失败
                            L.info(TAG, "onStartLiveState,fail:" + error);
                            onBeginLiveFail(error);
                            break;
                        case 3://uid无效
                            if (isViewAvailable()) {
                                mView.get().onUidInvalid();
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    public void updateLiveApiOption() {
        // With no view, nothing is registered and mLiveApiOption stays null; later calls then go
        // through isApiOptionAvailable.
        if (mView != null && mView.get() != null) {
            mLiveApiOption = mView.get().getLiveOption();
            mLiveApiOption.registerManager(SystemApi.class, new SystemApiImpl());
            mLiveApiOption.registerManager(TransMsgApi.class, new TransMsgApiImpl());
            mLiveApiOption.registerManager(LiveApi.class, new LiveApiImpl());
            mLiveApiOption.registerManager(ReportLiveDetApi.class, new ReportLiveDetApiImpl());
            mLiveApiOption.registerManager(NetWorkApi.class, new NetworkApiImpl());
            // LiveTimeApiImpl gets the same weak view reference as this presenter.
            mLiveApiOption.registerManager(LiveTimeApi.class, new LiveTimeApiImpl((WeakReference) mView));
            mLiveApiOption.registerManager(BadgeApi.class, new BadgeApiImpl());
            mLiveApiOption.registerManager(LiveMsgBoardApi.class, new LiveMsgBoardApiImpl());
            mLiveApiOption.registerManager(BeginLiveApi.class, new BeginLiveApiImpl(mLiveApiOption, new BeginLiveApiImpl.BeginLiveCallback() {
                @Override
                public void onNoticeResult(boolean isServerEnd, String msg, int type) {
                    // Notices are ignored unless live is running. A server end leads to
                    // onServerEndLive; otherwise the message is stored and the normal end confirm
                    // runs with the given type.
                    if (!isLiving()) {
                        return;
                    }
                    mIsServerEndLive = isServerEnd;
                    if (isServerEnd) {
                        onServerEndLive(msg);
                    } else {
                        mEndLiveConfirmMsg = msg;
                        onEndLiveConfirm(type);
                    }
                }
            }));
            mLiveApiOption.registerManager(PerformanceApi.class, new PerformanceApiImpl(new PerformanceApiImpl.PerformanceCallback() {
                @Override
                public void onPerformanceUpdate(int type, PerformanceParams params) {
                    // Type 1 reports network loss to the view. Every update, whatever its type,
                    // replaces mPerformanceParams.
                    if (type == 1) {
                        handleNetWorkLoss(params.networkLossType);
                    }
                    mPerformanceParams = params;
                }
            }));
        }
    }
}
