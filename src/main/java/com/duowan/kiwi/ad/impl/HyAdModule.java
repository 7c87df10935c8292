/*
 * Connects the app to an ad SDK. It starts the SDK once and forwards exposure, click, close,
 * video, anchor-order and reward events to HyAdReporter. It fetches slot ads over the network,
 * hands them to a callback, can send a feedback count, and reports each ad's receive URLs. The
 * first click after init registers two broadcast receivers. A download broadcast maps its webId to
 * the ad config stored earlier by putAdConfig, reports completion and records the apk's package
 * name, so that a later package-added broadcast can report the install. Shared state is an LRU
 * webId-to-config map guarded by LOCK, a concurrent package-to-config map, and a per-key helper
 * cache.
 */
package com.duowan.kiwi.ad.impl;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.view.View;

import com.duowan.HUYA.ADImp;
import com.duowan.HUYA.AdAppInfo;
import com.duowan.HUYA.AdInfo;
import com.duowan.HUYA.Content;
import com.duowan.HUYA.GetAdReq;
import com.duowan.HUYA.GetAdRsp;
import com.duowan.HUYA.Presenter;
import com.duowan.HUYA.SlotAd;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.http.v2.CacheType;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.api.ILiveLaunchModule;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.ad.api.IHyAdHelper;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.ad.component.BigPicAdComponent;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.oak.componentkit.service.AbsXService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import ryxq.EventBus;
import ryxq.EnvConfig;
import ryxq.AppInstallChecker;
import ryxq.UrlReporter;
import ryxq.AdWupFunctions;
import ryxq.ApkUtils;
import ryxq.HyAdHelper;
import ryxq.AdClickHelper;
import ryxq.AdDownloadEvents;
import ryxq.HyAdSdkDelegate;
import ryxq.HyAdSdkCallback;
import ryxq.AnchorOrderParams;
import ryxq.HyAdSdk;
import ryxq.ClickPoint;
import ryxq.VideoAdInfo;
import ryxq.AdConfigParser;
import ryxq.HyAdReporter;
import ryxq.OaidSdk;
import ryxq.OaidRequest;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.MapUtils;

public class HyAdModule extends AbsXService implements IHyAdModule {

    private static final String TAG = "HyAdModule";

    /**
     * Static lock shared by every instance; it guards all reads and writes of mAdConfigMap,
     * including the snapshot-and-remove pass in the install receiver, so puts cannot interleave
     * with that scan.
     */
    private static final byte[] LOCK = new byte[0];

    /**
     * Set by init once the SDK is started; exposureAd, closeAd and clickAd check it before
     * reporting anything.
     */
    private AtomicBoolean mIsSdkInited = new AtomicBoolean(false);
    /**
     * tryRegisterReceiver checks and sets this flag so that later calls skip registering the
     * receivers again.
     */
    private AtomicBoolean mIsRegisterReceivers = new AtomicBoolean(false);

    /**
     * Past 100 webIds the least recently used entry is evicted; a download broadcast for an
     * evicted webId then finds no config and is ignored.
     */
    private static final int MAX_AD_CONFIG_SIZE = 100;
    private LruCache<String, String> mAdConfigMap = new LruCache<>(MAX_AD_CONFIG_SIZE);

    /**
     * Package name to ad config. It is filled when a download finishes and the apk's package can
     * be read, and the entry is removed once the install has been reported.
     */
    private ConcurrentHashMap<String, String> mAdConfigPackageMap = new ConcurrentHashMap<>();
    private Map<String, IHyAdHelper> mHyAdHelperMap = new HashMap<>();

    /**
     * Holds the module only weakly, so the registered receiver does not keep it alive; once the
     * module is collected, broadcasts are dropped.
     */
    static class PackageInstallReceiver extends BroadcastReceiver {
        private final WeakReference<HyAdModule> moduleRef;

        PackageInstallReceiver(HyAdModule module) {
            moduleRef = new WeakReference<>(module);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Package broadcasts carry a "package:" data URI; without it there is no package name
            // to look up.
            if (intent == null || intent.getData() == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                HyAdModule module = moduleRef.get();
                if (module == null) {
                    return;
                }
                // The scheme-specific part of the data URI is the bare package name, e.g.
                // "package:com.example.game" gives "com.example.game".
                String packageName = intent.getData().getSchemeSpecificPart();
                if (TextUtils.isEmpty(packageName)) {
                    return;
                }
                // Only packages whose apk finished downloading through a tracked ad are in the
                // map; any other install is ignored here.
                String adConfig = MapUtils.get(module.mAdConfigPackageMap, packageName, "");
                if (TextUtils.isEmpty(adConfig)) {
                    return;
                }
                module.onApkInstalled(adConfig);
                KLog.info(TAG, "completeInstallApk, packageName=%s, adConfig=%s", packageName, adConfig);

                // Removing the entry means a second add broadcast for the same package finds
                // nothing and is not reported twice.
                MapUtils.remove(module.mAdConfigPackageMap, packageName);
                synchronized (LOCK) {
                    // Iterates over a snapshot copy so entries can be removed from the live cache
                    // while looping; every webId mapped to this config is dropped, not just the
                    // first one.
                    for (Map.Entry<String, String> entry : module.mAdConfigMap.snapshot().entrySet()) {
                        if (adConfig.equals(entry.getValue())) {
                            module.mAdConfigMap.remove(entry.getKey());
                        }
                    }
                }
            }
        }
    }

    /**
     * Listens for in-process download broadcasts and turns each status change into a report for
     * the ad config stored under the download's webId.
     */
    static class DownloadReceiver extends BroadcastReceiver {

        private final WeakReference<HyAdModule> moduleRef;

        DownloadReceiver(HyAdModule adManager) {
            moduleRef = new WeakReference<>(adManager);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            KLog.info(TAG, "onReceive DownloadReceiver");
            if (intent == null || !"com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast".equals(intent.getAction())) {
                KLog.info(TAG, "onReceive return cause Action");
                return;
            }
            HyAdModule adManager = moduleRef.get();
            if (null == adManager) {
                KLog.info(TAG, "onReceive return cause adManager == null");
                return;
            }
            // The broadcast must carry an AppDownloadInfo under "extra_app_info"; if the extra is
            // absent, the null check below returns.
            AppDownloadInfo tmpInfo = (AppDownloadInfo) intent.getSerializableExtra("extra_app_info");
            if (tmpInfo == null || TextUtils.isEmpty(tmpInfo.getWebId())) {
                KLog.info(TAG, "onReceive return cause webId == null");
                return;
            }
            String webId = tmpInfo.getWebId();
            // Null when putAdConfig was never called for this webId or the entry was evicted from
            // the LRU cache.
            String adConfig = adManager.getAdConfig(webId);
            if (TextUtils.isEmpty(adConfig)) {
                KLog.info(TAG, "onReceive return cause adConfig == null");
                return;
            }
            // 5: apk downloaded, 4: download error, 1: vapk complete
            switch (tmpInfo.getStatus()) {
                case 5:
                    adManager.onApkDownloadComplete(adConfig);
                    // This is the only place the package map is filled. If the apk file cannot be
                    // found, the name is empty, nothing is stored, and the later install of that
                    // apk is never reported.
                    String apkPackage = getApkPackageName(tmpInfo);
                    KLog.info(TAG, "download apk %s complete, apkPackage=%s, adConfig=%s", tmpInfo.getName(), apkPackage, adConfig);
                    if (!TextUtils.isEmpty(apkPackage)) {
                        MapUtils.put(adManager.mAdConfigPackageMap, apkPackage, adConfig);
                    }
                    break;
                case 4:
                    KLog.info(TAG, "download apk %s error, adConfig=%s", tmpInfo.getName(), adConfig);
                    break;
                case 1:
                    KLog.info(TAG, "vapk %s complete, adConfig=%s", tmpInfo.getName(), adConfig);
                    adManager.onVapkComplete(adConfig);
                    break;
                default:
                    KLog.info(TAG, "onReceive return cause tmpInfo.getStatus() default");
                    break;
            }
        }

        private String getApkPackageName(@NonNull AppDownloadInfo info) {
            // The path is folder plus name plus suffix, e.g. folder "/d", name "game", suffix
            // ".apk" gives "/d/game.apk".
            File apkFile = new File(info.getDownloadFolderDir(), info.getName() + info.getFileSuffix());
            if (apkFile.exists() && apkFile.isFile()) {
                return ApkUtils.getPackageName(BaseApp.gContext, apkFile);
            }
            return "";
        }
    }

    @Override
    public void init(Application application, String faceKey) {
        if (application == null || TextUtils.isEmpty(faceKey)) {
            EventBus.reportFailure("init, parameters invalid, appName=%s, application=%s", faceKey, application);
            return;
        }
        if (mIsSdkInited.get()) {
            return;
        }
        KLog.info(TAG, "init start");
        // The OAID request is started before OaidSdk.init; its listener only logs the value
        // received.
        new OaidRequest()
            .setListener(oaid -> onOaidReceived(oaid))
            .start();
        OaidSdk.getInstance().init(application);

        HyAdSdk.init(application, new HyAdSdkDelegate(), faceKey);
        // Set straight after HyAdSdk.init, so the reporting methods that check it are enabled from
        // this point on.
        mIsSdkInited.getAndSet(true);

        HyAdSdk.setCallback(new HyAdSdkCallback());

        HyAdSdk.setDebug(EnvConfig.getArkDebugModel());

        // Reads the limit from dynamic config and falls back to 100 when the key has no value.
        int adResponseMaxContentLength = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_ad_response_max_content_length", 100);
        HyAdSdk.setMaxContentLength(adResponseMaxContentLength);

        KLog.info(TAG, "init end");
    }

    private static void onOaidReceived(String oaid) {
        KLog.info(TAG, "onOaidReceived, oaid=%s", oaid);
    }

    @Override
    public void exposureAd(String adConfig) {
        if (TextUtils.isEmpty(adConfig)) {
            KLog.info(TAG, "adConfig is empty");
            return;
        }
        if (mIsSdkInited.get()) {
            HyAdReporter.exposure(adConfig);
            KLog.debug(TAG, "exposureAd, adConfig=%s", adConfig);
        } else {
            EventBus.reportFailure("call before sdk init");
        }
    }

    @Override
    public void closeAd(String adConfig) {
        if (TextUtils.isEmpty(adConfig)) {
            KLog.info(TAG, "adConfig is empty");
            return;
        }
        if (mIsSdkInited.get()) {
            HyAdReporter.close(adConfig);
            KLog.debug(TAG, "closeAd, adConfig=%s", adConfig);
        } else {
            EventBus.reportFailure("call before sdk init");
        }
    }

    @Override
    public void clickAd(String adConfig, ClickPoint point, IHyAdCallBack adCallBack, Object browser) {
        if (mIsSdkInited.get()) {
            HyAdReporter.click(adConfig, point, adCallBack, browser);
            KLog.debug(TAG, "clickAd, adConfig=%s", adConfig);
            tryRegisterReceiver();
        }
    }

    @Override
    public void putAdConfig(String webId, String adConfig) {
        if (TextUtils.isEmpty(webId) || TextUtils.isEmpty(adConfig)) {
            KLog.error("parameters invalid, webId=%s, adConfig=%s", webId, adConfig);
            return;
        }
        synchronized (LOCK) {
            mAdConfigMap.put(webId, adConfig);
        }
    }

    /**
     * Used by DownloadReceiver; it returns null when the webId is unknown or has been evicted.
     */
    String getAdConfig(String webId) {
        synchronized (LOCK) {
            return mAdConfigMap.get(webId);
        }
    }

    /**
     * Reports to the SDK first, then posts the event on EventBus for any subscribers; the two
     * methods below follow the same order.
     */
    void onApkDownloadComplete(String adConfig) {
        HyAdReporter.downloadComplete(adConfig);
        EventBus.post(new AdDownloadEvents.DownloadComplete(adConfig));
    }

    void onApkInstalled(String adConfig) {
        HyAdReporter.installComplete(adConfig);
        EventBus.post(new AdDownloadEvents.InstallComplete(adConfig));
    }

    void onVapkComplete(String adConfig) {
        HyAdReporter.vapkComplete(adConfig);
        EventBus.post(new AdDownloadEvents.VapkComplete(adConfig));
    }

    @Override
    public String getAdQueryParams(int screenType) {
        // -1: take the orientation from the top activity (portrait -> 2, otherwise 1)
        if (screenType == -1) {
            Activity activity = AppInstallChecker.getActivity(BaseApp.gStack.getTopContext());
            Resources resources = activity != null ? activity.getResources() : null;
            Configuration configuration = resources != null ? resources.getConfiguration() : null;
            if (configuration != null) {
                if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    screenType = 2;
                } else {
                    screenType = 1;
                }
            }
        }

        return HyAdReporter.getQueryParams(screenType);
    }

    @Override
    public void adFeedBack(int adCount, int successCount) {
        HyAdReporter.feedBack(adCount, successCount);
    }

    @Override
    public void anchorOrderClick(String adConfig, boolean isMini, int pushTimes, boolean isVisible) {
        KLog.debug(TAG, "anchorOrderClick, adAnchorConfig:%s, isFromPush: %b, pushTimes: %s, horizontal: %b", adConfig, isMini, pushTimes, isVisible);
        // isMini picks 1 when true and 2 when false for the first parameter; anchorOrderShow,
        // anchorOrderClose and anchorOrderConversion map it the same way.
        HyAdReporter.anchorOrderClick(adConfig, AnchorOrderParams.forClick(isMini ? 1 : 2, pushTimes, isVisible));
    }

    @Override
    public void anchorOrderArrive(String adConfig, int pushTimes, String monitorId, long curVisibleTime, long startSwitchTime, int visibilityTime, String bitrate, int screenLight, long endVisibilityDuration) {
        KLog.debug(TAG, "anchorOrderArrive, adAnchorConfig:%s, pushTimes: %d, monitorId: %s", adConfig, pushTimes, monitorId);
        // The first argument is fixed at 1 whatever the caller passes; every numeric timing value
        // is turned into its decimal string, e.g. 1500L becomes "1500".
        HyAdReporter.anchorOrderArrive(adConfig, AnchorOrderParams.forArrive(1, pushTimes, monitorId, String.valueOf(curVisibleTime), String.valueOf(startSwitchTime), String.valueOf(visibilityTime), bitrate, String.valueOf(screenLight), String.valueOf(endVisibilityDuration)));
    }

    @Override
    public void anchorOrderOverTime(String adConfig, int pushTimes, String monitorId, long curVisibleTime, long startSwitchTime, int visibilityTime, String bitrate, int screenLight, long endVisibilityDuration) {
        KLog.debug(TAG, "anchorOrderOverTime, adAnchorConfig:%s, pushTimes: %d, monitorId: %s", adConfig, pushTimes, monitorId);
        // Builds the same forArrive parameter set as anchorOrderArrive and differs only in the
        // reporter call.
        HyAdReporter.anchorOrderOverTime(adConfig, AnchorOrderParams.forArrive(1, pushTimes, monitorId, String.valueOf(curVisibleTime), String.valueOf(startSwitchTime), String.valueOf(visibilityTime), bitrate, String.valueOf(screenLight), String.valueOf(endVisibilityDuration)));
    }

    @Override
    public void anchorOrderShow(String adConfig, boolean isMini, int pushTimes, boolean isVisible, String monitorId) {
        KLog.debug(TAG, "anchorOrderShow, adAnchorConfig:%s, isFromPush: %b, pushTimes: %s, horizontal: %b, monitorId: %s", adConfig, isMini, pushTimes, isVisible, monitorId);
        HyAdReporter.anchorOrderShow(adConfig, AnchorOrderParams.forShow(isMini ? 1 : 2, pushTimes, isVisible, monitorId));
    }

    @Override
    public void anchorOrderClose(String adConfig, boolean isMini, int pushTimes, boolean isVisible) {
        KLog.debug(TAG, "anchorOrderClose, adAnchorConfig:%s, isFromPush: %b, pushTimes: %s, horizontal: %b", adConfig, isMini, pushTimes, isVisible);
        // Reuses the click parameter set; only the reporter method differs from anchorOrderClick.
        HyAdReporter.anchorOrderClose(adConfig, AnchorOrderParams.forClick(isMini ? 1 : 2, pushTimes, isVisible));
    }

    @Override
    public void anchorOrderConversion(String adConfig, boolean isMini, int pushTimes, long startSwitchTime, long curVisibilityDuration) {
        KLog.debug(TAG, "anchorOrderConversion, adAnchorConfig:%s, isFromPush: %b, pushTimes: %s, curPosition: %s, duration: %s", adConfig, isMini, pushTimes, startSwitchTime, curVisibilityDuration);
        HyAdReporter.anchorOrderConversion(adConfig, AnchorOrderParams.forConversion(isMini ? 1 : 2, startSwitchTime, curVisibilityDuration, pushTimes));
    }

    @Override
    public void reportRewardAdConfig(String monitorId) {
        KLog.info(TAG, "reportRewardAdConfig, monitorId: %s", monitorId);
        HyAdReporter.rewardAdConfig(monitorId);
    }

    @Override
    public void anchorOrderThirdReport(ArrayList<String> arrayList) {
        // A null or empty list is ignored, so nothing is reported.
        if (FP.empty(arrayList)) {
            return;
        }
        UrlReporter.report(arrayList);
    }

    @Override
    public void onAdClick(View view, Point velocity, Point coordinates, String url, Object option, AdInfo adInfo) {
        AdClickHelper.onAdClick(view, velocity, coordinates, url, option, adInfo);
    }

    @Override
    public void onAdClick(AdInfo adInfo) {
        AdClickHelper.onAdInfoClick(adInfo);
    }

    @Override
    public void queryAdOnly(ArrayList<ADImp> adImps, String monitorId, Content content, Presenter presenter, DataCallback<List<SlotAd>> dataCallback) {
        // queryAdOnly and queryAdAndAddFeedBack differ only in whether a feedback count is sent
        // after the response.
        queryAd(adImps, monitorId, content, presenter, dataCallback, false);
    }

    @Override
    public void queryAdAndAddFeedBack(ArrayList<ADImp> adImps, String monitorId, Content content, Presenter presenter, DataCallback<List<SlotAd>> dataCallback) {
        queryAd(adImps, monitorId, content, presenter, dataCallback, true);
    }

    @Override
    public void conversionVideoAd(String adConfig, VideoAdInfo videoInfo) {
        HyAdReporter.conversionVideo(adConfig, videoInfo);
    }

    @Override
    public void reportVideoPlayState(String adConfig, int state, @Nullable VideoAdInfo videoInfo) {
        // Only states 4, 5 and 6 are reported, and only the last two pass videoInfo on; any other
        // value reports a failure and sends nothing.
        switch (state) {
            case 4:
                HyAdReporter.videoStart(adConfig);
                break;
            case 5:
                HyAdReporter.videoPause(adConfig, videoInfo);
                break;
            case 6:
                HyAdReporter.videoEnd(adConfig, videoInfo);
                break;
            default:
                EventBus.reportFailure("error state:%d", state);
                break;
        }
    }

    @Override
    public void skipAd(String adConfig) {
        // Reported as a close through the same reporter call as closeAd, but without the
        // empty-config and init checks that closeAd applies.
        HyAdReporter.close(adConfig);
    }

    @Override
    public void exposureTreasureAd(String adConfig) {
        HyAdReporter.exposureTreasure(adConfig);
    }

    @Override
    public IHyAdHelper getHyAdHelper(String webView) {
        // Helpers are created lazily and cached per key, e.g. two calls with "a" return the same
        // instance and a call with "b" creates a new one.
        IHyAdHelper iHyAdHelper = MapUtils.get(mHyAdHelperMap, webView, null);
        if (iHyAdHelper != null) {
            return iHyAdHelper;
        }

        iHyAdHelper = new HyAdHelper();
        mHyAdHelperMap.put(webView, iHyAdHelper);
        return iHyAdHelper;
    }

    private void queryAd(ArrayList<ADImp> adImps, String pageId, Content content, Presenter presenter, final DataCallback<List<SlotAd>> dataCallback, final boolean isAddFeedBack) {
        // An empty or null imp list reports a failure and sends no request, so the callback is
        // never invoked.
        if (FP.empty(adImps)) {
            EventBus.reportFailure(TAG, "queryAd, adImps is empty");
            return;
        }
        AdAppInfo appIno = new AdAppInfo(WupHelper.getLocalVersion(), EnvConfig.getChannel());
        String ipAddress = ServiceCenter2.getService(ILiveLaunchModule.class).getClientIp();
        // A fresh UUID per request; it is logged so a request can be traced.
        String rid = UUID.randomUUID().toString();
        GetAdReq request = new GetAdReq(WupHelper.getUserId(), adImps, appIno, ipAddress, pageId, rid, content, presenter);
        KLog.info(TAG, "queryAdAction, rid=%s", request.rid);
        // The request runs with CacheType.NetOnly, so each query goes to the network rather than
        // the cache.
        new AdWupFunctions.GetAd(request) {

            @Override
            public void onResponse(GetAdRsp response, boolean fromCache) {
                // Delegates to the overridden handleResponse below, which first runs the base
                // handling through super.
                handleResponse(response, fromCache);
            }

            @Override
            public void handleResponse(GetAdRsp response, boolean fromCache) {
                super.handleResponse(response, fromCache);
                if (dataCallback != null) {
                    // A null response is an error with code 0 and fromCache false; a code other
                    // than 200, or null data, is an error carrying the response code; otherwise
                    // the slot list is delivered.
                    if (response == null) {
                        dataCallback.onErrorInner(0, "response is null", false);
                    } else if (response.code != 200 || response.data == null) {
                        dataCallback.onErrorInner(response.code, "response invalid", fromCache);
                    } else {
                        dataCallback.onResponseInner(response.data, fromCache);
                    }
                }
                // The feedback compares requested imps with returned slot ads, e.g. 3 imps and 2
                // slots send adFeedBack(3, 2), while a null response or empty data sends (3, 0).
                // It goes through the service lookup rather than calling this instance directly.
                if (isAddFeedBack) {
                    if (response == null) {
                        ServiceCenter2.getService(IHyAdModule.class).adFeedBack(adImps.size(), 0);
                    } else {
                        ServiceCenter2.getService(IHyAdModule.class).adFeedBack(adImps.size(), FP.empty(response.data) ? 0 : response.data.size());
                    }
                }
                // Receive URLs are reported for any non-null response, even one whose code is not
                // 200.
                if (response != null) {
                    reportQueryAd(response.getData());
                }
            }

            @Override
            public void onError(DataException dataException, boolean fromCache) {
                super.onError(dataException, fromCache);
                if (dataCallback != null) {
                    // A network error reaches the callback as code 0 with the exception message;
                    // with feedback enabled it counts zero successes.
                    dataCallback.onErrorInner(0, dataException.getMessage(), fromCache);
                }
                if (isAddFeedBack) {
                    ServiceCenter2.getService(IHyAdModule.class).adFeedBack(adImps.size(), 0);
                }
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public void reportQueryAd(final List<SlotAd> slotAds) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                if (null == slotAds || FP.empty(slotAds)) {
                    return;
                }

                ArrayList<String> receiveUrls = new ArrayList<>();
                for (SlotAd slotAd : slotAds) {
                    if (null == slotAd || FP.empty(slotAd.getAdInfos())) {
                        continue;
                    }
                    getUrlsFromAdInfo(slotAd.getAdInfos(), receiveUrls);
                }
                KLog.debug(TAG, "reportQueryAd, receiveUrls: %s", receiveUrls);
                UrlReporter.report(receiveUrls);
            }
        });

    }

    /**
     * Skips null ads and ads without sdkConf, and appends the URLs parsed from each remaining
     * config to the shared list.
     */
    private static void getUrlsFromAdInfo(List<AdInfo> adInfos, ArrayList<String> urls) {
        for (AdInfo adInfo : adInfos) {
            if (adInfo == null) {
                continue;
            }
            if (TextUtils.isEmpty(adInfo.sdkConf)) {
                continue;
            }
            List<String> urlsInAdInfo = AdConfigParser.getReceiveUrls(adInfo.sdkConf);
            if (!FP.empty(urlsInAdInfo)) {
                ListUtils.addAll(urls, urlsInAdInfo, true);
            }
        }
    }

    @Override
    public void tryRegisterReceiver() {
        if (mIsRegisterReceivers.get()) {
            return;
        }

        mIsRegisterReceivers.getAndSet(true);

        registerPackageReceiver();
        registerDownloadReceiver();
    }

    /**
     * Registered on the application context for system package broadcasts; the "package" data
     * scheme is needed for the filter to match intents that carry a package URI. Of the two
     * actions, onReceive acts only on PACKAGE_ADDED.
     */
    private void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        filter.addDataScheme("package");

        PackageInstallReceiver receiver = new PackageInstallReceiver(this);
        BaseApp.gContext.registerReceiver(receiver, filter);
    }

    /**
     * Registered through LocalBroadcastManager, so only broadcasts sent inside this process
     * arrive; the action must match the string DownloadReceiver checks.
     */
    private void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast");

        DownloadReceiver receiver = new DownloadReceiver(this);
        LocalBroadcastManager.getInstance(BaseApp.gContext).registerReceiver(receiver, filter);
    }

    @Override
    public String getBigCardAdClassString() {
        return BigPicAdComponent.class.getName();
    }

}
