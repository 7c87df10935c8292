/*
 * Keeps one cached mini-app list per presenter id in a MiniAppInfoStore and exposes it for view
 * binding, direct reads and refreshes. A refresh goes through the MiniAppRequestManager for that
 * presenter. On success the list is read back from HyExtManager, logged and stored; on error the
 * cached list is reset. The caller's optional callback is told in both cases. Leaving clears the
 * cache, the request manager, the host state and the load registry.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtQuery.ExtTypeAuthority;
import com.duowan.MidExtQuery.ExtTypeIconInfo;
import com.duowan.ark.bind.ViewBinder;
import com.dallevex.oak.miniapp.IOAKMiniAppModule;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.HyExtManager;
import com.dallevex.oak.miniapp.core.MiniAppBatchLoadHandler;
import com.dallevex.oak.miniapp.core.OnRequestMiniAppListCallback;
import com.dallevex.oak.miniapp.core.RequestMiniAppListCallback;
import com.dallevex.oak.miniapp.utils.IMiniAppFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 区分小程序插件，互动插件
 */
public final class MiniAppModule implements IOAKMiniAppModule {

    private static final String TAG = "OAKMiniAppModule";

    /**
     * Shared by the bind, read, refresh and clear paths, so a refresh changes what bound views and
     * getMiniAppList see.
     */
    public final MiniAppInfoStore miniAppListStore;

    /**
     * Only stored and handed back here; nothing in this class calls it.
     */
    public MiniAppBatchLoadHandler batchLoadHandler;

    public MiniAppModule() {
        miniAppListStore = new MiniAppInfoStore();
    }

    private void printMiniAppInfo(List<MiniAppInfo> miniAppInfoList) {
        if (miniAppInfoList == null) {
            return;
        }
        for (MiniAppInfo miniAppInfo : miniAppInfoList) {
            if (miniAppInfo == null) {
                continue;
            }

            // Only entries with show form 2 that have both an authority and an icon info are
            // logged; null entries and all others are skipped.
            if (miniAppInfo.getShowForm() != 2) {
                continue;
            }

            ExtTypeAuthority authority = miniAppInfo.getExtTypeAuthority();
            ExtTypeIconInfo iconInfo = miniAppInfo.getExtTypeIconInfo();
            if (authority != null && iconInfo != null) {
                HyLog.infoTag(TAG, "EXT_BATCH_LOAD extUuid:%s," +
                        "popupContainer:%d," +
                        "popupLevel:%d," +
                        "frameType:%d," +
                        "showFlag:%d," +
                        "weight:%d", miniAppInfo.getExtUuid(), authority.popupContainer, authority.popupLevel, authority.frameType,
                        iconInfo.showFlag, authority.weight);
            }
        }
    }

    @Override
    public MiniAppBatchLoadHandler getBatchLoadHandler() {
        return batchLoadHandler;
    }

    @Override
    public void setBatchLoadHandler(MiniAppBatchLoadHandler handler) {
        this.batchLoadHandler = handler;
    }

    /**
     * 向框架层注册插件数据监听
     */
    @Override
    public <T> void bindMiniAppList(
            @NonNull String presenterId,
            T viewBinder, ViewBinder<T, List<MiniAppInfo>> binder) {

        // Binds the view to this presenter's store entry, which the refresh and clear paths set
        // and reset.
        BindingUtils.binding(viewBinder, miniAppListStore.get(presenterId), binder);
    }

    /**
     * 向框架层解绑插件数据监听
     */
    @Override
    public <T> void unbindMiniAppList(
            @NonNull String presenterId,
            T viewBinder) {
        BindingUtils.unbinding(viewBinder, miniAppListStore.get(presenterId));
    }

    /**
     * 获取插件列表
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<MiniAppInfo> getMiniAppList(@NonNull String presenterId) {
        // Unchecked cast of the stored value, which holds the list set by the last successful
        // refresh for this presenter.
        return (List<MiniAppInfo>) miniAppListStore.get(presenterId).get();
    }

    @Override
    public void requestMiniAppListWithCallback(
            @NonNull String presenterId,
            @Nullable RequestMiniAppListCallback listener) {
        // Adapts the caller's callback, which may be null, to the internal one, so the cache is
        // updated before the caller is notified.
        requestMiniAppList(presenterId, new OnRequestMiniAppListCallback() {
            @Override
            public void onError(String errCode, Object extra) {
                HyLog.infoTag(TAG, "onRequestMiniAppList - requestMiniAppList failed");

                //清除缓存的插件列表
                miniAppListStore.reset(presenterId);

                if (listener != null) {
                    listener.onError(errCode, extra);
                }
            }

            @Override
            public void onSuccess() {
                HyLog.infoTag(TAG, "onRequestMiniAppList - requestMiniAppList success");
                // The success callback carries no data, so the new list is read from HyExtManager
                // for the same presenter.
                final List<MiniAppInfo> newMiniAppList = HyExtManager.get(presenterId).getMiniAppList();
                printMiniAppInfo(newMiniAppList);
                miniAppListStore.set(presenterId, newMiniAppList);
                if (listener != null) {
                    listener.onSuccess(newMiniAppList);
                }
            }
        });
    }

    /**
     * Reports a new empty list to a non-null listener without making any request; a null listener
     * makes it return at once.
     */
    public void requestInteractionMiniAppListWithCallback(
            @NonNull String presenterId,
            @Nullable RequestMiniAppListCallback listener) {
        if (listener == null) {
            return;
        }
        final List<MiniAppInfo> miniAppInfoList = new ArrayList<>();
        listener.onSuccess(miniAppInfoList);
    }

    public void registerMiniAppListFilter(
            @NonNull String presenterId,
            IMiniAppFilter filter) {
        // Filters are registered on the presenter's HyExtManager, whose list the success path
        // reads.
        HyExtManager.get(presenterId).addFilter(filter);
    }

    public void unregisterMiniAppListFilter(
            @NonNull String presenterId,
            IMiniAppFilter filter) {
        HyExtManager.get(presenterId).removeFilter(filter);
    }

    @Override
    public void clearMiniAppList(@NonNull String presenterId) {
        HyLog.infoTag(TAG, "onClearMiniAppList");
        resetStateWhenLeave(presenterId);
    }

    /**
     * Synchronized so that two leave calls don't interleave the four reset steps on this module.
     */
    private synchronized void resetStateWhenLeave(@NonNull String presenterId) {
        // 1. 清除缓存的结果
        miniAppListStore.reset(presenterId);
        // 2. 销毁掉之前的request
        MiniAppRequestManager.get(presenterId).destroy();
        // 3. 重置插件宿主状态
        MiniAppHost miniAppHost = MiniAppHost.get(presenterId);
        miniAppHost.reset();
        // 4. 重置获取小程序信息状态
        MiniAppLoadRegistry.get(presenterId).clear();
    }

    private void requestMiniAppList(
            @NonNull String presenterId,
            OnRequestMiniAppListCallback listener) {
        HyLog.infoTag(TAG, "new requestMiniAppList %s", listener);
        // Each call hands a new callback to the presenter's request manager; clearMiniAppList
        // calls destroy on that same manager.
        MiniAppRequestManager.get(presenterId).request(listener);
    }
}
