/*
 * Fetches the mini app list for one host, filters it, and asks for authorization before publishing
 * it into the shared miniAppInfos list. requestMiniAppList or fetchProfileExtList fills the
 * request from the host's current live info. getProfileExtList sends it and drops replies whose
 * uid no longer matches the live uid. processExtListInterceptor turns the reply into MiniAppInfo
 * objects and keeps those that pass every filter. doCallback then applies the authorized and
 * refused uuid sets, possibly through a dialog, and replaces miniAppInfos under its own monitor;
 * getMiniAppList reads it under that same monitor.
 */
package com.dallevex.oak.miniapp.core;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.internal.ui.HyExtTestAuthDialogFragment;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.utils.IMiniAppFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.core.HyLog;
import app.core.MiniAppDelegates;
import app.core.MiniAppHost;
import app.core.MiniAppHostProxy;
import app.core.MiniAppInfoFactory;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.CollectionUtils;

public final class HyExtManager {
    /**
     * One manager per host id, created on first lookup by get and shared from then on.
     */
    public static final Map<String, HyExtManager> instances = new ConcurrentHashMap<>();

    @NonNull
    public final String hostId;
    /**
     * Guarded by synchronizing on the list itself; doCallback replaces its whole contents, and
     * getMiniAppList and clearMiniApps read or empty it under the same monitor.
     */
    public final List<MiniAppInfo> miniAppInfos = new ArrayList<>();
    // 游戏uuid，是否授权
    public final Set<String> authorizedUuids = new HashSet<>();
    // 游戏uuid，是否拒绝
    public final Set<String> refusedUuids = new HashSet<>();
    /**
     * Guarded by lock rather than by its own monitor, because processExtListInterceptor holds lock
     * for a whole filtering pass.
     */
    public final List<IMiniAppFilter> filters = new ArrayList<>();
    public final Object lock = new Object();

    public HyExtManager(@NonNull String hostId) {
        this.hostId = hostId;
    }

    @NonNull
    public static HyExtManager get(@NonNull String id) {
        // Returns the registered manager if there is one, otherwise creates one and registers it,
        // so later calls with the same id reuse it.
        HyExtManager manager = MapUtils.getOrNull(instances, id);
        if (manager == null) {
            manager = new HyExtManager(id);
            MapUtils.put(instances, id, manager);
        }
        return manager;
    }

    public void requestMiniAppList(final OnRequestMiniAppListCallback callback) {
        GetProfileExtListReq req = new GetProfileExtListReq();
        fetchProfileExtList(req, callback);
    }

    @NonNull
    public List<MiniAppInfo> getMiniAppList() {
        // The identity adapter returns each stored MiniAppInfo unchanged, so the result holds the
        // same objects in the same order as miniAppInfos.
        return getMiniAppList(null, 726, info -> info);
    }

    /**
     * 小程序列表
     *
     * @param adapter     自定义转换器
     * @return 小程序 info list, 不可 clear!
     */
    @NonNull
    public <T> List<T> getMiniAppList(@Nullable String pos, int type, @NonNull MiniAppInfoAdapter<T> adapter) {
        // The copy is built under the list's monitor, so a concurrent replacement in doCallback is
        // never seen half done; a null from the adapter drops that entry, so if two of five infos
        // convert to null the result has three.
        List<T> miniApps = new ArrayList<>();

        synchronized (miniAppInfos) {
            for (MiniAppInfo miniAppInfo : miniAppInfos) {
                T info = adapter.convert(miniAppInfo);
                if (info == null) {
                    continue;
                }
                ListUtils.add(miniApps, info);
            }
        }

        // The wrapper is read-only but its elements are shared with miniAppInfos, so changes to an
        // info object are visible to both.
        return Collections.unmodifiableList(miniApps);
    }

    /**
     * 清空小程序列表
     */
    public void clearMiniApps() {
        // Offline data is cleared for each uuid before the list is emptied, while it can still be
        // iterated.
        synchronized (miniAppInfos) {
            for (MiniAppInfo miniAppInfo : miniAppInfos) {
                MiniAppHost.clearOffline(miniAppInfo.getExtUuid());
            }
            ListUtils.clear(miniAppInfos);
        }
    }

    public final void fetchProfileExtList(GetProfileExtListReq req, final OnRequestMiniAppListCallback callback) {
        // The uid captured here is compared with the current live uid when the reply arrives, so a
        // reply to a request made before a uid change is discarded.
        req.uid = MiniAppHostProxy.getImpl(hostId).getLiveInfo().getLiveUid();
        req.gameId = MiniAppHostProxy.getImpl(hostId).getLiveInfo().getGameId();
        req.gameType = MiniAppHostProxy.getImpl(hostId).getLiveInfo().getGameType();
        req.iScreenType = MiniAppHostProxy.getImpl(hostId).getLiveInfo().getScreenType();
        req.iSourceType = MiniAppHostProxy.getImpl(hostId).getLiveInfo().getSourceType();
        // The two boolean flags are sent as 1 for true and 0 for false.
        req.liveImmersion = MiniAppHostProxy.getImpl(hostId).getLiveInfo().isLiveImmersion() ? 1 : 0;
        req.liveAccompany = MiniAppHostProxy.getImpl(hostId).getLiveInfo().isLiveAccompany() ? 1 : 0;
        // Sent only when non-empty; otherwise the field keeps the request object's default.
        if (!TextUtils.isEmpty(MiniAppHostProxy.getImpl(hostId).getLiveInfo().getExtActivityVersion())) {
            req.extActivityVersion = MiniAppHostProxy.getImpl(hostId).getLiveInfo().getExtActivityVersion();
        }
        req.encryptType = "zip";

        getProfileExtList(req, callback);
    }

    private void getProfileExtList(@NonNull GetProfileExtListReq req, @Nullable final OnRequestMiniAppListCallback callback) {
        NetService.getProfileExtList(hostId, req, new RequestCallback<GetProfileExtListReq, GetProfileExtListResp>() {
            @Override
            public void onResponse(@NonNull GetProfileExtListReq request, @NonNull GetProfileExtListResp response) {
                // check uid
                if (request.uid != MiniAppHostProxy.getImpl(hostId).getLiveInfo().getLiveUid()) {
                    // A uid mismatch reports UID_ERROR and leaves miniAppInfos unchanged.
                    if (callback != null) {
                        callback.onError("uid not equal", "UID_ERROR");
                    }
                    return;
                }

                // Success needs a non-null response header with res equal to 0 and a non-null
                // list; anything else passes the whole response object to onError.
                if (response.response == null || 0 != response.response.res || response.extMainList == null) {
                    if (callback != null) {
                        callback.onError("request ext not success", response);
                    }
                    return;
                }
                // Uses the host id carried in the request's header, not this manager's hostId
                // field.
                ArrayList<MiniAppInfo> processedList = processExtListInterceptor(request.request.sHostId, response.extMainList);
                doCallback(processedList, callback);
            }

            @Override
            public void onError(@NonNull GetProfileExtListReq request, @Nullable Exception exception) {
                // check uid
                if (request.uid != MiniAppHostProxy.getImpl(hostId).getLiveInfo().getLiveUid()) {
                    if (callback != null) {
                        callback.onError("uid not equal", "UID_ERROR");
                    }
                    return;
                }

                // Runs only after the same uid check as onResponse; the exception handed to the
                // callback may be null.
                if (callback != null) {
                    callback.onError("request ext failed", exception);
                }
            }
        });
    }

    /**
     * Holds lock for the whole pass, so addFilter and removeFilter cannot change the filter set
     * partway through one reply. An info is kept only if every non-null filter accepts it, and
     * null filters are skipped. With filters A and B where B rejects, the info is dropped and
     * later filters are not asked. With no filters, every info is kept.
     */
    private ArrayList<MiniAppInfo> processExtListInterceptor(@NonNull String hostId, @NonNull ArrayList<ExtMain> rspExtMainList) {
        List<MiniAppInfo> tmpInfoList = MiniAppInfoFactory.createMiniAppInfoFromExtList(hostId, rspExtMainList);
        ArrayList<MiniAppInfo> newInfoList = new ArrayList<>();
        synchronized (lock) {
            for (MiniAppInfo tmpInfo : tmpInfoList) {
                // 过滤
                boolean accept = true;
                for (IMiniAppFilter filter : filters) {
                    if (filter != null && !filter.accept(tmpInfo)) {
                        accept = false;
                        break;
                    }
                }

                if (accept) {
                    ListUtils.add(newInfoList, tmpInfo);
                }
            }
        }
        return newInfoList;
    }

    // 最终结果是过滤器的交集
    public synchronized void addFilter(IMiniAppFilter filter) {
        // Filters apply from the next reply onward; entries already in miniAppInfos are not
        // filtered again.
        synchronized (lock) {
            ListUtils.add(filters, filter);
        }
    }

    public synchronized void removeFilter(IMiniAppFilter filter) {
        synchronized (lock) {
            ListUtils.remove(filters, filter);
        }
    }


    private void doCallback(@NonNull ArrayList<MiniAppInfo> miniAppInfos, final OnRequestMiniAppListCallback callback) {
        // With no top activity no dialog can be shown, so the filtered list is published as is and
        // reported as success.
        Activity topActivity = MiniAppDelegates.getMisc().getTopActivity();
        if (topActivity == null) {
            HyLog.errorTag("HyExtManager", "topActivity is null");
            synchronized (this.miniAppInfos) {
                ListUtils.clear(this.miniAppInfos);
                ListUtils.addAll(this.miniAppInfos, miniAppInfos, false);
            }
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        // 如果有非授权的游戏，那么弹出授权框
        boolean needDialog = false;
        boolean hasRefused = false;      // 是否存在拒绝过的游戏
        // Entries with version type 3 skip authorization. Example: for [A type 3, B unauthorized,
        // C authorized], needDialog becomes true; if B is also in refusedUuids, hasRefused becomes
        // true too.
        for (MiniAppInfo miniAppInfo : miniAppInfos) {
            if (miniAppInfo.getExtVersionType() == 3) {
                continue;
            }

            if (!CollectionUtils.contains(authorizedUuids, miniAppInfo.getExtUuid(), false)) {
                needDialog = true;

                // 之前拒绝过的，是否只弹一次？
                if (CollectionUtils.contains(refusedUuids, miniAppInfo.getExtUuid(), false)) {
                    hasRefused = true;
                }
            }
        }

        if (!needDialog) {
            // 如果全部授权，那么直接赋值
            synchronized (this.miniAppInfos) {
                ListUtils.clear(this.miniAppInfos);
                ListUtils.addAll(this.miniAppInfos, miniAppInfos, false);
            }

            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        // 如果需要授权，但之前有拒绝过，那么直接赋值
        // 只保留类型为 3 的小程序
        if (hasRefused) {
            // Edits the incoming list in place; that list is created fresh by
            // processExtListInterceptor for this reply. Any earlier refusal among the unauthorized
            // entries takes this path, so a new unauthorized uuid in the same reply is also
            // dropped without a dialog.
            Iterator<MiniAppInfo> it = ListUtils.iterator(miniAppInfos);
            while (it.hasNext()) {
                MiniAppInfo miniAppInfo = it.next();
                if (miniAppInfo.getExtVersionType() != 3) {
                    it.remove();
                }
            }

            synchronized (this.miniAppInfos) {
                ListUtils.clear(this.miniAppInfos);
                ListUtils.addAll(this.miniAppInfos, miniAppInfos, false);
            }

            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        // 显示授权框
        // 这边暂时只支持fragmentActivity
        if (topActivity instanceof FragmentActivity) {
            FragmentActivity topActivityF = (FragmentActivity) topActivity;

            // The listener is set before show, because the callback is reached only through
            // onAccept or onRefuse.
            HyExtTestAuthDialogFragment dialog = HyExtTestAuthDialogFragment.get(topActivityF);
            dialog.setOnAuthListener(new HyExtTestAuthDialogFragment.OnAuthListener() {
                @Override
                public void onAccept() {
                    // 如果全部授权
                    synchronized (HyExtManager.this.miniAppInfos) {
                        // Accepting publishes the full list, and every uuid in it is recorded as
                        // authorized, type 3 entries included, so the next matching reply skips
                        // the dialog.
                        ListUtils.clear(HyExtManager.this.miniAppInfos);
                        ListUtils.addAll(HyExtManager.this.miniAppInfos, miniAppInfos, false);
                    }
                    // 记录uuid
                    synchronized (authorizedUuids) {
                        for (MiniAppInfo miniAppInfo : miniAppInfos) {
                            CollectionUtils.add(authorizedUuids, miniAppInfo.getExtUuid());
                        }
                    }

                    // 回调
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onRefuse() {
                    // 拒绝后只保留类型为 3 的小程序
                    Iterator<MiniAppInfo> it = ListUtils.iterator(miniAppInfos);
                    while (it.hasNext()) {
                        MiniAppInfo miniAppInfo = it.next();
                        if (miniAppInfo.getExtVersionType() != 3) {
                            it.remove();
                            // 记录被拒绝的uuid
                            synchronized (refusedUuids) {
                                CollectionUtils.add(refusedUuids, miniAppInfo.getExtUuid());
                            }
                        }
                    }
                    synchronized (HyExtManager.this.miniAppInfos) {
                        ListUtils.clear(HyExtManager.this.miniAppInfos);
                        ListUtils.addAll(HyExtManager.this.miniAppInfos, miniAppInfos, false);
                    }
                    // 回调
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
            // The dialog receives the same list object that onRefuse later trims.
            dialog.show(topActivityF, miniAppInfos);
        } else if (callback != null) {
            callback.onError("topActivity is not FragmentActivity", "ACTIVITY_ERROR");
        }
    }
}
