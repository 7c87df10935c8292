package com.dallevex.downloadmanager.delay;

import com.dallevex.downloadmanager.NewDownloadInfo;

/**
 * 下载延迟加载的管理接口（非进程间）
 * */
public interface IDownloadDelayManager {

    // 根据 downloadInfo， 返回延迟下载时间
    long getDownloadDelayMs(NewDownloadInfo downloadInfo);

}
