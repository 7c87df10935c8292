/*
 * Manages mini app lists keyed by host id. Lists can be read, cleared or requested, and view
 * targets can be bound or unbound to list changes.
 */
package com.dallevex.oak.miniapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.bind.ViewBinder;
import com.dallevex.oak.miniapp.core.MiniAppBatchLoadHandler;
import com.dallevex.oak.miniapp.core.RequestMiniAppListCallback;

import java.util.List;

public interface IOAKMiniAppModule {

    List<MiniAppInfo> getMiniAppList(@NonNull String hostId);

    void clearMiniAppList(@NonNull String hostId);

    /**
     * The callback may be null, so a request can be made without a completion handler.
     */
    void requestMiniAppListWithCallback(@NonNull String hostId, @Nullable RequestMiniAppListCallback callback);

    <T> void bindMiniAppList(@NonNull String hostId, T target, ViewBinder<T, List<MiniAppInfo>> v);

    <T> void unbindMiniAppList(@NonNull String hostId, T target);

    /**
     * Pairs with getBatchLoadHandler to store and read back one handler.
     */
    void setBatchLoadHandler(MiniAppBatchLoadHandler handler);

    MiniAppBatchLoadHandler getBatchLoadHandler();
}
