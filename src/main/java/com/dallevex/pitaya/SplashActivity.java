/*
 * Runs the launch screen, which gates startup on a privacy dialog and an optional dynamic 32-bit
 * library load before routing to the home or login page. onCreate picks a path. Either it waits
 * for the dialog's agree callback, or it loads the library and continues from the bind callback,
 * or it calls doOnCreate directly. The first two paths end in doDelayInit, which runs
 * application-level init and then doOnCreate and doOnResume in order. doOnCreate starts the
 * LaunchProxy with a state listener. Once the important stage finishes while the activity is
 * resumed, jump2NextActivity runs mStartHomepage a single time, and the login event handlers can
 * also finish the routing. Static fields carry state across instances: the saved bundle, the
 * once-per-process init flag and canJumpToHome.
 */
package com.dallevex.pitaya;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.PermissionChecker;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.launch.LaunchProxy;
import com.duowan.ark.launch.LaunchType;
import com.duowan.ark.launch.StateChangeListener;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.PLoggerPool;
import com.duowan.ark.util.system.ShortcutUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.floatingvideo.data.task.DownloadTips;
import com.duowan.kiwi.loginui.impl.activity.LoginActivity;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.pitaya.dyso.DynamicInit32BitSo;
import com.dallevex.pitaya.home.PitayaHomePage;
import com.dallevex.pitaya.home.util.PrivacyModeHelperKt;
import com.dallevex.pitaya.launch.privacy.OnClickAgreeListener;
import com.dallevex.pitaya.launch.privacy.PitayaPrivacyUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.DynamicResInitAction;
import app.core.InputMethodLeakFixer;
import app.core.LoginResult;
import app.core.LaunchHolder;
import app.core.AppExitUtil;
import app.core.NewUserUtil;
import app.core.DisplayTimeReporter;
import app.core.ServiceCenter2;
import app.core.TinkerManager;
import app.core.ListUtils;
import app.core.MapUtils;

/**
 * 启动页
 */
@SuppressLint("AvoidJavaCollection")
public class SplashActivity extends Activity {

    public static final String TAG = "SplashActivity";
    public static final int RC_REQUIRED_PERMISSIONS = 178;
    /**
     * Request code that onActivityResult answers by rechecking phone and storage permission and
     * retrying the jump.
     */
    public static final int RC_APP_SETTING = 368;

    /**
     * Taken from LaunchHolder in the constructor, so it exists before onCreate; doOnCreate
     * registers mStateListener on it and starts it.
     */
    public LaunchProxy mLaunchProxy;
    /**
     * While true, jump2NextActivity returns at once; doOnCreate and onActivityResult reset it to
     * false.
     */
    public volatile boolean mIsWaitingPermission;
    public boolean mNeedReqImportantPerm;
    /**
     * Gates both the state listener and doOnResume; doOnCreate sets it true and onActivityResult
     * recomputes it.
     */
    public boolean mImportantPermGranted;
    /**
     * True from doOnResume until onPause; the state listener only jumps while resumed, so a stage
     * finishing in the background waits for the next doOnResume.
     */
    public volatile boolean mIsResume = false;
    public boolean mIsVersionChanged = false;//当前版本是否是新的一版
    public boolean mIsNewUser = false;
    public static volatile boolean sIsPermDlgClicked = false;
    /**
     * Set in onCreate from DynamicResInitAction; when true, onResume skips doOnResume, and pause
     * and destroy work depends on mDynamic32SoReady.
     */
    public volatile boolean mNeedWait32BitSo;
    /**
     * Static, so the application-level deferred init in doDelayInit runs once per process even
     * when the activity is recreated.
     */
    public static volatile boolean g_isDelayInitExected;
    /**
     * Per-instance guard so a later doDelayInit replays doOnCreate and doOnResume at most once for
     * this instance.
     */
    public volatile boolean mDelayInitCalled;

    /**
     * Set by the bind callback in do32BitDynamicLoad when the library reports ready.
     */
    public boolean mDynamic32SoReady = false;

    /**
     * Static; mStartHomepage sets it once isFirst passes, and the login event handlers navigate
     * only when it is true.
     */
    public static boolean canJumpToHome = false;

    /**
     * Holds the 2-second auto-login wait; it is disposed in both login handlers and in onDestroy,
     * so the timer cannot route after an event already did or after destruction.
     */
    @Nullable
    public Disposable autoLoginTimeout = null;

    public DynamicInit32BitSo mInit32bitDySo;//32位动态库加载的具体操作类

    /**
     * Registered on the application context by listenNetStatus and unregistered in onDestroy.
     */
    public NetworkReceiver2 mNetworkReceiver;

    public SplashActivity() {
        mLaunchProxy = LaunchHolder.getProxy();
    }

    /**
     * 根据登录状态跳转首页或登录页
     */
    public final Runnable mStartHomepage = new Runnable() {
        @Override
        public void run() {
            // When this splash is not the task's entry point, it only finishes and starts no new
            // page.
            boolean isFirst = isFirst();
            KLog.info(TAG, "isFirst = %b", isFirst);
            if (!isFirst) {
                finish();
                return;
            }

            // Set before branching so the login event handlers can take over while the auto-login
            // timer is still pending.
            canJumpToHome = true;

            KLog.info(TAG, "isAutoLoginNotStart=%b, isAutoLogging=%b, islogin=%b",
                    ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isAutoLoginNotStart(),
                    ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isAutoLogging(),
                    ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin());

            // Three outcomes: already logged in opens home and finishes; no auto-login running
            // opens the login stack without finishing; auto-login in progress waits.
            if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                startHomePage();
                finish();
            } else if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isAutoLogging()) {
                startLoginPage();
            } else {
                // Example: auto-login starts at 0 s; if LoginResult arrives at 1.2 s,
                // onAutoLoginSueecss disposes this timer and opens home. If no event comes, at 2 s
                // this callback checks isLogin again on the main thread and, when it is false,
                // cancels the login and opens the login page.
                autoLoginTimeout = Single
                        .timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                                    startHomePage();
                                    finish();
                                } else {
                                    ServiceCenter2.getService(ILoginComponent.class).getLoginModule().cancelLogin();
                                    startLoginPage();
                                }
                            }
                        });

            }
        }
    };

    /**
     * Counts calls that pass jump2NextActivity's guards; only the first proceeds.
     */
    public int mJump2NextCallCnt = 0;

    public StateChangeListener mStateListener = new StateChangeListener() {
        @Override
        public void onStateChanged(State s) {
            // Only the ImportantFinish state is acted on; every other state, or any state while
            // not resumed, is ignored.
            boolean isPending = s.equals(State.ImportantFinish);
            if (!isPending || !mIsResume) {
                return;
            }

            KLog.info(TAG, "LaunchDone Called! and PermOk?:%s", mImportantPermGranted);

            // Without permission nothing happens here; onActivityResult calls jump2NextActivity
            // once the permission result is known.
            if (!mImportantPermGranted) {
                //无权限短路
                return;
            }

            // Posted through ThreadUtils.runOnMainThread so the jump and the navigation it starts
            // run on the main thread whatever thread reports the state.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    jump2NextActivity();
                }
            });
        }
    };

    /**
     * Static cache of the onCreate bundle, so doDelayInit, which runs later from a callback, can
     * pass it to doOnCreate.
     */
    public static Bundle g_savedInstanceStateCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cached first, because every deferred path reads it.
        g_savedInstanceStateCache = savedInstanceState;
        super.onCreate(savedInstanceState);
        DisplayTimeReporter.getInstance().markStartFlowValid();
        // Registers this instance so the @Subscribe login handlers receive events; it is paired
        // with ArkUtils.unregister in onDestroy.
        ArkUtils.register(this);

        //启动页隐私弹窗
        boolean needShowPrivacyDlg = NewUserUtil.shouldShowPrivacyDialog();
        KLog.info(TAG, "xyz- onCreate() needShowPrivacyDlg :" + needShowPrivacyDlg);

        //.需要动态加载
        mNeedWait32BitSo = DynamicResInitAction.isDynamicResEnabled();
        KLog.info(TAG, "onCreate() do32BitDynamicLoad needWait32BitSo:" + mNeedWait32BitSo);

        //是否设置隐私模式
        PrivacyModeHelperKt.enablePrivacyMode(true);

        // Four paths. Dialog with library loads after agree; dialog without library calls
        // doDelayInit after agree; no dialog with library loads now; no dialog and no library
        // calls doOnCreate directly and leaves doOnResume to onResume.
        if (needShowPrivacyDlg) {
            PitayaPrivacyUtil.getPrivacyDataAndShow(this, new OnClickAgreeListener() {
                @Override
                public void onClickAgree() {
                    KLog.info(TAG, "xyz- PrivacyWindow.onClickAgree :" + SplashActivity.this);
                    // The agreement is recorded before init continues along either branch.
                    NewUserUtil.setPrivacyAgreed(true);
                    if (mNeedWait32BitSo) {
                        KLog.info(TAG, "PrivacyWindow.onClickAgree do32BitDynamicLoad");
                        do32BitDynamicLoad();
                    } else {
                        doDelayInit(SplashActivity.this);
                    }
                }
            });
        } else {
            if (mNeedWait32BitSo) {
                KLog.info(TAG, "go to do32BitDynamicLoad");
                do32BitDynamicLoad();
            } else {
                doOnCreate(savedInstanceState);
            }
        }
    }

    /**
     * <p>1.第一次安装启动的时候，启动页显示隐私弹框，用户点击同意后，进入首页。</p>
     * <p>2.如果弱网或断网情况下，动态库下载失败，会停留在启动页等待网络恢复。</p>
     * <p>3.恢复网络后，会自动进行后续的初始化。</p>
     * <p>4.初始化功能请在doOnCreate() 中进行</p>
     */
    private void do32BitDynamicLoad() {
        KLog.info(TAG, "start do32BitDynamicLoad, " + mInit32bitDySo);
        //需要加载延迟初始化
        if (mInit32bitDySo == null) {
            mInit32bitDySo = DynamicInit32BitSo.bind(this, ready -> {
                if (ready) {
                    this.mDynamic32SoReady = ready;
                    doDelayInit(this);
                }
            });
            // After the download check, the network receiver is registered so each connectivity
            // broadcast retries startLoad.
            mInit32bitDySo.checkNeedDownload();
            listenNetStatus();
        }


        // startLoad is also called from onResume and NetworkReceiver2, so it can run many times
        // for one binding.
        if (mInit32bitDySo != null) {
            mInit32bitDySo.startLoad();
        }
    }

    /**
     * 动态初始化完成后,再完成onCreate(),onResume()操作
     */
    public static void doDelayInit(SplashActivity bingo) {
        // If an earlier call already ran the process-wide init, this instance only replays
        // doOnCreate and doOnResume, once, guarded by mDelayInitCalled.
        if (g_isDelayInitExected) {
            KLog.info(TAG, "xyz- doDelayInit() jumped ! cause already executed!:" + bingo);
            if (!bingo.mDelayInitCalled) {
                bingo.mDelayInitCalled = true;
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        bingo.doOnCreate(g_savedInstanceStateCache);
                        bingo.doOnResume();
                    }
                });
            }
            return;
        }
        // The first call per process sets both flags before posting, so a second call arriving
        // meanwhile takes the replay branch and skips the application init.
        g_isDelayInitExected = true;
        bingo.mDelayInitCalled = true;
        KLog.info(TAG, "xyz- doDelayInit() :" + bingo);
        // Nested posts run application init, then doOnCreate, then doOnResume as separate
        // main-thread messages, so each step starts only after the previous one returned.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "xyz- run delay mPitayaApplicationProxy.onCreate() :");
                PitayaApplication.mPitayaApplicationProxy.onCreate(true);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.info(TAG, "xyz- run delay SplashActivity.doOnCreate() :");
                        bingo.doOnCreate(g_savedInstanceStateCache);
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                KLog.info(TAG, "xyz- run delay SplashActivity.doOnResume() :");
                                bingo.doOnResume();
                            }
                        });
                    }
                });
            }
        });

        //把获取tinker的任务, 独立开, 放到线程里,并且加个2秒延时
        com.duowan.ark.util.thread.ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                TinkerManager.getInstance().startQueryHotfixPatch();
            }
        }, 2000);
    }

    private void doOnCreate(Bundle savedInstanceState) {
        // When AppExitUtil reports disabled, the activity finishes and the process exits.
        if (!AppExitUtil.isEnabled()) {
            finish();
            System.exit(0);
        }

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought forward; this splash
        // finishes without starting the launch again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        DisplayTimeReporter.getInstance().addCurrentStartPath("onCreate", "start", SplashActivity.class.getSimpleName());

        // 版本变化和新用户检测
        mIsVersionChanged = NewUserUtil.getInstance().isVersionChanged2(BaseApp.gContext);
        if (mIsVersionChanged) {
            mIsNewUser = NewUserUtil.getInstance().isNewUser();
            updateVersionNameValue();
        }

        // 泰山压顶标记
        PLoggerPool.Launch.enterByLinear("splash");

        // Permission state is reset to granted and not waiting, so jump2NextActivity's permission
        // guards pass on this path.
        mIsWaitingPermission = false;
        mNeedReqImportantPerm = false;
        mImportantPermGranted = true;
        if (0 != 0) {
            DisplayTimeReporter.getInstance().setHasRequestedPermission(true);
        }

        KLog.info(TAG, "onCreate(), isSetPostFinish:%s | newVer:%s, newUsr:%s",
                mLaunchProxy.isAllDone(), mIsVersionChanged, mIsNewUser);

        // The listener is added before start so ImportantFinish is not missed. If the proxy is
        // already all done, start and the version tasks are skipped.
        mLaunchProxy.addStateChangeListener(mStateListener);
        if (!mLaunchProxy.isAllDone()) {
            doSomeThingIfVersionChanged();
            mLaunchProxy.start();
        }

        DisplayTimeReporter.getInstance().addCurrentStartPath("onCreate", "end", SplashActivity.class.getSimpleName());
    }

    /**
     * mIsResume is set first so the state listener can act. If the important stage already
     * finished, the jump happens now; otherwise the listener does it later.
     */
    private void doOnResume() {
        mIsResume = true;
        KLog.info(TAG, "onResume() launchDone:%s | permOk:%s", mLaunchProxy.isImportantFinished(), mImportantPermGranted);
        if (mImportantPermGranted) { //有权限直达逻辑
            jump2NextActivity();

            KLog.info(TAG, "login=%b", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin());
        }
        //泰山压顶, 与onPause成对
        ServiceCenter2.getService(IReportModule.class).resume(this);
    }

    private void doSomeThingIfVersionChanged() {
        if (mIsVersionChanged) {
            try {
                // Tips and shortcut work is handed to the launch proxy as a Normal task; a failure
                // to post is only logged, so startup continues.
                mLaunchProxy.postTask(new Runnable() {
                    @Override
                    public void run() {
                        processTipsAndShortcut();
                    }
                }, LaunchType.Normal);
            } catch (Exception e) {
                KLog.error(TAG, "Err in launch.postX() when mIsVersionChanged! E:", e);
            }
        }
    }

    /**
     * 提示信息、创建shortcut
     */
    private void processTipsAndShortcut() {
        getTipsList(1);

        createShortcut();
    }

    /**
     * Builds a one-entry params map with the given type and runs DownloadTips off the main thread;
     * processTipsAndShortcut passes type 1.
     */
    public void getTipsList(int type) {
        final Map<String, String> params = new HashMap<>();
        MapUtils.put(params, "type", String.valueOf(type));

        ThreadUtils.runAsync(() -> {
            DownloadTips tips = new DownloadTips(params);
            tips.execute();
        });
    }

    private void updateVersionNameValue() {
        // Stored under "version_name" in Config so later launches see the current name.
        String versionName = VersionUtil.getLocalName(SplashActivity.this);
        Config.getInstance(BaseApp.gContext).setString("version_name", versionName);
    }

    private void jump2NextActivity() {

        // Guards run in order: waiting for a permission result, then the important stage not
        // finished, then the call count.
        if (mIsWaitingPermission) {
            KLog.info(TAG, "ignore jumpToActivity cause we are waiting permission ret");
            return;
        }

        if (!mLaunchProxy.isImportantFinished()) {
            KLog.warn(TAG, "jumpToActivity pass cause isLaunchDone is false!");
            return;
        }

        // Example: the state listener and doOnResume both reach this point; the first gets count 1
        // and routes, the second gets 2 and returns. Calls rejected by the earlier guards do not
        // use up the single slot.
        int thisCallCnt = ++mJump2NextCallCnt;
        KLog.info(TAG, "jumpToActivity calledCnt:%s", thisCallCnt);
        if (thisCallCnt > 1) {
            return;
        }

        KLog.info(TAG, "jumpToActivity, newVer:%s, newUsr:%s", mIsVersionChanged, mIsNewUser);

        mStartHomepage.run();

        // Permission states are reported after routing has started.
        reportPermission();
    }

    private void startHomePage() {
        KLog.info(TAG, "startHomePage called");
        // A null next intent means a plain launch opened without transition animation; otherwise
        // the home page receives the redirect intent to forward.
        Intent nextIntent = getNextIntent();
        PLoggerPool.Launch.leaveByLinear("splash");

        KLog.info("startapp", "splash start home or ad");
        if (nextIntent == null) { // 普通启动
            StartHomepage.homepage(SplashActivity.this);
            KLog.info("startapp", "splash, start home page");
            overridePendingTransition(0, 0);
        } else {
            StartHomepage.homepage(SplashActivity.this, true, nextIntent);
        }

        // 启动主界面, 泰山开始
        PLoggerPool.Launch.enter("start homepage");
        PLoggerPool.Launch.enterByLinear("start homepage");
    }

    /**
     * Builds a back stack with the home page (and its declared parents) under the login page, so
     * leaving login lands on home. The splash itself is not finished here.
     */
    private void startLoginPage() {
        KLog.info(TAG, "startLoginPage");
        Intent pitayaIntent = new Intent(this, PitayaHomePage.class);
        Intent loginIntent = new Intent(this, LoginActivity.class);

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntentWithParentStack(pitayaIntent);
        taskStackBuilder.addNextIntent(loginIntent);
        taskStackBuilder.startActivities();
    }

    private Intent getNextIntent() {
        Intent postIntent = null;
        // Prefers the "key_redirect_intent" extra and falls back to "post_intent".
        if (getIntent().hasExtra("key_redirect_intent")) {
            postIntent = getIntent().getParcelableExtra("key_redirect_intent");
        }
        if (postIntent != null) {
            KLog.info(TAG, "redirect to intent:" + postIntent);
        } else {
            Intent intent = super.getIntent();
            if (intent != null) {
                postIntent = intent.getParcelableExtra("post_intent");
            }
        }
        // An intent that does not resolve to an activity in this package is dropped, and a normal
        // home launch follows.
        if (postIntent != null && !isOwnComponent(postIntent)) {
            KLog.warn(TAG, "ignore redirect intent:" + postIntent);
            return null;
        }
        if (postIntent != null) {
            // URI grant flags are removed so the forwarded intent carries no URI permission
            // grants.
            postIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        }
        return postIntent;
    }

    private boolean isOwnComponent(Intent intent) {
        // resolveActivity returns null when nothing handles the intent, which counts as not owned.
        ComponentName component = intent.resolveActivity(getPackageManager());
        return component != null && getPackageName().equals(component.getPackageName());
    }

    private boolean isFirst() {
        // Returns true for a redirect extra or a launcher-category start; otherwise it asks for
        // the top running task and is true only when that task holds exactly one activity.
        if (getIntent().hasExtra("key_redirect_intent")) {
            return true;
        }
        KLog.info(TAG, "isFirst intent:action = %b, categories = %b", getIntent().getAction(), getIntent().getCategories());
        if (!FP.empty(getIntent().getCategories()) && getIntent().getCategories().contains(Intent.CATEGORY_LAUNCHER)) {
            return true;
        }

        try {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = SystemInfoUtils.getRunningTasks(am, 1);
            ActivityManager.RunningTaskInfo taskInfo = ListUtils.get(tasks, 0, null);
            //noinspection ConstantConditions
            KLog.debug(TAG, "taskInfo, numActivities = %d, numRunning = %d, topActivity = %s",
                    taskInfo.numActivities, taskInfo.numRunning, taskInfo.topActivity);
            // Example: splash opened over two existing app activities gives numActivities 3, so
            // false, and mStartHomepage only finishes. An exception while reading the task falls
            // through to true.
            return (taskInfo.numActivities == 1) ? true : false;
        } catch (Exception e) {
            KLog.error(this, "get running task fail : %s", e);
        }
        return true;
    }

    private void reportPermission() {
        // Each check becomes "1" or "0" in the map sent as the "sys/get/limits" event; "sys"
        // reflects whether notifications are enabled.
        boolean locationPermission =
                PermissionChecker.checkSelfPermission(BaseApp.gContext, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PermissionChecker.PERMISSION_GRANTED;
        boolean microPermission =
                PermissionChecker.checkSelfPermission(BaseApp.gContext, Manifest.permission.RECORD_AUDIO)
                        == PermissionChecker.PERMISSION_GRANTED;
        boolean storagePermission =
                PermissionChecker.checkSelfPermission(BaseApp.gContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PermissionChecker.PERMISSION_GRANTED;
        boolean cameraPermission =
                PermissionChecker.checkSelfPermission(BaseApp.gContext, Manifest.permission.CAMERA)
                        == PermissionChecker.PERMISSION_GRANTED;

        boolean sysPermission = NotificationManagerCompat.from(this).areNotificationsEnabled();

        Map<String, String> map = new HashMap<>();
        map.put("location", locationPermission ? "1" : "0");
        map.put("mic", microPermission ? "1" : "0");
        map.put("storage", storagePermission ? "1" : "0");
        map.put("camera", cameraPermission ? "1" : "0");
        map.put("sys", sysPermission ? "1" : "0");

        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/get/limits", map);
    }

    /**
     * 创建快捷键
     */
    private void createShortcut() {
        // The flag is set after a creation attempt, even one that threw. The early returns for an
        // unsupported device or an existing shortcut leave it unset, so the check repeats on a
        // later version change.
        if (Config.getInstance(BaseApp.gContext).getBoolean("shortcut_first_flag", false)) {
            return;
        }

        try {
            if (!ShortcutUtils.isSupportShortcut())
                return;

            String name = getString(R.string.app_name);
            if (ShortcutUtils.hasShortcut(this, name))
                return;

            Intent shortcutIntent = new Intent();
            // The shortcut targets this activity with MAIN and LAUNCHER, so isFirst's
            // launcher-category check is true when the app is opened from it.
            shortcutIntent.setClassName(ArkValue.gContext, getClass().getName());
            shortcutIntent.setAction(Intent.ACTION_MAIN);
            shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            ShortcutUtils.createShortcut(ArkValue.gContext, shortcutIntent, name, R.mipmap.launch_icon);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }

        Config.getInstance(BaseApp.gContext).setBoolean("shortcut_first_flag", true);
    }

    @Override
    public void finish() {
        KLog.info(TAG, "finish called!!!!!!");
        super.finish();
        // Called after super.finish so the closing transition has no animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        KLog.info(TAG, "onBackPressed called!!!!!!");
        // Back ends the whole process rather than returning to a previous screen.
        super.finish();
        System.exit(0);
    }

    @Override
    public void onDestroy() {
        KLog.info(TAG, "onDestory");
        // Disposing the timer stops a pending auto-login wait from routing after destruction.
        if (autoLoginTimeout != null) {
            autoLoginTimeout.dispose();
        }
        super.onDestroy();
        ArkUtils.unregister(this);

        // The input-method leak fix runs when the config key is on (default true); in dynamic mode
        // it also needs the library to be ready.
        if (mNeedWait32BitSo) {
            if (mDynamic32SoReady && ServiceCenter2.getService(IDynamicConfigModule.class)
                    .getBoolean("open_fix_inputmanager_leak_util", true)) {
                InputMethodLeakFixer.fixInputMethodLeak(this);
            }
        } else {
            if (ServiceCenter2.getService(IDynamicConfigModule.class)
                    .getBoolean("open_fix_inputmanager_leak_util", true))
                InputMethodLeakFixer.fixInputMethodLeak(this);
        }
        unListenNetStatus();
        // Cleared after the receiver is unregistered, so the release of the binding happens after
        // broadcasts stop.
        mInit32bitDySo = null;
    }

    @Override
    public void onPause() {
        // Cleared first so a state change arriving during pause cannot trigger a jump.
        mIsResume = false;

        KLog.debug(TAG, "onPause");
        super.onPause();
        // In dynamic mode the home-start timing and the report pause run only once the library is
        // ready; otherwise the same calls always run.
        if (mNeedWait32BitSo) {
            if (mDynamic32SoReady) {
                //正常启动即打点
                DisplayTimeReporter.getInstance().onHomePageStart();

                ServiceCenter2.getService(IReportModule.class).pause(this);
            } else {
                KLog.info(TAG, "onPause");
            }
        } else {
            //正常启动即打点
            DisplayTimeReporter.getInstance().onHomePageStart();

            //泰山压顶, 与onResume成对
            ServiceCenter2.getService(IReportModule.class).pause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing runs while the privacy dialog is still needed; the agree callback drives init
        // instead.
        if (NewUserUtil.shouldShowPrivacyDialog()) {
            return;
        }

        // Retries the library load on every resume after binding.
        if (mInit32bitDySo != null) {
            mInit32bitDySo.startLoad();
        }

        // In dynamic mode doOnResume comes only from doDelayInit, after the library is ready.
        if (!mNeedWait32BitSo) {
            doOnResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_APP_SETTING) {
            // The permission is re-read on return, waiting is cleared, and the jump is retried.
            mImportantPermGranted = PermissionUtils.hasPhoneAndStoragePermission(
                    BaseApp.gContext);
            mIsWaitingPermission = false;
            KLog.info(TAG, "onActivityResult, alertDlg permReqRet:%s", mImportantPermGranted);
            jump2NextActivity();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        KLog.info(TAG, "onStop");
    }

    private void listenNetStatus() {
        // Registers at most once per instance, on the application context; any failure is only
        // logged.
        try {
            if (mNetworkReceiver == null) {
                mNetworkReceiver = new NetworkReceiver2();
                BaseApp.gContext.registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        } catch (Throwable e) {
            KLog.info(TAG, "listenNetStatus, e:" + e, e);
        }
    }

    private void unListenNetStatus() {
        // Only unregisters when a receiver was created; failures are only logged.
        try {
            if (mNetworkReceiver != null) {
                BaseApp.gContext.unregisterReceiver(mNetworkReceiver);
            }
        } catch (Throwable e) {
            KLog.info(TAG, "unListenNetStatus, e:" + e, e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAutoLoginFailed(EventLogin.LoginFail loginFail) {
        // Acts only after mStartHomepage set canJumpToHome and while not finishing; it opens the
        // login UI and finishes the splash.
        KLog.info(TAG, "onAutoLoginFailed canJumpToHome=%b", canJumpToHome);

        if (autoLoginTimeout != null) {
            autoLoginTimeout.dispose();
        }

        if (canJumpToHome && !isFinishing()) {
            ServiceCenter2.getService(ILoginUI.class).startLoginPage(this);
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAutoLoginSueecss(LoginResult result) {
        // Success counterpart: it disposes the timer, opens home and finishes under the same
        // conditions.
        KLog.info(TAG, "onAutoLoginSueecss, canJumpToHome=%b", canJumpToHome);

        if (autoLoginTimeout != null) {
            autoLoginTimeout.dispose();
        }

        if (canJumpToHome && !isFinishing()) {
            startHomePage();
            finish();
        }
    }

    /**
     * 网络状态监听
     */
    public class NetworkReceiver2 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each connectivity broadcast retries the library load while a binding exists.
            if (mInit32bitDySo != null) {
                mInit32bitDySo.startLoad();
            }
        }
    }
}
