/*
 * Lazily created process-wide instance that forwards each download call to the component set by
 * init; until init runs, each call is logged as an error and dropped.
 */
package com.dallevex.dynamicres.impl.download;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.mtp.api.MTPApi;

import java.util.List;

/**
 * 下载组件的单例代理, 实际下载交给 init 时传入的组件
 **/
public class NewDownloadComponent implements IDynamicDownloadComponent {
    public static final String TAG = "NewDownloadComponent";
    public static NewDownloadComponent sInstance = null;
    /**
     * 新下载库
     */
    public IDynamicDownloadComponent component;

    /**
     * Synchronized, so concurrent first calls through this method create just one instance.
     */
    public static synchronized NewDownloadComponent getInstance() {
        if (sInstance == null) {
            sInstance = new NewDownloadComponent();
        }
        return sInstance;
    }

    public void init(IDynamicDownloadComponent component) {
        this.component = component;
    }

    @Override
    public void download(NewDownloadInfo downloadInfo) {
        // Reading the field once into a local keeps the null check and the call on the same object
        // even if init swaps it concurrently.
        IDynamicDownloadComponent component = this.component;
        if (null == component) {
            MTPApi.LOGGER.error(TAG, "download, but component is null !!!");
            return;
        }
        component.download(downloadInfo);
    }

    @Override
    public void download(List<NewDownloadInfo> newDownloadInfoList) {
        IDynamicDownloadComponent component = this.component;
        if (null == component) {
            MTPApi.LOGGER.error(TAG, "download, but component is null !!!");
            return;
        }
        component.download(newDownloadInfoList);
    }
}
