/*
 * Handles the outcome of a patch download: a success is forwarded and reported with result 1, and
 * a failure is reported with 0 and turned into a full download of the original source.
 */
package com.dallevex.live.rngame.resource;

import com.dallevex.live.hyext.impl.ReactReportHandler;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import java.io.File;

public class OfflineIncrementReportListener extends HyExtResourceManagerImpl.BaseProxyFileRequestListener {
    private final IncrementalSourceCallback owner;

    public OfflineIncrementReportListener(IncrementalSourceCallback owner, FileRequestListener listener) {
        super(listener);
        this.owner = owner;
    }

    @Override
    public void onSuccess(RequestCacheKey t, File result) {
        super.onSuccess(t, result);
        ReactReportHandler.get().reportOfflineFileIncrement(owner.main, owner.source.sourcePath,
                owner.localVersion, owner.main.extVersionDetail.extVersion, 1L);
    }

    @Override
    public void onFailed(RequestCacheKey t, File result, Exception e) {
        // The failure is not forwarded, so the caller only hears the result of the fallback
        // download, which goes through a plain proxy without timing events.
        ReactReportHandler.get().reportOfflineFileIncrement(owner.main, owner.source.sourcePath,
                owner.localVersion, owner.main.extVersionDetail.extVersion, 0L);
        owner.resourceManager.enqueue(owner.key, new HyExtResourceManagerImpl.BaseProxyFileRequestListener(owner.listener) {
        });
    }
}
