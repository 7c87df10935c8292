/*
 * Callback for one request: onError or onResponse, each given the original request back.
 */
package com.dallevex.oak.miniapp.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 小程序使用的网络请求回调, 每次调用仅被使用一次.
 */

public interface RequestCallback<R, T> {
    void onError(@NonNull R request, @Nullable Exception e);

    void onResponse(@NonNull R request, @NonNull T response);
}
