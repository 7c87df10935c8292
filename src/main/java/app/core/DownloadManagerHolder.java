package app.core;

import android.content.Context;
import android.os.ResultReceiver;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.aidl.IDownloadDelayManagerAIDL;
import com.dallevex.downloadmanager.architecture.Downloader;
import com.dallevex.downloadmanager.callback.NewDownloadResultReceiver;
import com.dallevex.downloadmanager.config.DefaultDownloadThreadCountAdapter;
import com.dallevex.downloadmanager.config.DefaultDownloadThreadFactory;
import com.dallevex.downloadmanager.config.DefaultLogger;
import com.dallevex.downloadmanager.config.DownloadConfiguration;
import com.dallevex.downloadmanager.config.DownloadThreadCountAdapter;
import com.dallevex.downloadmanager.core.PriorityTask;
import com.dallevex.downloadmanager.db.DataBaseManager;
import com.dallevex.downloadmanager.db.DefaultDataBaseManager;
import com.dallevex.downloadmanager.monitor.DownloadPathMonitorResultReceiver;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The download engine inside the download service: runs one Downloader per task id on a priority
 * pool, and applies speed limits (bytes per second) to the bytes the tasks read.
 */
public class DownloadManagerHolder implements Downloader.OnDownloaderDestroyedListener {

    private static final String TAG = "DownloadManagerHolder";

    public static final DownloadManagerHolder INSTANCE = new DownloadManagerHolder();

    public volatile DownloadConfiguration configuration = null;
    public IDownloadDelayManagerAIDL delayManager;
    public PriorityExecutorWrapper scheduler;
    public DataBaseManager dbManager;
    public DownloadThreadCountAdapter threadCountAdapter;
    public final Map<String, Downloader> downloaders = new LinkedHashMap<>();

    /**
     * Limits in bytes per second; a task's own limit and the global one both apply.
     */
    public SpeedLimiter globalLimiter = null;
    public final Map<String, SpeedLimiter> limiters = new HashMap<>();

    /**
     * Bytes read since speedStartTime, for getGlobalSpeed.
     */
    public long speedBytes = 0;
    public long speedStartTime = System.currentTimeMillis();

    public static DownloadManagerHolder getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return configuration != null;
    }

    public synchronized void init(Context context, DownloadConfiguration conf, IDownloadDelayManagerAIDL delayManager) {
        if (isInitialized()) {
            return;
        }
        DownloadLog2.setLogger(ImplFactory.getImpl(conf.getLoggerClass(), new DefaultLogger()));
        DownloadLog2.setEnabled(conf.isEnableLog());
        DownloadPathReporter.getInstance().setMonitor(new DownloadPathMonitorResultReceiver(conf.getDownloadPathMonitor()));
        HttpClientHolder2.initClients(conf.getConnectTimeoutSecond(), conf.getReadTimeoutSecond());

        // The queue is unbounded, so the pool runs at most the core size of tasks at once.
        PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<>();
        ThreadFactory threadFactory = ImplFactory.getImpl(conf.getDownloadThreadFactoryClass(), new DefaultDownloadThreadFactory("NewDownload"));
        ThreadPoolExecutor executor = new ThreadPoolExecutor(conf.getDownloadCorePoolSize(), conf.getDownloadMaximumPoolSize(),
                conf.getDownloadKeepAliveTimeSecond(), TimeUnit.SECONDS, queue, threadFactory);
        scheduler = new PriorityExecutorWrapper(executor, conf.getDownloadCorePoolSize(), queue);
        dbManager = ImplFactory.getImpl(conf.getDataBaseManagerClass(), new DefaultDataBaseManager());
        dbManager.init(context.getApplicationContext());
        threadCountAdapter = ImplFactory.getImpl(conf.getDownloadThreadCountAdapterClass(), new DefaultDownloadThreadCountAdapter());
        this.delayManager = delayManager != null ? delayManager : new IDownloadDelayManagerAIDL.DefaultImpl();
        configuration = conf;
        DownloadLog2.infof(TAG, "init with config %s", conf);
    }

    public synchronized void download(NewDownloadInfo info) {
        if (info == null) {
            return;
        }
        String id = info.getNonNullId();
        Downloader exist = downloaders.get(id);
        if (exist != null) {
            // The same task asked again with a higher priority moves its waiting tasks forward.
            DownloadLog2.infof(TAG, "task %s exist, update priority %s", id, info.getPriority());
            for (PriorityTask task : exist.getTaskList()) {
                scheduler.updatePriority(task, info.getPriority());
            }
            return;
        }
        if (downloaders.size() >= configuration.getMaxDownloadTaskSize()) {
            DownloadFailureNotifier.notifyFailed(info, -18, "download task size over limit " + configuration.getMaxDownloadTaskSize());
            return;
        }
        ResultReceiver receiver = info.getDownloadResultReceiver();
        NewDownloadResultReceiver callback = receiver instanceof NewDownloadResultReceiver ?
                (NewDownloadResultReceiver) receiver : new NewDownloadResultReceiver(receiver);
        if (info.isNeedClearOldFile()) {
            File[] oldFiles = new File(info.getDownloadDirPath()).listFiles();
            if (oldFiles != null) {
                for (File oldFile : oldFiles) {
                    oldFile.delete();
                }
            }
        }
        if (isLocalFileValid(info)) {
            handleLocalFile(info, callback);
            return;
        }
        // A task id with saved ranges resumes from them.
        boolean resumed = dbManager.existsTask(id);
        DownloaderImpl downloader = new DownloaderImpl(info, new DownloadCallbackDispatcher(info, callback), scheduler, dbManager, id,
                configuration.getDownloadCorePoolSize(), threadCountAdapter, this, configuration.getRetryTimes(), delayManager, configuration);
        downloaders.put(id, downloader);
        downloader.start(resumed);
    }

    public final boolean isLocalFileValid(NewDownloadInfo info) {
        Boolean checkLocalFile = info.getCheckLocalFile();
        if (!(checkLocalFile != null ? checkLocalFile : configuration.isDefaultCheckLocalFile())) {
            return false;
        }
        File localFile = new File(info.getDownloadDirPath(), info.getDownloadFileName());
        return localFile.isFile() && (StringCompareUtil.isNullOrEmpty(info.getFileMd5())
                || StringCompareUtil.equalsOptionalCase(info.getFileMd5(), FileMd5Util.getFileMd5(localFile), true));
    }

    /**
     * The file is already there: unzip it when asked, then report it as existing.
     */
    public final void handleLocalFile(NewDownloadInfo info, NewDownloadResultReceiver callback) {
        if (info.isNeedUnZip()) {
            File localFile = new File(info.getDownloadDirPath(), info.getDownloadFileName());
            ZipUtils2.UnzipResult unzipResult = ZipUtils2.unzip(localFile, info.getUnZipFolderPath());
            localFile.delete();
            if (!unzipResult.success) {
                DownloadFailureNotifier.notifyFailed(info, -4, "unzip fail: " + unzipResult.message);
                return;
            }
        }
        DownloadLog2.infof(TAG, "file already exist, info %s", info);
        callback.onFileAlreadyExist(info, info.getDownloadDirPath(), info.getDownloadFileName());
    }

    public synchronized void pause(String id) {
        Downloader downloader = downloaders.get(id);
        if (downloader != null) {
            downloader.pause();
        }
    }

    public synchronized void cancel(String id) {
        Downloader downloader = downloaders.get(id);
        if (downloader != null) {
            downloader.cancel();
        }
    }

    public synchronized void pauseAll() {
        for (Downloader downloader : downloaders.values()) {
            downloader.pause();
        }
    }

    public synchronized void cancelAll() {
        for (Downloader downloader : downloaders.values()) {
            downloader.cancel();
        }
    }

    @Override
    public synchronized void onDestroyed(String key, Downloader downloader) {
        // Only the downloader still registered under the key is removed.
        if (downloaders.get(key) == downloader) {
            downloaders.remove(key);
        }
    }

    public synchronized void setGlobalSpeedLimit(long maxSpeed) {
        globalLimiter = new SpeedLimiter(maxSpeed);
    }

    public synchronized void stopGlobalSpeedLimit() {
        globalLimiter = null;
    }

    public synchronized void setSpeedLimit(String id, long maxSpeed) {
        limiters.put(id, new SpeedLimiter(maxSpeed));
    }

    public synchronized void stopSpeedLimit(String id) {
        limiters.remove(id);
    }

    /**
     * Called by the download tasks for every chunk they read; waits as long as a limit needs.
     */
    public void onBytesRead(String id, long bytes) {
        SpeedLimiter global;
        SpeedLimiter limiter;
        synchronized (this) {
            speedBytes += bytes;
            global = globalLimiter;
            limiter = limiters.get(id);
        }
        if (limiter != null) {
            limiter.acquire(bytes);
        }
        if (global != null) {
            global.acquire(bytes);
        }
    }

    /**
     * Bytes per second read by all tasks since the previous call.
     */
    public synchronized float getGlobalSpeed() {
        long now = System.currentTimeMillis();
        float speed = now > speedStartTime ? speedBytes * 1000f / (now - speedStartTime) : 0;
        speedBytes = 0;
        speedStartTime = now;
        return speed;
    }

    /**
     * {downloaded bytes, total bytes}: from the running downloader, else from the saved ranges.
     */
    public synchronized long[] getTaskProgress(String id) {
        Downloader downloader = downloaders.get(id);
        if (downloader instanceof DownloaderImpl) {
            DownloadTask2 fileInfo = ((DownloaderImpl) downloader).fileInfo;
            return new long[]{fileInfo.getDownloadedSize(), fileInfo.getTotalSize()};
        }
        long offsetSum = 0;
        long length = 0;
        List<ChannelInfo> channelInfos = dbManager.getThreadInfoList(id == null ? "" : id);
        for (ChannelInfo channelInfo : channelInfos) {
            offsetSum += channelInfo.getOffset();
            length = Math.max(channelInfo.getDuration(), length);
        }
        return new long[]{offsetSum, length};
    }

    public synchronized boolean isTaskExist(String id) {
        return downloaders.containsKey(id) || dbManager.existsTask(id == null ? "" : id);
    }

    public synchronized boolean isTaskRunning(String id) {
        Downloader downloader = downloaders.get(id);
        return downloader != null && downloader.isRunning();
    }

    public synchronized void logCurrentTasks() {
        DownloadLog2.infof(TAG, "log current downloaders, size: %s", downloaders.size());
        for (Downloader downloader : downloaders.values()) {
            DownloadLog2.infof(TAG, "downloader running: %s, info: %s", downloader.isRunning(), downloader.getInfo());
        }
        scheduler.logTasks();
    }

    /**
     * Lets bytes through at maxSpeed bytes per second, counted from when the limit was set.
     */
    public static class SpeedLimiter {
        public final long maxSpeed;
        public final long startTime = System.currentTimeMillis();
        public long bytes = 0;

        public SpeedLimiter(long maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public void acquire(long count) {
            if (maxSpeed <= 0) {
                return;
            }
            long sleepMs;
            synchronized (this) {
                bytes += count;
                sleepMs = bytes * 1000 / maxSpeed - (System.currentTimeMillis() - startTime);
            }
            if (sleepMs > 0) {
                try {
                    Thread.sleep(sleepMs);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
