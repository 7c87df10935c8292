/*
 * Requests installation of the "livesdkdynamic" dynamic feature module through Play Core split
 * install and passes progress, success and failure on to one LoadCallback. A lazily created
 * singleton holds the manager, the listener, the last status seen and the module list. load()
 * stores the callback, returns early while the last status is DOWNLOADING, creates the manager and
 * registers the listener on first use, and then calls requestInstall(). The listener ignores
 * updates whose module set differs from moduleNames, records the status, and sends DOWNLOADING to
 * handleDownloading and FAILED to the callback and to reportInstallResult.
 */
package com.duowan.kiwi.pluginbase.interceptor;

import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.MathUtils2;
import app.core.ServiceCenter2;
import app.core.PluginStepTimeUtils;
import app.core.ListUtils;
import app.core.PluginJsonUtils;
import app.core.MapUtils;

/**
 * 该类是用于请求安装动态模块的工具类
 * 监听到各种状态后会回调提供方法出去
 * 下载过程也必须在这里监听返回
 *
 */
public class PluginInterceptor {
    private static final String TAG = "PluginInterceptor";
    /**
     * Double-checked locking in getInstance relies on this field being volatile, so a thread that
     * skips the lock still sees a fully built object.
     */
    public static volatile PluginInterceptor instance;
    /**
     * Each load call replaces this, so only the most recent caller gets updates; every use checks
     * for null.
     */
    public LoadCallback loadCallback = null;

    /**
     * Holds the int default 0 until the first matching update arrives, and is read by load() to
     * skip repeat requests.
     */
    public int status;
    /**
     * Serves both as the list of modules requested and as the filter that listener updates must
     * match exactly.
     */
    public ArrayList<String> moduleNames;
    public SplitInstallManager splitInstallManager;
    public SplitInstallStateUpdatedListener stateListener = new SplitInstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(SplitInstallSessionState state) {
            if (moduleNames == null) return;
            //只处理与当前模块列表完全一致的状态回调。
            if (!(ListUtils.containsAll(state.moduleNames(), moduleNames, false) && moduleNames.containsAll(state.moduleNames())))
                return;

            // Recorded before the switch, so load() sees DOWNLOADING even though that branch
            // returns early.
            status = state.status();
            KLog.info(TAG, "mStatus: " + status);
            switch (state.status()) {
                case SplitInstallSessionStatus.CANCELED:
                    KLog.info(TAG, "onStateUpdate CANCELED: ");
                    break;
                case SplitInstallSessionStatus.CANCELING:
                    KLog.info(TAG, "onStateUpdate CANCELING: ");
                    break;
                case SplitInstallSessionStatus.DOWNLOADED:
                    KLog.info(TAG, "onStateUpdate: DOWNLOADED");
                    break;
                case SplitInstallSessionStatus.DOWNLOADING:
                    KLog.info(TAG, "onStateUpdate: DOWNLOADING");
                    handleDownloading(state);
                    return;
                case SplitInstallSessionStatus.FAILED:
                    // The callback hears of the failure before the result is reported to the
                    // monitor service.
                    if (null != loadCallback)
                        loadCallback.onLoadFailed(state.errorCode());
                    reportInstallResult(state.errorCode());
                    KLog.info(TAG, "onStateUpdate: FAILED  errCode: " + state.errorCode());
                    break;
                case SplitInstallSessionStatus.INSTALLED:
                    if (null != loadCallback)
                        loadCallback.onLoadSuccess();
                    KLog.info(TAG, "onStateUpdate: INSTALLED");
                    break;
                case SplitInstallSessionStatus.INSTALLING:
                    KLog.info(TAG, "onStateUpdate: INSTALLING");
                    break;
                case SplitInstallSessionStatus.PENDING:
                    KLog.info(TAG, "onStateUpdate PENDING: ");
                    break;
                case SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION:
                    KLog.info(TAG, "onStateUpdate REQUIRES_USER_CONFIRMATION: ");
                    break;
            }
        }
    };

    /**
     * Keyed by session id, so repeated DOWNLOADING updates for one session overwrite each other;
     * entries are only ever added, in handleDownloading.
     */
    public Map<Integer, SplitInstallSessionState> sessionStates = new HashMap<>();

    public PluginInterceptor() {
        moduleNames = new ArrayList<>();
        ListUtils.add(moduleNames, "livesdkdynamic");
    }

    public static PluginInterceptor getInstance() {
        if (instance == null) {
            synchronized (PluginInterceptor.class) {
                if (instance == null) {
                    instance = new PluginInterceptor();
                }
            }
        }
        return instance;
    }

    public void load(LoadCallback callback) {
        loadCallback = callback;
        KLog.info(TAG, "mStatus: " + status);
        //下载中不需要重复判断。
        if (status == SplitInstallSessionStatus.DOWNLOADING) {
            return;
        }
        if (splitInstallManager == null) {
            splitInstallManager = SplitInstallManagerFactory.create(BaseApp.gContext);
            // The manager is created and the listener registered once, on the first load that is
            // not skipped.
            splitInstallManager.registerListener(stateListener);
        }
        // Runs on every load that is not skipped, so a call after INSTALLED or FAILED starts a new
        // install request.
        requestInstall();
    }

    public final void handleDownloading(SplitInstallSessionState state) {
        MapUtils.put(sessionStates, state.sessionId(), state);
        KLog.info(TAG, "onDownloading map size: " + MapUtils.values(sessionStates).size());
        KLog.info(TAG, "onDownloading String: " + state.toString());
        // Uses the first module name, or "" when the state lists none, to look up the expected
        // size.
        String moduleName = ListUtils.get(state.moduleNames(), 0, "");
        long size = PluginJsonUtils.getPluginSizeByModuleName(moduleName);
        // Multiplying by 100 before dividing keeps integer precision: 5,000,000 bytes of a
        // 20,000,000-byte plugin gives 500,000,000 / 20,000,000 = 25. The size goes through
        // safeDivisor with 1L as the fallback argument, and the long result is cast to int.
        int progress = (int) (state.bytesDownloaded() * 100 / MathUtils2.safeDivisor(size, 1L));
        KLog.info(TAG, "onDownloading progress: " + progress);
        if (null != loadCallback)
            loadCallback.onDownloading(progress);
    }

    public final void reportInstallResult(int errCode) {
        long downloadPluginTotalSize = PluginJsonUtils.getPluginAllSize();
        long downloadPluginDexSize = PluginJsonUtils.getPluginDexSize();
        long downloadPluginSoSize = PluginJsonUtils.getPluginSoSize();
        String downloadPluginVersion = PluginJsonUtils.getPluginVersion();
        // A fixed 4000L is passed both as the total cost and to getInstallStepTimes.
        long totalCost = 4000L;
        // The module name is fixed here rather than taken from moduleNames or the session state.
        ServiceCenter2.getService(IMonitorCenter.class).reportPluginInstallResult("livesdkdynamic", downloadPluginVersion, errCode, PluginStepTimeUtils.getInstallStepTimes(totalCost), totalCost, downloadPluginTotalSize, downloadPluginDexSize, downloadPluginSoSize);
    }

    /**
     * 安装模块
     */
    public final void requestInstall() {
        KLog.info(TAG, "startInstall: ");
        // Builds one request that covers every name in moduleNames. splitInstallManager is only
        // set in load(), so this must not run before load().
        SplitInstallRequest.Builder builder = SplitInstallRequest.newBuilder();
        for (String dynamicFeatureName : moduleNames) {
            builder.addModule(dynamicFeatureName);
        }
        SplitInstallRequest request = builder.build();
        splitInstallManager.startInstall(request);
    }

    /**
     * 监听模块安装状态回调
     */
    public interface LoadCallback {
        /**
         * Receives the percentage computed in handleDownloading from downloaded bytes and the
         * expected plugin size.
         */
        void onDownloading(int percent);

        void onLoadSuccess();

        void onLoadFailed(int errCode);
    }
}
