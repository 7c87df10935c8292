/*
 * Maps a mini app's show flag to add or remove requests on a single stored callback. tryRunMiniApp
 * stores the callback and applies the flag from the app's icon info right away. Once registered on
 * the EventBus, PageState events filtered to this app's uuid reapply a new flag on the main
 * thread. unregisterEventBus drops the callback so later events do nothing.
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

public class KiwiMiniAppController {
    @NonNull
    public final MiniAppInfo miniAppInfo;

    public OnRunnerCallback runnerCallback = null;

    public KiwiMiniAppController(@NonNull MiniAppInfo miniAppInfo) {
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

    public final void onShowFlagChanged(int pageIndex) {
        HyLog.debugTag("KiwiMiniAppController", "onTryRunMiniApp %s", pageIndex);
        // 0 and 1 mean remove, 2 and 3 mean add; any other value, or a null callback, does
        // nothing. Example: a PageState with pageIndex 3 calls onAdd.
        switch (pageIndex) {
            case 0:
            case 1:
                if (runnerCallback != null) {
                    HyLog.debugTag("KiwiMiniAppController", "onTryRunMiniApp remove");
                    runnerCallback.onRemove();
                }
                break;
            case 2:
            case 3:
                if (runnerCallback != null) {
                    HyLog.debugTag("KiwiMiniAppController", "onTryRunMiniApp add");
                    runnerCallback.onAdd();
                }
                break;
        }
    }

    /**
     * Delivered on a background thread, then posted to the main handler so callbacks triggered by
     * events run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public synchronized void onMiniAppStatusNotice(final HyExtEvent.PageState pageState) {
        if (pageState.pagePath == null || !pageState.pagePath.equals(miniAppInfo.getExtUuid())) {
            return;
        }

        ThreadHandlers.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                onShowFlagChanged(pageState.pageIndex);
            }
        });
    }

    public void tryRunMiniApp(@NonNull OnRunnerCallback callback) {
        MiniAppInfo info = miniAppInfo;
        ExtTypeIconInfo extTypeIconInfo = info.getExtTypeIconInfo();
        // On error the callback is not stored, so later flag events will not reach it.
        if (extTypeIconInfo == null) {
            callback.onError("ExtTypeIconInfo is null");
            return;
        }

        // 移除的时候重置
        this.runnerCallback = callback;
        onShowFlagChanged(extTypeIconInfo.showFlag);
    }

    public interface OnRunnerCallback {
        // 需要展示
        void onAdd();

        // 需要移除
        void onRemove();

        void onError(String msg);
    }
}
