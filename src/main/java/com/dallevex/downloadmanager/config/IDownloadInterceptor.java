/*
 * Callback run with a non-null NewDownloadInfo before a download starts, returning an
 * OptionalText.
 */
package com.dallevex.downloadmanager.config;

import androidx.annotation.NonNull;

import com.dallevex.downloadmanager.NewDownloadInfo;

import app.core.OptionalText;

public interface IDownloadInterceptor {
    /***
     * 下载前回调，方便业务对 downloadInfo 进行处理
     * @param downloadInfo 下载信息
     */
    OptionalText onIntercept(@NonNull NewDownloadInfo downloadInfo);
}
