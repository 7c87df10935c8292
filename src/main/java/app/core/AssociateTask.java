/*
 * Wraps one associate lookup for typed text. The constructor builds a
 * GetMessageAssociatedFormatReq and a request whose response and error hooks both feed
 * handleNetworkResponse. execute answers from the optional LruListCache when caching is allowed
 * and a hit exists, and otherwise sends the request network-only. Every result goes to a weakly
 * held callback, and network successes are then stored in the cache under the content. The
 * terminated flag is the only state other callers see, and both execute and cancel set it.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.AssociatedMessageFormat;
import com.duowan.HUYA.GetMessageAssociatedFormatReq;
import com.duowan.HUYA.GetMessageAssociatedFormatRsp;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.api.associate.AssociateResult;
import com.duowan.kiwi.inputbar.impl.associate.ITask;
import com.duowan.kiwi.inputbar.impl.wup.InputBarWupFunction;
import com.dallevex.mtp.data.exception.DataException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssociateTask implements ITask {

    public final InputBarWupFunction.GetMessageAssociatedFormat request;
    /**
     * Held weakly so a pending task does not keep the caller alive; once it is cleared, results
     * are dropped and nothing is cached.
     */
    public WeakReference<IInputBarModule.OnAssociateCallback> callbackRef;
    /**
     * Becomes true on execute or cancel, so isTerminated reports both a started and an abandoned
     * task.
     */
    public boolean terminated = false;
    public final int taskId;
    /**
     * Taken at construction rather than at execute, so reported durations and each AssociateResult
     * include any time spent waiting before execution.
     */
    public final long startTime;
    public final boolean useCache;
    /**
     * May stay null; then findCache always misses and addToCache does nothing.
     */
    public LruListCache cache;

    public AssociateTask(int taskId, ArrayList<Long> sceneTypes, String content, IInputBarModule.OnAssociateCallback callback, boolean useCache) {
        this.taskId = taskId;
        startTime = System.currentTimeMillis();
        final GetMessageAssociatedFormatReq req = new GetMessageAssociatedFormatReq();
        req.tId = WupHelper.getUserId();
        req.vSenceType = sceneTypes;
        req.sContent = content;

        request = new InputBarWupFunction.GetMessageAssociatedFormat(req) {

            @Override
            public void onResponse(GetMessageAssociatedFormatRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Content is read back from the request, so the result is keyed by the same text
                // that was sent.
                handleNetworkResponse(response, getRequest().sContent);
                // Elapsed time is reported only after a response; the error path below sends no
                // timing event.
                reportElapsed(startTime);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                // A null response makes handleNetworkResponse report failure code 1.
                handleNetworkResponse(null, getRequest().sContent);
            }
        };
        setCallback(callback);
        this.useCache = useCache;
    }

    public void setCache(LruListCache cache) {
        this.cache = cache;
    }

    public void setCallback(IInputBarModule.OnAssociateCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    public long getStartTime() {
        return startTime;
    }

    public List<Long> findCache(String content) {
        if (cache == null) return null;
        return cache.fetch(content);
    }

    @Override
    public boolean isTerminated() {
        return this.terminated;
    }

    @Override
    public void execute() {
        // The flag is set before any work, so a cache hit delivered synchronously below already
        // sees the task as terminated.
        this.terminated = true;
        final String content = request.getRequest().sContent;
        // The cache is consulted only when useCache is true; a null from findCache, meaning no
        // cache or a miss, falls back to the network.
        if (useCache) {
            List<Long> cache = findCache(content);
            if (cache == null) {
                request.execute(CacheType.NetOnly);
            } else {
                handleResponse(content, cache);
            }
        } else {
            request.execute(CacheType.NetOnly);
        }
        KLog.info("AssociateTask", "No.%d associate task[%s] begin", taskId, content);
    }

    @Override
    public void cancel() {
        this.terminated = true;
        KLog.info("AssociateTask", "No.%d associate task[%s] abandon", taskId, request.getRequest().sContent);
    }

    private void addToCache(String content, List<Long> listAssociateId) {
        if (cache == null) return;
        // The list is copied so later changes made by the callback do not alter the cached entry.
        cache.offer(content, new ArrayList<>(listAssociateId));
    }

    /**
     * Flattens each format's vFormatId into one list in order, skipping formats whose id list is
     * null; a null or empty input gives an empty list. For example, formats with ids [1,2], null
     * and [3] give [1,2,3].
     */
    private List<Long> combine(@Nullable ArrayList<AssociatedMessageFormat> formats) {
        List<Long> associations = new ArrayList<>();
        if (!ListUtils.empty(formats)) {
            for (AssociatedMessageFormat af : formats) {
                if (af.vFormatId != null) {
                    ListUtils.addAll(associations, af.vFormatId, false);
                }
            }
        }
        return associations;
    }

    private void handleResponse(String content, @NonNull List<Long> list) {
        // Cache hits report code 0 with the fromCache flag true, and nothing is written back to
        // the cache.
        IInputBarModule.OnAssociateCallback callback = this.callbackRef == null ? null : this.callbackRef.get();
        if (callback == null) return;
        KLog.info("AssociateTask", "No.%d associate task[%s] success from cache: %s", taskId, content, list);
        callback.onSuccess(0, new AssociateResult(content, list, startTime, true));
    }

    public final void handleNetworkResponse(GetMessageAssociatedFormatRsp response, String content) {
        IInputBarModule.OnAssociateCallback callback = this.callbackRef == null ? null : this.callbackRef.get();
        // If the caller is gone, the result is dropped before caching, so nothing is stored.
        if (callback == null) return;
        if (response == null) {
            KLog.info("AssociateTask", "No.%d associate task[%s] error", taskId, request.getRequest().sContent);
            callback.onFailed(1);
            return;
        }
        List<Long> list = combine(response.vFormatList);
        KLog.info("AssociateTask", "No.%d associate task[%s] success from network: %s", taskId, request.getRequest().sContent, list);
        // The callback is told first, then the list is cached, so a later task with the same
        // content and useCache set can be served without a request.
        callback.onSuccess(0, new AssociateResult(content, list, startTime, false));
        addToCache(content, list);
    }

    public final void reportElapsed(long beginTimeMs) {
        // Wall-clock milliseconds since beginTimeMs, sent as a string property of the report
        // event.
        long duration = System.currentTimeMillis() - beginTimeMs;
        Map<String, String> properties = new HashMap<>();
        MapUtils.put(properties, "duration", String.valueOf(duration));
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/time/imagine", properties);
    }
}
