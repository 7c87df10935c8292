/*
 * Keeps the list of "huyaext" mini apps for the current live room in step with live-room and login
 * events, and publishes whether an activity mini app is present. When live info is dispatched, or
 * after login, logout or live end while still in a channel, it waits until the presenter uid, game
 * type and game id are known (and the recent game id when the game id is 0). It then requests the
 * mini-app list, stores it and recomputes mHasActivityMiniApp, which views observe through the
 * bind methods. Leaving or switching rooms clears the host's cached list and resets that flag. It
 * also gives the mini-app module a batch-load handler that turns an app's weight rank and a
 * dynamic JSON config into a load delay, and it passes living-room UI events on to weakly held
 * listeners.
 */
package com.dallevex.kiwi.hyext.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.UserProfile;
import com.duowan.MidExtQuery.ExtTypeAuthority;
import com.duowan.MidExtQuery.ExtTypeIconInfo;
import com.duowan.MidExtQuery.ExtVersion;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.livecommonbiz.api.IGameLiveModule;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.delegate.api.IHyExtModule;
import com.dallevex.kiwi.hyext.delegate.api.ILivingRoomUiListener;
import com.dallevex.kiwi.hyext.delegate.api.SingletonExtUuid;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.AuthorizationManagerProxy;
import com.dallevex.oak.miniapp.core.MiniAppBatchLoadHandler;
import com.dallevex.oak.miniapp.core.RequestMiniAppListCallback;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.LoginResult;
import app.core.MiniAppHostProxy;
import app.core.MiniAppProvider;
import app.core.ServiceCenter2;
import app.core.BindingHelper;
import app.core.ArrayUtils2;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ReactReportManager2;

/**
 * 互娱小程序接口兼容模块
 */
@Service
public class HyExtCompatModule extends AbsXService implements IHyExtModule, ILiveInfoModule.ILiveInfoDispatcher {

    public static final String TAG = "HyExtCompatModule";

    /**
     * Observable flag that views bind to. updateHasActivityMiniApp recomputes it from
     * mMiniAppInfoList and mFloatWindowMiniAppUuidList, and it is reset when a list request fails
     * or the room state is reset.
     */
    public final DependencyProperty<Boolean> mHasActivityMiniApp = new DependencyProperty<>(false);

    /**
     * Listeners are held through WeakReference, so registering does not keep them reachable. The
     * copy-on-write list lets notifyLivingRoomUiListener iterate while other threads register or
     * unregister.
     */
    public final List<WeakReference<ILivingRoomUiListener>> mLivingRoomUiListenerList = new CopyOnWriteArrayList<>();

    /**
     * Result of the last successful list request. onSuccess replaces its contents, and
     * onLeaveChannel clears it.
     */
    public final List<MiniAppInfo> mMiniAppInfoList = new CopyOnWriteArrayList<>();
    /**
     * UUIDs of mini apps now shown in a float window. hasActivityMiniApp ignores these apps, and
     * addFloatWindowMiniInfoUuid never adds the same UUID twice.
     */
    public final List<String> mFloatWindowMiniAppUuidList = new CopyOnWriteArrayList<>();
    /**
     * Keys of the JSON object stored under EXT_LOAD_BATCH_CONFIG. Each maps to an integer, and
     * getExtLoadBatchConfig fills in the defaults.
     */
    public static final String ENABLE_LOAD_BATCH = "enable_load_batch";          // 是否开启批量加载
    public static final String FIRST_BATCH_NUM = "1st_batch_num";          // 第一批加载的数目
    public static final String SECOND_BATCH_NUM = "2st_batch_num";        // 第二批加载的数目
    public static final String FIRST_INTERVAL = "1st_interval";           // 第一个batch延迟时间
    public static final String SECOND_INTERVAL = "2st_interval";          // 第二个batch延迟时间
    public static final String THIRD_INTERVAL = "3st_interval";          // 第三个batch延迟时间
    public static final String EXT_LOAD_BATCH_CONFIG = "ext_load_batch_config"; // 加载配置

    @Override
    public void onStart() {
        super.onStart();
        // Registers for live-info dispatch at SuperHigh priority on an async worker. onStop
        // removes the dispatcher by the same priority, so both calls must use matching values.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(HyExtCompatModule.this,
                ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh,
                ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async,
                "直播间其他信息：HyExtCompatModule");
        MiniAppProvider.getMiniApp().getMiniAppModule().setBatchLoadHandler(new MiniAppBatchLoadHandler() {
            @Override
            public boolean isBatchLoadEnabled() {
                Map<String, Integer> ext_load_batch_config = getExtLoadBatchConfig();
                // Only a value of exactly 1 enables batching here. A missing key falls back to 0,
                // which disables it.
                return MapUtils.get(ext_load_batch_config, ENABLE_LOAD_BATCH, 0) == 1;
            }

            @Override
            public int getBatchLoadDelayTime(List<MiniAppInfo> list, MiniAppInfo miniAppInfo) {
                return delayTime(list, miniAppInfo);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh);
    }


    /**
     * Ranks the eligible apps and maps the given app's rank to one of three delay tiers. It
     * returns 0 when either argument is null, the list is empty, the app is not among the eligible
     * apps, or batching is disabled.
     */
    public int delayTime(List<MiniAppInfo> list, MiniAppInfo miniAppInfo) {
        int needDelay = 0;
        List<MiniAppInfo> infoList = list;
        MiniAppInfo info = miniAppInfo;
        if (infoList == null || info == null) {
            return 0;
        }

        // Works on a snapshot copy, so the filtering and sorting below never reorder the caller's
        // list.
        List<MiniAppInfo> tempInfo = new ArrayList<>();
        if (infoList != null) {
            tempInfo = new ArrayList<>(infoList);
        }

        // 列表为空
        if (ListUtils.size(tempInfo) == 0) {
            return 0;
        }

        // 筛选出符合条件的小程序列表
        List<MiniAppInfo> needMiniAppInfo = new ArrayList<>();
        for (MiniAppInfo miniAppInfo1 : tempInfo) {
            // Only apps with show form 2 and frame type 4 are ranked. getFrameType falls back to
            // -1, which fails the check.
            if (miniAppInfo1 == null || miniAppInfo1.getShowForm() != 2 || miniAppInfo1.getFrameType(-1) != 4) {
                continue;
            }
            // When the game live module reports a non-empty portrait H5 URL, activity mini apps
            // are left out of the ranking. Such an app then gets index -1 below and a delay of 0.
            if (!TextUtils.isEmpty(ServiceCenter2.getService(IGameLiveModule.class).getGamePortraitH5Url())) {
                if (isActivityMiniApp(miniAppInfo1)) {
                    continue;
                }
            }

            ExtTypeIconInfo extTypeIconInfo = miniAppInfo1.getExtTypeIconInfo();
            if (extTypeIconInfo == null) {
                continue;
            }
            // 只保留展示标记为2或3的小程序
            if (extTypeIconInfo.showFlag != 2 && extTypeIconInfo.showFlag != 3) {
                continue;
            }
            ListUtils.add(needMiniAppInfo, miniAppInfo1);
        }

        // 根据权重排序
        Collections.sort(needMiniAppInfo, new Comparator<MiniAppInfo>() {
            @Override
            public int compare(MiniAppInfo miniAppInfo, MiniAppInfo miniAppInfo2) {
                ExtTypeAuthority extTypeAuthority = miniAppInfo.getExtTypeAuthority();
                ExtTypeAuthority extTypeAuthority2 = miniAppInfo2.getExtTypeAuthority();
                if (extTypeAuthority == null || extTypeAuthority2 == null) {
                    return 0;
                }
                return extTypeAuthority2.weight - extTypeAuthority.weight;
            }
        });

        // The app's position in the ranked list is what selects the delay tier. An app that was
        // filtered out is logged and loads without delay.
        int index = ListUtils.indexOf(needMiniAppInfo, info);
        if (index < 0) {
            HyExtLogger.error(TAG, "EXT_BATCH_LOAD miniapp not contains, extuuid:%s", info.getExtUuid());
            return 0;
        }
        Map<String, Integer> ext_load_batch_config = getExtLoadBatchConfig();
        // 是否开启批量加载
        boolean isEnableLoadBatch = MapUtils.get(ext_load_batch_config, ENABLE_LOAD_BATCH, 0) == 0 ? false : true;
        if (isEnableLoadBatch == false) {
            return 0;
        }
        // These fallbacks match the defaults in getExtLoadBatchConfig and apply to any key missing
        // from the parsed config.
        int first_batch_num = MapUtils.get(ext_load_batch_config, FIRST_BATCH_NUM, 3);
        int second_batch_num = MapUtils.get(ext_load_batch_config, SECOND_BATCH_NUM, 3);
        int first_interval = MapUtils.get(ext_load_batch_config, FIRST_INTERVAL, 0);
        int second_interval = MapUtils.get(ext_load_batch_config, SECOND_INTERVAL, 3000);
        int third_interval = MapUtils.get(ext_load_batch_config, THIRD_INTERVAL, 3000);
        HyExtLogger.error(TAG, "EXT_BATCH_LOAD getDelayTime, extuuid:%s, index:%d, first_batch_num:%d, second_batch_num:%d, first_interval:%d, " +
                        "second_interval:%d",
                info.getExtUuid(), index, first_batch_num,second_batch_num,first_interval,second_interval);
        // Delays add up tier by tier. With the defaults (batch sizes 3 and 3, intervals 0, 3000
        // and 3000), index 1 gives 0, index 4 gives 0+3000=3000, and index 7 gives
        // 0+3000+3000=6000.
        if (index < first_batch_num) {
                       needDelay = first_interval;
        }else if(index < (first_batch_num + second_batch_num)){
                       needDelay = first_interval + second_interval;
        }else {
                       needDelay = first_interval + second_interval + third_interval;
        }
        return needDelay;
    }

    /**
     * Chains the four checks so that the request fires only after each value is available. A check
     * whose value is already set calls back at once; otherwise it waits on a binding. Values still
     * at 0 or -1 when the callback runs are only logged, and the chain goes on.
     */
    private void triggerRequest(long pid) {
        checkPresenterUId(currentPresenterUid -> {
            if (currentPresenterUid == 0) {
                HyExtLogger.error(TAG, "[WARNING]pid=0 ???");
            }
            checkGameType(currentGameType -> {
                if (currentGameType == 0) {
                    HyExtLogger.error(TAG, "[WARNING]gameType=0 ???");
                }
                checkGameId(currentGameId -> {
                    if (currentGameId == -1) {
                        HyExtLogger.error(TAG, "[WARNING]gameId=-1 ???");
                    }
                    // The recent game id is awaited only when the game id is 0; any other game id
                    // requests at once.
                    if (currentGameId == 0) {
                        checkRecentGameId(currentRecentGameId -> {
                            if (currentRecentGameId == -1) {
                                HyExtLogger.error(TAG, "[WARNING]recentGameId=-1 ???");
                            }
                            doRealRequest();
                        });
                    } else {
                        doRealRequest();
                    }
                });
            });
        });
    }

    /**
     * Callback used by the check methods to hand over a value once it is available.
     */
    public interface CheckValueCallback<T> {
        void onCall(T value);
    }

    /**
     * With a uid of 0, binds to presenter-uid updates. The binder ignores further zeros, hands the
     * first non-zero uid to the callback, and then unbinds itself, so the callback runs only once.
     */
    private void checkPresenterUId(@NonNull CheckValueCallback<Long> callback) {
        long currentPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (currentPresenterUid == 0) {
            ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterUid(this, new ViewBinder<HyExtCompatModule, Long>() {
                @Override
                public boolean bindView(HyExtCompatModule viewHolder, Long currentPresenterUid) {
                    if (currentPresenterUid == 0) {
                        return false;
                    }
                    callback.onCall(currentPresenterUid);
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterUid(viewHolder);
                    return false;
                }
            });
        } else {
            callback.onCall(currentPresenterUid);
        }
    }

    /**
     * Waits only while the game type is 0. Unlike the uid check, the binder forwards whatever
     * value it delivers first, even 0, and then unbinds.
     */
    private void checkGameType(@NonNull CheckValueCallback<Integer> callback) {
        int currentGameType = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameType();
        if (currentGameType == 0) {
            ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingGameType(this, new ViewBinder<HyExtCompatModule, Integer>() {
                @Override
                public boolean bindView(HyExtCompatModule viewHolder, Integer currentGameType) {
                    callback.onCall(currentGameType);
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingGameType(viewHolder);
                    return false;
                }
            });
        } else {
            callback.onCall(currentGameType);
        }
    }

    /**
     * Here -1 is the value that means "wait". The first value the binder delivers is forwarded
     * without filtering, then the binding is dropped.
     */
    private void checkGameId(@NonNull CheckValueCallback<Integer> callback) {
        int currentGameId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();
        if (currentGameId == -1) {
            ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingGameId(this, new ViewBinder<HyExtCompatModule, Integer>() {
                @Override
                public boolean bindView(HyExtCompatModule viewHolder, Integer currentGameId) {
                    callback.onCall(currentGameId);
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingGameId(viewHolder);
                    return false;
                }
            });
        } else {
            callback.onCall(currentGameId);
        }
    }

    /**
     * Same pattern as checkGameId, using -1 as the value that means "wait" for the recent game id.
     */
    private void checkRecentGameId(@NonNull CheckValueCallback<Integer> callback) {
        int currentRecentGameId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRecentGameId();
        if (currentRecentGameId == -1) {
            ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingRecentGameId(this, new ViewBinder<HyExtCompatModule, Integer>() {
                @Override
                public boolean bindView(HyExtCompatModule viewHolder, Integer currentRecentGameId) {
                    callback.onCall(currentRecentGameId);
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingRecentGameId(viewHolder);
                    return false;
                }
            });
        } else {
            callback.onCall(currentRecentGameId);
        }
    }

    /**
     * Starts a fresh report session from the live info, then requests the list. sessionId is
     * captured before the request, so both callbacks report against this session even if
     * onLeaveChannel resets the report manager while the request is in flight.
     */
    private void doRealRequest() {
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        ReactReportManager2.getInstance().reset();
        ReactReportManager2.getInstance().initSession(liveInfo.getGameId(), liveInfo.getPresenterUid(), WupHelper.getHuYaUA());
        // 埋点上报需要用到的请求开始时间
        long requestStartTime = System.currentTimeMillis();
        HyExtLogger.debug(TAG, "requestMiniAppListWithCallback start");
        String sessionId = ReactReportManager2.getInstance().getSessionId();
        MiniAppProvider.getMiniApp().getMiniAppModule().requestMiniAppListWithCallback("huyaext", new RequestMiniAppListCallback() {
            @Override
            public void onError(String s, Object o) {
                // 埋点上报需要用到的请求结束时间
                long requestEndTime = System.currentTimeMillis();

                HyExtLogger.error(TAG,
                        "requestMiniAppListWithCallback failed\nmsg=%s\ninfo=%s, callback: %s", s, o, this);
                // On failure the flag is reset and the component module receives null.
                // mMiniAppInfoList keeps its previous contents, and the report is sent with status
                // 0.
                mHasActivityMiniApp.reset();
                ServiceCenter2.getService(IComponentModule.class).onGetMiniAppInfoSuccess(null);
                try {
                    // Reporting is wrapped in a catch of Throwable, so a failing dynamic-config
                    // lookup or report call cannot escape the callback.
                    if (!MiniAppHostProxy.getImpl("huyaext").getDynamicConfig().isReportDisabled()) {
                        ReactReportManager2.getInstance().reportRequestExtListEnd(sessionId, 0, requestStartTime, requestEndTime);
                    }
                } catch (Throwable throwable) {
                    HyExtLogger.error(TAG, "report error");
                }
            }

            @Override
            public void onSuccess(List<MiniAppInfo> list) {
                // 埋点上报需要用到的请求结束时间
                long requestEndTime = System.currentTimeMillis();
                HyExtLogger.info(TAG, "requestMiniAppListWithCallback success, callback: %s", this);
                // The contents are replaced before updateHasActivityMiniApp runs, because that
                // method reads mMiniAppInfoList. The component module is notified only after the
                // flag is current.
                ListUtils.clear(mMiniAppInfoList);
                ListUtils.addAll(mMiniAppInfoList, 0, list, false);
                updateHasActivityMiniApp();

                ServiceCenter2.getService(IComponentModule.class).onGetMiniAppInfoSuccess(list);

                try {
                    if (!MiniAppHostProxy.getImpl("huyaext").getDynamicConfig().isReportDisabled()) {
                        ReactReportManager2.getInstance().reportRequestExtListEnd(sessionId, 1, requestStartTime, requestEndTime);
                    }
                } catch (Throwable throwable) {
                    HyExtLogger.error(TAG, "report error");
                }
            }
        });
    }

    /**
     * Synchronized so that concurrent event handlers do not interleave resets. It clears only the
     * host module's cached list and the flag; mMiniAppInfoList and the float-window UUIDs are
     * cleared separately in onLeaveChannel.
     */
    private synchronized void resetStateWhenLeave() {
        MiniAppProvider.getMiniApp().getMiniAppModule().clearMiniAppList("huyaext");
        mHasActivityMiniApp.reset();
        HyExtLogger.global_printf("HyExtCompatModule", "resetStateWhenLeave");
    }

    @Override
    public void onLivingInfoDispatched(LiveChannelEvent.GetLivingInfoEvent event, ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        HyExtLogger.info(TAG, "onJoinChannel");
        ILiveTicket liveInfo = event.liveInfo;
        // Passes 0 when the event carries no live info.
        triggerRequest(liveInfo != null ? liveInfo.getPresenterUid() : 0L);
    }

    /**
     * After a login, the room state is reset. If the user is still in a channel, a
     * LoginSuccessEvent is posted and the list is requested again.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(LoginResult result) {
        HyExtLogger.info(TAG, "onLoginSuccess");
        resetStateWhenLeave();

        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        if (!liveInfoModule.isInChannel()) {
            HyExtLogger.error(TAG, "onLoginSuccess not in channel return");
            return;
        }
        ArkUtils.send(new AuthorizationManagerProxy.LoginSuccessEvent());
        triggerRequest(liveInfoModule.getLiveInfo().getPresenterUid());
    }

    /**
     * Mirrors onLoginSuccess for logout but posts LoginFailedEvent before requesting again.
     * Outside a channel it only resets.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginOut(EventLogin.LoginOut loginOut) {
        HyExtLogger.info(TAG, "onLoginOut");
        resetStateWhenLeave();

        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        if (!liveInfoModule.isInChannel()) {
            HyExtLogger.error(TAG, "onLoginOut not in channel return");
            return;
        }
        ArkUtils.send(new AuthorizationManagerProxy.LoginFailedEvent());
        triggerRequest(liveInfoModule.getLiveInfo().getPresenterUid());
    }

    /**
     * Does the fullest cleanup: report session, host list, flag, the shared ext-uuid singleton,
     * and both local lists. It does not request again.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel onLeaveChannel) {
        HyExtLogger.info(TAG, "onLeaveChannel");
        ReactReportManager2.getInstance().reset();
        resetStateWhenLeave();
        SingletonExtUuid.getInstance().clearExtUuidList();

        ListUtils.clear(mMiniAppInfoList);
        ListUtils.clear(mFloatWindowMiniAppUuidList);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onChangeChannel(LiveChannelEvent.ChangeChannelEvent event) {
        HyExtLogger.info(TAG, "onChangeChannel isFixFloat=%s", event.isFixFloat);
        // A fixed-float channel change keeps the current mini-app state untouched.
        if (event.isFixFloat) {
            return;
        }
        resetStateWhenLeave();
    }

    /**
     * When the live ends, state is reset, and the list is requested again only if the module is
     * still in a channel.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onChangeChannel(LiveChannelEvent.OnLiveEnd event) {
        HyExtLogger.info(TAG, "OnLiveEnd");
        resetStateWhenLeave();

        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        if (!liveInfoModule.isInChannel()) {
            HyExtLogger.error(TAG, "onLoginOut not in channel return");
            return;
        }
        triggerRequest(liveInfoModule.getLiveInfo().getPresenterUid());
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onMobileChangeLivePageSelected(ILiveCommonEvent.OnChangeLivePageSelected event) {
        HyExtLogger.info(TAG, "onMobileChangeLivePageSelected");
        resetStateWhenLeave();
    }

    /**
     * Adds the UUID only when it is absent, then recomputes the flag, because a float-window app
     * no longer counts as an activity app.
     */
    @Override
    public void addFloatWindowMiniInfoUuid(String uuid) {
        if (!ListUtils.contains(mFloatWindowMiniAppUuidList, uuid)) {
            KLog.info(TAG, "addFloatWindowMiniInfoUuid: " + uuid);
            ListUtils.add(mFloatWindowMiniAppUuidList, uuid);
            updateHasActivityMiniApp();
        }
    }

    @Override
    public void removeFloatWindowMiniInfoUuid(String uuid) {
        KLog.info(TAG, "removeFloatWindowMiniInfoUuid: " + uuid);
        ListUtils.remove(mFloatWindowMiniAppUuidList, uuid);
        updateHasActivityMiniApp();
    }

    @Override
    public <T> void bindActivityMiniAppState(T viewHolder, ViewBinder<T, Boolean> binder) {
        BindingHelper.bindingView(viewHolder, mHasActivityMiniApp, binder);
    }

    @Override
    public <T> void unbindActivityMiniAppState(T t) {
        BindingHelper.unbinding(t, mHasActivityMiniApp);
    }

    @Override
    public MiniAppInfo getActivityMiniAppInfo() {
        // Reads the host module's cached "huyaext" list rather than mMiniAppInfoList. It returns
        // the first app that passes isActivityMiniApp, ignoring float-window UUIDs and tag 41, or
        // null when there is none.
        List<MiniAppInfo> miniAppInfoList = MiniAppProvider.getMiniApp().getMiniAppModule().getMiniAppList("huyaext");
        if (null == miniAppInfoList || 0 == ListUtils.size(miniAppInfoList)) {
            return null;
        }
        for (MiniAppInfo miniAppInfo : miniAppInfoList) {
            if (isActivityMiniApp(miniAppInfo)) {
                return miniAppInfo;
            }
        }
        return null;
    }

    @Override
    public UserProfile getPresenterProfile() {
        return ServiceCenter2.getService(ILiveCommon.class).getPresenterProfile();
    }

    @Override
    public void registerLivingRoomUiListener(ILivingRoomUiListener listener) {
        // Listeners are compared by identity with each live referent, so registering the same
        // instance twice has no effect.
        boolean registered = false;
        for (WeakReference<ILivingRoomUiListener> list : mLivingRoomUiListenerList) {
            if (list.get() == listener) {
                registered = true;
                break;
            }
        }

        if (!registered) {
            ListUtils.add(mLivingRoomUiListenerList, new WeakReference<>(listener));
        }
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void unRegisterLivingRoomUiListener(ILivingRoomUiListener listener) {
        // Removes the first entry whose referent is the same instance, by its index. Entries whose
        // referent has been collected do not match a non-null listener.
        boolean registered = false;
        int index = -1;
        for (int i = 0; i < mLivingRoomUiListenerList.size(); i++) {
            WeakReference<ILivingRoomUiListener> tmp = ListUtils.get(mLivingRoomUiListenerList, i, null);
            if (null != tmp && tmp.get() == listener) {
                registered = true;
                index = i;
                break;
            }
        }

        if (registered) {
            ListUtils.remove(mLivingRoomUiListenerList, index);
        }
    }

    /**
     * Sends one event to every listener that is still reachable, skipping collected references.
     * Event types other than the two handled below are ignored.
     */
    @Override
    public void notifyLivingRoomUiListener(int eventType, String... param) {
        for (WeakReference<ILivingRoomUiListener> listenerWeakReference : mLivingRoomUiListenerList) {
            if (listenerWeakReference == null) {
                continue;
            }

            ILivingRoomUiListener listener = listenerWeakReference.get();
            if (listener == null) {
                continue;
            }
            if (eventType == 10086) {
                // 控制直播间界面显示
                String show = ArrayUtils2.getString(param, 0, "");
                // The value is inverted. A first param of "true" (any case) calls
                // onControlLivingRoomUi(false); a missing param becomes "", parses as false and so
                // passes true.
                listener.onControlLivingRoomUi(!Boolean.parseBoolean(show));
            } else if (eventType == 10087) {
                // 直播间锁屏事件
                String lock = ArrayUtils2.getString(param, 0, "");
                // With an empty or missing first param no listener method is called; only a log
                // line is written.
                if (!TextUtils.isEmpty(lock)) {
                    listener.onControlLivingRoomLock(Boolean.parseBoolean(lock));
                } else {
                    KLog.info(TAG, "notifyLivingRoomUiListener param is null");
                }
            }
        }
    }

    /**
     * 判断小程序是否为活动小程序
     */
    public static synchronized boolean isActivityMiniApp(MiniAppInfo miniAppInfo) {
        // Static and synchronized on the class, so it shares a lock with hasActivityMiniApp. The
        // activity tag id comes from dynamic config key "hyadr_miniapp_activity_tag_id",
        // defaulting to 11 in the test environment and 13 otherwise, and it is looked up as a key
        // in the version's tag map.
        if (miniAppInfo == null) {
            return false;
        }
        ExtVersion detail = miniAppInfo.getExtVersionDetail();
        if (detail == null) {
            return false;
        }
        Map tagMap = detail.extTagInfos;
        if (tagMap == null || tagMap.isEmpty()) {
            return false;
        }

        //noinspection SimplifiableIfStatement
        if (MapUtils.containsKey(tagMap, ServiceCenter2.getService(IDynamicConfigModule.class).getLong(
                "hyadr_miniapp_activity_tag_id", ArkValue.isTestEnv() ? 11L : 13L),
                false)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if any app not currently shown in a float window carries the activity tag or
     * tag 41. A null UUID list is handled by ListUtils.contains.
     */
    public static synchronized boolean hasActivityMiniApp(List<MiniAppInfo> miniAppInfoList, List<String> uuidList) {
        if (miniAppInfoList == null || miniAppInfoList.isEmpty()) {
            return false;
        }

        for (MiniAppInfo miniAppInfo : miniAppInfoList) {
            if (null == miniAppInfo) {
                continue;
            }

            // Apps currently in a float window are skipped before their tags are examined.
            if (ListUtils.contains(uuidList, miniAppInfo.getExtUuid())) {
                continue;
            }
            // Tags are read through getExtVersionDetailExtTagInfos here, whereas isActivityMiniApp
            // reads them from getExtVersionDetail.
            Map tagMap = miniAppInfo.getExtVersionDetailExtTagInfos();
            if (tagMap == null || tagMap.isEmpty()) {
                continue;
            }

            //noinspection SimplifiableIfStatement
            if (MapUtils.containsKey(tagMap, ServiceCenter2.getService(IDynamicConfigModule.class).getLong(
                    "hyadr_miniapp_activity_tag_id", ArkValue.isTestEnv() ? 11L : 13L),
                    false)) {
                return true;
            }
            // Tag 41 is checked separately, so an app carrying it counts even when it lacks the
            // configured activity tag.
            if (MapUtils.containsKey(tagMap, 41L, true)) {
                return true;
            }
        }
        return false;
    }

    private void updateHasActivityMiniApp() {
        // Called after the list is refreshed and after each float-window change, so the bound flag
        // follows both lists.
        mHasActivityMiniApp.set(HyExtCompatModule.hasActivityMiniApp(mMiniAppInfoList, mFloatWindowMiniAppUuidList));
    }

    /**
     * Returns integer settings for batch loading. It starts from a map of defaults and, if the
     * dynamic-config JSON parses, returns the parsed map in its place; any exception while
     * fetching or parsing returns the defaults.
     */
    private Map<String, Integer> getExtLoadBatchConfig() {
        String tempConfig = "";
        // An anonymous HashMap subclass whose instance initializer fills in the default for each
        // key.
        Map<String, Integer> extLoadBatchConfig = new HashMap<String, Integer>() {
            {
                MapUtils.put(this, ENABLE_LOAD_BATCH, 0);
                MapUtils.put(this, FIRST_BATCH_NUM, 3);
                MapUtils.put(this, SECOND_BATCH_NUM, 3);

                MapUtils.put(this, FIRST_INTERVAL, 0);
                MapUtils.put(this, SECOND_INTERVAL, 3000);
                MapUtils.put(this, THIRD_INTERVAL, 3000);
            }
        };
        try {
            // The fallback JSON holds the same values as the defaults above. Its single-quoted
            // strings are accepted because JsonParser.parse reads in lenient mode.
            tempConfig = ServiceCenter2.getService(IDynamicConfigModule.class).getString(EXT_LOAD_BATCH_CONFIG, "{'enable_load_batch':0, '1st_batch_num':3, " +
                    "'2st_batch_num':3," +
             "'1st_interval':0, '2st_interval':3000, '3st_interval':3000 }");
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(tempConfig);
            Type type = new TypeToken<Map<String, Integer>>() {
            }.getType();
            Gson gson = new Gson();
            // The parsed map replaces the defaults wholesale rather than merging with them. Keys
            // missing from the configured JSON therefore rely on the fallbacks passed to
            // MapUtils.get by the callers.
            extLoadBatchConfig = gson.fromJson(jsonElement, type);

        } catch (Exception e) {
            return extLoadBatchConfig;
        }
        return extLoadBatchConfig;
    }

}
