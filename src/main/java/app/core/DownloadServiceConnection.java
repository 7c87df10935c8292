package app.core;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.aidl.IDownloadService;
import com.dallevex.downloadmanager.callback.NewDownloadCallback;
import com.dallevex.downloadmanager.callback.NewDownloadResultReceiver;
import com.dallevex.downloadmanager.monitor.MonitorExtraData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide singleton that holds the connection to the download service and tracks unfinished
 * downloads by id. Downloads enter idInfoMap through addDownloadInfo. The pause, success, cancel,
 * failure and already-exists callbacks, received globally through NewDownloadResultReceiver,
 * remove them. When the service disconnects with entries still pending, it rebinds. The first
 * bindings trigger restartDownloadService directly. Once MAX_BIND_TIMES is reached, a
 * remote-process setup is switched to local with the counter reset, and otherwise every pending
 * task is failed. needRetry must be set before restartDownloadService, which does nothing without
 * it.
 */
public class DownloadServiceConnection implements ServiceConnection, NewDownloadCallback {

    private static final String TAG = "DownloadServiceConnection";
    private static final int MAX_BIND_TIMES = 3;

    /**
     * Keyed by getNonNullId, so adding a second info with the same id replaces the first. Bulk
     * copy-and-clear happens under synchronized(this), so an add through addDownloadInfo cannot
     * fall between the copy and the clear.
     */
    public final Map<String, NewDownloadInfo> idInfoMap = new ConcurrentHashMap<>();

    /**
     * Incremented on each connection. It is decremented when a disconnect finds nothing pending
     * and reset to 0 when switching to the local process.
     */
    public int bindTimes = 0;
    public Context context = null;
    /**
     * markBinding succeeds for only one caller until clearBinding runs, which
     * onServiceDisconnected does first.
     */
    public final AtomicBoolean binding = new AtomicBoolean(false);
    public IDownloadService downloadService;
    /**
     * Volatile, because it is set in onServiceDisconnected and consumed by restartDownloadService.
     */
    public volatile boolean needRetry = false;

    public DownloadServiceConnection() {
        // downloadService starts as a DefaultImpl and is reset to a new one on disconnect.
        // onServiceConnected only replaces it with a non-null interface, so the assignments in
        // this class never store null.
        downloadService = new IDownloadService.DefaultImpl();
        NewDownloadResultReceiver.addGlobalCallback(this);
    }

    public void setContext(Context context) {
        if (context != null) {
            // Only the application context is kept, so the long-lived singleton does not retain an
            // Activity. A null argument leaves the previous context unchanged.
            this.context = context.getApplicationContext();
        }
    }

    public static DownloadServiceConnection getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The instance is created when InstanceHolder is first initialized, which the JVM performs
     * once and thread-safely.
     */
    public static class InstanceHolder {

        @SuppressLint("StaticFieldLeak")
        public static final DownloadServiceConnection instance = new DownloadServiceConnection();

        public static DownloadServiceConnection getInstance() {
            return instance;
        }
    }

    public void addDownloadInfo(NewDownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        synchronized (this) {
            idInfoMap.put(downloadInfo.getNonNullId(), downloadInfo);
        }
    }

    public final void removeDownloadInfo(NewDownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        idInfoMap.remove(downloadInfo.getNonNullId());
    }

    /**
     * The start, connecting, connected and progress callbacks deliberately keep the entry, because
     * the download is still in flight.
     */
    @Override
    public void onStart(final NewDownloadInfo downloadInfo, boolean resume) {

    }

    @Override
    public void onConnecting(final NewDownloadInfo downloadInfo) {
    }

    @Override
    public void onConnected(final NewDownloadInfo downloadInfo, long total, boolean isChunked) {
    }

    @Override
    public void onProgress(final NewDownloadInfo downloadInfo, long soFarBytes, long totalBytes) {
    }

    @Override
    public void onPause(final NewDownloadInfo downloadInfo) {
        removeDownloadInfo(downloadInfo);
    }

    @Override
    public void onSuccess(final NewDownloadInfo downloadInfo, String eTag, final String path, long totalBytes) {
        removeDownloadInfo(downloadInfo);
    }

    @Override
    public void onCancel(final NewDownloadInfo downloadInfo) {
        removeDownloadInfo(downloadInfo);
    }

    @Override
    public void onFailed(final NewDownloadInfo downloadInfo, String errorDesc) {
        removeDownloadInfo(downloadInfo);
    }

    @Override
    public void onFileAlreadyExist(final NewDownloadInfo downloadInfo, String path, String eTag) {
        removeDownloadInfo(downloadInfo);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The count rises even when asInterface yields null, in which case the previous service
        // object is kept.
        bindTimes++;
        IDownloadService aidlService = IDownloadService.Stub.asInterface(service);
        if (aidlService != null) {
            DownloadServiceConnection.this.downloadService = aidlService;
        }

        LogUtil3.infof(TAG, "onServiceConnected name %s bind time %d, aidlService is null ? %s", name.toShortString(), bindTimes, aidlService == null);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        clearBinding();
        LogUtil3.infof(TAG, "onServiceDisconnected name %s", name.toShortString());
        LogUtil3.infof(TAG, "idInfoMap size %s", idInfoMap.size());
        downloadService = new IDownloadService.DefaultImpl();
        // With nothing pending, no rebind is needed. Decrementing undoes this connection's count,
        // so an idle disconnect does not use up a retry: for example, one connection (1) followed
        // by an idle disconnect leaves 0.
        if (idInfoMap.isEmpty()) {
            LogUtil3.info(TAG, "idInfoMap is empty, no need to restart download service ! clear bind time");
            bindTimes--;
            return;
        }

        if (context == null) {
            LogUtil3.error(TAG, "can not restart download service, due to context is null");
            return;
        }

        // Set before any branch calls restartDownloadService, which returns immediately unless
        // this flag is true.
        needRetry = true;
        // Trace: connections 1 and 2 each end here and restart. After the third connection, 3 is
        // not below 3. A remote setup then resets the count to 0, marks the local process and
        // restarts; otherwise every pending task fails. Each branch reports its own event code.
        if (bindTimes < MAX_BIND_TIMES) {
            MonitorExtraData monitorExtraData = new MonitorExtraData();
            monitorExtraData.serviceBindTimes = bindTimes;
            DownloadPathReporter.getInstance().reportWithData(28, null, monitorExtraData);
            LogUtil3.info(TAG, "try restart download service !");
            restartDownloadService();
        } else if (NewDownloadManager.isRemoteProcess()) {
            DownloadPathReporter.getInstance().report(29, null);
            LogUtil3.info(TAG, "set RemoteProcess false ! try restart download service !");
            bindTimes = 0;
            NewDownloadManager.markLocalProcess();
            restartDownloadService();
        } else {
            DownloadPathReporter.getInstance().report(30, null);
            failAllTasks();
        }
    }

    /**
     * The map is snapshotted and cleared under the lock, then failures are sent outside it, so
     * notification callbacks never run while the lock is held. Each task is failed with code -3.
     */
    public final void failAllTasks() {
        Map<String, NewDownloadInfo> localIdInfoMap;
        synchronized (this) {
            if (idInfoMap.isEmpty()) {
                return;
            }

            localIdInfoMap = new HashMap<>(idInfoMap);
            idInfoMap.clear();
        }

        for (Map.Entry<String, NewDownloadInfo> entry : localIdInfoMap.entrySet()) {
            NewDownloadInfo downloadInfo = entry.getValue();
            DownloadFailureNotifier.notifyFailed(downloadInfo, -3, "download fail for download service disconnect !");
        }
    }

    public IDownloadService getDownloadService() {
        return downloadService;
    }

    public boolean isBinding() {
        return binding.get();
    }

    public boolean markBinding() {
        return binding.compareAndSet(false, true);
    }

    public void clearBinding() {
        binding.set(false);
    }

    /**
     * needRetry is cleared even when the method then returns because the app is in the background.
     * Those entries stay in idInfoMap but are not retried until another disconnect sets the flag
     * again.
     */
    public void restartDownloadService() {
        if (!needRetry) {
            LogUtil3.info(TAG, "not fail, no need to retry !!!");
            return;
        }
        needRetry = false;
        Map<String, NewDownloadInfo> localIdInfoMap;
        synchronized (this) {
            if (!NewDownloadManager.isForeground()) {
                LogUtil3.info(TAG, "stop try restart download service, for app is not foreground !!!");
                return;
            }
            if (idInfoMap.isEmpty()) {
                return;
            }
            LogUtil3.infof(TAG, "try restart download service, idInfoMap size: %s !!!", idInfoMap.size());
            localIdInfoMap = new HashMap<>(idInfoMap);
            idInfoMap.clear();
        }

        for (Map.Entry<String, NewDownloadInfo> entry : localIdInfoMap.entrySet()) {
            NewDownloadInfo downloadInfo = entry.getValue();
            // Each snapshot entry is restarted with the context stored by setContext.
            NewDownloadManager.startDownload(context, downloadInfo, true);
        }
    }

}
