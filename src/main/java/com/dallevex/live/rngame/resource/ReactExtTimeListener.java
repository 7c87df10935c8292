/*
 * Forwards the outcome of a fallback full download to the caller's listener and then records a
 * SUCC or FAIL time for the extension.
 */
package com.dallevex.live.rngame.resource;

import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import java.io.File;

import app.core.ReactNativeEvents;

public class ReactExtTimeListener extends HyExtResourceManagerImpl.BaseProxyFileRequestListener {
    private final IncrementalSourceCallback owner;

    public ReactExtTimeListener(IncrementalSourceCallback owner, FileRequestListener listener) {
        super(listener);
        this.owner = owner;
    }

    @Override
    public void onSuccess(RequestCacheKey t, File result) {
        super.onSuccess(t, result);
        // Uses the inherited service field, looked up when this listener was created, rather than
        // owner.service.
        if (service != null) {
            service.updateReactExtTime(ReactNativeEvents.OFFLINE_DOWNLOAD_SUCC, owner.main.extUuid, owner.extType);
        }
    }

    @Override
    public void onFailed(RequestCacheKey t, File result, Exception e) {
        super.onFailed(t, result, e);
        if (service != null) {
            service.updateReactExtTime(ReactNativeEvents.OFFLINE_DOWNLOAD_FAIL, owner.main.extUuid, owner.extType);
        }
    }
}
