/*
 * Keeps per-host mini app lists fetched from the network and opens mini app URIs in a host-chosen
 * activity. request() sends the list query; on success it converts ExtMain entries to MiniAppInfo,
 * optionally starts bundle pre-downloads, stores the list in the per-host cache read by
 * getMiniAppList and getMiniAppInfo, and then joins a push group for each new extUuid. A failed
 * response resets that host's cache entry, while a transport error leaves it as is.
 * bindMiniAppList and unbindMiniAppList hand the cache entry to BindingUtils with a caller's view
 * binder.
 */
package com.dallevex.oak.miniapp.impl.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.MidExtComm.ResCode;
import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtVersion;
import com.duowan.MidExtQuery.GetPositionExtListReq;
import com.duowan.MidExtQuery.GetPositionExtListResp;
import com.dallevex.hybrid.framework.ui.utils.IntentUtils;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.bind.ViewBinder;
import com.dallevex.oak.miniapp.IOAKGlobalMiniAppExtender;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.app.MiniAppGlobalHostActivity;
import com.dallevex.oak.miniapp.delegate.IGlobalMiniAppDelegate;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.PushService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.velvator.android.comet.downloader.extension.mock.NoOpFileRequestListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.BindingUtils;
import app.core.HyLog;
import app.core.MapUtils;
import app.core.MiniAppHostProxy;
import app.core.MiniAppInfoFactory;
import app.core.MiniAppInfoStore;
import app.core.MiniAppLogProvider;
import app.core.MiniAppProvider;
import app.core.CollectionUtils;

public class OAKGlobalMiniAppExtender implements IOAKGlobalMiniAppExtender {
    /**
     * One entry per host ID; request writes it and the bind, unbind and lookup methods read it.
     */
    public final MiniAppInfoStore cache;
    /**
     * Push group IDs of the form "hyext:<extUuid>" whose join succeeded; it is read and written
     * only inside synchronized (groupIds), because tryJoinGroup and the join callback both touch
     * it.
     */
    public final Set<String> groupIds;
    public OAKGlobalMiniAppExtender(){
        cache = new MiniAppInfoStore();
        groupIds = new HashSet<>();
    }

    @Override
    public <T> void bindMiniAppList(@NonNull final String hostId, final T t, ViewBinder<T, List<MiniAppInfo>> binder) {
        BindingUtils.binding(t, cache.get(hostId), binder);
    }

    /**
     * Collects the distinct ExtMain objects of the list through a set, then requests a download
     * for every endpoint source flagged isPreDownLoad == 1. Each request gets a no-op listener, so
     * results are never observed here. An empty list returns at once.
     */
    private void preDownloadStrategy(List<MiniAppInfo> list, String hostId) {
        if (list.isEmpty()) {
            return;
        }
        Set<ExtMain> extMains = new HashSet<>();
        for (MiniAppInfo miniAppInfo : list) {
            if (miniAppInfo != null) {
                if (miniAppInfo.oExtMain != null) {
                    CollectionUtils.add(extMains, miniAppInfo.oExtMain);
                }
            }
        }
        for (ExtMain extMain : extMains) {
            ExtVersion extVersion = extMain.extVersionDetail;
            ArrayList<ExtComEndpoint> extComEndpoint = null;
            if (extVersion != null) {
                extComEndpoint = extVersion.extEndpoints;
            }
            // A mini app without a version detail or with no endpoints is skipped.
            if (extComEndpoint != null&& !extComEndpoint.isEmpty()) {
                // Condition 1 allows predownload only for modules used recently; an endpoint whose
                // module wasn't used recently is skipped.
                int condition =
                HYReactIsolation.getImpl(HYReact.getDefaultBaseModuleName()).getNeedPreDownloadHandler().globalMiniAppPreDownloadCheck();
                for (ExtComEndpoint value : extComEndpoint) { //add preDownloadBundle
                    // With condition 1 and a module not recently used, the endpoint is skipped;
                    // any other condition value lets every endpoint through. The module name is
                    // read from the endpoint's extViewerPath under the "rnmodule" key.
                    if (condition == 1 &&
                            (!isPreDownloaded(ReactUriHelper.readString(Uri.parse(value.extViewerPath), "rnmodule")))) {
                        continue;
                    }
                    // Endpoints with no sources have nothing to download.
                    if (FP.empty(value.sourceList)) {
                        continue;
                    }
                    for (EndpointSource source : value.sourceList) { // auto preDownload mini app
                        if (source.isPreDownLoad == 1) {
                            //不会回调
                            MiniAppProvider.getResourceManager()
                                    .requestDownload(hostId, extMain, value, false, new NoOpFileRequestListener(),
                                            source);
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns true only when the bundle manager's map has the module with a positive time and the
     * time elapsed is under the threshold, e.g. stored 1000, now 5000, threshold 10000 gives gap
     * 4000 and true; a stored 0, which is also the fallback passed to MapUtils.get, gives false.
     */
    public final boolean isPreDownloaded(String rnModuleName) {
        Map preDownloadInfoMap = HYRNBundleManager.getInstance().mPreDownloadBundleMap;
        if (MapUtils.containsKey(preDownloadInfoMap, rnModuleName, false)) {
            long sendTime = MapUtils.get(preDownloadInfoMap, rnModuleName, 0L);
            long gapTime = (System.currentTimeMillis() - sendTime);
            long preDownloadThreshold = HYReactIsolation.getImpl(HYReact.getDefaultBaseModuleName()).getNeedPreDownloadHandler().getPreDownloadThreshold();
            HyLog.globalInfo("OAKGlobalMiniAppExtender", "smartPreDownLoad lastUsedTime: %s gapTime: %s", sendTime, gapTime);
            if (sendTime > 0 && gapTime < preDownloadThreshold) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    @Override
    public MiniAppInfo getMiniAppInfo(@NonNull String hostId, @NonNull String extUuid) {
        // Scans the cached list in order and returns the first entry whose extUuid matches and
        // whose show form is 3; a match with another show form is passed over. A null or empty
        // list, or no match, returns null.
        List<MiniAppInfo> miniAppInfoList = getMiniAppList(hostId);
        if (miniAppInfoList == null || miniAppInfoList.isEmpty()) {
            return null;
        }

        for (MiniAppInfo miniAppInfo : miniAppInfoList) {
            if (miniAppInfo != null && miniAppInfo.getExtUuid() != null && miniAppInfo.getExtUuid().equals(extUuid)) {
                if (3 == miniAppInfo.getShowForm()) {
                    return miniAppInfo;
                }
            }
        }

        return null;
    }

    @Nullable
    public List<MiniAppInfo> getMiniAppList(@NonNull String hostId) {
        // Reads the list held in the host's cache entry, which request stores after a successful
        // response.
        return cache.get(hostId).get();
    }

    @Override
    public void request(@NonNull final String hostId, final boolean needPreDownloadStrategy) {
        // extActivityVersion is filled from the host live info's getLiveTitle only when that is
        // non-empty; otherwise the field keeps its default.
        GetPositionExtListReq cookieObj = new GetPositionExtListReq();
        if (!TextUtils.isEmpty(MiniAppHostProxy.getImpl(hostId).getLiveInfo().getLiveTitle())) {
            cookieObj.extActivityVersion = MiniAppHostProxy.getImpl(hostId).getLiveInfo().getLiveTitle();
        }

        cookieObj.encryptType = "zip";

        NetService.getPositionExtList(hostId, cookieObj, new RequestCallback<GetPositionExtListReq, GetPositionExtListResp>() {
            @Override
            public void onResponse(@NonNull GetPositionExtListReq request, @NonNull GetPositionExtListResp response) {
                ExtCommonResponse extCommonResponse = response.response;
                ArrayList<ExtMain> positionExtList = response.extMainList;

                // Any non-success result code or missing list resets the entry of the host ID
                // echoed back in the request, not the captured hostId, so a stale list is not kept
                // after a failure.
                if (extCommonResponse == null || extCommonResponse.res != ResCode.success.value() || positionExtList == null) {
                    cache.reset(request.request.sHostId);
                    return;
                }

                // Pre-download runs before the list is cached, and group joining runs only after
                // caching and logging.
                List<MiniAppInfo> list = MiniAppInfoFactory.createMiniAppInfoFromExtList(request.request.sHostId, positionExtList);
                if (needPreDownloadStrategy) {
                    OAKGlobalMiniAppExtender.this.preDownloadStrategy(list, hostId);
                }
                cache.set(request.request.sHostId, list);

                HyLog.globalInfo("OAKGlobalMiniAppExtender", "getPositionExtList,positionExtList=%s", MiniAppLogProvider.getExtListStr(response.extMainList));

                tryJoinGroup(list);
            }

            @Override
            public void onError(@NonNull GetPositionExtListReq request, @Nullable Exception error) {

            }
        });
    }

    @Override
    public <T> void unbindMiniAppList(@NonNull String hostId, T t) {
        BindingUtils.unbinding(t, cache.get(hostId));
    }

    /**
     * Builds "hyext:<extUuid>" IDs and keeps those not already in groupIds, e.g. extUuids "a" and
     * "b" with groupIds {"hyext:a"} request only "hyext:b". The lock covers just the snapshot;
     * joinGroup runs outside it, so the callback, which takes the same lock, is not blocked by
     * this method. joinGroup is called even when nothing is new.
     */
    private void tryJoinGroup(List<MiniAppInfo> list) {
        final Set<String> requestGroupIds = new HashSet<>();
        synchronized (groupIds) {
            for (MiniAppInfo miniAppInfo : list) {
                if (miniAppInfo != null && miniAppInfo.getExtUuid() != null) {
                    String groupId = String.format("hyext:%s", miniAppInfo.getExtUuid());
                    if (!CollectionUtils.contains(groupIds, groupId, false)) {
                        CollectionUtils.add(requestGroupIds, groupId);
                    }
                }
            }
        }
        PushService.joinGroup(new ArrayList<>(requestGroupIds), new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                HyLog.globalInfo("OAKGlobalMiniAppExtender", "registerPositionExtGroupsFailed,groupId=%s,status=%s", registResultInfo.getGroupId(), registResultInfo.getStatus());
            }

            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                HyLog.globalInfo("OAKGlobalMiniAppExtender", "registerPositionExtGroupsSuccess,groupId=%s", registResultInfo.getGroupId());
                // Only successful joins are recorded, so a failed or still-pending group is
                // requested again on the next list.
                synchronized (groupIds) {
                    CollectionUtils.add(groupIds, registResultInfo.getGroupId());
                }
            }
        });
    }

    /**
     * An Activity context starts the intent for a result with request code 111, so the result
     * returns to that activity. Any other context, such as the application, needs
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when no activity starts the intent. Being
     * static synchronized, calls serialize on the class object.
     */
    public synchronized static void startActivity(@NonNull Context context, Intent intent) {
        if (context instanceof Activity) {
            ((Activity)context).startActivityForResult(intent, 111);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean openUri(@NonNull Context context, @NonNull String hostId, @NonNull Uri uri) {
        Intent intent = createMiniAppSingleActivityIntent(context, hostId);
        if (intent == null) return false;
        intent.putExtra("extra_mini_app_host_id", hostId);
        intent.putExtra("extra_mini_app_action_uri", uri);
        startActivity(context, intent);
        return true;
    }

    /**
     * Uses the host delegate's activity class and falls back to MiniAppGlobalHostActivity when
     * that returns null.
     */
    public static Intent createMiniAppSingleActivityIntent(@NonNull Context context, @NonNull String hostId) {
        IGlobalMiniAppDelegate globalMiniAppDelegate = MiniAppHostProxy.getImpl(hostId).getGlobalMiniApp();
        Class<? extends Activity> klass = globalMiniAppDelegate.getActivityImplementation();
        return IntentUtils.createCrossPlatformActivityIntent(context, klass == null ? MiniAppGlobalHostActivity.class : klass, "global_mini_app");
    }
}
