/*
 * Factory for the three container kinds: panel, popup and global. A panel is built from an
 * optional URI or entry, a popup from a list of entries, and a global container from a host id and
 * container type.
 */
package com.dallevex.oak.miniapp;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.container.AbsMiniAppGlobalContainer;
import com.dallevex.oak.miniapp.container.AbsMiniAppPanelContainer;
import com.dallevex.oak.miniapp.container.AbsMiniAppPopupContainer;

import java.util.ArrayList;

public interface IOAKMiniAppUI {

    /**
     * Both inputs may be null, and the result may be null.
     */
    @Nullable
    AbsMiniAppPanelContainer createMiniAppPanel(@Nullable Uri uri, @Nullable MiniAppInfo appInfo);


    @Nullable
    AbsMiniAppPopupContainer createMiniAppPopup(@NonNull ArrayList<MiniAppInfo> appInfo);

    AbsMiniAppGlobalContainer createMiniAppGlobal(@NonNull String hostId, @NonNull String containerType, @Nullable MiniAppInfo info);

    /**
     * Overload adding a fromModule string, which, unlike the other parameters, carries no nullness
     * annotation.
     */
    AbsMiniAppGlobalContainer createMiniAppGlobal(@NonNull String hostId, @NonNull String containerType, @Nullable MiniAppInfo info, String fromModule);
}
