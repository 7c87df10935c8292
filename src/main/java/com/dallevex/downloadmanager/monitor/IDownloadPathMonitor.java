/*
 * Callback receiving a download-path event code with its download info and extra data.
 */
package com.dallevex.downloadmanager.monitor;

import com.dallevex.downloadmanager.NewDownloadInfo;

/**
 * 实现该接口，去监听下载路径上的事件。
 */
public interface IDownloadPathMonitor {

    interface Event {
    }

    void reportEvent(int event, NewDownloadInfo downloadInfo, MonitorExtraData extraData);
}
