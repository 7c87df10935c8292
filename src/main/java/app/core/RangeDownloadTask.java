package app.core;

import com.dallevex.downloadmanager.DownloadException;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.architecture.DownloadTask;
import com.dallevex.downloadmanager.config.DownloadConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches one channel (a byte range, or the whole file) over HTTP into the temp file, resuming
 * from the channel's offset. Subclasses choose the request headers, how the file is opened and
 * how progress is saved.
 */
public abstract class RangeDownloadTask extends PriorityRetryTask implements DownloadTask {

    private static final String TAG = "RangeDownloadTask";

    public final DownloadTask2 owner;
    public final ChannelInfo channel;
    public final DownloadTask.OnDownloadListener listener;
    public final NewDownloadInfo info;
    public final DownloadConfiguration configuration;

    /**
     * 0 while waiting or running; then -105 complete, -106 paused, -107 canceled or -108 failed.
     */
    public volatile int state = 0;
    public boolean running = false;
    public boolean reported = false;

    public RangeDownloadTask(DownloadTask2 owner, ChannelInfo channel, DownloadTask.OnDownloadListener listener,
                             int priority, PriorityExecutorWrapper executor, int retryTimes, NewDownloadInfo info, DownloadConfiguration configuration) {
        super(priority, executor, retryTimes);
        this.owner = owner;
        this.channel = channel;
        this.listener = listener;
        this.info = info;
        this.configuration = configuration;
    }

    /**
     * Saves the channel's progress so that a later run resumes from it.
     */
    public abstract void onPrepared(ChannelInfo channel);

    public abstract Map<String, String> getHttpHeaders(ChannelInfo channel);

    /**
     * Opens the temp file positioned where the next byte of this channel goes.
     */
    public abstract DownloadRandomAccessFile getFile(File dir, String tempFileName, long offset) throws IOException;

    @Override
    public int getWeight() {
        // A started download goes ahead of new prepare tasks of the same priority.
        return WEIGHT_HIGH;
    }

    @Override
    public void realRun() {
        synchronized (this) {
            // Paused or canceled while waiting: that was already reported.
            if (reported) {
                return;
            }
            running = true;
        }
        DownloadException exception;
        while (true) {
            try {
                if (download()) {
                    return;
                }
                finish(-105, null);
                return;
            } catch (DownloadException e) {
                exception = e;
            }
            if (exception.getErrorCode() != -108 || !canRetry()) {
                break;
            }
            incrementRetry();
            LogUtil3.debugf(TAG, "retry %s", toString());
        }
        finish(exception.getErrorCode(), exception);
    }

    /**
     * @return true when the task gave way to a higher priority task and was queued again
     */
    private boolean download() throws DownloadException {
        if (isRangeComplete()) {
            return false;
        }
        try (DownloadRandomAccessFile file = getFile(owner.getFile(), owner.getFileName(), channel.getStartTime() + channel.getOffset())) {
            // A file opened from the start (no range support) drops the progress made before.
            long written = file.getFilePointer() - channel.getStartTime();
            if (written < channel.getOffset()) {
                addProgress(written - channel.getOffset());
                channel.setOffset(written);
            }
            Headers.Builder headers = new Headers.Builder();
            for (Map.Entry<String, String> entry : getHttpHeaders(channel).entrySet()) {
                headers.add(entry.getKey(), entry.getValue());
            }
            String ua = configuration.getCustomUa();
            if (ua != null && ua.length() > 0) {
                headers.add("User-Agent", ua);
            }
            Request request = new Request.Builder()
                    .url(channel.getUrl())
                    .get()
                    .headers(headers.build())
                    .tag(String.class, info.getNonNullId())
                    .build();
            try (Response response = HttpClientHolder2.getInterceptedClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new DownloadException(-108, -13, "download fail with error response code " + response.code());
                }
                InputStream inputStream = response.body().byteStream();
                byte[] buffer = new byte[8 * 1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    file.write(buffer, 0, len);
                    channel.setOffset(channel.getOffset() + len);
                    addProgress(len);
                    DownloadManagerHolder.getInstance().onBytesRead(info.getNonNullId(), len);
                    if (state == -106) {
                        throw new DownloadException(-106, -19, "Download paused!");
                    }
                    if (state == -107) {
                        throw new DownloadException(-107, -20, "Download cancel!");
                    }
                    if (isMarkInterrupted()) {
                        onPrepared(channel);
                        LogUtil3.debugf(TAG, "%s is been interrupt", toString());
                        synchronized (this) {
                            running = false;
                        }
                        executor.execute(this, false);
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            onPrepared(channel);
            throw new DownloadException(-108, -13, "download fail io exception " + e, e);
        }
        onPrepared(channel);
        return false;
    }

    public final boolean isRangeComplete() {
        // Only a known length tells when a range is done; the last range ends at the length.
        long length = channel.getDuration();
        return length > 0 && channel.getStartTime() + channel.getOffset() >= Math.min(channel.getEndTime() + 1, length);
    }

    public final void addProgress(long bytes) {
        synchronized (listener) {
            owner.setDownloadedSize(owner.getDownloadedSize() + bytes);
            if (bytes > 0) {
                listener.onProgress(owner.getDownloadedSize(), owner.getTotalSize());
            }
        }
    }

    /**
     * Sets the end state once and tells the listener.
     */
    public final void finish(int endState, DownloadException e) {
        synchronized (this) {
            running = false;
            if (reported) {
                return;
            }
            reported = true;
            // A pause or cancel asked for while running wins over how the run ended.
            if (state != 0) {
                endState = state;
            }
            state = endState;
            if (endState == -106 || endState == -107) {
                onPrepared(channel);
            }
        }
        synchronized (listener) {
            switch (endState) {
                case -105:
                    listener.onFinished(false, retryCount);
                    break;
                case -106:
                    listener.onStateChanged(retryCount);
                    break;
                case -107:
                    listener.onRetry(retryCount);
                    break;
                default:
                    listener.onError(e, retryCount);
                    break;
            }
        }
    }

    @Override
    public void pause() {
        stop(-106);
    }

    @Override
    public void cancel() {
        stop(-107);
    }

    /**
     * A running task stops at its next read and reports then; a waiting task reports at once.
     */
    public final void stop(int endState) {
        synchronized (this) {
            if (reported || state != 0) {
                return;
            }
            if (running) {
                state = endState;
                return;
            }
        }
        finish(endState, null);
    }

    @Override
    public boolean isPaused() {
        return state == -106;
    }

    @Override
    public boolean isCanceled() {
        return state == -107;
    }

    @Override
    public boolean isComplete() {
        return state == -105;
    }

    @Override
    public boolean isFailed() {
        return state == -108;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "url='" + channel.getUrl() + '\'' +
                ", channel=" + channel.getCode() +
                ", order=" + order +
                ", priority=" + priority +
                ", currentRetryTimes=" + retryCount +
                '}';
    }
}
