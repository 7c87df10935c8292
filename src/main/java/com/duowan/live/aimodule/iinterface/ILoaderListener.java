/*
 * Callback interface through which a download reports being queued, started, finished or
 * cancelled, and its progress as a float.
 */
package com.duowan.live.aimodule.iinterface;

import com.dallevex.live.downloader.AbstractLoader;

public interface ILoaderListener {
    public void onQueue(AbstractLoader loader);

    public void onStart(AbstractLoader loader);

    public void onFinish(AbstractLoader loader);

    public void onCancel(AbstractLoader loader);

    public void onProgressUpdate(float progress);
}
