/*
 * Resolves the files of an extension endpoint one source at a time and reports each outcome to a
 * single FileRequestListener. For each source, requestDownload asks the shared ResourceManager for
 * the cached state. A usable cache entry is reported at once. An outdated entry of an incremental
 * source starts a server query through requestIncrementalUpdateSource, whose reply
 * IncrementalSourceCallback handles, and every other case is enqueued as a full download. Download
 * callbacks pass through BaseProxyFileRequestListener or a subclass, which forwards to the
 * caller's listener and adds timing or report events, so the listener can be called several times,
 * some of them after requestDownload returns.
 */
package com.dallevex.live.rngame.resource;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rn.api.IRNInfoProvider;
import com.dallevex.live.rngame.api.IResourceManager;
import com.dallevex.live.rngame.wup.IReactGameWup;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.mtp.hyns.NS;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import java.io.File;
import java.util.ArrayList;

import app.core.CacheEntry;
import app.core.NumberUtils;
import app.core.ReactNativeEvents;
import app.core.ResourceManager;
import app.core.ResourceManagerRegistry;
import app.core.SafeArrays;
import app.core.ServiceCenter;
import app.core.CacheQueryResult;

public class HyExtResourceManagerImpl implements IResourceManager {
    private static final String TAG = "HyExtResourceManagerImpl";

    /**
     * An empty or null source list fails at once with all-null arguments. Otherwise every source
     * is tried, and onFailed(null, null, null) is sent at the end only if no source was served
     * from cache, enqueued for download or sent for an incremental update. One ResourceManager is
     * looked up per extension and endpoint pair, and all sources and callbacks share it.
     */
    @Override
    public void requestDownload(@NonNull ExtMain extMain, @NonNull ExtComEndpoint extComEndpoint, @NonNull FileRequestListener<RequestCacheKey<?>> listener) {
        final ArrayList<EndpointSource> sources = extComEndpoint.sourceList;
        if (sources == null || sources.isEmpty()) {
            listener.onFailed(null, null, null);
            return;
        }
        boolean hasAnyValidSource = false;
        final String extType = extComEndpoint.extType;
        final IReactService service = ServiceCenter.getInstance().getService(IReactService.class);

        final ResourceManager resourceManager = ResourceManagerRegistry.get(ExtMainGlobalKey.create(extMain, extComEndpoint));

        for (final EndpointSource source : sources) {
            // The key is built per source, so each source has its own cache entry and its own
            // download.
            final ExtEndpointSourceRequestCacheKey key = ExtEndpointSourceRequestCacheKey.create(extMain, source);
            final CacheQueryResult result = resourceManager.query(key);
            // A result that is not enabled means the cached copy can't be used as it is. The
            // incremental path needs both the source's flag and an old payload to patch against.
            if (!result.enabled) {
                if (source.incrementalUpdate && result.payload != null) {
                    if (result.payload instanceof CacheEntry) {
                        final String extra = ((CacheEntry) result.payload).extraInfo;
                        if (!TextUtils.isEmpty(extra)) {
                            //extra中包含version_id和version 两个字段，分别是本地缓存的extVersionId和extVersion
                            try {
                                // split takes a regex, so the pipe is escaped; an unescaped "|"
                                // would split between every character. For extra "12|1.0.3" this
                                // gives version id 12 and version "1.0.3", which the server takes
                                // as the base of the patch.
                                final String[] split = extra.split("\\|");
                                // A malformed extra skips this source without any download and
                                // leaves it uncounted.
                                if (split.length < 2) {
                                    L.error(TAG, "result.mCache.extra is illegal");
                                    continue;
                                }
                                final long extLocalVersionId = NumberUtils.parseLongOrDefault(SafeArrays.getString(split, 0, "0"), 0L);
                                final String extLocalVersion = SafeArrays.getString(split, 1, "0");
                                requestIncrementalUpdateSource(extMain, extComEndpoint, source, extLocalVersionId, extLocalVersion, new IncrementalSourceCallback(this, extMain, source, result, resourceManager, listener, extLocalVersion, key, service, extType));
                                // Marked valid once the request is sent, so a later network
                                // failure is handled by the callback falling back to a full
                                // download, and a request that throws ends in the final onFailed.
                                hasAnyValidSource = true;

                            } catch (Throwable e) {
                                // An exception while parsing or sending drops only this source,
                                // and the loop goes on with the next one.
                                e.printStackTrace();
                                L.error(TAG, "requestIncrementalUpdateSource error %s", e);
                            }
                        } else {
                            // This branch and the one below only log and skip the source; neither
                            // falls back to a full download.
                            L.error(TAG, "result.mCache.extra is empty");
                        }
                    } else {
                        L.error(TAG, "result.mCache is not CacheFile");
                    }
                } else {
                    // Full download path: START is sent before enqueueing so that it comes before
                    // the SUCC or FAIL sent by the proxy below.
                    if (service != null) {
                        service.updateReactExtTime(ReactNativeEvents.OFFLINE_DOWNLOAD_START, extMain.extUuid, extType);
                    }
                    final String extTypeForReport = extType;
                    resourceManager.enqueue(key, new BaseProxyFileRequestListener(listener) {
                        @Override
                        public void onSuccess(RequestCacheKey t, File result) {
                            super.onSuccess(t, result);
                            if (service != null) {
                                service.updateReactExtTime(ReactNativeEvents.OFFLINE_DOWNLOAD_SUCC, extMain.extUuid, extTypeForReport);
                            }
                        }

                        @Override
                        public void onFailed(RequestCacheKey t, File result, Exception e) {
                            super.onFailed(t, result, e);
                            if (service != null) {
                                service.updateReactExtTime(ReactNativeEvents.OFFLINE_DOWNLOAD_FAIL, extMain.extUuid, extTypeForReport);
                            }
                        }
                    });
                    hasAnyValidSource = true;
                }
            } else {
                // Usable cache: title is taken as the local file path and reported synchronously,
                // while the loop is still running.
                final String title = result.title;
                listener.onSuccess(key, new File(title));
                hasAnyValidSource = true;
            }
        }
        if (!hasAnyValidSource) {
            listener.onFailed(null, null, null);
        }
    }

    /**
     * Sends the extension's current version and the locally cached version, along with the user
     * id, source path and md5. Only a reply whose inner res is 0 reaches
     * callback.onIncrementalResponse. A transport error, any other code or a missing response goes
     * to onIncrementalError, and with a null callback the reply is dropped.
     */
    private void requestIncrementalUpdateSource(@NonNull ExtMain extMain, @NonNull ExtComEndpoint extComEndpoint, @NonNull EndpointSource source, long extLocalVersionId, String extLocalVersion, GetIncrementalCallback callback) {
        GetIncrementalUpdateSourceReq pRequest = new GetIncrementalUpdateSourceReq();
        pRequest.request = new ExtCommonRequest();
        pRequest.request.componentTag = extComEndpoint.extType;
        pRequest.uid = LoginApi.getUid();
        pRequest.extUuid = extMain.extUuid;
        pRequest.extVersionId = extMain.extVersionDetail.extVersionId;
        pRequest.extVersion = extMain.extVersionDetail.extVersion;
        pRequest.sourcePath = source.sourcePath;
        pRequest.sourceMd5 = source.sourceMd5;
        pRequest.extLocalVersionId = extLocalVersionId;
        pRequest.extLocalVersion = extLocalVersion;
        pRequest.tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
                NS.get(IReactGameWup.class)
                .getIncrementalUpdateSource(pRequest)
                .compose(SchedulerUtils.io2main())
                .subscribe(new WupObserver<GetIncrementalUpdateSourceResp>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callback != null) {
                            callback.onIncrementalError(e);
                        }

                    }

                    @Override
                    public void onNext(GetIncrementalUpdateSourceResp pResponse) {
                        // res 0 is the only accepted code; a null response or a null inner
                        // response counts as an error.
                        if (pResponse != null && pResponse.response != null && pResponse.response.res == 0) {
                            if (callback != null) {
                                callback.onIncrementalResponse(pResponse);
                            }
                        } else {
                            if (callback != null) {
                                // The error passed here is a string built from the response
                                // object, not an exception.
                                callback.onIncrementalError("resCode=" + (pResponse != null ? pResponse.response : null));
                            }
                        }
                    }
                });

    }

    /**
     * Receives the outcome of requestIncrementalUpdateSource. The error is a Throwable for
     * transport failures and a String for a rejected reply.
     */
    public interface GetIncrementalCallback {
        void onIncrementalResponse(GetIncrementalUpdateSourceResp response);

        void onIncrementalError(Object error);
    }


    /**
     * Wraps a caller's listener and forwards success, failure and progress to it, skipping the
     * call when it is null. Subclasses call super so that this forwarding is kept.
     */
    public static abstract class BaseProxyFileRequestListener implements FileRequestListener<RequestCacheKey<?>> {
        public final FileRequestListener<RequestCacheKey<?>> mListener;
        /**
         * Looked up once when the proxy is created and may be null; subclasses read it for their
         * timing events.
         */
        public IReactService service = ServiceCenter.getInstance().getService(IReactService.class);

        public BaseProxyFileRequestListener(FileRequestListener<RequestCacheKey<?>> listener) {
            this.mListener = listener;
        }

        @Override
        public void onSuccess(RequestCacheKey t, File result) {
            if (mListener != null) {
                mListener.onSuccess(t, result);
            }
            if (service != null && t instanceof ExtEndpointSourceRequestCacheKey) {
            }
        }

        @Override
        public void onFailed(RequestCacheKey t, File result, Exception e) {
            if (mListener != null) {
                mListener.onFailed(t, result, e);
            }
            if (service != null && t instanceof ExtEndpointSourceRequestCacheKey) {
            }
        }

        @Override
        public void onProgress(RequestCacheKey t, int currentLength, int totalLength) {
            if (mListener != null) {
                mListener.onProgress(t, currentLength, totalLength);
            }
        }
    }
}
