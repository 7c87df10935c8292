/*
 * Holds the hot-fix configuration in a process-wide singleton and drives periodic cloud patch
 * queries. Static entry points set up Tinker, native libraries and the NS protocol depending on
 * which process is running. createInstance installs the singleton, which the report service and
 * the URL getters read back through getInstance. startCloudQuery allows one query per ten minutes
 * and, after starting one, arms a main-thread Handler through scheduleDelayedQuery. When that
 * message fires, the handler either starts the next query or re-arms itself, so the loop repeats
 * while queryIntervalMs is positive.
 */
package com.dallevex.mtp.mivirix.basic;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSDefaultCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.library.TinkerLoadLibrary;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.DefaultHttpTransporter;
import app.core.HotFixBuilder;
import app.core.HotFixScheduler;
import app.core.HynsWupProtocol;
import app.core.HotfixManager;
import app.core.PatchEnvironment;
import app.core.ProcessChecker;

public class HotFixSdk {

    /**
     * volatile, so a singleton published by createInstance on one thread is seen by others; it
     * stays null until then, and every getInstance caller must cope with that.
     */
    public static volatile HotFixSdk instance;
    public Callback callback;
    /**
     * Interval between scheduled queries. scheduleDelayedQuery raises any positive value below ten
     * minutes to exactly ten minutes and writes that back here; zero or a negative value turns
     * scheduling off.
     */
    public long queryIntervalMs;

    // 上一次查询时间,防止短时间内被频繁调用Tinker升级查询
    public static long lastCloudQueryTime = 0L;

    public boolean patchEnabled;
    // 补丁id
    public String patchId;
    // 是否开启云查询
    public boolean cloudQueryEnabled = true;
    /**
     * guid and userId stay "0" until set; the report service reads guid only when no
     * UserDataListener is set.
     */
    public String guid = "0";
    public UserDataListener userDataListener;
    public String userId = "0";
    public String appVersion;
    public String processBit;
    public String channel;
    public boolean testMode;
    public String huyaUa;
    public String patchVersion;
    public long uid;
    public List<String> eabiList = null;

    /**
     * Bound to the main looper, so messages are handled on the UI thread whichever thread
     * scheduled them. Every message uses what 0.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (callback != null && !callback.isForeground()) {
                // Runs only when a callback exists and its isForeground returns false.
                // startCloudQuery re-arms the timer only when its ten-minute throttle lets the
                // query through.
                startCloudQuery(0);
            } else {
                MTPApi.LOGGER.info("mivirix", "we are in background now, do not startCloudQuery");
                try {
                    // Any other case re-arms the timer without querying, so the loop keeps
                    // running.
                    HotFixSdk.getInstance().scheduleDelayedQuery();
                } catch (Throwable ex) {
                    MTPApi.LOGGER.error("mivirix", ex);
                }
            }
        }
    };

    public Callback getCallback() {
        return callback;
    }

    public String getPatchId() {
        return patchId;
    }

    public String getGuid() {
        return guid;
    }

    public List<String> getEabiList() {
        return eabiList;
    }

    public UserDataListener getUserDataListener() {
        return userDataListener;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getProcessBit() {
        MTPApi.LOGGER.info("mivirix", "getProcessBit: " + processBit);
        return processBit;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public String getHuyaUa() {
        return huyaUa;
    }

    public long getUid() {
        return uid;
    }

    public String getPatchVersion() {
        return patchVersion;
    }

    public void setEabiList(List<String> eabiList) {
        this.eabiList = eabiList;
    }

    public boolean isPatchEnabled() {
        return patchEnabled;
    }

    public boolean isCloudQueryEnabled() {
        return cloudQueryEnabled;
    }

    public void setPlaceholderString(String placeholder) {
    }

    public void setPlaceholderFlag(boolean flag) {
    }

    public static HotFixSdk getInstance() {
        return instance;
    }

    /**
     * Patch and cloud patch processes get only the patch environment and Tinker; the main process
     * also installs native libraries; any other process is left untouched. installNativeLibrary
     * reads the ABI list from the singleton, so if createInstance has not run yet, armeabi-v7a is
     * installed.
     */
    public static void initForProcess(ApplicationLike applicationLike) {
        final Application application = applicationLike.getApplication();
        if (ProcessChecker.isPatchProcess(application)
                || ProcessChecker.isCloudPatchProcess(application)) {
            initLibraries(applicationLike);
        } else if (ProcessChecker.isMainProcess(application)) {
            initLibraries(applicationLike);
            installNativeLibrary(application);
        }
    }

    /**
     * Same NS setup as initNs, but limited to the cloud patch process, which initNs skips.
     */
    public static void initNsOnCloudPatchProcess(ApplicationLike applicationLike) {
        MTPApi.LOGGER.info("mivirix", "initNsOnCloudPatchProcess start.");
        if (!ProcessChecker.isCloudPatchProcess(applicationLike.getApplication())) {
            MTPApi.LOGGER.info("mivirix", "initNsOnCloudPatchProcess not :cloudpatch process, Skip.");
            return;
        }
        MTPApi.LOGGER.info("mivirix", "initNsOnCloudPatchProcess is :cloudpatch process, Init.");
        // The initializer block sets the HTTP transporter during construction, before the protocol
        // is registered.
        NS.initProtocol(HynsWupProtocol.class, new HynsWupProtocol() {
            {
                setTransporter(new DefaultHttpTransporter());
            }
        });
        NS.getProtocolImpl(HynsWupProtocol.class).addCallAdapterFactory(new NSDefaultCallAdapterFactory());
        // Ignores funcName and defaultUrl and reads testMode from the singleton on each call.
        // setTestMode therefore switches endpoints at runtime, and a URL lookup before
        // createInstance throws a NullPointerException.
        NS.getProtocolImpl(HynsWupProtocol.class).setUrlGetter(new WupProtocol.UrlGetter() {
            @Override
            public String a(String funcName, String defaultUrl) {
                return HotFixSdk.getInstance().testMode ?
                        "https://testws.hotfix.example" :
                        "https://wup.hotfix.example";
            }
        });
    }

    public static void initNs(ApplicationLike applicationLike) {
        if (!ProcessChecker.isMainProcess(applicationLike.getApplication())) {
            return;
        }
        NS.initProtocol(HynsWupProtocol.class, new HynsWupProtocol() {
            {
                setTransporter(new DefaultHttpTransporter());
            }
        });
        NS.getProtocolImpl(HynsWupProtocol.class).addCallAdapterFactory(new NSDefaultCallAdapterFactory());
        NS.getProtocolImpl(HynsWupProtocol.class).setUrlGetter(new WupProtocol.UrlGetter() {
            @Override
            public String a(String funcName, String defaultUrl) {
                return HotFixSdk.getInstance().testMode ?
                        "https://testws.hotfix.example" :
                        "https://wup.hotfix.example";
            }
        });
    }

    /**
     * Replaces any earlier instance; the builder decides every field value.
     */
    public static void createInstance(HotFixBuilder builder, Context appContext) {
        instance = builder.buildSdk(appContext);
    }

    public static void initLibraries(ApplicationLike applicationLike) {
        PatchEnvironment.init(applicationLike);
        HotfixManager.installTinker(applicationLike);
    }

    /**
     * A 64-bit library is considered only when some configured ABI name contains "64". For
     * example, a list of "armeabi-v7a" and "arm64-v8a" leads to checking the process, and
     * arm64-v8a is chosen when is64 returns true. With no instance, no list or no such entry,
     * armeabi-v7a is installed.
     */
    public static void installNativeLibrary(Application app) {
        boolean is64Abi = false;
        if (HotFixSdk.getInstance() != null && HotFixSdk.getInstance().getEabiList() != null) {
            for (String abi : HotFixSdk.getInstance().getEabiList()) {
                if (abi != null && abi.contains("64")) {
                    is64Abi = true;
                }
            }
        }

        if (is64Abi) {
            boolean is64bit = is64(app);
            TinkerLoadLibrary.installNavitveLibraryABI(app, is64bit ? "arm64-v8a" : "armeabi-v7a");
        } else {
            TinkerLoadLibrary.installNavitveLibraryABI(app, "armeabi-v7a");
        }
    }

    // 根据ClassLoader描述的末尾判断是否运行在64位进程
    public static boolean is64(Context app) {
        // Inspects the class loader's toString text: the 12 characters ending just before the last
        // one. For a 40-character string that is substring(27, 39). Text of 13 characters or fewer
        // leaves the tail empty, which yields false.
        String classLoader = app.getClassLoader().toString();

        String classTail = "";
        if (classLoader.length() > 13) {
            classTail = classLoader.substring(classLoader.length() - 13, classLoader.length() - 1);
        }
        if (classTail.contains("64")) {
            return true;
        } else {
            return false;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setQueryIntervalMs(long queryIntervalMs) {
        this.queryIntervalMs = queryIntervalMs;
    }

    public void setPatchEnabled(boolean patchEnabled) {
        this.patchEnabled = patchEnabled;
    }

    public void setPatchId(String patchId) {
        this.patchId = patchId;
    }

    public void setCloudQueryEnabled(boolean cloudQueryEnabled) {
        this.cloudQueryEnabled = cloudQueryEnabled;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setUserDataListener(UserDataListener userDataListener) {
        this.userDataListener = userDataListener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setProcessBit(String processBit) {
        this.processBit = processBit;
        MTPApi.LOGGER.info("mivirix", "setProcessBit: " + this.processBit);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setHuyaUa(String huyaUa) {
        this.huyaUa = huyaUa;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setPatchVersion(String patchVersion) {
        this.patchVersion = patchVersion;
    }

    /**
     * Delegates to the scheduler singleton; no state in this class changes.
     */
    public void refreshPatchState() {
        HotFixScheduler.getInstance().refresh();
    }

    /**
     * from is passed unchanged to HotFixService. Returns silently when Tinker has no
     * ApplicationLike yet, or outside the main process.
     */
    public static void startCloudQuery(int from) {
        ApplicationLike al = HotfixManager.getApplicationLike();
        if (al == null) {
            return;
        }
        Application application = al.getApplication();
        if (!ProcessChecker.isMainProcess(application)) {
            return;
        }
        // lastCloudQueryTime is static and starts at 0, so the first call passes; later calls
        // within ten minutes are skipped. For example, a call 5 minutes after the last query logs
        // "Elapse time: 300000ms" and neither queries nor re-arms the timer.
        long currTime = System.currentTimeMillis();
        long elapse = currTime - lastCloudQueryTime;
        if (elapse > TimeUnit.MINUTES.toMillis(10L)) {
            // The timestamp is set before the service starts, so an exception from startFromSdk
            // still blocks queries for ten minutes.
            lastCloudQueryTime = currTime;
            MTPApi.LOGGER.info("mivirix", "startCloudQuery");
            HotFixService.startFromSdk(application, al.getTinkerResultIntent(), from);

            try {
                HotFixSdk.getInstance().scheduleDelayedQuery();
            } catch (Throwable ex) {
                MTPApi.LOGGER.error("mivirix", ex);
            }
        } else {
            MTPApi.LOGGER.info("mivirix", "Skip startCloudQuery, Elapse time: " + elapse + "ms");
        }
    }

    /**
     * removeMessages(0) keeps at most one pending query, so repeated calls push the next query
     * back instead of stacking them. For example, an interval of 60000 ms becomes 600000 ms, and
     * the handler fires ten minutes later.
     */
    public final void scheduleDelayedQuery() {
        if (queryIntervalMs > 0L) {
            if (queryIntervalMs < TimeUnit.MINUTES.toMillis(10L)) {
                queryIntervalMs = TimeUnit.MINUTES.toMillis(10L);
            }
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, queryIntervalMs);
        }
    }

    /**
     * Supplied by the host; isForeground is consulted each time the handler's timer fires.
     */
    public interface Callback {
        void onResult(int result);

        boolean isForeground();
    }
}
