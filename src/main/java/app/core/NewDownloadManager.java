/*
 * Static front end to a download service. init stores the configuration, logger, interceptor and
 * database manager in static fields, and most command and query methods call checkInitialized
 * first, so init must run before them. Commands such as download, pause, cancel and the speed
 * limits are packed into a NewDownloadOrder that carries an action string and extras, and are
 * passed to DownloadOrderDispatcher. getTaskProgress and isTaskExist ask the service through
 * DownloadServiceConnection while it is binding, and otherwise read the local databaseManager. The
 * other queries always go through the service.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.callback.NewDownloadCallback;
import com.dallevex.downloadmanager.callback.NewDownloadResultReceiver;
import com.dallevex.downloadmanager.config.DefaultLogger;
import com.dallevex.downloadmanager.config.DownloadConfiguration;
import com.dallevex.downloadmanager.config.IDownloadInterceptor;
import com.dallevex.downloadmanager.core.NewDownloadOrder;
import com.dallevex.downloadmanager.db.DataBaseManager;
import com.dallevex.downloadmanager.db.DefaultDataBaseManager;
import com.dallevex.downloadmanager.monitor.DownloadPathMonitorResultReceiver;

import java.util.List;

public class NewDownloadManager {
    private static final String TAG = "NewDownloadManager";

    /**
     * A non-null value is the initialized flag. The field is volatile so that checkInitialized,
     * which takes no lock, sees the value written inside init.
     */
    public static volatile DownloadConfiguration config = null;

    /**
     * Set by init and cleared by markLocalProcess; isRemoteProcess reads it.
     */
    public static boolean remoteProcess = false;

    /**
     * Starts true. setAppForeground does work only when the new value differs from this one.
     */
    public static boolean foreground = true;

    /**
     * Holds a default interceptor until init replaces it with the caller's instance.
     */
    public static IDownloadInterceptor interceptor = new DefaultDownloadInterceptor();

    /**
     * Stays null until init. getTaskProgress and isTaskExist read it directly whenever the service
     * is not binding.
     */
    public static volatile DataBaseManager databaseManager = null;
    /**
     * Created eagerly. init gives it the delay manager, and getBinder exposes its binder.
     */
    public static final DownloadServiceStub downloadService = new DownloadServiceStub();

    /**
     * Synchronized on the class, which is the same lock as the block in init, so this never
     * observes a half-finished init from another caller.
     */
    public static synchronized boolean isInitialized() {
        return config != null;
    }

    public static void markLocalProcess() {
        NewDownloadManager.remoteProcess = false;
    }

    public static void checkInitialized() {
        if (config == null) {
            throw new IllegalStateException("downloader is not init ! plz call init() first !");
        }
    }

    public static void checkNotNull(Object object, String tag) {
        if (object == null) {
            throw new IllegalArgumentException(tag + " can't be null !");
        }
    }

    /**
     * 开始下载，下载结果以回调方式通知
     *
     * @param info 下载信息
     */
    public static boolean download(@NonNull Context context, @NonNull NewDownloadInfo info) {
        // A plain download is never marked as a retry order.
        return startDownload(context, info, false);
    }

    /**
     * 开始下载，下载结果以回调方式通知
     *
     * @param info 下载信息
     */
    public static boolean startDownload(@NonNull Context context, @NonNull NewDownloadInfo info, boolean retryOrder) {
        checkInitialized();
        checkNotNull(context, "context");
        checkNotNull(info, "NewDownloadInfo");

        String url = info.getUrl();
        if (!(url != null && (url.startsWith("http://") || url.startsWith("https://")))) {
            DownloadFailureNotifier.notifyFailed(info, -16, "url invalid, url must start with http or https !!!");
            return false;
        }

        // The network check happens only after the URL check, so an invalid URL is reported with
        // -16 even when the device is offline.
        if (!isNetworkAvailable(context)) {
            DownloadFailureNotifier.notifyFailed(info, -17, "network is not available !!!");
            return false;
        }

        // The start time is stamped before the path report and the dispatch, so it marks when the
        // request was accepted here.
        info.downloadStartTime = System.currentTimeMillis();
        DownloadLog2.infof(TAG, "download with NewDownloadInfo %s", info);
        DownloadPathReporter.getInstance().report(1, info);

        NewDownloadOrder order = new NewDownloadOrder();
        order.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_download");
        order.putParcelableExtra("download_info", info);
        order.retryOrder = retryOrder;
        // executeDownloadOrder always returns true, so true here means the order was handed to the
        // dispatcher, not that the download succeeded.
        return executeDownloadOrder(context, order);
    }

    /**
     * 暂停下载
     *
     * @param id 下载任务 id
     * @return 下载返回结果
     */
    public static boolean pause(@NonNull Context context, @NonNull String id) {
        checkInitialized();
        checkNotNull(context, "context");
        DownloadLog2.infof(TAG, "pause with id %s", id);

        NewDownloadOrder order = new NewDownloadOrder();
        order.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_pause");
        // Only context is null-checked; id goes into the order exactly as given.
        order.putStringExtra("id", id);
        return executeDownloadOrder(context, order);
    }

    /**
     * 取消下载
     *
     * @param id 下载任务 id
     * @return 下载返回结果
     */
    public static boolean cancelTask(@NonNull Context context, @NonNull String id) {
        checkInitialized();
        checkNotNull(context, "context");
        DownloadLog2.infof(TAG, "cancel with id %s", id);

        NewDownloadOrder order = new NewDownloadOrder();
        order.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_cancel");
        order.putStringExtra("id", id);
        return executeDownloadOrder(context, order);
    }

    /**
     * 全局限速
     *
     * @param maxSpeed 下载限速
     * @return 下载返回结果
     */
    public static boolean setGlobalSpeedLimit(@NonNull Context context, long maxSpeed) {
        checkInitialized();
        checkNotNull(context, "context");
        DownloadLog2.infof(TAG, "setGlobalSpeedLimit maxSpeed %s", maxSpeed);

        NewDownloadOrder order = new NewDownloadOrder();
        order.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_set_global_speed_limit");
        // maxSpeed is forwarded as a long extra without any range check here.
        order.putLongExtra("max_speed", maxSpeed);
        return executeDownloadOrder(context, order);
    }


    /**
     * 停止全局限速
     *
     * @return 下载返回结果
     */
    public static boolean stopGlobalSpeedLimit(@NonNull Context context) {
        checkInitialized();
        checkNotNull(context, "context");
        DownloadLog2.info(TAG, "stopGlobalSpeedLimit !");

        NewDownloadOrder order = new NewDownloadOrder();
        order.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_stop_global_speed_limit");
        return executeDownloadOrder(context, order);
    }

    /**
     * 指定url限速
     *
     * @param maxSpeed 下载限速
     * @return 下载返回结果
     */
    public static boolean setUrlSpeedLimit(@NonNull Context context, @NonNull String id, long maxSpeed) {
        checkInitialized();
        checkNotNull(context, "context");
        DownloadLog2.infof(TAG, "setUrlSpeedLimit id %s maxSpeed %s", id, maxSpeed);

        NewDownloadOrder order = new NewDownloadOrder();
        order.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_set_url_speed_limit");
        order.putStringExtra("id", id);
        order.putLongExtra("max_speed", maxSpeed);
        return executeDownloadOrder(context, order);
    }

    /**
     * 停止指定url限速
     *
     * @return 下载返回结果
     */
    public static boolean stopUrlSpeedLimit(@NonNull Context context, @NonNull String id) {
        checkInitialized();
        checkNotNull(context, "context");
        DownloadLog2.infof(TAG, "stopUrlSpeedLimit id %s", id);

        NewDownloadOrder order = new NewDownloadOrder();
        order.setAction("com.dallevex.downloadmanager.service.NewDownloadService:action_stop_url_speed_limit");
        order.putStringExtra("id", id);
        return executeDownloadOrder(context, order);
    }

    /**
     * 设置app前后台
     */
    public static void setAppForeground(@NonNull Context context, boolean foreground) {
        checkInitialized();
        checkNotNull(context, "context");
        // Returning early on an unchanged value means repeated calls with true do not enqueue
        // retries or restart the service again.
        if (foreground == NewDownloadManager.foreground) return;
        NewDownloadManager.foreground = foreground;

        DownloadLog2.infof(TAG, "update app foreground: %s", foreground);
        // Only a switch to foreground triggers work: pending retry orders are enqueued and the
        // service is restarted. A switch to background only records the flag.
        if (foreground) {
            DownloadOrderDispatcher.getInstance().enqueueRetryOrders(context);
            DownloadServiceConnection.getInstance().restartDownloadService();
        }
    }

    /**
     * 获取下载进度
     *
     * @param id 下载任务 id
     * @return long[] 下载进度
     */
    public static long[] getTaskProgress(String id) {
        checkInitialized();
        // {0, 0} is the default result, which is kept if the service call throws.
        long[] result = {0, 0};
        boolean binding = DownloadServiceConnection.getInstance().isBinding();
        if (binding) {
            try {
                result = DownloadServiceConnection.getInstance().getDownloadService().getTaskProgress(id);
            } catch (Exception e) {
                DownloadLog2.errorf(TAG, "getTaskProgress catch exception: %s", e.toString());
            }
        } else {
            // The local fallback sums the offsets of every thread row for the id and keeps the
            // longest duration. For example, rows with offsets 100 and 250 and durations 30 and 45
            // give {350, 45}. A null id is queried as "".
            long offsetSum = 0;
            long longestDuration = 0;
            List<ChannelInfo> channelInfos = databaseManager.getThreadInfoList(id == null ? "" : id);
            for (ChannelInfo threadInfo : channelInfos) {
                offsetSum += threadInfo.getOffset();
                longestDuration = Math.max(threadInfo.getDuration(), longestDuration);
            }
            result = new long[]{offsetSum, longestDuration};
            DownloadLog2.infof(TAG, "getTaskProgress query in current process id: %s, result: %s", id, result);
        }

        // The service may return null. It is replaced here so that callers never receive a null
        // array.
        if (result == null) {
            result = new long[]{0, 0};
        }

        DownloadLog2.infof(TAG, "getTaskProgress id: %s, result: %s, binding: %s", id, result, DownloadServiceConnection.getInstance().isBinding());
        return result;
    }

    /**
     * 判断当前任务是否存在
     *
     * @param id 下载任务 id
     * @return boolean true or false
     */
    public static boolean isTaskExist(String id) {
        checkInitialized();
        boolean result = false;
        boolean binding = DownloadServiceConnection.getInstance().isBinding();
        // Uses the same split as getTaskProgress: the service while binding, otherwise
        // databaseManager, with a null id looked up as "".
        if (binding) {
            try {
                result = DownloadServiceConnection.getInstance().getDownloadService().isTaskExist(id);
            } catch (Exception e) {
                DownloadLog2.errorf(TAG, "isTaskExist catch exception: %s", e.toString());
            }
        } else {
            result = databaseManager.existsTask(id == null ? "" : id);
            DownloadLog2.infof(TAG, "isTaskExist query in current process id: %s, result: %s", id, result);
        }
        DownloadLog2.infof(TAG, "isTaskExist id: %s, result: %s, binding: %s", id, result, binding);
        return result;
    }

    /**
     * 判断当前任务是否在执行
     *
     * @param id 下载任务 id
     * @return boolean true or false
     */
    public static boolean isTaskRunning(String id) {
        checkInitialized();
        boolean result = false;
        // There is no binding check here. Any exception from the service lookup or the call leaves
        // the result false.
        try {
            result = DownloadServiceConnection.getInstance().getDownloadService().isTaskRunning(id);
        } catch (Exception e) {
            DownloadLog2.errorf(TAG, "isTaskRunning catch exception: %s", e.toString());
        }
        DownloadLog2.infof(TAG, "isTaskRunning id: %s, result: %s, binding: %s", id, result, DownloadServiceConnection.getInstance().isBinding());
        return result;
    }

    /**
     * 全局速度
     */
    public static float getGlobalSpeed() {
        checkInitialized();
        float result = 0;
        try {
            // The speed reads 0 when the service call fails.
            result = DownloadServiceConnection.getInstance().getDownloadService().getGlobalSpeed();
        } catch (Exception e) {
            DownloadLog2.errorf(TAG, "getGlobalSpeed catch exception: %s", e.toString());
        }
        DownloadLog2.infof(TAG, "getGlobalSpeed speed: %s, binding: %s", result, DownloadServiceConnection.getInstance().isBinding());
        return result;
    }

    /**
     * 全部下载进行的任务
     */
    public static boolean logCurrentTasks() {
        checkInitialized();
        boolean result = false;
        try {
            // The result is false whenever the service call throws.
            result = DownloadServiceConnection.getInstance().getDownloadService().logCurrentTasks();
        } catch (Exception e) {
            DownloadLog2.errorf(TAG, "logCurrentTasks catch exception: %s", e.toString());
        }
        DownloadLog2.infof(TAG, "logCurrentTasks result: %s, binding: %s", result, DownloadServiceConnection.getInstance().isBinding());
        return result;
    }

    public static void init(@NonNull Context context, boolean remoteProcess, boolean foreground, @NonNull IDownloadInterceptor interceptor, @NonNull DownloadConfiguration config) {
        // The whole init runs under the class lock. A second call only logs and returns, and it
        // ignores the new arguments even when they differ.
        synchronized (NewDownloadManager.class) {
            if (isInitialized()) {
                DownloadLog2.errorf(TAG, "NewDownloadManager already init ! plz don't init twice ! config %s", NewDownloadManager.config);
                return;
            }
            checkNotNull(context, "context");
            checkNotNull(config, "config");

            // The logger is configured first so that the log lines later in init go through it. A
            // DefaultLogger is passed as the fallback implementation.
            DownloadLog2.setLogger(ImplFactory.getImpl(config.getLoggerClass(), new DefaultLogger()));
            DownloadLog2.setEnabled(config.isEnableLog());
            DownloadLog2.infof(TAG, "do init with remoteProcess %s config %s", remoteProcess, config);
            DownloadPathReporter.getInstance().setMonitor(new DownloadPathMonitorResultReceiver(config.getDownloadPathMonitor()));

            NewDownloadManager.remoteProcess = remoteProcess;
            NewDownloadManager.foreground = foreground;
            NewDownloadManager.interceptor = interceptor;
            // Assigning config makes isInitialized true. interceptor is stored as given, with no
            // null check.
            NewDownloadManager.config = config;
            downloadService.setDelayManager(config.getDownloadDelayManager());
            // The database implementation class comes from the configuration, with
            // DefaultDataBaseManager as the fallback. It is initialized before the service
            // connection receives the context.
            databaseManager = ImplFactory.getImpl(config.getDataBaseManagerClass(), new DefaultDataBaseManager());
            databaseManager.init(context);
            DownloadServiceConnection.getInstance().setContext(context);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr == null) {
                return false;
            } else {
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                // A network counts as usable if it is connected, or if it is both available and
                // connected-or-connecting.
                return networkInfo != null && (networkInfo.isConnected() || networkInfo.isAvailable() && networkInfo.isConnectedOrConnecting());
            }

        } catch (Exception e) {
            // Any exception from the connectivity service is treated as no network.
            return false;
        }
    }

    public static IBinder getBinder() {
        return downloadService.asBinder();
    }

    public static DownloadConfiguration getConfigOrDefault() {
        // Before init, each call builds and returns a fresh default configuration and stores none
        // of them.
        return config != null ? config : new DownloadConfiguration.Builder().build();
    }

    public static boolean isRemoteProcess() {
        return remoteProcess;
    }

    public static boolean isForeground() {
        return foreground;
    }

    public static IDownloadInterceptor getInterceptor() {
        return interceptor;
    }

    public static boolean executeDownloadOrder(@NonNull Context context, @NonNull NewDownloadOrder order) {
        // The dispatcher's outcome is not examined; the method always reports true.
        DownloadOrderDispatcher.getInstance().dispatch(context, order);
        return true;
    }

    public static void addGlobalCallback(@Nullable NewDownloadCallback callback) {
        DownloadLog2.infof(TAG, "addGlobalCallback %s", callback);
        // The callback is logged and forwarded even when it is null, which the annotation allows.
        NewDownloadResultReceiver.addGlobalCallback(callback);
    }

}
