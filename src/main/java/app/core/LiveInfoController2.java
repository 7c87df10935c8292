/*
 * Keeps the shared LiveInfo of the current room up to date and reacts to server pushes about that
 * room. registerPushListeners stores the handler and liveInfoProvider and registers push ids.
 * onCastPush then routes each push by id to a handler that updates LiveInfo, drives the stream
 * dispatcher or posts LiveChannelEvent objects through ArkUtils.send. A living-info fetch
 * (beginGetLivingInfo, then requestLivingInfo) fills LiveInfo through applyLivingInfo and then
 * starts the multi-stream and risk-toast requests. A begin-live push posts a randomly delayed
 * fetch on the handler, which cancelPendingFetch and onLeaveRoom remove.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.duowan.HUYA.AttendeeCountNotice;
import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.HUYA.EndLiveNotice;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.GetLiveRoomRiskToastRsp;
import com.duowan.HUYA.GetLivingInfoRsp;
import com.duowan.HUYA.GetLivingMultiStreamInfoRsp;
import com.duowan.HUYA.GetUserProfileReq;
import com.duowan.HUYA.GetUserProfileRsp;
import com.duowan.HUYA.LiveInfoChangedNotice;
import com.duowan.HUYA.LiveRoomTransferNotice;
import com.duowan.HUYA.LivingStreamEndNotice;
import com.duowan.HUYA.LivingStreamInfoNotice;
import com.duowan.HUYA.PresenterListChangeNotice;
import com.duowan.HUYA.StreamEndNotice;
import com.duowan.HUYA.StreamSettingNotice;
import com.duowan.HUYA.TransMsg;
import com.duowan.HUYA.UserConsumePrivilege;
import com.duowan.HUYA.UserConsumePrivilegeChangeNotice;
import com.duowan.HUYA.UserId;
import com.duowan.HUYA.UserProfile;
import com.duowan.HUYA.VirtualLiveBeginNotice;
import com.duowan.HUYA.VirtualLiveEntranceChangeNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportEnterLiveRoomModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.base.report.videoquality.IVideoQualityReport;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.LiveInfoWupFunction;
import com.duowan.kiwi.liveinfo.MicInfoManager;
import com.duowan.kiwi.liveinfo.api.GetLivingInfoListener;
import com.duowan.kiwi.liveinfo.api.ICloudSdkDynamicConfigModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.IVideoStyleModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.LiveInfoFiller;
import com.duowan.kiwi.liveinfo.api.VRStyle;
import com.duowan.kiwi.liveinfo.data.LiveInfo;
import com.duowan.kiwi.liveinfo.data.LiveTicket;
import com.duowan.kiwi.liveinfo.module.ExtraStreamManager;
import com.duowan.kiwi.liveinfo.module.GetLivingInfoEndManager;
import com.duowan.kiwi.liveinfo.wupfunction.WupFunction;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.dallevex.mtp.data.exception.DataException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class LiveInfoController2 implements IPushWatcher {

    /**
     * Source of the single mutable LiveInfo that every handler reads and writes. It stays null
     * until registerPushListeners sets it, so push handling and fetches depend on that call having
     * run.
     */
    public LiveInfoHolder liveInfoProvider;
    /**
     * One reusable runnable, created lazily by scheduleLivingInfoFetch and never reset to null.
     * Each reschedule removes the earlier post first, so at most one delayed fetch is queued at a
     * time.
     */
    public DelayedLivingInfoFetcher fetchTask;
    /**
     * Bindable visibility flag that starts as true. Views subscribe through
     * bindingOnMessageAreaContainerStateChange and are notified when setMessageAreaVisible changes
     * it.
     */
    public final DependencyProperty<Boolean> messageAreaVisible = new DependencyProperty<>(true);
    /**
     * Set in registerPushListeners and used only to post and remove fetchTask, so scheduling a
     * fetch before registration would dereference null.
     */
    public Handler handler;
    /**
     * Wall-clock millis stored by refreshLivingInfo. onLeaveRoom subtracts it from the current
     * time to report time spent in the room; it stays 0 until the first refresh.
     */
    public long enterTime;

    /**
     * Requests the presenter's profile for the logged-in user's id and fills it into the module's
     * live info. A reply is dropped as an error when the module's current presenter uid no longer
     * equals the requested one, for example after the user has switched rooms while the call was
     * in flight. dataCallback may be null, as onEndLiveNotice passes.
     */
    public static void queryUserProfile(final long presenterUid, final DataCallback<UserProfile> dataCallback) {
        KLog.info("LiveInfoModule", "queryUserProfile presenterUid: %s", presenterUid);
        final GetUserProfileReq req = new GetUserProfileReq();
        final UserId userId = WupHelper.getUserId();
        req.lUid = presenterUid;
        req.tId = userId;
        final HttpFunction<GetUserProfileRsp> function = new KiwiUserUiWupFunction.getUserProFile(req) {
            @Override
            public boolean shouldDeliverInBackground() {
                return true;
            }

            @Override
            public void onError(DataException exception) {
                super.onError(exception);
                KLog.error("LiveInfoModule", "query recent live info fail");
                // Every failure path reports code 0 with a different message, so callers can only
                // tell failures apart by that message.
                if (dataCallback != null)
                    dataCallback.onErrorInner(0, "onError", false);
            }

            @Override
            public void onResponse(GetUserProfileRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                // Compares against the module's live info at reply time rather than at request
                // time, so a reply for an earlier room never overwrites the room now shown.
                if (presenterUid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    KLog.error("LiveInfoModule", "presentUid is not same, request uid = %d", presenterUid);
                    if (dataCallback != null)
                        dataCallback.onErrorInner(0, "invalid presenterUid", false);
                    return;
                }
                // A missing response and a response without tUserProfile are both reported as
                // "invalid response".
                if (rsp != null && rsp.tUserProfile != null) {
                    UserProfile profile = rsp.tUserProfile;
                    // The profile is filled into live info before the events are posted, so
                    // listeners that read live info on OnFillUserProfile already see the new
                    // profile.
                    LiveInfoFiller.fill(ServiceCenter2.getService(ILiveInfoModule.class)
                            .getLiveInfo(), profile);
                    ArkUtils.send(profile);
                    ArkUtils.send(new LiveChannelEvent.OnFillUserProfile());
                    if (dataCallback != null)
                        dataCallback.onResponseInner(profile, null);
                } else {
                    KLog.error("LiveInfoModule", "query recent live info -> empty");
                    if (dataCallback != null)
                        dataCallback.onErrorInner(0, "invalid response", false);
                }
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lUid, function);
    }

    @NonNull
    public static GameLiveInfo createInfo(BeginLiveNotice beginLiveNotice) {
        GameLiveInfo info = new GameLiveInfo();
        if (null != beginLiveNotice) {
            info.lUid = beginLiveNotice.getLPresenterUid();
            info.lLiveId = beginLiveNotice.getLLiveId();
            info.iGameId = beginLiveNotice.iGameId;
            info.lChannelId = beginLiveNotice.getLChannelId();
            info.lSubchannel = beginLiveNotice.getLSubChannelId();
            info.iSourceType = beginLiveNotice.getISourceType();
            info.iScreenType = beginLiveNotice.getIScreenType();
        }
        return info;
    }

    /**
     * Spreads a live-info update to its consumers. hitData is the snapshot taken before the
     * response was filled in and realData the one taken after, so IVideoStyleModule can compare
     * old and new. The background notification always takes realData's name, description and
     * screenshot, and an immediate change also calls updateNotification(false).
     */
    public final void handleLiveInfoChange(ILiveInfo hitData, ILiveInfo realData, boolean shouldNotifyImmediately) {
        GetLivingInfoEndManager.INSTANCE.onLiveInfoChange(shouldNotifyImmediately, realData, hitData);

        ServiceCenter2.getService(IBackgroundPlayModule.class)
                .updateNotification(realData.getPresenterName(), realData.getLiveDesc(), realData.getScreenShot());

        if (shouldNotifyImmediately) {
            ServiceCenter2.getService(IBackgroundPlayModule.class)
                    .updateNotification(false);
        }

        ServiceCenter2.getService(IVideoStyleModule.class).updateVideoStyle(hitData, realData);

        // A uid of 0 means no presenter is known yet, so only a known presenter who is not live
        // triggers the no-live query (flag false) and stops quality reporting.
        if (realData.getPresenterUid() != 0 && realData.isLiving() == false) {
            ArkUtils.send(new LiveChannelEvent.QueryNoLiveInfo(realData.getPresenterUid(), false));
            ServiceCenter2.getService(IVideoQualityReport.class).cancelReport();
        }
    }

    /**
     * Drops any delayed push-triggered fetch first, so that fetch cannot run after this explicit
     * refresh and overwrite its result. It then stamps enterTime for the leave-room duration
     * report.
     */
    public void refreshLivingInfo(ILiveTicket ticket, ILiveInfoModule.GetLivingInfoCallBack callBack) {
        cancelPendingFetch();
        enterTime = System.currentTimeMillis();
        beginGetLivingInfo(ticket, callBack);
    }

    /**
     * Removes only the queued post and keeps fetchTask, so a later begin-live notice reuses the
     * same runnable. It also cancels any extra-stream refresh that requestLivingInfo may have
     * scheduled.
     */
    public final void cancelPendingFetch() {
        if (fetchTask != null) {
            handler.removeCallbacks(fetchTask);
        }
        ExtraStreamManager.getInstance().cancelRefresh();
    }

    /**
     * Moves the viewer to another presenter's room when the server announces a transfer. The move
     * is skipped when the live_room_transfer_enable config is false (it defaults to true), when
     * the notice or its tNotice is missing, or when the target is already the current presenter.
     */
    public final void onLiveRoomTransfer(LiveRoomTransferNotice liveRoomTransferNotice) {
        KLog.info("LiveInfoModule", "onLiveRoomTransfer, %s", liveRoomTransferNotice);
        boolean liveRoomEnable = ServiceCenter2.getService(IDynamicConfigModule.class)
                .getBoolean("live_room_transfer_enable", true);
        if (!liveRoomEnable) {
            KLog.info("LiveInfoModule", "onLiveRoomTransfer return, cause: liveRoomEnable == false");
            return;
        }
        if (liveRoomTransferNotice == null || liveRoomTransferNotice.tNotice == null) {
            KLog.error("LiveInfoModule", "onLiveRoomTransfer return, cause: invalid data");
            return;
        }
        LiveTicket liveInfo = liveInfoProvider.getLiveInfo();
        if (liveInfo.getPresenterUid() == liveRoomTransferNotice.tNotice.lPresenterUid) {
            KLog.error("LiveInfoModule", "onLiveRoomTransfer return, cause: same id");
            return;
        }
        // The channel change is posted before the toast is built. Both presenter names are passed
        // through TextSpanUtils.ellipsize with a limit of 7 before being inserted into the string
        // resource.
        ArkUtils.send(new LiveChannelEvent.ChangeChannelEvent(createInfo(liveRoomTransferNotice.tNotice), true, true));
        String msg = BaseApp.gContext.getString(2131826269, TextSpanUtils.ellipsize(liveInfo.getPresenterName(), 7), TextSpanUtils.ellipsize(liveRoomTransferNotice.tNotice.sNick, 7));
        ToastUtil.showToast(msg);
        if (ArkValue.debuggable()) {
            KLog.debug("LiveInfoModule", "onLiveRoomTransfer, toast: %s", msg);
        }
    }

    /**
     * Acts only when the ended stream belongs to the live id currently held, so a late notice from
     * an earlier broadcast leaves the current lines alone.
     */
    public final void onStreamEnd(StreamEndNotice streamEndNotice) {
        if (streamEndNotice == null) {
            return;
        }
        ILiveInfo liveInfo = liveInfoProvider.getLiveInfo();
        if (streamEndNotice.lLiveId == liveInfo.getLiveId()) {
            ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().removeLineInfo(streamEndNotice.iLineIndex);
        }
    }

    /**
     * Applies stream settings only for the current live id, the same guard that onStreamEnd uses.
     */
    public final void onStreamSetting(StreamSettingNotice setting) {
        if (setting == null) {
            return;
        }
        ILiveInfo liveInfo = liveInfoProvider.getLiveInfo();
        if (setting.lLiveId == liveInfo.getLiveId()) {
            ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().setStreamSettingInfo(setting);
        }
    }

    /**
     * Handles several transparent message types carried in one push id. For the first two types,
     * sBuffer must equal the current presenter uid in decimal form exactly: uid 12345 matches
     * "12345" but not " 12345" or "012345".
     */
    public final void onTransMsg(final TransMsg transMsg) {
        if (transMsg == null) {
            return;
        }
        switch (transMsg.iType) {
            case 1000110:
                String attachMsg = transMsg.sBuffer;
                long currentPresenterUid = liveInfoProvider.getLiveInfo().getPresenterUid();
                KLog.info("LiveInfoModule", "attachMsg = %s, back, currentPresenterUid = %d", attachMsg, currentPresenterUid);
                if (attachMsg != null && attachMsg.equals(String.valueOf(currentPresenterUid))) {
                    ArkUtils.send(new LiveChannelEvent.OnAchorReturnBack());
                }
                break;
            case 1000109:
                String attachMsg2 = transMsg.sBuffer;
                long currentPresenterUid2 = liveInfoProvider.getLiveInfo().getPresenterUid();
                KLog.info("LiveInfoModule", "attachMsg = %s, diving, currentPresenterUid = %d", attachMsg2, currentPresenterUid2);
                if (attachMsg2 != null && attachMsg2.equals(String.valueOf(currentPresenterUid2))) {
                    ArkUtils.send(new LiveChannelEvent.OnAnchorDiving());
                }
                break;
            case 1000130:
                // Both AI types are gated on the AiBarrageResponseAnchorCommand config being above
                // 0. It defaults to 0, so they are ignored unless the config is set; returning
                // here has the same effect as break.
                boolean enable = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("AiBarrageResponseAnchorCommand", 0) > 0;
                if (!enable) {
                    KLog.info("LiveInfoModule", "Dynamic can not support Anchor change bg");
                    return;
                }
                String command = transMsg.sBuffer;
                // An empty or null command posts no event, while the close type needs no payload.
                if (!TextUtils.isEmpty(command)) {
                    LiveChannelEvent.OnAnchorOpenAiBg event = new LiveChannelEvent.OnAnchorOpenAiBg();
                    event.command = command;
                    ArkUtils.send(event);
                }
                break;
            case 1000131:
                boolean enable1 = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("AiBarrageResponseAnchorCommand", 0) > 0;
                if (!enable1) {
                    KLog.info("LiveInfoModule", "Dynamic can not support Anchor close");
                    return;
                }
                ArkUtils.send(new LiveChannelEvent.OnAnchorCloseAiBg());
                break;
        }
    }

    /**
     * Reacts only while a live-room activity is on top and only to notices for the logged-in uid.
     * Only privilege type 2 is handled. Whether the privilege is enabled or disabled, the
     * multi-stream info is refreshed with isChangeRate false.
     */
    public final void onConsumePrivilegeChange(UserConsumePrivilegeChangeNotice notice) {
        if (!isLivingActivityOnTop()) {
            return;
        }
        if (null == notice || notice.lUid != ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
            return;
        }
        UserConsumePrivilege privilege = notice.tPrivilege;
        if (privilege != null && privilege.iType == 2) {
            if (privilege.iIsEnabled == 1) {
                //之前有选择的码率
                String lastChoiceBitrate = ServiceCenter2.getService(ILiveInfoModule.class).getLastSelectedDisplayName();
                // The switch back and its toast are armed only when a display name was chosen
                // earlier. With no earlier choice only the refresh below happens.
                if (!TextUtils.isEmpty(lastChoiceBitrate)) {
                    ServiceCenter2.getService(ILiveInfoModule.class).setNeedSwitchLastSelectedBitrate(true);
                    ServiceCenter2.getService(ILiveInfoModule.class).setToastAfterSwitch(notice.sToast);
                }
            }
            refreshMultiStreamInfo(false);
        }
    }

    /**
     * Only logs and forwards a begin event; the notice contents are not used.
     */
    public final void onVirtualLiveBegin(VirtualLiveBeginNotice virtualLiveBegineNotice) {
        KLog.info("LiveInfoModule", "onVirtualLiveBeginNotice");
        ArkUtils.send(new LiveChannelEvent.OnVirtualLiveBeginNotice());
    }

    /**
     * Forwards the whole notice inside the event so listeners can read the entrance state
     * themselves.
     */
    public final void onVirtualLiveEntranceChange(VirtualLiveEntranceChangeNotice virtualLiveBeginNotice) {
        KLog.info("LiveInfoModule", "onVirtualLiveEntranceChangeNotice");
        ArkUtils.send(new LiveChannelEvent.OnVirtualLiveEntranceChangeNotice(virtualLiveBeginNotice));
    }

    /**
     * Fills the shared LiveInfo from a ticket and a response and returns two snapshots through the
     * caller's objects. The order of steps matters. Ticket fields are written first, so hitData
     * holds the new room identity with the old live data. Then the response is filled in and
     * realData is copied. The password is set after hitData is copied, so hitData keeps the
     * previous one.
     */
    public final void applyLivingInfo(ILiveTicket ticket, GetLivingInfoRsp rsp, LiveInfo realData, LiveInfo hitData) {
        LiveInfo info = liveInfoProvider.getLiveInfo();
        info.resumeDependencyProperty();

        info.setPresenterUid(ticket.getPresenterUid());
        info.setSid(ticket.getSid());
        info.setSubSid(ticket.getSubSid());
        info.setRoomid(ticket.getRoomid());
        info.setGameName(ticket.getGameName());
        info.setTagId(ticket.getTagId());
        info.setRankId(ticket.getRankId());
        info.setVContext(ticket.getVContext());

        hitData.copyFrom(info);
        LiveInfoFiller.fill(info, rsp);
        info.setTNotice(rsp.tNotice);
        info.setHasVerified(true);
        info.setPassword(ticket.getPassword());

        realData.copyFrom(info);

        // The arrived flag is set on realData separately because realData was copied before the
        // flag was set on info.
        info.setIsLiveInfoArrived(true);
        realData.setIsLiveInfoArrived(true);
    }

    /**
     * Entry point for stream updates that did not come from the multi-stream request, hence
     * fromBypass is false.
     */
    public final void applyLiveStreamInfo(ILiveInfo liveInfo, boolean isPush) {
        updateStreamInfo(liveInfo, isPush, false);
    }

    /**
     * Does nothing when the room is not live. For non-FM rooms the player is paused exactly when
     * isNotAllowPlay is true. The dispatcher always receives the notice and the stream settings,
     * with fromBypass true only for multi-stream responses.
     */
    public final void updateStreamInfo(ILiveInfo liveInfo, boolean isPush, boolean fromBypass) {
        if (liveInfo.isLiving()) {
            if (!liveInfo.isFMLiveRoom()) {
                if (liveInfo.isNotAllowPlay()) {
                    ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setPausePlay(true);
                } else {
                    ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setPausePlay(false);
                }
            }
            ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().onLiveInfoChange(
                    liveInfo.getTNotice(), liveInfo.getTStreamSettingNotice(), isPush, fromBypass);
        }
    }

    /**
     * Runs the living-info request asynchronously. isPush is true when the request came from a
     * begin-live push, which makes the change notify immediately and, on a 931 error, suppresses
     * the success callback. invoker may be null, which changes how errors are reported.
     */
    public final void requestLivingInfo(final ILiveTicket ticket, final boolean isPush,
                                         final ILiveInfoModule.GetLivingInfoCallBack invoker) {
        new LiveInfoWupFunction.GetLivingInfoWithStatus(ticket, new GetLivingInfoListener() {
            @Override
            public void onSuccess(GetLivingInfoRsp getLivingInfoRsp, StreamSettingNotice streamSettingNotice) {
                // Fresh snapshot objects for each response, filled by applyLivingInfo. The shared
                // info itself is updated in place.
                LiveInfo realData = new LiveInfo();
                LiveInfo hitData = new LiveInfo();
                LiveInfoController2.this.applyLivingInfo(ticket, getLivingInfoRsp, realData, hitData);

                ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onGetLivingInfoEnd(
                        realData.getPresenterUid(), realData.getGameId(), realData.isMobileLiveRoom(), realData.getRoomid());

                ((LiveTicket) realData).setPullStreamGetLivingInfo(ticket.isPullStreamGetLivingInfo());

                // With pull-stream requested, stream info goes through applyLiveStreamInfo, which
                // acts only when the room is live. Otherwise the dispatcher just receives the
                // notice and settings package.
                if (ticket.isPullStreamGetLivingInfo()) {
                    LiveInfoController2.this.applyLiveStreamInfo((ILiveInfo)realData, isPush);
                }
                else {
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher()
                            .updateStreamInfoPack(realData.getTNotice(), realData.getTStreamSettingNotice());
                }
                ServiceCenter2.getService(IReportEnterLiveRoomModule.class).tryReportAfterGetLivingInfo(realData.getPresenterUid(), realData.getGameId());

                LiveInfoController2.this.handleLiveInfoChange((ILiveInfo)hitData, (ILiveInfo)realData, isPush);

                // The invoker is told whether the room is live before the VR and flag handling
                // below runs.
                if (invoker != null) {
                    invoker.onSuccess(getLivingInfoRsp.bIsLiving == 1);
                }

                if (getLivingInfoRsp != null && getLivingInfoRsp.bIsLiving == 1 && getLivingInfoRsp.tNotice != null) {
                    long liveCompatibleFlag = getLivingInfoRsp.tNotice.lLiveCompatibleFlag;
                    KLog.info("LiveInfoModule", "getLivingInfoEnd liveCompatibleFlag=%s", liveCompatibleFlag);

                    VRStyle vrStyle = new VRStyle();
                    vrStyle.convert(liveCompatibleFlag);
                    // Schedules an extra-stream refresh (argument 1000) only when the flag
                    // converts to an extra VR style and the cloud config supports bypass VR
                    // streams. Otherwise any extra stream held for this presenter is removed.
                    if (vrStyle.isExtraVrStyle()
                            && ServiceCenter2.getService(ICloudSdkDynamicConfigModule.class).isSupportBypassVRStream()) {
                        ExtraStreamManager.getInstance().scheduleRefresh(realData.getPresenterUid(), 1000);
                    } else {
                        ExtraStreamManager.getInstance().removeStreamInfoByRoomId(((LiveTicket)realData).getPresenterUid(), true, false);
                    }
                    // Tests the value-8 bit of the flag. For example, flag 9 (binary 1001) gives 8
                    // and is reported, while flag 7 (binary 0111) gives 0 and is not.
                    if ((liveCompatibleFlag & 8L) > 0) {
                        ServiceCenter2.getService(IReportModule.class).event("Times/Live/HighQualitySound");
                    }
                }

                // Runs after every success whether or not the room is live. The multi-stream
                // request asks for a current-bitrate check, and the risk toast is requested at
                // most once (see requestRiskToast).
                LiveInfoController2.this.requestMultiStreamInfo(ticket.getPresenterUid(), isPush, true);
                LiveInfoController2.this.requestRiskToast(ticket.getPresenterUid());
            }

            @Override
            public void onError(GetLivingInfoRsp response, int code) {
                LiveInfoController2.this.handleLivingInfoResult(ticket, response, code);
                if (code == 905) { // 需要密码
                    liveInfoProvider.getLiveInfo().setPassword(null);
                    // If the room was verified before, the flag is cleared and the error is
                    // reported to the invoker, if any, and handling stops. If it was not verified,
                    // the code falls through to the generic path. With a null invoker, the stream
                    // dispatcher is then cleared and OnNullLiveInfo is posted.
                    if (liveInfoProvider.getLiveInfo().hasVerified()) {
                        liveInfoProvider.getLiveInfo().setHasVerified(false);
                        if (invoker != null) {
                            invoker.onError(code);
                        }
                        return;
                    }
                } else if (code == 931) { // 版权问题
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().onLiveEnd();
                    liveInfoProvider.getLiveInfo().setCopyrightLimit(true);
                    if (invoker != null && !isPush) {
                        invoker.onSuccess(response.bIsLiving == 1);
                    }
                    return;
                }
                // Without an invoker, clearing the dispatcher with nulls and posting
                // OnNullLiveInfo is the only way the failure reaches the rest of the app.
                if (invoker != null) {
                    invoker.onError(code);
                } else {
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().onLiveInfoChange(null, null, false, false);
                    ArkUtils.send(new LiveChannelEvent.OnNullLiveInfo());
                }
            }
        }).execute();
    }

    public final void handleLivingInfoResult(ILiveTicket ticket, GetLivingInfoRsp response, int code) {
        if (response != null) {
            LiveInfo info = liveInfoProvider.getLiveInfo();
            info.resumeDependencyProperty();
            if (931 == code) {
                ILiveInfo realData = new LiveInfo();
                ILiveInfo hitData = new LiveInfo();

                applyLivingInfo(ticket, response, (LiveInfo) realData, (LiveInfo) hitData);
                liveInfoProvider.getLiveInfo().setCopyrightLimit(true);
                liveInfoProvider.getLiveInfo().setCopyrightPrompt(response.sMessage);

                // Notified with shouldNotifyImmediately false, so the background notification text
                // is refreshed without the extra updateNotification(false) call.
                handleLiveInfoChange(hitData, realData, false);
            } else {
                BeginLiveNotice notice = response.tNotice;
                if (notice != null) {
                    liveInfoProvider.getLiveInfo().setIsLiving(true);
                    liveInfoProvider.getLiveInfo().setBeginLiving(true);
                    liveInfoProvider.getLiveInfo().setSourceType(notice.iSourceType);
                    liveInfoProvider.getLiveInfo().setScreenType(notice.iScreenType);
                }
            }
        }
    }

    /**
     * Delayed fetch posted by scheduleLivingInfoFetch. It builds a ticket from the begin-live
     * notice, keeps the current password so password rooms stay unlocked, and tags the trace
     * source "notice". setNotice must run before the post, because run dereferences notice.
     */
    public class DelayedLivingInfoFetcher implements Runnable {
        public BeginLiveNotice notice;

        public void setNotice(BeginLiveNotice notice) {
            this.notice = notice;
        }

        @Override
        public void run() {
            LiveTicket info = new LiveInfo();
            info.setPresenterUid(notice.lPresenterUid);
            info.setSid(notice.lChannelId);
            info.setSubSid(notice.lSubChannelId);
            info.setRoomid(notice.iRoomId);
            info.setGameName(notice.sGameName);
            info.setPassword(liveInfoProvider.getLiveInfo().getPassword());
            info.setTraceSource("notice");
            LiveInfoController2.this.requestLivingInfo(info, true, new ILiveInfoModule.GetLivingInfoCallBack() {

                @Override
                public void onError(int type) {
                    if (type != 905 && type != 931) {
                        applyBeginLiveNotice(notice);
                    }
                }

                @Override
                public void onSuccess(boolean isLivingRoom) {
                    liveInfoProvider.getLiveInfo().setBeginLiving(isLivingRoom);
                    ArkUtils.send(new LiveChannelEvent.OnLiveBegin());
                }
            });
        }
    }

    /**
     * Treats a begin-live notice as the new live state without a server round trip. Snapshots
     * taken before and after the fill feed handleLiveInfoChange with immediate notification, after
     * which OnLiveBegin is posted.
     */
    public final void applyBeginLiveNotice(BeginLiveNotice notice) {
        KLog.info("LiveInfoModule", "onBeginLiveNotice %s", notice);

        LiveInfo info = liveInfoProvider.getLiveInfo();
        info.setBeginLiving(true);

        LiveInfo hitData = new LiveInfo();
        hitData.copyFrom(info);

        LiveInfoFiller.fill(info, notice);
        info.setTNotice(notice);
        info.setIsLiving(true);

        LiveInfo realData = new LiveInfo();
        realData.copyFrom(info);

        // Stream info is applied before the duplicate check, so a repeated notice still refreshes
        // the streams.
        applyLiveStreamInfo((ILiveInfo)realData, true);

        // A repeat of the same broadcast stops here. For example, old liveId 100 and new liveId
        // 100 log an error and return without a change event or OnLiveBegin. A first notice, with
        // no earlier tNotice, always goes through.
        if (hitData.getTNotice() != null) {
            long oldLiveId = hitData.getTNotice().lLiveId;
            long newLiveId = notice.lLiveId;
            if (newLiveId == oldLiveId) {
                KLog.error("LiveInfoModule", "LiveId is same = new : %d, old : %d", newLiveId, oldLiveId);
                return;
            }
        }

        handleLiveInfoChange(hitData, (ILiveInfo)realData, true);

        ArkUtils.send(new LiveChannelEvent.OnLiveBegin());
    }

    public void onBeginLiveNotice(BeginLiveNotice notice) {

        LiveTicket mLivingInfoHolder = liveInfoProvider.getLiveInfo();
        mLivingInfoHolder.resumeDependencyProperty();
        long newUid = notice.lPresenterUid;
        long currentPresenterUid = mLivingInfoHolder.getPresenterUid();
        KLog.info("LiveInfoModule","onBeginLiveNotice liveId=%d, noticeUid=%d, currentPresenterUid=%d, randomRang=%s", notice.getLLiveId(), newUid, currentPresenterUid, notice.getIRandomRange());
        if (currentPresenterUid != 0 && newUid != currentPresenterUid) {
            KLog.warn("LiveInfoModule","begin live notice, notice uid = %d, current presenter uid = %d, not match!", newUid, currentPresenterUid);
            return;
        }

        if (mLivingInfoHolder.isCopyrightLimit()) {
            KLog.warn("LiveInfoModule", "isCopyrightLimit return");
            return;
        }

        scheduleLivingInfoFetch(notice);
    }

    /**
     * Replaces any queued fetch with one for this notice. The delay is drawn uniformly from 0 up
     * to the range minus 1 ms, so clients receiving the same push spread their requests. For
     * example, iRandomRange 5000 gives 0 to 4999 ms, and 0 or a negative value falls back to 0 to
     * 29999. The bound is always positive, as Random.nextInt requires.
     */
    public final void scheduleLivingInfoFetch(BeginLiveNotice notice) {
        if (fetchTask == null) {
            fetchTask = new DelayedLivingInfoFetcher();
        } else {
            handler.removeCallbacks(fetchTask);
        }

        fetchTask.setNotice(notice);

        //随机延迟后再拉取直播信息，默认范围30s
        Random random = new Random();
        int rand = notice.iRandomRange > 0 ? notice.iRandomRange : 30000;
        int delay = random.nextInt(rand);
        handler.postDelayed(fetchTask, delay);
        if (ArkValue.debuggable()) {
            KLog.debug("LiveInfoModule", "getLivingInfoByBeginLiveNotice delay=%d", delay);
        }
    }

    /**
     * Unlike a begin notice, an end notice needs an exact uid match, so with no presenter known
     * (uid 0) any end notice with a non-zero uid is ignored. On a match it ends the stream, clears
     * beginLiving, posts QueryNoLiveInfo with true and OnLiveEnd with the reason, and then
     * refreshes the profile without a callback.
     */
    public void onEndLiveNotice(EndLiveNotice notice) {
        long newUid = notice.getLPresenterUid();
        long currentPresenterUid = liveInfoProvider.getLiveInfo().getPresenterUid();
        if (newUid != currentPresenterUid) {
            KLog.warn("LiveInfoModule","end live notice, notice uid = %d, current presenter uid = %d, not match!", newUid, currentPresenterUid);
            return;
        }

        ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().onLiveEnd();

        liveInfoProvider.getLiveInfo().setBeginLiving(false);
        KLog.info("LiveInfoModule","onEndLiveNotice %s", notice);

        ArkUtils.send(new LiveChannelEvent.QueryNoLiveInfo(currentPresenterUid, true));
        ArkUtils.send(new LiveChannelEvent.OnLiveEnd(newUid, notice.iReason));

        queryUserProfile(currentPresenterUid, null);
        ServiceCenter2.getService(IVideoQualityReport.class).cancelReport();
    }

    /**
     * Requests the risk toast at most once for as long as the module flag stays set. The flag is
     * set before the request is sent, so a repeat call made while the first is in flight sends
     * nothing, and a failed request is not retried. Only non-empty toast text is stored and shown
     * as a banner.
     */
    public void requestRiskToast(long lPresenterUid) {
        if (ServiceCenter2.getService(ILiveInfoModule.class).hasRequestedBlackProductionHintText()) {
            return;
        }

        ServiceCenter2.getService(ILiveInfoModule.class).setHasRequestedBlackProductionHintText(true);

        HttpFunction<GetLiveRoomRiskToastRsp> function = new WupFunction.HuyaLiveUIFunction.GetLiveRoomRiskToast(lPresenterUid) {
            @Override
            public void onResponse(GetLiveRoomRiskToastRsp getLiveRoomRiskToastRsp, boolean fromCache) {
                super.onResponse(getLiveRoomRiskToastRsp, fromCache);
                KLog.info("LiveInfoModule", "GetLiveRoomRiskToast onResponse:" + getLiveRoomRiskToastRsp);
                if (getLiveRoomRiskToastRsp != null && !TextUtils.isEmpty(getLiveRoomRiskToastRsp.sToastText)) {
                    ServiceCenter2.getService(ILiveInfoModule.class).setBlackProductionHintText(getLiveRoomRiskToastRsp.sToastText);
                    ArkUtils.send(new LiveChannelEvent.ShowBlackProductionHintBanner(getLiveRoomRiskToastRsp.sToastText));
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.info("LiveInfoModule", "GetLiveRoomRiskToast onError:" + error);
            }
        };

        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(lPresenterUid, function);
    }

    /**
     * Sends the request first and then does the bookkeeping. A ticket without a presenter uid is
     * still requested, but it is counted in a report event. The monitor is told the fetch began,
     * and the dynamic config may run a deferred query.
     */
    public final synchronized void beginGetLivingInfo(ILiveTicket params,
                                                       ILiveInfoModule.GetLivingInfoCallBack callback) {
        requestLivingInfo(params, false, callback);

        if (params.getPresenterUid() == 0) {
            ServiceCenter2.getService(IReportModule.class).event("getlivinginfo/withoutuid");
        }

        KLog.info("LiveInfoModule", "enter getLivingInfo  getLivingInfoBegin, presentUid=%d, sid=%d, subSid=%d, traceSource=%s",
                params.getPresenterUid(), params.getSid(), params.getSubSid(), params.getTraceSource());
        ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onGetLivingInfoBegin(
                params.getPresenterUid(), params.getGameId(), params.isMobileLiveRoom(), params.getRoomid());
        ServiceCenter2.getService(IDynamicConfigModule.class).delayQueryIfNeed();
    }

    /**
     * Sets the module's bitrate-check flag before sending. The response's stream list is written
     * into whichever notice is held when the reply arrives. The stream info is then rerun with
     * fromBypass true. A missing provider, live info or notice drops the reply.
     */
    public void requestMultiStreamInfo(long lPresenterUid, boolean isPush, boolean isChangRate) {
        ServiceCenter2.getService(ILiveInfoModule.class).setNeedCheckCurrentBitrateWhenUpdateBitrate(isChangRate);
        HttpFunction<GetLivingMultiStreamInfoRsp> function = new WupFunction.HuyaLiveUIFunction.GetLivingMultiStreamInfo(lPresenterUid) {

            @Override
            public void onResponse(GetLivingMultiStreamInfoRsp getLivingMultiStreamInfoRsp, boolean fromCache) {
                super.onResponse(getLivingMultiStreamInfoRsp, fromCache);
                KLog.info("LiveInfoModule", "GetLivingMultiStreamInfo onResponse:" + getLivingMultiStreamInfoRsp);
                if (liveInfoProvider == null || liveInfoProvider.getLiveInfo() == null) {
                    return;
                }
                BeginLiveNotice beginLiveNotice = liveInfoProvider.getLiveInfo().getTNotice();
                if (beginLiveNotice != null) {
                    beginLiveNotice.vMultiStreamInfo = getLivingMultiStreamInfoRsp.vMultiStreamInfo;
                    LiveInfoController2.this.updateStreamInfo(liveInfoProvider.getLiveInfo(), isPush, true);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.info("LiveInfoModule", "GetLivingMultiStreamInfo onError:" + error);
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(lPresenterUid, function);
    }

    @Override
    public void onCastPush(int type, Object data) {
        switch (type) {
            case 8000:
                onBeginLiveNotice((BeginLiveNotice) data);
                break;
            case 8001:
                onEndLiveNotice((EndLiveNotice) data);
                break;
            case 8006:
                liveInfoProvider.getLiveInfo().setOnlineCount(((AttendeeCountNotice) data).iAttendeeCount);
                break;
            case 8004:
                LiveInfoChangedNotice notice = (LiveInfoChangedNotice) data;

                // A description change is applied only when it is for the presenter currently held
                // by the module.
                if(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == notice.lPresenterUid){
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().setLiveDesc(notice.sLiveDesc);
                }
                break;
            case 1025605:
                onLiveRoomTransfer((LiveRoomTransferNotice) data);
                break;
            case 8002:
                onStreamSetting((StreamSettingNotice) data);
                break;
            case 8003:
                onStreamEnd((StreamEndNotice) data);
                break;
            case 8007:
                PresenterListChangeNotice listChangeNotice = (PresenterListChangeNotice) data;
                List<UserProfile> micList = listChangeNotice.vUserProfile;
                // Only the number of profiles in the list is passed on, not the profiles.
                MicInfoManager.getInstance().onMicChange(micList.size());
                break;
            case 8102:
                MicInfoManager.getInstance().onStreamInfoNotice((LivingStreamInfoNotice)data);
                break;
            case 8103:
                MicInfoManager.getInstance().onStreamEndNotice((LivingStreamEndNotice)data);
                break;
            case 10020:
                onTransMsg((TransMsg)data);
                break;
            case 1025517:
                onVirtualLiveBegin((VirtualLiveBeginNotice)data);
                break;
            case 1025521:
                onVirtualLiveEntranceChange((VirtualLiveEntranceChangeNotice)data);
                break;
            case 10047:
                onConsumePrivilegeChange((UserConsumePrivilegeChangeNotice)data);
                break;
            default:
                break;
        }
    }

    public void setMessageAreaVisible(boolean visible) {
        messageAreaVisible.set(visible);
    }

    /**
     * Refreshes the stream list for the module's current presenter as a non-push request.
     */
    public void refreshMultiStreamInfo(boolean isChangeRate) {
        long lPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        requestMultiStreamInfo(lPresenterUid, false, isChangeRate);
    }

    /**
     * Both status checks only delegate to static state kept by LiveInfoWupFunction.
     */
    public synchronized boolean hasGetLivingInfo() {
        return LiveInfoWupFunction.hasGetLivingInfo();
    }

    public Boolean getMessageAreaVisible() {
        return messageAreaVisible.get();
    }

    public synchronized boolean hasGetLivingInfoArrived() {
        return LiveInfoWupFunction.hasGetLivingInfoArrived();
    }

    /**
     * This must run before any push arrives, because the handlers use handler and
     * liveInfoProvider. 1025521 and 8006-style handlers rely on this registration; onCastPush also
     * has a case for 1025521, and that id is registered here.
     */
    public void registerPushListeners(Handler statusHandler, LiveInfoHolder liveInfoProvider) {
        this.handler = statusHandler;
        this.liveInfoProvider = liveInfoProvider;

        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushService.regCastProto(this, 8000, BeginLiveNotice.class);
        pushService.regCastProto(this, 8001, EndLiveNotice.class);
        pushService.regCastProto(this, 10020, TransMsg.class);
        pushService.regCastProto(this, 8006, AttendeeCountNotice.class);
        pushService.regCastProto(this, 8004, LiveInfoChangedNotice.class);
        pushService.regCastProto(this, 1025605, LiveRoomTransferNotice.class);
        pushService.regCastProto(this, 8002, StreamSettingNotice.class);
        pushService.regCastProto(this, 8003, StreamEndNotice.class);
        pushService.regCastProto(this, 8007, PresenterListChangeNotice.class);
        pushService.regCastProto(this, 8102, LivingStreamInfoNotice.class);
        pushService.regCastProto(this, 8103, LivingStreamEndNotice.class);
        pushService.regCastProto(this, 1025517, VirtualLiveBeginNotice.class);
        pushService.regCastProto(this, 1025521, VirtualLiveEntranceChangeNotice.class);
        pushService.regCastProto(this, 10047, UserConsumePrivilegeChangeNotice.class);

        // Extra-stream push callbacks use the handler stored just above, so they run on the same
        // thread as the delayed fetch.
        ExtraStreamManager.getInstance().registerPushCallbacks(handler);
    }

    /**
     * Removes every registration for this watcher in one call. A fetch already queued on the
     * handler is left in place; cancelPendingFetch removes it.
     */
    public void unregisterPush() {
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
    }

    /**
     * Returns true only when a current activity exists and the live-room module recognises it as a
     * live room.
     */
    public final boolean isLivingActivityOnTop() {
        Context top = BaseApp.gStack.getCurrentActivity();
        if ((top != null) && ServiceCenter2.getService(ILiveRoomModule.class).isLiveRoom(top)) {
            KLog.info("LiveInfoModule", "isLivingActivityOnTop is true");
            return true;
        }
        KLog.info("LiveInfoModule", "isLivingActivityOnTop is false");
        return false;
    }

    /**
     * Does nothing when the module has no positive presenter uid, so the callback is then never
     * invoked.
     */
    public void requestStreamInfoWithVirtualRoom(Consumer<Long> callback) {
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (presenterUid > 0) {
            ExtraStreamManager.getInstance().getStreamInfoForVirtualRoom(presenterUid, callback);
        }
    }

    public <V> void bindingOnMessageAreaContainerStateChange(V object, ViewBinder<V, Boolean> binder) {
        BindingHelper.bindingView(object, messageAreaVisible, binder);
    }

    public <V> void unbindingOnMessageAreaContainerStateChange(V object) {
        BindingHelper.unbinding(object, messageAreaVisible);
    }

    /**
     * Cancels any queued fetch and the extra-stream refresh, removes the player mask and clears
     * the barrage report cache. It then reports the time spent in the room. For example, entering
     * at 1000 and leaving at 61000 reports duration "60000" along with uid, ref, roomid and
     * traceid.
     */
    public synchronized void onLeaveRoom(long presenterId, long roomId) {
        if (ArkValue.debuggable()) {
            KLog.debug("LiveInfoModule", "leave:%s", presenterId);
        }

        cancelPendingFetch();

        ServiceCenter2.getService(ILivePlayerComponent.class).removeMaskInfo();

        BarrageSettingHelper.clearReportCache();

        long duration = System.currentTimeMillis() - enterTime;
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "uid", String.valueOf(presenterId));
        MapUtils.put(map, "ref", ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getRef());
        MapUtils.put(map, "duration", String.valueOf(duration));
        MapUtils.put(map, "roomid", String.valueOf(roomId));
        MapUtils.put(map, "traceid", ServiceCenter2.getService(ILiveInfoModule.class).getTraceIdForChannel());
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/endplay/liveroom", map);
    }
}
