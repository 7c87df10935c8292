/*
 * Receives the outcome of one cloud dispatch request and feeds it into a ResourceScheduler. It
 * then releases a CountDownLatch so the thread that issued the request can stop waiting. On
 * success, the returned URLs are filed under the current network key as TYPE_6 or TYPE_10
 * addresses, and the scheduler's dispatch metadata is copied only on the first success. Each
 * callback counts the latch down once.
 */
package com.tencent.halley.downloader.dispatch;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.halley.common.network.NetworkMonitor;
import com.tencent.halley.downloader.schedule.DispatchListener;
import com.tencent.halley.downloader.schedule.SourceInfo;
import com.tencent.halley.downloader.dispatch.ResourceAddress.ResourceType;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 资源调度的回调类
 */
public final class DispatchCallback implements DispatchListener {

    // 资源调度器
    public ResourceScheduler scheduler;

    // 等待调度结果的计数器
    public CountDownLatch latch;

    /**
     * @param latch 倒数计数器
     * @param scheduler 资源调度器
     */
    public DispatchCallback(ResourceScheduler scheduler, CountDownLatch latch) {
        this.scheduler = scheduler;
        this.latch = latch;
    }

    @Override // 资源调度失败
    public final void onDispatchFailed() {
        this.latch.countDown();
    }

    @Override
    // 资源调度成功
    public final void onDispatchSuccess(List<String> resUrls, long servertime, String dispatchString, List<SourceInfo> sourceList, String serverId, Map<Integer, Map<String, String>> headersByType) {
        try {
            // Nothing is recorded for a null or empty URL list, or when there is no network key;
            // the call then only releases the latch.
            if ((resUrls != null) && (resUrls.size() > 0)) {
                NetworkMonitor.refresh();
                final String ne = NetworkMonitor.getNetworkKey();
                if (!TextUtils.isEmpty(ne)) {
                    // markState(true) sets the cloudMarked flag for this network, which makes
                    // isStale(true) false, so later requestCloudDispatch calls on the same network
                    // return early.
                    this.scheduler.markState(true); // 这表示云调度已经调用过了
                    for (String resUrl : resUrls) {
                        if (TextUtils.isEmpty(resUrl)) {
                            continue;
                        }
                        int type = ResourceType.TYPE_6;
                        if (resUrl.toLowerCase().startsWith("https://")) { // https
                            type = ResourceType.TYPE_10;
                        }
                        this.scheduler.addUrlOfType(ne, resUrl, type);
                    }
                    // The dispatched flag lets only the first successful dispatch set these
                    // fields; later ones still add URLs but keep the earlier metadata.
                    if (!this.scheduler.dispatched) {
                        // 更新其他变量的值
                        this.scheduler.costTime = (int)(SystemClock.elapsedRealtime() - this.scheduler.startTime);
                        this.scheduler.serverTime = this.scheduler.serverTime != -1 || servertime <= 0 ? -1 : servertime;
                        this.scheduler.dispatchInfo = !TextUtils.isEmpty(this.scheduler.dispatchInfo) || TextUtils.isEmpty(dispatchString) ? "" : dispatchString;
                        this.scheduler.sourceList = sourceList;
                        this.scheduler.serverId = serverId;
                        this.scheduler.headersByType = headersByType;
                        // 设置为已经调度过
                        this.scheduler.dispatched = true;
                    }
                }
            }
        } catch (Throwable e) {}
        // Counting down outside the try means the waiter is released even when recording the
        // result throws.
        this.latch.countDown();
    }
}
