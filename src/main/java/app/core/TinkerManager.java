/*
 * Sets up the hot-fix SDK per process through a lazily created singleton. setApplication must be
 * called first. initTinker then calls the native init and builds the SDK instance in the main,
 * patch or cloud patch process, and routes Tinker logging into KLog. In the main process the SDK
 * setup happens only once the user has agreed to the policy, and only that path sets initialized,
 * which startQueryHotfixPatch requires before it starts the cloud query once. The SDK gets a
 * callback that decides when a restart is allowed, and a listener that supplies user ids and the
 * restart delay.
 */
package app.core;

import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import com.dallevex.component.login.module.ProcessConstant;
import android.util.Log;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.dallevex.mtp.mivirix.basic.HotFixSdk;
import com.dallevex.mtp.mivirix.basic.UserDataListener;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DeviceUtils;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;

import java.io.File;

public class TinkerManager {

    /**
     * Created by getInstance with double-checked locking; volatile makes the fully built instance
     * visible to threads that see the field as non-null.
     */
    public static volatile TinkerManager mInstance;

    // 保证只会被初始化一次
    public static volatile boolean initialized = false;
    // 保证查询只会调用一次
    public static volatile boolean queryStarted = false;

    /**
     * Set by setApplication and passed to HotFixSdk by the init paths; initTinker returns early
     * while it is null.
     */
    public volatile ApplicationLike application;

    public static TinkerManager getInstance() {
        if (mInstance == null)
            synchronized (TinkerManager.class) {
                if (mInstance == null)
                    mInstance = new TinkerManager();
            }
        return mInstance;
    }

    public void setApplication(ApplicationLike application) {
        this.application = application;
    }

    /**
     * Processes other than main, patch and cloud patch skip the SDK setup but still get the log
     * adapter installed below.
     */
    public void initTinker() {
        if (application == null) {
            KLog.info("TinkerManagerWrapper", "must call configApplication");
            return;
        }
        KLog.info("TinkerManagerWrapper", "initTinker-" + ProcessConstant.getProcessName());
        // In the main process, initNs runs before the policy check, so it happens even if the user
        // has not agreed yet.
        if (ProcessChecker.isMainProcess(BaseApp.gContext)) {
            // 因为ns so需要在主进程加载，所以这里需要加载一下
            initNsOnMainProcess();
            initTinkerIfAgreed(application);
        } else {
            // The patch paths neither check nor set initialized, so each initTinker call there
            // builds the SDK instance again.
            if (ProcessChecker.isPatchProcess(BaseApp.gContext)) {
                doInitTinker();
                HotFixSdk.initForProcess(application);
            } else if (ProcessChecker.isCloudPatchProcess(BaseApp.gContext)) {
                // The cloud patch process runs its own native init first, then follows the same
                // setup as the patch process.
                initNsOnCloudPatchProcess();
                doInitTinker();
                HotFixSdk.initForProcess(application);
            }

        }
        initTinkerLog();

    }

    public final void initTinkerLog() {
        TinkerInstaller.setLogIml(new TinkerLogAdapter());
    }


    /**
     * desc   : cloudpatch进程加载ns so
     */
    public final void initNsOnCloudPatchProcess() {
        // Re-checks the process itself, so calling it from any other process only logs and
        // returns.
        KLog.info("TinkerManagerWrapper", "initNsOnCloudPatchProcess");
        if (!ProcessChecker.isCloudPatchProcess(BaseApp.gContext)) {
            KLog.info("TinkerManagerWrapper", "initNsOnCloudPatchProcess is Not :cloudpatch Process");
            return;
        }
        KLog.info("TinkerManagerWrapper", "initNsOnCloudPatchProcess do Init");
        HotFixSdk.initNsOnCloudPatchProcess(application);
    }

    /**
     * desc   : 主进程加载ns so
     */
    public final void initNsOnMainProcess() {
        KLog.info("TinkerManagerWrapper", "initNsOnMainProcess");
        if (!ProcessChecker.isMainProcess(BaseApp.gContext)) {
            KLog.info("TinkerManagerWrapper", "initNsOnCloudPatchProcess is Not Main Process");
            return;
        }
        KLog.info("TinkerManagerWrapper", "initNsOnMainProcess do Init");
        HotFixSdk.initNs(application);
    }

    /**
     * desc   : 当用户已经同意使用协议，则初始化Tinker
     */
    public final void initTinkerIfAgreed(ApplicationLike appLike) {
        // A declined policy leaves initialized false, so a later call after the user agrees can
        // still complete the setup; once the flag is set, further calls only log.
        if (initialized) {
            KLog.info("TinkerManagerWrapper", "tinker has been init");
            return;
        }
        if (NewUserUtil.hasUserAgreedPolicy()) {
            doInitTinker();
            HotFixSdk.initForProcess(application);
            initialized = true;
        } else {
            KLog.info("TinkerManagerWrapper", " initTinker-" + ProcessConstant.getProcessName() + " fail cause policy not agreed");
            return;
        }
        return;
    }

    /**
     * Collects app, device and user data into a HotFixBuilder and hands it, with the app context,
     * to HotFixSdk.createInstance.
     */
    public final void doInitTinker() {
        int appVersion = ArkValue.versionCode();
        KLog.info("TinkerManagerWrapper", "do real initTinker, v:" + appVersion);

        HotFixSdk.Callback callbackToSetup = new HotFixSdk.Callback() {

            // The SDK reads true as "in the background, may restart" (see Utils.isInBackground).
            // True in the background, unless a floating window is shown or background play is
            // running and the matching config flag is on; false in the foreground. Both flags
            // default to false.
            @Override
            public boolean isForeground() {
                boolean isAppBackground = !BaseApp.isForeGround();
                KLog.info("TinkerTag", "HotFixSdk.Callback.isAppBackground : " + isAppBackground);
                boolean isBackgroundWindowConfig = Config.getInstance(BaseApp.gContext).getBoolean("tinker_need_restart_floating_window_background", false);
                boolean isBackgroundPlayConfig = Config.getInstance(BaseApp.gContext).getBoolean("tinker_need_restart_play_background", false);
                KLog.info("TinkerTag", "HotFixSdk.Callback.isBackgroundWindowConfig : " + isBackgroundWindowConfig);
                KLog.info("TinkerTag", "HotFixSdk.Callback.isBackgroundPlayConfig : " + isBackgroundPlayConfig);

                if (isAppBackground) {
                    // The floating window and background play services are queried only when the
                    // app is in the background.
                    boolean currentIsBackgroundWindow = ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown();
                    boolean currentIsBackgroundPlay = ServiceCenter2.getService(IBackgroundPlayModule.class).isBackgroundPlaying();
                    KLog.info("TinkerTag", "HotFixSdk.Callback.currentIsBackgroundWindow : " + currentIsBackgroundWindow);
                    KLog.info("TinkerTag", "HotFixSdk.Callback.currentIsBackgroundPlay : " + currentIsBackgroundPlay);
                    if (isBackgroundWindowConfig && currentIsBackgroundWindow) {
                        return false;
                    }
                    if (isBackgroundPlayConfig && currentIsBackgroundPlay) {
                        return false;
                    }
                    return true;
                }

                return false;
            }

            @Override
            public void onResult(int resultCode) {
                // The result code is only logged; no other action is taken on a patch result.
                KLog.info("TinkerManagerWrapper", "onPatchResult - " + resultCode);
            }
        };

        // getExternalFilesDir can return null when external storage is unavailable; toDir then
        // stays empty and is passed to the builder as is.
        String toDir = "";
        if (BaseApp.gContext.getExternalFilesDir("") != null) {
            toDir = BaseApp.gContext.getExternalFilesDir("").getAbsolutePath()
                    + File.separator + "hotfix";
        }
        // setEnableFlag is true only in the test environment, and setForceFlag is always false
        // here. setChannel receives the version code as text, so 12345 becomes "12345", and
        // setAppKey gets "64Bit" or "32Bit" from the runtime check.
        HotFixBuilder hotFixBuilder = new HotFixBuilder()
                .setCallback(callbackToSetup)// 补丁应用结果的回调
                .setDeviceModel(toDir) // 补丁包存放的位置
                .setForceFlag(false)
                .setEnableFlag(ArkValue.isTestEnv())
                .setImei(DeviceUtils.getImei(BaseApp.gContext))
                .setSdkId(0)
                .setSdkVersion("")
                .setUserAgentOverride(WupHelper.getHuYaUA())
                .setUserDataListener(new UserDataListener() {
                    // Both ids are read from WupHelper on each call, so the SDK sees the user
                    // current at the time it asks.
                    @Override
                    public String getGuid() {
                        //设置的guid
                        String guid = WupHelper.getUserId().sGuid;
                        KLog.info("TinkerTag", "guid: " + guid);
                        return guid;
                    }

                    // The default of 10 * 1000 = 10000 ms applies when dynamic config has no value
                    // for the delay key.
                    @Override
                    public long getRestartTime() {
                        // 应用退到后台后重启生效的延迟，单位：毫秒
                        final long onGetRestartTime = ServiceCenter2
                                .getService(IDynamicConfigModule.class)
                                .getLong("tinker_hot_fix_background_restart_delay", 10 * 1000L);
                        KLog.info("TinkerManagerWrapper", "onGetRestartTime: " + onGetRestartTime + "ms");
                        return onGetRestartTime;
                    }

                    @Override
                    public long getUid() {
                        //设置的uid
                        long uid = WupHelper.getUserId().lUid;
                        KLog.info("TinkerTag", "uid: " + uid);
                        return uid;
                    }
                })
                .setBaseUserAgent("adr")
                .setChannel(appVersion + "")
                .setAppVersion(ArkValue.versionName() + "")
                .setUaSuffix(ArkValue.channelName() + "")
                .setAppKey(Is64BitRuntime.isRuntime64Bit(BaseApp.gContext) ? "64Bit" : "32Bit")// 设置成相应的bit系统
                .setEabi(AbiTypeUtil.getCurApkSupportAbiListWithCache(BaseApp.gContext))
                .setImei2((AbiTypeUtil.getCurApkAbiType(BaseApp.gContext)) + ""); // app的abi type
        // The query period is applied only when this config value is exactly 1; any other value
        // leaves the builder's own timeout untouched.
        int cloudQuerySwitch = Config.getInstance(BaseApp.gContext)
                .getInt("tinker_hot_fix_cloud_query_period_switch", 0);
        KLog.info("TinkerManagerWrapper", "[initTinker] cloudQueryPeriodSwitch:" + cloudQuerySwitch);
        if (cloudQuerySwitch == 1) {
            // The default period is 600 * 1000 = 600000 ms, which is ten minutes.
            final long cloudQueryPeriod = Config.getInstance(BaseApp.gContext)
                    .getLong("tinker_hot_fix_cloud_query_period", 600 * 1000L);
            hotFixBuilder.setTimeout(cloudQueryPeriod);
            KLog.info("TinkerManagerWrapper", "[initTinker] cloudQueryPeriod:" + cloudQueryPeriod);
        }
        HotFixSdk.createInstance(hotFixBuilder, BaseApp.gContext);
    }

    /**
     * Works only after initTinkerIfAgreed has set initialized, which happens in the main process
     * path only. queryStarted is set before the query starts, so later calls return early. The
     * query itself is started from the finally block with argument 0.
     */
    public void startQueryHotfixPatch() {
        if (!initialized) {
            KLog.info("TinkerManagerWrapper", "startQueryHotfixPatch fail");
            return;
        }
        if (queryStarted) {
            KLog.info("TinkerManagerWrapper", "startQueryHotfixPatch has been start");
            return;
        }
        try {
            queryStarted = true;
        } catch (Throwable e) {
            KLog.error("TinkerManagerWrapper", "startQueryHotfixPatch, E:" + e, e);
            ArkUtils.crashIfDebug("startQueryHotfixPatch, E:" + e);
        } finally {
            KLog.info("TinkerManagerWrapper", "startQueryHotfixPatch success");
            HotFixSdk.startCloudQuery(0);
        }
    }

    /**
     * Forwards Tinker log calls to KLog at the matching Android log level. Whenever objects is
     * non-null, including an empty varargs array, the message goes through String.format, so a
     * literal percent sign in the text must be written as %%.
     */
    public static class TinkerLogAdapter implements TinkerLog.TinkerLogImp {

        @Override
        public void v(String lable, String log, Object... objects) {
            String message = objects != null ? String.format(log, objects) : log;
            KLog.log(android.util.Log.VERBOSE, lable, message, null, false);
        }

        @Override
        public void i(String lable, String log, Object... objects) {
            String message = objects != null ? String.format(log, objects) : log;
            KLog.log(android.util.Log.INFO, lable, message, null, false);
        }

        @Override
        public void w(String lable, String log, Object... objects) {
            String message = objects != null ? String.format(log, objects) : log;
            KLog.log(android.util.Log.WARN, lable, message, null, false);
        }

        @Override
        public void e(String lable, String log, Object... objects) {
            String message = objects != null ? String.format(log, objects) : log;
            KLog.log(android.util.Log.ERROR, lable, message, null, false);
        }

        @Override
        public void d(String lable, String log, Object... objects) {
            String message = objects != null ? String.format(log, objects) : log;
            KLog.log(android.util.Log.DEBUG, lable, message, null, false);
        }

        @Override
        public void printErrStackTrace(String lable, Throwable tr, String format, Object... objects) {
            if (objects != null) {
                format = String.format(format, objects);
            }
            if (format == null) {
                format = "";
            }

            // The stack trace text is appended to the message, and the throwable is also passed to
            // KLog.
            format += "  " + Log.getStackTraceString(tr);
            KLog.log(android.util.Log.ERROR, lable, format, tr, false);
        }
    }
}
