/*
 * Keeps the client-side state of live-room betting games for the current presenter and exposes it
 * to views through bindable properties and posted events. Game lists arrive two ways: as a pull
 * from queryGambleInfo when room info is dispatched, the app returns to the foreground or the
 * network comes back, and as pushes routed by onCastPush. Both lists pass through setupGambleInfo,
 * which rebuilds mData, decides whether a new round began and restarts the bet-off countdown.
 * Later pushes patch mData in place: status and odds changes, game end and settlement. Bets and
 * opens need an order id, which getOrderId fetches ahead of time and which is replaced after each
 * request.
 */
package com.duowan.kiwi.gambling.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BatchGameInfoNotice;
import com.duowan.HUYA.BetReq;
import com.duowan.HUYA.BetRsp;
import com.duowan.HUYA.BuyBetNotice;
import com.duowan.HUYA.BuyBetReq;
import com.duowan.HUYA.BuyBetRsp;
import com.duowan.HUYA.GambleRecord;
import com.duowan.HUYA.GameInfoChangeNotice;
import com.duowan.HUYA.GameNoticeInfo;
import com.duowan.HUYA.GameNoticeInfoList;
import com.duowan.HUYA.GameSettlementNotice;
import com.duowan.HUYA.GameUnitInfoV1;
import com.duowan.HUYA.GetGameInfoListReq;
import com.duowan.HUYA.GetGameInfoListRsp;
import com.duowan.HUYA.GetSequenceReq;
import com.duowan.HUYA.GetSequenceRsp;
import com.duowan.HUYA.GetUserGambleHistoryReq;
import com.duowan.HUYA.GetUserGambleHistoryRsp;
import com.duowan.HUYA.ListMyInfoReq;
import com.duowan.HUYA.ListMyInfotRsp;
import com.duowan.HUYA.MyBetInfo;
import com.duowan.HUYA.PresenterEndGameNotice;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.gambling.api.IGamblingModule;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData.GamblingBuyBetData;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData.GamblingData;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData.GamblingResultData;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData.GamblingSettlementData;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData.UnitInfo;
import com.duowan.kiwi.gambling.api.event.GamblingCallback;
import com.duowan.kiwi.gambling.impl.util.GamblingCountDownTimer;
import com.duowan.kiwi.gambling.impl.wupfunction.WupFunction.GameUiWupFunction;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.yyprotocol.game.GameEnumConstant;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.TimeUtil;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.core.ArrayUtils2;
import app.core.BindingHelper;
import app.core.LoginResult;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * Registered as a service; it also acts as a push watcher for the five game notices and as a
 * high-priority, async live-info dispatcher, both hooked up in onStart.
 */
@Service
public class GamblingModule extends AbsXService implements IPushWatcher, IGamblingModule, ILiveInfoModule.ILiveInfoDispatcher {

    public static final String TAG = "GameLiveGamblingModule";

    /**
     * Parsed games for the current presenter. Most readers and writers hold this object's monitor.
     * setupGambleInfo clears it when the presenter uid changes, and onLeaveChannel clears it too.
     */
    public List<GamblingData> mData = new ArrayList<>(6);   //当前主播所有竞猜状态数据

    /**
     * Static, so every instance shares it. Holds -1 until a game list with a commission arrives,
     * and reset() returns it to -1.
     */
    public final static DependencyProperty<Integer> sGamblingCommission = new DependencyProperty<>(-1);//抽成
    public final DependencyProperty<List<GamblingData>> sGamblingList = new DependencyProperty<>(null);//竞猜数据列表
    /**
     * Static, so it outlives a channel change. It is cleared only on logout through
     * resetGamblingHistoryList.
     */
    public final static DependencyProperty<ArrayList<GambleRecord>> sGamblingHistory = new DependencyProperty<>(null);//竞猜历史纪录
    /**
     * Set to true only when setupGambleInfo sees a different set of games. It is reset when the
     * user opens the betting panel, when the list comes back empty and on leaving the channel.
     */
    public final DependencyProperty<Boolean> sIsGamblingHasNew = new DependencyProperty<>(false);//是否有新竞猜列表

    /**
     * Starts true and is then driven by the "adrSubmitSwitch" dynamic config in onDynamicConfig.
     * Together with a non-empty sGamblingList it decides visibility.
     */
    public final DependencyProperty<Boolean> mSubmitSwitch = new DependencyProperty<>(true);//竞猜开关
    /**
     * Derived state only: onGamblingListDataOrSwitchChanged writes it, and it is never set
     * directly by callers.
     */
    public final DependencyProperty<Boolean> mIsGamblingVisible = new DependencyProperty<>(false);//竞猜标签可见

    /**
     * Single countdown for the latest bet-off time. It is created on the main thread by
     * initGamblingTimer and cancelled by stopGamblingTimer before any replacement.
     */
    public GamblingCountDownTimer mAwardCountDownTimer;
    /**
     * Shared generator for the random suffix of locally generated order ids.
     */
    public static Random random = new Random();

    /**
     * Presenter uid that mData belongs to. A mismatch with the live info's uid makes
     * setupGambleInfo discard the old games.
     */
    public long mSpeakerUid;
    /**
     * Last "my bet" records applied by onQueryMyBet. onQueryMyBet replaces this reference with
     * whatever list it is given.
     */
    public List<MyBetInfo> mBetInfoList = new ArrayList<>();   //当前主播用户竞猜存档

    /**
     * False until setupGambleInfo has seen an empty list for this presenter. While it is false and
     * mData is empty, the first non-empty list is taken without announcing a new round.
     */
    public boolean mGamblingStart = false;
    /**
     * Unit id of the last buy-bet, reused by continueBet. -1 means nothing to continue, and
     * failures, game end and leaving the channel set it back to -1.
     */
    public int mContinueBetId = -1;

    /**
     * Current order id sent with bet and buy-bet requests. getOrderId nulls it before fetching a
     * server sequence, and doRealOpen/doRealBuyBet fall back to generalOrderId when it is empty.
     */
    public volatile String mGamblingOrderId = null;

    /**
     * Registers for push notices first, applies the current dynamic config synchronously, then
     * joins live-info dispatch so that room changes trigger queryGambleInfo.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerBroadcast();
        onDynamicConfig(ServiceCenter2.getService(IDynamicConfigModule.class).getConfig());
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.High, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async,"竞猜：GamblingModule");
    }

    /**
     * Only the live-info dispatcher is removed here; the push registrations made in onStart are
     * not undone in this method.
     */
    @Override
    public void onStop() {
        super.onStop();
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this,ILiveInfoModule.ILiveInfoDispatcher.Priority.High);
    }

    private void resetGamblingHistoryList() {
        sGamblingHistory.reset();
    }

    /**
     * After login the per-unit "my bet" totals can be filled, so the user's own bets are fetched.
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onLogin(LoginResult loginEvent) {
        KLog.info(TAG, "onLogin");
        queryMyBet ();
    }

    /**
     * Clears the history and applies an empty bet list, which zeroes mMyBetCount on every unit of
     * mData and re-posts each game.
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onLogout(EventLogin.LoginOut event) {
        KLog.info(TAG, "LoginOut");
        resetGamblingHistoryList();
        onQueryMyBet(new ArrayList<MyBetInfo>());
    }

    /**
     * Refreshes the game list only on the transition to foreground, since pushes may have been
     * missed while in the background.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        KLog.info(TAG, "onAppGround isAppForeGround=%b", event.foreground);
        if (event.foreground) {
            queryGambleInfo();
        }
    }

    /**
     * Refetches only when connectivity comes back (newValue true), not when it is lost.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> networkAvailable) {
        KLog.info(TAG, "onNetworkAvailable networkAvailable=%b", networkAvailable.newValue);
        if (networkAvailable.newValue) {
            queryGambleInfo();
        }
    }

    /**
     * Runs on an async worker for every living-info dispatch, so each room entry or room refresh
     * pulls a fresh game list.
     */
    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull Priority priority) {
        KLog.info(TAG, "OnGetLivingInfo");
        queryGambleInfo();
    }

    /**
     * Clears the "new" badge and fetches a fresh order id, so that the first bet placed from the
     * panel has a server sequence ready.
     */
    @Override
    public void onGamblingButtonClicked() {
        mGamblingStart = false;
        sIsGamblingHasNew.reset();
        // 生成OrderId  打开竞猜
        getOrderId();
    }

    /**
     * Fetches only the first page of the user's bets for the current presenter and channel. Mobile
     * or FM rooms, a zero presenter uid and logged-out users are skipped.
     */
    @Override
    public void queryMyBet() {
        if (!checkGamblingEnable()) {
            return;
        }
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            KLog.info(TAG, "queryMyBet login=false");
            return;
        }
        ListMyInfoReq req = new ListMyInfoReq();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.lTopSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid();
        req.lSubSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
        req.iPage = 1;
        HttpFunction<ListMyInfotRsp> myinfo = new GameUiWupFunction.listMyInfo(req) {
            @Override
            public void onResponse(ListMyInfotRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A null response leaves the current my-bet counts untouched.
                if (response == null) {
                    KLog.error(TAG, "Query my bet return null response");
                    return;
                }
                onQueryMyBet(response.vMyBetInfo);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "Query my bet error");
            }
        };
        myinfo.execute();
        // The request is also registered with the live-info module under the presenter uid.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, myinfo);
    }

    /**
     * Pull path for the game list. The response is handled by the GetGameInfoList inner class,
     * which feeds setupGambleInfo and then queryMyBet.
     */
    private void queryGambleInfo() {
        if (!checkGamblingEnable()) {
            return;
        }

        GetGameInfoListReq req = new GetGameInfoListReq();
        req.lTopSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid();
        req.lSubSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        KLog.info(TAG, "Get gamble list -> tid : %d, sid : %d, pid : %d",
                req.lTopSid, req.lSubSid, req.lPid);

        HttpFunction<GetGameInfoListRsp> gameRsp = new GetGameInfoList(req);
        gameRsp.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, gameRsp);
    }

    /**
     * Sends an open (banker) request with the given unit, amount, odds and bet type. Success and
     * failure are reported only as GamblingCallback events.
     */
    private void doRealOpen(int gameUnitId, int betCount, int betRate, int betType) {
        // The server order id may not have arrived yet, or getOrderId may just have cleared it. In
        // that case a local id is generated so that the request never goes out without one.
        if (FP.empty(getGamblingOrderId())) {
            generalOrderId();
        }
        BetReq req = new BetReq();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.sBankerName = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getPassport();
        req.lTopSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid();
        req.lSubSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
        req.iGameUnitId = gameUnitId;
        req.iBetAmount = betCount;
        req.iBetOdds = betRate;
        req.iBetType = betType;
        req.sOrderId = getGamblingOrderId();
        new GameUiWupFunction.bet(req) {
            @Override
            public void onResponse(BetRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A null response is treated like a server error with code -1.
                if (response == null) {
                    handleBetFailure(-1);
                    KLog.error(TAG, "bet null response");
                    return;
                }
                if (response.iCode != 0) {
                    handleBetFailure(response.iCode);
                } else {
                    ArkUtils.send(new GamblingCallback.BetOpenSuccess());
                    KLog.info(TAG, "bet success -> %d ->%d", betCount, betRate);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "bet volley error");
                // A transport error reports code 0. Unlike handleBetFailure, this path does not
                // touch mContinueBetId.
                ArkUtils.send(new GamblingCallback.BetOpenFailed(0));
            }
        }.execute();
    }

    /**
     * Resets the continue-bet target so that continueBet will refuse to repeat a failed request,
     * then reports the code.
     */
    private void handleBetFailure(int code) {
        mContinueBetId = -1;
        KLog.error(TAG, "bet failure resCode : %d", code);
        ArkUtils.send(new GamblingCallback.BetOpenFailed(code));
    }

    /**
     * Sends a buy-bet request for one unit. The response distinguishes a full fill from a partial
     * fill, and a partial fill means the pool could not take the whole amount.
     */
    private void doRealBuyBet(int gameUnitId, int amount, int odds) {
        if (FP.empty(getGamblingOrderId())) {
            generalOrderId();
        }
        BuyBetReq req = new BuyBetReq();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.sUserName = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getPassport();
        req.lTopSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid();
        req.lSubSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
        req.iUnitId = gameUnitId;
        req.iExchangeAmount = amount;
        req.iBetOdds = odds;
        req.sOrderId = getGamblingOrderId();
        new GameUiWupFunction.buyBet(req) {
            @Override
            public void onResponse(BuyBetRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);

                if (null == response) {
                    handleBuyBetFailure(-1);
                    KLog.error(TAG, "Buy bet null response");
                    return;
                }

                if (0 != response.iCode) {
                    handleBuyBetFailure(response.iCode);
                } else {
                    KLog.info(TAG, "Buy bet success successCount=%d, failCount=%d", response.iSuccessExchangeAmount, response.iFailedExchangeAmount);
                    // Everything was filled. The continue-bet target is cleared, so a follow-up
                    // continueBet needs a new betReq first.
                    if (0 >= response.iFailedExchangeAmount) {
                        mContinueBetId = -1;
                        ArkUtils.send(new GamblingCallback.BetSuccess(response.iSuccessExchangeAmount,
                                response.iBetOdds,
                                GameEnumConstant.BetType.fromValue(response.iBetType)));
                    } else {
                        // Partial fill: mContinueBetId is kept so that the rest can be retried.
                        // The odds come back scaled by 10, so a value of 15 is shown as 1.5, and
                        // the same applies to the next best odds.
                        ArkUtils.send(new GamblingCallback.BetPondNotEnough(GameEnumConstant.BetType.fromValue(response.iBetType),
                                response.iSuccessExchangeAmount,
                                response.iBetOdds / 10.0f,
                                response.iFailedExchangeAmount,
                                response.iNestBestOdds / 10.0f));
                    }
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                mContinueBetId = -1;
                KLog.error(TAG, "Buy bet volley error");
                // A transport error reports the ordinal of GameResponseCode.Invalid instead of a
                // server code.
                ArkUtils.send(new GamblingCallback.BetFailed(GameEnumConstant.GameResponseCode.Invalid.ordinal()));
            }
        }.execute();
    }

    private void handleBuyBetFailure(int code) {
        mContinueBetId = -1;
        KLog.error(TAG, "Buy bet failure resCode : %d", code);
        ArkUtils.send(new GamblingCallback.BetFailed(code));
    }

    /**
     * Local order id: a 14-character timestamp, the fixed digits produced by the format
     * "%02d%03d%d" with 2, 3 and 0, and 12 random characters, for 32 characters in total.
     */
    private void generalOrderId() {
        KLog.info(TAG, "generalOrderId");

        String orderId = TimeUtil.getFormattedTime("yyyyMMddHHmmss", System.currentTimeMillis())
                + String.format("%02d%03d%d", 2, 3, 0)
                + randomString(12);
        setGamblingOrderId(orderId);
    }

    /**
     * Reads and writes of the order id go through this object's monitor, the same lock that guards
     * mData, so they can block behind list updates.
     */
    private synchronized String getGamblingOrderId() {
        return mGamblingOrderId;
    }

    public synchronized void setGamblingOrderId(String orderId) {
        mGamblingOrderId = orderId;
        KLog.info(TAG, "setGamblingOrderId id=%s", mGamblingOrderId);
    }

    /**
     * Turns server notice lists into GamblingData. Only notices of bet type BetTypeWhiteBeen are
     * kept, and at most one game is taken from each inner list, because the loop breaks after the
     * first match.
     */
    @NonNull
    private List<GamblingData> parseGambleList(@NonNull List<GameNoticeInfoList> gameNoticeInfoListVector) {
        List<GamblingData> gamblingDataList = new ArrayList<>();
        GamblingData gamblingData;
        for (GameNoticeInfoList infoList : gameNoticeInfoListVector) {
            List<GameNoticeInfo> v = infoList.vGameNoticeInfo;
            if (FP.empty(v)) {
                continue;
            }
            for (GameNoticeInfo info : v) {
                //暂时不显示红人榜
                if (GameEnumConstant.BetType.fromValue(info.iBetType) == GameEnumConstant.BetType.BetTypeWhiteBeen) {
                    gamblingData = new GamblingData();
                    gamblingData.mName = info.sGameName;
                    gamblingData.mGamblingId = info.iGameId;
                    gamblingData.mType = GameEnumConstant.BetType.fromValue(info.iBetType);
                    gamblingData.mStatus = GameEnumConstant.GameStatus.fromValue(info.iGameStats);
                    gamblingData.mGameBetOffTime = info.lGameBetOffTime;
                    int index = 0;
                    List<GameUnitInfoV1> gamblingUnitList = info.vGameUnitInfo;
                    // A matching notice with no units is skipped entirely, and the search goes on
                    // to the next notice in the same inner list.
                    if (FP.empty(gamblingUnitList)) {
                        KLog.error(TAG, "%s gamble has empty game unit v1 info", info.sGameName);
                        continue;
                    }
                    // Unit slots are filled by index: the first unit goes to slot 0 and every
                    // later unit to slot 1. mBetRemainAmount starts at -1.
                    for (GameUnitInfoV1 unitInfo : gamblingUnitList) {
                        UnitInfo unit = new UnitInfo();
                        unit.mId = unitInfo.iGameUnitId;
                        unit.mName = unitInfo.sGameUnitName;
                        unit.mBetOdds = unitInfo.iBetOdds;
                        unit.mBetExchangeAmount = unitInfo.lBetExchangeAmount;
                        unit.mBetRemainAmount = -1;
                        ArrayUtils2.set(gamblingData.mUnitInfo, index, unit);
                        index = 1;
                    }
                    ListUtils.add(gamblingDataList, gamblingData);
                    break;
                }
            }
        }

        return gamblingDataList;
    }

    /**
     * Patches one game from a change push, matched by game id. Units in the notice whose id is not
     * already in the game are ignored, and unknown game ids change nothing.
     */
    private synchronized void updateGambleInfo(GameInfoChangeNotice notice) {
        for (GamblingData data : mData) {
            if (notice.iGameId != data.mGamblingId) {
                continue;
            }
            GameEnumConstant.GameStatus newStatus = GameEnumConstant.GameStatus.fromValue(notice.iGameStats);
            data.mStatus = newStatus;
            for (GameUnitInfoV1 unitInfo : notice.vGameUnitInfo) {
                for (UnitInfo unit : data.mUnitInfo) {
                    if (unitInfo.iGameUnitId == unit.mId) {
                        unit.mBetOdds = unitInfo.iBetOdds;
                        unit.mBetExchangeAmount = unitInfo.lBetExchangeAmount;
                        break;
                    }
                }
            }
            // The status may have moved into or out of Playing, so the countdown is recomputed
            // over all of mData before the change is announced.
            startTimerIfNeed(mData);
            printGambleStatusChange(data.getGamblingName(), newStatus);
            ArkUtils.send(new GamblingCallback.GamblingInfoChanged(data));
            break;
        }
    }

    /**
     * Runs on the main thread, posted by startTimerIfNeed. Any running countdown is cancelled
     * first, so that at most one timer ticks at a time.
     */
    private synchronized void initGamblingTimer(final int maxOffTime, final int minOffTime, final int finalGamblingTimerId) {
        KLog.info(TAG, "initGamblingTimer finalGamblingTimerId " + finalGamblingTimerId + "  maxOffTime " + maxOffTime + " minOffTime " + minOffTime);
        if (mAwardCountDownTimer != null) {
            stopGamblingTimer();
        }

        // The bet-off times are compared with the current time in seconds. For example, maxOffTime
        // 1000 at now 940 gives a 60-second countdown, and at now 1000 or later no timer is
        // created.
        long offTime = maxOffTime - (System.currentTimeMillis() / 1000);
        if (offTime <= 0) {
            // Betting is already closed, so a single event with zero seconds left is posted
            // instead of starting a timer.
            ArkUtils.send(new GamblingCallback.GamblingTimer(finalGamblingTimerId, maxOffTime, minOffTime, 0));
            return;
        }

        mAwardCountDownTimer = new GamblingCountDownTimer(offTime);
        mAwardCountDownTimer.setTimerChangedListener(new GamblingCountDownTimer.OnGamblingTimerChangedListener() {
            @Override
            public void onTimerFinished() {
                ArkUtils.send(new GamblingCallback.GamblingTimer(finalGamblingTimerId, maxOffTime, minOffTime, 0));
            }

            @Override
            public void onTimerTick(long leftTime) {
                ArkUtils.send(new GamblingCallback.GamblingTimer(finalGamblingTimerId, maxOffTime, minOffTime, leftTime));
            }
        });
        mAwardCountDownTimer.start();
    }

    /**
     * Scans games in the Playing state for the latest and earliest bet-off time. The timer follows
     * the latest one and is tagged with that game's id.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private synchronized void startTimerIfNeed(List<GamblingData> gamblingData) {
        int timerMaxSecond = 0;
        int timerMinSecond = 0;
        int finalGamblingTimerId = 0;

        if (!FP.empty(gamblingData)) {
            int size = gamblingData.size();

            for (int i = 0; i < size; ++i) {
                GamblingData aData = ListUtils.get(gamblingData, i, null);
                if (null == aData) {
                    continue;
                }

                if (GameEnumConstant.GameStatus.Playing != aData.getGamblingStatus()) {
                    continue;
                }

                //取出当中离结束时间最大, 最小的数据
                if (0 == timerMaxSecond || aData.mGameBetOffTime > timerMaxSecond) {
                    timerMaxSecond = aData.mGameBetOffTime;
                    finalGamblingTimerId = aData.getGamblingId();
                }

                if (0 == timerMinSecond || aData.mGameBetOffTime < timerMinSecond) {
                    timerMinSecond = aData.mGameBetOffTime;
                }
            }
        }

        // If no Playing game has a positive off time, the timer is stopped. Otherwise it is
        // rebuilt on the main thread with the values captured here.
        if (timerMaxSecond > 0) {
            final int maxOffTime = timerMaxSecond;
            final int minOffTime = timerMinSecond;
            final int gamblingTimerId = finalGamblingTimerId;
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    initGamblingTimer(maxOffTime, minOffTime, gamblingTimerId);
                }
            });
        } else {

            stopGamblingTimer();
        }
    }

    /**
     * Safe to call when no timer exists, and clears the field so that initGamblingTimer can tell
     * there is nothing to cancel.
     */
    private synchronized void stopGamblingTimer() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "stopGamblingTimer");
        }

        if (mAwardCountDownTimer != null) {
            mAwardCountDownTimer.cancel();
            mAwardCountDownTimer = null;
        }
    }

    /**
     * Push path for a full game list. After setup it announces GamblingBegin, then empties the
     * saved bet list and reapplies it, which zeroes every unit's mMyBetCount.
     */
    private void onGambleInfoReceive(BatchGameInfoNotice notice) {
        KLog.info(TAG, "onGambleInfoReceive: %s", notice);
        setupGambleInfo(notice.vGameNoticeInfoList, notice.iCommission);
        //通知给上屏入口竞猜已经开始
        ArkUtils.send(new GamblingCallback.GamblingBegin());

        ListUtils.clear(mBetInfoList);
        onQueryMyBet(mBetInfoList);
    }

    /**
     * Central update for both the pull and the push path, done under the monitor. It compares the
     * incoming games with mData to decide whether a new round started, then replaces mData and the
     * bound list.
     */
    private void setupGambleInfo(List<GameNoticeInfoList> vGameNoticeInfoList, int iCommission) {
        synchronized (this) {
            // A different presenter means the old games no longer apply. They are dropped, and the
            // "first list" state is restored so that the next list is taken silently.
            if (mSpeakerUid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                ListUtils.clear(mData);
                mGamblingStart = false;
                mSpeakerUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            }

            // Null or empty input also comes from failed pulls. It clears commission, list and
            // badge, hides the entry and posts NoGambleInfo, and marks mGamblingStart so that the
            // next non-empty list counts as new.
            if (FP.empty(vGameNoticeInfoList)) {
                mGamblingStart = true;
                sIsGamblingHasNew.reset();
                sGamblingCommission.reset();
                sGamblingList.reset();
                onGamblingListDataOrSwitchChanged();
                //通知竞猜空
                ArkUtils.send(new GamblingCallback.NoGambleInfo());

            } else {
                KLog.info(TAG, "setupGambleInfo size:" + vGameNoticeInfoList.size());
                List<GamblingData> gamblingDataList = parseGambleList(vGameNoticeInfoList);
                // The first non-empty list for a presenter, with no empty list seen before, is
                // accepted without posting GamblingStart or setting the "new" badge.
                if (!mGamblingStart && FP.empty(mData)) {

                } else {
                    // With equal sizes, a new round is detected when any incoming game id is
                    // missing from mData. With sizes 2 and 3 the round counts as new without
                    // comparing ids.
                    if (mData.size() == gamblingDataList.size()) {
                        for (GamblingData bean : gamblingDataList) {
                            boolean isSame = false;
                            for (GamblingData source : mData) {
                                if (source.getGamblingId() == bean.getGamblingId()) {
                                    isSame = true;
                                    break;
                                }
                            }
                            if (!isSame) {
                                KLog.info(TAG, "data size equal and no the same gamblingId");
                                sIsGamblingHasNew.set(true);
                                // mData still holds the old games at this point, so listeners
                                // receive both the old list and the new one.
                                ArkUtils.send(new GamblingCallback.GamblingStart(mData, gamblingDataList));
                                ArkUtils.send(new InteractionEvents.OnInteractionBeginOrEndEvent(InteractionComponentType.GAMBLING));
                                break;
                            }
                        }
                    } else {
                        KLog.info(TAG, "data size not equal so must be new GamblingStart");
                        sIsGamblingHasNew.set(true);
                        ArkUtils.send(new GamblingCallback.GamblingStart(mData, gamblingDataList));
                        ArkUtils.send(new InteractionEvents.OnInteractionBeginOrEndEvent(InteractionComponentType.GAMBLING));
                    }
                }

                sGamblingCommission.set(iCommission);
                // mData is refilled from the parsed list after the comparison, so the comparison
                // above always sees the previous games.
                ListUtils.clear(mData);
                ListUtils.addAll(mData, gamblingDataList, false);
                sGamblingList.set(gamblingDataList);
                startTimerIfNeed(gamblingDataList);
                onGamblingListDataOrSwitchChanged();
            }
        }
    }

    private void onPresenterEndGamble(PresenterEndGameNotice notice) {
        KLog.info(TAG, "onPresenterEndGamble: %s", notice);
        handleGameEnd(notice);
    }

    /**
     * Marks the matching game as ended and records its result and winning unit. If the user was
     * about to continue a bet on one of its units, that target is dropped.
     */
    private synchronized void handleGameEnd(PresenterEndGameNotice notice) {
        if (notice == null) {
            return;
        }
        for (GamblingData data : mData) {
            if (notice.iGameId != data.mGamblingId) {
                continue;
            }
            for (UnitInfo ui : data.mUnitInfo) {
                if (mContinueBetId == ui.mId) {
                    mContinueBetId = -1;
                }
            }

            data.mStatus = GameEnumConstant.GameStatus.End;
            data.mResult = GameEnumConstant.GameResult.fromValue(notice.iGameResult);
            data.mWinUnitId = notice.iGameUnitId;
            KLog.info(TAG, "Gamble (%s) ——>> End", data.getGamblingName());
            ArkUtils.send(new GamblingCallback.GamblingEnd(data));
            break;
        }

        // Runs even when no game matched, so that the countdown follows whatever is still Playing.
        startTimerIfNeed(mData);
    }

    /**
     * Only the Suspend, Close and End statuses are logged; all others are silent.
     */
    private void printGambleStatusChange(String name, GameEnumConstant.GameStatus status) {
        String statusName = null;
        switch (status) {
            case Suspend:
                statusName = "Suspend";
                break;
            case Close:
                statusName = "Close";
                break;
            case End:
                statusName = "End";
                break;
        }
        if (statusName != null) {
            KLog.info(TAG, "Gamble (%s) ——>> %s", name, statusName);
        }
    }

    private void onGambleSettle(GameSettlementNotice notice) {
        KLog.info(TAG, "onGambleSettle: %s", notice);
        handleGambleSettlement(notice);
    }

    /**
     * Builds a result for the game with the given id and posts it. If the id is not in mData,
     * nothing is posted.
     */
    private synchronized void handleGambleSettlement(GameSettlementNotice notice) {
        if (notice == null) {
            return;
        }

        for (GamblingData data : mData) {
            if (notice.iGameId != data.mGamblingId) {
                continue;
            }
            GamblingResultData result = new GamblingResultData();
            result.mGameId = notice.iGameId;
            result.mGameName = data.mName;
            // The name of the first winning unit, or "" when the list is empty.
            result.mUnitName = ListUtils.get(notice.vGameUnitNames, 0, "");
            result.mWinnerUnitId = notice.iWinnerUnitId;
            result.mTotalIncome = notice.iBetIncome + notice.iBuyIncome;
            // The result counts as unfinished when there is no winner id or no winner name.
            result.mIsUnFinished = notice.iWinnerUnitId == 0 || TextUtils.isEmpty(ListUtils.get(notice.vGameUnitNames, 0, ""));
            KLog.info(TAG, "Gamble (%s) ——>> Settle  betincome：%s  buyincome：%s", data.getGamblingName(), notice.iBetIncome, notice.iBuyIncome);
            ArkUtils.send(new GamblingCallback.GamblingSettlement(result));
            break;
        }
    }

    /**
     * Copies the buyer and amount fields of another user's buy-bet push into a GamblingBuyBetData
     * and posts it. Nothing is stored in this module.
     */
    private void onBuyBet(BuyBetNotice notice) {
        KLog.info(TAG, "onBuyBet: %s", notice);
        if (notice == null) {
            return;
        }

        GamblingBuyBetData buyBet = new GamblingBuyBetData();
        buyBet.mBuyUserUid = notice.lBuyUserUid;
        buyBet.mBuyUserNick = notice.sBuyUserNick;
        buyBet.mBetType = notice.iBetType;
        buyBet.mBetExchangeAmount = notice.iBetExchangeAmount;
        ArkUtils.send(new GamblingCallback.GamblingBuyBet(buyBet));
    }

    private void onGambleInfoChange(GameInfoChangeNotice notice) {
        KLog.info(TAG, "onGambleInfoChange: %s", notice);
        updateGambleInfo(notice);
    }

    /**
     * The parameter shadows the field and then replaces it. Per-unit counts are rebuilt from zero,
     * and if mData is empty the list is stored but not applied.
     */
    private void onQueryMyBet(@NonNull List<MyBetInfo> mBetInfoList) {
        KLog.info(TAG, "onQueryMyBet list=%s", mBetInfoList);
        synchronized (this) {
            this.mBetInfoList = mBetInfoList;
            if (mData.isEmpty()) {
                KLog.error(TAG, "Query my bet resp but data is empty treat as error return");
                return;
            }

            for (GamblingData rich : mData) {
                for (UnitInfo unit : rich.mUnitInfo) {
                    unit.mMyBetCount = 0;
                }
            }

            // Only buy-bet records count, matched on game name, bet type and unit name. Two BuyBet
            // entries of 100 and 50 on the same unit give mMyBetCount 150. sGameName and
            // sBetWinnerName must be non-null, because equals is called on them.
            for (MyBetInfo myInfo : mBetInfoList) {
                for (GamblingData rich : mData) {
                    if (myInfo.sGameName.equals(rich.mName) &&
                            GameEnumConstant.BetType.getValue(rich.mType) == myInfo.iBetType) {
                        for (UnitInfo unit : rich.mUnitInfo) {
                            if (unit.mName.equals(myInfo.sBetWinnerName) &&
                                    GameEnumConstant.BetOperationType.getValue(GameEnumConstant.BetOperationType.BuyBet) == myInfo.iOperationType) {
                                unit.mMyBetCount += myInfo.iBetExchangeAmount;
                            }
                        }
                    }
                }
            }

            // Every game is re-posted twice, once as an info change and once as a my-bet response,
            // even when its counts did not change.
            for (GamblingData rich : mData) {
                ArkUtils.send(new GamblingCallback.GamblingInfoChanged(rich));
                ArkUtils.send(new GamblingCallback.GamblingQueryMyBetResponse(rich));
            }
        }
    }

    /**
     * Maps each push command number to its notice class. onCastPush must use the same numbers to
     * cast the payload back to that class.
     */
    private void registerBroadcast() {
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushService.regCastProto(this, 7500, BatchGameInfoNotice.class);
        pushService.regCastProto(this, 7501, GameInfoChangeNotice.class);
        pushService.regCastProto(this, 7503, GameSettlementNotice.class);
        pushService.regCastProto(this, 7504, PresenterEndGameNotice.class);
        pushService.regCastProto(this, 7505, BuyBetNotice.class);
    }

    /**
     * Pushes are dropped in mobile or FM rooms and before a presenter uid is known. Each command
     * is cast to the class registered for it, and unknown commands are ignored.
     */
    @Override
    public void onCastPush(int cmd, Object o) {
        if (!checkGamblingEnable()) {
            return;
        }

        switch (cmd) {
            case 7500:
                onGambleInfoReceive((BatchGameInfoNotice) o);
                break;

            case 7501:
                onGambleInfoChange((GameInfoChangeNotice) o);
                break;

            case 7503:
                onGambleSettle((GameSettlementNotice) o);
                break;

            case 7504:
                onPresenterEndGamble((PresenterEndGameNotice) o);
                break;

            case 7505:
                onBuyBet((BuyBetNotice) o);
                break;
        }
    }


    /**
     * Betting applies only to rooms that are neither mobile nor FM rooms and that have a non-zero
     * presenter uid. All requests and pushes in this module are gated by this check.
     */
    private boolean checkGamblingEnable() {
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom()
                || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            KLog.info(TAG, "checkGamblingEnable current room is not game live room");
            return false;
        } else if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == 0) {
            KLog.info(TAG, "checkGamblingEnable query info not enough");
            return false;
        }

        return true;
    }

    /**
     * Code 0 stores the history and signals success, code 2 is passed on as failure 2, and any
     * other code is reported as the generic failure 1.
     */
    private void onHistoryListResponse(@NonNull GetUserGambleHistoryRsp response) {
        switch (response.iCode) {
            case 0:
                sGamblingHistory.set(response.vGambleHistoryList);
                ArkUtils.send(new GamblingCallback.GamblingHistoryListSuccess());
                break;
            case 2:
                ArkUtils.send(new GamblingCallback.GamblingHistoryListFailed(2));
                break;
            default:
                onHistoryResponseFailed();
                break;
        }
    }

    private void onHistoryResponseFailed() {
        ArkUtils.send(new GamblingCallback.GamblingHistoryListFailed(1));
    }

    /**
     * Builds a string of the given length from the 26 uppercase letters and 10 digits, using the
     * shared static Random.
     */
    public static String randomString(int length) {
        StringBuffer str = new StringBuffer();
        String allChar = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < length; i++) {
            str.append(allChar.charAt(random.nextInt(allChar.length())));
        }

        return str.toString();
    }

    /**
     * Response handler for queryGambleInfo. Both a null response and a transport error go through
     * setupGambleInfo with an empty list, which hides the entry.
     */
    class GetGameInfoList extends GameUiWupFunction.getGameInfoList {

        GetGameInfoList(GetGameInfoListReq req) {
            super(req);
        }

        @Override
        public void onResponse(GetGameInfoListRsp getGameInfoListRsp, boolean b) {
            super.onResponse(getGameInfoListRsp, b);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[queryGambleInfo] response: " + getGameInfoListRsp);
            }

            if (getGameInfoListRsp == null) {
                setupGambleInfo(null, -1);
            } else {
                setupGambleInfo(getGameInfoListRsp.vGameNoticeInfoList, getGameInfoListRsp.iCommission);
                // The user's bets are fetched only after mData has been rebuilt, since
                // onQueryMyBet ignores bets while mData is empty.
                queryMyBet();
            }
        }

        @Override
        public void onError(DataException error, boolean isFromCache) {
            super.onError(error, isFromCache);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[queryGambleInfo] error: " + error);
            }
            setupGambleInfo(null, -1);
        }
    }

    @Override
    public <V> void unBindGamblingList(V v) {
        BindingHelper.unbinding(v, sGamblingList);
    }

    @Override
    public <V> void bindGamblingList(V v, ViewBinder<V, List<GamblingData>> viewBinder) {
        BindingHelper.bindingView(v, sGamblingList, viewBinder);
    }

    /**
     * Returns a new list of the games whose result is still Invalid. The list is built under the
     * monitor, so callers can iterate it without racing updates, although the elements themselves
     * are shared.
     */
    @Override
    public List<GamblingData> getAllGamblingData() {
        List<GamblingData> gambleList = new ArrayList<>(6);
        synchronized (GamblingModule.this) {
            for (GamblingData record : mData) {
                if (GameEnumConstant.GameResult.Invalid == record.mResult) {
                    ListUtils.add(gambleList, record);
                }
            }
        }
        return gambleList;
    }

    /**
     * Counts the bound list, which may be null before the first list arrives or after a reset.
     */
    @Override
    public int getGamblingListSize() {
        return sGamblingList.get() != null ? sGamblingList.get().size() : 0;
    }

    @Override
    public boolean isSubmitSwitch() {
        return mSubmitSwitch.get();
    }

    @Override
    public <V> void bindGamblingSubmitSwitch(V v, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(v, mSubmitSwitch, viewBinder);
    }

    @Override
    public <V> void unbindGamblingSubmitSwitch(V v) {
        BindingHelper.unbinding(v, mSubmitSwitch);
    }

    @Override
    public <V> void bindIsGamblingVisible(V v, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(v, mIsGamblingVisible, viewBinder);
    }

    @Override
    public <V> void unbindIsGamblingVisible(V v) {
        BindingHelper.unbinding(v, mIsGamblingVisible);
    }

    @Override
    public boolean isGamblingVisible() {
        return mIsGamblingVisible.get();
    }

    @Override
    public <V> void bindGamblingCommission(V v, ViewBinder<V, Integer> vViewBinder) {
        BindingHelper.bindingView(v, sGamblingCommission, vViewBinder);
    }

    @Override
    public <V> void unbindGamblingCommission(V v) {
        BindingHelper.unbinding(v, sGamblingCommission);
    }

    @Override
    public <V> void bindGamblingNewTag(V v, ViewBinder<V, Boolean> vViewBinder) {
        BindingHelper.bindingView(v, sIsGamblingHasNew, vViewBinder);
    }

    @Override
    public <V> void unbindGamblingNewTag(V v) {
        BindingHelper.unbinding(v, sIsGamblingHasNew);
    }

    /**
     * Always fetched from the network (NetOnly), keyed by the user id from WupHelper. The outcome
     * reaches listeners only through the success and failure events and sGamblingHistory.
     */
    @Override
    public void queryGamblingHistoryList() {
        KLog.info(TAG, "[queryGamblingHistoryList] start");
        if (!checkGamblingEnable()) {
            return;
        }

        GetUserGambleHistoryReq req = new GetUserGambleHistoryReq();
        req.tId = WupHelper.getUserId();
        new GameUiWupFunction.GetUserGambleHistoryList(req) {
            @Override
            public void onResponse(GetUserGambleHistoryRsp getUserGambleHistoryRsp, boolean b) {
                super.onResponse(getUserGambleHistoryRsp, b);
                KLog.info(TAG, "[queryGamblingHistoryList] response: " + getUserGambleHistoryRsp);
                if (getUserGambleHistoryRsp == null) {
                    onHistoryResponseFailed();
                } else {
                    onHistoryListResponse(getUserGambleHistoryRsp);
                }
            }

            @Override
            public void onError(DataException e, boolean b) {
                super.onError(e, b);
                KLog.info(TAG, "[queryGamblingHistoryList] error");
                onHistoryResponseFailed();
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public ArrayList<GambleRecord> getGamblingHistory() {
        return sGamblingHistory.get();
    }

    @Override
    public <V> void unbindGamblingHistoryList(V v) {
        BindingHelper.unbinding(v, sGamblingHistory);
    }

    @Override
    public int getGamblingCommission() {
        return sGamblingCommission.get();
    }

    @Override
    public <V> void bindGamblingHistoryList(V v, ViewBinder<V, ArrayList<GambleRecord>> viewBinder) {
        BindingHelper.bindingView(v, sGamblingHistory, viewBinder);
    }

    /**
     * Packs settlement text into GamblingSettlementData. winnerName must not be null because
     * isEmpty is called on it, and an income string that cannot be parsed becomes 0.
     */
    @Override
    public GamblingSettlementData buildSettlementData(String income, boolean greenBeen, String winnerName, String game) {
        GamblingSettlementData data = new GamblingSettlementData();
        data.mWinnerName = winnerName;
        data.mIsUnFinished = winnerName.isEmpty();
        data.mIncome = ParseUtil2.parseInt(income, 0);
        data.mBetType = greenBeen ? GameEnumConstant.BetType.BetTypeGreenBeen : GameEnumConstant.BetType.BetTypeWhiteBeen;
        data.mPresenterName = game;
        return data;
    }

    /**
     * Repeats a buy-bet on the last unit. The rate is scaled by 10 to the integer odds the server
     * expects, so 1.5f becomes 15, and nothing is sent while mContinueBetId is -1.
     */
    @Override
    public void continueBet(Long count, Float rate) {
        int continueBetId = mContinueBetId;
        if (-1 == continueBetId) {
            KLog.error(TAG, "continue bet error -1");
            return;
        }

        int betRate = (int) (rate * 10);
        betReq(continueBetId, count, betRate);
    }

    /**
     * The request is built with the current order id before getOrderId clears it. Each bet
     * therefore uses the previous id, and the next bet waits for a new server sequence or falls
     * back to a local one.
     */
    @Override
    public void betReq(Integer gameUnitId, Long count, Integer rate) {
        doRealBuyBet(gameUnitId, count.intValue(), rate);

        getOrderId();
        // Recorded after the request is sent. Failure paths in doRealBuyBet run later and set it
        // back to -1.
        mContinueBetId = gameUnitId;
    }

    /**
     * Clears the order id at once, so that a bet made before the response arrives uses a locally
     * generated id. The server sequence replaces it only when it comes back non-empty.
     */
    @Override
    public void getOrderId() {
        setGamblingOrderId(null);

        GetSequenceReq req = new GetSequenceReq();
        req.iFromType = 2;
        req.iBusinessType = 3;
        req.iSeqNum = 1;
        new GameUiWupFunction.GetGamblingOrderId(req) {
            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "getOrderId error", error);
            }

            @Override
            public void onResponse(GetSequenceRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (response == null) {
                    KLog.error(TAG, "getOrderId null response");
                    return;
                }
                KLog.info(TAG, "getOrderId response=%s", response.toString());
                if (!FP.empty(response.sSeq)) {
                    setGamblingOrderId(response.sSeq);
                }
            }
        }.execute();
    }

    /**
     * Same order-id rotation as betReq, but the open path does not record a continue-bet target.
     */
    @Override
    public void openReq(Integer gameUnitId, Long count, Integer rate, Integer betType) {
        doRealOpen(gameUnitId, count.intValue(), rate, betType);
        getOrderId();
    }

    /**
     * Resets every per-channel value under the monitor. The timer is cancelled explicitly, because
     * leaving the channel produces no push that would stop it.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public synchronized void onLeaveChannel(LiveChannelEvent.OnLeaveChannel onLeaveChannel) {
        KLog.info(TAG, "leave channel and stop gamble list");
        //需要主动取消定时器
        stopGamblingTimer();

        mContinueBetId = -1;
        ListUtils.clear(mData);
        sGamblingCommission.reset();
        sGamblingList.reset();
        ListUtils.clear(mBetInfoList);
        mGamblingStart = false;
        sIsGamblingHasNew.reset();
        onGamblingListDataOrSwitchChanged();
    }

    /**
     * The entry is shown only when the submit switch is on and the bound list is non-empty. Each
     * call notifies the interaction layer synchronously with the presenter uid and the new
     * visibility.
     */
    private void onGamblingListDataOrSwitchChanged() {
        if (isSubmitSwitch() && !FP.empty(sGamblingList.get())) {
            mIsGamblingVisible.set(true);
            ArkUtils.call(new InteractionEvents.OnInteractionVisibleChangeEvent(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), InteractionComponentType.GAMBLING, true));
            KLog.info(TAG, "onGamblingListDataOrSwitchChanged visible");
        } else {
            mIsGamblingVisible.reset();
            KLog.info(TAG, "onGamblingListDataOrSwitchChanged invisible");
            ArkUtils.call(new InteractionEvents.OnInteractionVisibleChangeEvent(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), InteractionComponentType.GAMBLING, false));
        }
    }

    /**
     * The switch defaults to on, and only a non-empty "adrSubmitSwitch" value other than "1" turns
     * it off. onStart also calls this method directly with the current config, besides the posted
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDynamicConfig(IDynamicConfigResult result) {
        boolean defaultValue = true;
        if (null == result) {
            KLog.info(TAG, "null == IDynamicConfigResult");
            defaultValue = true;
        } else {
            String value = result.get("adrSubmitSwitch");
            if (!FP.empty(value)) {
                defaultValue = FP.eq(value, "1");
                KLog.info(TAG, "IDynamicConfigResult adrSubmitSwitch " + value);
            } else {
                defaultValue = true;
                KLog.info(TAG, "IDynamicConfigResult config adrSubmitSwitch empty");
            }
        }

        mSubmitSwitch.set(defaultValue);
        onGamblingListDataOrSwitchChanged();
    }
}
