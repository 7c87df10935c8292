/*
 * Downloads the resource files of a mini-app endpoint through a per-endpoint ResourceManager, and
 * prefers an incremental patch over a full download when an older cached copy exists.
 * requestDownload builds a cache key for each endpoint source, either encrypted or plain. If the
 * cache query reports that key enabled, it returns the cached file at once. Otherwise it either
 * enqueues a full download or first asks the server for an incremental source, and a reply from
 * that request enqueues a patch download. Each failure on the incremental path falls back to
 * enqueuing the full key with the same listener. Listeners made by createInnerListener forward
 * every event to the caller and then send an offline download report.
 */
package com.dallevex.oak.miniapp.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtVersion;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.velvator.android.comet.NormalRequestCacheKey;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import java.io.File;
import java.util.ArrayList;

import app.core.ArrayUtils2;
import app.core.CacheEntry;
import app.core.CompletionCallback;
import app.core.HyLog;
import app.core.MiniAppDelegates;
import app.core.MiniAppHostProxy;
import app.core.ParseUtil2;
import app.core.ResourceManager;
import app.core.ResourceManagerRegistry;
import app.core.CacheQueryResult;

public class HyExtResourceManagerImpl implements IResourceManager {

    private static final String TAG = "HyExtResourceManagerImpl";

    /**
     * Wraps another listener and forwards each event to it when it is non-null. Subclasses
     * override single events to intercept them, as IncrementalDownloadListener does with failures.
     */
    public abstract static class BaseProxyFileRequestListener implements FileRequestListener<RequestCacheKey<?>> {

        public final FileRequestListener<RequestCacheKey<?>> mListener;

        public BaseProxyFileRequestListener(FileRequestListener<RequestCacheKey<?>> listener) {
            mListener = listener;
        }

        @Override
        public void onFailed(RequestCacheKey<?> requestCacheKey, File expectFile, Exception exception) {
            if (mListener != null) {
                mListener.onFailed(requestCacheKey, expectFile, exception);
            }
        }

        @Override
        public void onProgress(RequestCacheKey<?> requestCacheKey, int progress, int maxProgress) {
            if (mListener != null) {
                mListener.onProgress(requestCacheKey, progress, maxProgress);
            }
        }

        @Override
        public void onSuccess(RequestCacheKey<?> requestCacheKey, File targetFile) {
            if (mListener != null) {
                mListener.onSuccess(requestCacheKey, targetFile);
            }
        }

    }

    /**
     * Captures the session id and the start time when the request is set up, so the reported span
     * runs from here until the download ends, including any incremental-source query in between.
     * The given listener is called before the report and without a null check, so it must not be
     * null.
     */
    private FileRequestListener<RequestCacheKey<?>> createInnerListener(@NonNull final ExtMain extMain,
                                                                        @NonNull final ExtComEndpoint extComEndpoint,
                                                                        final FileRequestListener<RequestCacheKey<?>> listener) {
        final String sessionId = MiniAppDelegates.getOfflineReportDelegate().getSessionId();
        final long start = System.currentTimeMillis();
        return new FileRequestListener<RequestCacheKey<?>>() {
            @Override
            public void onFailed(RequestCacheKey<?> requestCacheKey, File expectFile, Exception exception) {
                listener.onFailed(requestCacheKey, expectFile, exception);
                reportDownload(sessionId, extMain, extComEndpoint, requestCacheKey, false, start);
            }

            @Override
            public void onProgress(RequestCacheKey<?> requestCacheKey, int progress, int maxProgress) {
                listener.onProgress(requestCacheKey, progress, maxProgress);
            }

            @Override
            public void onSuccess(RequestCacheKey<?> requestCacheKey, File targetFile) {
                listener.onSuccess(requestCacheKey, targetFile);
                reportDownload(sessionId, extMain, extComEndpoint, requestCacheKey, true, start);
            }
        };
    }

    /**
     * Sends one report per finished download and returns quietly when any argument is null, which
     * is how the onFailed(null, null, null) calls in requestDownload end without a report.
     * Incremental keys always go to reportDownloadError, even on success, with the patch path and
     * both versions. All other keys go to reportDownloadResult with the download URI. Success is
     * sent as 1 and failure as 0.
     */
    private void reportDownload(String sessionId,
                                ExtMain extMain,
                                ExtComEndpoint extComEndpoint,
                                RequestCacheKey<?> requestCacheKey,
                                boolean isSuccess,
                                long start) {
        if (extMain == null || extComEndpoint == null || requestCacheKey == null) {
            return;
        }
        long end = System.currentTimeMillis();
        if (requestCacheKey instanceof ExtIncrementalUpdateSourceRequestCacheKey) {
            ExtIncrementalUpdateSourceRequestCacheKey key = (ExtIncrementalUpdateSourceRequestCacheKey) requestCacheKey;
            String sourcePath = key.getEndPointSource().sourcePath;
            // Stays empty unless the cached entry's extraInfo has at least two fields; for
            // "12|1.0.3" it becomes "1.0.3".
            String oldVersion = "";
            if (!TextUtils.isEmpty(key.getCacheFile().extraInfo)) {
                String extInfo = key.getCacheFile().extraInfo;
                if (!TextUtils.isEmpty(extInfo)) {
                    try {
                        // The pipe is escaped because split takes a regular expression, where a
                        // bare | would split between every character.
                        String[] strArray = extInfo.split("\\|");
                        if (strArray.length >= 2) {
                            int extVersionId = ParseUtil2.parseInt(ArrayUtils2.getString(strArray, 0, ""), 0);
                            oldVersion = ArrayUtils2.getString(strArray, 1, "");
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
            String version = extMain.extVersionDetail.extVersion;
            int versionId = extMain.extVersionDetail.extVersionId;
            MiniAppDelegates.getOfflineReportDelegate().reportDownloadError(sessionId,
                    extMain.extUuid,
                    extComEndpoint.extType,
                    isSuccess ? 1 : 0,
                    sourcePath,
                    start,
                    end,
                    oldVersion,
                    version);
        } else {
            MiniAppDelegates.getOfflineReportDelegate().reportDownloadResult(sessionId, extMain.extUuid, extComEndpoint.extType, isSuccess ? 1 : 0,
                    requestCacheKey.getUriString(), start, end);
        }
    }

    /**
     * Delegates to the endpoint's ResourceManager; the returned flag and the callback come
     * straight from downloadIfMissing for that path.
     */
    @Override
    public boolean checkFileReadyAsync(@NonNull ExtMain main, @NonNull ExtComEndpoint comEndpoint, final String sourcePath, CompletionCallback callback) {
        ResourceManager resourceManager = getResourceManager(main, comEndpoint);
        return resourceManager.downloadIfMissing(sourcePath, callback);
    }

    /**
     * Synchronous counterpart that returns the answer queryFileSync gives for the path.
     */
    @Override
    public String checkFileReadySync(@NonNull ExtMain main, @NonNull ExtComEndpoint comEndpoint, final String sourcePath) {
        ResourceManager resourceManager = getResourceManager(main, comEndpoint);
        return resourceManager.queryFileSync(sourcePath);
    }

    /**
     * Holds no manager itself: each call builds an ExtMainGlobalKey from the mini-app and endpoint
     * and asks ResourceManagerRegistry. Synchronized on this instance, so lookups from several
     * threads run one at a time.
     */
    @Override
    public synchronized ResourceManager getResourceManager(@NonNull ExtMain main, @NonNull ExtComEndpoint comEndpoint) {
        ExtMainGlobalKey key = ExtMainGlobalKey.create(main, comEndpoint);
        return ResourceManagerRegistry.get(key);
    }

    /**
     * Convenience overload that never forces an update.
     */
    public void requestDownload(@NonNull String hostId,
                                @NonNull ExtMain main,
                                @NonNull ExtComEndpoint comEndpoint,
                                @NonNull final FileRequestListener<RequestCacheKey<?>> listener) {
        this.requestDownload(hostId, main, comEndpoint, false, listener);
    }

    /**
     * Starts one download per source of the endpoint. With no sources, the caller learns of the
     * failure through the inner listener with a null key, file and exception, and reportDownload
     * then skips the report because the key is null.
     */
    @Override
    public void requestDownload(@NonNull String hostId,
                                @NonNull ExtMain main,
                                @NonNull ExtComEndpoint comEndpoint,
                                final boolean forceUpdate,
                                @NonNull final FileRequestListener<RequestCacheKey<?>> listener) {
        final FileRequestListener<RequestCacheKey<?>> innerListener = createInnerListener(main, comEndpoint, listener);

        final ArrayList<EndpointSource> sourceList = comEndpoint.sourceList;
        if (sourceList == null || sourceList.isEmpty()) {
            innerListener.onFailed(null, null, null);
            return;
        }

        for (EndpointSource endPointSource : sourceList) {
            // Each source is passed with the caller's own listener, and the per-source overload
            // wraps it in a fresh inner listener, so every source gets its own start time and
            // report.
            requestDownload(hostId, main, comEndpoint, forceUpdate, listener, endPointSource);
        }
    }

    @Override
    public void requestDownload(@NonNull String hostId,
                                @NonNull ExtMain main,
                                @NonNull ExtComEndpoint comEndpoint,
                                final boolean forceUpdate,
                                @NonNull final FileRequestListener<RequestCacheKey<?>> listener,
                                EndpointSource endpointSource) {
        final FileRequestListener<RequestCacheKey<?>> innerListener = createInnerListener(main, comEndpoint, listener);

        boolean isOk = false;

        ResourceManager resourceManager = getResourceManager(main, comEndpoint);
        final NormalRequestCacheKey requestCacheKey;
        // isSupportEncrypt equal to 1 selects the encrypted key type; a null source or any other
        // value uses the plain endpoint key.
        if (endpointSource != null && endpointSource.isSupportEncrypt == 1) {
            requestCacheKey = ExtEncryptSourceRequestCacheKey.create(main, endpointSource);
        } else {
            requestCacheKey = ExtEndpointSourceRequestCacheKey.create(main, endpointSource);
        }
        final CacheQueryResult cacheQueryResult = resourceManager.query(requestCacheKey);
        // A query that is not enabled means the file must be fetched. The payload, when it is a
        // CacheEntry, carries the local version info in its extraInfo.
        if (!cacheQueryResult.enabled) {
            if (endpointSource.incrementalUpdate && cacheQueryResult.payload != null) {
                String sendExtLocalInfo = cacheQueryResult.payload instanceof CacheEntry
                        ? ((CacheEntry) (cacheQueryResult.payload)).extraInfo : null; // 看看有没有自己的旧版本信息
                // When the cached extInfo is empty or has fewer than two fields, isOk stays false
                // and the request falls back to a full download.
                if (!TextUtils.isEmpty(sendExtLocalInfo)) {
                    try {
                        // extraInfo is read as versionId|version, so "12|1.0.3" gives local id 12
                        // and version "1.0.3", and both are sent in the incremental request.
                        String[] strArray = sendExtLocalInfo.split("\\|");
                        if (strArray.length >= 2) {
                            long extLocalVersionId = ParseUtil2.parseLong(ArrayUtils2.getString(strArray, 0, ""), 0L); // 旧本地版本Id
                            String extLocalVersion = ArrayUtils2.getString(strArray, 1, ""); // 旧本地版本号
                            // The callback keeps the plain key and the inner listener, so either
                            // failure on the incremental path can fall back to a full download of
                            // the same key.
                            requestIncrementalUpdateSource(hostId,
                                    main,
                                    comEndpoint,
                                    endpointSource,
                                    extLocalVersionId,
                                    extLocalVersion,
                                    new IncrementalSourceCallback(this, requestCacheKey, main, endpointSource, cacheQueryResult, resourceManager, forceUpdate, innerListener, comEndpoint, extLocalVersion));
                            isOk = true; // 增量更新，标志成功(回调还没回来)
                        }
                    } catch (Throwable throwable) {
                        // A throw while parsing or building the request leaves isOk false, so the
                        // full download below still runs.
                        throwable.printStackTrace();
                        HyLog.errorTag(TAG, "requestIncrementalUpdateSource error %s", throwable);
                    }
                }
                if (!isOk) {
                    resourceManager.enqueue(requestCacheKey, forceUpdate, innerListener);
                    isOk = true;
                }
            } else {
                resourceManager.enqueue(requestCacheKey, forceUpdate, innerListener);
                isOk = true;
            }
        } else {
            // A cache hit: title is taken as the local file path and the caller's own listener is
            // told at once, so no download starts and no report is sent.
            isOk = true;
            listener.onSuccess(requestCacheKey, new File(cacheQueryResult.title));
        }

        if (!isOk) {
            innerListener.onFailed(null, null, null);
        }
    }

    /**
     * Wraps the inner listener for a patch download. Progress and success pass through unchanged,
     * but a failed patch is not forwarded. Instead it enqueues a full download of the original key
     * with the same inner listener, so the caller sees only the outcome of that full download.
     */
    private static final class IncrementalDownloadListener extends BaseProxyFileRequestListener {

        private final IncrementalSourceCallback outer;

        public IncrementalDownloadListener(IncrementalSourceCallback outer, FileRequestListener<RequestCacheKey<?>> listener) {
            super(listener);
            this.outer = outer;
        }

        @Override
        public void onFailed(RequestCacheKey<?> requestCacheKey, File originFile, Exception e) {
            // 强制降级到全量更新
            outer.resourceManager.enqueue(outer.cacheKey, outer.forceUpdate, outer.innerListener);
            HyLog.infoTag(TAG, "download incrementalUpdateSource failed, cacheKey: %s", outer.cacheKey.toString());
            // 增量文件下载失败，上报离线下载统计
            String sessionId = MiniAppDelegates.getOfflineReportDelegate().getSessionId();
            // start equals end, so this report marks a failure with no measured duration.
            long start = System.currentTimeMillis();
            long end = start;
            ExtVersion localVersion = outer.main.extVersionDetail;
            // No report is sent when the mini-app has no version detail, because the new version
            // is read from it.
            if (localVersion != null) {
                MiniAppDelegates.getOfflineReportDelegate().reportDownloadError(sessionId,
                        outer.main.extUuid,
                        outer.comEndpoint.extType,
                        0,
                        outer.endpointSource.sourcePath,
                        start,
                        end,
                        outer.extLocalVersion,
                        outer.main.extVersionDetail.extVersion);
            }
        }

    }

    /**
     * Carries everything needed to continue after the incremental-source query. On success it
     * enqueues a patch download keyed by the server's incremental source plus the old cache entry;
     * on failure it enqueues the full key.
     */
    private static final class IncrementalSourceCallback implements GetIncrementalCallback {
        private final NormalRequestCacheKey cacheKey;
        private final ExtMain main;
        private final EndpointSource endpointSource;
        private final CacheQueryResult cacheQueryResult;
        private final ResourceManager resourceManager;
        private final boolean forceUpdate;
        private final FileRequestListener<RequestCacheKey<?>> innerListener;
        private final ExtComEndpoint comEndpoint;
        private final String extLocalVersion;

        private IncrementalSourceCallback(HyExtResourceManagerImpl outer, NormalRequestCacheKey cacheKey, ExtMain main, EndpointSource endpointSource, CacheQueryResult cacheQueryResult, ResourceManager resourceManager, boolean forceUpdate, FileRequestListener<RequestCacheKey<?>> innerListener, ExtComEndpoint comEndpoint, String sendExtLocalVersion) {
            this.cacheKey = cacheKey;
            this.main = main;
            this.endpointSource = endpointSource;
            this.cacheQueryResult = cacheQueryResult;
            this.resourceManager = resourceManager;
            this.forceUpdate = forceUpdate;
            this.innerListener = innerListener;
            this.comEndpoint = comEndpoint;
            this.extLocalVersion = sendExtLocalVersion;
        }

        /**
         * error is either the network exception, which may be null, or the whole response when its
         * result code is not 0.
         */
        @Override
        public void onFailed(Object error) {
            HyLog.infoTag(TAG, "requestIncrementalUpdateSource failed, cacheKey: %s", cacheKey.toString());
            // 强制降级到全量更新
            resourceManager.enqueue(cacheKey, forceUpdate, innerListener);
            // 增量信息请求失败，上报离线下载统计
            String sessionId = MiniAppDelegates.getOfflineReportDelegate().getSessionId();
            long start = System.currentTimeMillis();
            long end = start;
            ExtVersion localVersion = main.extVersionDetail;
            if (localVersion != null) {
                MiniAppDelegates.getOfflineReportDelegate().reportDownloadError(sessionId,
                        main.extUuid,
                        comEndpoint.extType,
                        0,
                        endpointSource.sourcePath,
                        start,
                        end,
                        extLocalVersion,
                        main.extVersionDetail.extVersion);
            }
        }

        @Override
        public void onSuccess(GetIncrementalUpdateSourceResp rsp) {
            HyLog.infoTag(TAG, "requestIncrementalUpdateSource success, cacheKey: %s", cacheKey.toString());
            // The cast holds because this callback is only created after the payload passed the
            // instanceof CacheEntry check in requestDownload; the subtitle travels with it into
            // the patch key.
            ExtIncrementalUpdateSourceRequestCacheKey iCacheKey = new ExtIncrementalUpdateSourceRequestCacheKey(main,
                    endpointSource, rsp.incrementalUpdateSource, (CacheEntry) cacheQueryResult.payload, cacheQueryResult.subtitle);
            // The patch download reports through the inner listener, so reportDownload sees an
            // ExtIncrementalUpdateSourceRequestCacheKey and reports the old and new versions.
            resourceManager.enqueue(iCacheKey, forceUpdate, new IncrementalDownloadListener(this, innerListener));
        }
    }

    /**
     * Fills the request with the target version taken from the mini-app, the source path and MD5,
     * and the local version read from the cache. Only a reply with a non-null response header and
     * res 0 counts as success; any other reply and any network error go to onFailed, and a null
     * callback drops the result.
     */
    private void requestIncrementalUpdateSource(@NonNull String hostId,
                                                @NonNull ExtMain main,
                                                @NonNull ExtComEndpoint comEndpoint,
                                                @NonNull EndpointSource endpointSource,
                                                long extLocalVersionId,
                                                String extLocalVersion,
                                                GetIncrementalCallback callback) {
        GetIncrementalUpdateSourceReq req = new GetIncrementalUpdateSourceReq();
        req.request = new ExtCommonRequest();
        req.request.componentTag = comEndpoint.extType;
        req.uid = MiniAppHostProxy.getImpl(hostId).getLiveInfo().getLiveUid();
        req.extUuid = main.extUuid;
        req.extVersionId = main.extVersionDetail.extVersionId;
        req.extVersion = main.extVersionDetail.extVersion;
        req.sourcePath = endpointSource.sourcePath;
        req.sourceMd5 = endpointSource.sourceMd5;
        req.extLocalVersionId = extLocalVersionId; // 本地版本Id
        req.extLocalVersion = extLocalVersion; // 本地版本号
        NetService.getIncrementalUpdateSource(hostId, req, new RequestCallback<GetIncrementalUpdateSourceReq, GetIncrementalUpdateSourceResp>() {
            @Override
            public void onError(@NonNull GetIncrementalUpdateSourceReq request, @Nullable Exception error) {
                if (callback != null) {
                    callback.onFailed(error);
                }
            }

            @Override
            public void onResponse(@NonNull GetIncrementalUpdateSourceReq request, @NonNull GetIncrementalUpdateSourceResp response) {
                if (response.response != null && response.response.res == 0) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(response);
                    }
                }
            }
        });
    }

    /**
     * Receives the outcome of requestIncrementalUpdateSource; the argument to onFailed is an
     * Exception, a response or null.
     */
    public interface GetIncrementalCallback {
        void onSuccess(GetIncrementalUpdateSourceResp rsp);

        void onFailed(Object error);
    }
}
