/*
 * Handle for one download: pause, remove, read tag and size.
 */
package com.dallevex.live.common.api.download;

public interface IDownloadTask {
    void pause();

    void remove();

    String getTag();

    long getTotalSize();
}
