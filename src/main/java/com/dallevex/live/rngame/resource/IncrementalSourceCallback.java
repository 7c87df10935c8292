/*
 * Continues an incremental update after the server has answered. A successful reply queues a patch
 * download built from the server's incremental source and the old cache entry, and an error queues
 * a full download of the same source instead. The constructor captures everything both paths need,
 * because they run after requestDownload has returned.
 */
package com.dallevex.live.rngame.resource;

import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.dallevex.live.hyext.api.IReactService;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import app.core.CacheEntry;
import app.core.ReactNativeEvents;
import app.core.ResourceManager;
import app.core.CacheQueryResult;

public class IncrementalSourceCallback implements HyExtResourceManagerImpl.GetIncrementalCallback {

    public final ExtMain main;
    public final EndpointSource source;
    public final CacheQueryResult stateHolder;
    public final ResourceManager resourceManager;
    public final FileRequestListener listener;
    public final String localVersion;
    public final ExtEndpointSourceRequestCacheKey key;
    public final IReactService service;
    public final String extType;

    public IncrementalSourceCallback(HyExtResourceManagerImpl owner, ExtMain main, EndpointSource source, CacheQueryResult result, ResourceManager resourceManager, FileRequestListener listener, String extLocalVersion, ExtEndpointSourceRequestCacheKey key, IReactService service, String extType) {
        this.main = main;
        this.source = source;
        this.stateHolder = result;
        this.resourceManager = resourceManager;
        this.listener = listener;
        this.localVersion = extLocalVersion;
        this.key = key;
        this.service = service;
        this.extType = extType;
    }

    @Override
    public void onIncrementalResponse(GetIncrementalUpdateSourceResp response) {
        // The cast holds because requestDownload creates this callback only after checking that
        // payload is a CacheEntry. The subtitle from the same cache query is passed along with it.
        ExtIncrementalUpdateSourceRequestCacheKey cacheKey = new ExtIncrementalUpdateSourceRequestCacheKey(main, source, response.incrementalUpdateSource, (CacheEntry) stateHolder.payload, stateHolder.subtitle);
        resourceManager.enqueue(cacheKey, new OfflineIncrementReportListener(this, listener));
    }

    @Override
    public void onIncrementalError(Object error) {
        // START is sent here because this fallback skips the full-download branch of
        // requestDownload, which normally sends it. ReactExtTimeListener later sends the matching
        // SUCC or FAIL.
        if (service != null) {
            service.updateReactExtTime(ReactNativeEvents.OFFLINE_DOWNLOAD_START, main.extUuid, extType);
        }
        resourceManager.enqueue(key, new ReactExtTimeListener(this, listener));
    }
}
