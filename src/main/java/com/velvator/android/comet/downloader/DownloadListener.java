/*
 * Callbacks for a download's progress, success and failure, typed on the key that identifies the
 * download.
 */
package com.velvator.android.comet.downloader;

import java.io.File;

public interface DownloadListener<KEY> {

    void onProgress(KEY key, int progress, int max);

    void onSuccess(KEY key, File outputFile);

    void onFailed(KEY key, File outputFile, DownloadException exception);
}
