package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.live.upgrade.multithreaddownload.CallBack;
import com.duowan.live.upgrade.multithreaddownload.DownloadException;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Download engine of the upgrade DownloadService. Each task is keyed by its url (the tag the
 * service pauses, cancels and limits by) and downloads into FileInfo.file/FileInfo.description,
 * resuming from the bytes already on disk when the server accepts a range. FileInfo.subtitle,
 * when set, is the md5 the finished file must have. Speed limits go through MetricRegistry
 * (per task by url, global as its default). Callbacks are delivered on the main thread.
 */
public class TaskManager2 {
    private static final String TAG = "TaskManager2";
    private static final int BUFFER_SIZE = 8192;
    private static final int TIMEOUT_MS = 15000;

    private static volatile TaskManager2 sInstance;

    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;
    private Context context;

    public static TaskManager2 getInstance() {
        if (sInstance == null) {
            synchronized (TaskManager2.class) {
                if (sInstance == null) {
                    sInstance = new TaskManager2();
                }
            }
        }
        return sInstance;
    }

    public synchronized boolean isInitialized() {
        return executor != null;
    }

    /**
     * pageSize is the number of downloads that run at the same time.
     */
    public synchronized void init(Context context, PageParams params) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        int threads = params != null && params.getPageSize() > 0 ? params.getPageSize() : 1;
        executor = Executors.newFixedThreadPool(threads);
    }

    public void startDownload(FileInfo fileInfo, String tag, CallBack callBack) {
        if (!isInitialized()) {
            init(context != null ? context : com.duowan.ark.ArkValue.gContext, new PageParams());
        }
        Task running = MapUtils2.get(tasks, tag, null);
        if (running != null && running.resume()) {
            L.info(TAG, "task already running: " + tag);
            return;
        }
        Task task = new Task(fileInfo, tag, callBack);
        MapUtils2.put(tasks, tag, task);
        executor.execute(task);
    }

    public void pauseTask(String tag) {
        Task task = MapUtils2.get(tasks, tag, null);
        if (task != null) {
            task.pause();
        }
    }

    public void pauseAll() {
        for (Task task : new ArrayList<>(tasks.values())) {
            task.pause();
        }
    }

    public void cancelTask(String tag) {
        Task task = MapUtils2.get(tasks, tag, null);
        if (task != null) {
            task.cancel();
        }
    }

    public void cancelAll() {
        for (Task task : new ArrayList<>(tasks.values())) {
            task.cancel();
        }
    }

    public void setGlobalSpeedLimit(long speedLimit) {
        MetricRegistry.getInstance().recordDefault(speedLimit);
    }

    public void stopGlobalSpeedLimit() {
        MetricRegistry.getInstance().clearDefault();
    }

    public void setTaskSpeedLimit(String tag, long speedLimit) {
        MetricRegistry.getInstance().recordMetric(tag, speedLimit);
    }

    public void stopTaskSpeedLimit(String tag) {
        MetricRegistry.getInstance().removeMetric(tag);
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    private final class Task implements Runnable {
        final FileInfo fileInfo;
        final String tag;
        final CallBack callBack;
        volatile boolean paused;
        volatile boolean canceled;
        volatile boolean stopped;

        Task(FileInfo fileInfo, String tag, CallBack callBack) {
            this.fileInfo = fileInfo;
            this.tag = tag;
            this.callBack = callBack;
        }

        void pause() {
            paused = true;
        }

        synchronized boolean resume() {
            if (stopped) {
                return false;
            }
            paused = false;
            return true;
        }

        void cancel() {
            canceled = true;
            // A task waiting in the queue or already finished still removes its file.
            if (stopped) {
                deleteTarget();
            }
        }

        File target() {
            CharSequence name = fileInfo.getDescription();
            return new File(fileInfo.getFile(), name == null ? "" : name.toString());
        }

        void deleteTarget() {
            File file = target();
            if (file.exists() && !file.delete()) {
                L.error(TAG, "delete failed: " + file);
            }
        }

        @Override
        public void run() {
            try {
                download();
            } finally {
                stopped = true;
                tasks.remove(tag, this);
            }
        }

        private void download() {
            post(() -> { if (callBack != null) callBack.onStarted(); });
            if (checkStop()) {
                return;
            }
            post(() -> { if (callBack != null) callBack.onConnecting(); });
            File file = target();
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                fail(new DownloadException("create dir failed"));
                return;
            }
            long finished = file.exists() ? file.length() : 0;
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(tag).openConnection();
                conn.setConnectTimeout(TIMEOUT_MS);
                conn.setReadTimeout(TIMEOUT_MS);
                if (finished > 0) {
                    conn.setRequestProperty("Range", "bytes=" + finished + "-");
                }
                int code = conn.getResponseCode();
                final boolean rangeSupport = code == HttpURLConnection.HTTP_PARTIAL;
                if (code != HttpURLConnection.HTTP_OK && !rangeSupport) {
                    fail(new DownloadException(code, "http code " + code));
                    return;
                }
                if (!rangeSupport) {
                    finished = 0;
                }
                long length = conn.getContentLength();
                final long total = length < 0 ? -1 : finished + length;
                post(() -> { if (callBack != null) callBack.onConnected(total, rangeSupport); });
                try (InputStream in = conn.getInputStream();
                     RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(finished);
                    out.seek(finished);
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (checkStop()) {
                            return;
                        }
                        out.write(buffer, 0, read);
                        finished += read;
                        final long done = finished;
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        post(() -> { if (callBack != null) callBack.onProgress(done, total, progress); });
                        long wait = MetricRegistry.getInstance().getValue(tag, read);
                        if (MetricRegistry.getInstance().isPositive(wait)) {
                            Thread.sleep(wait);
                        }
                    }
                }
                String md5 = fileInfo.getSubtitle();
                if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(FileMd5Util.getFileMd5(file))) {
                    deleteTarget();
                    fail(new DownloadException("file md5 failed"));
                    return;
                }
                post(() -> { if (callBack != null) callBack.onCompleted(); });
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail(new DownloadException("interrupted", e));
            } catch (Exception e) {
                L.error(TAG, "download " + tag + " failed", e);
                fail(new DownloadException(e.getMessage() == null ? e.toString() : e.getMessage(), e));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        /**
         * Ends the task for a pause (file kept, so the download can resume) or a cancel (file
         * removed); returns whether it ended.
         */
        private synchronized boolean checkStop() {
            if (canceled) {
                deleteTarget();
                post(() -> { if (callBack != null) callBack.onDownloadCanceled(); });
                return true;
            }
            if (paused) {
                stopped = true;
                post(() -> { if (callBack != null) callBack.onDownloadPaused(); });
                return true;
            }
            return false;
        }

        private void fail(final DownloadException e) {
            post(() -> { if (callBack != null) callBack.onError(e); });
        }
    }
}
