/*
 * Single-method contract for downloading a resource file described by an ExtMain and an
 * ExtComEndpoint, with the result reported through a FileRequestListener typed on RequestCacheKey.
 */
package com.dallevex.live.rngame.api;

import androidx.annotation.NonNull;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

public interface IResourceManager {
    /**
     * 下载资源文件
     *
     * @param main
     * @param endpoint
     * @param listener
     */
    void requestDownload(@NonNull ExtMain main, @NonNull ExtComEndpoint endpoint, @NonNull FileRequestListener<RequestCacheKey<?>> listener);
}
