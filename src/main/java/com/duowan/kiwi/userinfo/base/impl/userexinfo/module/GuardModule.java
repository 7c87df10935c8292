/*
 * Tracks the signed-in viewer's guard level and guard type for the presenter being watched, plus a
 * maximum guard-day count, and exposes them as bindable properties and page URLs. onStart
 * subscribes to cast push 1020003 and to living-info dispatch, and fetches the day limit with uid
 * 0. onStop undoes both subscriptions. A refresh goes through queryGuardInfo, which requests guard
 * info and the day limit for the current presenter uid. Refreshes run on channel info dispatch and
 * network recovery (both only when logged in), on login, and 1000 ms after the push. Guard
 * responses for a presenter other than the live one are dropped, and leaving the channel resets
 * both properties.
 */
package com.duowan.kiwi.userinfo.base.impl.userexinfo.module;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GuardPresenterInfo;
import com.duowan.HUYA.GuardianPresenterUpdateNotice;
import com.duowan.HUYAWEB.GetGuardMaxTimeDayRsp;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.presenter.IGuardInfoPresenter;
import com.duowan.kiwi.userinfo.base.api.usererinfo.view.IGuardInfoView;
import com.duowan.kiwi.userinfo.base.api.wupfunction.WupFunction;
import com.duowan.kiwi.userinfo.base.impl.R;
import com.duowan.kiwi.userinfo.base.impl.userinfo.GuardInfoPresenter;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;

import app.core.LoginResult;
import app.core.UriHelper;
import app.core.BindingHelper;
import app.core.ServiceCenter2;
import app.core.UrlUtils;

@Service
public class GuardModule extends AbsXService implements IGuardInfo, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {
    public static final String TAG = "GuardModule";

    /**
     * Starts at -1. A failed query for the current presenter also sets -1. getGuardH5UrlInLive
     * treats any value above 0 as being a guard.
     */
    public DependencyProperty<Integer> mGuardLevel = new DependencyProperty<>(-1);
    /**
     * Follows the same -1 convention as mGuardLevel and is set together with it on every response
     * or error.
     */
    public DependencyProperty<Integer> mGuardType = new DependencyProperty<>(-1);
    /**
     * Stays 720 until a GetGuardMaxTimeDay response overwrites it. An error leaves the last value
     * in place.
     */
    public int mGuardMaxDays = 720;

    /**
     * ArkValue.isTestEnv() chooses between the debug and release string resources once, when the
     * class is initialised.
     */
    public static final String URL_GUARD_H5 =
            ArkValue.isTestEnv() ? BaseApp.gContext.getString(R.string.guard_info_url_debug) : BaseApp.gContext.getString(R.string.guard_info_url);
    /**
     * Embeds the URL-encoded guard page as the _url parameter of a dynamic-dialog action.
     * getGuardH5Url falls back to this value.
     */
    public static final String URL_GUARD_H5_DYNAMIC_DIALOG =
            "https://www.stream-host.example/?hyaction=dynamic_dialog&_url=" + UriHelper.encodeUrl(URL_GUARD_H5) + "&_scene=1&_dynamic_type=h5";

    @Override
    public void onStart() {
        super.onStart();
        // The protocol id here must match the one onCastPush checks, or notices arrive but are
        // ignored.
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, 1020003, GuardianPresenterUpdateNotice.class);
        // onLivingInfoDispatched runs on a child work thread. onStop must remove the dispatcher
        // with the same Normal priority.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this,
                ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal,
                ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "守护主播：GuardModule");
        // No presenter is known yet at start, so the day limit is fetched with uid 0.
        getGuardMaxTimeDay(0L);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reverses the push registration made in onStart.
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal);
    }

    @Override
    public IGuardInfoPresenter getGuardInfoPresenter(WeakReference<IGuardInfoView> wr) {
        // Each call builds a new presenter that holds only the weak view reference, so the view
        // can still be collected.
        return new GuardInfoPresenter(wr);
    }

    @Override
    public IGuardInfo getNobleInfo() {
        return null;
    }

    @Override
    public void queryGuardInfo(long pid) {
        getGuardInfo(pid);
    }

    /**
     * On success, copies the response's days into mGuardMaxDays.
     */
    private void getGuardMaxTimeDay(final long presenterUid) {
        final HttpFunction<GetGuardMaxTimeDayRsp> getGuardMaxTimeDay = new WupFunction.GuardPayFunction.GetGuardMaxTimeDay(presenterUid) {
            @Override
            public void onResponse(GetGuardMaxTimeDayRsp getGuardMaxTimeDayRsp, boolean fromCache) {
                super.onResponse(getGuardMaxTimeDayRsp, fromCache);
                mGuardMaxDays = getGuardMaxTimeDayRsp.days;
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
            }
        };
        getGuardMaxTimeDay.execute();
        // Hands the request to the live info module under the same uid after it has been started.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(presenterUid, getGuardMaxTimeDay);
    }

    /**
     * Fetches guard info for presenterId and publishes its level and type into the bound
     * properties.
     */
    private void getGuardInfo(final long presenterId) {
        final HttpFunction<GuardPresenterInfo> getGuardInfo = new WupFunction.GuardWupFunction.getGuardInfo(presenterId) {
            @Override
            public void onResponse(GuardPresenterInfo guardInfoRsp, boolean fromCache) {
                super.onResponse(guardInfoRsp, fromCache);
                KLog.info(TAG, "[getGuardInfo]-onResponse, rsp=%s, fromCache=%b", guardInfoRsp, fromCache);
                if (guardInfoRsp == null) {
                    KLog.error(TAG, "getGuardInfo---guardInfoRsp is null");
                    return;
                }

                // Guards against stale replies. A request for uid 100 that returns after the
                // viewer moved to uid 200 is ignored, so it cannot overwrite the new channel's
                // state.
                final long curLivePresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                if (curLivePresenterUid != presenterId) {
                    KLog.error(TAG, "pid=%s nowPid=%d", presenterId, curLivePresenterUid);
                    return;
                }

                int level = guardInfoRsp.iLevel;
                int guardType = guardInfoRsp.iGuardType;
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "guardInfo:" + level);
                }

                setGuardLevel(level);
                setGuardType(guardType);
            }

            @Override
            public void onError(DataException err) {
                super.onError(err);
                KLog.warn(TAG, "[onError]-onError", err.toString());
                // Errors go through the same presenter check, so only a failure for the current
                // presenter clears the state to -1.
                final long curLivePresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                if (curLivePresenterUid != presenterId) {
                    KLog.error(TAG, "pid=%s nowPid=%d", presenterId, curLivePresenterUid);
                    return;
                }
                setGuardLevel(-1);
                setGuardType(-1);
            }
        };
        getGuardInfo.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(presenterId, getGuardInfo);
    }

    private void onHandleGuardianPresenterUpdateNotice() {
        // Runs the refresh 1000 ms later through ThreadUtils.runAsync, then re-queries guard info
        // and the day limit for whichever presenter is current at that moment.
        ThreadUtils.runAsync(() -> {
            queryGuardInfo();
        }, 1000);
    }

    private void setGuardLevel(int level) {
        mGuardLevel.set(level);
    }

    private void setGuardType(int type) {
        mGuardType.set(type);
    }

    @Override
    public <V> void bindGuardLevel(V v, ViewBinder<V, Integer> vb) {
        // Views stay bound until unbindGuardLevel is called with the same view.
        BindingHelper.bindingView(v, mGuardLevel, vb);
    }

    @Override
    public <V> void unbindGuardLevel(V v) {
        BindingHelper.unbinding(v, mGuardLevel);
    }

    @Override
    public <V> void bindGuardType(V v, ViewBinder<V, Integer> vb) {
        BindingHelper.bindingView(v, mGuardType, vb);
    }

    @Override
    public <V> void unbindGuardType(V v) {
        BindingHelper.unbinding(v, mGuardType);
    }

    @Override
    public int getGuardLevel() {
        return mGuardLevel.get();
    }

    @Override
    public int getGuardType() {
        return mGuardType.get();
    }

    @Override
    public int getGuardMaxDays() {
        return mGuardMaxDays;
    }

    @Override
    public String getGuardH5Url() {
        IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        // A value under the dynamic config key overrides the built-in dialog URL.
        return dynamicConfigModule.getString("guard_recharge_web_url_with_dynamic_dialog", URL_GUARD_H5_DYNAMIC_DIALOG);
    }

    @Override
    public String getGuardH5UrlInLive() {
        // The level is read through the registered IGuardInfo service. For example, level 3 gives
        // type=2, while level 0 or -1 gives type=1.
        int roleType = ServiceCenter2.getService(IGuardInfo.class).getGuardLevel() > 0 ? 2 : 1;

        ILiveTicket liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();

        String url = ServiceCenter2.getService(IGuardInfo.class).getGuardH5Url();
        // Appends type, then uid (presenter uid), then channelId (sub sid) to the configured page
        // URL.
        url = UrlUtils.appendQuery(url, String.format("%s=%s", "type", roleType));
        url = UrlUtils.appendQuery(url, String.format("%s=%s", "uid", liveTicket.getPresenterUid()));
        url = UrlUtils.appendQuery(url, String.format("%s=%s", "channelId", liveTicket.getSubSid()));
        return url;
    }

    /**
     * Reads the live presenter uid. Guard info goes through the registered IGuardInfo service's
     * queryGuardInfo(long); the day limit is requested directly.
     */
    private void queryGuardInfo() {
        final ILiveInfoModule liveInfoTool = ServiceCenter2.getService(ILiveInfoModule.class);
        final long presenterUid = liveInfoTool.getLiveInfo().getPresenterUid();

        ServiceCenter2.getService(IGuardInfo.class).queryGuardInfo(presenterUid);
        getGuardMaxTimeDay(presenterUid);
    }

    @Override
    public void onCastPush(int protoId, Object data) {
        // 1020003 is the only protocol registered in onStart, and it is handled as a
        // GuardianPresenterUpdateNotice.
        if (protoId == 1020003) {
            onHandleGuardianPresenterUpdateNotice();
        }
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onJoinChannel");
        }
        // Logged-out viewers skip the query and keep their current values.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            queryGuardInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel onLeaveChannel) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLeaveChannel");
        }
        // Clearing both values on leaving keeps the previous channel's guard state from showing in
        // the next one.
        mGuardLevel.reset();
        mGuardType.reset();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogin(LoginResult loginResult) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLogin success");
        }
        queryGuardInfo();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> status) {
        KLog.info(TAG, "onNetworkStatusChanged set=%s", status);
        // Queries only when connectivity has just become available and the user is logged in.
        if (status.newValue && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            queryGuardInfo();
        }
    }

    @Override
    public boolean isShowGuardRankList() {
        IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        // Defaults to false when the config key is absent.
        return dynamicConfigModule.getBoolean("key_should_show_guard_rank_list", false);
    }
}
