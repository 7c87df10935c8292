/*
 * Hosts a React Native root view for one business module, which may run on a bridge shared with
 * other pages. create() builds the fragment from a bridge and a module name and picks that
 * module's business load config. onViewCreated() restores any saved state, starts a download
 * timeout and adds the root view. It then either starts the app at once or waits for EventBus
 * download, fetch and load-finished events, which call tryLoad and later
 * realStartReactApplication(). Starting swaps the download timeout for a render timeout; content
 * appearing cancels it, schedules a blank-screen check and a one-shot metric report guarded by
 * mHasReport. Static maps keyed by per-instance UUIDs carry URLs and extras across state saves,
 * and the @Callback methods are reached through invoke().
 */
package com.dallevex.hybrid.react.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.DebugConfig;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.controller.ReactViewController;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.debug.DevInfoFloatingView;
import com.dallevex.hybrid.react.event.BundleDownloadEvent;
import com.dallevex.hybrid.react.event.ContainerGestureEvent;
import com.dallevex.hybrid.react.event.FetchModuleEvent;
import com.dallevex.hybrid.react.event.HYRNThemeEvent;
import com.dallevex.hybrid.react.event.HYRNVisibleEvent;
import com.dallevex.hybrid.react.event.LoadBusiFinishNotification;
import com.dallevex.hybrid.react.event.RNContentAppearEvent;
import com.dallevex.hybrid.react.gesture.GestureContainer;
import com.dallevex.hybrid.flutter.core.BaseLifecycleFragment;
import com.dallevex.hybrid.react.lifecycle.ReactDebugLifecycleObserver;
import com.dallevex.hybrid.react.lifecycle.ReactInstanceManagerLifecycleObserver;
import com.dallevex.hybrid.react.lifecycle.ReactPageControllerLifecycleObserver;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.ui.view.HYReactRootView;
import com.dallevex.hybrid.react.utils.ActivityResultHelper;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.PreDownloadConfigManger;
import com.dallevex.hybrid.react.utils.ReactColorHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactLaunchHelper;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.hybrid.react.utils.ReactViewHelper;
import com.dallevex.hybrid.react.utils.ReportHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.hybrid.react.utils.TurboModuleHelper;
import com.dallevex.hybrid.react.utils.UIUtils;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.Reflect;
import com.duowan.ark.util.thread.ThreadUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ParseUtil2;

public final class HYReactFragment extends BaseLifecycleFragment implements ReactPageController.IController, ReactRootComponentCallback {
    public static final String TAG = "HYReactFragment";
    public static final String KEY_SAVE_MODULE_NAME = "hy_react_fragment_module_name";
    public static final String KEY_SAVE_ORIGIN_MODULE_NAME = "hy_react_fragment_origin_module_name";
    public static final String KEY_SAVE_ORIGIN_ENTRY_NAME = "hy_react_fragment_origin_entry_name";
    public static final String KEY_SAVE_ROUTER_PARAMS = "hy_react_fragment_router_params";
    public static final String KEY_SAVE_URI = "hy_react_fragment_uri";
    public static final String KEY_SAVE_BRIDGE_ID = "hy_react_fragment_bridge_id";
    /**
     * Shared by all instances and synchronized because it is static. In this class entries are
     * only removed, in clearBridgeCache() under this fragment's mTargetBridgeId, and the map is
     * logged by save().
     */
    public static final Map<String, HYRNBridge> SAVED_BRIDGE_MAP = Collections.synchronizedMap(new HashMap<>());
    /**
     * Holds extras that cannot go into a Bundle. save() puts mExtExtras under mTargetBridgeId, and
     * restore() removes the entry when it reads it back, so a saved entry is consumed by the first
     * restore that carries that id.
     */
    public static final ConcurrentHashMap<String, Map<String, Object>> SAVE_EXTEXTRAS_MAP = new ConcurrentHashMap<>();

    /**
     * create() stores the report URL here under mUriKey. onVisibleToUser() copies it back into the
     * report entry, and onDestroyView() removes it, so an entry lives exactly as long as the
     * fragment's view.
     */
    public static final Map<String, String> SAVED_URI_MAP = Collections.synchronizedMap(new HashMap<>());

    /**
     * Timeouts in milliseconds, shortened to 5 s when DebugConfig.isTest is set. Outside test
     * builds the bundle download may take 180 s before onLoadError runs.
     */
    public static final int DELAY_WAITING_DOWNLOAD = DebugConfig.isTest ? 5 * 1000 : 180 * 1000;
    /**
     * Starts when realStartReactApplication() runs and is cancelled in onContentAppeared(): 30 s
     * from start to first content before the render-timeout error.
     */
    public static final int DELAY_WAITING_RENDER = DebugConfig.isTest ? 5 * 1000 : 30 * 1000;

    /**
     * Delay before mWaitMetricTimer reports the load metrics when no FCP report arrives first; 60
     * s outside test builds.
     */
    public static final int DELAY_WAITING_METRIC = DebugConfig.isTest ? 5 * 1000 : 60 * 1000;

    /**
     * Set by create() and saved and restored with state. It supplies the hideloading,
     * hideloadingauto and background colour flags, and it is passed to JS as routerParams.
     */
    public Bundle mRouterParams;
    /**
     * Component name started on the root view and sent as entryName: the entry name when one is
     * given, otherwise the module name.
     */
    public String mModuleName;
    /**
     * Key for config lookups and for filtering events by module. create() may replace the caller's
     * value with the bridge's first business module name.
     */
    public String mOriginModuleName;
    public String mOriginEntryName;
    public HYRNBridge mBridge;
    /**
     * Null when no bridge was given or the bridge has no config for this module. Every report path
     * and start path checks for null before using it.
     */
    @Nullable
    public HYRNBusinessLoadConfig mBusinessLoadConfig;
    /**
     * A fresh UUID for each new instance. restore() replaces it with the saved id, so the
     * recreated fragment finds the extras its predecessor stored in SAVE_EXTEXTRAS_MAP.
     */
    public String mTargetBridgeId = UUID.randomUUID().toString();

    public String mUri;
    /**
     * Never saved, so each instance, including a restored one, owns a separate SAVED_URI_MAP slot.
     */
    public String mUriKey = UUID.randomUUID().toString();

    public FrameLayout mLoadingViewContainer;
    public GestureContainer mRootContainer;
    public ReactInstanceManager mReactInstanceManager;
    /**
     * Stored so that a value set before the view exists can be applied in onViewCreated().
     * setInterceptTouchEvent() applies it at once when the view is already there.
     */
    public boolean mIsInterceptTouchEvent = false;
    /**
     * Stored for the same reason as mIsInterceptTouchEvent: onViewCreated() pushes it to the new
     * root view.
     */
    public boolean mEnableGesturePenetration = false;
    public OnReactLoadListener mOnReactLoadListener;
    public IControllerDelegate mControllerDelegate;
    /**
     * Created in onCreateView() and passed to measureView() and DevInfoFloatingView.
     * onDestroyView() cleans and clears it, after which setLayout() rejects its promise.
     */
    public ReactViewHelper.OnPreDrawListenerCleanup mCleanup = null;

    public @Nullable
    Map<String, Object> mExtExtras;

    /**
     * Main-looper handler that owns the download, render and metric timers, plus tasks posted by
     * onFetchModule(). removeCallbacksAndMessages(null) drops all of them at once.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public HYReactRootView mReactRootView;
    /**
     * Volatile because mWaitReportTimer reads it on a background thread. It is true between
     * onViewCreated() and onDestroyView().
     */
    public volatile boolean fragmentAppeared = false;

    /**
     * Read only in onLoadStart(), and only when the isolation's loading handler also allows a
     * loading view.
     */
    public boolean mShowLoadingViewAuto = false;

    /**
     * Posted in onViewCreated() and removed by realStartReactApplication(). If it fires first, it
     * records error code 992 in the report entry, sends the report and then signals the load
     * listener.
     */
    public final Runnable mWaitDownloadTimer = new Runnable() {
        @Override
        public void run() {
            if (mBusinessLoadConfig != null) {
                mBusinessLoadConfig.mReactReportEntry.errorCode = 992;
                try {
                    HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge)).getReportHandler().report(
                            ReportHelper.getReportEntry(mBusinessLoadConfig.mReactReportEntry)
                    );

                } catch (Exception e) {
                    ReactLog.error(TAG, "report failed, %s", e.getMessage());
                }
            }
            ReactLog.debug(TAG, "wait download timeout");
            onLoadError("[WaitDownloadTimeout]");
        }
    };

    /**
     * Posted by realStartReactApplication() and removed in onContentAppeared(). If no content
     * appears in time, it reports error code 997 and then signals the load listener.
     */
    public final Runnable mWaitRenderTimer = new Runnable() {
        @Override
        public void run() {
            if (mBusinessLoadConfig != null) {
                mBusinessLoadConfig.mReactReportEntry.errorCode = 997;
                try {
                    HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge)).getReportHandler().report(
                            ReportHelper.getReportEntry(mBusinessLoadConfig.mReactReportEntry)
                    );
                } catch (Exception e) {
                    ReactLog.error(TAG, "report failed, %s", e.getMessage());
                }
            }
            onLoadError("[WaitRenderTimeout]");
            ReactLog.debug(TAG, "wait render timeout");
        }
    };

    /**
     * Fallback metric report, with scene 2 when TurboModuleHelper enables the bridge and 5
     * otherwise. doRealReport() makes it a no-op once any report has been sent.
     */
    public final Runnable mWaitMetricTimer = new Runnable() {
        @Override
        public void run() {
            doRealReport(TurboModuleHelper.isEnable(mBridge) ? 2 : 5);
        }
    };

    /**
     * Runs off the main thread after the blank-check interval; it returns early once the view is
     * destroyed (also when that happens during the capture) or when the root view has zero size,
     * so that an unlaid-out view is not counted as a blank screen.
     */
    public final Runnable mWaitReportTimer = new Runnable() {
        @Override
        public void run() {
            // Skips the check when the view is already gone or the configs needed to fill the
            // report extras are missing.
            if (!fragmentAppeared || mBusinessLoadConfig == null || mBusinessLoadConfig.mBusiConfig == null
                    || mBridge == null || mBridge.mBaseConfig == null) {
                return;
            }

            final BlankScreenUtil blankScreenUtil = new BlankScreenUtil();
            boolean isViewSizeZero = blankScreenUtil.isViewSizeZero(mReactRootView);
            if (isViewSizeZero) {
                return;
            }

            boolean isBlankScreen = blankScreenUtil.isBlankScreen(mReactRootView);
            if (!isBlankScreen || !fragmentAppeared) {
                return;
            }

            // moduleName carries the business module and entryName the started component, which
            // are mOriginModuleName and mModuleName here.
            HashMap<String, String> reportExtras = new HashMap<>();
            MapUtils.put(reportExtras, "moduleName", mOriginModuleName);
            MapUtils.put(reportExtras, "entryName", mModuleName);
            MapUtils.put(reportExtras, "baseVersion", mBridge.mBaseConfig.version);
            MapUtils.put(reportExtras, "busiVersion", mBusinessLoadConfig.mBusiConfig.version);

            final boolean isExtApp = mBusinessLoadConfig.mBusiConfig.isExtApp();
            ReactLog.info(TAG, "report blank screen, moduleName: %s", mOriginModuleName);

            HYReactIsolation.Impl isolation = HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge));
            isolation.getBlankScreenHandler().reportBlankScreen(reportExtras, isExtApp);
        }
    };

    // XXX: FOR REPORT
    public final AtomicBoolean isContentAppeared = new AtomicBoolean(false);
    /**
     * Set by the first doRealReport() call, whichever of FCP, the metric timer or view destruction
     * comes first. It keeps it at one report per fragment even when that call then skips
     * reporting.
     */
    public final AtomicBoolean mHasReport = new AtomicBoolean(false);

    public static HYReactFragment create(HYRNBridge bridge, String moduleName,
                                         String entryName, @Nullable Bundle params) {
        // Every bridge argument is guarded against null, so a null bridge is logged as null.
        ReactLog.info(TAG, "{hyrn load} viewControllerWithBridge bridgePointer:%s, moduleName: %s "
                        + "reuseBridgeCount:%d, baseVersion:%s, reuseBusiList:%s", bridge != null ? bridge.hashCode() : null, moduleName,
                HYRNBridgeManager.getInstance().getReuseBridgeCount(),
                (bridge != null && bridge.mBaseConfig != null) ? bridge.mBaseConfig.version : null,
                bridge != null ? bridge.getBusiLoadModuleNameList().toString() : null);
        // A fresh fragment has no view yet; everything here only fills fields that onViewCreated()
        // later reads.
        HYReactFragment fragment = new HYReactFragment();
        fragment.mBridge = bridge;
        fragment.mOriginModuleName = moduleName;

        if (bridge != null) {
            // Looks the config up by the given module name first; a reusable bridge never falls
            // back to a default.
            HYRNBusinessLoadConfig busiLoadConfig = bridge.getBusinessLoadConfig(moduleName);
            // Fallback for a bridge that is not reusable. The config stored under the null key is
            // used, and the module name becomes the first entry of the bridge's module list; the
            // given name is kept only when that list is null or empty.
            if (busiLoadConfig == null && !bridge.mSupportReuse) {
                busiLoadConfig = bridge.getBusinessLoadConfig(null);
                // 设置每个页面独享bridge时，接入层传过来的wrongModuleName会一直找不到对应的config，因此去业务bundle默认的module name，否则会导致渲染运行的bundle混乱
                fragment.mOriginModuleName = bridge.getBusiLoadModuleNameList() != null && bridge.getBusiLoadModuleNameList().size() != 0 ? ListUtils.get(bridge.getBusiLoadModuleNameList(), 0, "") : moduleName ;
            }
            fragment.mBusinessLoadConfig = busiLoadConfig;
            if (fragment.mBusinessLoadConfig != null) {
                // Marks the config as in use by this page before the fragment is attached.
                fragment.mBusinessLoadConfig.setIsUsing(true);
            }
        }
        if (fragment.mBusinessLoadConfig != null) {
            // vcCreate is the start of the page timeline. doRealReport() copies it into startTime,
            // and getStaticsInfo() subtracts it from firstContentful.
            fragment.mBusinessLoadConfig.mReactReportEntry.vcCreate = System.currentTimeMillis();
            // 共用一个bridge时，需要rn module name 来区分
            fragment.mBusinessLoadConfig.mReactReportEntry.entryName = TextUtils.isEmpty(entryName)
                ? moduleName
                : moduleName + "_" + entryName;
            Uri uri = fragment.mBusinessLoadConfig.uri;
            fragment.mUri = uri == null ? "" : uri.toString();
            // bridge is non-null here, because mBusinessLoadConfig is only assigned inside the
            // bridge check above.
            fragment.mExtExtras = ReactMapManager.get().getExtExtra(fragment.mOriginModuleName, bridge.manager);
            String url = fragment.mBusinessLoadConfig.mReactReportEntry != null
                    ? fragment.mBusinessLoadConfig.mReactReportEntry.url : "";
            // Saves the report URL so onVisibleToUser() can restore it into the report entry
            // later.
            MapUtils.put(SAVED_URI_MAP, fragment.mUriKey, url);

            ReactLog.info(TAG, "{hyrn load} viewCreate bridgePointer:%s, busiVersion:%s",
                    bridge.hashCode(),
                    fragment.mBusinessLoadConfig != null
                                    && fragment.mBusinessLoadConfig.mBusiConfig != null
                            ? fragment.mBusinessLoadConfig.mBusiConfig.version
                            : null);
        }

        fragment.mOriginEntryName = entryName;
        // For example, entryName "detail" with moduleName "shop" starts "detail", while an empty
        // or null entryName starts "shop".
        fragment.mModuleName = TextUtils.isEmpty(entryName) ? moduleName : entryName;
        fragment.mRouterParams = params;
        // A preloaded bridge already has the business bundle loaded, so the first-request event
        // goes out now. Otherwise onLoadBusiFinish() sends it when loading ends.
        if (fragment.mBusinessLoadConfig != null && fragment.mBusinessLoadConfig.isLoadBusiFinish) {
            //发送First request 事件
            fragment.postPreRequestNotification(bridge);
            ReactLog.info(TAG,
                    "{hyrn load} use preload bridge:%s module:%s config:%s",
                    bridge,
                    moduleName,
                    fragment.mBusinessLoadConfig == null || fragment.mBusinessLoadConfig.mBusiConfig == null
                            ? "null" : fragment.mBusinessLoadConfig.mBusiConfig);
        }
        // Records the last-use time under the caller's module name, not any replacement chosen
        // above, and writes the whole map back through PreDownloadConfigManger.
        if (!TextUtils.isEmpty(moduleName)) {
            Map<String, Long> map = HYRNBundleManager.getInstance().mPreDownloadBundleMap;
            if (map != null) {
                MapUtils.put(map, moduleName, System.currentTimeMillis());
                PreDownloadConfigManger.writeConfig(map);
                ReactLog.info(TAG,
                        "{hyrn load} write lastUseTime to mPreDownloadBundleMap, module:%s time:%s",
                        moduleName, System.currentTimeMillis());
            }
        }
        return fragment;
    }

    /**
     * Synchronized with save(). A null state means the fragment came from create(), whose fields
     * are kept as they are. Otherwise every field is overwritten from the Bundle and the bridge is
     * rebuilt from the saved URI.
     */
    private synchronized void restore(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        mModuleName = savedInstanceState.getString(KEY_SAVE_MODULE_NAME);
        mOriginModuleName = savedInstanceState.getString(KEY_SAVE_ORIGIN_MODULE_NAME);
        mOriginEntryName = savedInstanceState.getString(KEY_SAVE_ORIGIN_ENTRY_NAME);
        mRouterParams = savedInstanceState.getBundle(KEY_SAVE_ROUTER_PARAMS);
        mUri = savedInstanceState.getString(KEY_SAVE_URI);
        mTargetBridgeId = savedInstanceState.getString(KEY_SAVE_BRIDGE_ID);

        // Consumes the extras stored by save() for this id, so a second restore with the same id
        // finds none.
        if (mTargetBridgeId != null && SAVE_EXTEXTRAS_MAP.containsKey(mTargetBridgeId)) {
            mExtExtras = MapUtils.remove(SAVE_EXTEXTRAS_MAP, mTargetBridgeId);
        }
        // Any Throwable from rebuilding the bridge, or from reading its config, is logged, and the
        // fields keep whatever was assigned before the failure.
        try {
            mBridge = HYRNBridgeManager.getInstance().bridgeWithUri(Uri.parse(mUri), mExtExtras);
            mBridge.putExtExtra(mOriginModuleName, mExtExtras);
            mBusinessLoadConfig = mBridge.getBusinessLoadConfig(mOriginModuleName);
        } catch (Throwable t) {
            ReactLog.error(TAG, "restore error:%s", t.getMessage());
        }
        // Points the config at the saved URI so later reads of config.uri match what was restored.
        if (mBusinessLoadConfig != null) {
            mBusinessLoadConfig.uri = Uri.parse(mUri);
        }
        ReactLog.info(TAG, "rnFragmentRestore bridge:%s, uri:%s, module:%s",
                mBridge == null ? null : mBridge.hashCode(), mUri, mOriginModuleName);
        // Only logged. onViewCreated() continues, and a null bridge ends in its "bridge is null"
        // error branch.
        if (mOriginModuleName == null || mModuleName == null || mBridge == null) {
            ReactLog.error(TAG, "restore state failed,module=%s,bridge=%s", mOriginModuleName,
                    mBridge != null ? mBridge.hashCode() : null);
        }
    }

    /**
     * Everything that fits a Bundle goes into outState. The extras map goes into
     * SAVE_EXTEXTRAS_MAP, and only its key, mTargetBridgeId, is written to the Bundle.
     */
    private synchronized void save(Bundle outState) {
        outState.putString(KEY_SAVE_MODULE_NAME, mModuleName);
        outState.putString(KEY_SAVE_ORIGIN_MODULE_NAME, mOriginModuleName);
        outState.putString(KEY_SAVE_ORIGIN_ENTRY_NAME, mOriginEntryName);
        outState.putString(KEY_SAVE_URI, mUri);
        outState.putBundle(KEY_SAVE_ROUTER_PARAMS, mRouterParams);
        if (mExtExtras != null && mTargetBridgeId != null) {
            MapUtils.put(SAVE_EXTEXTRAS_MAP, mTargetBridgeId, mExtExtras);
        }
        outState.putString(KEY_SAVE_BRIDGE_ID, mTargetBridgeId);

        ReactLog.debug(TAG, "save %s", outState);
        ReactLog.debug(TAG, "save bridge cache %s", SAVED_BRIDGE_MAP);
    }

    // 清理bridge缓存
    public synchronized void clearBridgeCache() {
        if (mTargetBridgeId != null) {
            MapUtils.remove(SAVED_BRIDGE_MAP, mTargetBridgeId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before onViewCreated(), because createDevInfo() and setLayout() pass it on and
        // do nothing useful without it.
        mCleanup = new ReactViewHelper.OnPreDrawListenerCleanup();
        mRootContainer = (GestureContainer) inflater.inflate(R.layout.react_fragment_debug_layout, container, false);
        // The guard avoids a second register call, which EventBus rejects, when a view is created
        // again for the same fragment; onDestroyView() unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before anything reads the bridge, config or names, because a recreated fragment
        // has none of them until restore() fills them.
        restore(savedInstanceState);
        ReactLog.info(TAG, "rnFragmentViewCreated:%s, bridge:%s, isAlwaysFinishActivity:%b", mOriginModuleName, mBridge == null ? null : mBridge.hashCode(), HYReact.getGeneralHandler().isAlwaysFinishActivity());
        fragmentAppeared = true;
        // The download timeout starts here. It is cancelled by a successful start, by the
        // disabled-bundle branch below, or by a failed module fetch.
        mHandler.postDelayed(mWaitDownloadTimer, DELAY_WAITING_DOWNLOAD);
        if (view != null) {
            mLoadingViewContainer = view.findViewById(R.id.react_loading_container);
        }
        // A new root view is made for every created view, and onDestroyView() unmounts it.
        mReactRootView = new HYReactRootView(view.getContext());
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        if (mRootContainer != null) {
            mRootContainer.addView(mReactRootView, param);
            mReactRootView.setEnableGesturePenetration(mEnableGesturePenetration);
        }

        // 业务包被全局禁用
        if (mBridge != null && mBusinessLoadConfig != null && mBusinessLoadConfig.isVersionNoMatch()) {
            // A globally disabled business bundle reports error code 998 and covers the container
            // with the disable layout. Pending timers are cleared so no timeout error follows, and
            // the check below ends setup after onLoadFinished().
            mBusinessLoadConfig.mReactReportEntry.errorCode = 998;
            try {
                HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge)).getReportHandler().report(
                        ReportHelper.getReportEntry(mBusinessLoadConfig.mReactReportEntry)
                );
            } catch (Exception e) {
                ReactLog.error(TAG, "report failed, %s", e.getMessage());
            }
            LayoutInflater.from(this.getContext())
                    .inflate(R.layout.react_layout_disable, mRootContainer, true);
            mHandler.removeCallbacksAndMessages(null);
        }

        // Exceptions from the dev overlay or from the load-start callback are logged so that setup
        // continues.
        try {
            createDevInfo(mRootContainer);
            // onLoadStart() runs only when a listener is attached and isShowLoading() allows it,
            // which it does not once the bridge has a manager.
            if (mOnReactLoadListener != null && isShowLoading()) {
                onLoadStart();
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "{hyrn load} create HYReactRootView failed %s, module %s", e, mOriginModuleName);
        }

        if (mBusinessLoadConfig != null && mBusinessLoadConfig.isVersionNoMatch()) {
            onLoadFinished();
            return;
        }

        mReactRootView.setOnReactLoadListener(mOnReactLoadListener);

        // Applies a touch-intercept request made through setInterceptTouchEvent() before this view
        // existed.
        if (mIsInterceptTouchEvent && view instanceof GestureContainer) {
            ((GestureContainer) view).setDisallowInterceptTouchEvent(true);
        }

        setReactBackgroundColor(HYReact.getThemeHandler().isLightTheme(), mRouterParams);

        // A dev bridge starts at once. A normal bridge starts only when its business bundle has
        // finished loading; otherwise onLoadBusiFinish() starts it later.
        if (mBridge != null && mBusinessLoadConfig != null) {
            if (mBridge.isDev()) {
                realStartReactApplication();
            } else if (mBusinessLoadConfig.isLoadBusiFinish) {
                realStartReactApplication();
            }
        }
        // Handles a bridge with no instance manager yet. A bridge that is not ready and still
        // valid for this module gets an inflate listener and a load attempt. An invalid one makes
        // this fragment post a FetchModuleEvent, and a missing bridge signals a load error.
        if (mBridge == null || mBridge.manager == null) {
            if (mBridge != null && mBridge.isNotReady() && !mBridge.isInvalid(mOriginModuleName)) {
                mBridge.setOnBridgeInflateListener(mOriginModuleName, new HYRNBridge.OnBridgeInflateListener() {
                    @Override
                    public void onSuccess() {
                        mBridge.onReady(mOriginModuleName);
                    }

                    @Override
                    public void onError() {
                        ReactLog.error(TAG,"{hyrn load} inflate bridge failed: %s", mOriginModuleName);
                        onLoadError("inflate bridge failed");
                    }
                });
                // 尝试触发一下load流程
                try {
                    mBridge.tryLoad(mOriginModuleName);
                } catch (Throwable t) {
                    t.printStackTrace();
                    ReactLog.error(TAG, "try-catch-error onViewCreated-tryLoad failed, module:%s, bridge:%s, reason:%s", mOriginModuleName, mBridge != null ? mBridge.hashCode() : null, t.getMessage());
                }
            } else if (mBridge != null && mBridge.isInvalid(mOriginModuleName)) {
                EventBus.getDefault().post(new FetchModuleEvent(false, mOriginModuleName, mOriginEntryName));
            } else {
                ReactLog.error(TAG, "{hyrn load} bridge is null: %s",
                        mOriginModuleName);
                onLoadError("bridge is null");
            }
        }
    }

    /**
     * 上报FCP
     */
    @Override
    public void reportFCP() {
        mHandler.removeCallbacks(mWaitMetricTimer);
        doRealReport(TurboModuleHelper.isEnable(mBridge) ? 1 : 4);
    }

    @Override
    public String getIdentifier() {
        return toString();
    }

    @Override
    public void onContentAppeared() {
        ReactLog.info(TAG, "{hyrn load} rnContentDidAppear bridgePointer:%s bridge:busi-module: %s "
                        + "md5:%s version:%s", mBridge == null ? null : mBridge.hashCode(), mOriginModuleName,
                mBusinessLoadConfig == null || mBusinessLoadConfig.mBusiConfig == null ? null : mBusinessLoadConfig.mBusiConfig.md5,
                mBusinessLoadConfig == null || mBusinessLoadConfig.mBusiConfig == null ? null : mBusinessLoadConfig.mBusiConfig.version);
        // onLoadFinished() runs only when the isolation's loading handler uses a loading view,
        // matching the condition under which onLoadStart() may have shown one.
        if (HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge)).getLoadingViewHandler().showLoadingView()) {
            onLoadFinished();
        }
        mHandler.removeCallbacks(mWaitRenderTimer);

        // Success timing is recorded only for non-dev bridges, because doRealReport() skips dev
        // bridges anyway.
        if (mBridge != null && !mBridge.isDev()) {
            if (mBusinessLoadConfig != null) {
                mBusinessLoadConfig.mReactReportEntry.viewAppear = System.currentTimeMillis();
                mBusinessLoadConfig.mReactReportEntry.success = 1;
            }
        }

        // The blank check runs on a background thread after the interval from the blank-screen
        // handler; mWaitReportTimer itself rechecks that the view still exists.
        if (mBridge != null && HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge))
                .getBlankScreenHandler()
                .getEnableBlankCheck()) {
            ReactLog.info(TAG, "start blank screen check, moduleName: %s", mOriginModuleName);
            final int delay = HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge)).getBlankScreenHandler().getBlankCheckInterval();
            ThreadUtils.runAsync(mWaitReportTimer, delay);
        }

        // Only the first content appearance arranges the metric report. A type 1 bridge reports
        // right away; any other type replaces a pending metric timer with a new 60 s one, unless
        // reportFCP() reports first.
        if (isContentAppeared.compareAndSet(false, true)) {
            if ((mBridge != null ? mBridge.type : 0) == 1) {
                mWaitMetricTimer.run();
            } else {
                mHandler.removeCallbacks(mWaitMetricTimer);
                mHandler.postDelayed(mWaitMetricTimer, DELAY_WAITING_METRIC);
            }
        }

        final int bridgeType = mBridge != null ? mBridge.type : 0;
        // The event's first argument is true only for a type 1 bridge; a null bridge counts as
        // type 0.
        EventBus.getDefault().post(new RNContentAppearEvent(bridgeType == 1, mOriginModuleName, mOriginEntryName));
    }

    /**
     * True only when there is saved state and UIUtils reports a fold-screen device.
     */
    private boolean isFoldRecreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return false;
        }
        if (UIUtils.isFoldScreen()) {
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        save(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops this fragment's SAVED_BRIDGE_MAP entry each time the page returns to the
        // foreground.
        clearBridgeCache();
    }

    @Override
    public void onDestroyView() {
        ReactLog.info(TAG, "rnFragmentDestroy moduleName: %s, bridge:%s", mOriginModuleName, mBridge == null ? null : mBridge.hashCode());

        // Cleared first so a blank check still running in the background sees that the view is
        // gone and skips its report.
        fragmentAppeared = false;
        if (mCleanup != null) {
            mCleanup.clean();
            mCleanup = null;
        }
        super.onDestroyView();
        // Undoes the registrations made by create(), onCreateView() and
        // realStartReactApplication(); unregister calls are made even when the app was never
        // started.
        MapUtils.remove(SAVED_URI_MAP, mUriKey);
        EventBus.getDefault().unregister(this);
        ReactViewController.getInstance().unregister(mBridge, this, mOriginModuleName);
        ReactPageController.get().unregister(this);
        ActivityResultHelper.unregister(mReactInstanceManager, this);
        // All timers are dropped before the final report, so neither a timeout nor the metric
        // timer can fire after this.
        mHandler.removeCallbacksAndMessages(null);
        mOnReactLoadListener = null;

        // When content appeared but neither FCP nor the metric timer reported, it reports now with
        // scene 3 when TurboModuleHelper enables the bridge, or 6 otherwise.
        if (isContentAppeared.get() && !mHasReport.get()) {
            doRealReport(TurboModuleHelper.isEnable(mBridge) ? 3 : 6);
        }

        ReactLog.info(TAG, "rnBridgeRecycle 0 bridge:%s, mReactRootView is null:%b", mBridge != null ? mBridge.hashCode() : null, mReactRootView == null);
        if (mReactRootView != null) {
            // The root view is given the bridge again just before unmounting.
            mReactRootView.setBridge(mBridge);
            mReactRootView.unmountReactApplication();
        }
        // Removes the three lifecycle observers that realStartReactApplication() last added.
        if (mPageControllerLifecycleObserver != null) getLifecycle().removeObserver(mPageControllerLifecycleObserver);
        if (mLifecycleObserver != null) getLifecycle().removeObserver(mLifecycleObserver);
        if (mDebugLifecycleObserver != null) getLifecycle().removeObserver(mDebugLifecycleObserver);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Posted to the main thread because callers such as the timers and the event handlers may run
     * elsewhere. The loading view is hidden unless hideloadingauto is "false" or "0".
     */
    private void onLoadFinished() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mOnReactLoadListener != null) {
                    mOnReactLoadListener.onLoadFinished();
                }
                if (hideLoadingAuto()) {
                    hideLoadingView();
                }
            }
        });
    }

    /**
     * Delivers the error text to the listener on the main thread; onDestroyView() sets the
     * listener to null, which stops later errors from arriving.
     */
    private void onLoadError(String errorInfo) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mOnReactLoadListener != null) {
                    mOnReactLoadListener.onLoadError(errorInfo);
                }
            }
        });
    }

    /**
     * For example, hideloading "1" gives false, and so does no flag with a bridge whose manager
     * already exists. No router params and no manager give true.
     */
    private boolean isShowLoading() {
        boolean canShow = true;
        if (mRouterParams != null) {
            String isHide = mRouterParams.getString("hideloading");
            if ("true".equals(isHide) || "1".equals(isHide)) {
                canShow = false;
            }
        }
        // bridge已就绪时不展示loading
        if (canShow && mBridge != null && mBridge.manager != null) {
            return false;
        }
        return canShow;
    }

    /**
     * Only "false" or "0" turn automatic hiding off; any other value or an absent flag keeps it
     * on.
     */
    private boolean hideLoadingAuto() {
        if (mRouterParams != null) {
            String isHide = mRouterParams.getString("hideloadingauto");
            if ("false".equals(isHide) || "0".equals(isHide)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Posted by onFetchModule() after a failed fetch. It stores the given code in the report
     * entry, reports it, and passes "error:<code>" to the load listener.
     */
    public final class LoadingErrorTask implements Runnable {

        public int errorCode;

        public LoadingErrorTask(int errorCode) {
            this.errorCode = errorCode;
        }

        @Override
        public void run() {
            if (mBusinessLoadConfig != null) {
                mBusinessLoadConfig.mReactReportEntry.errorCode = errorCode;
                try {
                    HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge))
                            .getReportHandler()
                            .report(ReportHelper.getReportEntry(mBusinessLoadConfig.mReactReportEntry));
                } catch (Exception e) {
                    ReactLog.error(TAG, "report failed, %s", e.getMessage());
                }
            }
            ReactLog.error(TAG, "[LoadError][%s]error:%d", mOriginModuleName, errorCode);
            String errorMsg = "error:" + errorCode;
            onLoadError(errorMsg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFetchModule(FetchModuleEvent msg) {
        ReactLog.debug(TAG, "[onFetchModule]event=%s", msg);
        if (TextUtils.isEmpty(mOriginModuleName)
                || TextUtils.isEmpty(msg.moduleName)
                || !mOriginModuleName.equals(msg.moduleName)) {
            ReactLog.debug(TAG, "[onFetchModule]current module name is %s", mOriginModuleName);
            return;
        }
        if (!msg.success) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.post(new LoadingErrorTask(994));
        } else {
            ReactLog.info(TAG, "[onFetchModule]try load with moduleName:%s, bridge=%s", mOriginModuleName, mBridge != null ? mBridge.hashCode() : null);
            if (mBridge != null) {
                // 尝试触发load
                try {
                    mBridge.tryLoad(mOriginModuleName);
                } catch (Throwable t) {
                    t.printStackTrace();
                    ReactLog.error(TAG, "try-catch-error onFetchModule-tryLoad error,moduleName:%s, bridge=%, reason:%s", mOriginModuleName, mBridge != null ? mBridge.hashCode() : null, t.getMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBundleDownload(BundleDownloadEvent msg) {
        ReactLog.debug(TAG, "[onBundleDownload]event=%s", msg);
        HYRNAppBundleConfig appBundleConfig = msg.config;

        if (mBusinessLoadConfig == null) {
            return;
        }

        if (mBusinessLoadConfig != null && mBusinessLoadConfig.isLoadBusiFinish) {
            // 如果业务包已经激活完毕
            return;
        }

        try {
            if (!BusiKeyHelper.getKey(appBundleConfig).equals(BusiKeyHelper.getKey(mBusinessLoadConfig.mBusiConfig))) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When this name is empty the method returns, so appBundleConfig is known to be non-null
        // in the rest of the method.
        String downloadModuleName = appBundleConfig != null ? appBundleConfig.moduleName : null;
        if (TextUtils.isEmpty(mOriginModuleName)
                || TextUtils.isEmpty(downloadModuleName)) {
            ReactLog.error(TAG, "{hyrn download} current module name is %s", mOriginModuleName);
            return;
        }
        if (!mOriginModuleName.equals(downloadModuleName)
                && appBundleConfig != null && !appBundleConfig.isBaseBundle()) {
            ReactLog.info(TAG, "{hyrn download} not base or current module: %s", mOriginModuleName);
            return;
        }
        // A failed download is reported with code 995 for a base bundle and 996 for a business
        // bundle. The URL comes from the report entry, or "unknown" when there is none, and no
        // load is attempted.
        if (!msg.success) {
            ReactLog.error(TAG, "{hyrn download} download bundle failure! config: %s", appBundleConfig);
            if (appBundleConfig != null) {
                String url = mBusinessLoadConfig != null
                        && mBusinessLoadConfig.mReactReportEntry != null
                        && mBusinessLoadConfig.mReactReportEntry.url != null
                        ? mBusinessLoadConfig.mReactReportEntry.url : null;
                url = url == null ? "unknown" : url;
                try {
                    if (appBundleConfig.isBaseBundle()) {
                        HYReactIsolation.getImpl(BusiKeyHelper.getKey(appBundleConfig)).getReportHandler().report(
                                ReportHelper.getReportEntry(
                                        new IReactStatisticsReport.ReactReportEntry(url, mOriginModuleName, 995))
                        );
                    } else {
                        HYReactIsolation.getImpl(BusiKeyHelper.getKey(appBundleConfig)).getReportHandler().report(
                                ReportHelper.getReportEntry(
                                        new IReactStatisticsReport.ReactReportEntry(url, mOriginModuleName, 996))
                        );
                    }
                } catch (Exception e) {
                    ReactLog.error(TAG, "report failed, %s", e.getMessage());
                }
            }
            return;
        }

        ReactLog.info(TAG, "{hyrn load} try load with moduleName:%s, bridge=%s", mOriginModuleName, mBridge);
        if (mBridge != null) {
            // 尝试触发load
            try {
                mBridge.tryLoad(mOriginModuleName);
            } catch (Throwable t) {
                t.printStackTrace();
                ReactLog.error(TAG, "try-catch-error onBundleDownload-tryLoad error,moduleName:%s, bridge=%, reason:%s", mOriginModuleName, mBridge != null ? mBridge.hashCode() : null, t.getMessage());
            }
        }

        // After a successful download, its start and end times go to the bridge's base load entry
        // for a base bundle, or to this page's report entry for a business bundle.
        if (appBundleConfig.isBaseBundle()) {
            if (!TextUtils.isEmpty(appBundleConfig.downloadUrl)) {
                // 判断是否当前base包
                if (mBridge != null
                        && mBridge.mBaseConfig != null
                        && appBundleConfig.downloadUrl.equals(mBridge.mBaseConfig.downloadUrl)) {
                }
                if (mBridge != null
                        && mBridge.getWaitingConfig(mOriginModuleName) != null
                        && mBridge.getWaitingConfig(mOriginModuleName).baseBundle != null
                        && appBundleConfig.downloadUrl.equals(mBridge.getWaitingConfig(mOriginModuleName).baseBundle.downloadUrl)) {
                }
                mBridge.mBaseLoadEntry.baseBundleDownloadStart = msg.start;
                mBridge.mBaseLoadEntry.baseBundleDownloadEnd = msg.end;
            }
        } else {
            mBusinessLoadConfig.mReactReportEntry.busiBundleDownloadStart = msg.start;
            mBusinessLoadConfig.mReactReportEntry.busiBundleDownloadEnd = msg.end;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoadBusiFinish(LoadBusiFinishNotification notification) {
        // 业务包ready
        if (mBridge == null || mBridge != notification.mBridge
                || mOriginModuleName == null || !mOriginModuleName.equals(notification.mModuleName)) {
            return;
        }
        //发送First request 事件
        postPreRequestNotification(mBridge);
        if (mBusinessLoadConfig != null) {
            mBusinessLoadConfig.mReactReportEntry.rootViewCreate = System.currentTimeMillis();
        }
        realStartReactApplication();
        ReactLog.info(TAG, "onLoadBusiFinish bridgePointer:%s, busiConfig:%s", mBridge == null ? null : mBridge.hashCode(), mBusinessLoadConfig == null || mBusinessLoadConfig.mBusiConfig == null ? "null" : mBusinessLoadConfig.mBusiConfig);
    }

    /**
     * The first-request event carries the same properties the root view starts with. It is
     * dropped, with an error logged, when the bridge has no React context yet.
     */
    private void postPreRequestNotification(HYRNBridge bridge) {
        dispatchEvent(bridge, "kHYRNTriggerFirstRequestNoti", Arguments.fromBundle(getInitialProperties()));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onVisibleToUser(HYRNVisibleEvent event) {
        if (!event.visible) {
            return;
        }
        if (!TextUtils.isEmpty(event.identifier) && event.identifier.equals(getIdentifier()) && mBusinessLoadConfig != null
                && mBusinessLoadConfig.mReactReportEntry != null) {
            String savedUrl = MapUtils.get(SAVED_URI_MAP, mUriKey, "");
            if (!TextUtils.isEmpty(savedUrl)) {
                mBusinessLoadConfig.mReactReportEntry.setUrl(savedUrl);
            }
        }
    }

    @Callback(func = "setLayout", module = "RNDisplay")
    public void setLayout(ReadableMap params, final Promise promise) {
        double tmpX = ReactHelper.safelyParseDouble(params, "x", 0d);
        double tmpY = ReactHelper.safelyParseDouble(params, "y", 0d);
        double tmpWidth = ReactHelper.safelyParseDouble(params, "width", 1d);
        double tmpHeight = ReactHelper.safelyParseDouble(params, "height", 1d);

        final double x = formatNumber(tmpX, 0, 1d);
        final double y = formatNumber(tmpY, 0, 1d);
        final double width = formatNumber(tmpWidth, 0, 1d);
        final double height = formatNumber(tmpHeight, 0, 1d);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRootContainer != null && mCleanup != null) {
                    ReactViewHelper.measureView(mCleanup, mRootContainer, new Runnable() {
                        @Override
                        public void run() {
                            final int viewWidth = mRootContainer.getWidth();
                            final int viewHeight = mRootContainer.getHeight();
                            doRealSetLayout(viewWidth, viewHeight, x, y, width, height, promise);
                        }
                    });
                } else {
                    if (promise != null) {
                        promise.reject("-1", "RootContainer is null");
                    }
                }
            }
        });

    }

    @Callback(func = "shareTo", module = "RNShare")
    public void shareTo(ReadableMap params, Promise promise) {
    }

    @Callback(func = "setVisible", module = "RNDisplay")
    public void setVisible(ReadableMap params, final Promise promise) {
        boolean visible = ReactHelper.safelyParseBoolean(params, "visible", true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mReactRootView != null) {
                    mReactRootView.setVisibility(visible ? View.VISIBLE : View.GONE);
                    if (promise != null) {
                        promise.resolve(null);
                    }
                } else {
                    if (promise != null) {
                        promise.reject("-1", "RootView is null");
                    }
                }
            }
        });
    }

    @Callback(func = "setAlpha", module = "RNDisplay")
    public void setAlpha(ReadableMap params, final Promise promise) {
        double tmpAlpha = ReactHelper.safelyParseDouble(params, "alpha", 1);
        if (tmpAlpha < 0) {
            tmpAlpha = 0;
        }
        if (tmpAlpha > 1) {
            tmpAlpha = 1;
        }
        final double realAlpha = tmpAlpha;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mReactRootView != null) {
                    mReactRootView.setAlpha(Double.valueOf(realAlpha).floatValue());
                    if (promise != null) {
                        promise.resolve(null);
                    }
                } else {
                    if (promise != null) {
                        promise.reject("-1", "RootView is null");
                    }
                }
            }
        });
    }

    /**
     * Turns fractions into pixels against the measured container. For a 1080x1920 container, x
     * 0.5, y 0.25, width 0.5 and height 0.5 give position (540, 480) and size 540x960. Sizes are
     * truncated by the int cast.
     */
    private void doRealSetLayout(int viewWidth, int viewHeight, double x, double y, double xScale, double yScale, Promise promise) {
        if (mReactRootView == null) {
            if (promise != null) {
                promise.reject("-1", "RootView is null");
            }
            return;
        }
        ReactLog.info(TAG, "doRealSetLayout size=[%s,%s] scale=[%s,%s]", viewWidth, viewHeight, xScale, yScale);
        float x_pos = (float) (x * viewWidth);
        float y_pos = (float) (y * viewHeight);
        int width = (int) (viewWidth * xScale);
        int height = (int) (viewHeight * yScale);
        ViewGroup.LayoutParams params = mReactRootView.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        mReactRootView.setX(x_pos);
        mReactRootView.setY(y_pos);
        mReactRootView.setLayoutParams(params);
        if (promise != null) {
            promise.resolve(null);
        }
    }

    /* 处理启动事件 */
    private void realStartReactApplication() {
        // May run more than once, from onViewCreated() and from onLoadBusiFinish(). It replaces
        // the download timeout with the render timeout, starts mModuleName on the root view, and
        // registers this fragment with the page and view controllers and the activity-result
        // helper.
        if (mBridge == null) {
            return;
        }
        HYRNAppBundleConfig busiConfig = mBusinessLoadConfig == null ? null : mBusinessLoadConfig.mBusiConfig;
        ReactLog.info(TAG, "{hyrn load} setupReactView bridgePointer:%s bridge:busi-module: %s "
                        + "md5:%s version:%s", mBridge == null ? null : mBridge.hashCode(),
                busiConfig == null ? null : busiConfig.moduleName,
                busiConfig == null ? null : busiConfig.md5,
                busiConfig == null ? null : busiConfig.version);
        mHandler.removeCallbacks(mWaitDownloadTimer);
        mHandler.postDelayed(mWaitRenderTimer, DELAY_WAITING_RENDER);

        // Kept so later calls such as onActivityResult(), onDisable() and onDestroyView() work
        // with the manager this start used.
        mReactInstanceManager = mBridge.manager;
        if (mReactRootView != null) {
            mReactRootView.startReactApplication(mBridge, mModuleName, mOriginModuleName, getInitialProperties(), this);
        }
        ReactPageController.get().register(this);
        ReactViewController.getInstance().register(mBridge, this, mOriginModuleName);
        ActivityResultHelper.register(mReactInstanceManager, this);

        // New observers are created on each call; the previous ones are removed first, so
        // onDestroyView() removes the only ones left.
        if (mLifecycleObserver != null) getLifecycle().removeObserver(mLifecycleObserver);
        if (mPageControllerLifecycleObserver != null) getLifecycle().removeObserver(mPageControllerLifecycleObserver);
        if (mDebugLifecycleObserver != null) getLifecycle().removeObserver(mDebugLifecycleObserver);
        mLifecycleObserver = new ReactInstanceManagerLifecycleObserver(getActivity(), mReactInstanceManager);
        getLifecycle().addObserver(mLifecycleObserver);
        mPageControllerLifecycleObserver = new ReactPageControllerLifecycleObserver(mReactInstanceManager, getIdentifier());
        getLifecycle().addObserver(mPageControllerLifecycleObserver);
        mDebugLifecycleObserver = new ReactDebugLifecycleObserver(mReactInstanceManager);
        getLifecycle().addObserver(mDebugLifecycleObserver);
    }
    /**
     * Set by realStartReactApplication() and removed from the lifecycle in onDestroyView().
     */
    public ReactInstanceManagerLifecycleObserver mLifecycleObserver;
    public ReactPageControllerLifecycleObserver mPageControllerLifecycleObserver;
    public ReactDebugLifecycleObserver mDebugLifecycleObserver;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the instance manager registered by realStartReactApplication();
        // before a start that manager is null.
        ActivityResultHelper.onActivityResult(mReactInstanceManager, null, requestCode, resultCode, data);
    }

    /**
     * Builds the launch options for the bridge type, 0 without a bridge, and adds the page
     * identifier, the router params and both names. The same Bundle shape is used both to start
     * the app and for the first-request event.
     */
    public Bundle getInitialProperties() {
        int rnType = mBridge != null ? mBridge.type : 0;
        Bundle bundle = ReactLaunchHelper.getLaunchOptions(rnType);
        bundle.putString("identifier", getIdentifier());
        bundle.putBundle("routerParams", getRouterParams());
        bundle.putString("entryName", mModuleName);
        bundle.putString("rnModuleName", mOriginModuleName);
        ReactLog.info(TAG, "{hyrn load} getInitialProperties %s", bundle);
        return bundle;
    }

    /**
     * Runs the task inline on the main thread, otherwise posts it, so callbacks arriving on the JS
     * thread touch views only on the main thread.
     */
    public final void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            ThreadCenter.mainHandler().post(runnable);
        }
    }

    /**
     * Clamps a value to [minLimit, maxLimit]; with limits 0 and 1, -0.3 becomes 0, 1.7 becomes 1
     * and 0.4 stays 0.4.
     */
    public static double formatNumber(double param, double minLimit, double maxLimit) {
        if (param < minLimit) {
            param = minLimit;
        }
        if (param > maxLimit) {
            param = maxLimit;
        }
        return param;
    }

    /**
     * The compareAndSet runs before the bridge and config checks, so a skipped report still uses
     * up the single report. Type 1 bridges send the entry without filling the scene and times.
     * Scenes 1 and 4, the FCP path, leave loadingViewDismissTS alone.
     */
    private void doRealReport(int fcpScene) {
        if (mHasReport.compareAndSet(false, true)) {
            if (mBridge == null || mBridge.isDev()) {
                return;
            }
            if (mBusinessLoadConfig == null) {
                return;
            }
            if (mBusinessLoadConfig.mReactReportEntry != null && mBridge.type != 1) {
                mBusinessLoadConfig.mReactReportEntry.fcpScene = fcpScene;
                // 非reportFCP上报（1、4）时记录loading消失时间
                if (fcpScene != 1 && fcpScene != 4) {
                    mBusinessLoadConfig.mReactReportEntry.loadingViewDismissTS = System.currentTimeMillis();
                }
                mBusinessLoadConfig.mReactReportEntry.startTime = mBusinessLoadConfig.mReactReportEntry.vcCreate;
                mBusinessLoadConfig.mReactReportEntry.endTime = System.currentTimeMillis();
            }
            try {
                HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge))
                        .getReportHandler()
                        .report(ReportHelper.getReportEntry(mBusinessLoadConfig.mReactReportEntry));
            } catch (Exception e) {
                ReactLog.error(TAG, "report failed:%s", e.getMessage());
            }
        }
    }

    /**
     * Skipped once every JS bundle of the business config exists locally. Otherwise the view comes
     * from the isolation's loading handler and fills the loading container.
     */
    private void showLoadingView() {
        if (mBusinessLoadConfig != null
                && mBusinessLoadConfig.mBusiConfig != null
                && mBusinessLoadConfig.mBusiConfig.isAllJsBundleExists()) {
            // 加载文件完成 不需要加载
            return;
        }
        View loadingView = HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge)).getLoadingViewHandler().createLoadingView(mLoadingViewContainer);
        if (loadingView != null && mLoadingViewContainer != null) {
            mLoadingViewContainer.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            mLoadingViewContainer.addView(loadingView, params);
        }
    }

    /**
     * Clears and hides the loading container.
     */
    private void hideLoadingView() {
        if (mLoadingViewContainer != null) {
            mLoadingViewContainer.removeAllViews();
            mLoadingViewContainer.setVisibility(View.GONE);
        }
    }

    @Callback(func = "startFPSMonitor", module = "RNNativeFPSMonitor")
    public void startFPSMonitor(ReadableMap params, Promise promise) {
        if (mBridge == null) {
            return;
        }
        String tag = ReactHelper.safelyParseString(params, "tag", null);
        String scene = ReactHelper.safelyParseString(params, "scene", null);
        if (tag == null || TextUtils.isEmpty(tag)) {
            tag = mOriginModuleName + "_" + mOriginEntryName;
        }
        long token = HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge))
                .getReportHandler()
                .startSmoothMonitor(tag, scene);
        WritableMap result = Arguments.createMap();
        result.putString("startId", token + "");
        if (promise != null) ReactPromiseUtils.resolve(promise, result);
    }

    @Callback(func = "endFPSMonitor", module = "RNNativeFPSMonitor")
    public void endFPSMonitor(ReadableMap params, Promise promise) {
        String startId = ReactHelper.safelyParseString(params, "startId", null);
        if (startId != null && mBridge != null) {
            long token = -1;
            try {
                token = ParseUtil2.parseLong(startId, 0l);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (token >= 0) {
                try {
                    HYReactIsolation
                            .getImpl(BusiKeyHelper.getKey(mBridge))
                            .getReportHandler()
                            .stopSmoothMonitor(token);
                } catch (Exception e) {
                    ReactLog.error(TAG, "report failed,%s", e.getMessage());
                }
            }
        }
        if (promise != null) {
            ReactPromiseUtils.resolve(promise);
        }
    }

    /**
     * Emits through RCTDeviceEventEmitter of the given bridge's current React context. The event
     * is dropped, with an error logged, when there is no context or emitter.
     */
    private void dispatchEvent(HYRNBridge bridge, String name, Object params) {
        ReactInstanceManager manager = bridge != null ? bridge.manager : null;
        ReactContext context = manager != null ? manager.getCurrentReactContext() : null;
        if (context == null) {
            Integer bridgeId = mBridge != null ? mBridge.hashCode() : null;
            ReactLog.error(TAG, "context is null, bridgePointer:%s", bridgeId);
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        emitter.emit(name, params);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDisable(ContainerGestureEvent event) {
        String bridgeId = mReactInstanceManager == null ? null : mReactInstanceManager.toString();
        if (mRootContainer == null || bridgeId == null) return;
        if (bridgeId.equals(event.bridgeId) && !TextUtils.isEmpty(mOriginModuleName)
                && mOriginModuleName.equals(event.moduleName)) {
            mRootContainer.setDisallowInterceptTouchEvent(event.disable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onThemeChange(HYRNThemeEvent event) {
        setReactBackgroundColor(event.mIsLight, mRouterParams);
    }

    /**
     * With both colours given, the theme picks one; otherwise backgroundColor alone is used.
     * Color.TRANSPARENT is passed as the fallback for a missing or unparsable value. Nothing
     * happens without a view or router params.
     */
    private void setReactBackgroundColor(boolean isLightTheme, Bundle params) {
        // 设置背景相关
        View fragmentRoot = getView();
        if (fragmentRoot == null || params == null) {
            return;
        }

        String lightBkgColor = params.getString("backgroundColor");
        String darkBkgColor = params.getString("darkBackgroundColor");

        if (lightBkgColor != null && darkBkgColor != null) {
            if (isLightTheme) {
                fragmentRoot.setBackgroundColor(ReactColorHelper.safelyParseColor(lightBkgColor, Color.TRANSPARENT));
            } else {
                fragmentRoot.setBackgroundColor(ReactColorHelper.safelyParseColor(darkBkgColor, Color.TRANSPARENT));
            }
        } else {
            final String truthColor = params.getString("backgroundColor");
            fragmentRoot.setBackgroundColor(ReactColorHelper.safelyParseColor(truthColor, Color.TRANSPARENT));
        }
    }

    /**
     * Notifies the listener on the main thread, then shows the loading view only when the loading
     * handler allows it and setShowLoadingViewAuto(true) was called. Exceptions here are logged.
     */
    private void onLoadStart() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mOnReactLoadListener != null) {
                    mOnReactLoadListener.onLoadStart();
                }
                try {
                    if (HYReactIsolation.getImpl(BusiKeyHelper.getKey(mBridge)).getLoadingViewHandler().showLoadingView()) {
                        if (mShowLoadingViewAuto) {
                            showLoadingView();
                        }
                    }
                } catch (Exception e) {
                    ReactLog.info(TAG, "onLoadStart error:%s", e.getMessage());
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The full-size overlay layout is always added; the floating info view is attached to it only
     * in debuggable builds for a non-dev bridge while mCleanup exists.
     */
    private void createDevInfo(@NonNull FrameLayout rootContainer) {
        FrameLayout layout = new FrameLayout(rootContainer.getContext());
        if (MTPApi.ENVVAR.isDebuggable() && mBridge != null && !mBridge.isDev() && mCleanup != null) {
            DevInfoFloatingView.create(mCleanup, layout, new DevInfoFloatingView.Getter() {
                @Override
                public String getInfo() {
                    if (mBridge != null && mBusinessLoadConfig != null) {
                        return getStaticsInfo(mBridge, mBusinessLoadConfig);
                    }
                    return "NULL";
                }
            });
        }
        rootContainer.addView(layout, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * Dumps every non-static field of the report entry by reflection, then adds framework,
     * executor name and derived durations. FCP is firstContentful minus vcCreate, so 1500 and 1000
     * print "500.000毫秒". Any exception, including a null config, yields "NULL".
     */
    public static String getStaticsInfo(@NonNull HYRNBridge hybridBridge, HYRNBusinessLoadConfig businessConfig) {
        try {
            IReactStatisticsReport.ReactReportEntry entry = businessConfig.mReactReportEntry;
            entry.updateBaseLoadEntry();

            StringBuilder info = new StringBuilder();
            info.append("reusebridge").append(":").append(hybridBridge.mSupportReuse).append("\n");
            Class<?> clazz = entry.getClass();
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                final String key = field.getName();
                info.append(key).append(":").append((Object) Reflect.on(entry).get(key));
                info.append("\n");
            }
            final String url = entry.url;
            if(!TextUtils.isEmpty(url)){
                String framework = ReactUriHelper.safelyParseString(Uri.parse(url), "framework", "");
                info.append("framework").append(":").append(framework).append("\n");
            }
            if (hybridBridge.manager != null) {
                final String jsExecutorName = hybridBridge.manager.getJsExecutorName();
                info.append("jsExecutorName").append(":").append(jsExecutorName).append("\n");
            }
            if (entry.firstContentful > 0) {
                double fcpDuration = entry.firstContentful - entry.vcCreate;
                info.append("FCP").append(":").append(String.format(Locale.US, "%.3f", fcpDuration)).append("毫秒").append("\n");
            }
            // 首次网络回包
            if(entry.firstResponseRequestEnd > 0){
                double firstResponse = entry.firstResponseRequestEnd - entry.firstResponseRequestBegin;
                info.append("首次网络回包").append(":").append(entry.firstResponseRequestFuncname)
                        .append(" 耗时").append(String.format(Locale.US, "%.3f", firstResponse)).append("毫秒").append("\n");
            }

            // 关键网络回包
            if(entry.criticalRequestEnd > 0) {
                double criticalRequest = entry.criticalRequestEnd - entry.criticalRequestBegin;
                info.append("关键网络回包").append(":").append(entry.criticalRequestFuncname)
                        .append(" 耗时").append(String.format(Locale.US, "%.3f", criticalRequest)).append("毫秒").append("\n");
            }
            return info.toString();
        } catch (Exception e) {
            ReactLog.error("ReactReport", "%s", e);
        }
        return "NULL";
    }

    /**
     * Applies the flag at once when the view is a GestureContainer, and keeps it for
     * onViewCreated() otherwise.
     */
    public void setInterceptTouchEvent(boolean isIntercept) {
        mIsInterceptTouchEvent = isIntercept;
        if (getView() instanceof GestureContainer) {
            ((GestureContainer) getView()).setDisallowInterceptTouchEvent(isIntercept);
        }
    }

    /**
     * Stores the flag for a root view created later and applies it now when one exists.
     */
    public void setGesturePenetration(boolean enableGesturePenetration) {
        mEnableGesturePenetration = enableGesturePenetration;
        if (mReactRootView != null) {
            mReactRootView.setEnableGesturePenetration(enableGesturePenetration);
        }
    }

    /**
     * The delegate gets the first chance at each page-controller call in invoke().
     */
    public void setControllerDelegate(IControllerDelegate delegate) {
        mControllerDelegate = delegate;
    }

    @Override
    public void invoke(ReactPageController.Argument argument) {
        if (mControllerDelegate != null && mControllerDelegate.process(argument)) {
            ReactLog.debug(TAG, "process by outer");
            return;
        }
        if (ReactPageController.invokeCallback(this, argument)) {
            ReactLog.debug(TAG, "default process in fragment");
        }
    }

    /**
     * Also passes the listener to an existing root view; onViewCreated() does the same for a root
     * view created later.
     */
    public void setOnReactLoadListener(OnReactLoadListener listener) {
        mOnReactLoadListener = listener;
        if (mReactRootView != null) {
            mReactRootView.setOnReactLoadListener(listener);
        }
    }

    public Bundle getRouterParams() {
        return mRouterParams;
    }

    public String getOriginModuleName() {
        return mOriginModuleName;
    }

    /**
     * Null when there is no bridge, no manager, or no current context yet.
     */
    public ReactContext getReactContext() {
        if (mBridge != null) {
            ReactInstanceManager manager = mBridge.manager;
            return manager == null ? null : manager.getCurrentReactContext();
        }
        return null;
    }

    public HYReactRootView getReactRootView() {
        return mReactRootView;
    }

    /**
     * 加载启动时才会被触发，不一定会展示
     */
    public void setShowLoadingViewAuto(boolean showLoadingViewAuto) {
        mShowLoadingViewAuto = showLoadingViewAuto;
    }

    /**
     * A dev bridge opens its developer menu; otherwise a dialog shows getStaticsInfo(), which is
     * "NULL" when no config is loaded.
     */
    public void showMoreOptions() {
        if (mBridge != null) {
            if (mBridge.isDev()) {
                mBridge.showDevOptionsDialog();
            } else {
                new AlertDialog.Builder(getActivity())
                        .setTitle("当前页面信息")
                        .setMessage(getStaticsInfo(mBridge, mBusinessLoadConfig))
                        .show();
            }
        }
    }

    /**
     * 外部处理页面控制调用，返回true表示已处理
     */
    public interface IControllerDelegate {
        boolean process(ReactPageController.Argument argument);
    }
}
