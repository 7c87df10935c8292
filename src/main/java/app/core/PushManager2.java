/*
 * Sets up push delivery for the app: it reads each vendor's keys from manifest metadata, registers
 * the Umeng push agent, and on a background thread schedules a daily report job and registers a
 * single vendor push service picked by manufacturer and brand (Huawei-family devices may also get
 * Honor push). Each vendor registration raises timeoutMillis to 18 seconds and starts a one-shot
 * Timer. After that delay, the Timer checks the umengToken and thirdPartyToken fields, retries
 * Umeng registration, and can broadcast to the app when no vendor token has arrived. Those fields
 * are filled by setters or directly by the Huawei and Vivo paths. The singleton also fronts
 * PushDBHelper for message deduplication, message state and per-channel switch strings. init8 must
 * run first, because it sets the appContext and dbHelper that later methods read.
 */
package app.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import anet.channel.util.AppLifecycle;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.HuyaPushConstants;
import com.dallevex.mtp.push.HuyaPushHelper;
import com.dallevex.mtp.pushsvc.JobSchedulerService;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 推送管理：注册友盟推送及各厂商推送，并检查初始化结果
 */
public class PushManager2 {
    /**
     * Delay for the one-shot token checks. The check methods raise anything at or below 5000 ms to
     * 5000, and each vendor branch of registerThirdPartyPush sets it to 18000 before scheduling
     * its check.
     */
    public long timeoutMillis = 5 * 1000;
    public volatile String token;
    public volatile String xiaomiAppId = null;
    public volatile String xiaomiAppKey = null;
    /**
     * Null until a token is stored via setUmengToken; the timer checks treat null as no Umeng
     * token yet and re-register the Umeng agent.
     */
    public volatile byte[] umengToken = null;
    /**
     * Null until a vendor token arrives, either through setThirdPartyToken or directly from the
     * Huawei and Vivo paths below; checkThirdPartyPushInitFinishedLater broadcasts to the app when
     * it is still null.
     */
    public volatile byte[] thirdPartyToken = null;
    /**
     * Static, so the values are shared by all instances; init8 re-reads both from metadata on
     * every call instead of keeping earlier values.
     */
    public static volatile String vivoAppId;
    public static volatile String vivoAppKey;
    /**
     * Filled by addAppReceiver; null names are ignored and duplicates are kept.
     */
    public ArrayList<ComponentName> appReceivers = new ArrayList<ComponentName>();
    public volatile boolean isRegistered;

    /**
     * Must be true, together with an exact "Xiaomi" manufacturer, MIUI detection and both Xiaomi
     * keys, for the Xiaomi branch of registerThirdPartyPush to run.
     */
    public volatile boolean xiaomiPushEnabled = true;
    public volatile boolean isDebugMode = false;

    /**
     * Unlike the Vivo pair, these and the OPPO pair are read from metadata only when one of them
     * is empty, so values given through the setters before init8 take precedence.
     */
    public static volatile String meizuAppId;
    public static volatile String meizuAppKey;
    public static volatile String oppoAppKey;
    public static volatile String oppoAppSecret;
    /**
     * 默认每天20点10分定时上报，在此之后30分钟内随机上报。
     */
    public static int schedulerHour = 20;
    /**
     * Both values are overwritten by computeNextSchedulerDelay with the randomized time it picks,
     * so each later call randomizes from the previous pick rather than from the configured time.
     */
    public static int schedulerMinute = 10;
    /**
     * Incremented on every scheduleJob call, so each job scheduled by this instance gets a new id,
     * starting at 0.
     */
    public int jobId = 0;

    /**
     * Also returned by getXiaomiTag for the log prefixes used in the Vivo path.
     */
    public static String TAG = "PushMgr";
    public static PushManager2 instance;
    /**
     * Created in init8 outside the channel process; while it is null, getSwitchValue returns ""
     * and the message methods only log.
     */
    public volatile PushDBHelper dbHelper = null;
    /**
     * Cleared by setSchedulerTime when it gets an out-of-range time; no shown code sets it back to
     * true.
     */
    public volatile boolean useJobScheduler = true;
    public volatile boolean initFinished = false;
    /**
     * Set at the end of the background thread in initAllPush, after scheduleJob; once set, later
     * init8 calls return at once.
     */
    public volatile boolean initStarted = false;
    /**
     * Application context stored by init8. registerThirdPartyPush returns false while it is null,
     * and the timers and vendor calls use it.
     */
    public volatile Context appContext = null;
    public volatile Context initContext = null;

    /**
     * Runs one-time setup. It first records the notification permission state. In the ":channel"
     * process it then only registers Umeng and returns, leaving appContext, dbHelper and the
     * vendor keys unset there. In other processes it loads each vendor's keys from manifest
     * metadata, creates the database helper and hands off to initAllPush.
     */
    public void init8(Context context, String pushServerUrl) {
        if (initStarted) {
            PushLogger.getInstance().log("PushMgr.init already Init");
            return;
        }
        if (initFinished) {
            PushLogger.getInstance().log("PushMgr.init mInit=" + initFinished);
            return;
        }
        // The result goes to HuyaPushHelper before any early return, so the channel process
        // updates it too.
        boolean isEnabled = NotificationPermissionChecker.areNotificationsEnabled(context);
        HuyaPushHelper.setPushPrivileged(isEnabled);
        initContext = context;

        if (isChannelProcess(context)) {
            Log.e(TAG, "init: channel process register umengsdk.");
            registerUmeng(context);
            return;
        }

        loadPushSdkVersion(context);
        PushLogger.getInstance().log("PushMgr.init, begin register push.");
        //获取appkey和appId
        if (TextUtils.isEmpty(xiaomiAppId) || TextUtils.isEmpty(xiaomiAppKey)) {
            // Metadata is read only when either value is empty; values set earlier through
            // setXiaomiAppId and setXiaomiAppKey skip this lookup.
            xiaomiAppId = getMetaString(context, "HY_XIAOMI_PUSH_APPID", null);
            xiaomiAppKey = getMetaString(context, "HY_XIAOMI_PUSH_APPKEY", null);
        } else {
            PushLogger.getInstance().log("xiaomi -- key:" + xiaomiAppKey + ", appid:" + xiaomiAppId);
        }
        if (xiaomiAppId != null) {
            // Keeps the text after the first seven characters, whether the value came from
            // metadata or a setter; a value shorter than seven characters throws
            // StringIndexOutOfBoundsException here.
            xiaomiAppId = xiaomiAppId.substring(7);
        }

        if (xiaomiAppKey != null) {
            xiaomiAppKey = xiaomiAppKey.substring(7);
        }

        if (TextUtils.isEmpty(oppoAppKey) || TextUtils.isEmpty(oppoAppSecret)) {
            oppoAppKey = getOppoAppKey(context);
            oppoAppSecret = getOppoAppSecret(context);
        } else {
            PushLogger.getInstance().log("oppo -- key:" + oppoAppKey + ", secret:******");
        }

        if (TextUtils.isEmpty(meizuAppId) || TextUtils.isEmpty(meizuAppKey)) {
            meizuAppId = getMeizuAppId(context);
            meizuAppKey = getMeizuAppKey(context);
        } else {
            PushLogger.getInstance().log("meizu -- key:" + meizuAppKey + ", appid:" + meizuAppId);
        }

        // The Vivo pair is re-read on every call. getVivoAppId reads an integer entry and returns
        // it as a decimal string.
        vivoAppId = getVivoAppId(context);
        vivoAppKey = getVivoAppKey(context);

        appContext = context.getApplicationContext();

        // Must exist before initAllPush, because registerUmeng and the OPPO branch read switch
        // values through it.
        dbHelper = new PushDBHelper(context);

        initAllPush(context);
    }

    /**
     * Picks the work by process. In the ":pushservice" process it only registers Umeng. Elsewhere
     * it registers Umeng on the calling thread, then starts a new thread that initializes
     * reporting, schedules the daily job, sets initStarted and chooses a vendor channel, so the
     * caller does not wait on vendor SDK calls.
     */
    public final void initAllPush(Context context) {

        PushLogger.getInstance().log("PushMgr.initAllPush, android version = " + Build.VERSION.SDK_INT);
        if (isPushServiceProcess(context)) {
            registerUmeng(context);
            return;
        }

        registerUmeng(context);

        new Thread(new Runnable() {
            @Override
            public void run() {
                PushReportManager.getInstance().init();
                scheduleJob(context);

                initStarted = true;
                PushLogger.getInstance().log("PushMgr.initAllPush manufacturer=" + Build.MANUFACTURER);
                registerThirdPartyPush();
            }
        }).start();
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static PushManager2 getInstance() {
        if (instance == null) {
            instance = new PushManager2();
        }
        return instance;
    }

    public void setUmengToken(byte[] token) {
        this.umengToken = token;
    }

    public void setThirdPartyToken(byte[] token) {
        this.thirdPartyToken = token;
    }

    /**
     * Returns true once any vendor token bytes are stored, even an empty array.
     */
    public synchronized boolean hasThirdPartyToken() {
        return thirdPartyToken != null;
    }

    public synchronized boolean hasUmengToken() {
        return umengToken != null;
    }

    public void setXiaomiAppId(String appId) {
        xiaomiAppId = appId;
    }

    public void setMeizuAppId(String appId) {
        meizuAppId = appId;
    }

    public void setMeizuAppKey(String appKey) {
        meizuAppKey = appKey;
    }

    public void setOppoAppKey(String appKey) {
        oppoAppKey = appKey;
    }

    public void setOppoAppSecret(String appSecret) {
        oppoAppSecret = appSecret;
    }

    /**
     * 如果设定的不是标准的时间，则不调度上报
     */
    public void setSchedulerTime(int hour, int minute) {
        // Example: (20, 70) leaves the stored time unchanged and turns scheduling off. (8, 30)
        // stores 8:30 but does not turn scheduling back on if an earlier call disabled it.
        if (hour > 23 || hour < 0 || minute > 59 || minute < 0) {
            useJobScheduler = false;
        } else {
            schedulerHour = hour;
            schedulerMinute = minute;
        }
    }

    public final String getOppoAppKey(Context context) {
        return getMetaString(context, "OPUSH_APPKEY", null);
    }

    public final String getVivoAppKey(Context context) {
        return getMetaString(context, "com.vivo.push.api_key", null);
    }

    public final String getOppoAppSecret(Context context) {
        return getMetaString(context, "OPUSH_APPSECRET", null);
    }

    public void setXiaomiAppKey(String appKey) {
        xiaomiAppKey = appKey;
    }

    public void addAppReceiver(ComponentName componentName) {
        PushLogger.getInstance().log("PushService.addAppReceiver enter");
        if (appReceivers == null || componentName == null) {
            return;
        }
        PushLogger.getInstance().log("PushService.addAppReceiver add " + componentName.toString());
        appReceivers.add(componentName);
    }

    /**
     * Returns TAG, the same tag used by the rest of this class's logs.
     */
    public static String getXiaomiTag() {
        return TAG;
    }

    /**
     * Chooses a vendor channel in a fixed priority order: Xiaomi on MIUI with keys present; then
     * the HUAWEI/HONOR/PTAC family; then OPPO-family brands unless the "oppo" switch is "off";
     * then Meizu; then Vivo. If none matches, it only schedules the Umeng token check. It returns
     * false only when appContext or the manufacturer string is null, and true otherwise, even if a
     * registration fails.
     */
    public final boolean registerThirdPartyPush() {
        if (appContext == null) {
            PushLogger.getInstance().log("PushMgr.registerThirdPartyPush context is null");
            return false;
        }
        if (Build.MANUFACTURER == null) {
            PushLogger.getInstance().log("PushMgr.registerThirdPartyPush not use third party push, manufacturer=" + Build.MANUFACTURER);
            return false;
        }

        boolean isMiui = false;
        try {
            // An IOException here can only come from closing the build.prop stream; in that case
            // isMiui stays false.
            isMiui = isMiUi();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // equals is case-sensitive, so only the exact manufacturer string "Xiaomi" matches.
        if (Build.MANUFACTURER.equals("Xiaomi") && xiaomiAppId != null && xiaomiAppKey != null && isMiui && xiaomiPushEnabled) {
            PushLogger.getInstance().log("PushMgr.registerThirdPartyPush, register xiaomi push, manufacturer=" + Build.MANUFACTURER);
            MiPushClient.registerPush(appContext, xiaomiAppId, xiaomiAppKey);
            // The 18-second delay gives the vendor SDK time to deliver its token before the check
            // runs.
            timeoutMillis = 18 * 1000;
            checkThirdPartyPushInitFinishedLater();
            return true;
        }

        if (isHuaweiDevice()) {
            PushLogger.getInstance().log("PushMgr.registerThirdPartyPush register huawei push, manufacturer=" + Build.MANUFACTURER);
            // Fetches the token directly and synchronously on the background thread started by
            // initAllPush.
            registerHuaweiPush();
            timeoutMillis = 18 * 1000;
            checkThirdPartyPushInitFinishedLater();

            // On these devices Honor push is initialized in addition to Huawei push, not instead
            // of it.
            if ( isHonorPushSupported() ){
                initHonorPush();
            }

            return true;
        }

        if (isOppoSupported(appContext)
                && !getSwitchValue("oppo", dbHelper).equals("off")) {
            PushLogger.getInstance().log("PushMgr.registerThirdPartyPush register oppo push, manufacturer=" + Build.MANUFACTURER);
            registerOppoPush(appContext);
            timeoutMillis = 18 * 1000;
            checkThirdPartyPushInitFinishedLater();
        } else if (isMeizuSupported(appContext)) {
            PushLogger.getInstance().log("PushMgr.registerThirdPartyPush register meizu push, manufacture=" + Build.MANUFACTURER);
            // Turns request caching off in the Meizu SDK before registering with the stored id and
            // key.
            PushManager.enableCacheRequest(appContext, false);
            PushManager.register(appContext, meizuAppId, meizuAppKey);
            timeoutMillis = 18 * 1000;
            checkThirdPartyPushInitFinishedLater();
        } else if (isVivoSupported(appContext)) {
            try {
                PushLogger.getInstance().log("PushMgr.registerThirdPartyPush register vivo push, manufacture=" + Build.MANUFACTURER);
                PushClient.getInstance(appContext).initialize();
                PushClient.getInstance(appContext).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        PushLogger.getInstance().log(getXiaomiTag() + ".registerThirdPartyPush register vivo push, onStateChanged:" + state);
                        // States above 10000 are treated as failures: crashIfDebug is called with
                        // the code, and the failure is reported under code 12.
                        if (state > 10000) {
                            MTPApi.DEBUGGER.crashIfDebug("vivo push init error, errcode=" + state);
                            HuyaPushHelper.reportPushPrivilege2(12, false, "errcode=" + state);
                        }
                    }
                });
                timeoutMillis = 18 * 1000;
                checkThirdPartyPushInitFinishedLater();
                // The id is read right after turnOnPush, without waiting for the callback. If it
                // is empty here, only the timer check later notices that no vendor token arrived.
                String token = PushClient.getInstance(appContext).getRegId();
                if (!TextUtils.isEmpty(token)) {
                    PushDispatcher.getInstance().dispatchToken(appContext, "Vivo", token);
                    // getBytes uses the platform default charset.
                    thirdPartyToken = token.getBytes();

                    HuyaPushHelper.reportPushPrivilege2(12, true, "");
                }
            } catch (Exception e) {
                PushLogger.getInstance().log(getXiaomiTag() + ".registerThirdPartyPush register vivo push exception:" + e);
                HuyaPushHelper.reportPushPrivilege2(12, false, e.getMessage());
            }
        } else {
            // No vendor matched, so only the Umeng token is awaited; the log prints "null" when
            // that token is missing.
            PushLogger.getInstance().log("PushMgr.registerThirdPartyPush not use third party push, manufacturer=" + Build.MANUFACTURER
                    + ", before checkUmengPushInitFinishedLater, mThirdTokenForNonSys = " + new String(umengToken == null ? "null".getBytes() : umengToken));
            checkUmengPushInitFinishedLater();
        }

        return true;
    }

    /**
     * Registers the Umeng push agent with two exceptions. It skips registration when the global
     * Umeng switch is off. It also skips it on an OPPO-family device outside the channel process
     * whose "oppo" switch is not "off" while its "umeng" switch is "off". Configuration and
     * handler setup run on the caller's thread; the register call runs on a new thread.
     */
    public void registerUmeng(Context context) {
        if (!isUmengSwitchOn()) {
            PushLogger.getInstance().log("PushMgr umeng switch is off");
            return;
        }

        if (isOppoSupported(context) && !getSwitchValue("oppo", dbHelper).equals("off") && !isChannelProcess(context)
                && getSwitchValue("umeng", dbHelper).equals("off")) {
            PushLogger.getInstance().log("PushMgr::registerUmengSdk, channelSwitch is off, dont register umeng push!");
            return;
        }

        PushLogger.getInstance().log("PushMgr::registerUmengSdk, begin to register umeng push!");

        // A non-empty push token is passed as the third argument of UMConfigure.init; otherwise
        // the shorter overload is used.
        String pushToken = HuyaPushManager.getInstance().getPushToken();
        if (!"".equals(pushToken) && pushToken != null) {
            UMConfigure.init(context, null, pushToken, UMConfigure.DEVICE_TYPE_PHONE, null);
        } else {
            UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
        }

        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setDisplayNotificationNumber(0);
        pushAgent.setMessageHandler(new UmengPushReceiver());
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler());


        new Thread(new Runnable() {
            @Override
            public void run() {
                AppLifecycle.onForeground();
                PushAgent pushAgent = PushAgent.getInstance(context);
                // The registration result arrives in PushUmengRegisterCallback, not here.
                pushAgent.register(new PushUmengRegisterCallback());
                if (isChannelProcess(context)) {
                    //channel进程
                } else if (isPushServiceProcess(context)) {
                    //push进程
                }
            }
        }).start();
    }

    /**
     * Schedules a one-shot check after timeoutMillis, but at least 5 seconds. When it fires with
     * initFinished still false and the network up, a null umengToken triggers a synchronous Umeng
     * re-registration plus checkUmengToken. Without network it schedules itself again, repeating
     * once per delay until the network is back.
     */
    public final void checkUmengPushInitFinishedLater() {
        if (initFinished) {
            PushLogger.getInstance().log("PushMgr.checkUmengPushInitFinishedLater already init");
            return;
        }

        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Thread.currentThread().setName("YY_Push_ChkuPush");
                // Each Timer carries only this one task, so cancelling it on entry lets its thread
                // end after the task.
                timer.cancel();
                if (initFinished) {
                    PushLogger.getInstance().log("PushMgr.checkUmengPushInitFinishedLater in run already init");
                    return;
                }

                try {
                    if (NetUtil.isNetworkAvailable(appContext)) {

                        PushLogger.getInstance().log("PushMgr.checkUmengPushInitFinishedLater in run, mThirdTokenForNonSys = "
                                + new String(umengToken == null ? "null".getBytes() : umengToken));
                        if (umengToken == null) {
                            PushLogger.getInstance().log("PushMgr.checkUmengPushInitFinishedLater in run, get umeng token timeout, begin to registerUmengSdk again!");
                            // This runs on the timer thread, so the Umeng register call is made
                            // synchronously here.
                            registerUmengSdk(appContext, false);
                            checkUmengToken();
                        }
                    } else {
                        PushLogger.getInstance().log("PushMgr.checkUmengPushInitFinishedLater in run, net is disable, check later");
                        checkUmengPushInitFinishedLater();
                    }
                } catch (Exception e) {
                    PushLogger.getInstance().log("PushMgr.checkUmengPushInitFinishedLater in run, error: " + ExceptionFormatter.format(e));
                }
            }
        };

        // Each call creates a new Timer, which the task cancels when it runs.
        long timeout = timeoutMillis;
        // Example: the default 5000 stays 5000, 3000 becomes 5000, and 18000 after a vendor
        // registration stays 18000.
        if (timeout <= (5 * 1000)) {
            timeout = 5 * 1000;
        }
        PushLogger.getInstance().log("PushMgr.checkUmengPushInitFinishedLater register timeout=" + timeout);
        timer.schedule(task, timeout);
    }

    /**
     * Schedules a one-shot task after the same clamped delay. If umengToken is still null then,
     * the task does nothing; otherwise it registers the Umeng agent once more.
     */
    public final void checkUmengToken() {
        long timeout = timeoutMillis;
        if (timeout <= (5 * 1000)) {
            timeout = 5 * 1000;
        }
        final Timer timer = new Timer();
        TimerTask timertask = new TimerTask() {
            @Override
            public void run() {
                Thread.currentThread().setName("YY_Push_UToken");
                timer.cancel();
                if (umengToken == null) {
                    return;
                }
                registerUmengSdk(appContext, false);
                PushLogger.getInstance().log("PushMgr.checkUmengToken, umengtoken is not null");
            }
        };

        timer.schedule(timertask, timeout);
    }

    /**
     * Schedules the vendor-token check after the clamped timeoutMillis. When it fires with
     * initFinished false and the network up, it retries Umeng if umengToken is null, unless an
     * OPPO-family device has "umeng" set to "off". If thirdPartyToken is still null, it also
     * broadcasts the token receiver action to this app. Without network it reschedules itself with
     * the same delay.
     */
    public final void checkThirdPartyPushInitFinishedLater() {
        if (initFinished) {
            PushLogger.getInstance().log("PushMgr.checkThirdPartyPushInitFinishedLater already init");
            return;
        }

        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Thread.currentThread().setName("YY_Push_ChkPush");
                timer.cancel();
                if (initFinished) {
                    // Once initFinished is true, this path only logs and retries nothing.
                    if (umengToken == null) {
                        PushLogger.getInstance().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout!");
                    }

                    PushLogger.getInstance().log("PushMgr.checkThirdPartyPushInitFinishedLater in run already init");
                    return;
                }

                try {
                    if (NetUtil.isNetworkAvailable(appContext)) {
                        PushLogger.getInstance().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty token timeout!");

                        if (thirdPartyToken == null) {
                            PushLogger.getInstance().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty token timeout!");
                            if (umengToken == null) {
                                // Same OPPO rule as registerUmeng, but without the process check
                                // and without the "oppo" switch check.
                                if (isOppoSupported(appContext) && getSwitchValue("umeng", getDbHelper()).equals("off")) {
                                    PushLogger.getInstance().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, channelSwitch is off, dont register umeng!");
                                } else {
                                    PushLogger.getInstance().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout, call the registerUmengSdk again!");
                                    registerUmengSdk(appContext, false);
                                }
                            }

                            // 第三方token超时，发送广播通知
                            Intent resultIntent = new Intent(PushConstants.tokenReceiverAction());
                            // Setting the package limits delivery of the broadcast to this app's
                            // own receivers.
                            resultIntent.setPackage(appContext.getPackageName());
                            appContext.sendBroadcast(resultIntent);
                        } else {
                            if (umengToken == null) {
                                if (isOppoSupported(appContext) && getSwitchValue("umeng", getDbHelper()).equals("off")) {
                                    PushLogger.getInstance().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, channelSwitch is off, dont register umeng!");
                                } else {
                                    PushLogger.getInstance().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get umeng token timeout, call the registerUmengSdk again!");
                                    registerUmengSdk(appContext, false);
                                }
                            }
                            PushLogger.getInstance().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, get thirdparty and umeng token success, begin initYYPush!");
                        }
                    } else {
                        PushLogger.getInstance().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, net is disable, check later");
                        checkThirdPartyPushInitFinishedLater();
                    }
                } catch (Exception e) {
                    PushLogger.getInstance().log("PushMgr.checkThirdPartyPushInitFinishedLater in run, error: " + ExceptionFormatter.format(e));
                }
            }
        };

        long timeout = timeoutMillis;
        if (timeout <= (5 * 1000)) {
            timeout = 5 * 1000;
        }
        PushLogger.getInstance().log("PushMgr.checkThirdPartyPushInitFinishedLater register timeout=" + timeout);
        timer.schedule(task, timeout);
    }

    /**
     * Wraps the body and id in a PushMessage2 and stores it, passing bStr through unchanged;
     * failures and a missing dbHelper are only logged.
     */
    public void recordMsg(byte[] msg, long msgId, boolean bStr) {
        if (dbHelper != null) {
            try {
                PushMessage2 pushMessage = new PushMessage2();
                pushMessage.msgId = msgId;
                pushMessage.body = msg;
                dbHelper.recordMsg(pushMessage, bStr);
            } catch (Exception e) {
                PushLogger.getInstance().log("PushMgr.recordMsg " + ExceptionFormatter.format(e));
            }
        } else {
            PushLogger.getInstance().log("PushMgr.recordMsg recordMsg == null");
        }
    }

    public void onMsgReceived(long msgId) {
        if (dbHelper != null) {
            try {
                PushLogger.getInstance().log("PushMgr.onMsgReceived, msgid=" + msgId);
                // Stores state 2 for this message id in the database.
                dbHelper.addMsgState(msgId, 2L);
            } catch (Exception e) {
                PushLogger.getInstance().log("PushMgr.onMsgReceived: " + ExceptionFormatter.format(e));
            }
        } else {
            PushLogger.getInstance().log("PushMgr.onMsgReceived mDBHelper == null");
        }
    }

    /**
     * Returns false only when the database says the id is not new. With no dbHelper, or on any
     * database error, it returns true, so the message is handled as new. synchronized keeps two
     * calls on this instance from running the check at once.
     */
    public synchronized boolean checkValidMsgId(long msgId) {
        if (dbHelper != null) {
            try {
                if (!dbHelper.isNewMsg(msgId)) {
                    PushLogger.getInstance().log("PushMgr.checkValidMsgId " + msgId + " is not valid");
                    return false;
                }
                PushLogger.getInstance().log("PushMgr.checkValidMsgId " + msgId + " is valid");
                return true;
            } catch (Exception e) {
                PushLogger.getInstance().log("PushMgr.checkValidMsgId " + ExceptionFormatter.format(e));
                return true;
            }
        } else {
            PushLogger.getInstance().log("PushMgr.checkValidMsgId mDBHelper == null");
        }
        return true;
    }

    public final String getMeizuAppId(Context context) {
        return getMetaInt(context, "MEIZU_APPID", null);
    }

    public final String getMeizuAppKey(Context context) {
        return getMetaString(context, "MEIZU_APPKEY", null);
    }

    public final String getVivoAppId(Context context) {
        return getMetaInt(context, "com.vivo.push.app_id", null);
    }

    /**
     * Reads an integer metadata entry and returns it as a decimal string; for example, an entry of
     * 12345 gives "12345". A missing key, a missing metadata bundle or a lookup error gives
     * defVal.
     */
    public final String getMetaInt(Context context, String key, String defVal) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData.containsKey(key)) {
                // Bundle.getInt returns 0 when the entry is not stored as an int, which yields "0"
                // rather than defVal.
                int value = appInfo.metaData.getInt(key);
                String ret = String.valueOf(value);
                PushLogger.getInstance().log("AppPackageUtil.getMetaString -- key:" + key + ", value:" + ret);
                return ret;
            } else {
                PushLogger.getInstance().log("AppPackageUtil.getMetaString has no key:" + key);
            }

        } catch (Exception e) {
            PushLogger.getInstance().log("AppPackageUtil.getMetaString error: " + ExceptionFormatter.format(e));
        }
        return defVal;
    }

    public final String getMetaString(Context context, String key, String defVal) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no entries; the resulting
            // NullPointerException is caught below and defVal is returned.
            if (appInfo.metaData.containsKey(key)) {
                String ret = appInfo.metaData.getString(key);
                // Only the key is logged, whereas getMetaInt logs the value too.
                PushLogger.getInstance().log("AppPackageUtil.getMetaString -- key:" + key);
                return ret;
            } else {
                PushLogger.getInstance().log("AppPackageUtil.getMetaString has no key:" + key);
            }

        } catch (Exception e) {
            PushLogger.getInstance().log("AppPackageUtil.getMetaString error: " + ExceptionFormatter.format(e));
        }
        return defVal;
    }

    public boolean isMeizuSupported(Context context) {
        // MzSystemUtils.isMeizu decides the device check, and both Meizu keys must also be
        // non-null.
        return MzSystemUtils.isMeizu(context) && meizuAppId != null && meizuAppKey != null;
    }

    public final void registerOppoPush(final Context context) {
        try {
            //在线调试设置
            HeytapPushManager.init(context, true);
            // The registration result is delivered to OppoRegisterCallback; exceptions from init
            // or register are only logged.
            HeytapPushManager.register(context, oppoAppKey, oppoAppSecret, new OppoRegisterCallback());
        } catch (Exception e) {
            PushLogger.getInstance().log("PushMgr.registerOPushSdk, exception:" + e.toString());
        }
    }

    /**
     * True only when the brand is one of the three exact, case-sensitive brand strings, at least
     * one of the two message-receive permissions is granted, and both OPPO keys are non-null. Any
     * exception gives false.
     */
    public boolean isOppoSupported(Context context) {
        boolean isSupport = false;
        try {
            if ((SystemInfoUtils.getBrand().equals("OPPO") || SystemInfoUtils.getBrand().equals("OnePlus") || SystemInfoUtils.getBrand().equals("realme"))
                    && (context.checkCallingOrSelfPermission("com.coloros.mcs.permission.RECIEVE_MCS_MESSAGE") == PackageManager.PERMISSION_GRANTED
                    || context.checkCallingOrSelfPermission("com.heytap.mcs.permission.RECIEVE_MCS_MESSAGE") == PackageManager.PERMISSION_GRANTED)
                    && oppoAppKey != null
                    && oppoAppSecret != null) {
                isSupport = true;
            }
        } catch (Exception e) {
            PushLogger.getInstance().log(TAG + ".isSupportOpush exception:" + e);
        }
        return isSupport;
    }

    public boolean isVivoSupported(Context context) {
        try {
            // equalsIgnoreCase matches "vivo" and "VIVO" alike; the SDK's isSupport is asked
            // before the key checks.
            if (Build.MANUFACTURER.equalsIgnoreCase("Vivo") && PushClient.getInstance(context).isSupport() && vivoAppId != null && vivoAppKey != null) {
                PushLogger.getInstance().log(TAG + ".isSupportVivoPush is support vivo push");
                return true;
            } else {
                PushLogger.getInstance().log(TAG + ".isSupportVivoPush is not support vivo push, appId:" + vivoAppId
                        + ", appkey:" + vivoAppKey + ", isSupport:" + PushClient.getInstance(context).isSupport());
                return false;
            }
        } catch (Exception e) {
            PushLogger.getInstance().log(TAG + ".isSupportVivoPush exception:" + e);
        }
        return false;
    }

    /**
     * Passes the "pushsdkversion" metadata string to PushConstants.logMessage; a missing key or
     * bundle is logged and otherwise ignored.
     */
    public final void loadPushSdkVersion(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData.containsKey("pushsdkversion")) {
                String value = appInfo.metaData.getString("pushsdkversion");
                PushConstants.logMessage(value);
            } else {
                PushLogger.getInstance().log("AppPackageUtil.getPushSdkVersion metaData has no pushsdkversion");
            }

        } catch (Exception e) {
            PushLogger.getInstance().log("AppPackageUtil.getPushSdkVersion error: " + ExceptionFormatter.format(e));
        }
    }

    /**
     * 判断当前进程是否是push service进程
     *
     * @param context Context
     */
    public static boolean isPushServiceProcess(Context context) {
        BufferedReader bufferedReader = null;
        try {
            // Reads the process name from /proc/<pid>/cmdline; trim strips the trailing NUL
            // characters there, so the comparison with "<package>:pushservice" can match.
            File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            bufferedReader = new BufferedReader(new FileReader(file));
            // For an empty file, readLine returns null; the NullPointerException is caught and the
            // method returns false.
            String processName = bufferedReader.readLine().trim();
            bufferedReader.close();
            return processName.equals(context.getPackageName() + ":pushservice");
        } catch (Exception e) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Compares the name from AppInfoUtil with "<package>:channel"; a null name gives false.
     */
    public static boolean isChannelProcess(Context context) {
        String currentProcess = AppInfoUtil.getProcessName(context);
        String channelProcess = context.getPackageName() + ":channel";
        return channelProcess.equals(currentProcess);
    }

    /**
     * Returns true when build.prop holds any of three MIUI properties. If the file cannot be read,
     * it falls back to the manufacturer, and only the exact string "Xiaomi" gives true. Only a
     * failing close in finally can throw the declared IOException.
     */
    public static boolean isMiUi() throws IOException {
        InputStream inputStream = null;
        try {
            Properties prop = new Properties();
            inputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            prop.load(inputStream);
            if (prop.getProperty("ro.miui.ui.version.code", null) == null
                    && prop.getProperty("ro.miui.ui.version.name", null) == null
                    && prop.getProperty("ro.miui.internal.storage", null) == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("Xiaomi")) {
                PushLogger.getInstance().log(TAG + ".isMiUi xiaomiphone exception:" + e);
                return true;
            } else {
                PushLogger.getInstance().log(TAG + ".isMiUi not xiaomiphone exception:" + e);
                return false;
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * 初始化 Huawei 推送
     */
    public final void registerHuaweiPush() {
        try {
            // Turns off automatic initialization before asking for the token explicitly.
            HmsMessaging.getInstance(appContext).setAutoInitEnabled(false);

            String appId = AGConnectServicesConfig.fromContext(appContext).getString("client/app_id");
            // The app id comes from the AGConnect config key "client/app_id" and is passed with
            // the scope "HCM".
            String token = HmsInstanceId.getInstance(appContext).getToken(appId, "HCM");
            PushLogger.getInstance().log("PushMgr get token: " + token);
            if (!TextUtils.isEmpty(token)) {
                thirdPartyToken = token.getBytes();
                PushLogger.getInstance().log("PushMgr dispatcherToken");
                // Dispatches with the application context of MTPApi.CONTEXT rather than
                // appContext, and reports success under code 2.
                PushDispatcher.getInstance().dispatchToken(MTPApi.CONTEXT.getApplicationContext(), "HUAWEI", token);
                HuyaPushHelper.reportPushPrivilege2(2, true, "");
            } else {
                PushLogger.getInstance().log("getHuaweiToken empty");
                HuyaPushHelper.reportPushPrivilege2(2, false, "getHuaweiToken empty");
            }
        } catch (ApiException e) {
            // Only ApiException is caught here; any other exception propagates out of
            // registerThirdPartyPush.
            PushLogger.getInstance().log("PushMgr get token failed, " + e);
            HuyaPushHelper.reportPushPrivilege2(2, false, e.getMessage());
        }
    }

    /**
     * 华为、荣耀、PTAC，共用一套注册流程
     */
    public final boolean isHuaweiDevice() {
        // Exact, case-sensitive match; a null manufacturer gives false.
        if (Build.MANUFACTURER != null
                && (Build.MANUFACTURER.equals("HUAWEI") || Build.MANUFACTURER.equals("HONOR") || Build.MANUFACTURER.equals("PTAC"))) {
            return true;
        } else {
            return false;
        }
    }

    public PushDBHelper getDbHelper() {
        return dbHelper;
    }

    /**
     * Returns the stored string for a channel switch key, or "" when there is no helper or no such
     * key, so callers comparing with "off" treat missing values as on. The parameter shadows the
     * field, so callers choose which helper is read.
     */
    public String getSwitchValue(String key, PushDBHelper dbHelper) {
        if (dbHelper != null && dbHelper.hasStrKey(key)) {
            return dbHelper.getStrVal(key);
        } else {
            return "";
        }
    }
    public static boolean isUmengSwitchOn() {
        // Maps the switch from HuyaPushManager: OPEN gives true; ONLY_ON_SAMSUNG gives true only
        // when the lower-cased manufacturer contains "samsung"; every other value, including null,
        // gives false.
        HuyaPushConstants.UmSwitch umSwitch = HuyaPushManager.getInstance().getUmSwitch();
        if (umSwitch == HuyaPushConstants.UmSwitch.ONLY_ON_SAMSUNG) {
            return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("samsung");
        }
        return umSwitch == HuyaPushConstants.UmSwitch.OPEN;
    }

    /**
     * 注册友盟推送
     */
    public static void registerUmengSdk(final Context appContext, boolean async) {
        // Uses the same global switch as registerUmeng, but applies no OPPO rule and no
        // UMConfigure setup; the shown callers pass async false from timer threads.
        if (!isUmengSwitchOn()) {
            PushLogger.getInstance().log("PushMgr umeng switch is off");
            return;
        }
        if (async) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushAgent pushAgent = PushAgent.getInstance(appContext);
                    pushAgent.register(new PushUmengRegisterCallback());
                }
            }).start();
        } else {
            PushAgent pushAgent = PushAgent.getInstance(appContext);
            pushAgent.register(new PushUmengRegisterCallback());
        }
    }

    // 荣耀推送单独初始化
    public final void initHonorPush() {
        try {
            // Exceptions are logged and reported under code 20 with their message.
            HonorPushClient.getInstance().init(appContext, true);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushMgr init Honor push error: " + e);
            HuyaPushHelper.reportPushPrivilege2(20, false, e.getMessage());
        }
    }

    public boolean isHonorPushSupported(){
        try{
            // Catches Throwable, so errors as well as exceptions make this return false.
            boolean isSuppportHonor = HonorPushClient.getInstance().checkSupportHonorPush(appContext.getApplicationContext());
            PushLogger.getInstance().log("PushMgr.isSuppportHonor: " + isSuppportHonor);
            return isSuppportHonor;
        }catch (Throwable e){
            PushLogger.getInstance().log("PushMgr.checkSuppportHonor error: " + e);
            return false;
        }
    }

    /**
     * On API 21 and above with scheduling enabled, schedules one JobSchedulerService job for the
     * next randomized report time, needing any network and neither idle nor charging.
     * computeNextSchedulerDelay returns minutes; these become seconds here and milliseconds in the
     * builder.
     */
    public final void scheduleJob(Context context) {
        try {
            PushLogger.getInstance().log(TAG + ".schedulerJob mIsUseJobSchedulerFlag = " + useJobScheduler + ", schedulerHour = " + schedulerHour + ", schedulerMinute = " + schedulerMinute);
            if (useJobScheduler && Build.VERSION.SDK_INT >= 21) {
                ComponentName serviceName = new ComponentName(context, JobSchedulerService.class);
                JobInfo.Builder builder = new JobInfo.Builder(jobId++, serviceName);
                // Example: 104 minutes gives 6240 seconds, so the minimum latency is 6,240,000 ms
                // and the deadline, 150 seconds later, is 6,390,000 ms.
                long delay = computeNextSchedulerDelay() * 60;
                builder.setMinimumLatency(delay * 1000);
                builder.setOverrideDeadline((delay + 150) * 1000);

                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                builder.setRequiresDeviceIdle(false);
                builder.setRequiresCharging(false);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // Any exception here, including one from a null JobScheduler, is only logged.
                jobScheduler.schedule(builder.build());
            }
            return;
        } catch (Exception e) {
            PushLogger.getInstance().log("PushMgr.schedulerJob exception:" + e);
            return;
        }
    }

    //设置下一次调度的时间，以相对时间表示。
    public final long computeNextSchedulerDelay() {
        // Returns the number of minutes from now until a random time in the 31 minutes starting at
        // the configured time: today if that time is still ahead, otherwise tomorrow. It also
        // stores that time back into the static fields.
        long delayMinute = 0;
        int randomHour = 0;
        int randomMinute = 0;
        Time cur = new Time();
        cur.setToNow();
        int curHour = cur.hour;
        int curMinute = cur.minute;

        randomHour = schedulerHour;
        // With the defaults, nextInt(40) yields 0 to 39, and % 31 maps that to 0 to 30 (31 to 39
        // wrap to 0 to 8), so the minute lands between 10 and 40. Example: a draw of 35 becomes 4,
        // giving 20:14.
        randomMinute = new Random().nextInt(30 + schedulerMinute);
        randomMinute = randomMinute % (30 + 1) + schedulerMinute;
        //进位
        if (randomMinute >= 60) {
            // Example: a configured time of 23:50 with a draw that reaches 65 becomes hour 0,
            // minute 5.
            randomHour = (randomHour + 1) % 24;
            randomMinute = randomMinute % 60;
        }
        schedulerHour = randomHour;
        schedulerMinute = randomMinute;
        PushLogger.getInstance().log("currentHour = " + curHour + ", currentMinute = " + curMinute + ", schedulerHour = " + schedulerHour + ", schedulerMinute = " + schedulerMinute);

        if (curHour >= 0 && curHour < schedulerHour) {//今天上报
            // Example with 20:14: at 18:30 the delay is (20 - 18) * 60 - 30 + 14 = 104 minutes.
            delayMinute = (schedulerHour - curHour) * 60 - curMinute + schedulerMinute;
        } else if (curHour == schedulerHour) {
            if (curMinute < schedulerMinute) {//今天上报
                // At 20:05 the delay is 14 - 5 = 9 minutes.
                delayMinute = schedulerMinute - curMinute;
            } else {//明天上报
                // At 20:14 or later in the same hour, the wait runs to midnight and then adds 20 *
                // 60 + 14; at 20:20 that is 4 * 60 - 20 + 1214 = 1434 minutes.
                delayMinute = (24 - curHour) * 60 - curMinute + schedulerHour * 60 + schedulerMinute;
            }
        } else {//明天上报
            // At 21:00 the delay is 3 * 60 - 0 + 1214 = 1394 minutes.
            delayMinute = (24 - curHour) * 60 - curMinute + schedulerHour * 60 + schedulerMinute;
        }
        return delayMinute;
    }

}
