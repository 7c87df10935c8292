/*
 * Runs the live-room treasure box: login, channel, network, live-info and push events each trigger
 * a fetch of the box page, which is split into typed modules, sent out as one event and copied
 * into static properties that views bind to. The first timed box still waiting gets a
 * CountDownTimer; when it ends, a finish request is sent, the next box's timer starts and the page
 * is fetched again. Claims for normal, custom and ad boxes go through task objects that call back
 * into the handle* methods, which update the stored box, refresh assets and re-query. Logout, end
 * of live and failed requests all go through notifyAwardEnd, which cancels the timer, clears the
 * box properties and sets the status object that decides whether the box shows. Handlers run on
 * async, background, posting and main threads, and several mutating methods synchronize on this
 * instance.
 */
package com.duowan.kiwi.treasurebox.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.HUYA.AwardADTaskReq;
import com.duowan.HUYA.AwardADTaskRsp;
import com.duowan.HUYA.AwardItemAt;
import com.duowan.HUYA.AwardLiveBoxReq;
import com.duowan.HUYA.AwardLiveBoxRsp;
import com.duowan.HUYA.AwardRevenueLiveBoxBannerTaskReq;
import com.duowan.HUYA.AwardRevenueLiveBoxBannerTaskRsp;
import com.duowan.HUYA.DayAwardAt;
import com.duowan.HUYA.EnsureAwardGameAccountReq;
import com.duowan.HUYA.EnsureAwardGameAccountRsp;
import com.duowan.HUYA.FinishLiveBoxReq;
import com.duowan.HUYA.FinishLiveBoxRsp;
import com.duowan.HUYA.GetADTaskReq;
import com.duowan.HUYA.GetBoxLotteryRewardPoolPreviewReq;
import com.duowan.HUYA.GetBoxLotteryRewardPoolPreviewRsp;
import com.duowan.HUYA.GetLiveBoxInteractionInfoReq;
import com.duowan.HUYA.GetLiveBoxInteractionInfoRsp;
import com.duowan.HUYA.GetLiveBoxPageReq;
import com.duowan.HUYA.GetLiveBoxPageRsp;
import com.duowan.HUYA.GetRevenueLiveBoxPopupWindowReq;
import com.duowan.HUYA.GetRevenueLiveBoxPopupWindowRsp;
import com.duowan.HUYA.LiveBoxBannerModule;
import com.duowan.HUYA.LiveBoxCardModule;
import com.duowan.HUYA.LiveBoxInfo;
import com.duowan.HUYA.LiveBoxPageModule;
import com.duowan.HUYA.LiveBoxPannel;
import com.duowan.HUYA.LiveBoxPannelModule;
import com.duowan.HUYA.LiveBoxRevenuePrizePanelModule;
import com.duowan.HUYA.LiveBoxRevenueTaskModule;
import com.duowan.HUYA.LiveBoxRevenueTimingBoxModule;
import com.duowan.HUYA.LiveBoxTaskModule;
import com.duowan.HUYA.QueryMatchPassRsp;
import com.duowan.HUYA.RevenueLiveBoxChangeNotice;
import com.duowan.HUYA.TeamRechargeNotice;
import com.duowan.HUYA.UpdateUserLevelTaskProgressRsp;
import com.duowan.HUYA.UserLevelTaskPrize;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.monitor.api.IApiStatManager;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.videoad.api.event.VideoAdEvent;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.springboard.api.SpringBoardEvent;
import com.duowan.kiwi.treasurebox.api.GameLiveTreasureInterface;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.data.ITreasureBoxInfo;
import com.duowan.kiwi.treasurebox.api.data.TreasureBoxStatusInfo;
import com.duowan.kiwi.treasurebox.api.event.GameLiveTreasureCallback;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.duowan.kiwi.treasurebox.impl.event.RefreshTreasureProgressEvent;
import com.duowan.kiwi.treasurebox.impl.report.TreasureStatistic;
import com.duowan.kiwi.treasurebox.impl.wupfunction.WupFunction;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.yyprotocol.game.GameEnumConstant;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.MathUtils2;
import app.core.BoxViewLogic;
import app.core.LoginResult;
import app.core.BindingHelper;
import app.core.ListUtil;
import app.core.ServiceCenter2;
import app.core.AppUtils3;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ParseUtil2;

/**
 * Registered as a service. The IPushWatcher side receives server pushes in onCastPush, and the
 * live-info dispatcher side receives room live-state updates in onLivingInfoDispatched; both end
 * in getLiveBoxPage or notifyAwardEnd.
 */
@Service
public class TreasureBoxModule extends AbsXService implements ITreasureBoxModule, ITreasureBoxInfo, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {
    public static final String CONFIG_NAME = "TreasureBoxModule";

    /**
     * The stored value means "tip still needs showing": it reads as true until the first timer-end
     * tip is sent, then saveTimerEndFirstHasShown writes false.
     */
    public static final String KEY_BOX_TIMER_END_FIRST_TIP_HAS_SHOWN = "boxTimerEndFirstTipHasShown";

    public static final String TAG = "TreasureBoxModule";

    /**
     * Millisecond units used by toDataFormat to split a remaining time, and KSECOND is also the
     * tick interval of the countdown timer.
     */
    public static final int KMINUTE = 60*1000;
    public static final int KHOUR = 60*KMINUTE;
    public static final int KSECOND = 1000;

    /** 未登录 */
    public static final int KAwardEnd_IsNotLogin = 2;

    /** LiveInfo.isBeginLiving不为true */
    public static final int KAwardEnd_NoLiving = 1;

    /** 用户离开房间 */
    public static final int KAwardEnd_LeaveChannel = 0;

    /** 宝箱页面回包为空 */
    public static final int KAwardEnd_ResponseNull = 3;

    /** 请求回包失败 */
    public static final int KAwardEnd_ResponseError = 4;

    /** 直播结束 */
    public static final int KAwardEnd_OnEndLiveNotify = 6;

    /**
     * No case in notifyAwardEnd handles this reason, so while the room is live it only resets the
     * card type and leaves the timer and box properties as they are.
     */
    public static final int KAwardEnd_OnTimerFinished = 7;

    public static int sDefaultBoxIndex = 1;

    /**
     * Holds the current box state object (not-logged-in, hidden, or a receive state built from the
     * interaction info); isTreasureBoxButtonVisible and bound views read it.
     */
    public static final DependencyProperty<Object> sTreasureStatusProperty = new DependencyProperty<>(null);
    /**
     * Set to false when any claim request starts and reset in handleAwardError;
     * isTreasureBoxCanAward returns its value.
     */
    public static final DependencyProperty<Boolean> sBoxCanAward = new DependencyProperty<>(true);
    /**
     * Panel template from module type 2 of the page response; cleared by resetBoxesStatus and
     * before the refetch after login.
     */
    public static final DependencyProperty<LiveBoxPannel> sBoxTaskTemplate = new DependencyProperty<>(null);
    /**
     * onStart adds six empty slots; slot i holds timed box i, and the 1-based box number used by
     * finish and award requests maps to slot number - 1.
     */
    public static final List<DependencyProperty<TreasureBoxStatusInfo>> sNormalBoxList = new ArrayList<>();
    /**
     * Two slots bound by index through bindTopRightBoxProperty; in this class they are only
     * cleared, by resetBoxesStatus.
     */
    public static final List<DependencyProperty<LiveBoxInfo>> sTopRightBoxList = new ArrayList<>();
    /**
     * Component name and id exposed through the get/set methods below; nothing else in this class
     * reads them.
     */
    public static final DependencyProperty<String> sComName = new DependencyProperty<>("百宝箱");
    public static final DependencyProperty<Integer> iComId = new DependencyProperty<>(0);


    /**
     * Number of timed boxes, taken from the first card type in onStart; parseBoxInfoResponse
     * returns it to mean "no box is waiting", and handleBoxPageRsp starts a timer only for indexes
     * below it.
     */
    public static int mBoxMaxSize;
    /**
     * The card type whose countdown runs now; its value is the 0-based box index and finishTask
     * adds one to get the box number.
     */
    public GameEnumConstant.CardType mCurrentCardType;
    /**
     * At most one timer exists; startCountDownTimer cancels the old one before building a new one,
     * and cancelCountDownTimer nulls the field so startTimerIfNeed can tell none is running.
     */
    public CountDownTimer mCountDownTimer;
    //返回的是总的奖励
    public Map<Integer, Integer> mTotalAward;
    /**
     * One builder reused by toDataFormat; it is cleared and refilled on each tick.
     */
    public StringBuilder mTimeFormat = new StringBuilder();
    /**
     * Set by onFinish so that startTimerIfNeed, seeing the same card type again, can re-run
     * onFinish instead of waiting on a timer that has already ended.
     */
    public AtomicBoolean mIsCountDownTimerFinished = new AtomicBoolean(false);
    //返回是基础的奖励
    public Map<Integer, Integer> mBaseAdAward = null;
    /**
     * Holds the view reference and countdown text handed in by setCountDownStateBoxView and read
     * by getCountDownTime.
     */
    public final BoxViewLogic boxViewLogic = new BoxViewLogic();
    /**
     * When false, getLiveBoxPopupWindow skips the upgrade popup and goes straight on to the claim.
     */
    public boolean showFansUpgrade = true;
    /**
     * Latch: once true, setIsUserSignSuccess never sets it back to false.
     */
    public boolean mIsUserSignSuccess = false;
    /**
     * Volatile because it is written by setTodayUserSignIndex and read in the sign-box response
     * callback on another thread.
     */
    public volatile int mTodayUserSignIndex = 0;

    @Override
    public void onStart() {
        super.onStart();
        // Starting at the first card type means the first page response always differs from
        // mCurrentCardType unless its waiting box is at index 0.
        mCurrentCardType = GameEnumConstant.CardType.First_State;
        mBoxMaxSize = mCurrentCardType.count();
        //创建宝箱信息
        for (int i = 0; i < 6; ++i) {
            // Slots start empty; parseBoxInfoResponse fills them, and the bind/unbind methods look
            // them up by index, so views must bind after this has run.
            ListUtils.add(sNormalBoxList, new DependencyProperty<TreasureBoxStatusInfo>(null));
        }
        for (int i = 0; i < 2; ++i) {
            ListUtils.add(sTopRightBoxList, new DependencyProperty<LiveBoxInfo>(null));
        }
        // Three push URIs are registered here and dispatched by number in onCastPush; each handler
        // checks that the push is for this user and room before refetching.
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, 1190000, TeamRechargeNotice.class);

        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, 1030550, QueryMatchPassRsp.class);
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, 1020201, RevenueLiveBoxChangeNotice.class);

        // High priority with async delivery, so onLivingInfoDispatched runs off the posting
        // thread; onStop removes it with the same priority.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this,
                ILiveInfoModule.ILiveInfoDispatcher.Priority.High,
                ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async,
                "宝箱：" + TAG);
    }

    @Override
    public void onStop() {
        // Undoes both registrations made in onStart; the static box slots added there are not
        // removed.
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.High);
        super.onStop();
    }

    @Override
    public void onCastPush(int iUri, Object message) {
        // Casts by URI; the cast matches the class given to regCastProto for the same number in
        // onStart. Unknown URIs are ignored.
        switch (iUri) {
            case 1190000:
                onTeamRechargeNotice((TeamRechargeNotice) message);
                break;
            case 1030550:
                onMatchPassChanged((QueryMatchPassRsp) message);
                break;
            case 1020201:
                onRevenueLiveBoxChanged((RevenueLiveBoxChangeNotice) message);
                break;

        }
    }

    /**
     * 宝箱被点击
     */
    @Override
    public void onClickBtn() {
        // Only logs in debug builds; onInteractionPageTitleClick routes here.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onClickBtn");
        }
    }

    /**
     * 登出
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onLogout(EventLogin.LoginOut loginOut) {
        KLog.info(TAG, "LoginOut");
        // Clears the boxes and sets the not-logged-in state, which keeps the box component
        // visible.
        notifyAwardEnd(KAwardEnd_IsNotLogin);
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onLoginSuccess(LoginResult loginResult) {
        KLog.info(TAG, "LoginSuccess");
        // Refetches only once room info has arrived, since the request needs the presenter id; the
        // template is cleared first so views do not show the previous account's panel.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiveInfoArrived()) {
            sBoxTaskTemplate.reset();
            getLiveBoxPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onEndLiveNotify(LiveChannelEvent.OnLiveEnd event) {
        KLog.info(TAG, "onEndLiveNotify");
        notifyAwardEnd(KAwardEnd_OnEndLiveNotify);
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        KLog.info(TAG, "onLeaveChannel");
        notifyAwardEnd(KAwardEnd_LeaveChannel);
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> isAvailable) {
        KLog.info(TAG, "onNetworkStatusChanged: isAvailable: " + isAvailable.newValue);
        // Only a change to available triggers a refetch; losing the network leaves the current
        // state untouched.
        if (isAvailable.newValue)
            getLiveBoxPage();
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull Priority priority) {
        KLog.info(TAG, "onLiveInfoChange");
        // A room that is not live hides the box; a live room refetches the page, which re-runs the
        // login and live checks in nextContinue.
        if (!event.liveInfo.isLiving()) {
            notifyAwardEnd(KAwardEnd_NoLiving);
        } else {
            getLiveBoxPage();
        }
    }

    /**
     * Gate for every page fetch and for dealBoxLogic: a logged-out user ends with the
     * not-logged-in state and a room that has not begun living ends with the no-living reason, and
     * the caller stops on false.
     */
    private boolean nextContinue() {
        KLog.info(TAG, "nextContinue");
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        boolean isJoinedChannel = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving();

        KLog.info(TAG, "isLogin: " + isLogin + " isJoinedChannel: " + isJoinedChannel);

        if (!isLogin) {
            notifyAwardEnd(KAwardEnd_IsNotLogin);
            return false;
        }
        if (!isJoinedChannel) {
            notifyAwardEnd(KAwardEnd_NoLiving);
            return false;
        }
        return true;
    }

    /**
     * Entry point for nearly every refresh in this class. The response goes to handleBoxPageRsp;
     * an error ends with the response-error reason, which hides the box.
     */
    final void getLiveBoxPage() {
        KLog.info(TAG, "getLiveBoxPage: ");
        if (!nextContinue()) {
            KLog.info(TAG, "it do not continue by some reasons, for example: is not channel page, is not login, is not join channel");
            return;
        }

        GetLiveBoxPageReq req = new GetLiveBoxPageReq();
        req.tId = WupHelper.getUserId();
        // The same from-type value 1 is sent on the award and finish requests as well.
        req.iFromType = 1;
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.sAdSdkInfo = ServiceCenter2.getService(IHyAdModule.class).getAdQueryParams(-1);

        req.mpExtend = new HashMap<>();
        MapUtils.put(req.mpExtend, "guid", req.tId.sGuid);
        MapUtils.put(req.mpExtend, "HuYaUA", req.tId.sHuYaUA);
        // The last box id is stored per presenter by saveLastGameBoxId; "0" is sent when nothing
        // was saved.
        MapUtils.put(req.mpExtend, "lastBoxId", getLastGameBoxId(req.lPid));

        KLog.info(TAG, "getLiveBoxPage req: " + req);
        HttpFunction<GetLiveBoxPageRsp> waitWupFunction = new WupFunction.TreasureBoxUiWupFunction.GetLiveBoxPage(req) {
            @Override
            public void onResponse(GetLiveBoxPageRsp rsp, boolean isCache) {
                super.onResponse(rsp, isCache);
                handleBoxPageRsp(rsp);
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "getLiveBoxPage onError:" + e);
                }
                notifyAwardEnd(KAwardEnd_ResponseError);
            }
        };
        waitWupFunction.execute();
        // After execute, the request is also handed to the live-info module under the presenter
        // id.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, waitWupFunction);
    }

    /**
     * Turns the page response into typed modules. Each known type is parsed from its bytes,
     * dropped when it carries no items, and its type number recorded. A null or empty response
     * ends with response-null when logged in, otherwise not-logged-in. The timing-box module then
     * drives the countdown.
     */
    private void handleBoxPageRsp(GetLiveBoxPageRsp rsp) {
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        if (rsp == null || ListUtil.isEmpty(rsp.vModule)) {
            notifyAwardEnd(isLogin ? KAwardEnd_ResponseNull : KAwardEnd_IsNotLogin);
        } else {
            LiveBoxPannelModule pannelModule = null;
            LiveBoxCardModule cardModule = null;
            LiveBoxBannerModule bannerModule = null;
            LiveBoxTaskModule taskModule = null;
            LiveBoxRevenuePrizePanelModule prizePanelModule = null;
            LiveBoxRevenueTimingBoxModule timingBoxModule = null;
            LiveBoxRevenueTaskModule revenueTaskModule = null;
            List<Integer> moduleTypeList = new ArrayList<>();
            // A repeated module type overwrites the earlier parsed module but adds its type number
            // to moduleTypeList a second time.
            for (LiveBoxPageModule module : rsp.vModule) {
                switch (module.iType) {
                    case 5:
                        taskModule = WupHelper.parseJce(module.vData, new LiveBoxTaskModule());
                        // The task module is kept when it has boxes or a task response; it is
                        // dropped only when both are missing.
                        if (taskModule == null || (ListUtil.isEmpty(taskModule.vBox) && taskModule.tTaskRsp == null)) {
                            taskModule = null;
                        }
                        if (taskModule != null) {
                            ListUtils.add(moduleTypeList, module.iType);
                        }
                        break;
                    case 7:
                        timingBoxModule = WupHelper.parseJce(module.vData, new LiveBoxRevenueTimingBoxModule());
                        if (timingBoxModule == null || ListUtil.isEmpty(timingBoxModule.vTimingBox)) {
                            timingBoxModule = null;
                        }
                        if (timingBoxModule != null) {
                            ListUtils.add(moduleTypeList, module.iType);
                        }
                        break;
                    case 2:
                        pannelModule = WupHelper.parseJce(module.vData, new LiveBoxPannelModule());
                        if (pannelModule != null) {
                            // The panel template is published even when the module has no boxes
                            // and is about to be discarded.
                            sBoxTaskTemplate.set(pannelModule.tPannel);
                            if (ListUtil.isEmpty(pannelModule.vBox)) {
                                pannelModule = null;
                            }
                        }
                        if (pannelModule != null) {
                            ListUtils.add(moduleTypeList, module.iType);
                        }
                        break;
                    case 3: {
                        bannerModule = WupHelper.parseJce(module.vData, new LiveBoxBannerModule());
                        // For types 3, 4, 6 and 8, a failed parse stays null and is not recorded;
                        // a parsed module with an empty list is treated the same.
                        if (bannerModule != null && ListUtil.isEmpty(bannerModule.vBanner)) {
                            bannerModule = null;
                        }
                        if (bannerModule != null) {
                            ListUtils.add(moduleTypeList, module.iType);
                        }
                        break;
                    }
                    case 4:
                        cardModule = WupHelper.parseJce(module.vData, new LiveBoxCardModule());
                        if (cardModule != null && ListUtil.isEmpty(cardModule.vCard)) {
                            cardModule = null;
                        }
                        if (cardModule != null) {
                            ListUtils.add(moduleTypeList, module.iType);
                        }
                        break;
                    case 6:
                        prizePanelModule = WupHelper.parseJce(module.vData, new LiveBoxRevenuePrizePanelModule());
                        if (prizePanelModule != null && ListUtil.isEmpty(prizePanelModule.vPanelItem)) {
                            prizePanelModule = null;
                        }
                        if (prizePanelModule != null) {
                            ListUtils.add(moduleTypeList, module.iType);
                        }
                        break;
                    case 8:
                        revenueTaskModule = WupHelper.parseJce(module.vData, new LiveBoxRevenueTaskModule());
                        if (revenueTaskModule != null && ListUtil.isEmpty(revenueTaskModule.vTask)) {
                            revenueTaskModule = null;
                        }
                        if (revenueTaskModule != null) {
                            ListUtils.add(moduleTypeList, module.iType);
                        }
                        break;
                    default:
                        break;
                }
            }
            // Subscribers get every module at once, with null for any type that was missing or
            // empty, plus the order in which kept types arrived.
            ArkUtils.send(new TreasureBoxCallback.LiveBoxPageInfo(pannelModule,
                    prizePanelModule,
                    timingBoxModule,
                    revenueTaskModule,
                    bannerModule,
                    cardModule,
                    taskModule,
                    moduleTypeList
            ));
            int countDownIndex = parseBoxInfoResponse(timingBoxModule);
            // parseBoxInfoResponse returns mBoxMaxSize when no box is waiting, which falls outside
            // this range and so takes the timer-finished path instead of starting a countdown.
            if (countDownIndex >= 0 && countDownIndex < mBoxMaxSize) {
                startTimerIfNeed(countDownIndex);
            } else {
                notifyAwardEnd(KAwardEnd_OnTimerFinished);
            }
        }
    }

    /**
     * Central end-of-state handler, synchronized on this instance. The card type always goes back
     * to the first state. Any reason other than end-live becomes end-live when the room has not
     * begun living, so timer-finished also hides the box then. Every handled case cancels the
     * timer and clears the slots; they differ only in the status set and the visibility sent.
     */
    private void notifyAwardEnd(Integer reason) {
        synchronized (this) {
            KLog.info(TAG, "notifyAwardEnd reason: " + reason);
            mCurrentCardType = GameEnumConstant.CardType.First_State;
            if (reason != KAwardEnd_OnEndLiveNotify && !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
                KLog.info(TAG, "need to change to end live");
                reason = KAwardEnd_OnEndLiveNotify;
            }
            switch (reason) {
                case KAwardEnd_LeaveChannel:
                    cancelCountDownTimer();
                    resetBoxesStatus();
                    sTreasureStatusProperty.reset();
                    ArkUtils.call(new InteractionEvents.OnInteractionVisibleChangeEvent(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), InteractionComponentType.TREASURE_BOX, false));
                    break;
                // Not logged in is the one case that keeps the component visible, so the view can
                // show a login prompt state.
                case KAwardEnd_IsNotLogin:
                    cancelCountDownTimer();
                    resetBoxesStatus();
                    sTreasureStatusProperty.set(new GameLiveTreasureInterface.TreasureUnLogin());
                    ArkUtils.call(new InteractionEvents.OnInteractionVisibleChangeEvent(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), InteractionComponentType.TREASURE_BOX, true));
                    break;
                case KAwardEnd_OnEndLiveNotify:
                    cancelCountDownTimer();
                    resetBoxesStatus();
                    sTreasureStatusProperty.set(new GameLiveTreasureInterface.HideTreasureBox());
                    ArkUtils.call(new InteractionEvents.OnInteractionVisibleChangeEvent(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), InteractionComponentType.TREASURE_BOX, false));
                    break;
                // The same cleanup as end-live: the box is hidden and the component reported
                // invisible.
                case KAwardEnd_NoLiving:
                case KAwardEnd_ResponseNull:
                case KAwardEnd_ResponseError:
                    cancelCountDownTimer();
                    resetBoxesStatus();
                    sTreasureStatusProperty.set(new GameLiveTreasureInterface.HideTreasureBox());
                    ArkUtils.call(new InteractionEvents.OnInteractionVisibleChangeEvent(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), InteractionComponentType.TREASURE_BOX, false));
                    break;
            }
        }
    }

    /**
     * Maps a box status to its label: 2 gives "claimed", 1 "waiting to claim", 3 an empty string,
     * and any other status "go complete". A missing box or task also gives an empty string.
     */
    private String getSingleBoxState(TreasureBoxStatusInfo info) {
        if (info == null || info.gettTask() == null) {
            return "";
        }
        int status = info.gettTask().iStatus;
        switch (status) {
            case 2:
                return "已领取";
            case 3:
                return "";
            case 1:
                return "待领取";
            default:
                return "去完成";
        }
    }

    @Override
    public String getAllBoxState() {
        return "";
    }

    /**
     * Copies the claim result into the stored box in place; the extension map and award list are
     * replaced by the response's references.
     */
    public static void updateBoxInfo(AwardLiveBoxRsp response, LiveBoxInfo current) {
        current.iStatus = response.iBoxStatus;
        current.mpExtend = response.mpExtend;
        current.vAward = response.vAward;
    }

    /**
     * Finish responses carry no award list, so only status and extensions are copied.
     */
    public static void updateBoxInfo(FinishLiveBoxRsp response, LiveBoxInfo current) {
        current.iStatus = response.iBoxStatus;
        current.mpExtend = response.mpExtend;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private int parseBoxInfoResponse(LiveBoxRevenueTimingBoxModule response) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "parseBoxInfoResponse countDownIndex");
        }
        int count = 0;
        List<LiveBoxInfo> boxList = new ArrayList<>();
        if (response != null && !ListUtil.isEmpty(response.vTimingBox)) {
            for (LiveBoxInfo info : response.vTimingBox) {
                // Only entries with business type 0 count as timed boxes; any other entry is
                // skipped, so later boxes move up to fill the index.
                if (info != null && info.iBizType == 0) {
                    ListUtils.add(boxList, info);
                }
            }
        }

        // Stores each box's iTimeWait on the card type of the same index; startCountDownTimer
        // later reads it back through getWaitMillis.
        for (int i = 0; i < boxList.size(); ++i) {
            GameEnumConstant.CardType cardType = GameEnumConstant.CardType.fromValue(i);
            LiveBoxInfo boxInfo = ListUtils.get(boxList, i, null);
            if (cardType != null && boxInfo != null) {
                cardType.setWaitSecond(boxInfo.iTimeWait);
            }
        }
        boolean needTimer = true;
        int countDownIndex = 0;
        // Runs up to the shorter of the slot list and the box list, so slots past the last
        // returned box keep their old value.
        for (int i = 0;
             i < sNormalBoxList.size() && i <= boxList.size() - 1;
             ++i) {
            DependencyProperty<TreasureBoxStatusInfo> property = ListUtils.get(sNormalBoxList, i, null);
            LiveBoxInfo boxBean = ListUtils.get(boxList, i, null);
            // Example: waits 300, 600, 900 with statuses 1, 0, 0 give slot 0 (no timer, 300), slot
            // 1 (timer, 900) and slot 2 (no timer, 1800); the method returns 1.
            count += boxBean != null ? boxBean.iTimeWait : 0;
            if (needTimer && boxBean != null && boxBean.iStatus == 0) {
                property.set(new TreasureBoxStatusInfo(true, count, boxBean));
                countDownIndex = i;
                needTimer = false;
            } else {
                property.set(new TreasureBoxStatusInfo(false, count, boxBean));
            }
        }
        // The interaction info is requested on every parse, even when no box is waiting.
        getLiveBoxInteractionInfo();
        // When no box had status 0, including an empty module, the returned mBoxMaxSize tells the
        // caller not to start a timer.
        return needTimer ? mBoxMaxSize : countDownIndex;
    }

    /**
     * Fetches the room's interaction info; on success it decides whether today's normal boxes are
     * all done and passes that to dealBoxLogic, and on error it ends with the response-error
     * reason.
     */
    private void getLiveBoxInteractionInfo() {
        GetLiveBoxInteractionInfoReq req = new GetLiveBoxInteractionInfoReq();
        req.tId = WupHelper.getUserId();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        KLog.info(TAG, "GetLiveBoxInteractionInfo req: " + req);
        HttpFunction<GetLiveBoxInteractionInfoRsp> waitWupFunction = new WupFunction.TreasureBoxUiWupFunction.GetLiveBoxInteractionInfo(req) {
            @Override
            public void onResponse(GetLiveBoxInteractionInfoRsp rsp, boolean isCache) {
                super.onResponse(rsp, isCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "GetLiveBoxInteractionInfo onResponse:" + rsp);
                }
                if (null != rsp) {
                    // Done today means every normal box has status 2 or 3; an empty box list also
                    // counts as done.
                    boolean finishedToday = Boolean.TRUE;
                    for (LiveBoxInfo box : rsp.vNormalBox) {
                        if (box.iStatus != 2 && box.iStatus != 3) {
                            finishedToday = Boolean.FALSE;
                            break;
                        }
                    }
                    dealBoxLogic(rsp, finishedToday);
                }
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "GetLiveBoxInteractionInfo onError:" + e);
                }
                notifyAwardEnd(KAwardEnd_ResponseError);
            }
        };
        waitWupFunction.execute();
    }


    /**
     * Publishes the receive state and shows the component, but only after rechecking login and
     * live state, since the response can arrive after the user left or the stream ended.
     */
    private void dealBoxLogic(GetLiveBoxInteractionInfoRsp response, boolean finishedToday) {
        KLog.info(TAG, "dealBoxLogic finishedToday: " + finishedToday);
        if (!nextContinue()) {
            KLog.info(TAG, "it does not continue by some reasons, for example: is not login, is not join channel");
            return;
        }

        ILiveInfo ii = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (!ii.isBeginLiving()) {
            notifyAwardEnd(KAwardEnd_OnEndLiveNotify);
            return;
        }

        // This is the status object views get in the normal case; it carries the whole interaction
        // response and the finished-today flag.
        sTreasureStatusProperty.set(new GameLiveTreasureCallback.TreasureReceiveState(response, finishedToday));
        ArkUtils.call(new InteractionEvents.OnInteractionVisibleChangeEvent(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), InteractionComponentType.TREASURE_BOX, true));
    }

    /**
     * Asks whether to show a popup before a normal-box claim. When the popup is enabled and
     * allowed, the popup is shown and a report sent, and no claim is made; otherwise, and on any
     * error, the claim goes ahead through awardBoxPrize.
     */
    private void getLiveBoxPopupWindow(GameLiveTreasureCallback.AwardBoxPrizeRequest request) {
        GetRevenueLiveBoxPopupWindowReq req = new GetRevenueLiveBoxPopupWindowReq();
        req.tId = WupHelper.getUserId();
        req.iType = 1;
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        KLog.info(TAG, "GetRevenueLiveBoxPopupWindowReq req " + req);
        HttpFunction<GetRevenueLiveBoxPopupWindowRsp> waitWupFunction = new WupFunction.TreasureBoxUiWupFunction.GetRevenueLiveBoxPopupWindow(req) {
            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "GetRevenueLiveBoxPopupWindow onError:" + e);
                }
                TreasureBoxModule.this.awardBoxPrize(request);
            }

            @Override
            public void onResponse(GetRevenueLiveBoxPopupWindowRsp rsp, boolean isCache) {
                super.onResponse(rsp, isCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "GetRevenueLiveBoxPopupWindow onResponse:" + rsp);
                }
                if (rsp.iEnable == 1 && showFansUpgrade) {
                    ArkUtils.send(new GameLiveTreasureCallback.ShowRevenuePopupWindow(rsp.tWindow));

                    LiveBoxInfo receivedBoxData = request.boxInfo;
                    if (null != receivedBoxData) {
                        String boxType = MapUtils.get(receivedBoxData.mpExtend, "revenue_prize_type", "");
                        reportNormalBoxReceiveResult(receivedBoxData.iId, false, receivedBoxData.iResourceType, boxType);
                    }
                } else {
                    TreasureBoxModule.this.awardBoxPrize(request);
                }
            }
        };
        waitWupFunction.execute();
    }

    /**
     * Turns a failed claim into feedback: code 927 opens the bind-phone dialog with the server
     * message, 929 shows nothing, and any other code toasts the message from the decoded error
     * body. Decoding failures are only logged. The page is always refetched afterwards.
     */
    final void handleAwardError(DataException e) {
        sBoxCanAward.reset();
        Throwable t = ServiceCenter2.getService(IApiStatManager.class).parseThrowable(e);
        int code = ServiceCenter2.getService(IApiStatManager.class).parseRetCode(t);
        try {
            WupError error = AppUtils3.getWupError(e);
            if (error != null) {
                AwardLiveBoxRsp response = WupHelper.parseJce(error.mResponse.toByteArray(), new AwardLiveBoxRsp());
                if (response != null) {
                    if (code == 927) {
                        ArkUtils.send(new ILiveCommonEvent.ShowBindPhoneDialog(2, response.sMessage));
                    } else if (code != 929) {
                        showNetWorkError(response.sMessage);
                    }
                }
            }
        } catch (Exception ex) {
            KLog.error(TAG, ex);
        }
        getLiveBoxPage();
    }

    /**
     * Result of a custom-box claim. The box passed in is updated in place before the result is
     * checked, so it carries the server status either way. Assets are requeried even when the
     * claim was refused.
     */
    final synchronized void handleAwardCustomBoxPrizeResponse(AwardLiveBoxRsp response, GameLiveTreasureCallback.AwardCustomBoxPrizeRequest request, LiveBoxInfo current) {
        KLog.info(TAG, "handleAwardCustomBoxPrizeResponse: " + response);
        if (null == response) {
            KLog.info(TAG, "response is null");
            return;
        }

        updateBoxInfo(response, current);
        KLog.info(TAG, "handleAwardCustomBoxPrizeResponse exts:%s", response.mpExtend);
        // A positive auth id means the server refused the claim; the callback then gets false and
        // the interaction info is not refreshed.
        if (response.tAuth != null && response.tAuth.iId > 0) {
            KLog.error(TAG, "game box; awardTreasureCustomBoxInfoChanged auth failed; tAuth: " + response.tAuth);
            if (request.mAwardResultCallBack != null) {
                request.mAwardResultCallBack.onAwardResult(false, response);
            }
        } else {
            if (request.mAwardResultCallBack != null) {
                request.mAwardResultCallBack.onAwardResult(true, response);
            }
            getLiveBoxInteractionInfo();
        }
        queryAsset();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    final synchronized void handleAwardBoxPrizeResponse(AwardLiveBoxRsp response, int index, int resourceType, String boxType) {
        KLog.info(TAG, "handleAwardBoxPrizeResponse: " + response);
        if (null == response) {
            KLog.info(TAG, "response is null");
            return;
        }

        int size = sNormalBoxList.size();
        if (index >= 1 && index <= size) {
            awardTreasureBoxInfoChanged(response,
                    ListUtils.get(sNormalBoxList, index - 1, null), index, boxType);
        }

        queryAsset();
        reportNormalBoxReceiveResult(index, false, resourceType, boxType);

        TreasureStatistic.INSTANCE.reportInteractiveCoreBehavior("complete", index, null, null);
        getLiveBoxPage();
    }

    private void queryAsset() {
        ServiceCenter2.getService(IUserInfoModule.class).queryGiftPackageAndProperty(false);
    }

    /**
     * Applies a claim result to one slot. A box already in status 2 is left alone, since a second
     * claim of a claimed box should not show the award again. Otherwise the stored box is updated,
     * listeners are re-notified, the interaction info is refetched and the award dialog opened for
     * boxes 1 to 6.
     */
    private void awardTreasureBoxInfoChanged(
            @NonNull AwardLiveBoxRsp response,
            DependencyProperty<TreasureBoxStatusInfo> property,
            int index, String boxType
    ) {
        if (property.get() != null) {
            LiveBoxInfo current = property.get().gettTask();
            if (current != null) {
                int status = current.iStatus;
                if (status == 2) {
                    KLog.info(TAG, "no need to deal the question from server that response 502 by user double award treasure");
                    return;
                }

                updateBoxInfo(response, property.get().gettTask());
                // The slot keeps the same object, which was changed in place, so reNotify is what
                // makes bound views redraw.
                property.reNotify();
                getLiveBoxInteractionInfo();

                ArkUtils.send(new GameLiveTreasureCallback.AwardResponseCallback(index));
                if (index >= 1 && index <= 6) {
                    TreasureStatistic.INSTANCE.showSuccessWindow(0, "5", boxType);
                    ArkUtils.send(new GameLiveTreasureCallback.ShowTreasureBoxAwardDialog(response.vAward, 0, null, boxType));
                }
            }
        }
    }

    /**
     * 领取自定义宝箱
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onAwardCustomBoxPrizeRequest(GameLiveTreasureCallback.AwardCustomBoxPrizeRequest event) {
        KLog.info(TAG, "onAwardBoxPrizeRequest");
        awardLiveBox(event);
    }

    /**
     * Builds the claim request for a custom box and runs it as a task; results come back through
     * handleAwardCustomBoxPrizeResponse or handleAwardError. A null event returns before the
     * can-award flag changes.
     */
    private synchronized void awardLiveBox(GameLiveTreasureCallback.AwardCustomBoxPrizeRequest event) {
        if (event == null) {
            return;
        }
        sBoxCanAward.set(false);
        AwardLiveBoxReq awardLiveBoxReq = new AwardLiveBoxReq();
        awardLiveBoxReq.tId = WupHelper.getUserId();
        LiveBoxInfo current = event.liveBoxInfo;
        awardLiveBoxReq.iBoxId = current.iId;
        awardLiveBoxReq.iResourceType = current.iResourceType;
        awardLiveBoxReq.iFromType = 1;
        awardLiveBoxReq.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        Map<String, String> currentExtends;
        // When the box has an extension map, the request uses that same map object, so the guid
        // entries put below also end up in the box's own map.
        if (null != current.mpExtend) {
            currentExtends = current.mpExtend;
            awardLiveBoxReq.mpExtend = currentExtends;
        } else {
            currentExtends = new HashMap<>();
            awardLiveBoxReq.mpExtend = currentExtends;
        }
        //传递guid到后台判断
        MapUtils.put(awardLiveBoxReq.mpExtend, "guid", awardLiveBoxReq.tId.sGuid);
        MapUtils.put(awardLiveBoxReq.mpExtend, "HuYaUA", awardLiveBoxReq.tId.sHuYaUA);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "awardLiveBoxReq currentExtends:%s", current.mpExtend);
        }
        new AwardLiveBoxTask(this, awardLiveBoxReq, event, current).execute();
    }

    /**
     * 领取宝箱前先查询是否需要弹窗
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onAwardBoxPrizeRequest(GameLiveTreasureCallback.AwardBoxPrizeRequest event) {
        KLog.info(TAG, "onAwardBoxPrizeRequest");
        getLiveBoxPopupWindow(event);
    }

    /**
     * 领取宝箱的原子步骤
     */
    private synchronized void awardBoxPrize(GameLiveTreasureCallback.AwardBoxPrizeRequest event) {
        sBoxCanAward.set(false);
        LiveBoxInfo current = event.boxInfo;
        int iBoxId = current.iId;
        AwardLiveBoxReq awardLiveBoxReq = new AwardLiveBoxReq();
        awardLiveBoxReq.tId = WupHelper.getUserId();
        awardLiveBoxReq.iBoxId = iBoxId;
        awardLiveBoxReq.iResourceType = current.iResourceType;
        awardLiveBoxReq.iFromType = 1;
        awardLiveBoxReq.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        Map<String, String> currentExtends;
        String boxType = "";
        if (null != current.mpExtend) {
            currentExtends = current.mpExtend;
            awardLiveBoxReq.mpExtend = currentExtends;
            boxType = MapUtils.get(currentExtends, "revenue_prize_type", "");
        } else {
            currentExtends = new HashMap<>();
            awardLiveBoxReq.mpExtend = currentExtends;
        }
        KLog.info(TAG, "awardLiveBoxReq req " + awardLiveBoxReq);
        new NormalBoxAwardLiveBoxTask(this, awardLiveBoxReq, iBoxId, current, boxType).execute();
    }

    /**
     * Acts on the total award saved by onAdAwardResult after an ad closes. A completed scene
     * toasts and refetches; otherwise the "adbox" task id toasts and refetches, and any other id
     * is parsed as a box number (1 if not a number) and checked by awardAdTreasureBoxInfoChanged.
     * Nothing happens when no total award was stored.
     */
    private void awardInfoChanged(String taskId, boolean hasComplete) {
        if (hasComplete) {
            if (!FP.empty(mTotalAward)) {
                toastTotalAward();
                getLiveBoxPage();
            }
        } else {
            if (!FP.empty(mTotalAward)) {
                if (taskId.equals("adbox")) {
                    toastTotalAward();
                    getLiveBoxPage();
                } else {
                    awardAdTreasureBoxInfoChanged(ParseUtil2.parseInt(taskId, 1), mTotalAward);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onVideoAdDismiss(VideoAdEvent.VideoAdDismiss event) {
        if (!event.mHasAdCompleteOnce) {
            return;
        }
        if (event.mScene == 1) {
            awardInfoChanged(event.sTaskId, false);
        } else if (event.mScene == 2) {
            awardInfoChanged(event.sTaskId, true);
        }
    }

    @Override
    public void awardRevenueLiveBoxBannerTask(int taskId, long pid) {
        AwardRevenueLiveBoxBannerTaskReq req = new AwardRevenueLiveBoxBannerTaskReq();
        req.iTaskId = taskId;
        req.tId = WupHelper.getUserId();
        req.lPid = pid;
        HttpFunction<AwardRevenueLiveBoxBannerTaskRsp> waitWupFunction = new WupFunction.TreasureBoxUiWupFunction.AwardRevenueLiveBoxBannerTask(req) {
            @Override
            public void onResponse(AwardRevenueLiveBoxBannerTaskRsp rsp, boolean isCache) {
                super.onResponse(rsp, isCache);
                KLog.info(TAG, "awardRevenueLiveBoxBannerTask onResponse response:%s", rsp);
                ArkUtils.send(new GameLiveTreasureCallback.ShowTreasureBoxAwardDialog(rsp.vAward, 0, null, null));
                getLiveBoxPage();
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                KLog.info(TAG, "awardRevenueLiveBoxBannerTask onError error:%s", e);
            }
        };
        waitWupFunction.execute();
    }


    @Override
    public void ensureAwardUserSignBox(Map<String, String> exts) {
        KLog.info(TAG, "ensureAwardUserSignBox exts:%s", exts);
        EnsureAwardGameAccountReq req = new EnsureAwardGameAccountReq();
        req.mExt = exts;
        HttpFunction<EnsureAwardGameAccountRsp> waitWupFunction = new WupFunction.WupUIFunction.EnsureAwardGameAccount(req) {
            @Override
            public void onResponse(EnsureAwardGameAccountRsp rsp, boolean isCache) {
                super.onResponse(rsp, isCache);
                KLog.info(TAG, "ensureAwardUserSignBox ensureAwardGameAccountRsp :%s", rsp);
                if (null == rsp || null == rsp.tAward) {
                    KLog.error(TAG, "ensureAwardUserSignBox null");
                    return;
                }
                AwardItemAt awardItemAt = rsp.tAward;
                DayAwardAt dayAwardAt = new DayAwardAt();
                dayAwardAt.vAwardItem = new ArrayList<>();
                dayAwardAt.iLayerSes = 5;
                dayAwardAt.sSignDes = rsp.sDes;
                dayAwardAt.iSpecialAwNum = 1;
                ListUtils.add(dayAwardAt.vAwardItem, awardItemAt);
                KLog.info(TAG, "ensureAwardUserSignBox ensureAwardGameAccountRsp gen awardItemAt:%s", awardItemAt);
                ArkUtils.send(new TreasureBoxCallback.EnsureAwardGameAccountResultEvent(dayAwardAt, mTodayUserSignIndex));
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                KLog.error(TAG, "go2Sign OldUserBackSign error error??", e);
                try {
                    WupError error = AppUtils3.getWupError(e);
                    if (error != null) {
                        EnsureAwardGameAccountRsp response = WupHelper.parseJce(error.mResponse.toByteArray(),
                                new EnsureAwardGameAccountRsp());
                        KLog.error(TAG, "ensureAwardUserSignBox error error decode rsp:%s", response);
                        if (response != null) {
                            if (response.iUdbCode != 0) {
                                // The response data is read as a flat string map; a missing "url"
                                // gives an empty string and no page is opened.
                                Type type = new TypeToken<Map<String, String>>(){}.getType();
                                Map<String, String> udbMap = (Map<String, String>) JsonUtils.parseJson(response.data, type);
                                String url = MapUtils.get(udbMap, "url", "");
                                KLog.info(TAG, "ensureAwardUserSignBox udbMap:%s | url:%s", udbMap, url);
                                if (!TextUtils.isEmpty(url)) {
                                    RouterHelper.web((Activity) BaseApp.gStack.getCurrentActivity(), url);
                                }

                            } else {
                                ToastUtil.showToast(response.sDes);
                            }
                        }
                    }
                } catch (Exception ex) {
                    KLog.error(TAG, ex);
                }
            }
        };
        waitWupFunction.execute();
    }


    @Override
    public boolean isNormalTreasureBox1To6AllReceived() {
        return false;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public boolean isAllTreasureBoxCanOrHasReceive() {
        boolean isReceived = true;
        DependencyProperty<TreasureBoxStatusInfo> property = ListUtils.get(sNormalBoxList, sNormalBoxList.size() - 1, null);
        if (property != null) {
            TreasureBoxStatusInfo statusInfo = property.get();
            if (statusInfo != null) {
                LiveBoxInfo boxInfo = statusInfo.gettTask();
                if (boxInfo != null && boxInfo.iStatus == 0) {
                    isReceived = false;
                }
            }
        }
        return isReceived;
    }


    /**
     * 广播：后台变换了
     */
    private void onRevenueLiveBoxChanged(RevenueLiveBoxChangeNotice notify) {
        KLog.info(TAG, "RevenueLiveBoxChangeNotice = " + notify);
        if (notify == null) {
            return;
        }
        // Refetches only when the notice names this user and the presenter of the room now open.
        if(notify.lUid == WupHelper.getUserId().lUid && notify.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()){
            getLiveBoxPage();
        }
    }


    /**
     * Same user and room filter as the live box notice before a refetch.
     */
    private void onMatchPassChanged(QueryMatchPassRsp notify) {
        KLog.info(TAG, "onMatchPassChanged rsp = " + notify);
        if (null == notify) {
            return;
        }
        // ignore other user's push message
        if (notify.lUid == WupHelper.getUserId().lUid
                && notify.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            getLiveBoxPage();
        }
    }

    private void onTeamRechargeNotice(TeamRechargeNotice notify) {
        KLog.info(TAG, "onTeamRechargeNotice notice.istatus=" + notify.iStatus);
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()
                && notify.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()
                && notify.lUid == WupHelper.getUserId().lUid) {
            // Needs login plus a matching room and user; a status of 0 is ignored.
            if (notify.iStatus != 0) {
                getLiveBoxPage();
            }
        }
    }


    /**
     * Starts or keeps the countdown for the box at countDownIndex. A different card type always
     * restarts it. For the same type, a missing timer is started; a timer that has already
     * finished has onFinish run again, which sends another finish request; a running timer is left
     * alone.
     */
    private void startTimerIfNeed(int countDownIndex) {
        KLog.info(TAG, "startTimerIfNeed countDownIndex: " + countDownIndex);
        GameEnumConstant.CardType cardType = GameEnumConstant.CardType.fromValue(countDownIndex);
        if (cardType != mCurrentCardType) {
            mCurrentCardType = GameEnumConstant.CardType.fromValue(countDownIndex);
            startCountDownTimer();
        } else {
            if (mCountDownTimer == null) {
                startCountDownTimer();
            } else {
                KLog.info(TAG, "the same timer and no need start timer mIsCountDownTimerFinished：%s", mIsCountDownTimerFinished.get());
                if (mIsCountDownTimerFinished.get()) {
                    KLog.info(TAG, "the same timer and no need start timer onFinish");
                    mCountDownTimer.onFinish();
                } else {
                    KLog.info(TAG, "the same timer and no need start timer");
                }
            }
        }
    }

    /**
     * The timer length comes from the wait value stored on the card type by parseBoxInfoResponse.
     */
    private synchronized void startCountDownTimer() {
        // Cancelling first keeps at most one timer running; two live timers would each send finish
        // requests.
        if (mCountDownTimer != null) {
            cancelCountDownTimer();
        }
        if (mCurrentCardType == null) {
            KLog.error(TAG, "mCurrentCardType is null ");
            return;
        }
        initCountDown(mCurrentCardType.getWaitMillis());
        mCountDownTimer.start();
        KLog.info(TAG, "start count down of %s ", mCurrentCardType);
    }

    private synchronized void cancelCountDownTimer() {
        KLog.info(TAG, "cancelCountDownTimer");
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }


    /**
     * Builds a timer that ticks each second. Each tick sends the remaining time as text and as
     * milliseconds to two listeners and updates the progress. On finish it sends 00:00, asks the
     * server to finish the current box, and sets the finished flag used by startTimerIfNeed.
     */
    private void initCountDown(long waitMillis) {
        mIsCountDownTimerFinished.set(false);
        mCountDownTimer = new CountDownTimer(waitMillis, KSECOND) {

            @Override
            public void onTick(long millisUntilFinished) {
                String countDownTime = toDataFormat(millisUntilFinished);
                ArkUtils.send(new TreasureBoxCallback.LotteryCountdown(countDownTime, Long.valueOf(millisUntilFinished)));
                ArkUtils.send(new InteractionEvents.OnInteractionTreasureBoxCountDown(countDownTime, Long.valueOf(millisUntilFinished)));
                onCountTimeTick(millisUntilFinished, waitMillis);
            }

            @Override
            public void onFinish() {
                // Equal remaining and total make the progress call send 0.
                onCountTimeTick(1, 1);
                finishTask();
                ArkUtils.send(new TreasureBoxCallback.LotteryCountdown("00:00", 0L));
                ArkUtils.send(new InteractionEvents.OnInteractionTreasureBoxCountDown("00:00", 0L));
                mIsCountDownTimerFinished.set(true);
            }
        };

    }


    /**
     * Empties every normal and top-right slot and the template, so views see null until the next
     * page response.
     */
    private void resetBoxesStatus() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "resetBoxesStatus");
        }
        for (DependencyProperty<TreasureBoxStatusInfo> property : sNormalBoxList) {
            property.reset();
        }
        for (DependencyProperty<LiveBoxInfo> property : sTopRightBoxList) {
            property.reset();
        }
        sBoxTaskTemplate.reset();
    }

    /**
     * Pads to two digits: 7 becomes "07", while 42 and 120 are appended as is.
     */
    private void formatDataString(long number) {
        if (number < 10) {
            mTimeFormat.append(0);
        }
        mTimeFormat.append(number);
    }

    /**
     * 毫秒转换为 分:秒 格式
     */
    private String toDataFormat(long millis) {
        // The hour part is taken out before minutes, so the text shows minutes within the hour.
        // Example: 3,725,000 ms gives hour 1, minute 2, second 5, formatted as "02:05".
        long hour = millis / KHOUR;
        long minutesource = millis - hour * KHOUR;
        long minute = minutesource / KMINUTE;
        long secondsource = minutesource - minute * KMINUTE;
        long second = secondsource / KSECOND;
        mTimeFormat.delete(0, mTimeFormat.length());
        formatDataString(minute);
        mTimeFormat.append(':');
        formatDataString(second);
        return mTimeFormat.toString();
    }

    /**
     * The card type value is the 0-based index, so adding one gives the 1-based box number that
     * finishTaskNotice expects.
     */
    private void finishTask() {
        finishTaskNotice(mCurrentCardType.getValue() + 1);
    }

    private boolean needShowTimerEndFirstTip() {
        return Config.getInstance(BaseApp.gContext, CONFIG_NAME).getBoolean(KEY_BOX_TIMER_END_FIRST_TIP_HAS_SHOWN, true);
    }

    private void saveTimerEndFirstHasShown() {
        Config.getInstance(BaseApp.gContext, CONFIG_NAME).setBoolean(KEY_BOX_TIMER_END_FIRST_TIP_HAS_SHOWN, false);
    }

    /**
     * for finish task
     *
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void finishTaskNotice(int number) {
        KLog.info(TAG, "finishTaskNotice number：%s", number);
        // Returns without a request when the slots are empty, the number is past the last slot, or
        // the slot holds no status.
        if (ListUtil.isEmpty(sNormalBoxList) || (number - 1 >= sNormalBoxList.size())
                || ListUtils.get(sNormalBoxList, number - 1, null).get() == null) {
            return;
        }
        LiveBoxInfo current = ListUtils.get(sNormalBoxList, number - 1, null).get().gettTask();
        if (current == null) {
            return;
        }

        FinishLiveBoxReq req = new FinishLiveBoxReq();
        req.tId = WupHelper.getUserId();
        // The box id sent is the 1-based position, not the id field of the stored box.
        req.iBoxId = number;
        req.iResourceType = current.iResourceType;
        req.iFromType = 1;
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (null != current.mpExtend) {
            req.mpExtend = current.mpExtend;
        } else {
            req.mpExtend = new HashMap<>();
        }
        KLog.info(TAG, "FinishLiveBox req " + req);

        new WupFunction.TreasureBoxUiWupFunction.FinishLiveBox(req) {
            @Override
            public void onResponse(FinishLiveBoxRsp response, boolean isCache) {
                super.onResponse(response, isCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "FinishLiveBox onResponse:" + response);
                }
                // The first-finish tip is sent once per install, and the stored flag is flipped at
                // once.
                if (needShowTimerEndFirstTip()) {
                    ArkUtils.send(new GameLiveTreasureCallback.TimerEndResponseCallback());
                    saveTimerEndFirstHasShown();
                }
                dealTimerFinishTreasureBox(response, number, current);
                ArkUtils.send(new RefreshTreasureProgressEvent());
                // Success and error both refetch the page, so the box list is corrected from the
                // server either way.
                getLiveBoxPage();
            }

            @Override
            public void onError(DataException error, boolean isCache) {
                super.onError(error, isCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "FinishLiveBox onError:" + error);
                }
                getLiveBoxPage();
            }
        }.execute();
    }

    /*try to update box count down timer and box status*/
    private void dealTimerFinishTreasureBox(FinishLiveBoxRsp response, int number, LiveBoxInfo current) {
        if (null == response) {
            KLog.error(TAG, "dealTimerFinishTreasureBox timer finish response==null");
            return;
        }
        // The box is updated in place before the number check, so its status reflects the finish
        // even when nothing else happens.
        updateBoxInfo(response, current);

        KLog.info(TAG, "dealTimerFinishTreasureBox number：%s, response：%s", number, response);
        if (number <= 0) {
            return;
        }

        DependencyProperty<TreasureBoxStatusInfo> needNextProperty;
        TreasureBoxStatusInfo needNextStatusInfo;
        // Moves the timer flag to the next box: slot number - 1 is cleared and slot number is set.
        // Example: number 2 clears slot 1 and sets slot 2. An empty slot stops the loop and the
        // method returns without starting a timer.
        for (int i = 0; i < sNormalBoxList.size(); ++i) {
            needNextProperty = ListUtils.get(sNormalBoxList, i, new DependencyProperty<>());
            needNextStatusInfo = needNextProperty.get();
            if (needNextStatusInfo == null) {
                KLog.info(TAG, "info is null by some reason that called reset");
                return;
            }

            if (i == number - 1) {
                needNextStatusInfo.setNeedTimer(false);
            } else {
                needNextStatusInfo.setNeedTimer(i == number);
            }
            needNextProperty.reNotify();
        }
        // Box numbers up to 5 have a next box, so its 0-based index, equal to number, is counted
        // down; box 6 and above end the timer flow.
        if (number <= 5) {
            startTimerIfNeed(number);
        } else {
            notifyAwardEnd(KAwardEnd_OnTimerFinished);
        }

        getLiveBoxInteractionInfo();
    }

    /**
     * Toasts on the main thread; an empty server message falls back to the generic network error
     * text.
     */
    final void showNetWorkError(String sMessage) {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                String defaultMessage = BaseApp.gContext.getString(R.string.network_error);
                if (!FP.empty(sMessage)) {
                    ToastUtil.showLongToast(sMessage);
                } else {
                    ToastUtil.showLongToast(defaultMessage);
                }

            }
        });
    }

    /**
     * Saved per presenter under a key with the presenter id appended; "0" when nothing was saved.
     */
    private String getLastGameBoxId(long lTid) {
        return Config.getInstance(BaseApp.gContext).getString("LastGameBoxId" + lTid, "0");
    }

    @Override
    public void saveLastGameBoxId(long nPid, String boxId) {
        Config.getInstance(BaseApp.gContext).setString("LastGameBoxId" + nPid, boxId);
    }

    @Override
    public <V> void bindTreasureStatusProperty(V owner, ViewBinder<V, Object> viewBinder) {
        BindingHelper.bindingView(owner, sTreasureStatusProperty, viewBinder);
    }

    @Override
    public <V> void unbindTreasureStatusProperty(V owner) {
        BindingHelper.unbinding(owner, sTreasureStatusProperty);
    }

    @Override
    public <V> void bindBoxTaskTemplate(V owner, ViewBinder<V, LiveBoxPannel> viewBinder) {
        BindingHelper.bindingView(owner, sBoxTaskTemplate, viewBinder);
    }

    @Override
    public <V> void unbindBoxTaskTemplate(V owner) {
        BindingHelper.unbinding(owner, sBoxTaskTemplate);
    }

    /**
     * The index is 0-based into the six normal slots; it must be in range, since an out-of-range
     * index passes null to the binding helper.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public <V> void bindTreasureBoxProperty(V owner, int index, ViewBinder<V, TreasureBoxStatusInfo> viewBinder) {
        BindingHelper.bindingView(owner, ListUtils.get(sNormalBoxList, index, null), viewBinder);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public <V> void bindTopRightBoxProperty(V owner, int index, ViewBinder<V, LiveBoxInfo> viewBinder) {
        BindingHelper.bindingView(owner, ListUtils.get(sTopRightBoxList, index, null), viewBinder);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public <V> void unbindTreasureBoxProperty(V owner, int index) {
        BindingHelper.unbinding(owner, ListUtils.get(sNormalBoxList, index, null));
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public <V> void unbindTopRightBoxProperty(V owner, int index) {
        BindingHelper.unbinding(owner, ListUtils.get(sTopRightBoxList, index, null));
    }

    /**
     * Sends a receive click event; the status label is "claimed" when the call comes from the
     * dialog and "waiting to claim" otherwise.
     */
    @Override
    public void reportNormalBoxReceiveResult(int id, boolean isFromDialog, int resourceType, String boxType) {
        HashMap<String, String> props = new HashMap<>();
        MapUtils.put(props, "box_id", String.valueOf(id));
        MapUtils.put(props, "resource_type", String.valueOf(resourceType));
        MapUtils.put(props, "box_type", boxType);
        MapUtils.put(props, "status", isFromDialog ? "已领取" : "待领取");
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/gift-receive/taskcenter", props);
    }


    @Override
    public void setFansUpgradeDlgStatus(boolean showFansUpgrade) {
        this.showFansUpgrade = showFansUpgrade;
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onInteractionPageTitleClick(InteractionEvents.OnInteractionPageTitleClickEvent event) {
        if (InteractionComponentType.TREASURE_BOX.equals(event.componentType)) {
            KLog.info(TAG, "onInteractionPageTitleClick, treasureBox");
            onClickBtn();
        }
    }

    @Override
    public Object getTreasureStatus() {
        return sTreasureStatusProperty.get();
    }

    /**
     * Visible when no state has been set yet and the room is live, or when any state other than
     * the hidden one is set, such as the not-logged-in state.
     */
    @Override
    public boolean isTreasureBoxButtonVisible() {
        ILiveInfo ii = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        Object state = sTreasureStatusProperty.get();
        /*init and beginLiving*/
        if ((state == null && ii.isLiving())
                ||
                /*  resume*/
                (state != null && !(state instanceof GameLiveTreasureInterface.HideTreasureBox))) {
            return true;
        }
        return false;
    }

    /**
     * Counts only top-right slots that hold a box.
     */
    @Override
    public int getTopRightBoxListSize() {
        int sum = 0;
        for (DependencyProperty<LiveBoxInfo> property : sTopRightBoxList) {
            if (property != null && property.get() != null) {
                sum++;
            }
        }
        return sum;
    }

    @Override
    public List<TreasureBoxStatusInfo> getTreasureBoxStatusInfoList() {
        List<TreasureBoxStatusInfo> boxStatusInfos = new ArrayList<>();
        for (DependencyProperty<TreasureBoxStatusInfo> property : sNormalBoxList) {
            ListUtils.add(boxStatusInfos, property.get());
        }
        return boxStatusInfos;
    }

    @Override
    public boolean isTreasureBoxCanAward() {
        return sBoxCanAward.get();
    }

    @Override
    public void resetBaseAward() {
        mBaseAdAward = null;
    }

    @Override
    public String getCountDownTime() {
        return boxViewLogic.getCountDownTime();
    }

    @Override
    public void setCountDownStateBoxView(WeakReference<View> viewWeakReference) {
        boxViewLogic.setBoxViewReference(viewWeakReference);
    }

    @Override
    public LiveBoxPannel getBoxTaskTemplate() {
        return sBoxTaskTemplate.get();
    }

    @Override
    public void setTodayUserSignIndex(int index) {
        mTodayUserSignIndex = index;
    }

    @Override
    public void setComId(int comId) {
        iComId.set(comId);
    }

    @Override
    public void setComName(String comName) {
        sComName.set(comName);
    }

    @Override
    public int getComId() {
        return iComId.get();
    }

    @Override
    public String getComName() {
        return sComName.get();
    }

    @Override
    public void setIsUserSignSuccess(boolean isUserSignSuccess) {
        // Once a success is recorded, later calls are ignored, so the value cannot be set back to
        // false.
        KLog.info(TAG, "setIsUserSignSuccess: isUserSignSuccess:%s cur!!!mIsUserSignSuccess:%s", isUserSignSuccess, mIsUserSignSuccess);
        if (mIsUserSignSuccess) {
            return;
        }
        mIsUserSignSuccess = isUserSignSuccess;
    }

    @Override
    public boolean getIsUserSignSuccess() {
        return mIsUserSignSuccess;
    }

    @Override
    public Map<Integer, Integer> getBaseAward() {
        return mBaseAdAward;
    }

    @Override
    public void getADTask(String id, boolean skipAd, int businessId, String iwBoxInteractionID, int scene, int iOpType, int iRoundLoopStart, ArrayList<UserLevelTaskPrize> items, int boxIndex) {
        GetADTaskReq req = new GetADTaskReq();
        req.tId = WupHelper.getUserId();
        req.iBusiness = businessId;
        req.sTaskId = iwBoxInteractionID;
        req.iOpType = iOpType;
        req.iRoundLoopStart = iRoundLoopStart;
        GetAdTask task = new GetAdTask(this, req, skipAd, iwBoxInteractionID, scene, boxIndex, id, businessId, items, iRoundLoopStart);
        task.execute();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAdAwardResult(VideoAdEvent.AdAwardResult result) {
        if (null == result) {
            KLog.info(TAG, "result is null");
            return;
        }
        AwardADTaskRsp rsp = result.mRsp;
        if (null == rsp) {
            KLog.info(TAG, "response is null");
            return;
        }
        if (result.scene == 2 || result.scene == 3) {
            if (rsp.iCode == 0) {
                mTotalAward = rsp.mTotalAward;

                if (result.scene == 2) {
                    ArkUtils.send(new TreasureBoxCallback.ReceiveTaskAward());
                }

                if (!FP.empty(rsp.mAward)) {
                    ServiceCenter2.getService(IUserInfoModule.class).queryGiftPackageAndProperty(false);
                }
            } else {
                mTotalAward = null;
                ToastUtil.showToast(rsp.sMsg);
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetAdFail(VideoAdEvent.GetVideoAdFail fail) {
        if (fail.mScene == 1) {
            if (fail.mIsMoreMoreAd) {
                if (Objects.equals(fail.mId, "adbox")) {
                    ToastUtil.showToastResId(R.string.box_value_request_ad_fail);
                } else {
                    ToastUtil.showToastResId(R.string.iwbox_request_ad_fail);
                }
            } else {
                ToastUtil.showToast("请求广告失败");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onUpdateTaskProgress(SpringBoardEvent.UpdateTaskProgressEvent event) {
        KLog.info(TAG, "update task progress...");
        if (event.taskId >= 0) {
            new WupFunction.KiwiCommuiUiWupFunction.UpdateUserLevelTaskProgress(event.bizId, event.taskId, 0, 1) {
                @Override
                public void onResponse(UpdateUserLevelTaskProgressRsp rsp, boolean isCache) {
                    super.onResponse(rsp, isCache);
                    if (rsp == null) {
                        return;
                    }
                    KLog.info(TAG, "update task progress onResponse, iSuccess: " + rsp.iSuccess + ", taskId: " + event.taskId
                            + ", bizId = " + event.bizId);
                    if (rsp.iSuccess == 1) {
                        ArkUtils.send(new TreasureBoxCallback.TreasureCoopTaskFinished());
                    }
                }

                @Override
                public void onError(DataException e, Transporter<?, ?> transporter) {
                    super.onError(e, transporter);
                    KLog.error(TAG, "update task progress onError, taskId: " + event.taskId + ", bizId = " + event.bizId);
                }
            }.execute(CacheType.NetOnly);
        }
    }

    @Override
    public void getBoxLotteryRewardPoolPreview(int itemType, long gid) {
        GetBoxLotteryRewardPoolPreviewReq req = new GetBoxLotteryRewardPoolPreviewReq();
        req.iItemType = itemType;
        req.lPid = gid;
        req.tId = WupHelper.getUserId();
        HttpFunction<GetBoxLotteryRewardPoolPreviewRsp> waitWupFunction = new WupFunction.TreasureBoxUiWupFunction.GetBoxLotteryRewardPoolPreview(req) {
            @Override
            public void onResponse(GetBoxLotteryRewardPoolPreviewRsp rsp, boolean isCache) {
                super.onResponse(rsp, isCache);
                KLog.info(TAG, "getBoxLotteryRewardPoolPreview onResponse response:%s", rsp);
                ArkUtils.send(new GameLiveTreasureCallback.ShowTreasureBoxPreviewDialog(rsp, itemType));
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                KLog.info(TAG, "getBoxLotteryRewardPoolPreview onError error:%s", e);
            }
        };
        waitWupFunction.execute();
    }

    @Override
    public void queryWholeBoxAndTaskInfo() {
        getLiveBoxPage();
    }

    /**
     * 领取广告宝箱
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onAwardAdBoxPrizeRequest(GameLiveTreasureCallback.AdBoxPrizeRequest event) {
        KLog.info(TAG, "onAwardAdBoxPrizeRequest");
        awardAdBoxPrize(event);
    }

    /**
     * Builds the ad box claim from the request and runs it as a task; the result comes back
     * through handleAdBoxAwardResponse.
     */
    private synchronized void awardAdBoxPrize(GameLiveTreasureCallback.AdBoxPrizeRequest request) {
        sBoxCanAward.set(false);
        AwardADTaskReq awardADTaskReq = new AwardADTaskReq();
        awardADTaskReq.tId = WupHelper.getUserId();
        awardADTaskReq.iBusiness = request.businessId;
        awardADTaskReq.sTaskId = String.valueOf(request.sTaskId);
        awardADTaskReq.iOpType = request.iOpType;
        awardADTaskReq.sADuuid = request.mAdId;
        awardADTaskReq.iRoundLoopStart = request.iRoundLoopStart;
        new AwardAdTask(this, awardADTaskReq, request).execute();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    final void handleAdBoxAwardResponse(AwardADTaskRsp rsp, GameLiveTreasureCallback.AdBoxPrizeRequest request) {
        KLog.info(TAG, "handleAdBoxAwardResponse: " + rsp);
        if (null == rsp) {
            KLog.info(TAG, "response is null");
            return;
        }
        if (rsp.iCode == 0) {
            mBaseAdAward = rsp.mAward;
            mTotalAward = !FP.empty(rsp.mTotalAward) ? rsp.mTotalAward : null;
            toastTotalAward();
            ArkUtils.send(new TreasureBoxCallback.ReceiveTaskAward());
            ArkUtils.send(new GameLiveTreasureCallback.AdBoxAwardResult(request.sTaskId, request.businessId, request.mAdId, rsp, true));
            getLiveBoxInteractionInfo();
            if (!FP.empty(rsp.mAward)) {
                queryAsset();
            }
        } else if (rsp.iCode == 504) {
            ArkUtils.send(new GameLiveTreasureCallback.AdBoxAwardResult(request.sTaskId, request.businessId, request.mAdId, null, true));
        } else {
            ToastUtil.showToastResId(2131824939);
        }
    }

    // 按奖励类型拼接总奖励提示
    private void toastTotalAward() {
        // Builds one part per reward type: count, label and a comma, for the four known types
        // only.
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<Integer, Integer> entry : MapUtils.entrySet(mTotalAward)) {
            int type = entry.getKey();
            int count = entry.getValue();
            // Zero or negative counts are skipped, so a map where every count is 0 shows no toast.
            if (count <= 0) {
                continue;
            }
            switch (type) {
                case 4:
                    builder.append(count);
                    builder.append(BaseApp.gContext.getString(2131826137));
                    builder.append(",");
                    break;
                case 8:
                    builder.append(count);
                    builder.append(BaseApp.gContext.getString(2131821091));
                    builder.append(",");
                    break;
                case 2001001:
                    builder.append(count);
                    builder.append(BaseApp.gContext.getString(2131820684));
                    builder.append(",");
                    break;
                case 2001002:
                    builder.append(count);
                    builder.append(BaseApp.gContext.getString(2131821672));
                    builder.append(",");
                    break;
                default:
                    break;
            }
        }
        // The trailing comma is removed and a header added in front. Example: counts 10 and 3 for
        // types 4 and 8 give the header, 10 with its label, a comma, then 3 with its label.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
            builder.insert(0, BaseApp.gContext.getString(2131821365));
            ToastUtil.showToast(builder.toString());
        }
        // The total is cleared even when nothing was shown, so each stored total is toasted at
        // most once.
        mTotalAward = null;
    }

    /**
     * 广告宝箱领取后刷新宝箱页面
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void awardAdTreasureBoxInfoChanged(int index, Map<Integer, Integer> mTotalAward) {
        // Refetches the page for an ad box after checking its slot. A missing total or missing
        // slot stops here, and a stored box with any status other than 2 is logged and skipped. An
        // empty slot or a status of 2 leads to the refetch.
        if (null == mTotalAward) {
            return;
        }
        DependencyProperty<TreasureBoxStatusInfo> property =
                ListUtils.get(sNormalBoxList, index - 1, null);
        if (property == null) {
            return;
        }
        final TreasureBoxStatusInfo current = property.get();
        if (null != current) {
            LiveBoxInfo boxInfo = current.gettTask();
            if (null != boxInfo && boxInfo.iStatus != 2) {
                KLog.info(TAG, "box state error");
                return;
            }
        }
        getLiveBoxPage();
    }

    /**
     * Converts remaining time into percent done and sends it as the new-user countdown progress.
     */
    private void onCountTimeTick(long millisUntilFinished, long rawDurationOfSecond) {
        KLog.error("jdoe", "countdown:" + millisUntilFinished  + "|total:" + rawDurationOfSecond);
        // The total is clamped to at least 1 by the max call to avoid dividing by zero. Example:
        // total 300,000 ms and 240,000 remaining give 80, so 100 - 80 = 20 is sent.
        float countDownProgress = millisUntilFinished * 1.0F / MathUtils2.max(rawDurationOfSecond, 1L) * 100.0F;
        ArkUtils.send(new TreasureBoxCallback.NewUserCountdown(100 - Math.round(countDownProgress)));
    }


}
