/*
 * Sets up the crash-report SDK for the current process and feeds it the logs and extra key/value
 * data that go with each crash. The constructor first checks the disable flag, the emulator check,
 * the local yyb build and today's crash count. Only when all of these pass does it call
 * initCrashReport. That method sets the SDK identity, installs the crash callback that gathers
 * memory, CPU, thread and device facts, and supplies the list of log files. It also starts the
 * main-thread stack sampler and ANR detection in the main process. Event-bus handlers keep login
 * uid, foreground state and remotely pushed settings in step, storing the settings in the
 * "crash_report_config" store that later reads take from.
 */
package com.duowan.kiwi.crashreport;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Looper;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.YybHelper;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.crashreport.eventslog.KELog;
import com.duowan.kiwi.uiWhiteBoxTest.api.UiTestConfig;
import com.duowan.logcat.LogcatMgr;
import com.dallevex.mtp.crashreport.CrashReport;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.Utils;
import com.dallevex.mtp.utils.VersionUtil;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.core.ArrayUtils2;
import app.core.AbiTypeUtil;
import app.core.CrashCounter;
import app.core.CrashDetectorBase;
import app.core.CrashInfoLogger;
import app.core.DeviceHelper;
import app.core.EmulatorDetector;
import app.core.ExtInfoProvider;
import app.core.LoginResult;
import app.core.MapUtils;
import app.core.NewUserUtil;
import app.core.ParseUtil2;
import com.dallevex.component.login.module.ProcessConstant;
import app.core.ReportConfigHelper;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;
import app.core.VideoEditState;

/**
 * An event-bus subscriber from the first line of the constructor. Its fields are written by event
 * handlers on background threads and read by the crash callback, so they form shared state between
 * those paths.
 */
public class CrashProxy extends ExtInfoProvider {
    // 崩溃数量上限常量（崩溃上报受动态配置约束）
    private final static int CRASH_NUM_LIMIT = 3;
    /**
     * Effective daily report limit. The constructor refreshes it from the stored config.
     * hasCrashReportLimited re-reads the config and uses this value only when the config store is
     * null.
     */
    public static volatile int crashLimit = 3;
    public final int versionCode;
    public boolean foreground = false;
    /**
     * When set, the crash callback builds its extra data in extInfoMap from this callback's map
     * plus runtime facts. When null, only simulator version info is sent at crash time.
     */
    public ICallBack callBack;
    /**
     * Reused across crashes: the crash callback clears it before each refill when callBack is set,
     * so values from an earlier crash do not carry over.
     */
    public Map<String, String> extInfoMap = new HashMap<>();

    /**
     * Orders files newest first by comparing last-modified times. A file modified at 2000 sorts
     * before one modified at 1000 because the difference 1000 is positive and yields -1.
     */
    public final Comparator<File> fileTimeComparator = new Comparator<File>() {
        @Override
        public int compare(File o1, File o2) {
            long diff = o1.lastModified() - o2.lastModified();
            if (diff > 0) {
                return -1;
            }
            if (diff == 0) {
                return 0;
            }
            return 1;
        }
    };

    /**
     * Accepts only xlog files written by the current process. In the main process that means names
     * starting "logs_". In a process named "app:push" the suffix after the colon gives the prefix
     * "logs-push_".
     */
    public final FileFilter xlogFileFilter = new FileFilter() {
        @Override
        public boolean accept(File paramFile) {
            String subProcessName = "";
            // The process name is worked out again for every file tested. If a sub-process name
            // has no colon, index 1 falls back to "", and the main-process prefix is used.
            if (!ProcessConstant.curIsMainProcess()) {
                try {
                    String[] list = ProcessConstant.getProcessName().split(":");
                    subProcessName = ArrayUtils2.getString(list, 1, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (paramFile == null) {
                return false;
            } else {
                String name = paramFile.getName();
                if (FP.empty(name)) {
                    return false;
                } else if (!name.endsWith("xlog")) {
                    return false;
                } else {
                    if (FP.empty(subProcessName)) {
                        return name.startsWith("logs_");
                    } else {
                        return name.startsWith("logs-" + subProcessName + "_");
                    }
                }
            }
        }
    };

    /**
     * Makes sure simulator version info is added at most once per instance. After the first
     * success, later calls, including the one made after extInfoMap is cleared at crash time, add
     * nothing.
     */
    public volatile boolean simulatorVersionAdded = false;
    public boolean mainStackEnabled;
    /**
     * Gap between main-thread stack dumps. It is read from config in the main process (default 5 *
     * 1000, logged as ms) and stays 0 elsewhere.
     */
    public int mainStackPrintTime = 0;
    /**
     * Dumps the main thread's stack and then posts itself again with mainStackPrintTime, forming a
     * repeating chain. onAppGround removes and reposts it so only one chain is queued.
     */
    public Runnable mainStackRunnable = new Runnable() {
        @Override
        public void run() {
            dumpMainStack();
            ThreadUtils.runAsyncOnAvailableThread(this, mainStackPrintTime);
        }
    };

    public CrashProxy(Context context, int versionCode) {
        // Registration happens before any early return, so dynamic-config, login and foreground
        // events are still received and stored even when crash handling is skipped.
        ArkUtils.register(this);
        this.versionCode = versionCode;

        // 若配置禁用，则不做任何处理
        if (isCrashHandleDisabled(context)) {
            KLog.warn("CrashProxy", " !!! Warning: crash handle is disabled by config !!!");
            return;
        }

        // An emulator skips all SDK setup. Debuggable builds also show a toast so the misdetection
        // is noticed.
        if (EmulatorDetector.isSimulator()) {
            KLog.warn("CrashProxy", " !!! Warning: isSimulator, do not report crash !!!");
            if (ArkValue.debuggable()) {
                ToastUtil.showToast("您的设备被识别为模拟器，请尽快向张三反馈！");
            }
            return;
        }

        if (YybHelper.isYYb("crash init") && ArkValue.isLocalBuild()) {
            KLog.warn("CrashProxy", "yyb, local build, not use crash sdk");
            return;
        }

        // The limit comes from the config store and falls back to CRASH_NUM_LIMIT (3) when the key
        // is absent.
        Config crashConfig = Config.getInstance(BaseApp.gContext, "crash_report_config");
        if (crashConfig != null) {
            crashLimit = crashConfig.getInt("hyadr_hiido_crash_limit", CRASH_NUM_LIMIT);
        }

        int TodayCrashCount = CrashCounter.getTodayCrashCount();

        // With a limit of 3, a device that has already crashed 3 times today takes this branch: no
        // SDK init, only local logging of later crashes.
        if (TodayCrashCount >= crashLimit) {
            //crash数量超限，不上报
            KLog.info("CrashProxy", String.format("!!! do NOT report Crash cause: crash count exceed limit! defaultLimit:%s / limit:%s / cur:%s", CRASH_NUM_LIMIT, crashLimit, TodayCrashCount));
            final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            // Wraps the previous default handler so the error is logged and flushed to disk before
            // normal crash handling continues. The earlier handler is captured first so it can
            // still be called.
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable err) {
                    KLog.error("CrashProxy", "crash occur but not report:", err);
                    KLog.flushToDisk();
                    defaultHandler.uncaughtException(t, err);
                }
            });
        } else {
            KLog.info("CrashProxy", String.format("DEBUG: crash cnt info : defaultLimit:%s / limit:%s / cur:%s", CRASH_NUM_LIMIT, crashLimit, TodayCrashCount));

            new StringBuilder().append("-- always useHiido! versionCode=").append(versionCode);
            // A failing SDK init is logged and swallowed so app start-up continues. The crash
            // detector below is still started.
            try {
                initCrashReport(context);
            } catch (Throwable e) {
                KLog.error("CrashProxy", "initCrashReport fail", e);
            }
            // The detector runs only in the main process, and start is skipped if it is already
            // running, so a second CrashProxy does not start it twice.
            if (ProcessConstant.curIsMainProcess()) {
                CrashDetectorBase crashDetector = CrashDetectorBase.getInstance(BaseApp.gContext);
                if (!crashDetector.isStarted()) {
                    crashDetector.start(50000L);
                }
            }
        }

    }

    /**
     * Adds path to logList only if the file exists and the running total stays under 16 MiB,
     * returning the new total. Otherwise it returns 0. Example: a total of 15 MiB plus a 2 MiB
     * file gives 17 MiB, which is not below 16 MiB, so the path is skipped and 0 is returned.
     */
    private long addLogList(String path, List<String> logList, long totalSize) {
        File file = new File(path);
        if (file.exists()) {
            long newSize = totalSize + file.length();
            // 日志总大小不超过16M
            if (newSize < 16 * 1024 * 1024L) {
                ListUtils.add(logList, path);
                return newSize;
            }
        }
        return 0L;
    }

    /**
     * Reads the "crash_handle_disabled" flag from the default config store. It is false when
     * missing.
     */
    public static boolean isCrashHandleDisabled(Context context) {
        Config config = Config.getInstance(context);
        boolean value = config.getBoolean("crash_handle_disabled", false);
        if (value) {
            return true;
        }
        return false;
    }

    /**
     * Forwards a custom error to the SDK, logging and swallowing any Exception so reporting never
     * throws into the caller. Unlike the two overloads below, it does not flush KLog first.
     */
    public static void reportCustomError(String title, String content, String errorType, List<String> eventDeque) {
        try {
            com.dallevex.mtp.crashreport.CrashReport.reportCustomError(title, content, errorType, eventDeque);
        } catch (Exception e) {
            KLog.info("CrashProxy", "reportCustomError, exception!!!   exception = %s", e.getMessage());
        }
    }

    public static void reportCustomError(String crashId, String title, String content, List<String> eventDeque, List<String> dmpDeque) {
        try {
            // Flushing first puts the latest log lines on disk before the SDK collects files for
            // this report.
            KLog.flushToDisk();
            com.dallevex.mtp.crashreport.CrashReport.reportCustomError(crashId, title, content, eventDeque, dmpDeque);
        } catch (Exception e) {
            KLog.info("CrashProxy", "reportCustomError1, exception!!!   exception = %s", e.getMessage());
        }
    }

    public static void reportCustomError(String crashId, String title, String content, List<String> eventDeque, boolean bIgnoreFrequency) {
        try {
            KLog.flushToDisk();
            com.dallevex.mtp.crashreport.CrashReport.reportCustomError(crashId, title, content, eventDeque, bIgnoreFrequency);
        } catch (Exception e) {
            KLog.info("CrashProxy", "reportCustomError2, exception!!!   exception = %s", e.getMessage());
        }
    }

    /**
     * Re-reads the limit from config on every call, so a value stored by onDynamicConfig applies
     * at once here. Returns true when today's count is at or above it, e.g. 3 crashes with limit
     * 3.
     */
    public static boolean hasCrashReportLimited() {
        int crashReportCntLimit = crashLimit;

        Config crashConfig = Config.getInstance(BaseApp.gContext, "crash_report_config");
        if (crashConfig != null) {
            crashReportCntLimit = crashConfig.getInt("hyadr_hiido_crash_limit", CRASH_NUM_LIMIT);
        }

        int todayCrashCount = CrashCounter.getTodayCrashCount();

        KLog.info("CrashProxy", "hasCrashReportLimited todayCrashCount:%s | crashLimit:%s", todayCrashCount, crashReportCntLimit);

        return (todayCrashCount >= crashReportCntLimit);
    }

    /**
     * String concatenation turns a null uid into the text "null" rather than failing.
     */
    public static void reportPresenterUid(String uid) {
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "presenter_uid", "" + uid);
        CrashProxy.doAddExtInfo(map);
    }

    public interface ErrorType {
    }

    /**
     * 这部分数据和外部一块上报给崩溃平台
     */
    @Override
    public void addExtInfo(Map<String, String> map) {
        doAddExtInfo(map);
    }

    /**
     * Adds "simulatorVersion" only when YybHelper reports a non-empty version, and sets the guard
     * flag only in that case, so an empty version lets a later call try again.
     */
    private void addSimulatorVersionInfo(Map<String, String> extInfoMap) {
        if (simulatorVersionAdded) {
            return;
        }
        if (!FP.empty(YybHelper.yybVersion())) {
            simulatorVersionAdded = true;
            MapUtils.put(extInfoMap, "simulatorVersion", YybHelper.yybVersion());
        }
    }

    /**
     * Builds the startup extra data and hands it to the SDK through addExtInfo. It runs from the
     * background task in initCrashReport after ANR setup. Any Throwable is logged so a failing
     * lookup does not stop the task.
     */
    public final void initExtInfo2() {
        try {
            Map<String, String> map = new HashMap<>();
            MapUtils.put(map, "version_code", String.valueOf(versionCode));
            MapUtils.put(map, "today_crash_count", String.valueOf(CrashCounter.getTodayCrashCount()));
            MapUtils.put(map, "is_new_install", "" + NewUserUtil.getInstance().isNewUser());
            String flavour = ResourceUtils.getMetaValue(BaseApp.gContext, "BRANCH_NAME", "");
            ReportConfigHelper.setBranchName(flavour);
            // Login uid and guid are added only for process type 1, the same type for which the
            // login module uid is set on the SDK.
            if (ProcessConstant.getProcessType() == 1) {
                MapUtils.put(map, "kiwi_uid", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
                MapUtils.put(map, "guid", String.valueOf(WupHelper.getGuid()));
            }
            if (!TextUtils.isEmpty(Build.DISPLAY)) {
                MapUtils.put(map, "os_version", Build.DISPLAY);
            }

            addSimulatorVersionInfo(map);
            addExtInfo(map);

        } catch (Throwable e) {
            new StringBuilder().append("initExtInfo() Err:").append(e);
            KLog.warn("CrashProxy", "initExtInfo() Err:" + e, e);
        }
    }

    /**
     * Static path to the SDK so callers without an instance, such as reportPresenterUid, can
     * attach data.
     */
    public static void doAddExtInfo(Map<String, String> extInfoMap) {
        com.dallevex.mtp.crashreport.CrashReport.addExtInfo(extInfoMap);
    }

    /**
     * Must run before any crash is reported, since it sets the SDK app id, version, user id, crash
     * callback and log supplier. It is called only from the constructor once every start-up check
     * has passed.
     */
    public final void initCrashReport(final Context context) {
        /***************配置初始化******************/
        String appVersion = VersionUtil.getLocalName(context.getApplicationContext());
        if (ArkValue.debuggable()) {
            appVersion = appVersion + "-SNAPSHOT";
        }
        if (UiTestConfig.isIsRunningWhiteBoxTest()) {
            appVersion = appVersion + "-uitest";
        }
        // The yyb environment uses a fixed app id. Otherwise the id comes from the
        // "YY_TOKEN_CRASH" manifest meta value, defaulting to "".
        String appId = YybHelper.isYYb("crashProxy") ? "yyb23and" : ResourceUtils.getMetaValue(ArkValue.gContext, "YY_TOKEN_CRASH", "");
        if (!TextUtils.isEmpty(appVersion) && appVersion.endsWith("-SNAPSHOT")) {
            // Only snapshot versions get "_debug". With appId "abc" in a debuggable sub-process
            // the result is "abc_debug_subpro". Neither suffix is doubled if already present.
            appId = appendDebugSuffix(appId);
        }
        if (ProcessConstant.getProcessType() != 1) {
            appId = appendSuffixIfMissing(appId, "_subpro");
        }
        KLog.info("CrashProxy", "-- appVersion%s, versionCode:%s | app_id: %s", appVersion, versionCode, appId);
        Config crashConfig = Config.getInstance(BaseApp.gContext, "crash_report_config");

        // Reads the value stored by onDynamicConfig on an earlier run, defaulting to true. The SDK
        // init receives its inverse as the last argument.
        boolean isReportToHuya = crashConfig.getBoolean("is_report_to_huya_crash", true);
        com.dallevex.mtp.crashreport.CrashReport.setReuploadEnabled(true);
        com.dallevex.mtp.crashreport.CrashReport.init(context.getApplicationContext(), appId, ArkValue.channelName(), !isReportToHuya);
        com.dallevex.mtp.crashreport.CrashReport.setUnimportantCrashReport2Debug(false);
        if (ArkValue.isSnapshot()) {
            ToastUtil.showToast("isReportHyCrashUrl: " + isReportToHuya);
        }
        com.dallevex.mtp.crashreport.CrashReport.setAppVersion(appVersion);
        // The user id is set only for process type 1. Later logins reach the crash data through
        // onLoginSuccess as the "kiwi_uid" extra value.
        if (ProcessConstant.getProcessType() == 1) {
            com.dallevex.mtp.crashreport.CrashReport.setUserId(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
        }

        // Runs inside the SDK when a crash is caught. The steps gather context, flush logs and
        // then push extra data. The order keeps later data from being lost when extInfoMap is
        // cleared.
        CrashReport.setCrashCallbackV2(new CrashReport.CrashCallbackV2() {
            @Override
            public void onCrash(String crashId, boolean isNativeCrash, String path, boolean isForceReport2Debug) {
                // WebView crash detail is logged and flushed first, so it lands in the log files
                // sent with this crash.
                if (shouldCollectWebViewInfo(isNativeCrash)) {
                    KLog.info("X5CrashMsg", WebView.getCrashExtraMessage(BaseApp.gContext));
                    KLog.flushToDisk();
                }
                KLog.error("CrashProxy", "crash occur! crashId = %s , native = %b , path of dmp = %s, thread name = %s, isForceReport2Debug=%s", crashId, isNativeCrash, path, Thread.currentThread().getName(), isForceReport2Debug);

                // extInfoMap is rebuilt from scratch with business data here. The runtime facts
                // added further down, near the end, are merged into the same map and sent in one
                // addExtInfo call.
                if (callBack != null) {
                    MapUtils.clear(extInfoMap);
                    addSimulatorVersionInfo(extInfoMap);
                    MapUtils.putAll(extInfoMap, callBack.getMapData());//添加业务信息
                    KLog.info("CrashProxy", "addExtInfo Callback getMapData");
                } else {
                    Map<String, String> map = new HashMap<>();
                    addSimulatorVersionInfo(map);
                    if (!FP.empty(map)) {
                        addExtInfo(map);
                    }
                }

                // A forced-to-debug report skips closing activities and the process, fd, thread
                // and file-limit logging. It also skips the later KLogMgr flush.
                if (!isForceReport2Debug) {
                    try {
                        BaseApp.gStack.finishAll();
                    } catch (Throwable t) {
                        KLog.error("CrashProxy", "finishAllActivity fail", t);
                    }
                    CrashInfoLogger.logProcessInfo();
                    CrashInfoLogger.logFdCount();
                    CrashInfoLogger.logThreadCount();
                    try {
                        CrashInfoLogger.logOpenFileLimits();
                    } catch (Throwable t) {
                        KLog.error("CrashProxy", "printFdLimits fail", t);
                    }
                }

                // Native crashes record a native count and set "need_report_breakpad" in the
                // default config store so the flag survives the process.
                if (isNativeCrash) {
                    KLog.info(this, "native crash occur");
                    try {
                        CrashInfoLogger.printVss();
                    } catch (Throwable t) {
                        KLog.error("CrashProxy", "printVss fail", t);
                    }
                    CrashCounter.recordNativeCrash();
                    Config.getInstance(BaseApp.gContext).setBoolean("need_report_breakpad", true);
                } else {
                    // Java crash counts are recorded here only outside the main process.
                    if (!ProcessConstant.curIsMainProcess()) {
                        CrashCounter.recordJavaCrash();
                    }
                }
                if (!isForceReport2Debug) {
                    KLogMgr.flushToDisk();
                }
                KELog.event("Crash", String.format("id:%s, isNative:%s, isForce2Debug:%s",
                        crashId, isNativeCrash, isForceReport2Debug), true);
                KELog.flush();
                // These facts are added only when callBack is set. Without it, no memory, CPU,
                // foreground or device values go with the crash.
                if (callBack != null) {
                    MapUtils.putAll(extInfoMap, getMemoryMap());
                    // getMaxCpuThread runs `top` and is called only on API 28 (P) and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        MapUtils.putAll(extInfoMap, getMaxCpuThread());
                        KLog.info("CrashProxy", "addExtInfo getMaxCpuThread");
                    }
                    // foreground is the last value delivered by onAppGround. It stays false if no
                    // event has arrived yet.
                    MapUtils.put(extInfoMap,"isForeGround", foreground ? "1": "0");
                    MapUtils.put(extInfoMap,"fdCount", String.valueOf(countFileDescriptors()));
                    MapUtils.put(extInfoMap,"is64bit", String.valueOf(KELog.currentIs64bitProcess(BaseApp.gContext)));
                    MapUtils.put(extInfoMap,"isLargeHeap", String.valueOf(AbiTypeUtil.isLargeHeap(BaseApp.gContext)));
                    MapUtils.put(extInfoMap,"abiType", String.valueOf(AbiTypeUtil.getCurApkAbiType(BaseApp.gContext)));
                    MapUtils.put(extInfoMap,"isVideoEditing", VideoEditState.getEnabled() ? "1" : "0");
                    try {
                        MapUtils.put(extInfoMap,"isRoot", !DeviceHelper.isRooted() ? "0" : "1");
                    } catch (Throwable t) {
                        // ignore.
                    }
                    String currentProcessName = Utils.getProcessName(BaseApp.gContext);
                    MapUtils.put(extInfoMap,"currentProcess", StringUtils.isNullOrEmpty(currentProcessName) ? "null" : currentProcessName);
                    addExtInfo(extInfoMap);
                    KLog.info("CrashProxy", "addExtInfo mExtInfoMap");
                }
                // passThrough returns its argument unchanged, and the result here is not used.
                passThrough(true);
            }
        });

        // Main-process setup runs off the calling thread because it reads config and fetches the
        // login uid through initExtInfo2.
        if (ProcessConstant.getProcessType() == 1) {
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    mainStackEnabled = Config.getInstance(BaseApp.gContext, "crash_report_config").
                            getBoolean("is_enable_main_stack_print", true);
                    mainStackPrintTime = Config.getInstance(BaseApp.gContext, "crash_report_config").
                            getInt("is_enable_main_stack_print_time", 5 * 1000);
                    // When enabled, the sampler starts here and keeps reposting itself.
                    // onAppGround later stops it in the background and restarts it in the
                    // foreground.
                    if (mainStackEnabled) {
                        ThreadUtils.runAsyncOnAvailableThread(mainStackRunnable);
                        KLog.info("CrashProxy", "%s ms enable MainStackPrint!!!!", mainStackPrintTime);
                    }

                    // Defaults to true, so ANR detection runs unless a stored dynamic config
                    // turned it off.
                    boolean isEnableANRDetect = Config.getInstance(BaseApp.gContext, "crash_report_config").
                            getBoolean("is_enable_anr_detect", true);

                    if (isEnableANRDetect) {
                        com.dallevex.mtp.crashreport.CrashReport.startAnrDetecting(context.getApplicationContext());
                        KLog.info("CrashProxy", "enable ANRDetect!!!!");
                    } else {
                        KLog.info("CrashProxy", "disable ANRDetect!!!!");
                    }
                    initExtInfo2();
                }
            });
        }

        // 拉取adb shell getprop日志。
        String targetFilePath = getPropFilePath(context);
        // The path is handed to the SDK at once. updateSysPropInfo fills the file later on a
        // background thread and returns early in the main process.
        updateSysPropInfo(new File(targetFilePath));
        com.dallevex.mtp.crashreport.CrashReport.setSysPropFilePath(targetFilePath);

        // Called by the SDK to learn which files to attach. It yields up to two recent xlog files,
        // the events log and its backup, and logcat files when logcat debug is on.
        com.dallevex.mtp.crashreport.CrashReport.setUserLogs(new CrashReport.UserLogs() {
            @Override
            public List<String> getUserLogs() {
                List<String> userLogList = new ArrayList<>();
                try {
                    // An error while listing xlog files is logged and the remaining files are
                    // still added.
                    List<String> recentXlogList = getRecentXLogFile(2);
                    if (recentXlogList != null) {
                        ListUtils.addAll(userLogList, recentXlogList, false);
                    }
                } catch (Throwable e) {
                    KLog.error("CrashProxy", "userLogList append recentXlogList E: " + e, e);
                }
                // Flushing before reading the file names puts the latest crash event, written in
                // the crash callback, on disk.
                KELog.flush();
                String eventsLogFile = KELog.getEventsLogFile();
                String eventsBakLogFile = KELog.getEventsBakLogFile();
                if (!TextUtils.isEmpty(eventsLogFile)) {
                    ListUtils.add(userLogList, eventsLogFile);
                }
                if (!TextUtils.isEmpty(eventsBakLogFile)) {
                    ListUtils.add(userLogList, eventsBakLogFile);
                }
                KLog.info("CrashProxy", "userLogList append eventsLogFile: " + eventsLogFile);
                KLog.info("CrashProxy", "userLogList append eventsBakLogFile: " + eventsBakLogFile);

                if (LogcatMgr.debugEnabled) {
                    String logcatFileName = LogcatMgr.buildLogFileName();
                    String logcatMmapFilePath = LogcatMgr.buildMmapFilePath();
                    if (logcatFileName != null && !logcatFileName.isEmpty()) {
                        ListUtils.add(userLogList, logcatFileName);
                    }
                    if (logcatMmapFilePath != null && !logcatMmapFilePath.isEmpty()) {
                        ListUtils.add(userLogList, logcatMmapFilePath);
                    }
                } else {
                    KLog.info("CrashProxy", "LogcatMgr, disable logcat!");
                }

                return userLogList;
            }
        });
    }

    /**
     * Default 2 collects WebView info only for native crashes, 1 collects it for every crash, and
     * any other value never does. Example: value 2 with a Java crash gives false.
     */
    public final boolean shouldCollectWebViewInfo(boolean isNativeCrash) {
        int value = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_collect_webview_info_type", 2);
        return (value == 2 && isNativeCrash) || (value == 1);
    }

    /**
     * Logs each frame of the main looper thread's current stack, one line per frame. The periodic
     * runnable calls it.
     */
    public final void dumpMainStack() {
        KLog.info("CrashProxy", "-----------MainStack----------");
        StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            KLog.info("CrashProxy", "at %s", stackTraceElement.toString());
        }
    }


    /**
     * Returns in unchanged when either string is empty or in already ends with suffix. Example:
     * ("abc_debug", "_debug") stays "abc_debug", while ("abc", "_debug") gives "abc_debug".
     */
    public final String appendSuffixIfMissing(String in, String suffix) {
        String out = in;
        if (!TextUtils.isEmpty(in) && !TextUtils.isEmpty(suffix)) {
            if (!in.endsWith(suffix)) {
                out = in+suffix;
            }
        }
        return out;
    }

    public final String appendDebugSuffix(String in) {
        return appendSuffixIfMissing(in, "_debug");
    }

    /**
     * Counts entries under /proc/<pid>/fd as the open descriptor count. It returns -1 when that
     * path is not a directory.
     */
    public final int countFileDescriptors() {
        File f = new File (String.format("/proc/%d/fd", android.os.Process.myPid()));
        if (f.isDirectory()) {
            return f.list().length;
        }
        return -1;
    }

    /**
     * Collects memory facts in MB. If getMemoryInfo fails or the service is missing, the
     * MemoryInfo fields keep their zero defaults, so the RAM values read 0.
     */
    private Map<String, String> getMemoryMap() {
        Map<String, String> mapMemoryInfo = new HashMap<String, String>();
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) BaseApp.gContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            try {
                am.getMemoryInfo(memInfo);
            } catch (Exception e) {
                KLog.error("CrashProxy", "AMS getMemoryInfo error:", e);
            }
        }

        if (am != null) {
            MapUtils.put(mapMemoryInfo, "largeHeapSize", String.valueOf(am.getLargeMemoryClass()));
        }

        // Byte counts are divided by 1024 twice. 4294967296 bytes of total RAM becomes "4096".
        MapUtils.put(mapMemoryInfo, "totalRAM", String.valueOf(memInfo.totalMem / 1024 / 1024));
        MapUtils.put(mapMemoryInfo, "availRAM", String.valueOf(memInfo.availMem / 1024 / 1024));
        MapUtils.put(mapMemoryInfo, "homeAppThreshold", String.valueOf(memInfo.threshold / 1024 / 1024));
        MapUtils.put(mapMemoryInfo, "isLowMemory", String.valueOf(memInfo.lowMemory));

        // Heap in use, in KB: total 67108864 bytes is 65536 KB, minus free 16777216 bytes (16384
        // KB), leaves 49152 KB. After the next step it is stored as "48".
        long dalvikUsedMemInKB = (Runtime.getRuntime().totalMemory() / 1024 - Runtime.getRuntime().freeMemory() / 1024);
        MapUtils.put(mapMemoryInfo, "dalvikAllocated", String.valueOf(dalvikUsedMemInKB / 1024));

        // getAppMemory returns KB, so dividing by 1024 gives MB. A failure there yields "0".
        MapUtils.put(mapMemoryInfo, "Pss", String.valueOf(getAppMemory(BaseApp.gContext) / 1024));

        final String[] CAT_STAT_KEY = {"VmSize:", "Threads:"};
        String catNodePath = String.format("/proc/%d/status", android.os.Process.myPid());
        Map<String, String> map = catNodeInfo(catNodePath, CAT_STAT_KEY);
        // Vss and Threads are added only when both keys were read and neither came back as the
        // "null" placeholder. A status line "VmSize:   123456 kB" gives Vss 123456 / 1024 = 120.
        if ((map.size() == 2) && CollectionUtils.containsAll(MapUtils.keySet(map), Arrays.asList(CAT_STAT_KEY)) && (!MapUtils.containsValue(map, "null"))) {
            MapUtils.put(mapMemoryInfo, "Vss", String.valueOf(ParseUtil2.parseLong(MapUtils.get(map, "VmSize:", "0"), 0L) / 1024));
            MapUtils.put(mapMemoryInfo, "Threads", MapUtils.get(map, "Threads:", "null"));
        }
        return mapMemoryInfo;
    }

    /**
     * get app memory info.
     *
     * @param context Context
     * @return the PSS of app, in KB. 0 means failed.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static long getAppMemory(Context context) {
        // Returns the total PSS in KB of the first entry for this process's pid. It returns 0 for
        // a null context, an empty result or any Throwable.
        long size = 0;
        try {
            if (context != null) {
                ActivityManager am = ((ActivityManager) context
                        .getSystemService(Context.ACTIVITY_SERVICE));
                Debug.MemoryInfo[] apps = am
                        .getProcessMemoryInfo(new int[]{android.os.Process
                                .myPid()});
                if (apps != null && apps.length > 0) {
                    size = ArrayUtils2.get(apps, 0, null).getTotalPss();
                }
            }
        } catch (Throwable e) {
            KLog.warn("CrashProxy", "getAppMemory E:" + e, e);
        }
        return size;
    }

    /**
     * Runs `top` once for this process's threads sorted by CPU and keeps the first line containing
     * "u0_a". It returns an empty map if no such line exists or an Exception occurs.
     */
    private Map<String, String> getMaxCpuThread() {
        Map<String, String> result = new HashMap<>();
        try {
            List<String> commands = new ArrayList<>();
            ListUtils.add(commands, "top");
            ListUtils.add(commands, "-H");
            ListUtils.add(commands, "-p");
            ListUtils.add(commands, String.valueOf(android.os.Process.myPid()));
            ListUtils.add(commands, "-k");
            ListUtils.add(commands, "-%CPU");
            ListUtils.add(commands, "-n");
            ListUtils.add(commands, "1");
            ListUtils.add(commands, "-m");
            ListUtils.add(commands, "1");

            // Turns the argument list into the exec array.
            String[] command = ListUtils.toArray(commands, new String[commands.size()], new String[1]);
            java.lang.Process process = Runtime.getRuntime().exec(command);

            String line = null;
            InputStreamReader inputStreamReader = new InputStreamReader(
                    process.getInputStream());
            BufferedReader reader = new BufferedReader(inputStreamReader, 1024);
            while ((line = reader.readLine()) != null) {
                // Reading stops at the first match, so only one thread line is used. line stays
                // null when nothing matched, and the split below is then skipped.
                if (line.contains("u0_a")) {
                    KLog.info("CrashProxy", "MaxCpuThread line = %s", line);
                    break;
                }
            }
            reader.close();

            InputStreamReader errorReader = new InputStreamReader(process
                    .getErrorStream());
            BufferedReader bufferedErrorReader = new BufferedReader(
                    errorReader, 1024);

            if (line != null) {
                String[] lineSplits = line.split("\\s+");
                int lineSplitCount = lineSplits.length;
                // Fields are taken counting from the end. For a 12-field line, index 8 becomes
                // "maxCPU" and index 11, the last field, becomes "maxCPUThread".
                if (lineSplitCount > 3) {
                    MapUtils.put(result, "maxCPU", ArrayUtils2.getString(lineSplits, lineSplitCount - 4, "null"));
                    MapUtils.put(result, "maxCPUThread", ArrayUtils2.getString(lineSplits, lineSplitCount - 1, "null"));
                }
            }

            // stderr is only logged and never goes into the result.
            while ((line = bufferedErrorReader.readLine()) != null) {
                KLog.info("CrashProxy", "error=%s", line);
            }
            bufferedErrorReader.close();
        } catch (Exception e) {
            KLog.error("CrashProxy", e);
        }

        return result;
    }

    /**
     * Sends the logged-in uid as "kiwi_uid" to the SDK when the result carries user info. It does
     * nothing when info is null.
     */
    @Subscribe
    public void onLoginSuccess(LoginResult result) {
        if (result.info != null) {
            Map<String, String> map = new HashMap<>();
            MapUtils.put(map, "kiwi_uid", String.valueOf(result.info.uid));
            addExtInfo(map);
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onDynamicConfig(DynamicConfigResult dynamicConfigResult) {
        if (dynamicConfigResult == null) {
            return;
        }

        // 应用异常上报服务开关
        boolean isReportToHuya = dynamicConfigResult.getBooleanValue("is_report_to_huya_crash", true);
        KLog.info("CrashProxy", "onDynamicConfig, isReportToHuya=%s", Boolean.valueOf(isReportToHuya));
        Config.getInstance(BaseApp.gContext, "crash_report_config").setBoolean("is_report_to_huya_crash", isReportToHuya);

        // 应用异常上报数量限制开关
        int crashReportCntLimit = dynamicConfigResult.getIntValue("hyadr_hiido_crash_limit", CRASH_NUM_LIMIT);
        KLog.info("CrashProxy", "onDynamicConfig, crashReportCntLimit=%s", crashReportCntLimit);
        Config.getInstance(BaseApp.gContext, "crash_report_config").setInt("hyadr_hiido_crash_limit", crashReportCntLimit);

        boolean isEnableANRDetect = dynamicConfigResult.getBooleanValue("is_enable_anr_detect", true);
        KLog.info("CrashProxy", "onDynamicConfig, isEnableANRDetect=%s", Boolean.valueOf(isEnableANRDetect));
        Config.getInstance(BaseApp.gContext, "crash_report_config").setBoolean("is_enable_anr_detect", isEnableANRDetect);

        boolean isEnableMainStackPrint = dynamicConfigResult.getBooleanValue("is_enable_main_stack_print", true);
        KLog.info("CrashProxy", "onDynamicConfig, isEnableMainStackPrint=%s", Boolean.valueOf(isEnableMainStackPrint));
        Config.getInstance(BaseApp.gContext, "crash_report_config").setBoolean("is_enable_main_stack_print", isEnableMainStackPrint);

        int printMainStackTime = dynamicConfigResult.getIntValue("is_enable_main_stack_print_time", 5 * 1000);
        KLog.info("CrashProxy", "onDynamicConfig, printMainStackTime=%s", printMainStackTime);
        Config.getInstance(BaseApp.gContext, "crash_report_config").setInt("is_enable_main_stack_print_time", printMainStackTime);
    }

    /**
     * Records foreground state for the crash callback. mainStackEnabled is set only by the
     * main-process task, so elsewhere this only updates foreground.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        foreground = event.foreground;
        KLog.info("CrashProxy", "onAppGround isAppForeGround=%b", foreground);
        // On foreground, any queued sampler run is removed before one is posted, so two chains
        // never run at once. On background, removal stops the chain.
        if (mainStackEnabled) {
            if (foreground) {
                ThreadUtils.removeCallbacksOnAvailableThread(mainStackRunnable);
                ThreadUtils.runAsyncOnAvailableThread(mainStackRunnable);
            } else {
                ThreadUtils.removeCallbacksOnAvailableThread(mainStackRunnable);
            }
        }
    }

    @NotNull
    private List<String> getRecentXLogFile(int fileCnt) {
        File[] recentXlogArray = getNewestLogFiles(fileCnt);
        KLog.verbose("CrashProxy", "userLogList append xxxx11 recentXlogArray: " + (recentXlogArray == null ? "null" : recentXlogArray.length));
        List<String> recentXlogList = convertFileArray2StringList(recentXlogArray);
        KLog.verbose("CrashProxy", "userLogList append xxxx22 getNewestLogFiles: " + list2Str(recentXlogList));
        return recentXlogList;
    }

    /**
     * Builds "[a, b, ]" with a separator after every element. An empty collection gives "[]" and
     * null gives "null".
     */
    public static String list2Str(Collection<?> collection) {
        if (collection == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("[");
        for (Object o : collection) {
            sb.append(o);
            sb.append(", ");
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Null input gives an empty list. Null files and files with empty paths are skipped.
     */
    private List<String> convertFileArray2StringList(File[] recentXlogArray) {
        if (recentXlogArray == null) {
            return new ArrayList<>(0);
        }
        List<String> recentXlogList = new ArrayList<>(recentXlogArray.length);
        for (File xlogFile : recentXlogArray) {
            if (xlogFile != null && !FP.empty(xlogFile.getAbsolutePath())) {
                ListUtils.add(recentXlogList, xlogFile.getAbsolutePath());
            }
        }
        return recentXlogList;
    }

    /**
     * Returns null when the log directory is unknown or cannot be listed. A negative count is
     * treated as 0, which yields an empty array when any files exist.
     */
    public final File[] getNewestLogFiles(int fileCnt) {
        if (fileCnt <= 0) {
            fileCnt = 0;
        }
        String path = com.dallevex.mtp.logwrapper.KLog.getLogDir();
        if (path == null) {
            return null;
        }
        File logDir = new File(path);
        File[] files = logDir.listFiles(xlogFileFilter);
        if (files == null) {
            return null;
        }
        // Sorting newest first lets the copy below keep the most recent files. With 5 matches and
        // fileCnt 2, the two newest are returned.
        Arrays.sort(files, fileTimeComparator);
        File[] result = files;
        if (files.length > fileCnt) {
            result = Arrays.copyOf(files, fileCnt);
        }

        return result;
    }

    /**
     * The path sits in the app's external files directory.
     */
    public final String getPropFilePath(Context context) {
        return context.getExternalFilesDir("").getAbsolutePath() + File.separator + "getprop.txt";
    }


    /**
     * Returns, for each key, the second whitespace-separated token of the first line starting with
     * it. "Threads:\t42" gives "42", and a line with no second token gives "null". On a read error
     * the keys found so far are returned.
     */
    private Map<String, String> catNodeInfo(String path, String[] keys) {
        Map<String, String> map = new HashMap<>();
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(path);
            char[] buf = new char[8192];
            br = new BufferedReader(fr, buf.length);
            String line = null;
            while ((line = br.readLine()) != null) {
                // Reading stops once every key has a value, so the rest of the file is not
                // scanned.
                if (keys != null && map.size() == keys.length) {
                    break;
                }
                for (String key : keys) {
                    if (line.startsWith(key)) {
                        // Only the first matching key is applied to a line, and a key seen again
                        // on a later line overwrites its earlier value.
                        String[] splits = line.split("\\s+");
                        String value = ArrayUtils2.getString(splits, 1, "null");
                        MapUtils.put(map, key, value);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            KLog.error("CrashProxy", "catNodeInfo", e);
        } finally {
            if (fr != null || br != null) {
                try {
                    if (fr != null) {
                        fr.close();
                    }
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    KLog.error("CrashProxy", "catNodeInfo close error", e);
                }
            }
        }
        return map;
    }

    /**
     * Turns a throwable's stack frames into one string per frame. Null input or a failure while
     * reading the frames gives an empty list.
     */
    public static List<String> formatError(Throwable ex) {

        try {
            if (ex == null) {
                return Collections.emptyList();
            }
            StackTraceElement[] arr = ex.getStackTrace();
            List<String> traceList = new LinkedList<>();
            for (StackTraceElement el : arr) {
                ListUtils.add(traceList, el.toString());
            }
            return traceList;
        } catch (Exception e) {
            KLog.error("CrashProxy", e);
        }
        return Collections.emptyList();
    }

    /**
     * Writes `getprop` output to propFile on a background thread. The file is deleted and
     * recreated each time, so a failed run can leave it missing or empty.
     */
    public final void updateSysPropInfo(final File propFile) {
        // Only non-main processes run the capture. In the main process the file keeps whatever an
        // earlier run wrote.
        if (ProcessConstant.curIsMainProcess()) {
            return;
        }
        ThreadUtils.runAsync(() -> {
            try {
                KLog.info("CrashProxy", "updateSysPropInfo start");
                StringBuilder sb = new StringBuilder();
                java.lang.Process exec = Runtime.getRuntime().exec("getprop");
                try (BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(exec.getInputStream()))) {
                    String line;
                    // Reading stops once the buffer reaches 4 * 1024 * 1024 characters (4194304).
                    // stderr lines are appended after stdout under the same cap.
                    while ((line = bufferedReader.readLine()) != null
                            && sb.length() < 4 * 1024 * 1024L) {
                        sb.append(line);
                        sb.append("\n");
                    }
                }

                try (BufferedReader errorReader = new BufferedReader(
                        new InputStreamReader(exec.getErrorStream()))) {
                    String error;
                    while ((error = errorReader.readLine()) != null
                            && sb.length() < 4 * 1024 * 1024L) {
                        sb.append(error);
                        sb.append("\n");
                    }
                }
                // waitFor with a timeout exists only from API 26, so older devices wait with no
                // time limit.
                if (Build.VERSION.SDK_INT >= 26) {//waitFor(long) api level 26
                    exec.waitFor(10L, TimeUnit.SECONDS);
                } else {
                    exec.waitFor();
                }
                // Contents are written with the platform default charset, and the process is
                // destroyed after the write.
                propFile.delete();
                propFile.createNewFile();
                try (FileOutputStream fos = new FileOutputStream(propFile)) {
                    fos.write(sb.toString().getBytes());
                }

                KLog.info("CrashProxy", "updateSysPropInfo done, size: f:%s / m:%s | of:%s,", propFile.length(), sb.length(), propFile);
                exec.destroy();
            } catch (Throwable e) {
                KLog.info("CrashProxy", "updateSysPropInfo E: " + e, e);
            }
        });
    }

    /**
     * Returns its argument unchanged.
     */
    public static boolean passThrough(boolean value) {
        return value;
    }

    /**
     * Supplies business key/value data, which the crash callback merges into extInfoMap at crash
     * time.
     */
    public interface ICallBack {
        Map<String, String> getMapData();
    }
}
