/*
 * Hosts one Flutter page inside an Android fragment by taking a named engine from
 * HYFlutterEngineManager, wrapping it in an HYFlutterView, and tying the engine's attach and
 * detach to the fragment's lifecycle. Several fragments can share one engine: register and
 * unregister count the views using it, and the last view torn down removes both the engine and its
 * method channel from their managers. Page calls go first to an optional delegate and then to
 * FlutterPageController. Activity callbacks are forwarded to the channel's plugin registry, and
 * theme changes are sent to Dart as events.
 */
package com.dallevex.hybrid.flutter.ui;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.HYFlutterConfig;
import com.dallevex.hybrid.flutter.channel.HYFlutterChannelManager;
import com.dallevex.hybrid.flutter.channel.HYFlutterMethodChannel;
import com.dallevex.hybrid.flutter.core.BaseLifecycleFragment;
import com.dallevex.hybrid.flutter.core.IFlutterViewController;
import com.dallevex.hybrid.flutter.dev.DebugOverlayController;
import com.dallevex.hybrid.flutter.dev.FlutterDevInfoFloatingView;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngineManager;
import com.dallevex.hybrid.flutter.event.HYFlutterEventCenter;
import com.dallevex.hybrid.flutter.lifecycle.AppLifecycleStateObserver;
import com.dallevex.hybrid.flutter.lifecycle.DartLifecycleObserver;
import com.dallevex.hybrid.flutter.page.invoke.FlutterPageController;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeArgument;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeDelegate;
import com.dallevex.hybrid.flutter.utils.FlutterColorHelper;
import com.dallevex.hybrid.flutter.utils.ObservatoryHelper;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.Reflect;

import io.flutter.Log;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter 页面加载和管理器。
 */

@SuppressWarnings("unused")
public class HYFlutterFragment extends BaseLifecycleFragment
        implements IFlutterViewController, ComponentCallbacks2 {

    public static final String TAG = "HYFlutterFragment";

    /**
     * Bundle key under which saveState stores mConfig and restoreState reads it back.
     */
    public static final String KEY_SAVED_CONFIG = "key_saved_config";

    /**
     * Set by create or rebuilt by restoreState; while it is null, onCreateView produces no view.
     */
    @Nullable
    public HYFlutterConfig mConfig = null;

    /**
     * 每个 page(fragment) 中的引擎对象
     */
    @Nullable
    public HYFlutterEngine mEngine = null;

    /**
     * Flutter 视图渲染器
     */
    @Nullable
    public HYFlutterView mFlutterView = null;

    /**
     * MethodChannel 管理器
     */
    @Nullable
    public HYFlutterMethodChannel mFlutterMethodChannel = null;

    /**
     * 页面调用处理代理
     */
    @Nullable
    public PageInvokeDelegate mPageInvokeDelegate = null;

    /**
     * App 生命周期监听者
     */
    @Nullable
    public AppLifecycleStateObserver mAppLifecycleStateObserver = null;

    /**
     * Dart 生命周期监听者
     */
    @Nullable
    public DartLifecycleObserver mDartLifecycleObserver = null;

    /**
     * Stamps the creation time into the config's profile, which reportWhiteScreen later sends
     * along with the first-frame time.
     */
    public static HYFlutterFragment create(@NonNull HYFlutterConfig config) {
        HYFlutterFragment flutterFragment = new HYFlutterFragment();
        config.setProfile("kHFLProfileKeyVCCreate", SystemClock.elapsedRealtime());
        flutterFragment.mConfig = config;
        return flutterFragment;
    }

    @NonNull
    public final FlutterUiDisplayListener mFlutterUiDisplayListener = new FlutterUiDisplayListener() {
        // Because the listener is a field, this flag limits the first-frame report to once per
        // fragment, even when the view is rebuilt and the listener is added again.
        public boolean hasReport = false;

        @Override
        public void onFlutterUiDisplayed() {
            if (hasReport) {
                return;
            }

            // The appear timestamp is written before reportWhiteScreen so the reported profile
            // holds both the create and the appear times.
            if (mConfig != null) {
                mConfig.setProfile("kHFLProfileKeyViewAppear", SystemClock.elapsedRealtime());
            }
            reportWhiteScreen();
            hasReport = true;
        }

        @Override
        public void onFlutterUiNoLongerDisplayed() {

        }
    };

    @NonNull
    public HYFlutterView createFlutterView(@NonNull HYFlutterEngine engine) {
        HYFLog.info(TAG, "createFlutterView with engine [%s]", engine.getEngineName());
        // The view is built on the host activity as returned by getActivity at call time.
        return new HYFlutterView(getActivity(), engine, HYFlutter.getRenderingProgressCoverCreator());
    }

    @Override
    @Nullable
    public HYFlutterConfig getConfig() {
        return mConfig;
    }

    @Override
    public String getPageName() {
        return mConfig == null ? null : mConfig.getPageName();
    }

    @Override
    public String getIdentifier() {
        // Also sent to Dart as "identifier" in getLaunchProperties, so it ties Dart-side calls
        // back to this fragment instance.
        return this.toString();
    }

    @Override
    public void invoke(PageInvokeArgument argument) {
        // The delegate gets the first chance; when it returns true, FlutterPageController is never
        // consulted.
        if (mPageInvokeDelegate != null && mPageInvokeDelegate.invoke(argument)) {
            HYFLog.debug(TAG, "invoke by mPageInvokeDelegate %s", argument.toString());
            return;
        }
        if (FlutterPageController.invokeMethod(this, argument)) {
            HYFLog.debug(TAG, "invoke by fragment %s", argument.toString());
        }
    }

    @Override
    public Fragment getCurrentFragment() {
        return this;
    }

    @Override
    public HashMap<String, Object> getLaunchProperties() {
        // Initial properties handed to the Dart side: environment flag, identifier, route params
        // (null without a config) and theme string.
        HashMap<String, Object> initialProperties = new HashMap<>();
        // 是否是测试环境
        initialProperties.put("isTestEnv", MTPApi.ENVVAR.isTestEnv());
        // 识别符
        initialProperties.put("identifier", getIdentifier());
        // 路由携带的用户自定义参数
        initialProperties.put("routerParams", mConfig == null ? null : mConfig.getParams());
        // 当前应用的主题，light 或 dark
        initialProperties.put("theme", getCurrentThemeString());
        return initialProperties;
    }

    private String getCurrentThemeString() {
        return getCurrentThemeString(getActivity());
    }

    private String getCurrentThemeString(@Nullable Activity activity) {
        // A missing activity or missing resources falls through as a null Configuration, which
        // yields "light".
        return getCurrentThemeString(activity == null ? null : activity.getResources() != null ? activity.getResources().getConfiguration() : null);
    }

    private String getCurrentThemeString(@Nullable Configuration config) {
        if (config == null) {
            return "light";
        }

        // Masks the night bits out of uiMode, e.g. uiMode 0x21 & 0x30 = 0x20 (NIGHT_YES) gives
        // "dark", and 0x11 & 0x30 = 0x10 (NIGHT_NO) gives "light"; an undefined night mode (0)
        // also ends as "dark".
        int currentNightMode = config.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                return "light";
            case Configuration.UI_MODE_NIGHT_YES:
                return "dark";
        }
        return "dark";
    }

    private void setReactBackgroundColor(Map<String, Object> launchOption) {
        if (getView() == null || launchOption == null) {
            return;
        }

        // Reads the "backgroundColor" string from the route params; when it cannot be parsed, the
        // view falls back to transparent.
        int color = FlutterColorHelper.safelyParseColor((String) launchOption.get("backgroundColor"), Color.TRANSPARENT);

        getView().setBackgroundColor(color);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HYFLog.debug(TAG, "onCreate:" + getIdentifier());
    }

    /**
     * 1、初始化引擎
     * 2、创建flutter画布
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {

        // restoreState must run first: after the process is recreated, mConfig is null until it is
        // rebuilt from the saved bundle.
        HYFLog.debug(TAG, "onCreateView:" + getIdentifier());

        //构造mConfig
        restoreState(savedInstanceState);

        if (!isFlutterEnvironmentPrepared() || mConfig == null) {
            // Flutter 环境未就绪或缺少配置时不创建视图

            Log.w(
                    TAG,
                    "Tried to run HYFlutterFragment#onCreateView but the Flutter Environment was not prepared."
            );

            return null;
        }


        // An engine kept from an earlier view of this fragment is reused; otherwise the manager
        // supplies one by engine name, and it may be shared with other fragments.
        if (mEngine == null) {
            mEngine = HYFlutterEngineManager.singleton().getFlutterEngine(getActivity(), mConfig.getEngineName());
        }
        // Every register here is matched by the unregister in onDestroyView; a true result marks
        // this as the first view on the engine.
        if (mEngine.register()) {
            HYFLog.debug(TAG, "register to the first view");
        }
        if (mFlutterMethodChannel == null) {
            mFlutterMethodChannel = HYFlutterChannelManager.singleton().getMethodChannel(mEngine);
        }


        // A FrameLayout is used so the debug info overlay from createDevInfo can stack above the
        // full-size Flutter view.
        final FrameLayout parentLayout = new FrameLayout(inflater.getContext());
        mFlutterView = createFlutterView(mEngine);
        parentLayout.addView(mFlutterView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mFlutterView.addOnFirstFrameRenderedListener(mFlutterUiDisplayListener);
        createDevInfo(parentLayout);
        return parentLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HYFLog.debug(TAG, "onViewCreated:" + getIdentifier());
        // Observers are added here rather than in onCreateView because the view lifecycle is
        // available by now; the Dart observer is added only if the engine is already running, and
        // runApp covers the other case.
        addLifecycleAware();
        addEngineLifecycleAware();
        addFpsOverlay();

        // Background color comes from the route params, so a page can tint the area behind
        // transparent Flutter content.
        setReactBackgroundColor(mConfig == null ? null : mConfig.getParams());
    }

    /**
     * 标记引擎已运行，并通知 Dart 当前主题
     */
    @Override
    public void runApp() {
        if (mEngine != null) {
            // Must precede addEngineLifecycleAware, which returns early unless the engine reports
            // itself as running.
            mEngine.markRunning(true);
        }

        addEngineLifecycleAware();
        //同步当前主题
        postThemeChangedEvent();
    }

    /**
     * 1.销毁画布
     * 2.移除生命周期监听
     * 3.引擎解绑
     */
    @Override
    public void onDestroyView() {
        HYFLog.debug(TAG, "onDestroyView:" + getIdentifier());
        if (mFlutterView != null) {
            // The listener is removed before destroy so the destroyed view keeps no reference to
            // it.
            mFlutterView.removeOnFirstFrameRenderedListener(mFlutterUiDisplayListener);
            mFlutterView.destroy();
        }
        // Teardown runs in reverse of setup: view, overlays, then observers, and only then the
        // engine's registration count.
        super.onDestroyView();
        removeFpsOverlay();
        removeEngineLifecycleAware();
        removeLifecycleAware();
        // unregister returns true when this was the last view using the engine; only then are its
        // channel and engine dropped from the singleton managers.
        if (mEngine != null && mEngine.unregister()) {
            HYFLog.debug(TAG, "unregister from the last view");
            HYFlutterChannelManager.singleton().removeMethodChannel(mEngine);
            HYFlutterEngineManager.singleton().removeFlutterEngine(mEngine.getEngineName());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        HYFLog.debug(TAG, "onStart:" + getIdentifier());
    }

    @Override
    public void onResume() {
        super.onResume();
        HYFLog.debug(TAG, "onResume:" + getIdentifier());
        if (mFlutterView != null) {
            // Reattaches the view, and then the platform views controller, with the current
            // activity, renderer and Dart executor; onPause undoes these steps in the opposite
            // order.
            mFlutterView.onAttach();
        }
        if (mEngine != null) {
            mEngine.getPlatformViewsController().attach(getActivity(), mEngine.getRenderer(), mEngine.getDartExecutor());
        }

        if (mFlutterMethodChannel != null) {
            mFlutterMethodChannel.onHostResume(this);
        }
    }

    @Override
    public void onPause() {
        HYFLog.debug(TAG, "onPause:" + getIdentifier());
        super.onPause();
        // Inform Flutter that the host is paused.
        if (mFlutterMethodChannel != null) {
            // The channel is told of the pause first, then platform views and the view are
            // detached.
            mFlutterMethodChannel.onHostPause(this);
        }

        //解绑 PlatformViewsController
        if (mEngine != null) {
            mEngine.getPlatformViewsController().detach();
        }

        //FlutterView 解绑
        if (mFlutterView != null) {
            mFlutterView.onDetach();
        }
    }

    @Override
    public void onStop() {
        HYFLog.debug(TAG, "onStop:" + getIdentifier());
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        HYFLog.debug(TAG, "onSaveInstanceState");
        // Stores mConfig so restoreState can rebuild the page if the fragment is recreated.
        saveState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HYFLog.debug(TAG, "onDestroy:" + getIdentifier());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        HYFLog.debug(TAG, "onActivityResult,req=%d,res=%d", requestCode, resultCode);
        if (mFlutterMethodChannel != null) {
            // Results are forwarded to plugins only once a channel exists; any earlier ones are
            // dropped.
            mFlutterMethodChannel.getPluginRegistry().onActivityResult(
                    requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        HYFLog.debug(TAG, "onRequestPermissionsResult req=%d", requestCode);
        if (mFlutterMethodChannel != null) {
            mFlutterMethodChannel.getPluginRegistry().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Not a Fragment callback, so nothing reaches plugins unless the host activity calls this
     * itself.
     */
    public void onNewIntent(Intent intent) {
        HYFLog.debug(TAG, "onNewIntent");
        if (mFlutterMethodChannel != null) {
            mFlutterMethodChannel.getPluginRegistry().onNewIntent(intent);
        }
    }

    /**
     * Also has to be called by the host activity; it forwards to the plugin registry like
     * onNewIntent.
     */
    public void onUserLeaveHint() {
        HYFLog.debug(TAG, "onUserLeaveHint");
        if (mFlutterMethodChannel != null) {
            mFlutterMethodChannel.getPluginRegistry().onUserLeaveHint();
        }
    }

    /**
     * Only logs; back handling is not passed to Flutter here.
     */
    public void onBackPressed() {
        HYFLog.debug(TAG, "onBackPressed");
    }

    @Override
    public void onTrimMemory(int level) {
        HYFLog.debug(TAG, "onTrimMemory level=%d", level);
        // Only TRIM_MEMORY_RUNNING_LOW sends a memory pressure warning to the engine; every other
        // level is just logged.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            if (mEngine != null) {
                mEngine.getSystemChannel().sendMemoryPressureWarning();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Uses the incoming configuration, not the activity's, and sends the event on every
        // configuration change, even when the theme is unchanged.
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("currentTheme", getCurrentThemeString(newConfig));
        HYFlutterEventCenter.dispatchEventToDart(mFlutterMethodChannel, "kHFLThemeChangeNoti", map);
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        HYFLog.debug(TAG, "onLowMemory");
        if (mEngine != null) {
            // Sends the same memory pressure warning that onTrimMemory sends for the running-low
            // level.
            mEngine.getSystemChannel().sendMemoryPressureWarning();
        }
    }

    public void setPageInvokeDelegate(@NonNull PageInvokeDelegate delegate) {
        // Installed delegate is tried before FlutterPageController on every invoke call.
        mPageInvokeDelegate = delegate;
    }

    /**
     * 判断 Flutter 环境是否已经就绪。
     */
    public boolean isFlutterEnvironmentPrepared() {
        // An engine already held means an earlier view got past this check, so it returns true
        // without the reflective check.
        if (mEngine != null) {
            return true;
        }
        try {
            // Reads FlutterLoader's "settings" field through Reflect; a non-null value is taken as
            // the loader being initialized, and any reflection failure counts as not ready.
            Object settings = Reflect.on(FlutterLoader.getInstance()).get("settings");
            return settings != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void addLifecycleAware() {
        // Registering with FlutterPageController makes this fragment reachable from
        // FlutterPageController.invokeMethod; the observer follows the fragment's lifecycle, not
        // the view's.
        ObservatoryHelper.start();
        FlutterPageController.addController(this);
        mAppLifecycleStateObserver = new AppLifecycleStateObserver(mEngine);
        getLifecycle().addObserver(mAppLifecycleStateObserver);
    }

    private void removeLifecycleAware() {
        ObservatoryHelper.stop();
        FlutterPageController.removeController(this);
        if (mAppLifecycleStateObserver != null) {
            getLifecycle().removeObserver(mAppLifecycleStateObserver);
        }
    }

    private void addEngineLifecycleAware() {
        // Skips when the engine is missing or not yet running, or when there is no view lifecycle;
        // runApp calls this again once the engine is marked running.
        if (mEngine == null || !mEngine.isRunning() || getViewLifecycle() == null) {
            return;
        }
        // Bound to the view lifecycle so Dart lifecycle events stop when the view is destroyed,
        // even if the fragment lives on.
        mDartLifecycleObserver = new DartLifecycleObserver(mFlutterMethodChannel, this);
        getViewLifecycle().addObserver(mDartLifecycleObserver);
    }

    private void removeEngineLifecycleAware() {
        // Does nothing when the Dart observer was never added because the engine was not running.
        if (getViewLifecycle() != null && mDartLifecycleObserver != null) {
            getViewLifecycle().removeObserver(mDartLifecycleObserver);
        }
    }

    private void addFpsOverlay() {
        // The FPS overlay is added for the host activity when the view is created and removed in
        // onDestroyView.
        DebugOverlayController.addFpsOverlay(getActivity());
    }

    private void removeFpsOverlay() {
        DebugOverlayController.removeFpsOverlay();
    }

    /**
     * 上报白屏数据
     */
    private void reportWhiteScreen() {
        if (mConfig != null) {
            // Sends the profile map holding the create and first-frame timestamps recorded by
            // create, restoreState and the first-frame listener.
            HYFlutter.getFlutterStatisticsReport().reportWhiteScreen(mConfig.getProfile());
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        // Runs only for a fresh instance with no config, so a config set through create is never
        // overwritten by saved state.
        if (mConfig == null && savedInstanceState != null && savedInstanceState.containsKey(KEY_SAVED_CONFIG)) {
            mConfig = (HYFlutterConfig) savedInstanceState.getSerializable(KEY_SAVED_CONFIG);
            if (mConfig != null) {
                // Old timings are cleared, and the recreation time is stamped anew, so the
                // first-frame report measures this instance only.
                mConfig.resetProfile();
                mConfig.setProfile("kHFLProfileKeyVCCreate", SystemClock.elapsedRealtime());
            }
        }
    }

    private void saveState(Bundle outState) {
        if (mConfig != null) {
            outState.putSerializable(KEY_SAVED_CONFIG, mConfig);
        }
    }

    private void createDevInfo(FrameLayout parentLayout) {
        // The dev info overlay exists only in debuggable environments.
        if (!MTPApi.ENVVAR.isDebuggable()) {
            return;
        }
        FrameLayout devInfoLayout = new FrameLayout(parentLayout.getContext());
        // The getter builds its text on each call, so it shows the config and profile as they are
        // when read.
        FlutterDevInfoFloatingView.create(devInfoLayout, new FlutterDevInfoFloatingView.Getter() {
            @Override
            public String getInfo() {
                return generateDevInfo();
            }
        });
        parentLayout.addView(devInfoLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private String generateDevInfo() {
        return generatedProfileInfo();
    }

    private String generatedProfileInfo() {
        // Writes one "key=value" line per field; params and profile start on their own line, and
        // each shows "null" when there is no config.
        StringBuilder sb = new StringBuilder();
        sb.append("pageName=")
                .append(mConfig == null ? "null" : mConfig.getPageName())
                .append("\n");

        sb.append("engineName=")
                .append(mConfig == null ? "null" : mConfig.getEngineName())
                .append("\n");

        sb.append("title=")
                .append(mConfig == null ? "null" : mConfig.getTitle())
                .append("\n");


        sb.append("params=\n")
                .append(mConfig == null ? "null" : mConfig.getParams())
                .append("\n");

        sb.append("profile=\n")
                .append(mConfig == null ? "null" : mConfig.printProfile())
                .append("\n");

        return sb.toString();
    }

    private void postThemeChangedEvent() {
        HashMap<String, Object> map = new HashMap<>(1);
        // Theme is read from the activity's current configuration; it sends the same event name
        // that onConfigurationChanged uses, so Dart learns the theme as soon as the app runs.
        map.put("currentTheme", getCurrentThemeString());
        HYFlutterEventCenter.dispatchEventToDart(mFlutterMethodChannel, "kHFLThemeChangeNoti", map);
    }
}
