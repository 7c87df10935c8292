/*
 * Keeps live-room lottery state in observable properties that views bind to: the current panel,
 * the viewer's lottery info, button visibility, ticket cards, and share and config values. Data
 * arrives in three ways: server pushes registered in onStart and handled in onCastPush, HTTP
 * requests from getLotteryPanel, getLotteryUserInfo and buyTicket, and bus events for login,
 * logout, live begin/end, network, dynamic config and card-package results. Room-leave, live-end
 * and logout events clear the per-room state through resetData, and several handlers then query
 * again. Every panel change goes through onLotteryPanelChanged, which derives the visibility flag
 * and broadcasts it. checkNeedQueryLotteryPanel gates the requests and all pushes, so they only
 * run in a joined room of the accepted kinds.
 */
package com.duowan.kiwi.lottery.impl.module;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BuyTicketReq;
import com.duowan.HUYA.BuyTicketRsp;
import com.duowan.HUYA.GetLiveShareInfoBatchReq;
import com.duowan.HUYA.GetLiveShareInfoBatchRsp;
import com.duowan.HUYA.LiveShareInfo;
import com.duowan.HUYA.LotteryAggreData;
import com.duowan.HUYA.LotteryAnnounce;
import com.duowan.HUYA.LotteryData;
import com.duowan.HUYA.LotteryEndNotice;
import com.duowan.HUYA.LotteryPanel;
import com.duowan.HUYA.LotteryUserInfoRsp;
import com.duowan.HUYA.LotteryUserReq;
import com.duowan.HUYA.NewsTicker;
import com.duowan.HUYA.PresenterChannelInfo;
import com.duowan.HUYA.Toast;
import com.duowan.HUYA.UserPackageItemInfo;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.share.biz.api.constant.IShareBizConstants;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.livemodule.ILiveBizModule;
import com.duowan.kiwi.lottery.api.ILotteryModule;
import com.duowan.kiwi.lottery.api.events.LotteryEvents;
import com.duowan.kiwi.lottery.api.util.LotteryPreferenceHelper;
import com.duowan.kiwi.lottery.impl.LotteryWupFunction;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.core.AnnounceInfo;
import app.core.BindingHelper;
import app.core.BuyTicketResult;
import app.core.LoginResult;
import app.core.NewsTickerEvent;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * Instance properties hold per-room state, which resetData clears. The static properties are
 * shared across instances, and resetData leaves them alone, except for the cached share info.
 */
@Service
public class LotteryModule extends AbsXService implements ILotteryModule, IPushWatcher, ILiveBizModule, ILiveInfoModule.ILiveInfoDispatcher {

    /**
     * Log tag used by every KLog call in this class.
     */
    public static final String TAG = LotteryModule.class.getSimpleName();

    /** 抽奖面板信息 */
    public final DependencyProperty<LotteryPanel> mLotteryPanel = new DependencyProperty<>(null);

    /** 用户抽奖信息 */
    public final DependencyProperty<LotteryUserInfoRsp> mLotteryUserInfo = new DependencyProperty<>(null);

    /** 抽奖区域是否显示 */
    public final DependencyProperty<Boolean> mLotteryButtonVisible = new DependencyProperty<>(false);

    /** 用户抽奖卡列表 */
    public static final DependencyProperty<ArrayList<UserPackageItemInfo>> sLotteryItems = new DependencyProperty<>(new ArrayList<UserPackageItemInfo>());

    /** 用户抽奖卡总数量 */
    public static final DependencyProperty<Long> sLotteryTicketCount = new DependencyProperty<>(0L);

    /** 抽奖分享链接 */
    public static final DependencyProperty<String> sLotteryShareUrl = new DependencyProperty<>("");

    /** 抽奖分享开关 */
    public static final DependencyProperty<Boolean> sLotteryShareSwitcher = new DependencyProperty<>(false);

    /** 推荐规则 */
    public static final DependencyProperty<ArrayList<String>> sLotteryRules = new DependencyProperty<>(null);

    /** 分享信息 */
    public static final DependencyProperty<ArrayList<LiveShareInfo>> sLiveShareInfo = new DependencyProperty<>(null);

    /**
     * Registers each push number with the class the push service decodes its payload into.
     * onCastPush switches on the same numbers, so a new push needs both a registration here and a
     * matching case there.
     */
    @Override
    public void onStart() {
        super.onStart();
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushService.regCastProto(this, 6285, LotteryPanel.class);
        pushService.regCastProto(this, 6286, LotteryData.class);
        pushService.regCastProto(this, 6287, LotteryAggreData.class);
        pushService.regCastProto(this, 6288, LotteryEndNotice.class);
        pushService.regCastProto(this, 6290, NewsTicker.class);
        pushService.regCastProto(this, 6293, Toast.class);
        pushService.regCastProto(this, 6289, LotteryAnnounce.class);
        // Registers as a live-info dispatcher on a child work thread, so onLivingInfoDispatched
        // does not run on the main thread. onStop removes it with the same Normal priority.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "海上寻宝：" + LotteryModule.class.getSimpleName());
    }

    /**
     * Undoes both registrations from onStart. The priority passed to removeLiveInfoDispatcher must
     * match the one used when adding.
     */
    @Override
    public void onStop() {
        super.onStop();
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> available) {
        KLog.info(TAG, "onNetworkAvailable %b", available.newValue);
        // A false value does nothing, so the state held while offline stays in place until the
        // network returns.
        if (available.newValue) {
            KLog.info(TAG, "onNetworkAvailable start update data");
            // The reset must come first. getLotteryPanel only sends a request while no panel is
            // held, so without it a stale panel would block the reload.
            resetData();
            getLotteryPanel();
            getLotteryUserInfo();
            queryCardPackage();
        }
    }

    //region ILiveInfoDispatcher

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event,
                                       @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        // There is no reset here, so the panel is fetched only if none is held, for example after
        // leaving a room cleared it. User info and the card package are queried on every dispatch.
        getLotteryPanel();
        getLotteryUserInfo();
        queryCardPackage();
    }

    /**
     * Nothing happens on a channel change itself. Clearing happens in onLeaveLiveRoom, and
     * reloading happens when living info is dispatched.
     */
    @Override
    public void onChangeChannel(LiveChannelEvent.ChangeChannelEvent event) {

    }

    @Override
    @Subscribe
    public void onJoinChannelSuccess(LiveChannelEvent.OnJoinChannelSuccess event) {
    }

    /**
     * Like onLivingInfoDispatched, this has no reset, so an already held panel is kept and only
     * missing data is requested.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    @Override
    public void onBeginLiveNotify(LiveChannelEvent.OnLiveBegin event) {
        KLog.info(TAG, "OnLiveBegin");
        getLotteryPanel();
        queryCardPackage();
        getLotteryUserInfo();
    }

    /**
     * Runs on a background thread. Resetting first forces getLotteryPanel to request again and
     * drops user info fetched before the login.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(LoginResult loginResult) {
        KLog.info(TAG, "onLoginSuccess");
        resetData();
        getLotteryPanel();
        queryCardPackage();
        getLotteryUserInfo();
    }

    /**
     * Only per-room state is cleared. The static ticket count, card list and config values survive
     * leaving the room.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveLiveRoom(LiveChannelEvent.OnLeaveChannel event) {
        resetData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    @Override
    public void onEndLiveNotify(LiveChannelEvent.OnLiveEnd event) {
        KLog.info(TAG, "onEndLiveNotify");
        resetData();
    }

    /**
     * Reloads the per-room data as on login. It also returns the static ticket count and card list
     * to their defaults (0 and an empty list), which resetData alone would leave holding the
     * previous account's values.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogout(EventLogin.LoginOut loginOut) {
        KLog.info(TAG, "onLogout");
        resetData();
        getLotteryPanel();
        queryCardPackage();
        getLotteryUserInfo();
        sLotteryTicketCount.reset();
        sLotteryItems.reset();

    }
    //endregion

    //region IPush
    @Override
    public void onCastPush(int uri, Object oRsp) {
        // The gate drops every push type while not in a qualifying room, including news ticker,
        // toast and announce pushes, not only the panel-related ones.
        if (!checkNeedQueryLotteryPanel()) {
            KLog.info(TAG, "onCastPush return, cause: checkNeedQueryLotteryPanel is false!");
            return;
        }

        // Each case number matches a regCastProto registration in onStart, so the cast of oRsp
        // matches the registered class.
        switch (uri) {
            case 6285:
                LotteryPanel lotteryPanel = (LotteryPanel) oRsp;
                KLog.info(TAG, "_kSecPackLotteryPanel push=%s", lotteryPanel.toString());
                boolean isOnInteractionBeginEvent = false;

                long lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                long lPresenterUid;
                // Where the presenter id sits depends on the state. For state 2 it comes from
                // tAward, and for any other state from tData.tAggreData. The push is applied only
                // if that id equals the current room's presenter.
                if (lotteryPanel.iState == 2) {
                    lPresenterUid = lotteryPanel.tAward.lPid;
                } else {
                    lPresenterUid = lotteryPanel.tData.tAggreData.lPid;
                }

                if (lPid == lPresenterUid) {
                    // The begin/end event fires when no panel is held or the state changes. For
                    // example, a held state of 1 and a pushed state of 2 fires it, while a second
                    // push with state 1 only refreshes the panel.
                    if (mLotteryPanel == null || mLotteryPanel.get() == null
                            || (mLotteryPanel.get().iState != lotteryPanel.iState)) {
                        isOnInteractionBeginEvent = true;
                    }
                    mLotteryPanel.set(lotteryPanel);
                    // User info is cleared on every accepted panel push and is not re-requested
                    // here, so bound views see null until another getLotteryUserInfo or buyTicket
                    // reply arrives.
                    mLotteryUserInfo.set(null);
                    onLotteryPanelChanged();
                    if (isOnInteractionBeginEvent) {
                        ArkUtils.send(new InteractionEvents.OnInteractionBeginOrEndEvent(InteractionComponentType.LOTTERY));
                        // Of the state changes, only one into state 1 also sends LotteryBegin.
                        if (lotteryPanel.iState == 1) {
                            ArkUtils.send(new LotteryEvents.LotteryBegin());
                        }
                    }
                } else {
                    KLog.info(TAG, "_kSecPackLotteryPanel push=pid not equal");
                }
                break;
            case 6286:
                LotteryData data = (LotteryData) oRsp;
                KLog.info(TAG, "_kSecPackLotteryData push=%s", data.toString());
                // A data push can only update a panel already held. With no panel, the data is
                // dropped and is not used to build one.
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == data.tAggreData.lPid) {
                    if (mLotteryPanel.get() != null) {
                        // The held panel object is changed in place. The property still holds the
                        // same reference, so reNotify is what tells bound views it changed.
                        mLotteryPanel.get().tData = data;
                        mLotteryPanel.reNotify();
                    }
                }
                break;
            case 6287:
                LotteryAggreData aggreData = (LotteryAggreData) oRsp;
                KLog.info(TAG, "_kSecPackLotteryAggreData push=%s", aggreData.toString());
                // Aggregate data needs both a panel and its tData to be present, because it
                // replaces only tData.tAggreData inside them.
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == aggreData.lPid
                        && mLotteryPanel.get() != null
                        && mLotteryPanel.get().tData != null) {
                    mLotteryPanel.get().tData.tAggreData = aggreData;
                    mLotteryPanel.reNotify();
                }
                break;
            case 6288:
                LotteryEndNotice lotteryEndNotice = (LotteryEndNotice) oRsp;
                KLog.info(TAG, "_kSecPackLotteryEndNotice push=%s", lotteryEndNotice.toString());

                long lotteryId = lotteryEndNotice.lLotteryId;
                // Both red-dot flags are saved for the ended lottery id before any match check.
                // They are stored even when the held panel belongs to a different lottery or there
                // is no panel at all.
                LotteryPreferenceHelper.saveLotteryButtonShowRedDot(lotteryId, true); // 按钮显示红点
                LotteryPreferenceHelper.saveLotteryButtonShowSettleRedDot(lotteryId, true); // 结算显示红点
                if (mLotteryPanel != null && mLotteryPanel.get() != null) {
                    long mLotteryId;
                    // The lottery id is read from tAward in state 2 and from tData.tAggreData
                    // otherwise, mirroring the presenter lookup for panel pushes.
                    if (mLotteryPanel.get().iState == 2) {
                        mLotteryId = mLotteryPanel.get().tAward.lLotteryId;
                    } else {
                        mLotteryId = mLotteryPanel.get().tData.tAggreData.lLotteryId;
                    }
                    if (mLotteryId == lotteryEndNotice.lLotteryId) {
                        // Clearing the panel makes onLotteryPanelChanged hide the button and send
                        // a not-visible event.
                        mLotteryPanel.set(null);
                        mLotteryUserInfo.set(null);
                        onLotteryPanelChanged();
                    }
                }
                break;
            case 6290:
                NewsTicker newsTicker = (NewsTicker) oRsp;
                KLog.info(TAG, "_kSecPackNewsTickerNotice push=%s", newsTicker);
                // The ticker is forwarded unchanged as an event, with no presenter or room check.
                ArkUtils.call(new NewsTickerEvent(newsTicker));
                break;
            case 6293:
                Toast toast = (Toast) oRsp;
                KLog.info(TAG, "_kSecPackToastNotice push=%s", toast);
                ArkUtils.call(new LotteryEvents.LotteryToastEvent(toast));
                // 刷新礼物背包和资产
                ServiceCenter2.getService(IUserInfoModule.class).queryGiftPackageAndProperty(false);
                break;

            case 6289:
                LotteryAnnounce announce = (LotteryAnnounce) oRsp;
                KLog.info(TAG, "_kSecPackLotteryAnnounce push=%s", announce);
                PresenterChannelInfo kPresenterChannelInfo = announce.tChInfo;
                // The event carries channel info only when the announced lottery's sid differs
                // from the current sub-sid. An announce for this room, or one without channel
                // info, is sent with null.
                if (kPresenterChannelInfo != null) {
                    long subSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
                    if (kPresenterChannelInfo.lSid != subSid) {
                        ArkUtils.call(new AnnounceInfo(announce.sNickName, announce.sContent, kPresenterChannelInfo));
                    } else {
                        ArkUtils.call(new AnnounceInfo(announce.sNickName, announce.sContent, null));
                    }
                } else {
                    ArkUtils.call(new AnnounceInfo(announce.sNickName, announce.sContent, null));
                }
                break;
        }
    }

    /**
     * Runs on an async thread. When result is null, the share URL and switcher keep their values,
     * but the rules are still set to an empty list.
     */
    @Subscribe(threadMode = ThreadMode.Async)
    @Override
    public void onDynamicConfig(IDynamicConfigResult result) {
        KLog.info(TAG, "onDynamicConfig");
        ArrayList<String> rules = new ArrayList<>();
        if (result != null) {
            String rulesString = result.get("HuyaLotteryMyTicketHelpViewContent");
            String lotteryShareUrl = result.get("hyadr_lottery_share_url");
            String lotteryShareSwitcher = result.get("hyadr_lottery_share_switcher");
            sLotteryShareUrl.set(lotteryShareUrl);
            // Only the exact string "1" turns sharing on. For example, "1" gives true, while
            // "true", null or "0" give false.
            sLotteryShareSwitcher.set("1".equals(lotteryShareSwitcher));
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "lotteryShareUrl : " + lotteryShareUrl + "; lotteryShareSwitcher:" + lotteryShareSwitcher);
            }
            if (FP.empty(rulesString)) {
                KLog.info(TAG, "IDynamicConfigResult config lottery rules empty");
            } else {
                KLog.info(TAG, "IDynamicConfigResult rules " + rulesString);
                // The rules value is a JSON array of strings; for example ["a","b"] becomes a
                // two-item list. If parsing throws, rules stays the empty list created above, so
                // bound views get an empty list and never a stale one.
                try {
                    JsonParser jsonParser = new JsonParser();
                    JsonElement jsonElement = jsonParser.parse(rulesString);
                    Type type = new TypeToken<List<String>>() {
                    }.getType();
                    Gson gson = new Gson();
                    rules = gson.fromJson(jsonElement, type);
                } catch (Exception e) {
                    KLog.error(TAG, "IDynamicConfigResult parse rules error ", e);
                }
            }
        }
        // Always set, even when the config is missing or malformed, so the rules property leaves
        // its null default once any config has arrived.
        sLotteryRules.set(rules);
    }

    /**
     * Sums lItemCount over the items whose type is 999901 and keeps only those items. For example,
     * two such entries with counts 3 and 2 give a count of 5 and a two-item list, and entries of
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onQueryCardPackageEvent(EventUserInfo.QueryCardPackageEvent response) {
        KLog.info(TAG, "onQueryCardPackageEvent");
        long ticketCount = 0;
        ArrayList<UserPackageItemInfo> list = new ArrayList<>();
        // A null response, a null item list or an empty item list falls through to set a count of
        // 0 and an empty list, which overwrites the previous values.
        if (null != response && null != response.mRsp && null != response.mRsp.vItemsInUsers && !FP.empty(response.mRsp.vItemsInUsers)) {
            for (int i = 0; i < response.mRsp.vItemsInUsers.size(); i++) {
                // Null entries are read with a null default and then skipped, so they add nothing
                // to the count.
                UserPackageItemInfo userPackageItemInfo = ListUtils.get(response.mRsp.vItemsInUsers, i, null);
                if (null != userPackageItemInfo) {
                    if (userPackageItemInfo.iItemType == 999901) {
                        KLog.info(TAG, "queryCardPackageResponse ticketCount=%d", userPackageItemInfo.lItemCount);
                        ticketCount += userPackageItemInfo.lItemCount;
                        ListUtils.add(list, userPackageItemInfo);
                    }
                }
            }
        }
        sLotteryTicketCount.set(ticketCount);
        sLotteryItems.set(list);
    }

    //endregion

    @Override
    public void resetData() {
        mLotteryPanel.set(null);
        mLotteryUserInfo.set(null);
        sLiveShareInfo.reset();
        onLotteryPanelChanged();
    }

    /**
     * Returns the held panel, which is null after any reset, error or matching end notice.
     */
    @Override
    public LotteryPanel getLotteryData() {
        return mLotteryPanel.get();
    }


    /**
     * Sends a request only when no panel is held. Callers that need fresh data call resetData
     * first, as onNetworkAvailable, onLoginSuccess and onLogout do.
     */
    @Override
    public void getLotteryPanel() {
        if (!checkNeedQueryLotteryPanel()) {
            return;
        }

        if (mLotteryPanel.get() == null) {
            KLog.info(TAG, "getLotteryPanel request remote");
            // The request records the presenter, sid and sub-sid of the room at send time. The
            // response handler compares them with the room at reply time.
            LotteryUserReq req = new LotteryUserReq();
            req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            req.lTid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid();
            req.lSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
            HttpFunction<LotteryPanel> lotteryPanelFunction = new LotteryWupFunction.GetLotteryPanel(req) {
                @Override
                public void onResponse(LotteryPanel response, boolean isCache) {
                    super.onResponse(response, isCache);
                    KLog.info(TAG, "getLotteryPanel response=%s", response.toString());
                    // A reply is applied only if all three ids still match. This stops a reply for
                    // a room the user has since left from overwriting the new room's panel.
                    if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == getRequest().lPid
                            && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid() == getRequest().lTid
                            && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid() == getRequest().lSid) {
                        mLotteryPanel.set(response);
                        onLotteryPanelChanged();
                    } else {
                        KLog.info(TAG, "getLotteryPanel response=is not current channel");
                    }
                }

                @Override
                public void onError(DataException de, boolean isCache) {
                    super.onError(de, isCache);
                    KLog.error(TAG, "getLotteryPanel error ", de);
                    // An error clears the panel and hides the button, so the next getLotteryPanel
                    // call will send a request again.
                    mLotteryPanel.set(null);
                    onLotteryPanelChanged();
                }
            };
            lotteryPanelFunction.execute();
            // After starting it, the request is registered with the live-info module under the
            // presenter uid it was built for.
            ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, lotteryPanelFunction);
        } else {
            KLog.info(TAG, "getLotteryPanel hasGetLotteryPanel but lotteryPanel is null");
        }
    }

    @Override
    public void getLotteryUserInfo() {
        if (!checkNeedQueryLotteryPanel()) {
            return;
        }

        KLog.info(TAG, "getLotteryUserInfo request remote");
        LotteryUserReq req = new LotteryUserReq();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.lTid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid();
        req.lSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
        HttpFunction<LotteryUserInfoRsp> lotteryUserInfoFunction = new LotteryWupFunction.GetLotteryUserInfo(req) {
            @Override
            public void onResponse(LotteryUserInfoRsp response, boolean isCache) {
                super.onResponse(response, isCache);
                KLog.info(TAG, "getLotteryUserInfo response=%s", response.toString());
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == getRequest().lPid
                        && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid() == getRequest().lTid
                        && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid() == getRequest().lSid) {
                    // Applied under the same three-id room match as the panel reply. An error sets
                    // user info to null.
                    mLotteryUserInfo.set(response);
                } else {
                    KLog.info(TAG, "getLotteryUserInfo response=is not current channel");
                }
            }

            @Override
            public void onError(DataException de, boolean isCache) {
                super.onError(de, isCache);
                KLog.error(TAG, "getLotteryUserInfo error ", de);
                mLotteryUserInfo.set(null);
            }
        };
        lotteryUserInfoFunction.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, lotteryUserInfoFunction);
    }

    @Override
    public void getLotteryShareInfo(final LotteryShareInfoCallback callback) {
        if (sLiveShareInfo.isDefault()) {
            doQueryShareInfo(callback);
        } else {
            callback.onSucess(sLiveShareInfo.get());
        }
    }

    @Override
    public boolean isLotteryVisible() {
        return mLotteryButtonVisible.get();
    }

    /**
     * Unlike the other queries, this is not gated by checkNeedQueryLotteryPanel, so it runs in any
     * room type and with no presenter joined.
     */
    @Override
    public void queryCardPackage() {
            ServiceCenter2.getService(IUserInfoModule.class).queryCardPackage(2);
    }

    @Override
    public void buyTicket(final long lLotteryId, final int iTicketNum) {
        if (!checkNeedQueryLotteryPanel()) {
            return;
        }

        BuyTicketReq req = new BuyTicketReq();
        req.lLotteryId = lLotteryId;
        req.iTicketNum = iTicketNum;
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.lTid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid();
        req.lSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
        LotteryWupFunction.BuyTicket buyTicket = new LotteryWupFunction.BuyTicket(req) {
            @Override
            public void onResponse(BuyTicketRsp response, boolean isCache) {
                super.onResponse(response, isCache);
                ArkUtils.call(new BuyTicketResult(response, iTicketNum));
                if (response == null || response.iRet != 0) {
                    KLog.info(TAG, "buyTicket fail");
                    // On failure the unchanged ticket count is re-notified to its bound views, and
                    // the card package is not re-queried.
                    sLotteryTicketCount.reNotify();
                } else {
                    KLog.info(TAG, "buyTicket response=%s", response.toString());
                    if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == getRequest().lPid
                            && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid() == getRequest().lTid
                            && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid() == getRequest().lSid) {
                        // User info is replaced by the tInfo from the purchase reply only if the
                        // room still matches. The card package is re-queried in either case, so
                        // the static ticket count reflects the spent tickets.
                        mLotteryUserInfo.set(response.tInfo);
                    } else {
                        KLog.info(TAG, "buyTicket response=is not current channel");
                    }
                    queryCardPackage();
                }
            }

            @Override
            public void onError(DataException de, boolean isCache) {
                super.onError(de, isCache);
                KLog.error(TAG, "buyTicket error ", de);
                ArkUtils.call(new BuyTicketResult(null, iTicketNum));
                sLotteryTicketCount.reNotify();
            }
        };
        buyTicket.execute();
    }

    /**
     * The button is hidden when no panel is held or the state is 0, and shown for any other state.
     * The event carries the current room's presenter uid, not the panel's.
     */
    private void onLotteryPanelChanged() {
        LotteryPanel lotteryPanel = mLotteryPanel.get();
        if (lotteryPanel == null || lotteryPanel.iState == 0) {
            KLog.info(TAG, "onLotteryPanelChanged invisible");
            // reset() restores the property's default of false, which is the same value as the
            // hidden branch.
            mLotteryButtonVisible.reset();
            ArkUtils.call(new InteractionEvents.OnInteractionVisibleChangeEvent(ServiceCenter2.getService(ILiveInfoModule.class).
                    getLiveInfo().getPresenterUid(), InteractionComponentType.LOTTERY, false));
        } else {
            KLog.info(TAG, "onLotteryPanelChanged visible");
            mLotteryButtonVisible.set(true);
            ArkUtils.call(new InteractionEvents.OnInteractionVisibleChangeEvent(ServiceCenter2.getService(ILiveInfoModule.class).
                    getLiveInfo().getPresenterUid(), InteractionComponentType.LOTTERY, true));
        }
    }


    /**
     * Returns false in a mobile or FM live room, or while the presenter uid is 0. Every request
     * here except queryCardPackage and the share-info query depends on this check, and onCastPush
     * does too.
     */
    private boolean checkNeedQueryLotteryPanel() {
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom() || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            KLog.info(TAG, "checkNeedQueryLotteryPanel current liveRoom is not game live room");
            return false;
        }
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == 0) {
            KLog.info(TAG, "checkNeedQueryLotteryPanel not join channel");
            return false;
        }
        return true;
    }

    /**
     * Attaches the view to the panel property through BindingHelper. unBindLotteryPanel must be
     * given the same view to detach it.
     */
    @Override
    public <V> void bindLotteryPanel(V view, ViewBinder<V, LotteryPanel> binder) {
        BindingHelper.bindingView(view, mLotteryPanel, binder);
    }

    @Override
    public <V> void unBindLotteryPanel(V view) {
        BindingHelper.unbinding(view, mLotteryPanel);
    }

    /**
     * Views bound here receive null whenever a panel push, end notice, reset or request error
     * clears user info.
     */
    @Override
    public <V> void bindLotteryUserInfo(V view, ViewBinder<V, LotteryUserInfoRsp> binder) {
        BindingHelper.bindingView(view, mLotteryUserInfo, binder);
    }

    @Override
    public <V> void unBindLotteryUserInfo(V view) {
        BindingHelper.unbinding(view, mLotteryUserInfo);
    }

    /** 查询直播分享信息 */
    private void doQueryShareInfo(final LotteryShareInfoCallback callback) {
        // Builds one batch request for the six listed platform codes. It uses the current
        // presenter, the default share action and the user id, with no screenshot and a from-type
        // of 1.
        GetLiveShareInfoBatchReq req = new GetLiveShareInfoBatchReq();
        ArrayList<Integer> vPlatform = new ArrayList<>();
        ListUtils.add(vPlatform, 1);
        ListUtils.add(vPlatform, 2);
        ListUtils.add(vPlatform, 3);
        ListUtils.add(vPlatform, 4);
        ListUtils.add(vPlatform, 5);
        ListUtils.add(vPlatform, 7);
        req.lPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.sAction = IShareBizConstants.URL_DEFAULT_SHARE;
        req.tId = WupHelper.getUserId();
        req.vPlatform = vPlatform;
        req.iScreenShot = 0;
        req.iFromType = 1;

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getLiveShareInfoBatchReq:" + req.toString());
        }

        // An error and a null response both clear the cache and call onError. A success caches
        // vInfos and passes the same list to onSucess.
        LotteryWupFunction.GetInviteFriendsInfo shareInfo = new LotteryWupFunction.GetInviteFriendsInfo(req) {
            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                KLog.error(TAG, "getLotteryShareInfo error", e);
                sLiveShareInfo.reset();
                callback.onError();
            }

            @Override
            public void onResponse(GetLiveShareInfoBatchRsp response, boolean isCache) {
                super.onResponse(response, isCache);
                if (null != response) {
                    KLog.info(TAG, "getLiveShareInfo response=%s", response.toString());
                    sLiveShareInfo.set(response.vInfos);
                    callback.onSucess(response.vInfos);
                } else {
                    sLiveShareInfo.reset();
                    callback.onError();
                }
            }
        };

        shareInfo.execute();
    }

    /**
     * The share URL comes only from onDynamicConfig and keeps its last value until the next config
     * arrives.
     */
    @Override
    public <V> void bindLotteryShareUrl(V view, ViewBinder<V, String> binder) {
        BindingHelper.bindingView(view, sLotteryShareUrl, binder);
    }

    @Override
    public <V> void unbindLotteryShareUrl(V view) {
        BindingHelper.unbinding(view, sLotteryShareUrl);
    }

    @Override
    public <V> void bindLotteryShareSwitcher(V view, ViewBinder<V, Boolean> binder) {
        BindingHelper.bindingView(view, sLotteryShareSwitcher, binder);
    }

    @Override
    public <V> void unbindLotteryShareSwitcher(V view) {
        BindingHelper.unbinding(view, sLotteryShareSwitcher);
    }

    /**
     * Binds the rules list. Once any config has arrived, it holds at least an empty list rather
     * than null.
     */
    @Override
    public <V> void bindLotteryRecommend(V view, ViewBinder<V, ArrayList<String>> binder) {
        BindingHelper.bindingView(view, sLotteryRules, binder);
    }

    @Override
    public <V> void unbindLotteryRecommend(V view) {
        BindingHelper.unbinding(view, sLotteryRules);
    }

    /**
     * The count is set from card-package results, reset on logout, and re-notified without change
     * after a failed purchase.
     */
    @Override
    public <V> void bindTicketCount(V view, ViewBinder<V, Long> binder) {
        BindingHelper.bindingView(view, sLotteryTicketCount, binder);
    }

    @Override
    public <V> void unbindTicketCount(V view) {
        BindingHelper.unbinding(view, sLotteryTicketCount);
    }

    /**
     * The list holds only the items of the ticket type filtered in onQueryCardPackageEvent.
     */
    @Override
    public <V> void bindLotteryItems(V view, ViewBinder<V, ArrayList<UserPackageItemInfo>> binder) {
        BindingHelper.bindingView(view, sLotteryItems, binder);
    }

    @Override
    public <V> void unbindLotteryItems(V view) {
        BindingHelper.unbinding(view, sLotteryItems);
    }

    /**
     * Follows onLotteryPanelChanged, which is the only place that sets or resets this flag.
     */
    @Override
    public <V> void bindIsLotteryVisible(V view, ViewBinder<V, Boolean> binder) {
        BindingHelper.bindingView(view, mLotteryButtonVisible, binder);
    }

    @Override
    public <V> void unbindIsLotteryVisible(V view) {
        BindingHelper.unbinding(view, mLotteryButtonVisible);
    }

}
