/*
 * Receives the outcome of one request, with the request object that produced it.
 */
package com.dallevex.hybrid.react.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RequestCallback<R, T> {
    void onError(@NonNull R request, @Nullable Exception e);

    void onResponse(@NonNull R request, @NonNull T response);
}
