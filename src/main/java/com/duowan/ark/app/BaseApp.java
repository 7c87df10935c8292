/*
 * Acts as the Tinker application delegate that sets up shared services and tracks activities for
 * the process. The constructor stores the Application in gContext, starts logging, and wires
 * HuyaUI and MTP adapters that forward to KLog and ArkUtils. onBaseContextAttached and onCreate
 * then do startup that depends on the process: the startup thread and module launch run only for
 * process type 1, and the network receiver and lifecycle callbacks only in the main process. Once
 * registered, the lifecycle callbacks keep gStack in order and count started activities, sending a
 * ForegroundEvent through ArkUtils at each transition.
 */
package com.duowan.ark.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.httpd.HTTPDModule;
import com.duowan.ark.httpd.IHTTPDModule;
import com.duowan.ark.launch.LaunchProxy;
import com.duowan.ark.launch.LaunchType;
import com.duowan.ark.module.NetworkReceiver;
import com.duowan.ark.ui.DialogFragmentListener;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.dallevex.huyaui.helper.IThrowIfDebug;
import com.dallevex.huyaui.log.IHuyaUILog;
import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.DebugApi;
import com.dallevex.mtp.api.LogApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.ResolutionCompatUtils;
import com.dallevex.mtp.utils.Utils;
import com.dallevex.mtp.utils.VersionUtil;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.DebugApiImpl;
import app.core.LaunchHolder;
import app.core.KLogApiAdapter;
import app.core.LowMemoryEvent;
import app.core.ModulesStartedEvent;
import app.core.NetworkModule;
import app.core.ServiceCenter2;
import app.core.TerminateEvent;

public class BaseApp extends DefaultApplicationLike implements Application.ActivityLifecycleCallbacks {
    public static final String TAG                     = "BaseApp";
    /**
     * 用于保存Application的实例对象
     */
    public static Application gContext               = null;
    /**
     * This is filled only by the lifecycle callbacks below, which onCreate registers in the main
     * process.
     */
    public static ActivityStack gStack               = new ActivityStack();
    /**
     * It is bound to the main looper at class load, so the runOnMainThread helpers work from any
     * thread.
     */
    public static final Handler gMainHandler        = new Handler(Looper.getMainLooper());
    /**
     * 前后台标志
     */
    public static int sAppResumeStatus = 0;

    public static final LogApi LOG_API = new KLogApiAdapter();
    public static final DebugApi DEBUG_API = new DebugApiImpl();
    static {
        MTPApi.setLogger(LOG_API);
        MTPApi.setDebugger(DEBUG_API);
    }

    /**
     * 用于记录是否注册过 ActivityLifecycleCallbacks
     */
    public AtomicBoolean mHasRegisterCallback = new AtomicBoolean(false);

    /**
     * gContext must be assigned first, because ProcessConstant.init, KLogMgr.init and
     * HuyaUIConstant.init all receive it. KLogMgr is initialized only if its log path is not set
     * up yet.
     */
    public BaseApp(Application application, int tinkerFlags,
                   boolean tinkerLoadVerifyFlag,
                   long applicationStartElapsedTime,
                   long applicationStartMillisTime,
                   Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
              applicationStartElapsedTime, applicationStartMillisTime,
              tinkerResultIntent);
        gContext = getApplication();
        ProcessConstant.init(gContext, false);
        if (ProcessConstant.curIsMainProcess()) {
            new StringBuilder().append("appInit, mainProcessStart! proc: ").append(ProcessConstant.getProcessName());
        } else {
            new StringBuilder().append("appInit, subProcessStart! proc: ").append(ProcessConstant.getProcessName());
        }
        if (!KLogMgr.isIsLogPathInited()) {
            KLogMgr.init(gContext);
        }

        // HuyaUI's log interface maps one to one onto KLog levels, and its debug interface maps
        // onto ArkUtils.crashIfDebug.
        HuyaUIConstant.init(gContext, new DialogFragmentListener(), new IHuyaUILog() {
            @Override
            public void d(@NotNull String s, @NotNull String s1, @Nullable Throwable throwable) {
                KLog.debug(s, s1, throwable);
            }

            @Override
            public void d(@NotNull String s, @NotNull String s1) {
                KLog.debug(s, s1);
            }

            @Override
            public void e(@NotNull String s, @NotNull String s1, @Nullable Throwable throwable) {
                KLog.error(s, s1, throwable);
            }

            @Override
            public void e(@NotNull String s, @NotNull String s1) {
                KLog.error(s, s1);
            }

            @Override
            public void i(@NotNull String s, @NotNull String s1, @Nullable Throwable throwable) {
                KLog.info(s, s1, throwable);
            }

            @Override
            public void i(@NotNull String s, @NotNull String s1) {
                KLog.info(s, s1);
            }

            @Override
            public void v(@NotNull String s, @NotNull String s1, @Nullable Throwable throwable) {
                KLog.verbose(s, s1, throwable);
            }

            @Override
            public void v(@NotNull String s, @NotNull String s1) {
                KLog.verbose(s, s1);
            }

            @Override
            public void w(@NotNull String s, @NotNull String s1, @Nullable Throwable throwable) {
                KLog.warn(s, s1, throwable);
            }

            @Override
            public void w(@NotNull String s, @NotNull String s1) {
                KLog.warn(s, s1);
            }
        }, new IThrowIfDebug() {
            @Override
            public void crashIfDebug(@NotNull String s, @NotNull Throwable throwable) {
                ArkUtils.crashIfDebug(s, throwable);
            }

            @Override
            public void throwIfDebug(@NotNull Throwable throwable) {
                // throwIfDebug has no message argument, so the throwable's own message is passed
                // along with it.
                ArkUtils.crashIfDebug(throwable, throwable.getMessage());
            }

            @Override
            public void crashIfDebug(@NotNull String s, @NotNull String s1) {
                ArkUtils.crashIfDebug(s, s1);
            }

            @Override
            public void crashIfDebug(@NotNull String s) {
                ArkUtils.crashIfDebug(s);
            }
        });
        // MTP gets the Application through this delegate and the context through gContext, so both
        // resolve to the Application stored above.
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return BaseApp.this.getApplication();
            }

            @Override
            public Context getApplicationContext() {
                return gContext;
            }
        });
    }

    /**
     * Keys are the toString values of activities counted as started but not yet stopped. Each
     * value equals its key, and only presence is checked.
     */
    public static final ConcurrentHashMap<String, String> mActKeys = new ConcurrentHashMap<>();
    /**
     * This is the number of started activities that have not stopped. Its changes between 0 and 1
     * drive the ForegroundEvent posts.
     */
    public int count =0;

    /**
     * 启动阶段使用的全局线程
     */
    public static HandlerThread gStartupThread;
    public static Handler gStartupHandler;

    /**
     * Returns true while at least one counted activity has started and not stopped.
     */
    public static boolean isForeGround() {
        return sAppResumeStatus > 0;
    }

    /**
     * Only pending posts of this exact Runnable instance are removed.
     */
    public static void removeRunOnMainThread(Runnable task) {
        gMainHandler.removeCallbacks(task);
    }

    public static void runOnMainThread(Runnable task) {
        gMainHandler.post(task);
    }

    public static void runOnMainThreadDelayed(Runnable task, long delayMillis) {
        gMainHandler.postDelayed(task, delayMillis);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // If the activity is already tracked, it moves to the top of gStack.
        gStack.addActivity(activity);
        KLog.info(TAG, "created: %s", activity.toString());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        gStack.removeActivity(activity);
        KLog.info(TAG, "destroyed: %s", activity.toString());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Removing a finishing activity at pause updates the stack before destroy, so
        // getTopContext stops returning an activity that is on its way out.
        if (activity.isFinishing()) {
            gStack.removeActivity(activity);
        }
        KLog.info(TAG, "paused: %s", activity.toString());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        KLog.info(TAG, "resumed: %s", activity.toString());
        NetworkModule.refreshAvailability();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        KLog.info(TAG, "saved state: %s", activity.toString());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The key guard keeps a repeated start without a stop from being counted twice. Example:
        // start A (count 0→1, ForegroundEvent(true)), start B (1→2), stop A (2→1), stop B (1→0,
        // ForegroundEvent(false)).
        String key = activity.toString();
        KLog.info(TAG, "started: %s, preStackDep:%s", key, count);
        if (mActKeys.containsKey(key)) {
            KLog.warn(TAG, "started: %s -- skipped cause duplicate key!", key);
            return;
        }
        mActKeys.put(key, key);

        ++sAppResumeStatus;

        if (count == 0) {
            KLog.info(TAG, "BaseApp>>>>>>>>>>>>>>>>>>>切到前台  lifecycle in front");
            ArkUtils.send(new ForegroundEvent(true));
        }
        ++count;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        String key = activity.toString();
        KLog.info(TAG, "stopped: %s, preStackDep:%s", key, count);
        // A stop for an activity that was never counted is ignored, so count only falls for starts
        // that were added.
        if (!mActKeys.containsKey(key)) {
            KLog.warn(TAG, "stopped: %s -- skipped cause not in keys!", key);
            return;
        }
        mActKeys.remove(key);
        --count;
        if (count == 0) {
            KLog.info(TAG, "BaseApp>>>>>>>>>>>>>>>>>>>切到后台  lifecycle end");
            ArkUtils.send(new ForegroundEvent(false));

        }
        --sAppResumeStatus;
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);

        // The startup thread and its handler are created only for process type 1. In other
        // processes gStartupHandler stays null.
        if (ProcessConstant.getProcessType() == 1) {
            gStartupThread = ThreadUtils.newStartHandlerThread("GlobalStartupThread");
            gStartupHandler = new Handler(gStartupThread.getLooper());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ArkUtils.send(new ConfigurationEvent(newConfig));
    }

    @Override
    public void onLowMemory() {
        KLog.warn(TAG, "onLowMemory!");

        // The event is sent before the framework's own handling in super.
        ArkUtils.send(new LowMemoryEvent());

        super.onLowMemory();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Density compatibility is set up in every process before any other startup work.
        ResolutionCompatUtils.initCompatDensity(getApplication());
        if (ProcessConstant.getProcessType() == 1) {
            LaunchProxy proxy = LaunchHolder.getProxy();
            proxy.init();
            // startModules is handed to LaunchProxy as a LaunchType.Normal task.
            // ModulesStartedEvent is sent in the same task, only after startModules returns.
            proxy.postTask(new Runnable() {
                @Override
                public void run() {
                    startModules();
                    ArkUtils.send(new ModulesStartedEvent());
                }
            },LaunchType.Normal);


        }

        // 非主进程只输出版本信息
        if (!ProcessConstant.curIsMainProcess()) {
            KLog.info(TAG, "service init, v%s", VersionUtil.getLocalName(BaseApp.this.getApplication()));
            return;
        }

        // 注册网络监听广播
        NetworkReceiver receiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Connectivity broadcasts are received only in the main process, because other processes
        // have already returned above.
        gContext.registerReceiver(receiver, filter);


        KLog.info(TAG, "app init, v%s-%d-%d", VersionUtil.getLocalName(BaseApp.this.getApplication()), ArkValue.versionCode(), ArkValue.hotfixVersion());
        // This asserts that the main process has a process type other than 0.
        Utils.dwAssert(ProcessConstant.getProcessType() != 0);
        // Lifecycle callbacks are registered last and only here, so gStack and the foreground
        // counts stay empty in non-main processes.
        registerActivityLifecycleCallback();
    }

    @Override
    public void onTerminate() {
        KLog.warn(TAG, "onTerminate");
        ArkUtils.send(new TerminateEvent());
        super.onTerminate();
    }

    /**
     * 仅主进程输出日志，级别不高于 TRIM_MEMORY_BACKGROUND 时按警告输出
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (ProcessConstant.curIsMainProcess()) {
            if (level <= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                KLog.warn(TAG, "onTrimMemory [%d]", level);
            } else {
                KLog.info(TAG, "onTrimMemory [%d]", level);
            }
        }
    }

    /**
     * 注册ActivityLifecycleCallbacks
     */
    public void registerActivityLifecycleCallback() {
        // getAndSet lets registration happen at most once, even if the method is called repeatedly
        // or from several threads.
        if (!mHasRegisterCallback.getAndSet(true)) {
            getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * NetworkModule refreshes first. The HTTPD service starts only when HTTPDModule.isNeedStart
     * returns true.
     */
    public void startModules() {
        NetworkModule.refreshAll();
        if(HTTPDModule.isNeedStart()){
            ServiceCenter2.startService(IHTTPDModule.class);
        }
    }

    /**
     * foreground is true when the first counted activity starts and false when the last one stops.
     */
    public static class ForegroundEvent {
        public boolean foreground;
        public ForegroundEvent(boolean foreground) {
            this.foreground = foreground;
        }
    }

    /**
     * Carries the new Configuration from onConfigurationChanged through ArkUtils.send.
     */
    public static class ConfigurationEvent {
        public Configuration configuration;
        public ConfigurationEvent(Configuration configuration) {
            this.configuration = configuration;
        }
    }

}
