/*
 * Runs React Native pages and mini-app extensions in the live room. It sets up the RN SDK once,
 * then passes requests to open, close, refresh and install extensions to the extension list
 * manager, the ReactViewManager and the global extension manager. Most open paths go through
 * commonRnOperation. That method runs the work at once when no IDynamicResInterceptor service is
 * registered, and otherwise only after that service's goToRn reports success. init or
 * onlyAddConfig must run before extensions are opened, and onCreate builds the view manager that
 * the panel, list and dialog methods need. Stream, layout-offset and navigation listeners live in
 * copy-on-write lists, so dispatch loops walk a snapshot while callers add or remove entries.
 */
package com.dallevex.live.hyext.impl;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.DEV.ExtSystemActionMessage;
import com.duowan.HUYA.LiveInfoRsp;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.music.MusicConfig;
import com.facebook.react.devsupport.ReactConsoleLogInterceptor;
import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.dallevex.hybrid.framework.ui.handler.StateViewCreator;
import com.dallevex.hybrid.react.HYExtension;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactGeneralHandler;
import com.dallevex.hybrid.react.core.IReactNeedPreDownloadHandler;
import com.dallevex.hybrid.react.core.ISandboxCleanStrategyHandler;
import com.dallevex.hybrid.react.oak.OAKReactConfig;
import com.dallevex.hybrid.react.oak.OAKReactGlobalConfig;
import com.dallevex.hybrid.react.oak.OAKReactSDK;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.hyext.R;
import com.dallevex.live.hyext.api.HYExtLayoutInfo;
import com.dallevex.live.hyext.api.IGlobalExtManager;
import com.dallevex.live.hyext.api.IHYExtInstallListener;
import com.dallevex.live.hyext.api.IReactNavInterceptor;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.api.InterceptorData;
import com.dallevex.live.hyext.api.MemData;
import com.dallevex.live.hyext.api.OnLoadExtListListener;
import com.dallevex.live.hyext.api.OnNativeCompOffsetChange;
import com.dallevex.live.hyext.api.OnNetDataListener;
import com.dallevex.live.hyext.api.OnOpenExtListListener;
import com.dallevex.live.hyext.api.OnWebExtRefreshListener;
import com.dallevex.live.hyext.common.RNUrlDialogFragment;
import com.dallevex.live.hyext.common.cache.HyExtJWTCacheMgr;
import com.dallevex.live.hyext.report.MiniAPM;
import com.dallevex.live.hyext.ui.HyRnTestActivity;
import com.dallevex.live.hyext.ui.global.GlobalExtManager;
import com.dallevex.live.hyext.utils.HYExtHelper;
import com.dallevex.live.interact.game.api.IVoiceChatLiveReactApi;
import com.dallevex.live.rn.HyReactActivity;
import com.dallevex.live.rn.api.IRNInfoProvider;
import com.dallevex.live.rngame.api.IGameLiveApi;
import com.dallevex.live.service.InitServiceType;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import okhttp3.OkHttpClient;

import app.core.ScreenLifecycle;
import app.core.CometLogAdapter;
import app.core.CometStorage;
import app.core.ConfigStore3;
import app.core.CrashSafeListUtil;
import app.core.DensityUtil5;
import app.core.DynamicLocationEvent;
import app.core.DynamicReceivedEvent;
import app.core.DynamicUpdatedEvent;
import app.core.LocalShareEvent;
import app.core.ExtLifeEvent;
import app.core.ExtManager;
import app.core.FileUtil3;
import app.core.MiniGameServerManager;
import app.core.ImageHostInterceptor;
import app.core.LoggerRegistry;
import app.core.MapUtils2;
import app.core.MemoryUtils;
import app.core.ReactEngineSelector;
import app.core.ReactExceptionHandler;
import app.core.ReactExtHelper;
import app.core.ReactExtListRefreshListener;
import app.core.ReactHostInterceptor;
import app.core.ReactHybridLogger;
import app.core.ReactMediaInterceptorImpl;
import app.core.ReactModuleFetcher;
import app.core.ReactModuleRegistry;
import app.core.ReactNativeEvents;
import app.core.ReactOkHttpManager;
import app.core.ReactPatchConfig;
import app.core.ReactQrScanManager;
import app.core.ReactRNInfoProvider;
import app.core.ReactRnModuleRegistry;
import app.core.ReactSecurityInterceptorHandler;
import app.core.ReactStateViewCallback;
import app.core.ReactStatisticsReporter;
import app.core.ReactViewManager;
import app.core.ReactWupRequestHandler;
import app.core.ReuseBridgeConfig;
import app.core.SentryDsnProvider;
import app.core.ServiceCenter;
import app.core.StatReporter2;
import app.core.UriUtil2;
import app.core.UrlParamUtils;

/**
 * Implements IReactService on top of ScreenLifecycle. Its onCreate override registers this object
 * for bus events and builds the view and update managers.
 */
@InitServiceType(type = "ASYN")
public class ReactService extends ScreenLifecycle implements IReactService {

    /**
     * Business name for extensions, passed both to the global SDK config in init and to the
     * extension config built in addLiveExtConfig.
     */
    public static String EXT_BUSI_NAME = "live-ExtSDK";
    /**
     * Business name for plain RN pages, passed to the global SDK config and to the config built in
     * addLiveRnConfig.
     */
    public static String RN_BUSI_NAME = "live-BaseSDK";
    public static final String TAG = "ReactService";

    /**
     * One-shot listener stored by getNativeCompOffset. addHYExtLayoutInfoList delivers to it once
     * and then clears it; a second getNativeCompOffset before delivery replaces the first
     * listener.
     */
    public OnNativeCompOffsetChange getCompOffsetChangeListener;
    /**
     * Persistent layout-offset listeners. addNativeCompOffsetChange skips a listener already
     * present, so each one receives a layout list at most once per dispatch.
     */
    public List<OnNativeCompOffsetChange> compOffsetChangeListener = new CopyOnWriteArrayList<>();

    /**
     * isShared keeps the last value given to setLocalShare. mInited is shared by init and
     * onlyAddConfig, so whichever runs first makes the other return without doing anything.
     */
    public boolean isShared, mInited = false;
    public ReactViewManager viewManager;
    public IGlobalExtManager globalExtManager;

    public IVoiceChatLiveReactApi mIVoiceChatLiveReactApi;

    public Disposable mAutoStartGlobalObser;
    /**
     * These three listener lists are copy-on-write, so the on...Change loops iterate a snapshot
     * and a callback may add or remove itself during dispatch.
     */
    public List<PkStreamChange> pkStreamChanges = new CopyOnWriteArrayList<>();
    public List<LinkStreamChange> linkStreamChanges = new CopyOnWriteArrayList<>();
    public List<StreamResolutionChange> streamResolutionChanges = new CopyOnWriteArrayList<>();
    public IGameLiveApi mLiveReactApi;
    /**
     * Guards only mLiveReactApi; every other field here is read and written without this lock.
     */
    public final Object mLock = new Object();
    public IGameLiveApi.RNSendEvent mRNSendEvent = null;
    @NonNull
    public List<IReactNavInterceptor> mInterceptors = new CopyOnWriteArrayList<>();
    /**
     * Created in onCreate and stays null before it.
     */
    public HyExtUpdateManager mHyExtUpdateManager = null;

    @Override
    public void setLiveReactApi(IGameLiveApi api) {
        L.info(TAG, "setLiveReactApi:" + api);
        // The setter and getLiveReactApi both lock mLock, so a reader on another thread sees the
        // latest api.
        synchronized (mLock) {
            mLiveReactApi = api;
        }
    }

    @Override
    public IGameLiveApi getLiveReactApi() {
        synchronized (mLock) {
            return mLiveReactApi;
        }
    }

    @Override
    public void init(Application application) {
        // Makes init idempotent; a second call, or a call after onlyAddConfig, returns here before
        // any SDK setup.
        if (mInited) {
            return;
        }
        mInited = true;
        L.info(TAG, "init application:" + application);
        ReactLog.setLogger(new ReactHybridLogger());
        StateViewCreator.setStateViewCallback(new ReactStateViewCallback());
        // Sandbox strategy: it always reports that cleaning is needed, returns a check size of 1
        // and supplies no dynamic config entries.
        HYReact.setSandboxCleanStrategyHandler(new ISandboxCleanStrategyHandler() {
            @Override
            public boolean isNeedClean() {
                return true;
            }

            @Override
            public int checkSize() {
                return 1;
            }

            @Override
            public Map<String, String> getDynamicConfig() {
                return new HashMap<>();
            }
        });

        // General handler: entry checks on, activities not always finished, destroy delay 2_000,
        // and extensions may use assets with gray release.
        HYReact.setGeneralHandler(new IReactGeneralHandler() {
            @Override
            public boolean enableCheckEntry() {
                return true;
            }

            @Override
            public boolean isAlwaysFinishActivity() {
                return false;
            }

            @Override
            public int destroyDelayTime() {
                return 2_000;
            }

            @Override
            public boolean extUseAssetsWithGray() {
                return true;
            }
        });

        // Global SDK init points at the bundle manifest and bundle directory inside the APK assets
        // and names both businesses. It runs before the two setup calls that register a config for
        // each business name.
        OAKReactSDK.init(application, OAKReactGlobalConfig.newBuilder("assets://rn/hyrnbundle.json", "assets://rn", RN_BUSI_NAME, EXT_BUSI_NAME, true).build());
        // The RN config is registered before the extension config; each call builds its own
        // handler objects.
        addLiveRnConfig();
        addLiveExtConfig();
        LoggerRegistry.registerLogger(new CometLogAdapter());

        // Console log interception is turned on only in debuggable builds.
        if (ArkValue.debuggable()) {
            ReactConsoleLogInterceptor.setEnable(true);
        }

        // getExternalFilesDir returns null when shared storage is unavailable, so the else branch
        // falls back to a fixed sdcard path for dynamic resources.
        File dir = ArkValue.gContext.getExternalFilesDir(null);
        //给动态Mgr设置存储路径，这样动态资源会存在sdcard
        if (dir != null) {
            CometStorage.setRootPath(dir.getAbsolutePath());
        } else {
            CometStorage.setRootPath("/sdcard/live/res");
        }

        // Only debuggable builds replace the RN network module's client factory, so every new
        // network-module client comes from ReactOkHttpManager. Release builds keep the provider's
        // default factory.
        if (ArkValue.debuggable()) {
            OkHttpClientProvider.setOkHttpClientFactory(new OkHttpClientFactory() {
                @Override
                public OkHttpClient createNewNetworkModuleClient() {
                    return ReactOkHttpManager.getInstance().createClient();
                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this object on the ArkUtils bus, which is how the @IASlot dynamic-resource
        // handlers below receive their events.
        ArkUtils.register(this);
        // The view manager exists only after onCreate. Methods that null-check it do nothing
        // before then, while the list-dialog methods and getRunningReactView call it directly.
        viewManager = new ReactViewManager();
        viewManager.register();

        // Publishes the RN info provider through BaseApi so other modules can look up
        // IRNInfoProvider.
        BaseApi.setApi(IRNInfoProvider.class, new ReactRNInfoProvider());
        mHyExtUpdateManager = new HyExtUpdateManager();
        mHyExtUpdateManager.onCreate();
    }

    /**
     * Gate in front of most RN work. With no IDynamicResInterceptor service the callback runs
     * synchronously on the caller's thread; otherwise it runs only when goToRn succeeds. A null
     * callback is allowed.
     */
    private void commonRnOperation(CommonOperationCallback callback) {
        IDynamicResInterceptor iDynamicResInterceptor = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (iDynamicResInterceptor == null) {
            if (callback != null) {
                callback.onCallback();
            }
            return;
        }
        // goToRn reports back through a callback. On failure the error is only logged and the work
        // is dropped, so listeners that the work would have notified, such as the one passed to
        // refreshExtListAndOpenExt, never hear back.
        iDynamicResInterceptor.goToRn(success -> {
            if (!success) {
                L.error("goToRn failed");
                return;
            }
            if (callback != null) {
                callback.onCallback();
            }
        });
    }

    /**
     * Work deferred by commonRnOperation; it takes no arguments, so callers capture what they need
     * in the lambda.
     */
    public interface CommonOperationCallback {
        void onCallback();
    }

    private void addLiveExtConfig() {
        // Extension config: the first builder argument is true here and false in addLiveRnConfig,
        // and this config uses ReactModuleRegistry where the RN config uses ReactRnModuleRegistry.
        OAKReactSDK.setup(OAKReactConfig.newBuilder(true, EXT_BUSI_NAME)
                .setReactStatisticsReport(new ReactStatisticsReporter())
                .setReactModuleRegistry(new ReactModuleRegistry())
                .setReactModuleFetcher(new ReactModuleFetcher())
                .setReactRequestHandler(new ReactWupRequestHandler())
                .setReactExceptionHandler(new ReactExceptionHandler())
                .setReactEngineHandler(new ReactEngineSelector())
                .setReactSentryHandler(new SentryDsnProvider())
                .setActivityImplementation(HyReactActivity.class)
                .setReactReuseBridgeHandler(new ReuseBridgeConfig())
                .setReactNeedPreDownloadHandler(new IReactNeedPreDownloadHandler() {
                    @Override
                    public boolean enableDownloadPatchFile() {
                        // Reads the patch flag each time the SDK asks, so a change to
                        // ReactPatchConfig.downloadPatchEnabled takes effect without rebuilding
                        // the config.
                        return ReactPatchConfig.downloadPatchEnabled.get();
                    }

                    @Override
                    public boolean miniAppPreDownloadCheck() {
                        // The mini-app and react pre-download checks are both off. The white and
                        // black lists are empty new lists, and the threshold and global check
                        // values are zero.
                        return false;
                    }

                    @Override
                    public boolean reactPreDownloadCheck() {
                        return false;
                    }

                    @Override
                    public List<String> getWhiteList() {
                        return new ArrayList<>();
                    }

                    @Override
                    public List<String> getBlackList() {
                        return new ArrayList<>();
                    }

                    @Override
                    public long getPreDownloadThreshold() {
                        return 0;
                    }

                    @Override
                    public int globalMiniAppPreDownloadCheck() {
                        return 0;
                    }

                })
                .build());
        // These four HYExtension interceptors are installed only through the extension config
        // path; addLiveRnConfig sets none of them.
        HYExtension.setReactImageSourceInterceptor(new ImageHostInterceptor());
        HYExtension.setReactSecurityInterceptor(new ReactSecurityInterceptorHandler());
        HYExtension.setReactNetworkInterceptor(new ReactHostInterceptor());
        HYExtension.setReactMediaInterceptor(new ReactMediaInterceptorImpl());
    }

    private void addLiveRnConfig() {
        // RN page config: it matches the extension config except for the false flag, the RN module
        // registry and the missing HYExtension interceptors.
        OAKReactSDK.setup(OAKReactConfig.newBuilder(false, RN_BUSI_NAME)
                .setReactStatisticsReport(new ReactStatisticsReporter())
                .setReactModuleRegistry(new ReactRnModuleRegistry())
                .setReactModuleFetcher(new ReactModuleFetcher())
                .setReactRequestHandler(new ReactWupRequestHandler())
                .setReactExceptionHandler(new ReactExceptionHandler())
                .setReactSentryHandler(new SentryDsnProvider())
                .setReactEngineHandler(new ReactEngineSelector())
                .setActivityImplementation(HyReactActivity.class)
                .setReactReuseBridgeHandler(new ReuseBridgeConfig())
                .setReactNeedPreDownloadHandler(new IReactNeedPreDownloadHandler() {
                    @Override
                    public boolean enableDownloadPatchFile() {
                        return ReactPatchConfig.downloadPatchEnabled.get();
                    }

                    @Override
                    public boolean miniAppPreDownloadCheck() {
                        return false;
                    }

                    @Override
                    public boolean reactPreDownloadCheck() {
                        return false;
                    }

                    @Override
                    public List<String> getWhiteList() {
                        return new ArrayList<>();
                    }

                    @Override
                    public List<String> getBlackList() {
                        return new ArrayList<>();
                    }

                    @Override
                    public long getPreDownloadThreshold() {
                        return 0;
                    }

                    @Override
                    public int globalMiniAppPreDownloadCheck() {
                        return 0;
                    }
                })
                .build());
    }

    @Override
    public void startRNTestActivity(FragmentActivity activity) {
        // Starts the RN test screen from the given activity; the activity must be non-null.
        activity.startActivity(new Intent(activity, HyRnTestActivity.class));
    }

    @IASlot
    public void onDynamicReceived(DynamicReceivedEvent event) {
        // Each of the three dynamic-resource handlers passes the event's bundle list to the SDK
        // pre-download, but only after the commonRnOperation gate opens.
        ReactLog.info(TAG, "onDynamicReceived");
        // 通知RN可以预拉取的bundle
        commonRnOperation(() -> {
            OAKReactSDK.preDownloadBundles(event.bundles);
        });
    }

    @IASlot
    public void onDynamicReceived(DynamicUpdatedEvent event) {
        // Same handling as the DynamicReceivedEvent overload, for update events.
        ReactLog.info(TAG, "onDynamicReceived");
        // 通知RN可以预拉取的bundle
        commonRnOperation(() -> {
            OAKReactSDK.preDownloadBundles(event.bundles);
        });
    }

    @IASlot
    public void onDynamicLocationReceived(DynamicLocationEvent event) {
        // Same pre-download handling, for location-based dynamic events.
        ReactLog.info(TAG, "onDynamicLocationReceived");
        // 通知RN可以预拉取的bundle
        commonRnOperation(() -> {
            OAKReactSDK.preDownloadBundles(event.bundles);
        });
    }

    @Override
    public void refreshExtListExt(String extUuid, OnWebExtRefreshListener listener) {
        // After the gate opens, reloads the default extension list. ReactExtListRefreshListener
        // receives this service and the caller's listener to report the outcome.
        commonRnOperation(() -> {
            HyExtManager.getInstance().requestExtListDefault(new ReactExtListRefreshListener(this, listener));
        });
    }

    /**
     * web挂件刷新列表然后打开指定的挂件
     *
     * @param extUuid uuid
     * @param manager FragmentManager
     * @param params  打开需要的参数
     * @param listener 刷新监听器
     */
    @Override
    public void refreshExtListAndOpenExt(String extUuid, FragmentManager manager, Map params, OnWebExtRefreshListener listener) {
        // Open happens after a list refresh, inside the gate; if the gate fails, the listener is
        // never called.
        commonRnOperation(() -> {
            requestExtList(extUuid, manager, params, listener);
        });
    }

    @Override
    public void closeExt(String appId) {
        // Posts ExtLifeEvent with code 2 once for each slot the extension declares, so an
        // extension with both a popup and a panel produces two events. openPopHYExt posts code 1
        // for the popup slot.
        ExtMain extMain = HyExtManager.getInstance().findExtByUuid(appId);
        if (ReactExtHelper.hasPopup(extMain)) {
            ArkUtils.send(new ExtLifeEvent(2, extMain, "zs_anchor_popup"));
        }
        if (ReactExtHelper.hasPanel(extMain)) {
            ArkUtils.send(new ExtLifeEvent(2, extMain, "zs_anchor_panel"));
        }
    }

    @Override
    public void closeExtByUuid(String uuid) {
        // Same lookup and event posting as closeExt, keyed by uuid.
        ExtMain extMain = HyExtManager.getInstance().findExtByUuid(uuid);
        if (ReactExtHelper.hasPopup(extMain)) {
            ArkUtils.send(new ExtLifeEvent(2, extMain, "zs_anchor_popup"));
        }
        if (ReactExtHelper.hasPanel(extMain)) {
            ArkUtils.send(new ExtLifeEvent(2, extMain, "zs_anchor_panel"));
        }
    }

    /**
     * 根据uuid，在列表加载完成后，打开对应的挂件
     */
    private void requestExtList(String uuid, FragmentManager manager, Map param, OnWebExtRefreshListener listener) {
        // Both callbacks look up the uuid in whatever list the manager now holds, so a failed
        // refresh can still open an extension already known. The listener gets true only when the
        // extension was found and opening was requested.
        HyExtManager.getInstance().requestExtListDefault(new OnLoadExtListListener() {
            @Override
            public void onLoaded() {
                ExtMain ext = HyExtManager.getInstance().findExtByUuid(uuid);
                if (ext == null) {
                    listener.onSuccess(false);
                    return;
                }
                openHYExt(ext, manager, param);
                listener.onSuccess(true);
            }

            @Override
            public void onError(String msg) {
                ExtMain ext = HyExtManager.getInstance().findExtByUuid(uuid);
                if (ext == null) {
                    listener.onSuccess(false);
                    return;
                }
                openHYExt(ext, manager, param);
                listener.onSuccess(true);
            }
        });
    }

    @Override
    public void onEndLive(FragmentManager manager) {
        // Closes live-end views through the view manager when it exists, and always stops every
        // mini-game server.
        if (viewManager != null) {
            viewManager.onEndLive(manager);
        }
        MiniGameServerManager.getInstance().stopAllServer();
    }

    /**
     * 是否支持使用挂件
     */
    @Override
    public boolean canUseMiniApp() {
        // Mini-apps need Android 6.0 (API 23, M) or newer; for example, API 22 returns false here.
        final boolean sysVersionIsOk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        return sysVersionIsOk;
    }

    ////////////////////////打开任意一个HyExt实现在下面///////////////////////////////////////////////
    @Override
    public void openHYExt(ExtMain extension, FragmentManager manager, Map params) {
        // A null extension is ignored before the gate, so no interceptor round trip happens for
        // it.
        if (extension == null) {
            return;
        }
        commonRnOperation(() -> {
            // getExtType returns the slot this extension is already using. Null allows both slots;
            // "zs_anchor_popup" allows only the popup, so canPanel is false and the panel branch
            // is skipped.
            String using = ExtManager.getInstance().getExtType(extension.extUuid);
            boolean canPopup = using == null || using.equals("zs_anchor_popup");
            boolean canPanel = using == null || using.equals("zs_anchor_panel");
            if (ReactExtHelper.hasPopup(extension) && canPopup) {
                openPopHYExt(extension, params);
            }
            if (ReactExtHelper.hasPanel(extension) && canPanel) {
                // Only the panel path reports a click to MiniAPM before opening.
                MiniAPM.Code.report(extension.extUuid, extension, false, MiniAPM.Code.FROM_EXT, MiniAPM.Code.CLICK_MINIAPP, null);
                openPanelHYExt(manager, extension, params);
            }
        });
    }

    @Override
    public void openPanelHYExtByUrl(FragmentManager manager, String url) {
        // The appId query parameter selects the extension, with "" as the default. Nothing opens
        // when the URL has no parameters or the id is not in the list.
        Map queryParamMap = UrlParamUtils.resolveParamsFromUrl(url);
        if (queryParamMap != null) {
            String appId = MapUtils2.get(queryParamMap, "appId", "");
            ExtMain ext = HyExtManager.getInstance().findExtByUuid(appId);
            if (ext != null) {
                // Records the panel start time before opening, since this path always uses the
                // panel slot.
                updateReactExtTime(ReactNativeEvents.EXEC_START, ext.extUuid, "zs_anchor_panel");
                openPanelHYExt(manager, ext, queryParamMap);
            }
        }
    }

    @Override
    public void updateReactExtTime(String event, String extUuid, String type) {
        // Time is taken here, so the recorded moment is when this method runs, not when the event
        // occurred.
        ReactReportHandler.get().updateKeyTime(event, System.currentTimeMillis(), extUuid, type);
    }

    @Override
    public void updateReactExtTime(String event, String extUuid) {
        // One timestamp is shared by both slot types, so panel and popup records for the same
        // event match exactly.
        long time = System.currentTimeMillis();
        ExtMain ext = HyExtManager.getInstance().findExtByUuid(extUuid);
        if (ext != null) {
            if (ReactExtHelper.hasPanel(ext)) {
                ReactReportHandler.get().updateKeyTime(event, time, extUuid, "zs_anchor_panel");
            }
            if (ReactExtHelper.hasPopup(ext)) {
                ReactReportHandler.get().updateKeyTime(event, time, extUuid, "zs_anchor_popup");
            }
        } else {
            // An extension that is not in the list is recorded under the panel type by default.
            ReactReportHandler.get().updateKeyTime(event, time, extUuid, "zs_anchor_panel");
        }
    }

    @Override
    public void openPanelHYExt(FragmentManager fm, ExtMain ext, Map params) {
        commonRnOperation(() -> {
            // Checked inside the gate, so the check sees the view manager as it is when the gate
            // opens, not when the call was made.
            if (viewManager == null || ext == null) {
                return;
            }
            viewManager.openReactView(fm, ext, params, null);
        });
    }

    @Override
    public void stopReactRNDialog(FragmentManager manager, ExtMain main) {
        // Any null argument makes this a no-op.
        if (viewManager == null || manager == null || main == null) {
            return;
        }
        viewManager.stopReactView(manager, main);

    }


    @Override
    public MemData getMemoryData() {
        // Builds MemData from system memory info, or returns null when that info is unavailable.
        ActivityManager.MemoryInfo memoryInfo = MemoryUtils.getSystemMemoryInfo(ArkValue.gContext);
        MemData memData = null;
        if (memoryInfo != null) {
            // Converts bytes to whole megabytes by two integer divisions; for example,
            // 4,294,967,296 bytes gives 4096 and 1,572,863 bytes gives 1.
            long totalMb = memoryInfo.totalMem / 1024 / 1024;
            long availableMb = memoryInfo.availMem / 1024 / 1024;
            long threasholdMb = memoryInfo.threshold / 1024 / 1024;
            // The low-memory flag is passed as 1 or 0 rather than a boolean.
            int isLowMemory = memoryInfo.lowMemory ? 1 : 0;
            long totalMemory = MemoryUtils.getTotalMemory();
            memData = new MemData(totalMb, availableMb, threasholdMb, isLowMemory, totalMemory);
        }
        return memData;
    }

    @Override
    public Pair<Boolean, Boolean> isStartSilent(String appId) {
        // Silent-start decision comes from ReactSilentStartConfigMgr as a pair of flags for the
        // app id.
        return ReactSilentStartConfigMgr.get().isStartSilent(appId);
    }

    @Override
    public IVoiceChatLiveReactApi getVoiceChatLiveReactApi() {
        return mIVoiceChatLiveReactApi;
    }

    @Override
    public void setVoiceChatLiveReactApi(IVoiceChatLiveReactApi api) {
        mIVoiceChatLiveReactApi = api;
    }

    @Override
    public void onLinkStreamChange(String streamId) {
        // Null entries are skipped, since the add methods for link and PK callbacks do not reject
        // null.
        for (LinkStreamChange linkStreamChange : linkStreamChanges) {
            if (linkStreamChange != null) {
                linkStreamChange.onStreamChange(streamId);
            }
        }
    }

    @Override
    public void onPkStreamChange(String streamId) {
        for (PkStreamChange streamChange : pkStreamChanges) {
            if (streamChange != null) {
                streamChange.onStreamChange(streamId);
            }
        }
    }

    @Override
    public void onStreamResolutionChange() {
        for (StreamResolutionChange streamResolutionChange : streamResolutionChanges) {
            if (streamResolutionChange != null) {
                streamResolutionChange.onClarityChange();
            }
        }

    }

    @Override
    public void addStreamResolutionChangeCallback(StreamResolutionChange streamChange) {
        if (streamChange != null) {
            // Null callbacks are refused here, so the resolution list never holds null.
            CrashSafeListUtil.add(streamResolutionChanges, streamChange);
        }
    }

    @Override
    public void removeStreamResolutionChangeCallback(StreamResolutionChange streamChange) {
        if (streamChange != null) {
            CrashSafeListUtil.remove(streamResolutionChanges, streamChange);
        }
    }

    @Override
    public void addLinkStreamChangeCallback(LinkStreamChange streamChange) {
        // Duplicate registrations are ignored by the contains check, so each callback is notified
        // once per stream change.
        if (!CrashSafeListUtil.contains(linkStreamChanges, streamChange)) {
            CrashSafeListUtil.add(linkStreamChanges, streamChange);
        }
    }

    @Override
    public void removeLinkStreamChangeCallback(LinkStreamChange streamChange) {
        if (streamChange != null) {
            CrashSafeListUtil.remove(linkStreamChanges, streamChange);
        }
    }

    @Override
    public void addStreamChangeCallback(PkStreamChange streamChange) {
        // Same duplicate guard as the link list; null is not filtered here and is skipped at
        // dispatch.
        if (!CrashSafeListUtil.contains(pkStreamChanges, streamChange)) {
            CrashSafeListUtil.add(pkStreamChanges, streamChange);
        }
    }

    @Override
    public void removeStreamChangeCallback(PkStreamChange streamChange) {
        if (streamChange != null) {
            CrashSafeListUtil.remove(pkStreamChanges, streamChange);
        }
    }

    @Override
    public void onlyAddConfig() {
        // Registers only the two business configs, with no global SDK init, logger or storage
        // setup. Because it sets mInited, a later init call returns immediately.
        if (mInited) {
            return;
        }
        mInited = true;
        addLiveRnConfig();
        addLiveExtConfig();
    }

    @Override
    public void autoStartGlobalExt(FragmentManager fragmentManager) {
        // Closes the current auto-started global dialogs first, then cancels any still-pending
        // timer, so only the most recent call's start can fire.
        closeAllAutoGlobalDialog();
        if (mAutoStartGlobalObser != null && !mAutoStartGlobalObser.isDisposed()) {
            mAutoStartGlobalObser.dispose();
        }
        // Waits 500 ms on the io scheduler and delivers on the main thread, where the fragment
        // manager is used.
        mAutoStartGlobalObser = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        // Skips the start if the fragment manager is null or was destroyed during
                        // the delay.
                        if (fragmentManager != null && !fragmentManager.isDestroyed()) {
                            getGlobalExtManager().autoStartGlobalExt(fragmentManager);
                        }
                    }
                });
    }

    @Override
    public void closeAllAutoGlobalDialog() {
        // Passes the silent global start list so the global manager knows which auto dialogs to
        // close.
        getGlobalExtManager().closeAllAutoGlobalDialog(ReactSilentStartConfigMgr.get().getSilentGlobalStartList());
    }

    @Override
    public void closeAllGlobalDialog() {
        getGlobalExtManager().closeAllGlobalDialog();
        // Clears the silent start list after closing every global dialog, so a following autoStart
        // works from an empty list.
        CrashSafeListUtil.clear(ReactSilentStartConfigMgr.get().getSilentGlobalStartList());
    }

    @Override
    public void openHYExt(String extUuid, FragmentManager fm) {
        // Convenience overload with no lifecycle owner and no params.
        openHYExt(extUuid, fm, null, null);
    }

    @Override
    public void openHYExt(String extUuid, FragmentManager fm, LifecycleOwner lifecycleOwner, Map params) {
        // Lookup happens before timing so the same result serves both the failure report and the
        // install decision.
        ExtMain extension = HyExtManager.getInstance().findExtByUuid(extUuid);
        updateReactExtTime(ReactNativeEvents.EXEC_START, extUuid, null);
        // On old systems the failure is timed and reported to MiniAPM, and nothing opens.
        if (!canUseMiniApp()) {
            updateReactExtTime(ReactNativeEvents.EXEC_FAIL, extUuid, null);
            MiniAPM.Code.report(extUuid, extension, false, MiniAPM.Code.FROM_CLICK, MiniAPM.Code.CLICK_MINIAPP_FAILD, "系统版本过低，不能使用小程序");
        } else {
            updateReactExtTime(ReactNativeEvents.EXEC_SUCC, extUuid, null);
            if (extension == null) {
                // An unknown extension is installed first. On load it is looked up again and
                // opened through the ExtMain overload with null params, so the caller's params are
                // not passed on after an install.
                HyExtManager.getInstance().installAndLaunchExtApp(lifecycleOwner, extUuid, new OnLoadExtListListener() {
                    @Override
                    public void onLoaded() {
                        ReactLog.info(TAG, "installAndLaunchExtApp onLoaded :");
                        ExtMain extension = HyExtManager.getInstance().findExtByUuid(extUuid);
                        openHYExt(extension, fm, null);
                    }

                    @Override
                    public void onError(String msg) {
                        ReactLog.info(TAG, "installAndLaunchExtApp failed :" + msg);
                        // A failed install shows a resource string toast; nothing is opened.
                        ToastUtil3.show(R.string.ext_ipropTips3);
                    }
                }, new FileRequestListener<RequestCacheKey<?>>() {
                    // Download progress and failure are ignored; only success is logged.
                    @Override
                    public void onProgress(RequestCacheKey<?> key, int bytesOffset, int bytesTotal) {
                    }

                    @Override
                    public void onSuccess(RequestCacheKey<?> key, File resultFile) {
                        ReactLog.info(TAG, "installAndLaunchExtApp FileRequestListener onSuccess");

                    }

                    @Override
                    public void onFailed(RequestCacheKey<?> key, File tempFile, Exception error) {
                    }
                });
            } else {
                openHYExt(extension, fm, params);
            }
        }


    }


    @Override
    public void openPopHYExt(ExtMain extension, Map params) {
        commonRnOperation(() -> {
            // Popups open by posting ExtLifeEvent code 1 for the popup slot, inside the gate.
            ArkUtils.send(new ExtLifeEvent(1, extension, "zs_anchor_popup", params));
        });
    }

    @Override
    public void openHyextDialog(String appId) {
        commonRnOperation(() -> {
            if (viewManager != null) {
                // Shows an existing React view by app id when the view manager exists.
                viewManager.showReactView(appId);
            }
        });
    }

    @Override
    public void openLandHyExtListDialog(FragmentManager fragmentManager) {
        commonRnOperation(() -> {
            // Logs the mini-program click statistic, then shows the landscape list; this path uses
            // viewManager without a null check.
            StatReporter2.event("Click/Live2/More/MiniProgram", "点击/直播间/更多/小程序");
            viewManager.showLandHyextList(fragmentManager);
        });
    }

    @Override
    public List<ExtMain> getRunningReactView() {
        // Delegates directly to the view manager, so it requires onCreate to have run.
        return viewManager.getRunningReactView();
    }

    @Override
    public void openPortHyExtListDialog(FragmentManager fragmentManager) {
        commonRnOperation(() -> {
            // Portrait list counterpart of openLandHyExtListDialog, with the same statistic event.
            StatReporter2.event("Click/Live2/More/MiniProgram", "点击/直播间/更多/小程序");
            viewManager.showPortraitHyextList(fragmentManager);
        });
    }

    @Override
    public void addNativeCompOffsetChange(OnNativeCompOffsetChange listener) {
        // Duplicate listeners are ignored, so each one receives at most one callback per layout
        // list.
        if (!CrashSafeListUtil.contains(compOffsetChangeListener, listener)) {
            CrashSafeListUtil.add(compOffsetChangeListener, listener);
        }
    }

    @Override
    public void removeNativeCompOffsetChange(OnNativeCompOffsetChange listener) {
        CrashSafeListUtil.remove(compOffsetChangeListener, listener);
    }

    @Override
    public boolean isMonitorNativeCompOffsetChange() {
        // Monitoring counts as on while any persistent listener is registered or a one-shot
        // request is pending.
        return compOffsetChangeListener.size() > 0 || getCompOffsetChangeListener != null;
    }

    @Override
    public void addHYExtLayoutInfoList(String openAppId, List<HYExtLayoutInfo> list) {
        // A null list reaches no listener, not even the pending one-shot.
        if (list == null) {
            return;
        }
        // The one-shot listener is served before the empty check, so it receives even an empty
        // list and is then cleared.
        if (this.getCompOffsetChangeListener != null) {
            getCompOffsetChangeListener.onChange(openAppId, list);
            this.getCompOffsetChangeListener = null;
        }
        // Persistent listeners are called only for a non-empty list.
        if (compOffsetChangeListener.size() == 0 || list.size() == 0) {
            return;
        }
        for (OnNativeCompOffsetChange offsetChange : compOffsetChangeListener) {
            offsetChange.onChange(openAppId, list);
        }
    }

    @Override
    public void getNativeCompOffset(OnNativeCompOffsetChange listener) {
        // Stores the requester as the one-shot listener, then posts an empty HYExtLayoutInfo on
        // the bus to ask for layout data.
        this.getCompOffsetChangeListener = listener;
        ArkUtils.send(new HYExtLayoutInfo());
    }

    @Override
    public ExtMain getExtInfo(String appId) {
        return HyExtManager.getInstance().findExtByUuid(appId);
    }

    /**
     * 根据appid和类型获取挂件信息
     */
    @Override
    public ExtMain getExtInfo(String appId, String type) {
        // Looks up the extension by both uuid and slot type, unlike the single-argument overload.
        return HyExtManager.getInstance().findExtByUuidAndType(appId, type);
    }

    @Override
    public void updateExtList(ExtMain extMain) {
        HyExtManager.getInstance().updateExtMain(extMain);
    }

    @Override
    public void installHYExtAndUpdateExtList(String extUuid, IHYExtInstallListener listener) {
        // Installs through installExt2, which also updates the list; the listener receives the
        // outcome.
        HyExtManager.getInstance().installExt2(extUuid, listener);
    }

    @Override
    public boolean hasPopUpExt() {
        // Reports whether ExtManager has paused tags.
        return ExtManager.getInstance().hasPausedTags();
    }

    @Override
    public boolean isReactDebugUri(String url) {
        // Empty or null input is never a debug URI; any other string counts as one only if it
        // starts with "qr:".
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("qr:");
    }

    @Override
    public void openReactDebugUrl(Context context, String url) {
        // Hands the scanned link to ReactQrScanManager.
        ReactQrScanManager.getInstance().handleQrLink(context, url);
    }

    @Override
    public void openReactActivity(Context context, String url) {
        InterceptorData data = new InterceptorData(url);
        // Interceptors receive no bundle on this overload; the first to return true consumes the
        // navigation and the router is never called.
        for (IReactNavInterceptor interceptor : mInterceptors) {
            if (interceptor.onInterceptor(context, null, data)) {
                L.error("openReactActivity Dynamic Router");
                return;
            }
        }
        // The URL is read from data after the loop, so the value left in data.url by the
        // interceptors is what opens.
        String fUrl = data.url;
        commonRnOperation(() -> {
            HYReactRouter.openUri(context, Uri.parse(fUrl));
        });
    }

    @Override
    public void openReactActivity(Context context, String url, Bundle bundle) {
        InterceptorData data = new InterceptorData(url);
        for (IReactNavInterceptor interceptor : mInterceptors) {
            // Same interceptor pass as the single-URL overload, except each interceptor also sees
            // the caller's bundle.
            if (interceptor.onInterceptor(context, bundle, data)) {
                L.error("openReactActivity Dynamic Router");
                return;
            }
        }
        String fUrl = data.url;
        commonRnOperation(() -> {
            // Opens through the router with the bundle and a null final argument, inside the gate.
            HYReactRouter.openUri(context, Uri.parse(fUrl), bundle, null);
        });
    }

    @Override
    public void showUrlDialogFragment(FragmentManager manager, String bundleName, Bundle bundle) {
        // Uses the shared RNUrlDialogFragment instance to show the named bundle.
        RNUrlDialogFragment.getInstance().show(manager, bundleName, bundle);
    }

    @Override
    public String getExtConfig(String configId, boolean needQueryCloud) {
        // needQueryCloud is passed through to ConfigStore3 unchanged.
        return ConfigStore3.getStringValue(configId, needQueryCloud);
    }

    @Override
    public void cleanExtJwt() {
        HyExtJWTCacheMgr.get().cleanJwtCache();
    }

    @Override
    public boolean getLocalShare() {
        return isShared;
    }

    @Override
    public void setLocalShare(boolean isShare) {
        // Stores the flag; only a true value posts LocalShareEvent, so turning sharing off sends
        // no event.
        isShared = isShare;
        if (isShare) {
            ArkUtils.send(new LocalShareEvent());
        }
    }

    @Override
    public int getMusicVolume() {
        // Halves the second music volume with integer division; for example, 80 gives 40 and 81
        // also gives 40.
        return MusicConfig.getInstance().getSecondVol() / 2;
    }


    @Override
    public IGlobalExtManager getGlobalExtManager() {
        // Created lazily on first use. Note that openHYExt(String, FragmentManager, Map) and
        // openHYInteractive read the field directly, so they do not create it.
        if (globalExtManager == null) {
            globalExtManager = new GlobalExtManager();
        }
        return globalExtManager;
    }

    @Override
    public void addIReactNavInterceptor(IReactNavInterceptor interceptor) {
        // Adds without a duplicate check, so an interceptor added twice is consulted twice.
        CrashSafeListUtil.add(mInterceptors, interceptor);
    }

    @Override
    public void removeIReactNavInterceptor(IReactNavInterceptor interceptor) {
        CrashSafeListUtil.remove(mInterceptors, interceptor);
    }

    @Override
    public void setRNEventCallback(IGameLiveApi.RNSendEvent rnSendEvent) {
        L.info(TAG, "setRNEventCallback: " + rnSendEvent);
        // Stores the RN event callback with a log line; it is not guarded by mLock.
        mRNSendEvent = rnSendEvent;
    }

    @Override
    public IGameLiveApi.RNSendEvent getRNEventCallback() {
        return mRNSendEvent;
    }

    @Override
    public void getLiveInfo(OnNetDataListener<LiveInfoRsp> listener) {
        // Live info is fetched through the extension manager and delivered to the listener.
        HyExtManager.getInstance().requestLiveInfo(listener);
    }

    @Override
    public ExtSystemActionMessage getExtInviteMsg() {
        return ExtManager.getInstance().getActionMessage();
    }

    @Override
    public String getUsingExtList() {
        // Collects the uuids of running extensions, skipping null entries, and returns them as a
        // JSON list.
        List<ExtMain> list = ExtManager.getInstance().getAllRunningExtList();
        List<String> usingList = new ArrayList<>();
        for (ExtMain extMain : list) {
            if (extMain == null) {
                continue;
            }
            CrashSafeListUtil.add(usingList, extMain.extUuid);
        }
        return JsonUtils.toJson(usingList);
    }

    @Override
    public boolean isRunIng(String extUuid) {
        // An extension counts as running if it is floating or listed as a running extension.
        return (ExtManager.getInstance().isFloatRunning(extUuid)
                || ExtManager.getInstance().isRunningExt(extUuid));
    }

    @Override
    public void clearRnCache() {
        commonRnOperation(() -> {
            // Removes the whole ext_sandbox directory under the app's external files dir, inside
            // the gate.
            File sandbox = new File(ArkValue.gContext.getExternalFilesDir(null), "ext_sandbox");
            FileUtil3.deleteRecursively(sandbox);
        });
    }

    @Override
    public void openHYExt(String url, FragmentManager manager, Map extra) {
        Uri uri = Uri.parse(url);
        // Reads extuuid and method from the query, each defaulting to "". The method value is
        // passed on as the open type.
        String extUuid = UriUtil2.getQueryParameter(uri, "extuuid", "");
        String extType = UriUtil2.getQueryParameter(uri, "method", "");
        String fromType = MapUtils2.get(extra, "from", "");
        if (HyExtManager.getInstance().findExtByUuid(extUuid) != null) {
            // A known extension opens by type unless the caller's from value is "channel"; with
            // "channel" it falls through to the global extension path.
            if (!"channel".equals(fromType)) {
                HYExtHelper.openExtByType(extUuid, manager, extra, extType);
                return;
            }
        }
        // Reads the field rather than the getter, so if no global manager was ever created this
        // falls to the error toast.
        if (globalExtManager != null && globalExtManager.getExtMain(extUuid) != null) {
            if ("popup".equals(extType)){
                // Popups open transparent, 500 dp high, on a white background; every other method
                // opens the global extension normally.
                Map<String, String> extra1 = new HashMap<>();
                MapUtils2.put(extra1, "height", DensityUtil5.dpToPx(500.0F) + "");
                MapUtils2.put(extra1, "background", "#ffffff");
                getGlobalExtManager().openGlobalExtTransparent(manager, extUuid, extra1,true,false,false,true);
            }else {
                getGlobalExtManager().openGlobalExt(manager, extUuid, true, true, true);
            }

        } else {
            L.error(TAG, "openHYExt: globalExtManager no ExtMain too !!!!!");
            // Shows a toast saying the mini program is not configured.
            ToastUtil3.show("没有配置该小程序！！");
        }
    }

    @Override
    public void openHYInteractive(String url, FragmentManager manager, Map extra) {
        Uri uri = Uri.parse(url);
        String interactiveId = UriUtil2.getQueryParameter(uri, "interactive_id", "");
        String extType = UriUtil2.getQueryParameter(uri, "extType", "");
        // Maps the slot type to an open method: zs_anchor_panel gives panel, zs_anchor_popup gives
        // popup, zs_inner_rn gives channel, and anything else, including "", gives panel.
        String method = StringUtils.equal(extType, "zs_anchor_panel") ? "panel":
                (StringUtils.equal(extType, "zs_anchor_popup") ?"popup":
                        (StringUtils.equal(extType, "zs_inner_rn")? "channel": "panel"));//把挂件类型转换为打开方式
        String fromType = MapUtils2.get(extra, "from", "");
        // Same routing as the URL openHYExt, keyed by interactive_id: the local list first unless
        // from is "channel", then the global manager.
        if (HyExtManager.getInstance().findExtByUuid(interactiveId) != null) {
            if (!"channel".equals(fromType)) {
                HYExtHelper.openExtByType(interactiveId, manager, extra, method);
                return;
            }
        }
        if (globalExtManager != null
                && globalExtManager.getExtMain(interactiveId) != null) {

            // A popup method opens transparent at 500 dp height on white; all other methods open
            // the global extension normally.
            if ("popup".equals(method)) {
                Map<String, String> extra1 = new HashMap<>();
                MapUtils2.put(extra1, "height", DensityUtil5.dpToPx(500.0F) + "");
                MapUtils2.put(extra1, "background", "#ffffff");
                getGlobalExtManager().openGlobalExtTransparent(manager, interactiveId, extra1,true,false,false,true);
            } else {
                getGlobalExtManager().openGlobalExt(manager, interactiveId, true, true, true);
            }
        } else {
            L.error(TAG, "openHYInteractive: globalExtManager no ExtMain too !!!!!");
            ToastUtil3.show("没有配置该小程序！！");
        }
    }

    @Override
    public void openExtListByType(String type, List<String> params, FragmentManager manager, Map extra, OnOpenExtListListener extListener) {
        // A null or empty slot list reports (false, false) at once without passing the gate.
        if (params == null || params.size() == 0) {
            if (extListener != null) {
                extListener.onSuccess(false, false);
            }
            return;
        }
        commonRnOperation(() -> {
            openExtList(type, params, manager, extra, extListener);
        });
    }

    private void openExtList(String type, List<String> params, FragmentManager manager, Map extra, OnOpenExtListListener extListener) {
        // Despite its name, type is used as the extension uuid; an unknown uuid reports (false,
        // false).
        ExtMain extension = HyExtManager.getInstance().findExtByUuid(type);
        if (extension == null) {
            if (extListener != null) {
                extListener.onSuccess(false, false);
            }
            return;
        }
        if (params != null && params.size() > 0) {
            // 记录最后一次打开弹窗之后是否遇到已在运行的弹窗
            boolean isRunning = false;
            // Walks the requested slot names in order and skips blank ones. Each matching open
            // goes through commonRnOperation again, so the gate is checked once more per slot.
            for (String name : params) {
                if (StringUtils.isNullOrEmpty(name)) {
                    continue;
                }
                if (name.equals("zs_anchor_panel") && ReactExtHelper.hasPanel(extension)) {
                    openPanelHYExt(manager, extension, extra);
                } else if (name.equals("zs_anchor_popup") && ReactExtHelper.hasPopup(extension)) {
                    // A popup that is already floating is not reopened and sets isRunning. The
                    // flag keeps the result of the last popup entry; for example,
                    // ["zs_anchor_popup", "zs_anchor_panel"] with the popup floating opens the
                    // panel and reports (true, true).
                    if (!ExtManager.getInstance().isFloatRunning(type)) {
                        openPopHYExt(extension, extra);
                        isRunning = false;
                        continue;
                    }
                    isRunning = true;
                }
            }
            // Reaching here reports success whenever the extension exists, even if no name matched
            // a slot it has.
            if (extListener != null) {
                extListener.onSuccess(true, isRunning);
            }
            return;
        }
        if (extListener != null) {
            extListener.onSuccess(false, false);
        }
    }
}
