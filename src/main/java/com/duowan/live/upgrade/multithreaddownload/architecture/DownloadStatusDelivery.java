package com.duowan.live.upgrade.multithreaddownload.architecture;

import core.DownloadStatus;

/**
 * A single hook that hands a DownloadStatus on to its receiver.
 */
public interface DownloadStatusDelivery {
    void deliver(DownloadStatus downloadStatus);
}
