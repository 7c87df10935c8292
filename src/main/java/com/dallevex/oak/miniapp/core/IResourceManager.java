/*
 * Contract for locating and downloading mini-app endpoint resources. Callers can check a single
 * file asynchronously or synchronously, or obtain the per-endpoint ResourceManager behind both
 * checks. They can also request downloads for every source of an endpoint or for one chosen
 * source, with forceUpdate passed on to the download queue and results delivered to a
 * FileRequestListener.
 */
package com.dallevex.oak.miniapp.core;

import androidx.annotation.NonNull;

import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import app.core.CompletionCallback;
import app.core.ResourceManager;

public interface IResourceManager {
    /**
     * 检查文件是否ready
     */
    boolean checkFileReadyAsync(@NonNull ExtMain main,
                                @NonNull ExtComEndpoint comEndpoint, final String targetFilePath,
                                CompletionCallback callback);

    /**
     * 同步检查文件是否ready
     */
    String checkFileReadySync(@NonNull ExtMain main,
                              @NonNull ExtComEndpoint comEndpoint, final String targetFilePath);

    /**
     * 获取小程序端点对应的资源管理器
     */
    ResourceManager getResourceManager(@NonNull ExtMain main,
                                       @NonNull ExtComEndpoint comEndpoint);

    void requestDownload(@NonNull String hostId,
                         @NonNull ExtMain main,
                         @NonNull ExtComEndpoint comEndpoint,
                         final boolean forceUpdate,
                         @NonNull final FileRequestListener<RequestCacheKey<?>> listener);

    /**
     * The implementation in this package calls this once per source from the endpoint-wide
     * overload, and a null source is allowed.
     */
    void requestDownload(@NonNull String hostId,
                         @NonNull ExtMain main,
                         @NonNull ExtComEndpoint comEndpoint,
                         final boolean forceUpdate,
                         @NonNull final FileRequestListener<RequestCacheKey<?>> listener,
                         EndpointSource endpointSource);
}
