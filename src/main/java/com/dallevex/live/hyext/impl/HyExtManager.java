/*
 * Keeps a process-wide list of extension entries fetched from the server for the current live
 * room, and drives install, list refresh, resource download and push-group registration around
 * that list. requestExtList needs the cached static liveInfo; when it is missing, requestLiveInfo
 * fills it first and the list request is retried. A successful list reply replaces extMains as a
 * whole, then starts resource downloads, notifies the load listener and registers push groups for
 * entries not yet registered. Both install methods send a cover-install request and, on success,
 * run the list request again so the new extension shows up. The lookup methods read the same
 * copy-on-write list.
 */
package com.dallevex.live.hyext.impl;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.GameLiveTag;
import com.duowan.HUYA.LiveInfoReq;
import com.duowan.HUYA.LiveInfoRsp;
import com.duowan.MidExtAppStore.InstallExtReq;
import com.duowan.MidExtAppStore.InstallExtResp;
import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.MidExtComm.ResCode;
import com.duowan.MidExtComm.UserId;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtVersion;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.hyext.api.IHYExtInstallListener;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.api.OnLoadExtListListener;
import com.dallevex.live.hyext.api.OnNetDataListener;
import com.dallevex.live.hyext.report.MiniAPM;
import com.dallevex.live.hyext.wup.IReactWup;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rn.api.IRNInfoProvider;
import com.dallevex.live.rngame.api.IReactGameService;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.utils.FP;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;
import com.velvator.android.comet.downloader.extension.mock.NoOpFileRequestListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.CrashSafeListUtil;
import app.core.LiveConfigManager;
import app.core.LogUtil3;
import app.core.MapUtils2;
import app.core.ReactNativeEvents;
import app.core.SafeSetOps;
import app.core.ServiceCenter;
import app.core.ToastUtil3;
import app.core.ChannelTypeUtils;

/**
 * Used as a single instance obtained through getInstance, so the entry list, the registered-group
 * set and the static live info are shared by every caller in the process.
 */
public final class HyExtManager {


    /**
     * The instance is built when this holder class is first initialized, and the JVM's
     * class-initialization locking makes that construction happen once even with concurrent first
     * calls.
     */
    public static class SingletonHolder2 {
        public static final HyExtManager instance = new HyExtManager();

        public static HyExtManager getInstance() {
            return instance;
        }
    }

    public static HyExtManager getInstance() {
        return SingletonHolder2.getInstance();
    }
    /**
     * The copy-on-write list lets lookups iterate while it is being replaced. The list reply
     * handler and getExtList also lock on this object, so a clear-then-addAll refill and a
     * snapshot never interleave.
     */
    private final CopyOnWriteArrayList<ExtMain> extMains = new CopyOnWriteArrayList<>();
    /**
     * Push group keys that the registration service confirmed in onRegisterSucceed.
     * registerPushGroups checks it so that later list refreshes only register new keys. Failed
     * keys are not added, so they are tried again on the next call.
     */
    private final HashSet<String> registeredGroupIds = new HashSet<>();

    /**
     * Static cache of the current user's live info. It is written only in requestExtList's
     * live-info callback and cleared by clearLiveInfo. While it is null, requestExtList fetches it
     * instead of requesting the list.
     */
    public static GameLiveInfo liveInfo;
    private int status = 0;

    /**
     * Prepended to the push-registration log lines. registerPushGroups appends each entry's uuid
     * and main type, plus "_sys ", to it on every call and never resets it.
     */
    private String logPrefix = "HYEXT_";



    /**
     * Called after a successful list refresh with the caller's file listener, and passes every
     * current entry to downloadExtRes.
     */
    private void triggerResourceFetcher(FileRequestListener<RequestCacheKey<?>> listener) {
        LogUtil3.info(TAG, "try triggerResourceFetcher");

        if (extMains.isEmpty()) {
            return;
        }
        for (ExtMain extMain : extMains) {
            downloadExtRes(extMain, listener);
        }
    }

    /**
     * Does nothing when the entry has no version detail or no endpoints. Otherwise it asks the
     * IReactGameService resource manager to download each endpoint whose sourceList is not empty.
     * If that service is not registered, every endpoint is skipped without any callback. The same
     * listener receives the callbacks of all endpoint requests.
     */
    public void downloadExtRes(ExtMain extMain, FileRequestListener<RequestCacheKey<?>> listener) {
        ArrayList<ExtComEndpoint> extComEndpoints = extMain.extVersionDetail != null ? extMain.extVersionDetail.extEndpoints : null;
        if (extComEndpoints == null || extComEndpoints.isEmpty()) {
            return;
        }
        IReactGameService service = ServiceCenter.getInstance().getService(IReactGameService.class);

        for (ExtComEndpoint comEndpoint : extComEndpoints) {
            if (!FP.empty(comEndpoint.sourceList) && service != null) {
                service.getResourceManager().requestDownload(extMain, comEndpoint, listener);
            }
        }
    }

    /**
     * Forces the next requestExtList call to fetch the live info again before it asks for the
     * list.
     */
    public void clearLiveInfo() {
        liveInfo = null;
    }

    /**
     * Linear scan that returns the first entry whose extUuid equals the argument, or null if none
     * does. TextUtils.equals treats two nulls as equal, so a null uuid matches an entry with a
     * null extUuid.
     */
    public ExtMain findExtByUuid(String extUUID) {
        for (ExtMain extMain : extMains) {
            if (extMain != null && TextUtils.equals(extMain.extUuid, extUUID)) {
                return extMain;
            }
        }

        return null;
    }
    /**
     * Maps an entry to the caller's own type. Returning null drops that entry from getExtList's
     * result.
     */
    public interface Adapter<T> {

        T convert(ExtMain extMain);
    }

    /**
     * Takes a snapshot under the list lock and skips null conversions. For example, three entries
     * where the adapter returns null for one give an unmodifiable list of two. Later refreshes of
     * extMains do not change the returned list.
     */
    public <T> List<T> getExtList(Adapter<T> adapter) {
        List<T> out = new ArrayList<>();
        synchronized (extMains) {
            for (ExtMain main : extMains) {
                T c = adapter.convert(main);
                if (c == null) {
                    continue;
                }
                CrashSafeListUtil.add(out, c);
            }
        }
        return Collections.unmodifiableList(out);
    }

    /**
     * After the uuid matches, it returns the entry if extType contains any endpoint's extType as a
     * substring. A combined string such as "a,b" therefore matches an endpoint of type "b".
     * extType must not be null.
     */
    public ExtMain findExtByUuidAndType(String extUUID, String extType) {
        for (ExtMain extMain : extMains) {
            if (extMain != null
                    && extMain.extVersionDetail != null
                    && extMain.extVersionDetail.extEndpoints != null
                    && TextUtils.equals(extMain.extUuid, extUUID)) {
                for (ExtComEndpoint extComEndpoint : extMain.extVersionDetail.extEndpoints) {
                    if (extComEndpoint != null && extType.contains(extComEndpoint.extType)) {
                        return extMain;
                    }
                }
            }
        }

        return null;
    }

    public GameLiveInfo getLiveInfo() {
        return liveInfo;
    }


    /**
     * 安装并打开扩展应用
     */
    public void installAndLaunchExtApp(LifecycleOwner owner, final String extUuid, final OnLoadExtListListener listener2, FileRequestListener<RequestCacheKey<?>> listener) {
        // The click-install attempt is reported before the request is built, so it is counted even
        // when the request later fails.
        MiniAPM.Code.report(extUuid, null, false, MiniAPM.Code.FROM_CLICK, MiniAPM.Code.INSTALL_MINIAPP, null);
        final IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null) {
            reactService.updateReactExtTime(ReactNativeEvents.INSTALL_START, extUuid);
        }

        InstallExtReq installReq = new InstallExtReq();
        IRNInfoProvider api = BaseApi.getApi(IRNInfoProvider.class);
        // The user id from the provider gets the Android id as device info, then serves as the
        // request's tId.
        UserId uid = api.getMidExtCommUserId();
        uid.sDeviceInfo = DeviceUtils.getAndroidId(ArkValue.gContext);
        installReq.tId = uid;
        installReq.request = new ExtCommonRequest();
        installReq.extUuid = extUuid;
        installReq.isCoverInstall = 1;

        IReactWup wup = NS.get(IReactWup.class);
        // No observeOn is applied, so onNext and onError are not moved to the main thread here.
        wup.installExt(installReq).subscribeOn(Schedulers.io()).subscribe(new WupObserver<InstallExtResp>() {
            @Override
            public void onError(Throwable e) {
                L.info(TAG, "installAndLaunchExtApp failed :" + e.getMessage());
                ToastUtil3.show(R.string.hyext_install_failed);
                if (reactService != null) {
                    reactService.updateReactExtTime(ReactNativeEvents.INSTALL_FAIL, extUuid);
                }
            }

            @Override
            public void onNext(InstallExtResp installExtResp) {
                // Only a non-null response with res 0 counts as success. On success the list is
                // requested again with both of the caller's listeners, so listener2 hears about
                // the outcome only after the new list has loaded or failed.
                if (installExtResp.response != null && installExtResp.response.res == 0) {
                    if (reactService != null) {
                        reactService.updateReactExtTime(ReactNativeEvents.INSTALL_SUCC, extUuid);
                    }
                    MiniAPM.Code.report(extUuid, null, false, MiniAPM.Code.FROM_CLICK, MiniAPM.Code.INSTALL_MINIAPP_SUCCESS, null);
                    L.debug(TAG, "installAndLaunchExtApp onNext: ");
                    HyExtManager.getInstance().requestExtList(listener2, listener);
                } else {
                    if (reactService != null) {
                        reactService.updateReactExtTime(ReactNativeEvents.INSTALL_FAIL, extUuid);
                    }
                    LogUtil3.errorf(TAG, "install ext failed =  %s", installExtResp);
                    // Code 2 also shows the no-permission toast. Any other failure code shows no
                    // toast on this path.
                    if (installExtResp.response != null && installExtResp.response.res == 2) {
                        ToastUtil3.show(R.string.hyext_no_permission);
                    }
                    if (installExtResp.response != null) {
                        // The report message uses the ResCode name when convert recognizes the
                        // code and the raw number otherwise. For example, an unrecognized res of 7
                        // gives "错误码：7 " followed by the server message.
                        ResCode resCode = ResCode.convert(installExtResp.response.res);
                        String failStr = resCode != null ? resCode.toString() : installExtResp.response.res + "";
                        MiniAPM.Code.report(extUuid, null, false, MiniAPM.Code.FROM_CLICK, MiniAPM.Code.INSTALL_MINIAPP_FAILED, "错误码：" + failStr + " " + installExtResp.response.msg);
                    } else {
                        MiniAPM.Code.report(extUuid, null, false, MiniAPM.Code.FROM_CLICK, MiniAPM.Code.INSTALL_MINIAPP_FAILED, "response is null");
                    }
                }
            }
        });
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns true at the first presenter tag of the cached live info that
     * ChannelTypeUtils.isTypeC accepts. It needs liveInfo to be non-null, which requestExtList
     * ensures before it calls this.
     */
    public final boolean hasPresenterTag() {
        boolean res = false;
        for (GameLiveTag tag : liveInfo.vPresenterTags) {
            if (ChannelTypeUtils.isTypeC(tag.iTagId)) {
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * 安装扩展应用
     */
    public void installExt2(String extUuid, final IHYExtInstallListener listener) {
        // Builds the same cover-install request as installAndLaunchExtApp. The outcome goes to the
        // optional IHYExtInstallListener instead of a toast, and on success the list is refreshed
        // without a load listener.
        final IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null) {
            reactService.updateReactExtTime(ReactNativeEvents.INSTALL_START, extUuid);
        }
        InstallExtReq installReq = new InstallExtReq();
        IRNInfoProvider api = BaseApi.getApi(IRNInfoProvider.class);
        UserId uid = api.getMidExtCommUserId();
        uid.sDeviceInfo = DeviceUtils.getAndroidId(ArkValue.gContext);
        installReq.tId = uid;
        installReq.request = new ExtCommonRequest();
        installReq.extUuid = extUuid;
        installReq.isCoverInstall = 1;

        IReactWup wup = NS.get(IReactWup.class);
        wup.installExt(installReq).subscribeOn(Schedulers.io()).subscribe(new WupObserver<InstallExtResp>() {
            @Override
            public void onNext(InstallExtResp installExtResp) {
                if (installExtResp.response != null && installExtResp.response.res == 0) {
                    if (reactService != null) {
                        reactService.updateReactExtTime(ReactNativeEvents.INSTALL_SUCC, extUuid);
                    }
                    if (listener != null) {
                        listener.onInstallSuccess();
                        // The success report is sent only when a listener was given. The failure
                        // branch below reports whether or not there is a listener.
                        MiniAPM.Code.report(extUuid, null, false, MiniAPM.Code.FROM_CLICK, MiniAPM.Code.INSTALL_MINIAPP_SUCCESS, null);
                    }
                    // The refresh uses a no-op file listener, so resource download callbacks from
                    // this path are dropped.
                    requestExtListDefault(null);
                } else {
                    LogUtil3.errorf(TAG, "install ext failed =  %s", installExtResp);
                    if (reactService != null) {
                        reactService.updateReactExtTime(ReactNativeEvents.INSTALL_FAIL, extUuid);
                    }
                    if (listener != null) {
                        listener.onInstallFail();
                    }
                    if (installExtResp.response != null) {
                        ResCode resCode = ResCode.convert(installExtResp.response.res);
                        String failStr = resCode != null ? resCode.toString() : installExtResp.response.res + "";
                        MiniAPM.Code.report(extUuid, null, false, MiniAPM.Code.FROM_CLICK, MiniAPM.Code.INSTALL_MINIAPP_FAILED, "错误码：" + failStr + " " + installExtResp.response.msg);
                    } else {
                        MiniAPM.Code.report(extUuid, null, false, MiniAPM.Code.FROM_CLICK, MiniAPM.Code.INSTALL_MINIAPP_FAILED, "response is null");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error calls onInstallFail but sends no failure report, unlike the
                // non-zero response branch.
                L.info(TAG, "installExtApp failed :" + extUuid + " error :" + e.getMessage());
                if (reactService != null) {
                    reactService.updateReactExtTime(ReactNativeEvents.INSTALL_FAIL, extUuid);
                }
                if (listener != null) {
                    listener.onInstallFail();
                }
            }

        });
    }



    /**
     * Builds two keys for each entry in a snapshot of the list: "hyext:<uuid>" and
     * "hyext:<uuid>_<uid>". With uuid abc and uid 42 these are "hyext:abc" and "hyext:abc_42".
     * Keys already in registeredGroupIds are left out, and the rest are sent in one registerGroup
     * call.
     */
    public void registerPushGroups() {
        List<ExtMain> extList = getExtList(new Adapter<ExtMain>() {
            @Override
            public ExtMain convert(ExtMain extMain) {
                return extMain;
            }
        });
        List<String> groupIds = new ArrayList<>();
        for (ExtMain main: extList) {
            String keyGroup = String.format("hyext:%s", main.extUuid);
            String keyUid = String.format("hyext:%s_%s", main.extUuid, LoginApi.getUid());
            if (!SafeSetOps.contains(registeredGroupIds, keyGroup, false)) {
                CrashSafeListUtil.add(groupIds, keyGroup);
            }
            if (!SafeSetOps.contains(registeredGroupIds, keyUid, false)) {
                CrashSafeListUtil.add(groupIds, keyUid);
            }
            logPrefix += main.extUuid + "-" + main.extMainType + "-" + main.extUuid;
        }

        logPrefix += "_sys ";

        // An empty list of extensions, or keys that are all registered already, means there is
        // nothing to send.
        if (FP.empty(groupIds)) {
            LogUtil3.info(this, "groupKey groupIds is empty, all key has register");
            return;
        }
        NS.get(NSRegisterApi.class).registerGroup(groupIds, new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo resultInfo) {
                LogUtil3.debugf("HyExtManager", logPrefix + "joinGroup success %s=%d", resultInfo.getGroupId(), resultInfo.getStatus());
                String groupId = resultInfo.getGroupId();
                // Only confirmed group ids are remembered. This is what keeps later calls from
                // sending the same key again.
                SafeSetOps.add(registeredGroupIds, groupId);
            }

            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo resultInfo) {
                LogUtil3.debugf("HyExtManager", logPrefix + "joinGroup failed %s=%d", resultInfo.getGroupId(), resultInfo.getStatus());
            }
        });
    }

    /**
     * Same as requestExtList, but resource download callbacks go to a no-op listener.
     */
    public void requestExtListDefault(final OnLoadExtListListener listener) {
        requestExtList(listener, new NoOpFileRequestListener());
    }

    private final static String TAG = "HyExtManager";


    /**
     * 更新扩展列表
     */
    public void updateExtMain(ExtMain extMain ) {
        // A null entry is ignored, and the list stays unchanged.
        if (extMain == null){
            return;
        }

        // Replace-or-append by uuid. The first entry with the same uuid is removed and the new one
        // is added at the end, so a replaced entry moves to the end of the list. Removing while
        // iterating is allowed because the copy-on-write iterator walks a snapshot. Existing
        // entries must have a non-null extUuid.
        Iterator<ExtMain> iterator = extMains.iterator();
        while (iterator.hasNext()){
            ExtMain old = iterator.next();
            if (old.extUuid.equals(extMain.extUuid)){
                extMains.remove(old);
                break;
            }
        }
        extMains.add(extMain);
    }

    /**
     * 更新扩展列表
     */
    public void requestExtList(final OnLoadExtListListener listener2, FileRequestListener<RequestCacheKey<?>> listener) {
        final IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        // When the react service exists and reports that mini apps can't be used, the call returns
        // without notifying either listener.
        if (reactService != null && !reactService.canUseMiniApp()) {
            return;
        }

        // With no cached live info, this call fetches it first and returns early. The retry then
        // runs through requestExtListDefault, so the file listener passed here is replaced by a
        // no-op one. If fetching the live info fails, the original listener2 gets an empty error.
        if (liveInfo == null) {
            requestLiveInfo(new OnNetDataListener<LiveInfoRsp>() {
                @Override
                public void onError(Throwable e) {
                    L.error(TAG, e);
                    if (listener2 != null) {
                        listener2.onError("");
                    }
                }

                @Override
                public void onSuccess(LiveInfoRsp o) {
                    liveInfo = o.tLiveInfo;
                    requestExtListDefault(listener2);
                }
            });
            return;
        }

        // Reports the start of the list load together with the live-info fields that are sent in
        // the request below.
        ArrayMap<String, Object> map = new ArrayMap<>();
        MapUtils2.put(map, "signChannel", liveInfo.lSignChannel);
        MapUtils2.put(map, "gameType", liveInfo.iGameType);
        MapUtils2.put(map, "iScreenType", liveInfo.iScreenType);
        MapUtils2.put(map, "iSourceType", liveInfo.iSourceType);
        Func.report(MiniAPM.Code.LOAD_LIST, map);
        LogUtil3.info(TAG, "requestExtList: ");
        GetProfileExtListReq extReq = new GetProfileExtListReq();
        IRNInfoProvider api = BaseApi.getApi(IRNInfoProvider.class);
        UserId uid = api.getMidExtCommUserId();
        // Appends "&" and the Android release version to the user id's string field, and sets
        // device info to the device model instead of the Android id used by the install requests.
        uid.sHuYaUA += "&" + android.os.Build.VERSION.RELEASE;
        uid.sDeviceInfo = SystemInfoUtils.getModel();

        extReq.tId = uid;
        extReq.uid = LoginApi.getUid();
        // The configured live id is narrowed to int and sent as gameId. ChannelTypeUtils.isTypeB
        // checks this same value below.
        extReq.gameId = (int) LiveConfigManager.getInstance().getLiveId();

        extReq.signChannel = liveInfo.lSignChannel;//签约id
        extReq.gameType = liveInfo.iGameType;//游戏id
        extReq.iScreenType = liveInfo.iScreenType;
        extReq.iSourceType = liveInfo.iSourceType;
        extReq.extActivityVersion = LiveProperties.extActivityVersion.get();
        // Evaluates to 1 only when gameId passes isTypeB and the live info has a presenter tag
        // that passes isTypeC. Because of short-circuiting, hasPresenterTag runs only when isTypeB
        // is true.
        extReq.liveAccompany = (ChannelTypeUtils.isTypeB(extReq.gameId) && hasPresenterTag()) ? 1 : 0;

        if (reactService != null) {
            reactService.updateReactExtTime(ReactNativeEvents.FETCH_LIST_START, null, null);
        }
        NS.get(IReactWup.class).getProfileExtList(extReq)
                .compose(SchedulerUtils.io2main())
                .subscribe(new WupObserver<GetProfileExtListResp>() {

                    @Override
                    public void onError(Throwable e) {
                        if (reactService != null) {
                            reactService.updateReactExtTime(ReactNativeEvents.FETCH_LIST_FAIL, null, null);
                        }
                        if (listener2 != null) {
                            listener2.onError("");
                        }
                        LogUtil3.error(TAG, "HYEXT_global request ext error");
                        L.error(TAG, e);
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        MapUtils2.put(map, "err", e != null ? e.getMessage() : "");
                        Func.report(MiniAPM.Code.LOAD_LIST_FAIL, map);
                    }

                    @Override
                    public void onNext(GetProfileExtListResp extListResp) {
                        if (extListResp.response != null && extListResp.response.res == 0) {
                            if (reactService != null) {
                                reactService.updateReactExtTime(ReactNativeEvents.FETCH_LIST_SUCC, null, null);
                            }
                            // Clearing and refilling inside the lock keeps getExtList from
                            // returning a half-filled snapshot. A success reply with a null
                            // extMainList leaves the list empty and sends no LOAD_LIST_SUCC
                            // report.
                            synchronized (extMains) {
                                CrashSafeListUtil.clear(extMains);
                                if (extListResp.extMainList != null) {
                                    CrashSafeListUtil.addAll(extMains, extListResp.extMainList, false);
                                    StringBuilder sb = new StringBuilder();
                                    if (extListResp.extMainList != null && extListResp.extMainList.size() > 0) {
                                        // Builds "uuid：name，" for each entry, and the result is
                                        // used both for the log line and for the success report.
                                        for (int i = 0; i < extListResp.extMainList.size(); i++) {
                                            ExtMain extMain = CrashSafeListUtil.get(extListResp.extMainList, i, null);
                                            sb.append(extMain.extUuid)
                                                    .append("：")
                                                    .append(extMain.extName)
                                                    .append("，");
                                        }
                                    }
                                    ReactLog.info(TAG, "HYEXT_global " + sb.toString());
                                    ArrayMap<String, Object> map = new ArrayMap<>();
                                    MapUtils2.put(map, "list", sb.toString());
                                    Func.report(MiniAPM.Code.LOAD_LIST_SUCC, map);
                                }
                            }
                            // Order matters: downloads start from the new list, onLoaded runs once
                            // extMains already holds the new entries, and push registration then
                            // covers any newly listed extensions.
                            triggerResourceFetcher(listener);

                            if (listener2 != null) {
                                listener2.onLoaded();
                            }

                            registerPushGroups();

                        } else {
                            // On failure the listener gets the server message when a response is
                            // present and an empty string otherwise. The list kept from earlier is
                            // left as it was.
                            LogUtil3.errorf(TAG, "HYEXT_global request ext failed =  %s", extListResp);
                            if (listener2 != null && extListResp.response != null) {
                                listener2.onError(extListResp.response.msg);
                            } else if (listener2 != null) {
                                listener2.onError("");
                            }
                            if (reactService != null) {
                                reactService.updateReactExtTime(ReactNativeEvents.FETCH_LIST_FAIL, null, null);
                            }
                        }
                    }
                });
    }

    /**
     * Asks for the live info of the logged-in uid with a live id of 0. The request runs on the IO
     * scheduler and the result is delivered on the Android main thread. It does not store the
     * result itself; requestExtList's callback assigns liveInfo.
     */
    public void requestLiveInfo(final OnNetDataListener<LiveInfoRsp> listener) {
        L.info(TAG, "requestLiveInfo: ");
        LiveInfoReq extReq = new LiveInfoReq();
        extReq.tId = UserApi.getUserId();
        extReq.lLiveId = 0;
        extReq.lUid = LoginApi.getUid();
        NS.get(IReactWup.class).getLiveInfoByUid(extReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<LiveInfoRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }

                    @Override
                    public void onNext(LiveInfoRsp liveInfoRsp) {
                        if (listener != null) {
                            listener.onSuccess(liveInfoRsp);
                        }
                    }
                });
    }


}
