package app.core;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.IOAKMiniAppUI;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.AbsMiniAppGlobalContainer;
import com.dallevex.oak.miniapp.container.AbsMiniAppPanelContainer;
import com.dallevex.oak.miniapp.container.AbsMiniAppPopupContainer;
import com.dallevex.oak.miniapp.container.MiniAppGlobalContainer;
import com.dallevex.oak.miniapp.container.MiniAppPanelContainer;
import com.dallevex.oak.miniapp.container.MiniAppPopupContainer;

import java.util.ArrayList;

/**
 * 小程序的三种容器：面板、弹窗、全局页
 */
public final class MiniAppUiImpl implements IOAKMiniAppUI {

    @Nullable
    @Override
    public AbsMiniAppPanelContainer createMiniAppPanel(@Nullable Uri uri, @Nullable MiniAppInfo appInfo) {
        return MiniAppPanelContainer.create(appInfo, uri);
    }

    @Nullable
    @Override
    public AbsMiniAppPopupContainer createMiniAppPopup(@NonNull ArrayList<MiniAppInfo> appInfo) {
        return MiniAppPopupContainer.create(appInfo);
    }

    @Override
    public AbsMiniAppGlobalContainer createMiniAppGlobal(@NonNull String hostId, @NonNull String containerType, @Nullable MiniAppInfo info) {
        return MiniAppGlobalContainer.create(hostId, containerType, info);
    }

    @Override
    public AbsMiniAppGlobalContainer createMiniAppGlobal(@NonNull String hostId, @NonNull String containerType, @Nullable MiniAppInfo info, String fromModule) {
        return MiniAppGlobalContainer.create(hostId, containerType, info, fromModule);
    }
}
