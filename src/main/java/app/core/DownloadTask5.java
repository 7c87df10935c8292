package app.core;

import android.os.Handler;
import android.os.Looper;

import com.duowan.auk.util.L;
import com.dallevex.live.okgo.okserver.download.DownloadListener;
import com.dallevex.live.okgo.okserver.task.ReportData;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download of DownloadManager: the request's body is written to folder/fileName on the
 * download pool, its Progress (info) kept up to date; the listener hears each step on the main
 * thread. extra1 holds the name the file gets when done, extra2 the unzip mode, extra3 the report
 * data of the asking function.
 */
public class DownloadTask5 implements Runnable {

    public static final String TAG = "DownloadTask";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Progress info;
    public Request<File, ? extends Request> request;
    public DownloadListener listener;

    public DownloadTask5(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        info = new Progress();
        info.tag = tag;
        info.url = request.getUrl();
        info.folder = DownloadManager.getInstance().getDownloadDir();
        info.status = Progress.NONE;
    }

    public DownloadTask5(Progress progress) {
        info = progress;
    }

    public DownloadTask5 setPriority(int priority) {
        info.priority = priority;
        return this;
    }

    public DownloadTask5 setFolder(String folder) {
        info.folder = folder;
        return this;
    }

    /** The name the body is written under while it downloads. */
    public DownloadTask5 setTempName(String tempName) {
        info.fileName = tempName;
        return this;
    }

    /** The name the file gets when done. */
    public DownloadTask5 setFileName(String fileName) {
        info.extra1 = fileName;
        return this;
    }

    public DownloadTask5 setUseDir(int useDir) {
        info.extra2 = useDir;
        return this;
    }

    public DownloadTask5 setFunc(String func) {
        ReportData reportData = new ReportData();
        reportData.function = func;
        info.extra3 = reportData;
        return this;
    }

    public DownloadTask5 prepare() {
        if (info.fileName != null && info.folder != null) {
            info.filePath = new File(info.folder, info.fileName).getAbsolutePath();
        }
        return this;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        if (info.status == Progress.WAITING || info.status == Progress.LOADING) {
            return;
        }
        if (request == null) {
            fail(new IllegalStateException("no request to restore " + info.tag));
            return;
        }
        info.status = Progress.WAITING;
        if (info.extra3 instanceof ReportData) {
            ((ReportData) info.extra3).queueTime = System.currentTimeMillis();
        }
        DownloadManager.getInstance().getThreadPool().execute(this);
    }

    public void stop() {
        pause();
    }

    public synchronized void pause() {
        if (info.status == Progress.WAITING) {
            DownloadManager.getInstance().getThreadPool().remove(this);
        }
        if (info.status == Progress.WAITING || info.status == Progress.LOADING) {
            info.status = Progress.PAUSE;
        }
    }

    /**
     * Stops the download and forgets the task; deleteFile also removes what was written.
     */
    public void delete(boolean deleteFile) {
        pause();
        DownloadManager.getInstance().removeTask(info.tag);
        if (deleteFile && info.filePath != null) {
            FileUtil3.deleteFile(new File(info.filePath));
        }
        post(() -> {
            if (listener != null) {
                listener.onRemove(info);
            }
        });
    }

    @Override
    public void run() {
        synchronized (this) {
            if (info.status != Progress.WAITING) {
                return;
            }
            info.status = Progress.LOADING;
        }
        if (info.extra3 instanceof ReportData) {
            ((ReportData) info.extra3).startTime = System.currentTimeMillis();
            ((ReportData) info.extra3).thread = Thread.currentThread().getName();
        }
        post(() -> {
            if (listener != null) {
                listener.onStart(info);
            }
        });
        prepare();
        File file = new File(info.filePath);
        try (Response response = request.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("http code " + response.code() + " for " + info.url);
            }
            FileUtil3.prepareFile(file);
            info.totalSize = body.contentLength();
            info.currentSize = 0;
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (info.status != Progress.LOADING) {
                        L.info(TAG, "paused " + info.tag);
                        return;
                    }
                    out.write(buffer, 0, read);
                    info.currentSize += read;
                    info.fraction = info.totalSize > 0 ? info.currentSize * 1f / info.totalSize : 0f;
                    post(() -> {
                        if (listener != null) {
                            listener.onProgress(info);
                        }
                    });
                }
            }
            if (info.totalSize <= 0) {
                info.totalSize = info.currentSize;
            }
            info.fraction = 1f;
            info.status = Progress.FINISH;
            if (info.extra3 instanceof ReportData) {
                ((ReportData) info.extra3).endTime = System.currentTimeMillis();
            }
            post(() -> {
                if (listener != null) {
                    listener.onFinish(file, info);
                }
            });
        } catch (Exception e) {
            if (info.status == Progress.PAUSE) {
                return;
            }
            fail(e);
        }
    }

    public void fail(Throwable e) {
        L.error(TAG, "download " + info.tag + " failed: " + e);
        info.status = Progress.ERROR;
        info.exception = e;
        post(() -> {
            if (listener != null) {
                listener.onError(info);
            }
        });
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
