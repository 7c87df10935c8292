/*
 * Keeps the mini apps currently placed in one popup container and leaves showing and removing them
 * to subclasses through three abstract methods. onCreate subscribes to the mini-app list, to the
 * portrait H5 URL and to the event bus, and onDestroy undoes all three, so the two must be called
 * in pairs. Each delivered list is passed through a low-performance filter. addMiniAppList then
 * removes the previous popups, filters the list by container and level, sorts it by weight, drops
 * activity-tagged apps, stores the result and shows it, and showMiniAppIfNeed afterwards posts
 * page-state events for requested uuids. The stored list is shared with the H5 URL path and the
 * low-memory path, and each compound change locks it.
 */
package com.duowan.kiwi.miniapp.impl.host;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ActCommEnt;
import com.duowan.MidExtQuery.ExtTypeAuthority;
import com.duowan.MidExtQuery.ExtVersion;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.common.preload.LowPerformanceConfig;
import com.duowan.kiwi.common.preload.event.Event_Performance;
import com.duowan.kiwi.livecommonbiz.api.IGameLiveModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.miniapp.api.host.IMiniAppPopupContainerController;
import com.duowan.kiwi.miniapp.api.host.MiniAppPopupHost;
import com.duowan.kiwi.miniapp.api.mid.MiniAppConst;
import com.duowan.kiwi.ui.widget.GestureInterceptFrameLayout;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.delegate.api.MiniAppInfoHelper;
import com.dallevex.kiwi.hyext.delegate.api.SingletonExtUuid;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.ark.bind.ViewBinder;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.MapUtils;
import app.core.MiniAppInfoConverter;
import app.core.MiniAppProvider;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public abstract class MiniAppPopupContainerController implements IMiniAppPopupContainerController {


    public static final String TAG = "MiniAppPopupContainerController";
    /**
     * Only single calls are synchronized by the wrapper; iteration and replace-all sequences lock
     * the list explicitly.
     */
    public final List<MiniAppInfo> mCurrentMiniAppInfoList = Collections.synchronizedList(new ArrayList<MiniAppInfo>());
    public final WeightComparator mWeightComparator;
    @NonNull
    public final MiniAppPopupHost<?> mHost;


    public MiniAppPopupContainerController(@NonNull MiniAppPopupHost<?> host) {
        mHost = host;
        mWeightComparator = new WeightComparator();
    }

    @Override
    public void onConfigurationChanged() {
        // Re-shows the stored list as it is, without filtering it again.
        realShowMiniAppPopup(mCurrentMiniAppInfoList);
    }

    @Override
    public void onCreate(View view) {
        // Subclass hook that runs before any binding, so the view is prepared before a list can be
        // delivered.
        onViewCreated(view);
        MiniAppProvider.getMiniApp().getMiniAppModule().bindMiniAppList("huyaext", this, new ViewBinder<MiniAppPopupContainerController, List<MiniAppInfo>>() {
            @Override
            public boolean bindView(MiniAppPopupContainerController miniAppPopupContainerController, List<MiniAppInfo> miniAppInfos) {
                KLog.info(TAG, "bindMiniAppList");
                List<MiniAppInfo> list = MiniAppInfoHelper.filterWithLowPerformance(miniAppInfos);
                addMiniAppList(list);
                showMiniAppIfNeed(list);
                return false;
            }
        });
        ServiceCenter2.getService(IGameLiveModule.class).bindGamePortraitH5Url(this, new com.duowan.ark.bind.ViewBinder<MiniAppPopupContainerController, String>() {
            @Override
            public boolean bindView(MiniAppPopupContainerController miniAppPopupContainerController, String s) {
                // Only a non-empty URL removes activity-tagged apps; an empty one changes nothing.
                if(!TextUtils.isEmpty(s)){
                    tryRemoveActivityMiniApp();
                }
                return false;
            }
        });
        ArkUtils.register(this);
    }


    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(IGameLiveModule.class).unbindGamePortraitH5Url(this);
        MiniAppProvider.getMiniApp().getMiniAppModule().unbindMiniAppList("huyaext", this);
    }


    private void addMiniAppList(List<MiniAppInfo> list) {
        synchronized (mCurrentMiniAppInfoList) {
            // Old popups are removed and the list is cleared before the new one is stored; a null
            // list therefore leaves the container empty.
            realRemoveMiniAppPopup(mCurrentMiniAppInfoList);
            ListUtils.clear(mCurrentMiniAppInfoList);
            if (list != null) {
                List<MiniAppInfo> filteredList = MiniAppInfoHelper.filter(list,
                        2,
                        requireHost().iPopupContainer,
                        requireHost().oPopupLevelFilter,
                        MiniAppInfoConverter.INSTANCE);
                // Copied so that sorting and iterator.remove work on a list owned here rather than
                // on the filter's result.
                List<MiniAppInfo> filteredList2 = new ArrayList<>(filteredList);
                // Sorted by ascending authority weight.
                Collections.sort(filteredList2, mWeightComparator);
                String h5Url = ServiceCenter2.getService(IGameLiveModule.class).getGamePortraitH5Url();
                boolean isGameRoom = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom();
                List<ActCommEnt> actCommEntList = ServiceCenter2.getService(IGameLiveModule.class).getLiveActivityList();
                boolean isShieldH5 = Config.getInstance(BaseApp.gContext).getBoolean("shield_h5", false);
                for (Iterator<MiniAppInfo> iterator = ListUtils.iterator(filteredList2); iterator.hasNext(); ) {
                    MiniAppInfo info = iterator.next();
                    // In debuggable builds with shield_h5 set, the removal check is skipped, so
                    // every app is kept.
                    if (ArkValue.debuggable() && isShieldH5) {
                        continue;
                    }
                    // An activity-tagged app is kept only when the H5 URL is empty and either the
                    // activity list is empty or the room is a game room; for example, an empty URL
                    // in a game room keeps it, while any non-empty URL removes it.
                    if (!(TextUtils.isEmpty(h5Url) && (FP.empty(actCommEntList)|| isGameRoom)) && isActivityMiniApp(info)) {
                        iterator.remove();
                        HyExtLogger.info(TAG, "miniappinfo remove because activity:%s", info.getExtUuid());
                    }
                }
                ListUtils.addAll(mCurrentMiniAppInfoList, filteredList2, false);
                KLog.info(TAG, "bindMiniAppList end %s", this);
                realShowMiniAppPopup(mCurrentMiniAppInfoList);
            }
        }
    }

    //动态配置activity tag，判断是否是小程序
    public synchronized static boolean isActivityMiniApp(MiniAppInfo miniappInfo) {
        if(miniappInfo==null){
            return false;
        }
        ExtVersion extVersion = miniappInfo.getExtVersionDetail();
        if (extVersion!=null&&extVersion.extTagInfos != null && !extVersion.extTagInfos.isEmpty() && MapUtils.containsKey(extVersion.extTagInfos, ServiceCenter2.getService(IDynamicConfigModule.class).getLong("hyadr_miniapp_activity_tag_id", ArkValue.isTestEnv() ? 11L : 13L), false)) {
            return true;
        }
        return false;
    }


    public abstract void realShowMiniAppPopup(@NonNull List<MiniAppInfo> miniAppInfos);

    public abstract void realRemoveMiniAppPopup(@NonNull List<MiniAppInfo> miniAppInfos);

    public abstract void realRemoveActivityMiniApp(@NonNull MiniAppInfo miniAppInfo);

    /**
     * True only for pop containers 1 or 2 whose level filter equals Level_0_100.
     */
    private boolean isLowLevelContainer() {
        int iPopupContainer = mHost.iPopupContainer;
        return (iPopupContainer == 1
                || iPopupContainer == 2) &&
                mHost.oPopupLevelFilter.equals(MiniAppConst.Level_0_100);
    }


    // for subclass  被创建好后 执行 bindMiniAppList 之前调用
    public void onViewCreated(View view) {
        if (view instanceof GestureInterceptFrameLayout) {
            isLowLevelContainer();
        }
    }

    // 拉起直播间信息或待拉起列表中指定的小程序
    @SuppressLint("AvoidExMethodDefaultNull")
    private void showMiniAppIfNeed(List<MiniAppInfo> list) {

        // First source: the live-info request. It acts only when the uuid is non-empty, the type
        // is app_popup and the action is show. The first matching app clears the stored request,
        // so the page state is posted once, 200 ms later on the main thread.
        if (ServiceCenter2.getService(ILiveInfoModule.class).hasMiniProgramInfo() && list != null && ListUtils.size(list) > 0) {
            Map<String, String> map = ServiceCenter2.getService(ILiveInfoModule.class).getMiniProgramInfo();
            final String extuuid = MapUtils.get(map, "mini_program_uuid", null);
            String type = MapUtils.get(map, "mini_program_type", null);
            String action = MapUtils.get(map, "mini_program_action", null);
            if (!TextUtils.isEmpty(extuuid) && "app_popup".equals(type) && "show".equals(action)) {
                for (MiniAppInfo info : list) {
                    if (info == null) {
                        continue;
                    }
                    if (extuuid.equals(info.getExtUuid())) {
                        ServiceCenter2.getService(ILiveInfoModule.class).clearMiniProgramInfo();
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new HyExtEvent.PageState(extuuid, 3));
                            }
                        }, 200);
                        break;
                    }
                }
            }
        }

        // Second source: pending uuids held by the singleton; only the first app found in that
        // list is posted, 500 ms later.
        List<String> extList = SingletonExtUuid.getInstance().getExtUuidList();
        if (list == null || ListUtils.size(list) <= 0 || extList == null || ListUtils.size(extList) <= 0) {
            return;
        }
        int matched = 0;
        for (final MiniAppInfo info : list) {
            if (info == null) {
                continue;
            }
            if (ListUtils.contains(extList, info.getExtUuid())) {
                matched = 1;
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new HyExtEvent.PageState(info.getExtUuid(), 3));
                        HyExtLogger.info(TAG,"showMiniAppIfNeed extuuid:%s", info.getExtUuid());
                    }
                }, 500);
                break;
            }
        }

        // matched is only 0 or 1, so the pending list is cleared only when it held exactly one
        // uuid and that uuid was found; for example, [a] with a present is cleared, while [a, b]
        // gives 1 ≠ 2 and is kept.
        if (matched == ListUtils.size(extList)) {
            SingletonExtUuid.getInstance().clearExtUuidList();
        }
    }

    @NonNull
    public MiniAppPopupHost<?> requireHost() {
        return mHost;
    }

    public static MiniAppInfo identity(MiniAppInfo miniAppInfo) {
        return miniAppInfo;
    }

    private void tryRemoveActivityMiniApp() {
        synchronized (mCurrentMiniAppInfoList) {
            // Each activity-tagged app is dropped from the stored list, and its popup is removed
            // by the subclass.
            Iterator<MiniAppInfo> iterator = ListUtils.iterator(mCurrentMiniAppInfoList);
            while (iterator.hasNext()) {
                MiniAppInfo info = iterator.next();
                if (isActivityMiniApp(info)) {
                    iterator.remove();
                    realRemoveActivityMiniApp(info);
                }
            }
        }
    }


    public static class WeightComparator implements Comparator<MiniAppInfo> {

        private WeightComparator() {
        }

        @Override
        public int compare(MiniAppInfo appInfo1, MiniAppInfo appInfo2) {
            ExtTypeAuthority authority1 = appInfo1.getExtTypeAuthority();
            ExtTypeAuthority authority2 = appInfo2.getExtTypeAuthority();
            // If either app has no authority, the two compare as equal, and the stable
            // Collections.sort keeps their input order.
            if (authority1 == null || authority2 == null) {
                return 0;
            }
            return authority1.weight - authority2.weight;
        }
    }


    /**
     * Runs on the main thread; any exception is logged so that it does not propagate out of event
     * delivery.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLowMemory(Event_Performance.OnLowMemory event) {
        try {
            tryRemoveMiniAppWhenLowMemory();
        } catch (Exception e) {
            KLog.error(TAG, "onLowMemory error %s", e);
        }
    }

    private void tryRemoveMiniAppWhenLowMemory() {
        synchronized (mCurrentMiniAppInfoList) {
            Iterator<MiniAppInfo> iterator = ListUtils.iterator(mCurrentMiniAppInfoList);
            while (iterator.hasNext()) {
                MiniAppInfo info = iterator.next();
                // Whether an app is removed is decided per uuid by LowPerformanceConfig, and
                // removal goes through the same subclass hook as activity apps.
                if (info != null && LowPerformanceConfig.INSTANCE.canRemoveMiniApp(info.getExtUuid())) {
                    iterator.remove();
                    realRemoveActivityMiniApp(info);
                }
            }
        }
    }

}
