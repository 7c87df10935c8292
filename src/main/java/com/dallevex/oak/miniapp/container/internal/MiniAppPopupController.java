/*
 * Maps a popup mini app's show flag to add or remove requests on a single stored callback, with a
 * force flag for adds. tryRunMiniApp passes its force value to onAdd, while flag changes from
 * PageState events, filtered to this app's uuid and moved to the main thread, always pass false. A
 * null miniAppInfo makes tryRunMiniApp report an error and makes PageState events be ignored.
 */
package com.dallevex.oak.miniapp.container.internal;

import androidx.annotation.NonNull;

import com.duowan.MidExtQuery.ExtTypeIconInfo;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.HyLog;
import app.core.ThreadHandlers;

public class MiniAppPopupController {
    /**
     * May be null; both entry points check it.
     */
    public MiniAppInfo miniAppInfo = null;

    public OnRunnerCallback runnerCallback = null;

    public MiniAppPopupController(MiniAppInfo miniAppInfo) {
        this.miniAppInfo = miniAppInfo;
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Clearing the callback turns flag changes already posted to the main thread into no-ops.
     */
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
        runnerCallback = null;
    }

    /**
     * 0 and 1 call onRemove, 2 and 3 call onAdd(force), other values are ignored. Example:
     * tryRunMiniApp(true, cb) with showFlag 2 calls cb.onAdd(true).
     */
    public final void onShowFlagChanged(int pageIndex, boolean force) {
        HyLog.debugTag("MiniAppPopupPresenter", "onTryRunMiniApp %s", pageIndex);
        switch (pageIndex) {
            case 0:
            case 1:
                if (runnerCallback != null) {
                    HyLog.debugTag("MiniAppPopupPresenter", "onTryRunMiniApp remove");
                    runnerCallback.onRemove();
                }
                break;
            case 2:
            case 3:
                if (runnerCallback != null) {
                    HyLog.debugTag("MiniAppPopupPresenter", "onTryRunMiniApp add");
                    runnerCallback.onAdd(force);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public synchronized void onMiniAppStatusNotice(final HyExtEvent.PageState pageState) {
        if (pageState.pagePath == null || miniAppInfo == null || !pageState.pagePath.equals(miniAppInfo.getExtUuid())) {
            return;
        }

        ThreadHandlers.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                onShowFlagChanged(pageState.pageIndex, false);
            }
        });
    }

    /**
     * The callback is stored only on success and is invoked synchronously before this returns.
     */
    public void tryRunMiniApp(boolean force, @NonNull OnRunnerCallback callback) {
        MiniAppInfo info = miniAppInfo;
        ExtTypeIconInfo extTypeIconInfo = info != null ? info.getExtTypeIconInfo() : null;
        if (extTypeIconInfo == null) {
            callback.onError("ExtTypeIconInfo is null");
            return;
        }

        // 移除的时候重置
        this.runnerCallback = callback;
        onShowFlagChanged(extTypeIconInfo.showFlag, force);
    }

    public interface OnRunnerCallback {
        void onAdd(boolean force);

        void onRemove();

        void onError(String msg);
    }
}
