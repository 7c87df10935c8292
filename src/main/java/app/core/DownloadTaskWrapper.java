/*
 * Adapts a DownloadTask5 to the IDownloadTask interface, forwarding pause and removal to the
 * wrapped task and reporting its total size from task.info. The tag is the download id given at
 * construction.
 */
package app.core;

import androidx.annotation.NonNull;

import com.dallevex.live.common.api.download.IDownloadTask;

public class DownloadTaskWrapper implements IDownloadTask {

    public final DownloadTask5 task;
    public String tag;

    public DownloadTaskWrapper(@NonNull DownloadTask5 task, String downloadId) {
        tag = downloadId;
        this.task = task;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public long getTotalSize() {
        return task.info.totalSize;
    }

    @Override
    public void pause() {
        task.pause();
    }

    @Override
    public void remove() {
        task.delete(false);
    }
}
