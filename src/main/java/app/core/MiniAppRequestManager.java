/*
 * Coordinates a one-time mini-app list request for each appId. get returns one shared instance per
 * appId, and each instance has its own handler thread. request posts to that thread, which calls
 * realRequest and, when a network request has really started, blocks on lock until a callback
 * clears requesting. The requesting and requested flags make later calls report success at once,
 * without a new request, until resetRequestState clears them. On success the manager joins push
 * groups built from the mini-app list and starts background predownloads. destroy clears the list,
 * leaves the joined groups and resets the flags, waking any blocked thread.
 */
package app.core;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.HyExtManager;
import com.dallevex.oak.miniapp.core.OnRequestMiniAppListCallback;
import com.dallevex.oak.miniapp.net.PushService;
import com.velvator.android.comet.downloader.extension.mock.NoOpFileRequestListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MiniAppRequestManager {
    /**
     * get checks then puts while holding the class lock, so callers racing on a new appId share a
     * single instance.
     */
    public static final Map<String, MiniAppRequestManager> instances = new ConcurrentHashMap<>();
    /**
     * Key in instances, and the id passed to HyExtManager.get and MiniAppHostProxy.getImpl.
     */
    public final String appId;
    /**
     * request runs realRequest on this thread, and the caller's result callbacks are posted back
     * to it. Those callbacks therefore run only after the waiting runnable has returned.
     */
    public final Handler handler;

    /**
     * True from the moment realRequest starts a request until a callback or resetRequestState
     * clears it. It is volatile because it is written from callbacks and read in the wait loop on
     * the handler thread.
     */
    public volatile boolean requesting = false;
    /**
     * Once true, realRequest reports success without requesting again. It stays false after a
     * "UID_ERROR" failure, so that case can be retried.
     */
    public volatile boolean requested = false;
    /**
     * Monitor shared by the wait in request and the notifyAll calls in both callbacks and in
     * resetRequestState.
     */
    public final Object lock = new Object();
    /**
     * Holds the group ids whose join was confirmed. leaveGroup removes each id whose leave
     * succeeds.
     */
    public final ArrayList<String> groupIds = new ArrayList<>();

    @NonNull
    public static synchronized MiniAppRequestManager get(@NonNull String appId) {
        MiniAppRequestManager manager = MapUtils.getOrNull(instances, appId);
        if (manager == null) {
            manager = new MiniAppRequestManager(appId);
            MapUtils.put(instances, appId, manager);
        }
        return manager;
    }

    public MiniAppRequestManager(@NonNull String appId) {
        this.appId = appId;
        // The thread name includes the appId, so each appId gets a separately named request
        // thread.
        this.handler = ThreadUtils.newThreadHandler("huya-miniapp-request-" + appId);
    }

    public final void joinGroup() {
        HyLog.debugTag("MiniAppRequestManager", "joinGroup");
        final List<MiniAppInfo> miniAppList = HyExtManager.get(appId).getMiniAppList();
        Set<String> groupId = new HashSet<>();
        for (int i = 0; i < miniAppList.size(); i++) {
            MiniAppInfo miniAppInfo = miniAppList.get(i);

            // For an app with ext uuid "abc" and live uid 42, this adds "hyext:abc" and then
            // "hyext:abc_42". The HashSet drops repeats when several entries share a uuid.
            String macId = String.format("hyext:%s", miniAppInfo.getExtUuid());
            CollectionUtils.add(groupId, macId);
            macId = String.format("hyext:%s_%s", miniAppInfo.getExtUuid(), MiniAppHostProxy.getImpl(appId).getLiveInfo().getLiveUid());
            CollectionUtils.add(groupId, macId);
        }

        // Only groups reported as registered are recorded, so leaveGroup later asks to leave just
        // those.
        PushService.joinGroup(new ArrayList<>(groupId), new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                HyLog.debugTag(
                    "MiniAppRequestManager",
                    "joinGroup failed %s=%d",
                    registResultInfo.getGroupId(),
                    registResultInfo.getStatus()
                );
            }

            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                HyLog.debugTag(
                    "MiniAppRequestManager",
                    "joinGroup success %s=%d",
                    registResultInfo.getGroupId(),
                    registResultInfo.getStatus()
                );
                // FIXME 不太确定 registResultInfo.getGroupId() 是否是 gid
                ListUtils.add(groupIds, registResultInfo.getGroupId());
            }
        });
    }

    public final void leaveGroup() {
        // A copy is sent because the success callback removes ids from groupIds itself.
        PushService.leaveGroup(new ArrayList<>(groupIds), new NSRegisterApi.UnRegisterPushMsgListener() {
            @Override
            public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                HyLog.debugTag(
                    "MiniAppRequestManager",
                    "leaveGroup failed %s=%d",
                    registResultInfo.getGroupId(),
                    registResultInfo.getStatus()
                );
            }

            @Override
            public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                HyLog.debugTag(
                    "MiniAppRequestManager",
                    "leaveGroup success %s=%d",
                    registResultInfo.getGroupId(),
                    registResultInfo.getStatus()
                );
                // FIXME 不太确定 registResultInfo.getGroupId() 是否是 gid
                ListUtils.remove(groupIds, registResultInfo.getGroupId());
            }
        });
    }

    public final boolean realRequest(OnRequestMiniAppListCallback cb) {
        HyLog.infoTag("MiniAppRequestManager", "realRequest %s", cb);

        // The rejection check comes first, so it applies even after a successful request.
        // Returning false keeps request from waiting.
        if (MiniAppHostProxy.getImpl(appId).getDynamicConfig().isRejectRequestMiniAppList()) {
            HyLog.infoTag("MiniAppRequestManager", "realRequest on rejectRequestMiniAppList cb=%s", cb);
            if (cb != null) {
                cb.onError("rejectRequestMiniAppList", "rejectRequestMiniAppList");
            }
            return false;
        }

        // This covers both a finished request and one still in flight. In either case the caller
        // gets onSuccess straight away, and false keeps request from waiting.
        if (requesting || requested) {
            HyLog.infoTag("MiniAppRequestManager", "realRequest has requested %s", cb);
            if (cb != null) {
                cb.onSuccess();
            }
            return false;
        }

        HyLog.infoTag("MiniAppRequestManager", "realRequest first time %s", cb);
        // Set before the list request starts, so the wait loop in request has a flag to block on
        // until a callback clears it.
        requesting = true;

        HyExtManager.get(appId).requestMiniAppList(new OnRequestMiniAppListCallback() {

            // These helpers deliver the outer callback on the handler thread instead of on the
            // thread that runs this inner callback.
            public final void postSuccess(final @NonNull OnRequestMiniAppListCallback callback) {
                postHandler().post(() -> {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
            }

            public final void postError(final @NonNull OnRequestMiniAppListCallback callback, final String msg, final Object info) {
                postHandler().post(() -> {
                    if (null != callback) {
                        callback.onError(msg, info);
                    }
                });
            }

            public final Handler postHandler() {
                return handler;
            }

            @Override
            public void onError(String msg, Object info) {
                HyLog.errorTag("MiniAppRequestManager", "[ERR]requestMiniAppList failed\nmsg=%s\ninfo=%s", msg, info);
                requesting = false;
                // A "UID_ERROR" failure leaves requested false, so a later request tries again.
                // Any other error marks the list as requested, and later calls then report
                // success.
                if (!info.equals("UID_ERROR")) {
                    requested = true;
                }

                try {
                    // Wakes the handler thread blocked in request; requesting was already cleared,
                    // so its loop exits.
                    synchronized (lock) {
                        lock.notifyAll();
                        HyLog.infoTag("MiniAppRequestManager", "onError notifyAll");
                    }
                } catch (Exception e) {
                    // If notifying throws, the caller gets a lock-exception error instead of the
                    // request's own error.
                    OnRequestMiniAppListCallback callback = cb;
                    if (callback != null) {
                        postError(callback, "[ERR]real request multi thread lock exception", e);
                    }
                    return;
                }
                OnRequestMiniAppListCallback callback = cb;
                if (callback != null) {
                    // Request errors reach the caller with a "[PASS]" prefix; for example, msg
                    // "timeout" arrives as "[PASS]timeout".
                    postError(callback, "[PASS]" + msg, info);
                }

            }

            @Override
            public void onSuccess() {

                // Both flags are set before notifyAll, so the woken wait loop sees requesting as
                // false and exits.
                requesting = false;
                requested = true;

                try {
                    synchronized (lock) {
                        lock.notifyAll();
                        HyLog.infoTag("MiniAppRequestManager", "onSuccess notifyAll");
                    }
                    HyLog.infoTag("MiniAppRequestManager", "[SUC]requestMiniAppList success");
                    // joinGroup and triggerResourceFetcher run on the callback thread before the
                    // caller's success is posted. An exception from either one turns into a
                    // "[SUC]" lock-exception error for the caller instead of a success.
                    joinGroup();
                    triggerResourceFetcher();
                    OnRequestMiniAppListCallback callback = cb;
                    if (callback != null) {
                        postSuccess(callback);
                    }
                } catch (Exception e) {
                    OnRequestMiniAppListCallback callback = cb;
                    if (callback != null) {
                        postError(callback, "[SUC]real request multi thread lock exception", e);
                    }
                }
            }
        });

        // 返回true后由调用方在handler线程中wait，直到请求回调notify

        return true;
    }

    public void request(OnRequestMiniAppListCallback cb) {
        HyLog.infoTag("MiniAppRequestManager", "request pre");
        // The flags can be set before wait begins and notifyAll only wakes threads that are already
        // waiting, so requesting is checked before each wait.
        handler.post(() -> {
            HyLog.infoTag("MiniAppRequestManager", "request start");
            // realRequest returns true only when it started a new request. Otherwise the callback
            // has already been answered and nothing waits.
            if (realRequest(cb)) {
                try {
                    synchronized (lock) {
                        // The loop checks requesting again after every wake-up. resetRequestState
                        // also clears it and notifies, which releases the thread.
                        while (requesting) {
                            lock.wait();
                        }
                    }
                } catch (Exception e) {
                    // An interrupt or other exception ends the wait and is only logged.
                    HyLog.errorTag("MiniAppRequestManager", "%s", e);
                }
            }
        });
    }

    public void destroy() {
        // The list is cleared first, then the recorded groups are left, and last the flags are
        // reset, which also releases any waiting handler thread.
        HyExtManager.get(appId).clearMiniApps();
        leaveGroup();
        resetRequestState();
    }

    public final void resetRequestState() {
        // Clearing both flags lets the next request start a fresh network request.
        requesting = false;
        requested = false;

        try {
            synchronized (lock) {
                lock.notifyAll();
            }
        } catch (Exception e) {
            HyLog.errorTag("MiniAppRequestManager", "resetRequestState %s", e);
        }
    }

    public final void triggerResourceFetcher() {
        HyLog.infoTag("MiniAppRequestManager", "try triggerResourceFetcher");
        // 静默拉取需要预加载的资源
        final List<MiniAppInfo> miniAppInfos = HyExtManager.get(appId).getMiniAppList();
        // Reads the list as it stands after the success callback; an empty list means there is
        // nothing to predownload.
        if (miniAppInfos.isEmpty()) {
            return;
        }
        // The HashSet merges equal ExtMain values, so one shared by several entries is handled
        // only once.
        Set<ExtMain> innerExtMains = new HashSet<>();
        for (int k = 0, p = miniAppInfos.size(); k < p; k++) {
            MiniAppInfo appInfo = miniAppInfos.get(k);
            if (appInfo == null || appInfo.oExtMain == null) {
                continue;
            }
            CollectionUtils.add(innerExtMains, appInfo.oExtMain);
        }
        for (Iterator<ExtMain> separateExtMainIter = innerExtMains.iterator(); separateExtMainIter.hasNext(); ) {
            ExtMain extMain = separateExtMainIter.next();
            List<ExtComEndpoint> extEndpointsDetail = null;
            if (extMain.extVersionDetail != null) {
                extEndpointsDetail = extMain.extVersionDetail.extEndpoints;
            }
            // ExtMains with no version detail, or with no endpoints, are skipped.
            if (extEndpointsDetail == null || extEndpointsDetail.isEmpty()) {
                continue;
            }
            for (ExtComEndpoint extComEndpoint : extEndpointsDetail) {//遍历每个包组件，下载需要预加载的
                if (FP.empty(extComEndpoint.sourceList)) {
                    continue;
                }
                for (EndpointSource point : extComEndpoint.sourceList) {
                    // Only sources flagged with isPreDownLoad equal to 1 are downloaded, and a
                    // listener that ignores the results is passed in.
                    if (point.isPreDownLoad == 1) {
                        MiniAppProvider.getResourceManager().requestDownload(
                            appId,
                            extMain,
                            extComEndpoint,
                            false,
                            new NoOpFileRequestListener(),
                            point
                        );
                    }
                }

            }
        }
    }
}
