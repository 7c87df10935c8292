package com.dallevex.live.okgo.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * Told of one download task's steps on the main thread: started, progress, failed, finished with
 * its file, removed.
 */
public abstract class DownloadListener {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
