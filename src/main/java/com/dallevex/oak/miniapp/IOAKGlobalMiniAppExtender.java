/*
 * Groups per-host mini app operations: requesting the list, finding an entry by host id and
 * extension UUID, opening a URI in a context, and binding or unbinding view targets to list
 * updates.
 */
package com.dallevex.oak.miniapp;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.bind.ViewBinder;

import java.util.List;

public interface IOAKGlobalMiniAppExtender {

    void request(@NonNull String hostId, boolean ignoreTrigger);

    @Nullable
    MiniAppInfo getMiniAppInfo(@NonNull String hostId, @NonNull String extUUid);

    boolean openUri(@NonNull Context ctx, @NonNull String hostId, @NonNull Uri uri);


    <T> void bindMiniAppList(@NonNull String hostId, T target, ViewBinder<T, List<MiniAppInfo>> v);

    <T> void unbindMiniAppList(@NonNull String hostId, T target);
}
