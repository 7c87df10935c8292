/*
 * Keeps the client-side state of the anchor's "go TV" rounds and barrages, and sends the outgoing
 * barrage requests. State comes in from three places: pushes dispatched by onCastPush, replies to
 * the panel and user-info requests, and bus events for channel, login and network changes. All of
 * them write into static DependencyProperty fields that views observe through the bind and unbind
 * pairs. The panel path runs handleTVPanel, then applyOnTVPanel, then either handleGameInfo and
 * the award countdown timer or handleAwardInfo, depending on the panel state. When a round ends,
 * the channel is left, or a request for the current anchor fails, resetOnTVState clears that
 * shared state.
 */
package com.duowan.kiwi.gotv.impl;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeScoreChanged;
import com.duowan.HUYA.NobleInfo;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.HUYA.OnTVAwardInfo;
import com.duowan.HUYA.OnTVBarrage;
import com.duowan.HUYA.OnTVBarrageNotice;
import com.duowan.HUYA.OnTVCfgDiy;
import com.duowan.HUYA.OnTVCfgDiyPanel;
import com.duowan.HUYA.OnTVData;
import com.duowan.HUYA.OnTVEndNotice;
import com.duowan.HUYA.OnTVGameInfo;
import com.duowan.HUYA.OnTVPanel;
import com.duowan.HUYA.OnTVSettingInfo;
import com.duowan.HUYA.OnTVUserInfoRsp;
import com.duowan.HUYA.OnTVUserReq;
import com.duowan.HUYA.SendOnTVBarrageReq;
import com.duowan.HUYA.SendOnTVBarrageRsp;
import com.duowan.HUYA.TVPrice;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.http.v2.CacheType;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.hiido.api.IHuyaReportModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom;
import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver;
import com.duowan.kiwi.base.barrage.IBarrageComponent;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.impl.util.GoTVShowCountDownTimer;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.yyprotocol.game.GamePacket;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dallevex.oak.componentkit.service.AbsXService;

import de.greenrobot.event.ThreadMode;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import de.greenrobot.event.Subscribe;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.gotv.api.dynamic.DynamicConfigInterface;
import app.core.BindingHelper;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.gotv.impl.barrage.TvBarrageObserver;

/**
 * Receives pushes as an IPushWatcher and serves IGoTVShowModule callers. Almost all state is held
 * in static properties, so every instance reads and writes the same values. Only the timer, the
 * text-filter module, the com name and id, and mSubscribePid belong to each instance.
 */
public class GoTVShowModule extends AbsXService implements IPushWatcher, IGoTVShowModule {

    private static final String TAG = "GoTVShowModule";

    /**
     * Starting value of mSubscribePid, so isGoTvShowSubscribe(pid) returns false for any anchor
     * pid other than -1 until setSubscribePid is called.
     */
    private static final long INVALID_PID = -1;
    /**
     * Fallback in milliseconds for getMsgPinDuration, used when the dynamic config holds no value
     * for the pin-duration key.
     */
    private static final long DEFAULT_MSG_PIN_DURATION = 10000;
    /**
     * There is at most one live timer. startAwardTimer cancels the old one before a new one is
     * built, and cancelCountDownTimer stops it and sets the field back to null.
     */
    private GoTVShowCountDownTimer mAwardCountDownTimer;
    /**
     * Fetched lazily from the barrage component the first time shouldBlockBarrage runs, then
     * reused for every later check.
     */
    private IPubTextModule mPubTextModule;

    /**
     * Panel state taken from OnTVPanel.iState. Values 1 and 2 take the game-info path and 3 takes
     * the award-info path. When the countdown finishes, onTimerFinished moves 1 to 2 locally, and
     * any other value leads to resetOnTVState.
     */
    private static DependencyProperty<Integer> sOnTVStatus = new DependencyProperty<>(0);
    /**
     * A value of 0 means no round is held. The end-notice, data and award handlers treat 0 as
     * "accept the incoming id".
     */
    private static DependencyProperty<Long> sOnTVId = new DependencyProperty<>(0L);//current TV id
    /**
     * Whether the on-TV page is open, told to views bound through bindOnTVStatus2.
     */
    private static DependencyProperty<Boolean> sOnTVStatus2 = new DependencyProperty<>(false);
    /**
     * Set only through setComName and read only through getComName. resetOnTVState leaves this
     * field and mComId untouched.
     */
    private String mComName = "";
    private int mComId;
    private static DependencyProperty<Boolean> sIsDiy = new DependencyProperty<>(false);//是否是个性化开关
    private static DependencyProperty<Integer> sAwardMode = new DependencyProperty<>(0);//当前抽奖模式
    /**
     * Maps an icon URL, after normalizeIconUrl, to its decoded bitmap. It stays null until the
     * first bitmap is cached, and resetOnTVState does not clear it.
     */
    private static DependencyProperty<Map<String, Bitmap>> sBarrageBitmap = new DependencyProperty<>(null);//当前barrage icon的bitmap
    private static DependencyProperty<Integer> sPartic = new DependencyProperty<>(0); //观众数目

    /**
     * Mirrors the persisted Config flag for the current round. It is recomputed in handleAwardInfo
     * and turned off by clearResultRedDot.
     */
    private static DependencyProperty<Boolean> sIsNeedShowResultRedDot = new DependencyProperty<>(false);
    /**
     * Set from the persisted Config flag in handleGameInfo and turned off by clearStartRedDot.
     */
    private static DependencyProperty<Boolean> sIsNeedShowStartRedDot = new DependencyProperty<>(false);

    private static DependencyProperty<OnTVAwardInfo> sOnTVAwardInfo = new DependencyProperty<>(null);
    private static DependencyProperty<OnTVSettingInfo> sOnTVSettingInfo = new DependencyProperty<>(null);

    /**
     * Written both from user-info replies and from badge-score pushes for this anchor, so the
     * value is whichever arrived last.
     */
    private static DependencyProperty<Integer> sFansLevelOnThisAnchor = new DependencyProperty<>(0);
    private static DependencyProperty<OnTVUserInfoRsp> sOnTVUserInfoRsp = new DependencyProperty<>(null);

    /**
     * Free fans level for price entries of TV type 0, filled by updateFansLevels. The next two
     * fields hold types 1 and 2 the same way.
     */
    private static DependencyProperty<Integer> sWhiteBlackTVFansLevel = new DependencyProperty<>(0);
    private static DependencyProperty<Integer> sColorTVFansLevel = new DependencyProperty<>(0);
    private static DependencyProperty<Integer> sLargeColorTVFansLevel = new DependencyProperty<>(0);
    private static DependencyProperty<OnTVCfgDiy> sOnTVCfgDiy = new DependencyProperty<>(null);

    private static DependencyProperty<Integer> sUserBarrageNumber = new DependencyProperty<>(0);
    /**
     * Starts at -1 rather than 0. updateAnchorBarrageNumber only raises it, so any pushed count of
     * 0 or more replaces this start value.
     */
    private static DependencyProperty<Integer> sAnchorBarrageNumber = new DependencyProperty<>(-1);

    /**
     * True only when the live session has begun and the panel state is non-zero, as computed in
     * applyOnTVPanel.
     */
    private static DependencyProperty<Boolean> sGoTVShowNeedShow = new DependencyProperty<>(false);

    /**
     * String map parsed from the panel's UI JSON. updateUIInfo adds the derived keys prizeColor
     * and noPrizeColor to it.
     */
    private static DependencyProperty<HashMap<String, String>> sGoTVShowUIInfo = new DependencyProperty<>(null);

    /**
     * Unlike the other properties this one is per instance. It records the anchor pid that
     * setSubscribePid was last given.
     */
    private DependencyProperty<Long> mSubscribePid = new DependencyProperty<>(INVALID_PID);

    @Override
    public IBarrageObserver<ByteBuffer> getTvBarrageObserver(IBarrageForLiveRoom repository) {
        return new TvBarrageObserver(repository);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Every URI registered here has a case in onCastPush. Three of them carry OnTVPanel and
        // are all handled by handleTVPanel.
        IPushService push = ServiceCenter2.getService(ITransmitService.class).pushService();
        push.regCastProto(this, 6296, OnTVData.class);
        push.regCastProto(this, 6295, OnTVPanel.class);
        push.regCastProto(this, 6294, OnTVPanel.class);
        push.regCastProto(this, 6297, OnTVEndNotice.class);
        push.regCastProto(this, 6232, BadgeScoreChanged.class);
        push.regCastProto(this, 6298, OnTVBarrageNotice.class);
        push.regCastProto(this, 6300, OnTVPanel.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops every registration made in onStart, so no push reaches onCastPush after stop.
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
    }

    @Override
    public void onCastPush(int uri, Object data) {
        // Each cast assumes the class that was paired with the URI in onStart. URIs without a case
        // are only logged.
        switch (uri) {
            case 6296: {
                KLog.debug(TAG, "_kSecPackOnTVData");
                handleTVData((OnTVData) data);
                break;
            }
            case 6295: {
                KLog.debug(TAG, "_kSecPackOnTVPanel");
                handleTVPanel((OnTVPanel) data);
                break;
            }
            case 6294: {
                KLog.debug(TAG, "_kSecPackOnTVSendItemModePanel");
                handleTVPanel((OnTVPanel) data);
                break;
            }
            case 6297: {
                KLog.debug(TAG, "_kSecPackOnTVEndNotice");
                handleTVEndNotice((OnTVEndNotice) data);
                break;
            }
            case 6232: {
                KLog.debug(TAG, "_kSecPackFansBadgeScoreChangedNotice");
                handleBadgeScoreChanged((BadgeScoreChanged) data);
                break;
            }
            case 6298: {
                KLog.debug(TAG, "_kSecPackOnTVBarrageNotice");
                handleBarrageNotice((OnTVBarrageNotice) data);
                break;
            }
            case 6300:{
                KLog.debug(TAG, "_kSecPackOnTVAccompanyModePanel");
                handleTVPanel((OnTVPanel) data);
                break;
            }
            default:{
                KLog.debug(TAG, "default");
                break;
            }

        }
    }

    private void handleBarrageNotice(OnTVBarrageNotice event) {
        long protocolPid = event.lPid;
        // The presenter uid of the room the client is in now, used to drop notices meant for
        // another anchor.
        long currentPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // A pid of 0 is not tied to any anchor and is accepted. For example, a notice with pid 5
        // in anchor 7's room is dropped, and one with pid 0 goes on.
        if (protocolPid != 0 && protocolPid != currentPid) {
            KLog.info(TAG, "invalid anchor id protocolPid: " + protocolPid + " currentPid: " + currentPid);
            return;
        }
        // In award mode 1, 2 or 3 a barrage from the current user is skipped here, so it is never
        // shown twice. In other modes every barrage goes through the block check, including the
        // user's own.
        int awardMode = sAwardMode.get();
        // the sender's own barrage in these modes is shown locally after sending
        if ((awardMode != 1 && awardMode != 2 && awardMode != 3) || event.lUid != WupHelper.getUserId().lUid) {
            // A blocked barrage returns before its icon is requested, so filtered content never
            // starts an image load.
            boolean isBarrageBlocked = shouldBlockBarrage(event);
            if (isBarrageBlocked) {
                return;
            }
            // Starts the icon download before the notice goes out, so observers can later read the
            // bitmap through getBarrageIconBitmap.
            loadBarrageIcon(event.sDiyIcon);
            ArkUtils.send(event);
        }
    }

    /**
     * Returns true, meaning drop, when the barrage or its text is missing, so a notice without
     * content never reaches the event bus. Otherwise the decision belongs to the pub-text module's
     * shouldBlock.
     */
    private boolean shouldBlockBarrage(@NonNull OnTVBarrageNotice event) {
        OnTVBarrage tBarrage = event.tBarrage;
        if (tBarrage == null || tBarrage.sContent == null) {
            return true;
        }
        if (mPubTextModule == null) {
            mPubTextModule = ServiceCenter2.getService(IBarrageComponent.class).getPubTextModule();
        }
        return mPubTextModule.shouldBlock(tBarrage.sContent);
    }

    @Override
    public void updateOnTVUserInfo() {
        // Reads the room ids from the live info on each call, so the request always targets the
        // room the client is in at that moment.
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        requestOnTVUserInfo(liveInfo.getPresenterUid(), liveInfo.getSid(), liveInfo.getSubSid());
    }

    private void handleTVEndNotice(OnTVEndNotice event) {
        KLog.info(TAG, "onTVEndNotice: " + event);
        // Ends the round only if its id matches the one held. For example, with id 42 held, an end
        // notice for 41 is ignored, and when 0 is held every end notice is ignored.
        if (sOnTVId.get() == 0 || sOnTVId.get() != event.lOnTVId) {
            KLog.debug(TAG, "onTVEndNotice currentTVId : " + sOnTVId.get() + " protocolId: " + event.lOnTVId);
            return;
        }
        resetOnTVState();
    }

    /**
     * A round id of 0 is ignored. Otherwise both persisted red-dot flags for that round are set to
     * false and both properties are turned off.
     */
    private void clearRedDotFlags(long tvId) {
        if (tvId == 0) {
            return;
        }
        clearStartRedDot(tvId);
        clearResultRedDot(tvId);
    }

    /**
     * Compares the stored state with the incoming one before applyOnTVPanel overwrites it. This
     * decides which transition events go out. For example, going from 0 to 1 sends Enter and
     * TVStatusReset, and going from 3 to 1 with a new round id sends AnchorOnTVState(false),
     * clears the user barrage count and sends Enter.
     */
    private void handleTVPanel(OnTVPanel event) {
        KLog.info(TAG, "onTVPanelNotice: " + event);
        int lastStatus = sOnTVStatus.get();
        int currentStatus = event.iState;
        // Entering state 3 from any other state announces the anchor-on-TV state and opens the
        // interaction component. Going from 0 to 1 only opens the component.
        if(lastStatus != 3){
            if(currentStatus == 3){
                ArkUtils.send(new GoTVEvent.AnchorOnTVState(true));
                ArkUtils.send(new InteractionEvents.Enter(InteractionComponentType.GO_TV_SHOW));
            } else if (currentStatus == 1 && lastStatus == 0) {
                ArkUtils.send(new InteractionEvents.Enter(InteractionComponentType.GO_TV_SHOW));
            }
        }
        else {
            // Leaving state 3 reports the anchor as off TV and zeroes the user's barrage count for
            // the finished round.
            if(currentStatus != 3){
                ArkUtils.send(new GoTVEvent.AnchorOnTVState(false));
                sUserBarrageNumber.reset();
            }

            // sOnTVId still holds the previous round's id here, so this branch detects that a new
            // round started directly after state 3.
            if (currentStatus == 1 && event.tInfo != null && sOnTVId.get() != event.tInfo.lOnTVId) {
                ArkUtils.send(new InteractionEvents.Enter(InteractionComponentType.GO_TV_SHOW));
            }
        }
        // Fires only when the stored state was 0 and the new one is different, for example 0 to 3
        // but never 1 to 2.
        if(lastStatus != currentStatus && (lastStatus == 0)){
            ArkUtils.send(new GoTVEvent.TVStatusReset());
        }
        // Has to come after the comparisons above, because it stores the new state in sOnTVStatus.
        applyOnTVPanel(event);
    }

    private void handleTVData(OnTVData event) {
        KLog.debug(TAG, "onTVDataNotice: " + event + " , sOnTVId.get()  = " + sOnTVId.get());
        // Data for another round is dropped unless no round is held, in which case any round's
        // data is accepted.
        if (event.lOnTVId != sOnTVId.get() && sOnTVId.get() != 0) {
            KLog.debug(TAG, "onTVEndNotice currentTVId : " + sOnTVId.get() + " protocolId: " + event.lOnTVId);
            return;
        }

        // Counts only move upward here. A push with a lower count than the stored one is ignored.
        updateAnchorBarrageNumber(event.iBarrageNum);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserSendItemSuccess(GamePacket.ItemCountInfo info) {
        // Only item sends reported with level 3 produce the toast and the click report; every
        // other level returns silently.
        if (info.level != 3) {
            return;
        }
        ToastUtil.showToastResId(R.string.go_tv_show_send_gift_success);
        ServiceCenter2.getService(IHuyaReportModule.class).reportClick("Success/UpTV/Sendgift");
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        KLog.info(TAG, "onLeaveChannel");
        // Leaving the channel drops all round state and hides the interaction component for the
        // presenter uid that live info reports at that moment.
        resetOnTVState();
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onLiveInfoChange(LiveChannelEvent.OnLiveInfoChange event) {
        KLog.info(TAG, "onLiveInfoChange");
        // Runs off the main thread and asks for the panel with the ids of the new live info
        // carried by the event.
        requestOnTVPanel(event.liveInfo.getPresenterUid(), event.liveInfo.getSid(), event.liveInfo.getSubSid());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEndLiveNotify(LiveChannelEvent.OnLiveEnd event) {
        KLog.debug(TAG, "onEndLiveNotify");
        // The live end hides the component but keeps the round id and timers. Those are cleared by
        // a later panel with state 0, an end notice or leaving the channel.
        sGoTVShowNeedShow.reset();
        ArkUtils.send(new InteractionEvents.Update(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), InteractionComponentType.GO_TV_SHOW, false));
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onLoginSuccess(EventLogin.LoginResult result) {
        KLog.info(TAG, "LoginSuccess");
        // The request carries the current user id from WupHelper, so refreshing after a login
        // switches the per-user barrage count and fans level to the new account.
        updateOnTVUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onLogout(EventLogin.LoginOut outEvent) {
        KLog.info(TAG, "LoginOut");
        // The same refresh after logout, so the values follow the account that is now logged out.
        updateOnTVUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void networkChanged(ArkProperties.NetworkAvailableSet<Boolean> statusChange) {
        KLog.debug(TAG, "networkChanged: " + statusChange.newValue);
        // Only the switch to "network available" re-requests, fetching both panel and user info
        // for the current room. A switch to unavailable is only logged.
        if (statusChange.newValue) {
            ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            requestOnTVPanel(liveInfo.getPresenterUid(), liveInfo.getSid(), liveInfo.getSubSid());
            requestOnTVUserInfo(liveInfo.getPresenterUid(), liveInfo.getSid(), liveInfo.getSubSid());
        }
    }

    /**
     * Skips the request only when pid, sid and subId are all 0; one non-zero id is enough to send
     * it. The reply is applied only if its pid still matches the current presenter.
     */
    private void requestOnTVPanel(long pid, long sid, long subId) {
        KLog.info(TAG, "[getOnTVPanel] pid: " + pid + " sid: " + sid + " subId: " + subId);
        if (pid == 0 && sid == 0 && subId == 0) {
            KLog.debug(TAG, "invalid request");
            return;
        }
        OnTVUserReq onTVUserReq = new OnTVUserReq(WupHelper.getUserId(), pid, sid, subId, 1);
        new GoTVRequests.GetOnTVPanel(onTVUserReq) {
            @Override
            public void onResponse(OnTVPanel data, boolean fromCache) {
                super.onResponse(data, fromCache);

                // The reply can arrive after the user has switched rooms, so it is checked against
                // the pid it was sent for instead of being trusted.
                long queryPid = getRequest().lPid;
                KLog.info(TAG, "queryPid " + queryPid + "[getOnTVPanel] response : " + data);
                long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                if (queryPid == presenterUid) {
                    applyOnTVPanel(data);
                } else {
                    KLog.warn(TAG, "[getOnTVPanel] queryPid : " + queryPid + " presenterUid: " + presenterUid);
                }
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                KLog.info(TAG, "[getOnTVPanel] error : " + e);

                long queryPid = getRequest().lPid;
                long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                // A failed panel request for the current anchor clears all round state. A failure
                // for an anchor the user already left changes nothing.
                if (queryPid == presenterUid) {
                    resetOnTVState();
                } else {
                    KLog.warn(TAG, "[getOnTVPanel] queryPid : " + queryPid + " presenterUid: " + presenterUid);
                }
            }

        }.execute(CacheType.NetOnly);

    }

    /**
     * Applies a panel in a fixed order. First the round id, award mode and settings are stored,
     * then the UI map and visibility, then the state, and last the branch on that state. The
     * branch must come last because startAwardTimer reads sAwardMode and the timer callbacks
     * compare sOnTVId and sOnTVStatus.
     */
    private void applyOnTVPanel(OnTVPanel panel) {
        boolean isBeginLiving = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving();
        KLog.debug(TAG, "onTVPanelResponse beginLiving: " + isBeginLiving);
        int tvStatus = panel.iState;
        applyPanelInfo(panel);
        updateUIInfo(panel);
        // For example, a panel in state 1 before the live session has begun gives false, and state
        // 2 while live gives true.
        boolean isNeedShow = isBeginLiving && (tvStatus != 0);
        KLog.info(TAG, "isNeedShowGoTVShow: " + isNeedShow);

        sGoTVShowNeedShow.set(isNeedShow);
        // Tells the interaction list about the same visibility, keyed by the current presenter
        // uid.
        ArkUtils.send(new InteractionEvents.Update(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),
                InteractionComponentType.GO_TV_SHOW, isNeedShow));

        sOnTVStatus.set(tvStatus);
        switch (tvStatus) {
            case 3: {
                // The award info carries its own round id, which handleAwardInfo checks against
                // the id just stored from the panel.
                handleAwardInfo(panel.tAward);
                break;
            }
            case 1:
            case 2: {
                handleGameInfo(panel.tInfo);
                // Award mode 3 counts as accompany mode, so an extra event goes out after the game
                // info is handled.
                if(isAccompanyMode()){
                    ArkUtils.send(new GoTVEvent.AccompanyModeEvent());
                }
                break;
            }
            default: {
                // Runs before resetOnTVState, which clears sOnTVId, so the persisted red-dot flags
                // of the round that just ended can still be found by its id.
                clearRedDotFlagsIfValid(sOnTVId.get());
                resetOnTVState();
                break;
            }
        }
    }

    /**
     * A missing panel, missing DIY config, missing DIY panel or empty JSON each reset the UI map,
     * so views never keep a previous anchor's styling.
     */
    private void updateUIInfo(OnTVPanel panel) {
        if(panel == null){
            sGoTVShowUIInfo.reset();
            return;
        }

        OnTVCfgDiy onTVCfgDiy = panel.tDiy;
        if(onTVCfgDiy == null){
            sGoTVShowUIInfo.reset();
            return;
        }

        OnTVCfgDiyPanel cfgDiyPanel = onTVCfgDiy.tPanel;
        if(cfgDiyPanel == null){
            sGoTVShowUIInfo.reset();
            return;
        }

        String UIJson = cfgDiyPanel.sUIJson;
        if(FP.empty(UIJson)){
            sGoTVShowUIInfo.reset();
            return;
        }

        Gson gson = new Gson();
        try{
            // The JSON must be a flat object of string values. Any syntax error falls to the outer
            // catch, which resets the map. A map that comes back null skips the color steps and is
            // stored as null.
            HashMap<String, String> map = gson.fromJson(UIJson, new TypeToken<HashMap<String, String>>() {}.getType());
            String serverPrizePageTextColor = null;
            if(map != null){
                try{
                    // Color.parseColor turns a value like "#FF0000" into the int -65536, which is
                    // stored as the string "-65536" under prizeColor. A missing or unparsable
                    // value throws, gets logged, and leaves prizeColor absent.
                    serverPrizePageTextColor = MapUtils.get(map, "prize_font_color", null);
                    MapUtils.put(map, "prizeColor",String.valueOf(Color.parseColor(serverPrizePageTextColor)));
                }catch (Exception e){
                    KLog.error(TAG, "prize_font_color error !!! reason: " + e);
                }
                // A separate try block, so a bad prize color does not stop the no-prize color from
                // being derived the same way.
                try{
                    serverPrizePageTextColor  = MapUtils.get(map, "noprize_font_color", null);
                    MapUtils.put(map, "noPrizeColor",String.valueOf(Color.parseColor(serverPrizePageTextColor)));
                }catch (Exception e){
                    KLog.error(TAG, "noprize_font_color error !!! reason: " + e);
                }
            }

            sGoTVShowUIInfo.set(map);
        }catch (JsonSyntaxException e){
            KLog.error(TAG, "GoTVShowModule parse panel ui error" + e);
            sGoTVShowUIInfo.reset();
        }
    }

    /**
     * Expects tInfo, its tSettingInfo and its tData to be present, because each is read without a
     * null check. The DIY flag is true only when iIsDiy equals 1.
     */
    private void applyPanelInfo(OnTVPanel panel) {
        // curr gameInfo
        OnTVGameInfo gameInfo = panel.tInfo;
        long newTvId = gameInfo.lOnTVId;
        sOnTVId.set(newTvId);
        sIsDiy.set(panel.iIsDiy == 1);
        // Starts loading the DIY barrage icon, if there is one, before the config is published, so
        // the bitmap may already be cached when observers react.
        updateDiyIcon(panel.tDiy);
        sOnTVCfgDiy.set(panel.tDiy);
        sAwardMode.set(gameInfo.tSettingInfo.iAwardMode);

        updateFansLevels(gameInfo.tSettingInfo);
        sOnTVSettingInfo.set(gameInfo.tSettingInfo);

        // Set directly here, unlike the pushed counts, so a panel can lower the anchor's barrage
        // count as well as raise it.
        sAnchorBarrageNumber.set(gameInfo.tData.iBarrageNum);

        sPartic.set(gameInfo.tSettingInfo.iPartic);//启不启动定时器都取这个人数
    }

    /**
     * Replaces the participant count with the value kept by ParticCounter.
     */
    private void updatePartic() {
        sPartic.set(ParticCounter.INSTANCE.getCount());
    }

    /**
     * Returns quietly when the config or its barrage part is missing, since there is no icon to
     * load.
     */
    private void updateDiyIcon(OnTVCfgDiy onTVCfgDiy) {
        if (onTVCfgDiy == null || onTVCfgDiy.tBarrage == null) {
            return;
        }

        loadBarrageIcon(onTVCfgDiy.tBarrage.sIcon);

    }

    /**
     * Does nothing for an empty URL and loads only when the normalized URL is not cached yet. The
     * loaded bitmap reaches the cache through BitmapIconListener.
     */
    private void loadBarrageIcon(String url) {
        if (!TextUtils.isEmpty(url)) {
            String finalUrl = normalizeIconUrl(url);
            Map<String, Bitmap> iconBitmapMap = sBarrageBitmap.get();
            if (iconBitmapMap == null || MapUtils.get(iconBitmapMap, finalUrl, null) == null) {
                ImageLoader.getInstance().loaderImage(finalUrl, null, new BitmapIconListener(finalUrl));
            }
        }
    }

    /**
     * Fills in the two placeholders, for example "icon_<ua>_<size>.png" becomes
     * "icon_app_60_60.png". Cache writes and lookups both go through this method, so either form
     * of a URL finds the same entry.
     */
    private String normalizeIconUrl(String url) {
        if (url != null && url.contains("<ua>")) {
            url = url.replace("<ua>", "app");
        }
        if (url != null && url.contains("<size>")) {
            url = url.replace("<size>", "60_60");
        }
        return url;
    }

    /**
     * Keeps the normalized URL the load was started for, so the finished bitmap is cached under
     * that key.
     */
    class BitmapIconListener implements IImageLoaderStrategy.BitmapLoadListener {

        private final String iconUrl;

        public BitmapIconListener(String url) {
            iconUrl = url;
        }

        @Override
        public void onLoadingFail(String s) {
            // A failed load is only logged, so a later loadBarrageIcon call with the same URL will
            // try again.
            KLog.info(TAG, "onLoadingFail url: " + iconUrl + " reason: " + s);
        }

        @Override
        public void onLoadingComplete(Bitmap bitmap) {
            // Passes fromType 0, so caching a downloaded icon also sends BarrageIconUpdate.
            cacheIconBitmap(iconUrl, bitmap, 0);
        }

    }

    /**
     * Adds a bitmap only if none is cached for the normalized URL; the first bitmap stored for a
     * URL is kept. The method is synchronized, so concurrent callers cannot interleave their
     * read-check-put steps on the shared map.
     */
    private synchronized void cacheIconBitmap(String url, Bitmap bitmap, int fromType) {
        KLog.debug(TAG, "catchIconBitmap");
        Map<String, Bitmap> tempBitmapMap;
        if (TextUtils.isEmpty(url)) {
            KLog.info(TAG, "icon is null");
            return;
        }

        if (bitmap == null) {
            KLog.info(TAG, "invalid bitmap");
            return;
        }

        url = normalizeIconUrl(url);
        Map<String, Bitmap> iconBitmapMap = sBarrageBitmap.get();

        // The first icon ever cached creates the map. Later icons are added to the same map
        // object, which is then stored again.
        if (iconBitmapMap == null) {
            tempBitmapMap = new HashMap<>();
        } else {
            Bitmap tempBitmap = MapUtils.get(iconBitmapMap, url, null);
            if (tempBitmap == null) {
                tempBitmapMap = iconBitmapMap;
            } else {
                KLog.debug(TAG, "has catch bitmap, no need save!!!");
                return;
            }
        }
        // A fromType of 1 stores the bitmap without announcing it; every other value sends
        // BarrageIconUpdate before the put.
        if (fromType != 1) {
            ArkUtils.send(new GoTVEvent.BarrageIconUpdate(url, bitmap));
        }
        tempBitmapMap.put(url, bitmap);
        sBarrageBitmap.set(tempBitmapMap);
    }

    /**
     * Returns early for id 0, then hands off to clearRedDotFlags.
     */
    private void clearRedDotFlagsIfValid(long tvId) {
        if (tvId == 0) {
            return;
        }
        clearRedDotFlags(tvId);
    }

    /**
     * Accepts the award when no round is held or when the ids match. It stores the award, turns
     * the start dot off, sets the result dot from Config, and stops the countdown. For example,
     * with id 42 held, an award for 43 is only logged.
     */
    private void handleAwardInfo(OnTVAwardInfo awardInfo) {

        long tvId = awardInfo.lOnTVId;
        if (sOnTVId.get() == 0 || sOnTVId.get() == tvId) {
            sOnTVId.set(tvId);
            sOnTVAwardInfo.set(awardInfo);
            clearStartRedDot(tvId);
            sIsNeedShowResultRedDot.set(isResultRedDotNeeded(tvId));
            cancelCountDownTimer();
        } else {
            KLog.debug(TAG, "onTVEndNotice currentTVId : " + sOnTVId.get() + " protocolId: " + tvId);
        }
    }


    /**
     * Uses one persisted flag per round, for example "isNeedShowStartRedDot42". A flag that was
     * never written reads as true and is then stored as false, so the start dot for that round
     * stays off from then on.
     */
    private void clearStartRedDot(long tvId) {
        String isNeedShowDotKey = "isNeedShowStartRedDot" + tvId;
        boolean isNeedShowDot = Config.getInstance(BaseApp.gContext).getBoolean(isNeedShowDotKey, true);
        if (isNeedShowDot) {
            Config.getInstance(BaseApp.gContext).setBoolean(isNeedShowDotKey, false);
        }
        sIsNeedShowStartRedDot.set(false);
    }

    /**
     * Works the same way as clearStartRedDot with the "isNeedShowResultRedDot" prefix.
     */
    private void clearResultRedDot(long tvId) {
        String isNeedShowDotKey = "isNeedShowResultRedDot" + tvId;
        boolean isNeedShowDot = Config.getInstance(BaseApp.gContext).getBoolean(isNeedShowDotKey, true);
        if (isNeedShowDot) {
            Config.getInstance(BaseApp.gContext).setBoolean(isNeedShowDotKey, false);
        }
        sIsNeedShowResultRedDot.set(false);
    }

    // 用户发送弹幕成功后需要更新当前主播收到的弹幕数
    private void updateAnchorBarrageNumber(int number) {
        // For example, with 10 stored, a push of 8 leaves 10 and a push of 12 stores 12.
        if (sAnchorBarrageNumber.get() < number) {
            sAnchorBarrageNumber.set(number);
        }
    }

    /**
     * A round in state 1 or 2 has no result yet, so the result dot is cleared. The start dot comes
     * from the round's persisted flag, and the countdown restarts with the server's remaining
     * time.
     */
    private void handleGameInfo(OnTVGameInfo gameInfo) {
        long tvId = gameInfo.lOnTVId;
        sIsNeedShowResultRedDot.reset();
        sIsNeedShowStartRedDot.set(isStartRedDotNeeded(tvId));

        startAwardTimer(tvId, sAwardMode.get(), gameInfo.tData.iLeftTime);
    }

    /**
     * Only award modes 1, 2 and 3 use a countdown; any other mode just cancels the old timer. The
     * old timer is cancelled on the calling thread, and the new one is built on the main thread.
     */
    private synchronized void startAwardTimer(final long tvId, int awardMode, final int iLeftTime) {
        KLog.debug(TAG, "awardMode: " + awardMode + " iLeftTime: " + iLeftTime);
        if ((awardMode != 1) && (awardMode != 2) && (awardMode != 3)) {
            cancelCountDownTimer();
            return;
        }
        if (mAwardCountDownTimer != null) {
            cancelCountDownTimer();
        }

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                initAwardTimer(tvId, iLeftTime);
            }
        });

        KLog.info(TAG, "startAwardTimer");

    }

    /**
     * Builds and starts the timer for one round id. The id travels with each callback, so ticks
     * can be matched to the round that is current.
     */
    private synchronized void initAwardTimer(long tvId, int leftTime) {
        KLog.info(TAG, "initAwardTimer: " + leftTime);
        mAwardCountDownTimer = new GoTVShowCountDownTimer(tvId, leftTime);
        mAwardCountDownTimer.setTimerChangedListener(new GoTVShowCountDownTimer.OnGoTvShowTimerChangedListener() {
            @Override
            public void onTimerTick(long onTvId, String time, long iLeftTime) {
                // Countdown ticks are forwarded only while the timer's round is the current one
                // and the state is still 1. A timer left over from another round only logs.
                if (onTvId == sOnTVId.get() && sOnTVStatus.get() == 1) {
                    ArkUtils.send(new GoTVEvent.CountDownEvent(time, iLeftTime));
                } else {
                    KLog.warn(TAG, "onTvId ： " + onTvId + " sOnTVId.get(): " + sOnTVId.get() + " status : " + sOnTVStatus.get());
                }
            }

            @Override
            public void onTimerFinished(long onTvId) {
                KLog.info(TAG, "timerFinished !!!");
                if (onTvId == sOnTVId.get() && sOnTVStatus.get() == 1) {
                    // Moves state 1 to 2 locally when time runs out, without waiting for the next
                    // panel. Observers of sOnTVStatus see the change.
                    sOnTVStatus.set(2);
                } else {
                    KLog.warn(TAG, "onTvId ： " + onTvId + " sOnTVId.get(): " + sOnTVId.get() + " status : " + sOnTVStatus.get());
                }
            }
        });

        mAwardCountDownTimer.start();

    }

    /**
     * Safe to call repeatedly. The null check makes a second call a no-op that only logs.
     */
    private synchronized void cancelCountDownTimer() {
        KLog.info(TAG, "cancelCountDownTimer");
        if (mAwardCountDownTimer != null) {
            mAwardCountDownTimer.cancel();
            mAwardCountDownTimer = null;
        }
    }

    /**
     * Each price entry's iTVType selects which level it sets; types other than 0, 1 and 2 are
     * ignored. If a type appears twice, the later entry wins, and a type missing from the list
     * keeps its previous level.
     */
    private void updateFansLevels(OnTVSettingInfo info) {
        if (info == null) {
            return;
        }
        ArrayList<TVPrice> prices = info.vTVPrice;
        if (FP.empty(prices)) {
            return;
        }
        for (TVPrice price : prices) {
            if (price == null) {
                // Do nothing
            } else {
                int type = price.iTVType;
                int level = price.iFreeFansLevel;
                if (type == 0) {
                    sWhiteBlackTVFansLevel.set(level);
                } else if (type == 1) {
                    sColorTVFansLevel.set(level);
                } else if (type == 2) {
                    sLargeColorTVFansLevel.set(level);
                }
            }
        }
    }

    /**
     * Returns false for round 0. Otherwise it reads the persisted flag, which defaults to true, so
     * the result dot shows for any round whose flag was never cleared.
     */
    private boolean isResultRedDotNeeded(long tvId) {
        if (tvId == 0) {
            return false;
        }
        String isNeedShowDotKey = "isNeedShowResultRedDot" + tvId;
        return Config.getInstance(BaseApp.gContext).getBoolean(isNeedShowDotKey, true);
    }

    /**
     * Same rule as isResultRedDotNeeded, but for the start flag of the round.
     */
    private boolean isStartRedDotNeeded(long tvId) {
        if (tvId == 0) {
            return false;
        }
        String isNeedShowDotKey = "isNeedShowStartRedDot" + tvId;
        return Config.getInstance(BaseApp.gContext).getBoolean(isNeedShowDotKey, true);
    }

    /**
     * Clears every per-round property and the subscribed pid, stops the countdown, and hides the
     * interaction component. It leaves the DIY config, the icon cache, the second on-TV status
     * flag and the com name and id as they are.
     */
    private void resetOnTVState() {
        sOnTVId.reset();
        sIsDiy.reset();
        sGoTVShowNeedShow.reset();
        cancelCountDownTimer();
        sIsNeedShowStartRedDot.reset();
        sIsNeedShowResultRedDot.reset();

        sOnTVStatus.reset();
        sOnTVAwardInfo.reset();
        sAwardMode.reset();
        sPartic.reset();
        sAnchorBarrageNumber.reset();
        sUserBarrageNumber.reset();
        sOnTVSettingInfo.reset();

        sFansLevelOnThisAnchor.reset();
        sOnTVUserInfoRsp.reset();

        sWhiteBlackTVFansLevel.reset();
        sColorTVFansLevel.reset();
        sLargeColorTVFansLevel.reset();

        sGoTVShowUIInfo.reset();

        mSubscribePid.reset();
        ArkUtils.send(new InteractionEvents.Update(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),
                InteractionComponentType.GO_TV_SHOW, false));
    }

    /**
     * Uses the same all-zero guard as the panel request. Unlike the panel reply, this reply is
     * applied without checking the anchor, and errors are only logged.
     */
    private void requestOnTVUserInfo(long pid, long sid, long subId) {
        KLog.info(TAG, "[getOnTVPanel] pid: " + pid + " sid: " + sid + " subId: " + subId);
        if (pid == 0 && sid == 0 && subId == 0) {
            KLog.debug(TAG, "invalid request");
            return;
        }

        OnTVUserReq onTVUserReq = new OnTVUserReq(WupHelper.getUserId(), pid, sid, subId, 1);
        new GoTVRequests.GetOnTVUserInfo(onTVUserReq) {
            @Override
            public void onResponse(OnTVUserInfoRsp data, boolean fromCache) {
                super.onResponse(data, fromCache);
                KLog.info(TAG, "[getOnTVUserInfo] response : " + data);
                handleUserInfoRsp(data);
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                KLog.info(TAG, "[getOnTVUserInfo] error : " + e);
            }

        }.execute(CacheType.NetOnly);
    }

    /**
     * Expects a non-null reply. It copies the barrage count and fans level into their own
     * properties and also publishes the whole reply.
     */
    private void handleUserInfoRsp(OnTVUserInfoRsp rsp) {
        KLog.debug(TAG, "onTVUserInfoResponse");
        sUserBarrageNumber.set(rsp.iBarrageNum);
        sFansLevelOnThisAnchor.set(rsp.iFansLevel);
        sOnTVUserInfoRsp.set(rsp);
    }

    @Override
    public boolean isNeedStartRedDotShow() {
        return sIsNeedShowStartRedDot.get();
    }

    @Override
    public boolean isNeedResultRedDotShow() {
        return sIsNeedShowResultRedDot.get();
    }

    @Override
    public void onRedDotClicked() {
        long lOnTVId = sOnTVId.get();
        int status = sOnTVStatus.get();
        KLog.debug(TAG, "lOnTVId: " + lOnTVId + " status: " + status);
        switch (status) {
            case 1:
            case 2: {
                clearStartRedDot(lOnTVId);
                break;
            }
            default: {
                clearRedDotFlags(lOnTVId);
                break;
            }
        }
    }


    @Override
    public int getOnTVStatus() {
        return sOnTVStatus.get();
    }

    @Override
    public <V> void bindOnTVStatus2(V view, ViewBinder<V, Boolean> viewBinder) {
        // Binds the view to the open flag that setOnTVStatus2 sets. This flag is separate from the
        // numeric panel state.
        BindingHelper.bindingView(view, sOnTVStatus2, viewBinder);
    }

    @Override
    public <V> void unbindOnTVStatus2(V view) {
        BindingHelper.unbinding(view, sOnTVStatus2);
    }

    @Override
    public void setOnTVStatus2(boolean isOpen) {
        sOnTVStatus2.set(isOpen);
    }

    @Override
    public void getOnTVPanel() {
        // Lets callers re-request the panel with the current room's ids, through the same path as
        // a live-info change.
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        requestOnTVPanel(liveInfo.getPresenterUid(), liveInfo.getSid(), liveInfo.getSubSid());
    }

    @Override
    public long getCurrOnTVId() {
        return sOnTVId.get();
    }

    @Override
    public void setComName(String comName) {
        mComName = comName;
    }

    @Override
    public void setComId(int comId) {
        mComId = comId;
    }

    @Override
    public String getComName() {
        return mComName;
    }

    @Override
    public int getComId() {
        return mComId;
    }

    @Override
    public long getMsgPinDuration() {
        // Reads the pin duration from dynamic config on each call and falls back to 10000 ms.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getLong(DynamicConfigInterface.CONFIG_GO_TV_MSG_PIN_DURATION, DEFAULT_MSG_PIN_DURATION);
    }

    @Override
    public int wrapOnTVType() {
        // Reports tell sessions apart by their award mode.
        return getOnTVAwardMode();
    }

    @Override
    public void reportAction(String action, RefInfo refInfo) {
        // For example, round 42 in award mode 2 reports tv_id "42" and tv_type "2" together with
        // the action and its ref info.
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "tv_id", String.valueOf(getCurrOnTVId()));
        MapUtils.put(map, "tv_type", String.valueOf(wrapOnTVType()));
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(action, refInfo, map);
    }

    @Override
    public int getOnTVAwardMode() {
        return sAwardMode.get();
    }

    @Override
    public void sendOnTVBarrage(String content, int tvType, long price) {
        KLog.info(TAG, "[sendOnTVBarrage] content: " + content + " position: " + tvType + " price: " + price);
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();

        long pid = liveInfo.getPresenterUid();
        if (pid <= 0) {
            KLog.info(TAG, "invalid anchor id");
            return;
        }

        // A true result means sending is not allowed; the toast and the Fail_2 report have already
        // been issued.
        if(checkCanSendBarrage()){
            return;
        }

        // The TV type worked out from the position is used as the barrage's text color, and the
        // raw position goes in as its type.
        int textColor = getTVTypeByPosition(tvType);

        final OnTVBarrage barrage = new OnTVBarrage(WupHelper.getUserId().lUid, content, textColor, tvType);
        // Sent with the round id held now. If no round is held, that id is 0.
        SendOnTVBarrageReq sendOnTVBarrageReq = new SendOnTVBarrageReq(WupHelper.getUserId(), liveInfo.getSid(), liveInfo.getSubSid(), liveInfo.getPresenterUid(), sOnTVId.get(), barrage, price);

        new GoTVRequests.SendBarrage(sendOnTVBarrageReq) {

            @Override
            public void onResponse(SendOnTVBarrageRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info(TAG, "[sendOnTVBarrage] response : " + response);
                // The barrage object built above is passed on, so a successful send can be echoed
                // locally with the same content.
                handleSendBarrageRsp(response, barrage);
                // The user's on-TV info in the reply is applied as a queried one, so the user's
                // barrage count updates at once.
                handleUserInfoRsp(response.tInfo);
                // Asks the user-info module to refresh the gift package and property after every
                // reply, whatever its result code.
                ServiceCenter2.getService(IUserInfoModule.class).queryGiftPackageAndProperty(false);
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                KLog.info(TAG, "[sendOnTVBarrage] error : " + e);
                // Any other failure shows the generic toast and reports Fail_3.
                if (e instanceof WupError) {
                    // Error 914 is answered by checking the status again instead of showing the
                    // generic failure toast; a status that still allows sending reports Fail_3.
                    if (((WupError) e).mCode == 914) {
                        if (!checkCanSendBarrage()) {
                            ServiceCenter2.getService(IReportModule.class).event("Success/UpTV/Sent", "Fail_3");
                        }
                        return;
                    }
                }
                ToastUtil.showToastResId(R.string.go_tv_show_send_barrage_failed);
                ServiceCenter2.getService(IReportModule.class).event("Success/UpTV/Sent", "Fail_3");
            }
        }.execute(CacheType.NetFirst);
    }

    @Override
    public <V> void bindTVAwardMode(V view, ViewBinder<V, Integer> callback) {
        BindingHelper.bindingView(view, sAwardMode, callback);
    }

    @Override
    public <V> void unbindTVAwardMode(V view) {
        BindingHelper.unbinding(view, sAwardMode);
    }

    @Override
    public <V> void bindResultAwardInfo(V view, ViewBinder<V, OnTVAwardInfo> callback) {
        BindingHelper.bindingView(view, sOnTVAwardInfo, callback);
    }

    @Override
    public <V> void unbindResultAwardInfo(V view) {
        BindingHelper.unbinding(view, sOnTVAwardInfo);
    }

    /**
     * Returns true to block a send. In state 0 it shows the "not end status" toast; in states 2
     * and 3 it shows the "not correct status" toast, and both report Fail_2. State 1, and any
     * value not listed, allows sending.
     */
    private boolean checkCanSendBarrage() {
        Integer onTvStatus = sOnTVStatus.get();
        KLog.debug(TAG, "sOnTVStatus.get(): " + onTvStatus);
        switch (onTvStatus) {
            case 0: {
                ToastUtil.showToastResId(R.string.go_tv_show_send_barrage_not_end_status);
                ServiceCenter2.getService(IReportModule.class).event("Success/UpTV/Sent", "Fail_2");
                return true;
            }
            case 2:
            case 3: {
                ToastUtil.showToastResId(R.string.go_tv_show_send_barrage_not_correct_status);
                ServiceCenter2.getService(IReportModule.class).event("Success/UpTV/Sent", "Fail_2");
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public OnTVAwardInfo getResultAwardInfo() {
        return sOnTVAwardInfo.get();
    }

    @Override
    public OnTVSettingInfo getOnTVSettingInfo() {
        return sOnTVSettingInfo.get();
    }

    @Override
    public int getAnchorBarrageNumberReceived() {
        return sAnchorBarrageNumber.get();
    }

    @Override
    public long getPriceByTVType(int type) {
        OnTVSettingInfo settingInfo = sOnTVSettingInfo.get();
        if (settingInfo != null) {
            ArrayList<TVPrice> prices = settingInfo.vTVPrice;
            if (!FP.empty(prices)) {

                for (TVPrice price : prices) {
                    if (price.iTVType == type) {
                        return price.iPrice;
                    }
                }
            }
        }
        KLog.debug(TAG, "not find price");
        return -1L;
    }

    private void handleSendBarrageRsp(SendOnTVBarrageRsp response, OnTVBarrage tBarrage) {
        // Codes 909, 912 and 906 only show a toast. Code 0 reports Success, 907 reports Fail_1,
        // and any unlisted code reports Fail_3.
        int iRet = response.iRet;
        KLog.debug(TAG, "onSendOnTVBarrageResponse iRet: " + iRet);
        switch (iRet) {
            case 0: {
                // In award mode 1 a different success toast is shown than in every other mode.
                if(sAwardMode.get() == 1){
                    ToastUtil.showToastResId(R.string.go_tv_show_send_barrage_success_auto);
                }
                else{
                    ToastUtil.showToastResId(R.string.go_tv_show_send_barrage_success);
                }
                int awardMode = sAwardMode.get();
                // In modes 1 to 3 the user's own barrage is echoed locally; handleBarrageNotice
                // skips the server's copy in those modes.
                if ((awardMode == 1) || (awardMode == 2) || (awardMode == 3)) {
                    showBarrage(response, tBarrage);
                }
                ServiceCenter2.getService(IReportModule.class).huyaLiveEventWithLabel("Success/UpTV/Sent", "Success");
                break;
            }
            case 909: {
                ToastUtil.showToastResId(R.string.go_tv_show_send_over_frequency_limit);
                break;
            }
            case 912: {
                ToastUtil.showToastResId(R.string.go_tv_show_send_no_enough_item);
                break;
            }
            case 907: {
                ToastUtil.showToastResId(R.string.go_tv_show_send_barrage_enough);
                ServiceCenter2.getService(IReportModule.class).huyaLiveEventWithLabel("Success/UpTV/Sent", "Fail_1");
                break;
            }
            case 906: {
                ToastUtil.showToastResId(R.string.go_tv_show_send_send_message_limit_audience);
                break;
            }
            default: {
                ToastUtil.showToastResId(R.string.go_tv_show_send_barrage_failed);
                ServiceCenter2.getService(IReportModule.class).huyaLiveEventWithLabel("Success/UpTV/Sent", "Fail_3");
                break;
            }
        }
    }

    /**
     * Builds a notice that stands in for a server barrage push. It fills in the user's badge,
     * avatar, nickname, noble level and DIY icon, leaving out any field whose source is missing,
     * and posts the notice later on the main thread.
     */
    private void showBarrage(SendOnTVBarrageRsp response, OnTVBarrage barrage) {
        KLog.debug(TAG, "[showBarrage] tBarrage: " + barrage);
        final OnTVBarrageNotice event = new OnTVBarrageNotice();
        IUserExInfoModel.UserBadge useBadge = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getUseBadge();
        if (useBadge != null) {
            event.sBadgeName = useBadge.name;
            event.iBadgeLevel = useBadge.level;
            event.iBadgeType = useBadge.iBadgeType;
            event.lBadgeId = useBadge.id;
            event.iCustomBadgeFlag = useBadge.iCustomBadgeFlag;
        }
        UserAccount account = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAccount();
        if (account != null) {
            event.sAvatarUrl = account.avatarUrl;
        }
        event.tBarrage = barrage;

        // 准备数据
        event.sNickName = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getNickName();
        int lv = 0;
        int type = 0;
        NobleInfo nobleInfo = ServiceCenter2.getService(INobleComponent.class).getModule().getCurrentNobleInfo();
        if (nobleInfo != null) {
            // NobleInfo carries no info version here, so its level is always used.
            lv = nobleInfo.iNobleLevel;
            if (nobleInfo.tLevelAttr != null) {
                type = nobleInfo.tLevelAttr.iAttrType;
            }
        }
        // With no noble info both level and type stay 0, so the notice always carries a
        // NobleLevelInfo.
        NobleLevelInfo nobleLevelInfo = new NobleLevelInfo(lv, type);
        event.iNobleLevel = lv;
        event.tNobleLv = nobleLevelInfo;

        // Empty unless the DIY flag is set and the DIY config has a barrage part.
        String icon = getCfgDiyIcon();
        event.sDiyIcon = icon;

        // 延时消息
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ArkUtils.send(event);
            }
        }, 500);
    }

    /**
     * Returns an empty string rather than null when no DIY icon applies. A DIY config with a null
     * icon still returns null.
     */
    private String getCfgDiyIcon() {
        String icon = "";

        if (isTVCfgDiy()) {
            OnTVCfgDiy cfgDiy = sOnTVCfgDiy.get();
            if (cfgDiy != null && cfgDiy.tBarrage != null) {
                icon = cfgDiy.tBarrage.sIcon;
            }
        }

        return icon;
    }

    /**
     * Accepts a badge whose type is not 0 from any uid, and a type-0 badge only when its uid is
     * the current presenter. For example, a type-0 badge with uid 9 in anchor 7's room is only
     * logged.
     */
    private void handleBadgeScoreChanged(BadgeScoreChanged event) {
        KLog.debug(TAG, "onFansBadgeScoreChanged : %s", event);
        if (event == null || event.tBadgeInfo == null) {
            return;
        }

        BadgeInfo badgeInfo = event.tBadgeInfo;
        if (badgeInfo.iBadgeType != 0 || badgeInfo.lUid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            sFansLevelOnThisAnchor.set(badgeInfo.iBadgeLevel);
            OnTVUserInfoRsp onTVUserInfoRsp = sOnTVUserInfoRsp.get();
            // When no user-info reply is stored yet, a fresh one is created so the badge data
            // still has somewhere to go.
            if (null == onTVUserInfoRsp) {
                onTVUserInfoRsp = new OnTVUserInfoRsp();
            }
            onTVUserInfoRsp.iBadgeType = badgeInfo.iBadgeType;
            onTVUserInfoRsp.iFansLevel = badgeInfo.iBadgeLevel;
            onTVUserInfoRsp.lUid = badgeInfo.lUid;
            onTVUserInfoRsp.sBadgeName = badgeInfo.sBadgeName;
            // A missing external badge keeps whatever custom badge the stored reply already had.
            if (badgeInfo.tExternal != null) {
                onTVUserInfoRsp.tCustomBadgeEx = badgeInfo.tExternal;
            }
            if (sOnTVUserInfoRsp.get() == null) {
                sOnTVUserInfoRsp.set(onTVUserInfoRsp);
            } else {
                // the stored object was updated in place, so only observers need to be told
                sOnTVUserInfoRsp.reNotify();
            }
        } else {
            KLog.error(TAG, "onFansBadgeScoreChanged, pid is different");
        }
    }

    @Override
    public <V> void bindOnTVStatus(V view, ViewBinder<V, Integer> mLifeCycleCallback) {
        BindingHelper.bindingView(view, sOnTVStatus, mLifeCycleCallback);
    }

    @Override
    public <V> void unbindOnTVStatus(V view) {
        BindingHelper.unbinding(view, sOnTVStatus);
    }

    @Override
    public <V> void bindOnTVSettingInfo(V view, ViewBinder<V, OnTVSettingInfo> mLifeCycleCallback) {
        BindingHelper.bindingView(view, sOnTVSettingInfo, mLifeCycleCallback);
    }

    @Override
    public <V> void unbindOnTVSettingInfo(V view) {
        BindingHelper.unbinding(view, sOnTVSettingInfo);
    }

    @Override
    public <V> void bindAnchorBarrageNumber(V view, ViewBinder<V, Integer> callback) {
        BindingHelper.bindingView(view, sAnchorBarrageNumber, callback);
    }

    @Override
    public <V> void unbindAnchorBarrageNumber(V view) {
        BindingHelper.unbinding(view, sAnchorBarrageNumber);
    }

    @Override
    public <V> void bindUserBarrageNumber(V view, ViewBinder<V, Integer> callback) {
        BindingHelper.bindingView(view, sUserBarrageNumber, callback);
    }

    @Override
    public <V> void unbindUserBarrageNumber(V view) {
        BindingHelper.unbinding(view, sUserBarrageNumber);
    }

    @Override
    public <V> void bindIsNeedShowStartNewRedDot(V view, ViewBinder<V, Boolean> mLifeCycleCallback) {
        BindingHelper.bindingView(view, sIsNeedShowStartRedDot, mLifeCycleCallback);
    }

    @Override
    public <V> void unbindIsNeedShowStartNewRedDot(V view) {
        BindingHelper.unbinding(view, sIsNeedShowStartRedDot);

    }

    @Override
    public <V> void bindIsNeedShowResultNewRedDot(V view, ViewBinder<V, Boolean> mLifeCycleCallback) {
        BindingHelper.bindingView(view, sIsNeedShowResultRedDot, mLifeCycleCallback);
    }

    @Override
    public <V> void unbindIsNeedShowResultNewRedDot(V view) {
        BindingHelper.unbinding(view, sIsNeedShowResultRedDot);
    }

    @Override
    public int getFansLevelOfCurrentAnchor() {
        return sFansLevelOnThisAnchor.get();
    }

    @Override
    public <V> void bindFansLevelOnThisAnchor(V view, ViewBinder<V, Integer> callback) {
        BindingHelper.bindingView(view, sFansLevelOnThisAnchor, callback);
    }

    @Override
    public <V> void unbindFansLevelOnThisAnchor(V view) {
        BindingHelper.unbinding(view, sFansLevelOnThisAnchor);
    }

    @Override
    public int getWhiteBlackTVFansLevel() {
        return sWhiteBlackTVFansLevel.get();
    }

    @Override
    public <V> void bindWhiteBlackTVFansLevel(V view, ViewBinder<V, Integer> callback) {
        BindingHelper.bindingView(view, sWhiteBlackTVFansLevel, callback);
    }

    @Override
    public <V> void unbindWhiteBlackTVFansLevel(V view) {
        BindingHelper.unbinding(view, sWhiteBlackTVFansLevel);
    }

    @Override
    public int getColorTVFansLevel() {
        return sColorTVFansLevel.get();
    }

    @Override
    public <V> void bindColorTVFansLevel(V view, ViewBinder<V, Integer> callback) {
        BindingHelper.bindingView(view, sColorTVFansLevel, callback);
    }

    @Override
    public <V> void unbindColorTVFansLevel(V view) {
        BindingHelper.unbinding(view, sColorTVFansLevel);
    }

    @Override
    public OnTVUserInfoRsp getOnTVUserInfoRsp() {
        return sOnTVUserInfoRsp.get();
    }

    @Override
    public <V> void bindOnTVUserInfoRsp(V view, ViewBinder<V, OnTVUserInfoRsp> callback) {
        BindingHelper.bindingView(view, sOnTVUserInfoRsp, callback);
    }

    @Override
    public <V> void unbindOnTVUserInfoRsp(V view) {
        BindingHelper.unbinding(view, sOnTVUserInfoRsp);
    }

    @Override
    public int getLargeColorTVFansLevel() {
        return sLargeColorTVFansLevel.get();
    }

    @Override
    public <V> void bindLargeColorTVFansLevel(V view, ViewBinder<V, Integer> callback) {
        BindingHelper.bindingView(view, sLargeColorTVFansLevel, callback);
    }

    @Override
    public <V> void unbindLargeColorTVFansLevel(V view) {
        BindingHelper.unbinding(view, sLargeColorTVFansLevel);
    }

    @Override
    public int getPartic() {
        return sPartic.get();
    }

    @Override
    public <V> void bindPartic(V view, ViewBinder<V, Integer> callback) {
        BindingHelper.bindingView(view, sPartic, callback);
    }

    @Override
    public <V> void unbindPartic(V view) {
        BindingHelper.unbinding(view, sPartic);
    }

    @Override
    public boolean isTVCfgDiy() {
        return sIsDiy.get();
    }

    @Override
    public <V> void bindIsTVCfgDiy(V view, ViewBinder<V, Boolean> callback) {
        BindingHelper.bindingView(view, sIsDiy, callback);
    }

    @Override
    public <V> void unbindIsTVCfgDiy(V view) {
        BindingHelper.unbinding(view, sIsDiy);
    }


    @Override
    public OnTVCfgDiy getTVCfgDiy() {
        return sOnTVCfgDiy.get();
    }

    @Override
    public <V> void bindTVCfgDiy(V view, ViewBinder<V, OnTVCfgDiy> callback) {
        BindingHelper.bindingView(view, sOnTVCfgDiy, callback);
    }

    @Override
    public <V> void unbindTVCfgDiy(V view) {
        BindingHelper.unbinding(view, sOnTVCfgDiy);
    }

    @Override
    public Bitmap getBarrageIconBitmap(String url) {
        // Looks up by the normalized URL, so a template URL and its filled-in form return the same
        // bitmap. It returns null when nothing has been cached yet.
        Map<String, Bitmap> iconBitmap = sBarrageBitmap.get();
        if (iconBitmap != null) {
            return MapUtils.get(iconBitmap, normalizeIconUrl(url), null);
        }
        return null;
    }

    @Override
    public void setBarrageIconBitmap(String url, Bitmap bitmap, int fromType) {
        KLog.info(TAG, "setBarrageIconBitmap");
        cacheIconBitmap(url, bitmap, fromType);
    }

    @Override
    public <V> void bindGoTVShowNeedShow(V view, ViewBinder<V, Boolean> callback) {
        BindingHelper.bindingView(view, sGoTVShowNeedShow, callback);
    }

    @Override
    public <V> void unbindGoTVShowNeedShow(V view) {
        BindingHelper.unbinding(view, sGoTVShowNeedShow);
    }

    @Override
    public boolean isGoTVShowNeedShow() {
        return sGoTVShowNeedShow.get();
    }

    @Override
    public <V> void bindUIData(V view, ViewBinder<V, HashMap<String, String>> callback) {
        BindingHelper.bindingView(view, sGoTVShowUIInfo, callback);
    }

    @Override
    public <V> void unbindUIData(V view) {
        BindingHelper.unbinding(view, sGoTVShowUIInfo);
    }

    @Override
    public void setSubscribePid(long pid) {
        // Records which anchor the user has subscribed to. resetOnTVState clears it when the round
        // state is dropped.
        mSubscribePid.set(pid);
    }

    @Override
    public boolean isGoTvShowSubscribe(long pid) {
        // Exact match only. It stays true until setSubscribePid is called again or resetOnTVState
        // clears the value.
        return mSubscribePid.get() == pid;
    }

    @Override
    public boolean needFloating(long onTVId) {
        // A tip stays pinned while its round is the current one and still running.
        int status = sOnTVStatus.get();
        // For example, with round 42 in state 2, needFloating(42) is true; needFloating(41) is
        // false, and so is needFloating(42) in state 3.
        return onTVId == sOnTVId.get() && (status == 1 || status == 2);
    }

    @Override
    public boolean isAccompanyMode() {
        return getOnTVAwardMode() == 3;
    }

    @Override
    public int getTVTypeByPosition(int position) {
        int type;
        if(position <=0){
            type = 0;
        }
        else if(position <=5){
            type = 1;
        }
        else{
            type = 2;
        }
        return type;
    }
}
