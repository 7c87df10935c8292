/*
 * Boots the application process by process: the constructor sets up config, logging, RxJava, Ark
 * and the default EventBus, and onBaseContextAttached then sets up the service center, checks free
 * storage, records the process name and creates the launch dispatcher. onCreate reads that state
 * and branches on the process name and ProcessConstant type: dummy, cloudpatch and push-channel
 * processes get a short setup, and process type 1 runs the full ordered chain of launch tasks.
 * Calls must come in that order, because onCreate reads mProcessName and, for type 1,
 * launchManager, both of which are only assigned in onBaseContextAttached. Later helpers cover APM
 * tracking, dynamic log levels, activity reporting and low-memory handling.
 */
package app.core;

import com.dallevex.component.login.module.ProcessConstant;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.system.Os;

import com.duowan.ark.Ark;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.KLogMgrWrapper;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.HttpClient;
import com.duowan.ark.launch.LaunchType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.duowan.ark.util.ref.manager.ActivityLifecycleCallbacks;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.upgrade.api.UpgradeInterface;
import com.duowan.biz.util.SchedulerExecutorService;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.wup.WupHelper;
import com.duowan.hybrid.webview.utils.Up64bitCrashFixUtils;
import com.duowan.kiwi.alphavideo.player.AlphaVideoPlayerFactory;
import com.duowan.kiwi.barrage.config.BarrageLog;
import com.duowan.kiwi.common.preload.event.Event_Performance;
import com.duowan.kiwi.crashreport.eventslog.KELog;
import com.duowan.kiwi.push.message.PushHelper;
import com.duowan.kiwi.ui.utils.AppErrorActivity;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.api.EnvVarApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.Config;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.Utils;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.pitaya.PitayaApplication;
import com.dallevex.pitaya.R;
import com.dallevex.pitaya.SplashActivity;
import com.dallevex.pitaya.initer.PitayaIniter;
import com.dallevex.pitaya.launch.ImageLoaderInitAction;
import com.dallevex.pitaya.launch.InitPushAction;
import com.dallevex.pitaya.launch.OAKMiniAppInitAction;
import com.dallevex.pitaya.launch.ReportAdrOpenAction;
import com.dallevex.pitaya.launch.ReportGameListAction;
import com.dallevex.pitaya.launch.RxJavaInitAction;
import com.dallevex.pitaya.liveroom.LiveRoomTemplateIniter;
import com.dallevex.pitaya.util.PitayaFixSystemProblem;
import com.draviria.kapm.tracker.CpuTracker;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusBuilder;
import de.greenrobot.event.Subscribe;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class PitayaApplicationProxy {
    /**
     * Wrapped application; supplies the Application context and superOnCreate, which onCreate
     * calls in only some branches.
     */
    public PitayaApplication application;
    /**
     * Assigned near the end of onBaseContextAttached, after the low-storage and process-type-3
     * early returns, so it stays null in processes that left early; only the type-1 branch of
     * onCreate uses it.
     */
    public ActionDispatcher launchManager;
    /** Minimum free ROM space required at startup, 30M */
    public static long minRomSpaceBytes  = 30 * 1024 * 1024;
    /**
     * Set in onBaseContextAttached from Utils.getProcessName; onCreate calls endsWith on it, so it
     * must be set first.
     */
    public String mProcessName = null;
    /**
     * Holds an EventBus setup failure from initEventBus; the type-1 branch of onCreate logs it and
     * then clears it.
     */
    public Exception mInitException = null;

    /**
     * Makes onCreate run at most once: getAndSet flips it atomically, so a second or concurrent
     * call sees true and returns.
     */
    public AtomicBoolean hasStarted = new AtomicBoolean(false);

    /**
     * Order matters here: Config gets its MMKV-backed store before anything reads settings, RxJava
     * is set up before Ark.init, and initEventBus runs after Ark.init because it reads
     * ArkValue.versionName().
     */
    public PitayaApplicationProxy(PitayaApplication app) {
        application = app;
        Config.init(app.getApplication(), new MmkvConfig());
        // Adapts KLogMgr to the KLogMgrWrapper that Ark.init expects; each method forwards to one
        // KLogMgr call as written, so setFileLogEnabled goes to setsIsSnapshot and setLogDirectory
        // to setLogTag.
        final KLogMgrWrapper strategy = new KLogMgrWrapper() {
            @Override
            public void InitLog(Context context) {
                KLogMgr.InitLog(context);
            }

            @Override
            public void setConsoleLogEnabled(boolean isOpen) {
                KLogMgr.setSysLogEnabled(isOpen);
            }

            @Override
            public void setFileLogEnabled(boolean isOpen) {
                KLogMgr.setsIsSnapshot(isOpen);
            }

            @Override
            public boolean isLogEnabled() {
                return KLogMgr.isIsLogPathInited();
            }

            @Override
            public void setLogDirectory(String dirPath) {
                KLogMgr.setLogTag(dirPath);
            }

            @Override
            public void setLogLevel(int level) {
                KLogMgr.setLogLevel(level);
            }
        };
        RxJavaInitAction rxJavaInitAction = new RxJavaInitAction();
        rxJavaInitAction.run();
        Ark.init(application.getApplication(), 5904, false, strategy);

        initEventBus();

        WupHelper.init("adr_pitaya", "pitaya");
    }


    /**
     * 初始化EventBus
     */
    public final void initEventBus() {
        // Treats any version name containing "-SNAPSHOT" as a debug build; for example
        // "1.2.0-SNAPSHOT" gives true and "1.2.0" gives false.
        boolean isDebug = ArkValue.versionName().contains("-SNAPSHOT");

        KLog.info("PitayaApplicationProxy", "base VersionName: " + ArkValue.versionName() + ", throwSubscribeException=" + isDebug);
        try {
            EventBusBuilder builder = EventBus.builder();
            // With true, a subscriber exception is rethrown instead of only being logged, so
            // errors surface during development.
            builder.throwSubscriberException(isDebug);
            // Picks the pool that asynchronous events are delivered on: RxJava's computation
            // scheduler, wrapped as an ExecutorService, when AppConstant.getPitaya() is true,
            // otherwise the shared background pool.
            if (AppConstant.getPitaya()) {
                builder.executorService(new SchedulerExecutorService(Schedulers.computation()));
            } else {
                builder.executorService(ThreadUtils.getBackgroundThreadPool());
            }
            builder.sendNoSubscriberEvent(false);
            // Installs the result as the process-wide default bus; a second install throws, and
            // that exception is caught below.
            builder.installDefaultEventBus();
        } catch (Exception e) {
            // The failure is kept rather than thrown so startup carries on; it is logged later in
            // onCreate.
            mInitException = e;
        }
    }

    public final void initBarrageLog() {
        // Sends every barrage log call, with or without format args or a throwable, straight to
        // KLog at the same level.
        BarrageLogHelper.init(application.getApplication(), new BarrageLog.IBarrageLog() {
            @Override
            public void debug(String tag, String format) {
                KLog.debug(tag, format);
            }

            @Override
            public void error(String tag, String format) {
                KLog.error(tag, format);
            }

            @Override
            public void info(String tag, String format) {
                KLog.info(tag, format);
            }

            @Override
            public void debug(String tag, String format, Object... args) {
                KLog.debug(tag, format, args);
            }

            @Override
            public void error(String tag, String format, Object... args) {
                KLog.error(tag, format, args);
            }

            @Override
            public void info(String tag, String format, Object... args) {
                KLog.info(tag, format, args);
            }

            @Override
            public void error(String tag, String message, Throwable throwable) {
                KLog.error(tag, message, throwable);
            }
        });
    }


    public void initAppStartEvents() {
        // KELog is set up before the gContext check, so the log is ready even when this method
        // returns early.
        KELog.init(application.getApplication());

        if (BaseApp.gContext == null) {
            return;
        }
        String versionName = VersionUtil.getLocalName(application.getApplication());
        int versionCode = ArkValue.versionCode();
        int hotfixVersion = ArkValue.hotfixVersion();
        int uid = Process.myUid();
        int pid = Process.myPid();
        boolean is64bit = KELog.currentIs64bitProcess(application.getApplication());
        // Writes one start record; for example version name 2.0, code 200, hotfix 0, uid 10123,
        // pid 456 gives "version:{vn:2.0 vc:200 hv:0} | uid:10123, pid:456 | is64bit:true".
        KELog.event("AppStart", String.format("version:{vn:%s vc:%s hv:%s} | uid:%s, pid:%s | is64bit:%s", versionName, versionCode, hotfixVersion, uid, pid, is64bit));
        BaseApp.gContext.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Counts started but not yet stopped activities to track foreground state; only the
            // main thread touches it through lifecycle callbacks.
            public int startedCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                String toString = activity.toString();

                // The flag is false for the home page and splash activities, matched on the class
                // name followed by '@' in the default toString, and true for every other activity.
                boolean checkActivity = !(toString.contains("Homepage@") || toString.contains("SplashActivity@"));
                KELog.event("ActCreated", toString, checkActivity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                String toString = activity.toString();

                boolean checkActivity = !(toString.contains("Homepage@") || toString.contains("SplashActivity@"));
                KELog.event("ActDestroyed", toString, checkActivity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                super.onActivityStarted(activity);
                // Foreground is logged on the 0 to 1 move: with activities A and B, starting A
                // logs foreground, starting B raises the count to 2, stopping A drops it to 1, and
                // stopping B brings it to 0 and logs background.
                if (startedCount == 0) {
                    KELog.event("onAppGround", "foreground = true");
                }
                startedCount++;
            }

            // Unlike the other callbacks this one does not call super before its own work.
            @Override
            public void onActivityStopped(Activity activity) {
                KLog.info("PitayaApplicationProxy", "stopped: %s", activity.getLocalClassName());
                startedCount--;
                if (startedCount == 0) {
                    KELog.event("onAppGround", "foreground = false");
                }
            }
        });
    }

    public final void setLogEnableOnStartup() {
        IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        // The dynamic switch defaults to true, so this only ever turns logging off when the config
        // says so; it never turns it back on.
        boolean isLogEnable = dynamicConfigModule.getBoolean("switch/openLogWhenStartup", true);
        if (!isLogEnable) {
            KLogMgr.setLogEnable(false);
        }
    }

    /**
     * Called in the type-1 branch of onCreate to restart KLog output and turn on console logging.
     */
    public final void resumeKLog() {
        KLog.resume();
        KLogMgr.setSysLogEnabled(true);
    }

    public void onBaseContextAttached(Context baseContext) {
        // NewUserUtil is set up before the version check below reads it.
        NewUserUtil.getInstance().init();
        if (ProcessConstant.curIsMainProcess()) {
            if (NewUserUtil.getInstance().isVersionChanged2(BaseApp.gContext)) {
                // Only the main process runs the 64-bit crash fix, and only when NewUserUtil
                // reports that the version changed.
                Up64bitCrashFixUtils.tryFix();
            }
        }

        // The service center is set up with ServiceCenterEnv before the registry listener is added
        // and before any getService call.
        initServices();

        ServiceCenter2.addListener(new ServiceRegistry(application.getApplication()));
        // The finalizer watchdog is stopped on Android 6.0 (M) and older, or when RomUtils2
        // matches the device.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || RomUtils2.isOppoDevice()) {
            AppExitUtil.stopFinalizerWatchdog();
        }

        mProcessName = Utils.getProcessName(baseContext);

        // The storage check is skipped in the ":dummy" process. If storage is low, AppExitUtil is
        // disabled, which later makes onCreate return early; the main process (its name equals the
        // package name) shows the error screen, and any other process exits at once.
        if (!mProcessName.endsWith(":dummy") && !hasEnoughRomSpace()) {
            AppExitUtil.setEnabled(false);
            if (mProcessName.equals(baseContext.getPackageName())) {
                AppErrorActivity.start(baseContext, 0);
            } else {
                // just exit current process
                System.exit(0);
            }
            return;
        }
        // Process types 1 and 4 call initServiceCenter again, this time with
        // ServiceAdapters.createEnv() in place of ServiceCenterEnv. Type 3 returns before startup
        // timing, the launch dispatcher and the logger are set up.
        if (ProcessConstant.getProcessType() == 1) {
            ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(),
                    ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
            ServiceCenter2.addListener(new ServiceRegistry(application.getApplication()));
        } else if (ProcessConstant.getProcessType() == 3) {
            return;
        } else if (ProcessConstant.getProcessType() == 4) {
            ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(),
                    ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
            ServiceCenter2.addListener(new ServiceRegistry(application.getApplication()));
        }

        long t = System.currentTimeMillis();
        DisplayTimeReporter.getInstance().addStartPath(t, "onBaseContextAttached", "start", PitayaApplicationProxy.class.getSimpleName());
        DisplayTimeReporter.getInstance().onAppStart();
        // A user counts as new when versionCode differs from hotfixVersion.
        DisplayTimeReporter.getInstance().setNewUser(ArkValue.versionCode() != ArkValue.hotfixVersion());

        launchManager = ActionDispatcher.getInstance();
        // ApplicationLikeRunner is the first task given to the dispatcher, before onCreate queues
        // anything.
        launchManager.runTask(new ApplicationLikeRunner(application));

        LoggerBootstrap.initLogger(application.getApplication());
    }

    public final void initServices() {
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(),
                new ServiceCenterEnv(this), ServiceAdapters.createServiceCallback(), "");
    }

    public void onCreate(boolean dontCheckAppRuntime) {

        // Idempotence guard; see hasStarted.
        if (hasStarted.getAndSet(true)) {
            return;
        }

        // Stores the third-party keys in SharedStringCache before the MTP config and SDK start.
        setThirdPartyAppKeys();

        new StringBuilder().append("app create start - process").append(ProcessConstant.getProcessName());
        MtpSetup.initConfig(application.getApplication());
        MtpSetup.initMtp(application.getApplication());

        PushHelper.buildPushSdk("pitaya");

        // Notification channels
        {
            // All four channels are set up in every process that reaches here, before the dummy
            // and AppExitUtil early returns; each spec gets an id, a localized name and a
            // description from resources, plus true.
            NotificationChannels.ensureChannel(new NotificationChannels.ChannelSpec(
                    "chat_msg_notice", BaseApp.gContext.getString(R.string.notification_channel_name_msg),
                    BaseApp.gContext.getString(R.string.notification_channel_description_msg), true));

            NotificationChannels.ensureChannel(new NotificationChannels.ChannelSpec(
                    "sub_msg_notice", BaseApp.gContext.getString(R.string.notification_channel_name_sub),
                    BaseApp.gContext.getString(R.string.notification_channel_description_sub), true));
            NotificationChannels.ensureChannel(new NotificationChannels.ChannelSpec(
                    "order_msg_notice", BaseApp.gContext.getString(R.string.notification_channel_name_order),
                    BaseApp.gContext.getString(R.string.notification_channel_description_order), true));

            NotificationChannels.ensureChannel(new NotificationChannels.ChannelSpec(
                    "operation_msg_notice", BaseApp.gContext.getString(R.string.notification_channel_name_operation),
                    BaseApp.gContext.getString(R.string.notification_channel_description_operation), true));
        }

        if (mProcessName.endsWith(":dummy")) {
            return;
        }
        // False only after onBaseContextAttached found too little storage, so a process short on
        // space does no further init.
        if (!AppExitUtil.isEnabled()) {
            return;
        }

        // The cloud-patch process gets only the HTTP client (verified unless debuggable), log
        // level, the framework onCreate and a crash proxy.
        if (mProcessName.endsWith(":cloudpatch")) {
            HttpClient.init(application.getApplication(), !ArkValue.debuggable());
            initLogLevel();
            application.superOnCreate();

            TaskExecutor2.setCrashProxy(TaskExecutor2.createCrashProxy(ProcessConstant.getProcessType(), application.getApplication(), 5904));
        } else if (PushHelper.isChannelProcess(application.getApplication(), mProcessName)) {
            KLog.info("PitayaApplicationProxy", "current process is channel process,init push sdk");
            new InitPushAction(application.getApplication()).run();

        } else {
            DisplayTimeReporter.getInstance().addCurrentStartPath("onCreate", "start", PitayaApplicationProxy.class.getSimpleName());
            // Registers this object on the Ark bus so dynamicSetLogLevel receives dynamic config
            // results.
            ArkUtils.register(this);

            initLogLevel();
            // A stored "define_channel" value overrides the channel name; if none is stored the
            // default stays.
            String channelName = Config.getInstance(application.getApplication()).getString("define_channel", null);
            if (channelName != null) {
                ArkValue.setChannelName(channelName);
            }

            // Only process type 1 runs the full launch chain; any other type just runs the
            // framework onCreate.
            switch (ProcessConstant.getProcessType()) {
                case 1: {
                    // The dispatcher calls below run in program order; moving one can change what
                    // is ready for the ones after it, for example setLogEnableOnStartup reads
                    // dynamic config, whose task is queued before it.
                    launchManager.runTask(new HttpInitTask(application.getApplication()));
                    launchManager.runTask(new EmptyTask2());
                    launchManager.post(new RouterInitTask(application.getApplication()), LaunchType.ImportantUnordered);

                    resumeKLog();

                    initBarrageLog();

                    setEnvVarApi();

                    launchManager.runTask(new PlaceholderTask(application.getApplication()));
                    String splashcls = SplashActivity.class.getName();
                    // Works out how the splash activity was launched and stores it in
                    // ProcessConstant.sLaunchType; later code reads it again to decide how push
                    // starts up.
                    int type = ActStackUtils.getLaunchType(application.getApplication(), splashcls);
                    ProcessConstant.sLaunchType = type;

                    // Display-time reporting is turned on only for launches classed as
                    // launchTypeTop.
                    if (ActStackUtils.launchTypeTop == type) {
                        DisplayTimeReporter.getInstance().enabled = true;
                    }

                    new LizardInitAction().run();


                    launchManager.runTask(new PitayaDynamicConfigTask());
                    launchManager.runTask(new StartLoginTask());
                    launchManager.runTask(new InitTask(application.getApplication()));
                    // released once both background init jobs below have finished
                    CountDownLatch cdl = new CountDownLatch(2);
                    launchManager.completeTask(new NetworkInitTask(application.getApplication()), true);
                    launchManager.runTask(new PostInitTask());
                    Schedulers.computation().scheduleDirect(() -> {
                        try {
                            launchManager.completeTask(new ImageLoaderInitAction(application.getApplication()), true);
                        } finally {
                            cdl.countDown();
                        }
                    });
                    Schedulers.computation().scheduleDirect(() -> {
                        try {
                            launchManager.runTask(new MonitorTask());
                        } finally {
                            cdl.countDown();
                        }
                    });
                    
                    setLogEnableOnStartup();

                    launchManager.completeTask(new SplashLaunchTask(), false);

                    // The framework onCreate runs here only when the caller passes true, wrapped
                    // in display-time markers.
                    if (dontCheckAppRuntime) {
                        DisplayTimeReporter.getInstance().addCurrentStartPath("superoncreate", "start");
                        application.superOnCreate();
                        DisplayTimeReporter.getInstance().addCurrentStartPath("superoncreate", "end");
                    }
                    launchManager.runTask(new ReportTask(application.getApplication(), 5904));

                    PitayaFixSystemProblem.Companion.getInstance().fixSystemProblem();

                    launchManager.runTask(new DynamicResInitAction());

                    // Waits for the latch and retries after any interrupt, so startup cannot go
                    // past this point until both jobs have counted down; the interrupt itself is
                    // dropped.
                    while (true) {
                        try {
                            cdl.await();
                            break;
                        } catch (InterruptedException e) {
                        }
                    }
                    launchManager.runTask(new OAKMiniAppInitAction(application.getApplication()));


                    launchManager.runTask(new EmptyTask());
                    launchManager.runTask(new WebViewStartupTask());


                    launchManager.completeTask(new SecondaryInitTask(), false);
                    launchManager.completeTask(new AnrCheckTask(), false);

                    IHuyaReportModule huyaReportModule = ServiceCenter2.getService(IHuyaReportModule.class);
                    if (huyaReportModule != null) {
                        // Snapshot builds report under the "adr_pitaya_test" tag, other builds
                        // under "adr_pitaya".
                        huyaReportModule.init(ArkValue.isSnapshot() ? "adr_pitaya_test" : "adr_pitaya");
                    }

                    AlphaVideoPlayerFactory.INSTANCE.setTYPE(AlphaVideoPlayerFactory.Type.VAP);

                    LiveRoomTemplateIniter.init();
                    if (mInitException != null) {
                        KLog.info("PitayaApplicationProxy", mInitException);
                        mInitException = null;
                    }
                    PitayaIniter pitayaIniter = new PitayaIniter(application.getApplication());
                    pitayaIniter.init();

                    launchManager.runTask(new PushConnectTask());
                    // Only a launch of type launchTypeDefault starts the full push SDK here; other
                    // launch types only set up the live-info bridge.
                    if (ActStackUtils.launchTypeDefault == type) {
                        KLog.info("PitayaApplicationProxy", "init push sdk");
                        launchManager.completeTask(new InitPushAction(application.getApplication()), false);
                    } else {
                        InitPushAction.initLiveInfoBridge();
                    }
                    launchManager.runTask(new ReportGameListAction(application.getApplication()));
                    launchManager.runTask(new ReportAdrOpenAction(application.getApplication()));
                    launchManager.completeTask(new AppInitTask(), true);

                    if (ProcessConstant.curIsMainProcess()) {
                        initAppStartEvents();

                        // APM starts 2000 ms later on a background thread, and only in the main
                        // process when isApmEnabled passes both switches.
                        if (isApmEnabled()) {
                            ThreadUtils.runAsync(new Runnable() {
                                @Override
                                public void run() {
                                    startApmTracker();
                                }
                            }, 2000);
                        }
                    }

                    DisplayTimeReporter.getInstance().addCurrentStartPath("onCreate", "end", PitayaApplicationProxy.class.getSimpleName());
                    break;
                }
                default:
                    application.superOnCreate();
                    break;
            }

        }
    }


    /**
     * KAPM initialization.
     */
    public final void startApmTracker() {
        // All tracker setup runs on a one-time thread, so the Config reads and the tracker start
        // stay off the startup thread.
        Thread deamonThread = ThreadUtils.newOneTimeThread("", new Runnable() {
            @Override
            public void run() {
                ApmConfig2 config = new ApmConfig2() {


                    // The print thresholds come from local Config with defaults 1000 fds, 300
                    // threads and 5 thread dumps.
                    public int fdPrintThreshold = Config.getInstance(BaseApp.gContext).getInt("key_fd_print_threshold", 1000);
                    public int threadPrintThreshold = Config.getInstance(BaseApp.gContext).getInt("key_thread_print_threshold", 300);
                    public int apmLogPrintCount = Config.getInstance(BaseApp.gContext).getInt("key_apm_log_print_count", 5);
                    public boolean fdPrintable = true;
                    public int threadPrinted = 0;

                    @Override
                    public void reportFdCount(int fdCount, boolean isForeground, String processName) {
                        // The fd listing is printed at most once per tracker: for example a report
                        // of 1200 fds against threshold 1000 prints it and clears fdPrintable, and
                        // later reports only go to the monitor center.
                        if (fdCount >= fdPrintThreshold && fdPrintable) {
                            fdPrintable = false;
                            printFdInfo();
                        }
                        ServiceCenter2.getService(IMonitorCenter.class).reportfdInfo(fdCount, String.valueOf(isForeground), processName);
                    }

                    @Override
                    public void reportThreadCount(int threadCount, boolean isForeground, String processName) {
                        // Thread dumps are capped at apmLogPrintCount: with defaults 300 and 5,
                        // the first five reports at or above 300 threads each print a numbered
                        // dump, and later ones only report.
                        if (threadCount >= threadPrintThreshold && threadPrinted < apmLogPrintCount) {
                            threadPrinted++;
                            printThreadInfo(threadPrinted);
                        }
                        // Background thread counts are all reported under the process name
                        // "background", whatever the real name is.
                        if (!isForeground) {
                            processName = "background";
                        }
                        ServiceCenter2.getService(IMonitorCenter.class).reportThreadActiveCount(0, threadCount, String.valueOf(isForeground), processName);
                    }

                    @Override
                    public void reportCpuInfo(float cpuRate, Map<Integer, CpuCoreInfo> map, boolean isForeground, String processName) {
                        ServiceCenter2.getService(IMonitorCenter.class).reportCpuInfo(cpuRate, map, String.valueOf(isForeground), processName);
                    }

                    @Override
                    public void reportMeminfo(Map<String, Long> map, boolean isForeground, String processName) {
                        ServiceCenter2.getService(IMonitorCenter.class).reportMemInfo(map, String.valueOf(isForeground), processName);
                    }
                };

                // Detail level is 2 when "key_enable_detail_check" is set, else 1 in debuggable
                // builds, else 0.
                int detailCheckLevel = 0;
                boolean detailCheck = Config.getInstance(BaseApp.gContext).getBoolean("key_enable_detail_check", false);
                if (detailCheck) {
                    detailCheckLevel = 2;
                } else if (ArkValue.debuggable()) {
                    detailCheckLevel = 1;
                }
                int threadThreshold = Config.getInstance(BaseApp.gContext).getInt("key_thread_threshold", 250);
                int cpuTopCnt = Config.getInstance(BaseApp.gContext).getInt("key_cpu_top", 3);
                int fdThreshold = Config.getInstance(BaseApp.gContext).getInt("key_fd_threshold", 800);
                long delayForeground = Config.getInstance(BaseApp.gContext).getLong("key_delay_forground", 30000);
                long delayBackground = Config.getInstance(BaseApp.gContext).getLong("key_delay_background", 60000);
                // Defaults include a hprof dump period of 5*60*1000 = 300000 and a Java threshold
                // of 30*1024 = 30720, passed to the builder as they are.
                long dumpHprofTime = Config.getInstance(BaseApp.gContext).getLong("key_dump_hprof_period", 5 * 60 * 1000);
                long dalvikThreshold = Config.getInstance(BaseApp.gContext).getLong("key_java_threshold", 30 * 1024);
                // The VSS default depends on bitness: 60*1024*1024 = 62914560 on 64-bit, otherwise
                // the smaller default shown.
                long vssThreshold = Config.getInstance(BaseApp.gContext).getLong("key_vss_threshold", checkIs64BitDevice() ? 60 * 1024 * 1024 : 3565158L);
                float cpuThreshold = Config.getInstance(BaseApp.gContext).getFloat("key_cpu_threshold", 100.f);

                TrackerConfig2.Builder builder = new TrackerConfig2.Builder();
                builder.vssThreshold(vssThreshold);
                builder.dalvikAllocThreshold(dalvikThreshold);
                builder.cpuThreshold(cpuThreshold);
                builder.threadThreshold(threadThreshold);
                builder.topCnt(cpuTopCnt);
                builder.fdCntThreshold(fdThreshold);
                builder.delayBackground(delayBackground);
                builder.delayForground(delayForeground);
                builder.dumpHprofPeriod(dumpHprofTime);
                builder.apmReport(config);
                builder.detailCheckLevel(detailCheckLevel);
                builder.enableConsolelog(ArkValue.debuggable());
                TrackerConfig2 trackerConfig = builder.build();
                // The config has to be set before start, which reads it.
                TrackerConfig.getInstance().setConfig(trackerConfig);
                TrackerConfig.getInstance().start(BaseApp.gContext);


            }
        });

        // A failure on the tracker thread is only logged, so APM setup errors do not take down the
        // process.
        deamonThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                KLog.error("PitayaApplicationProxy", "startAPMTracker (" + t + ") thread crash!", e);
            }
        });

        deamonThread.start();
    }


    /**
     * Uses Process.is64Bit on API 23 and up, and otherwise asks Is64BitRuntime; either way it
     * reports the current process runtime.
     */
    public final boolean checkIs64BitDevice() {
        if (Build.VERSION.SDK_INT >= 23) {
            return Process.is64Bit();
        }
        return Is64BitRuntime.isRuntime64Bit(BaseApp.gContext);
    }

    public final void printFdInfo() {
        // Each entry under /proc/<pid>/fd is a symlink named by the fd number; its target is the
        // open file, socket or pipe.
        File fd = new File("/proc/" + Process.myPid() + "/fd");
        File[] linkFd = fd.listFiles();
        // The total is logged first, then one "number -> target" line per fd, and only on API 21
        // and up, where Os.readlink exists.
        int length = linkFd.length;

        KLog.info("PitayaApplicationProxy", String.format("fdinfo, total is %s.", length));
        for (int i = 0; i < length; i++) {
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    KLog.info("PitayaApplicationProxy", String.format("%s -> %s", ArrayUtils2.get(linkFd, i, fd).getName(), Os.readlink(ArrayUtils2.get(linkFd, i, fd).getAbsolutePath())));
                } catch (Exception e) {
                    // An fd can close between listing and readlink, so each failure is logged and
                    // the loop goes on.
                    KLog.error("PitayaApplicationProxy", String.format("fdinfo, read %s link fail, maybe this fd is released!", ArrayUtils2.get(linkFd, i, fd)), e);
                }
            }
        }
    }

    public final void printThreadInfo(int printCount) {

        // printCount is the dump's index, from 1 up to apmLogPrintCount, and thread names are
        // numbered from 1 within each dump.
        ArrayList<String> list = CpuTracker.getInstance().getAliveThread();
        KLog.info("PitayaApplicationProxy_KapmThread", String.format("threadinfo index %s, total is %s.", printCount, list.size()));
        int i = 0;
        for (String name : list) {
            KLog.info("PitayaApplicationProxy_KapmThread", String.format("aliveThreadName %s: %s", ++i, name));
        }
    }

    public final void setEnvVarApi() {
        // Each method reads ArkValue when it is called, so MTP always sees the current values,
        // including a channel name changed from Config in onCreate.
        MTPApi.ENVVAR.setEnvVarApi(new EnvVarApi() {

            @Override
            public boolean isDebuggable() {
                return ArkValue.debuggable();
            }

            @Override
            public boolean isTestEnv() {
                return ArkValue.isTestEnv();
            }

            @Override
            public int getVersionCode() {
                return ArkValue.versionCode();
            }

            @Override
            public String getChannelName() {
                return ArkValue.channelName();
            }

            @Override
            public String getVersionName() {
                return ArkValue.versionName();
            }

            @Override
            public int getHotFixVersionCode() {
                return ArkValue.hotfixVersion();
            }

            @Override
            public boolean isSnapshot() {
                return ArkValue.isSnapshot();
            }
        });
    }

    public final boolean isApmEnabled() {
        // Both switches must allow it: local "open_apm" (default true) can turn APM off, and the
        // dynamic "key_enable_apm_tracker" (default false) must turn it on.
        boolean closeApm = !Config.getInstance(BaseApp.gContext).getBoolean("open_apm", true);
        if (closeApm) {
            KLog.info("PitayaApplicationProxy", "close apm for closeApm switch !");
            return false;
        }
        IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        boolean enableTracker = dynamicConfigModule.getBoolean("key_enable_apm_tracker", false);
        KLog.info("PitayaApplicationProxy", "get config APMTrackerEnable=%s", enableTracker);
        return enableTracker;
    }

    public final void setThirdPartyAppKeys() {
        // Seven fixed entries go into SharedStringCache on every onCreate.
        SharedStringCache.putValue("QQ_APP_ID", "YOUR_QQ_APP_ID");
        SharedStringCache.putValue("QQ_APP_KEY", "YOUR_QQ_APP_KEY");
        SharedStringCache.putValue("WX_APP_ID", "YOUR_WX_APP_ID");
        SharedStringCache.putValue("WX_SECRET", "YOUR_WX_SECRET");
        SharedStringCache.putValue("SINA_APP_ID", "YOUR_SINA_APP_ID");
        SharedStringCache.putValue("SINA_SECRET", "YOUR_SINA_SECRET");
        SharedStringCache.putValue("SINA_URL", "http://sns.whalecloud.com/sina2/callback");
    }

    public void onActivityPause(Activity activity) {
        // Forwards activity pause and resume to the report module; resume also posts
        // OnAppResumeEvent on the Ark bus for upgrade checks.
        ServiceCenter2.getService(IReportModule.class).pause(activity);
    }

    public void onActivityResume(Activity activity) {
        ServiceCenter2.getService(IReportModule.class).resume(activity);
        ArkUtils.send(new UpgradeInterface.OnAppResumeEvent());
    }

    public void onTrimMemory(int level) {
    }

    /**
     * Delivered through the ArkUtils.register call in onCreate. A missing "hyadr_log_level" keeps
     * the current level, and line numbers are off unless the config turns them on.
     */
    @Subscribe
    public void dynamicSetLogLevel(IDynamicConfigResult iDynamicConfigResult) {
        if (null != iDynamicConfigResult) {
            KLogMgr.setLogLevel(iDynamicConfigResult.getIntValue("hyadr_log_level", KLogMgr.getLogLevel()));
            KLogMgr.setLineNumEnabled(iDynamicConfigResult.getBooleanValue("hyadr_log_linenum_enabled", false));
        }
    }

    public final void initLogLevel() {
        // Release builds keep their level untouched; debug builds get level 2 when debug mode is
        // on and 4 otherwise.
        if (!DebugHelper.isDebugBuild(application.getApplication())) {
            return;
        }

        if (DebugHelper.isDebugModeEnabled(application.getApplication())) {
            KLogMgr.setLogLevel(2);
        } else {
            KLogMgr.setLogLevel(4);
        }
    }

    public void onLowMemory() {
        KLog.warn("PitayaApplicationProxy", "onLowMemory");

        try {
            // Only process type 1 frees image memory and broadcasts the low-memory event; any
            // exception is logged, not thrown.
            if (ProcessConstant.getProcessType() == 1) {
                ImageLoader.getInstance().clearMemoryCache();
                ArkUtils.send(new Event_Performance.OnLowMemory());
            }
        } catch (Exception e) {
            KLog.error("PitayaApplicationProxy", e);
        }
    }

    public final boolean hasEnoughRomSpace() {
        long availableStorage = StorageUtils.getAvailableStorage();
        // Needs strictly more than 31457280 bytes (30 MiB), so exactly 30 MiB free counts as not
        // enough.
        if (availableStorage > minRomSpaceBytes) {
            return true;
        }
        new StringBuilder().append("rom space is not enough:").append(availableStorage);
        return false;
    }

    public final String getCurrentStackTrace() {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (stack == null) {
            return "";
        }
        int length = stack.length;
        // Starts at index 3, which leaves out the leading stack-capture frames so the text begins
        // nearer the real caller; each frame goes on its own line.
        for (int i = 3; i < length; i++) {
            StackTraceElement te = ArrayUtils2.get(stack, i, null);
            if (te != null) {
                sb.append(te.toString());
                sb.append("\n");
            }
        }

        return sb.toString();
    }
}
