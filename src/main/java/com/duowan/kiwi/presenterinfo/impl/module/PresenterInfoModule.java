/*
 * Holds presenter data for the current live room in observable properties that views bind to:
 * level progress, contribution ranking, guild info, online-list permission, certification and
 * barrage-copy permission flags, and an end-live flag. Values arrive two ways: cast pushes
 * registered in onStart and routed through onCastPush, and HTTP requests fired when the live-info
 * module dispatches living info for the current presenter, or when the network comes back. Most
 * requests are also registered with the live-info module, under the presenter uid where one is
 * given. Leaving a channel calls resetData. The static properties are shared by every instance of
 * the class.
 */
package com.duowan.kiwi.presenterinfo.impl.module;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ContributionPresenterReq;
import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.HUYA.GetBarrageCopyAuthReq;
import com.duowan.HUYA.GetBarrageCopyAuthRsp;
import com.duowan.HUYA.GetGuildBaseReq;
import com.duowan.HUYA.GetGuildBaseRsp;
import com.duowan.HUYA.GetGuildIdReq;
import com.duowan.HUYA.GetGuildIdRsp;
import com.duowan.HUYA.GetPresenterTencentGameCertifiedReq;
import com.duowan.HUYA.GetPresenterTencentGameCertifiedRsp;
import com.duowan.HUYA.GuildBaseInfo;
import com.duowan.HUYA.PitayaListPermissionReq;
import com.duowan.HUYA.PitayaListPermissionRsp;
import com.duowan.HUYA.PresenterConfData;
import com.duowan.HUYA.PresenterLevelBase;
import com.duowan.HUYA.PresenterLevelNotice;
import com.duowan.HUYA.PresenterLevelProgressRsp;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule;
import com.duowan.kiwi.presenterinfo.impl.wupfunction.GuildUiWupFunction;
import com.duowan.kiwi.presenterinfo.impl.wupfunction.PresenterUiWupFunction;
import com.duowan.kiwi.presenterinfo.impl.wupfunction.WupUIFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.BindingHelper;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.MapUtils;

@Service
public class PresenterInfoModule extends AbsXService implements IPresenterInfoModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {

    public static final String TAG = PresenterInfoModule.class.getSimpleName();

    /**
     * Instance properties start as null, so a binder sees null until a query response or a push
     * sets a value.
     */
    public DependencyProperty<PresenterLevelProgressRsp> mPresenterLevelInfo = new DependencyProperty<>(null);
    public DependencyProperty<PitayaListPermissionRsp> mPitayaListPermission = new DependencyProperty<>(null);
    public DependencyProperty<GuildBaseInfo> mPresenterGuildInfo = new DependencyProperty<>(null);

    /**
     * Starts as an empty response rather than null. getContributionPresenterRsp is therefore
     * non-null until a response or push stores null, which matters for the null check in
     * onNetworkStatusChanged.
     */
    public static final DependencyProperty<ContributionPresenterRsp> sContributionPresenterRsp = new DependencyProperty<>(new ContributionPresenterRsp());

    /**
     * These static flags start false and are set only by the query callbacks, the end-live event
     * and resetData below.
     */
    public static DependencyProperty<Boolean> sTencentCertifited = new DependencyProperty<>(false);

    public static DependencyProperty<Boolean> sBarrageRepeatEnabled = new DependencyProperty<>(false);

    public static DependencyProperty<Boolean> sHasReceivedEndLiveNotice = new DependencyProperty<>(false);

    public List<PresenterConfData> mPresenterViewData;

    public PresenterConfData mCurrentViewData;

    @Override
    public <V> void bindPresenterLevelInfo(V v, ViewBinder<V, PresenterLevelProgressRsp> viewBinder) {
        BindingHelper.bindingView(v, mPresenterLevelInfo, viewBinder);
    }

    @Override
    public <V> void bindContributionPresenterRsp(V v, ViewBinder<V, ContributionPresenterRsp> viewBinder) {
        BindingHelper.bindingView(v, sContributionPresenterRsp, viewBinder);
    }

    @Override
    public <V> void unBindPresenterLevelInfo(V v) {
        BindingHelper.unbinding(v, mPresenterLevelInfo);
    }

    @Override
    public <V> void unbindContributionPresenterRsp(V v) {
        BindingHelper.unbinding(v, sContributionPresenterRsp);
    }

    @Override
    public <V> void bindPermission(V v, ViewBinder<V, PitayaListPermissionRsp> viewBinder) {
        BindingHelper.bindingView(v, mPitayaListPermission, viewBinder);
    }

    @Override
    public <V> void unBindPermission(V v) {
        BindingHelper.unbinding(v, mPitayaListPermission);
    }

    @Override
    public <V> void bindTencentCertificated(V host, ViewBinder<V, Boolean> listener) {
        BindingHelper.bindingView(host, sTencentCertifited, listener);
    }

    @Override
    public <V> void unbindTencentCertificated(V host) {
        BindingHelper.unbinding(host, sTencentCertifited);
    }

    /**
     * Returns the stored flag alone. Unlike isBarrageRepeatEnabled, it does not also check whether
     * the room is live.
     */
    @Override
    public boolean isTencentCertificated() {
        return sTencentCertifited.get();
    }

    /**
     * Pushes for keys 7708 and 7709 both end here. The notice's fields are copied into a
     * PresenterLevelProgressRsp, so binders of mPresenterLevelInfo get the same type that
     * queryPresenterLevelInfo stores.
     */
    private void onGetPresenterLevelNotice(PresenterLevelNotice rsp) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onGetPresenterLevelNotice, PresenterLevelNotice:%s", rsp);
        }
        if (rsp == null || rsp.tLevelBase == null) {
            KLog.warn(TAG, "onGetPresenterLevelNotice return, cause: null");
            return;
        }

        PresenterLevelBase base = rsp.tLevelBase;
        // Drops notices for a presenter other than the current one. For example, a notice with
        // lPid 1001 while the room's presenter uid is 2002 is ignored, so it cannot overwrite the
        // level that is shown.
        if (base.lPid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            KLog.warn(TAG, "onGetPresenterLevelNotice return, cause: pid invalid");
            return;
        }
        PresenterLevelProgressRsp res = new PresenterLevelProgressRsp();
        res.tLevelBase = rsp.tLevelBase;
        res.tGrowInfo = rsp.tGrowInfo;
        res.iLevelMax = rsp.iLevelMax;
        res.iLightUp = rsp.iLightUp;
        res.lCurrLevelExp = rsp.lCurrLevelExp;
        res.lNextLevelExp = rsp.lNextLevelExp;
        res.lNext2LevelExp = rsp.lNext2LevelExp;
        mPresenterLevelInfo.set(res);
    }

    @Override
    public ContributionPresenterRsp getContributionPresenterRsp() {
        return sContributionPresenterRsp.get();
    }

    /**
     * Unlike the level notice, the pushed payload is stored as received, with no presenter check.
     */
    private void onReceiveContributionPresenterNotify(ContributionPresenterRsp rsp) {
        //获得贡献榜信息
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[queryContributionPresenterInfo] msg : " + rsp);
        }
        sContributionPresenterRsp.set(rsp);
    }

    @Override
    public boolean hasRecievedEndLiveNotice() {
        return sHasReceivedEndLiveNotice.get();
    }

    /**
     * Both conditions must hold. For example, a server grant (iAuthRes 1) in a room that has not
     * begun living still yields false.
     */
    @Override
    public boolean isBarrageRepeatEnabled() {
        return sBarrageRepeatEnabled.get() && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving();
    }


    /**
     * Builds the request from the current live info (game id, presenter uid) plus the user id. The
     * result lands only in sBarrageRepeatEnabled.
     */
    private void queryBarrageCopyAuth() {
        final GetBarrageCopyAuthReq req = new GetBarrageCopyAuthReq();
        ILiveTicket info = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        req.iGameId = info.getGameId();
        req.lPid = info.getPresenterUid();
        req.tId = WupHelper.getUserId();

        HttpFunction<GetBarrageCopyAuthRsp> function = new WupUIFunction.GetBarrageCopyAuth(req) {
            @Override
            public void onResponse(GetBarrageCopyAuthRsp gbcar, boolean isCache) {
                super.onResponse(gbcar, isCache);
                // A null response resets the flag instead of keeping a grant from earlier.
                if (gbcar == null) {
                    sBarrageRepeatEnabled.reset();
                    return;
                }

                // Only an iAuthRes of exactly 1 counts as granted; any other value, such as 0 or
                // 2, stores false.
                sBarrageRepeatEnabled.set(gbcar.iAuthRes == 1);

                KLog.info(TAG, "queryBarrageCopyAuth, rsp = %s", gbcar);
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                sBarrageRepeatEnabled.reset();
                KLog.error(TAG, "queryBarrageCopyAuth, error = %s", e);
            }
        };
        function.execute();
        // Registered with the live-info module under the presenter uid after execute, as the other
        // room-scoped queries here are.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, function);
    }

    /**
     * Callers pass the room's sid as lTid and its sub-sid as lSid. A presenterUid of zero or below
     * returns before any request, which leaves the stored value unchanged.
     */
    private void queryContributionPresenterInfo(final long lTid,final long lSid,final long presenterUid) {
        //获得贡献榜信息
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[queryContributionPresenterInfo] sid = " + lTid + " subSid = " + lSid + " presenterUid: " +  presenterUid);
        }

        if (presenterUid <= 0) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "presenterUid is invalid");
            }
            return;
        }
        ContributionPresenterReq req = new ContributionPresenterReq();
        req.tUserId = WupHelper.getUserId();
        req.lTid = lTid;
        req.lSid = lSid;
        req.lPid = presenterUid;

        HttpFunction<ContributionPresenterRsp> function = new GameLiveWupFunction.getContributionPresenterInfo(req) {
            @Override
            public void onResponse(ContributionPresenterRsp rsp, boolean isCache) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[queryContributionPresenterInfo] fromCache : " + isCache + " response : " + rsp);
                }
                // Cached and network responses are both stored directly, null included.
                sContributionPresenterRsp.set(rsp);
            }

            @Override
            public void onError(DataException error, boolean isCache) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[queryContributionPresenterInfo] error fromCache : " + isCache);
                }
                // Any error resets the stored ranking.
                sContributionPresenterRsp.reset();
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, function);
    }

    @Override
    public <V> void bindPresenterGuildInfo(V host, ViewBinder<V, GuildBaseInfo> binder) {
        BindingHelper.bindingView(host, mPresenterGuildInfo, binder);
    }

    @Override
    public <V> void unBindPresenterGuildInfo(V host) {
        BindingHelper.unbinding(host, mPresenterGuildInfo);
    }

    @Override
    public GuildBaseInfo getPresenterGuildInfo() {
        return mPresenterGuildInfo.get();
    }

    /**
     * Second step of the guild lookup, called with the id that queryPresenterGuildInfo finds.
     * Unlike that first request, this one is not registered with the live-info module.
     */
    private void queryGuildBase(long guildId) {
        GetGuildBaseReq req = new GetGuildBaseReq();
        req.tId = WupHelper.getUserId();
        req.lGuildId = guildId;

        GuildUiWupFunction.GetGuildBase getGuildBase = new GuildUiWupFunction.GetGuildBase(req) {
            @Override
            public void onResponse(GetGuildBaseRsp rsp, boolean isCache) {
                super.onResponse(rsp, isCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[queryGuildBase] rsp = %s", rsp);
                }

                // A non-null response stores its tInfo, which may itself be null. A null response
                // or an error resets the property.
                if (rsp != null) {
                    mPresenterGuildInfo.set(rsp.tInfo);
                } else {
                    mPresenterGuildInfo.reset();
                }
            }

            @Override
            public void onError(DataException e, boolean d) {
                super.onError(e, d);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[queryGuildBase] error = %s", e);
                }
                mPresenterGuildInfo.reset();
            }
        };
        getGuildBase.execute();
    }

    /**
     * First step of the guild lookup. It reads the presenter uid from the live info rather than
     * taking a parameter, asks for the guild ids of that single uid, and hands the mapped id to
     * queryGuildBase.
     */
    private void queryPresenterGuildInfo() {
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        ArrayList<Long> pids = new ArrayList<>(1);
        ListUtils.add(pids, presenterUid);

        GetGuildIdReq req = new GetGuildIdReq();
        req.tId = WupHelper.getUserId();
        req.vPids = pids;

        GuildUiWupFunction.GetGuildId getGuildId = new GuildUiWupFunction.GetGuildId(req) {
            @Override
            public void onResponse(GetGuildIdRsp rsp, boolean isCache) {
                super.onResponse(rsp, isCache);

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[queryPresenterGuildInfo] rsp = %s", rsp);
                }

                // A null response or an empty map returns without touching mPresenterGuildInfo, so
                // any earlier guild info stays. An error does the same.
                if (rsp == null || FP.empty(rsp.mPid2GuildIds)) {
                    return;
                }

                Long gid = MapUtils.get(rsp.mPid2GuildIds, presenterUid, 0L);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[queryPresenterGuildInfo] gid = %s", gid);
                }
                // The null check guards the unboxing into queryGuildBase(long). A gid of 0 is not
                // filtered here.
                if (gid != null) {
                    queryGuildBase(gid);
                }
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[queryPresenterGuildInfo] error = %s", e);
                }
            }
        };
        getGuildId.execute();
        // Registered without a presenter uid, unlike the other registered requests.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(getGuildId);
    }

    /**
     * Called when the channel is left. It clears every property, the static ones included, and
     * drops both conf-data fields, so the next room starts without stale values.
     */
    private void resetData() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "resetData");
        }
        mPresenterGuildInfo.reset();
        sContributionPresenterRsp.reset();
        mPresenterLevelInfo.reset();
        sTencentCertifited.reset();
        sBarrageRepeatEnabled.reset();
        sHasReceivedEndLiveNotice.reset();
        mPitayaListPermission.reset();
        mPresenterViewData = null;
        mCurrentViewData = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        IPushService push = ServiceCenter2.getService(ITransmitService.class).pushService();
        // Each push key is tied to the class its payload is decoded into. onCastPush relies on
        // this mapping for its casts.
        push.regCastProto(this, 6630, ContributionPresenterRsp.class);
        push.regCastProto(this, 7709, PresenterLevelNotice.class);
        push.regCastProto(this, 7708, PresenterLevelNotice.class);
        // Dispatcher at Middle priority on a child thread, so onLivingInfoDispatched and the
        // queries it starts run off the main thread.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "主播信息：" + TAG);
    }

    @Override
    public void onStop() {
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        super.onStop();
        // Removal passes the same Middle priority used when adding the dispatcher in onStart.
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle);
        ArkUtils.unregister(this);
    }

    @Override
    public void onCastPush(int key, Object val) {
        // Keys match the regCastProto calls in onStart. Any other key is ignored.
        switch (key) {
            case 7709:
            case 7708:
                onGetPresenterLevelNotice((PresenterLevelNotice) val);
                break;
            case 6630:
                onReceiveContributionPresenterNotify((ContributionPresenterRsp) val);
                break;
        }
    }

    /**
     * Once set, the flag stays true until resetData runs on leaving the channel.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onEndLiveNotify(LiveChannelEvent.OnLiveEnd onEndLive) {
        sHasReceivedEndLiveNotice.set(true);
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveLive(LiveChannelEvent.OnLeaveChannel onLeaveChannel) {
        resetData();
    }

    /**
     * The level query uses lPid, but the guild lookup reads the presenter uid from the live info,
     * so the two can differ if the caller passes another uid.
     */
    @Override
    public void queryPresenterInfo(long lPid) {
        queryPresenterLevelInfo(lPid);
        queryPresenterGuildInfo();
    }
    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull Priority priority) {
        KLog.info(TAG, "onGetLivingInfo");
        ILiveTicket liveInfo = event.liveInfo;
        // Acts only when the event names a nonzero presenter who is also the current room's
        // presenter. An event with uid 0, or one for a room already left, starts no queries.
        if (liveInfo.getPresenterUid() != 0 && liveInfo.getPresenterUid() == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            // The sid and sub-sid are passed as lTid and lSid.
            queryContributionPresenterInfo(liveInfo.getSid(), liveInfo.getSubSid(), liveInfo.getPresenterUid());
            queryPresenterInfo(liveInfo.getPresenterUid());
            queryBarrageCopyAuth();
            queryTencentCertified();
        }else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "anchor is invalid");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> changedEvent) {
        // Runs on a background thread and only when the network has just become available. It
        // refreshes the contribution ranking and certification, and only while a ranking is stored
        // and the presenter is known. Level, guild and barrage permission are not refreshed here.
        if (changedEvent != null && changedEvent.newValue) {
            ContributionPresenterRsp rsp = getContributionPresenterRsp();
            ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            if (rsp != null && liveInfo.getPresenterUid() != 0) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onNetworkStatusChanged active queryContributionPresenterInfo");
                }
                queryContributionPresenterInfo(liveInfo.getSid(), liveInfo.getSubSid(), liveInfo.getPresenterUid());
                queryTencentCertified();
            }
        }
    }

    @Override
    public void queryPresenterLevelInfo(final long presenterUid) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "queryPresenterLevelInfo start");
        }
        // Only exactly 0 is rejected here, while queryContributionPresenterInfo also rejects
        // negative uids.
        if (presenterUid == 0) {
            KLog.warn(TAG, "queryPresenterLevelInfo return, cause presenterUid == 0");
            return;
        }
        HttpFunction<PresenterLevelProgressRsp> function = new PresenterUiWupFunction.getPresenterLevelProgress(presenterUid) {
            @Override
            public void onResponse(PresenterLevelProgressRsp resp, boolean isCache) {
                super.onResponse(resp, isCache);
                mPresenterLevelInfo.set(resp);
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                KLog.error(TAG, "queryPresenterLevelInfo failed", error);
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(presenterUid, function);
    }

    /**
     * Stores the online-list permission for the given presenter. This request is not registered
     * with the live-info module, and on error only a log is written and the previous value is
     * kept.
     */
    @Override
    public void queryUserOnlineListPermission(long presenterUid) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "queryUserOnlineListPermission start");
        }
        if (presenterUid == 0) {
            KLog.warn(TAG, "queryUserOnlineListPermission return, cause presenterUid == 0");
            return;
        }
        PitayaListPermissionReq req = new PitayaListPermissionReq();
        req.tId = WupHelper.getUserId();
        req.lPid = presenterUid;
        HttpFunction<PitayaListPermissionRsp> function = new PresenterUiWupFunction.getPermissionList(req) {
            @Override
            public void onResponse(PitayaListPermissionRsp resp, boolean isCache) {
                super.onResponse(resp, isCache);
                mPitayaListPermission.set(resp);
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                KLog.error(TAG, "queryPresenterLevelInfo failed", error);
            }
        };
        function.execute();
    }

    @Override
    public void queryTencentCertified() {
        ILiveInfo info = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // Skips only when the room is living but is not a game room. A room that is not living
        // passes this check and is queried.
        if (info.isLiving() && !info.isGameRoom()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "queryTencentCertified, but is not game room");
            }
            return;
        }
        long pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (pid <= 0) {
            KLog.warn(TAG, "queryTencentCertified, pid <= 0");
            return;
        }
        GetPresenterTencentGameCertifiedReq req = new GetPresenterTencentGameCertifiedReq();
        req.tId = WupHelper.getUserId();
        req.lPid = pid;
        HttpFunction<GetPresenterTencentGameCertifiedRsp> function = new PresenterUiWupFunction.getPresenterTencentGameCertified(req) {
            @Override
            public void onResponse(GetPresenterTencentGameCertifiedRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                // A null response keeps the previous flag, while an error sets it to false.
                if (response == null) {
                    return;
                }
                KLog.info(TAG, "queryTencentCertified, rsp = %s", response);
                // Only an iCertified of exactly 1 counts as certified.
                sTencentCertifited.set(response.iCertified == 1);
            }

            @Override
            public void onError(DataException exception, boolean isFromCache) {
                super.onError(exception, isFromCache);
                sTencentCertifited.set(false);
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, function);
    }
}
