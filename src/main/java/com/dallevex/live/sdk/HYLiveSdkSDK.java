/*
 * Bootstraps an SDK inside an Android application through one lazily created instance. That
 * instance wires logging, the thread pool, networking, login, reporting, sharing, downloads,
 * images, performance monitoring and web views into the shared BaseApi registry. init runs
 * initBase once, guarded by baseInitialized, then registers the APIs, then runs work that happens
 * only in the main process. Modules start on a pool thread, and init blocks on a latch for up to
 * two seconds before it finishes. The initialized flag turns true only near the end, and the login
 * and IM callbacks drop events until it does, so initLoginStatus is called after the flag is set.
 * Many steps branch on the debuggable and test-mode flags of LiveSdkConfig.
 */
package com.dallevex.live.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.com.duowan.live.modelscore.ModelScoreHelper;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.Ark;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.SignalCenterApiImpl;
import com.duowan.ark.http.HttpClient;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.duowan.live.apm.ApmConfig;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.debug.api.IDebugService;
import com.duowan.live.emotion.impl.EmotionModule;
import com.duowan.live.one.module.PropServiceModule;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.UserId;
import com.duowan.networkmars.data.MarsProperties;
import com.duowan.networkmars.hysignal.HySignalProxy;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.networkmars.wup.HaWupFunction;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.accompany.AccompanyModule;
import com.dallevex.anchor.live.baseverify.verify.HYVerifyHelper;
import com.dallevex.ciku.apm.collector.IExtension;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.ciku.apm.function.FuncCollector;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.component.user.api.IUserInfoCallback;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.component.user.api.data.UserInfoConfig;
import com.dallevex.giftlist.GiftListServiceModule;
import com.dallevex.live.audiencesdk.common.im.api.IIMApi;
import com.dallevex.live.audiencesdk.common.verify.api.IWbCloudInfoProvider;
import com.dallevex.live.channelinfo.impl.moudel.ChannelInfoModule;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.download.DownloadApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.common.api.hsm.HsmApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.live.common.api.report.ReportApi;
import com.dallevex.live.common.api.share.ShareApi;
import com.dallevex.live.common.api.ui.ToastApi;
import com.dallevex.live.common.api.ui.ToastFactory;
import com.dallevex.live.common.verify.api.IWbCloudVerifyApi;
import com.dallevex.live.dynamicconfig.api.IDynamicConfigService;
import com.dallevex.live.features.FeaturesReportImpl;
import com.dallevex.live.feedback.api.IFeedbackApiService;
import com.dallevex.live.feedback.api.IFeedbackInitCallback;
import com.dallevex.live.game.manager.IToolMangerService;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.okgo.OkGoDownloader;
import com.dallevex.live.reddot.RedDotModule;
import com.dallevex.live.sdk.im.IImCallbackApi;
import com.dallevex.live.sdk.image.FresoOperate;
import com.dallevex.live.sdk.log.ILiveSDKLogger;
import com.dallevex.live.sdk.login.ILiveSdkLoginApi;
import com.dallevex.live.sdk.login.ILoginCallbackApi;
import com.dallevex.live.userinfo.api.IUserInfoService;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mint.common.huyasdk.HYSdkModule;
import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.monitor.MonitorModule;
import com.dallevex.mtp.api.MTPApi;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.Utils;
import com.dallevex.sdk.newapi.HYSDK;
import com.live.subscribe.SubscribeModule;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import app.core.ThreadApiImpl;
import app.core.CpuCollector;
import app.core.BooleanFlag;
import app.core.SocialLoginManager;
import app.core.MemoryCollector;
import app.core.LogApiHolder;
import app.core.ServiceCenter;
import app.core.NetworkDispatcher;
import app.core.KLogApiAdapter;
import app.core.RouterHelper2;
import app.core.AppContext;
import app.core.FaceVerifyApiImpl;
import app.core.UserClickEvent;
import app.core.PermissionFacade;
import app.core.LiveSdkConfig;
import app.core.PlaceholderBean2;
import app.core.ToastApiImpl;
import app.core.ChannelInfoCache;
import app.core.CrashSafeListUtil;
import app.core.ImageOperateManager;
import app.core.LiveDownloadApi;
import app.core.AppInitHelper;
import app.core.AbTestHolder;
import app.core.HsmApiImpl;
import app.core.LiveSdkLoggerAdapter;
import app.core.ImageLoader2;
import app.core.ExtensionHolder;
import app.core.ExtManager;
import app.core.LiveSdkMintLogger;
import app.core.ImageLoaderProxy;
import app.core.LoginConfigImpl;
import app.core.WebProperties;
import app.core.HsmProxyManager;
import app.core.OkGoClient;
import app.core.FrescoInitUtils;
import app.core.WebViewInitHelper;
import app.core.ReportManager;
import app.core.StatReporter2;
import app.core.ShareApiImpl;
import app.core.LogHelper2;
import app.core.ReportApiImpl;

public class HYLiveSdkSDK {
    /**
     * Each startModulesAsync call creates a new latch with count 1, and the background task counts
     * it down after the modules start and the init callback returns. waitForModulesStarted does
     * not wait at all while the latch is still null.
     */
    public CountDownLatch moduleStartLatch;

    /**
     * Stays true until initBase reads the host application's debuggable flag, then holds the
     * inverse of that flag. It is passed to LiveSdkLoggerAdapter when a custom logger is
     * installed.
     */
    public boolean isReleaseBuild = true;
    public LiveSdkConfig sdkConfig;
    /**
     * Volatile because the callbacks registered during init may read it on other threads. Once it
     * is true, a second init call returns at once.
     */
    public volatile boolean initialized;
    /**
     * initBase sets this before any other work, so a repeated call returns early even if the first
     * call threw partway through.
     */
    public volatile boolean baseInitialized;
    public Application application;

    /**
     * Static, so the background-state callback is added at most once per process. It is set only
     * once a lifecycle API is found, so a call made before that API is registered can be retried
     * later.
     */
    public static boolean appBackgroundCallbackAdded = false;
    public String liveClientType;
    public ShareApi shareApi = null;
    /**
     * A cached user id for the performance report provider. The provider in initApm rebuilds it
     * whenever it is missing or no longer matches the logged-in uid.
     */
    public UserId apmUserId;
    /**
     * The listener that receives the events forwarded from the callback given in initHySdk. When
     * it is null, the forward is skipped.
     */
    public HYSdkModule.SdkCallback mSdkCallback;



    /**
     * Holder idiom: the instance is created the first time SingletonHolder2 is touched. JVM class
     * initialization makes that creation thread-safe without explicit locking.
     */
    public static HYLiveSdkSDK getInstance() {
        return SingletonHolder2.instance;
    }

    public static final class SingletonHolder2 {
        public static final HYLiveSdkSDK instance = new HYLiveSdkSDK();
    }

    /**
     * Runs only in the main process, named exactly as the package, or in the process with the
     * ":liveweb" suffix. For package "com.x", "com.x" and "com.x:liveweb" pass, while "com.x:push"
     * and a null process name return early. It is static synchronized, so concurrent callers run
     * one at a time, and it sets the KLogApiAdapter log API before the web view and proxy setup.
     */
    public static synchronized void initWebView(final LiveSdkConfig config) {
        String processName = Utils.getProcessName(ArkValue.gContext);
        L.info("HYLiveSdkSDK", "initWebView processName:" + processName);
        if (processName == null) {
            return;
        }
        if (processName.equals(ArkValue.gContext.getPackageName()) || processName.equals(ArkValue.gContext.getPackageName() + ":liveweb")) {
            L.info("HYLiveSdkSDK", "initWebView_impl processName:" + processName);
            LogApiHolder.getInstance().setLogApi(new KLogApiAdapter());
            WebViewInitHelper.initWebView(config);
            HsmProxyManager.getInstance().init();
        }
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application flags: flags with that bit set give true,
     * and flags of 0 give false. A null context or any exception while reading the flags also
     * gives false, so callers then treat the build as release.
     */
    public static boolean isAppDebuggable(Context context) {
        if (context == null) {
            return false;
        }

        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Chooses the "default" profile for debuggable configs and "live" for all others. If no
     * dynamic config service is registered, it does nothing. init calls it only in the main
     * process.
     */
    public static synchronized void initDynamicConfig(LiveSdkConfig config) {
        final IDynamicConfigService configService = ServiceCenter.getInstance().getService(IDynamicConfigService.class);
        if (configService != null) {
            configService.init(config.isDebuggable() ? "default" : "live");
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Turns the whole stack trace into one string, so the error log records every frame. The
     * BaseApi crash listener installed in initBase uses it.
     */
    public final void logError(String tag, Throwable error) {
        String detail = Log.getStackTraceString(error);
        L.error(tag, detail);
    }

    /**
     * Reapplies the process name, client type, share API and user id to the shared helpers.
     * shareApi is whatever initShareApi last stored and may still be null. The user id is set only
     * once initBase has stored sdkConfig.
     */
    public void initWupHelper(String runningProcessName) {
        WupHelper.setProcessName(runningProcessName);
        UserApi.setBeginLiveClientType(liveClientType);
        BaseApi.setApi(ShareApi.class, this.shareApi);
        BaseApi.setBusiType(null);
        if (sdkConfig != null) {
            WupHelper.setUserId(sdkConfig.getUserId());

        }
    }

    /**
     * Each call replaces the latch, so waitForModulesStarted waits on the most recent start. If a
     * module start or the callback throws, countDown is not reached, and the waiter gives up after
     * its two-second limit.
     */
    public final void startModulesAsync(final LiveSdkConfig config, final IHYLiveSdkInitCallback initCallback) {
        moduleStartLatch = new CountDownLatch(1);
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                Ark.startModule(ChannelInfoModule.class);
                Ark.startModule(SubscribeModule.class);
                Ark.startModule(PropServiceModule.class);
                Ark.startModule(GiftListServiceModule.class);
                Ark.startModule(MonitorModule.class);
                Ark.startModule(AccompanyModule.class);
                Ark.startModule(EmotionModule.class);
                Ark.startModule(RedDotModule.class);
                Ark.startModuleOnce(PropServiceModule.class);
                // The init callback runs on the pool thread, not the thread that called init, and
                // it runs before the latch is released. Anything it does is therefore done before
                // waitForModulesStarted returns, unless that wait times out first.
                initCallback.onInitFinished(config);
                moduleStartLatch.countDown();
            }
        });
    }

    /**
     * 流量统计上报
     */
    public final void startDownloadTrafficStatistics() {
        // Schedules three traffic reporting windows of 300000, 600000 and 900000 ms, that is 5, 10
        // and 15 minutes. Without a download API it does nothing. In the init path, a download API
        // is always set before this call.
        DownloadApi downloadApi = BaseApi.getDownloadApi();
        if (downloadApi != null) {
            L.info("HYLiveSdkSDK", "startDownloadTrafficStatistics: ");
            downloadApi.trafficStatisticsPeriod("launch_5min", 5 * 60 * 1000);
            downloadApi.trafficStatisticsPeriod("launch_10min", 10 * 60 * 1000);
            downloadApi.trafficStatisticsPeriod("launch_15min", 15 * 60 * 1000);
        }
    }

    /**
     * Blocks the calling thread for at most 2000 ms. If the wait times out or is interrupted,
     * result stays false and an error is logged, but init carries on in both cases.
     */
    public final void waitForModulesStarted() {
        if (moduleStartLatch != null) {
            L.info("HYLiveSdkSDK", "wait module started, start=%d", System.currentTimeMillis());
            boolean result = false;
             try {
                 result = moduleStartLatch.await(2000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            L.info("HYLiveSdkSDK", "wait module started, end=%d", System.currentTimeMillis());
            if (!result) {
                L.error("HYLiveSdkSDK", "wait for modules starting timeout");
            }
        }
    }

    /**
     * Replaces the static callbacks on HaWupFunction and WupHelper, so any callbacks set earlier
     * are overwritten. initNetworkServices calls this only in the main process.
     */
    public final void initWupCallbacks() {
        HaWupFunction.mCb = new HaWupFunction.OnCallback() {
            @Override
            public void onRespError(Throwable e) {
                L.error("HaWupFunction onRespError", e);
            }

            @Override
            public void onDecodePacketError(String serviceName, String function, byte[] wupRsp) {
                // Logs only when the upload switch is on and the configured function-name value's
                // contains check matches this function. A null response is logged with length 0.
                if (MarsProperties.uploadWupDecodePacketError.get()
                        && MarsProperties.uploadWupDecodePacketErrorFunName.get().contains(function)) {
                    int length = 0;
                    if (wupRsp != null) {
                        length = wupRsp.length;
                    }
                    String hexString = WupHelper.toHexString(wupRsp);

                    // Builds one line with the current time, service, function, byte length and
                    // hex dump of the response. It is then written to the error log.
                    String stringBuilder = String.format(Locale.CHINA,
                            "decodePacket error time:%s ServantName:%s, FuncName:%s, rsp len %d hex:%s end",
                            WupHelper.formatTime(System.currentTimeMillis()),
                            serviceName, function, length, hexString);
                    Exception e1 = new Exception(stringBuilder);
                    L.error("HaWupFunction", stringBuilder);
                }
            }
        };
        WupHelper.callback = new WupHelper.OnCallback() {
            @Override
            public Exception onParseError(Exception orig, String function, byte[] data) {
                // Uses the same two-property gate as the decode handler. When the gate passes, it
                // wraps the original exception as the cause of a new one carrying the data length
                // and hex dump, logs it and returns it. Otherwise it returns null.
                if (MarsProperties.uploadWupDecodePacketError.get()
                        && MarsProperties.uploadWupDecodePacketErrorFunName.get().contains(function)) {
                    int length = 0;
                    if (data != null) {
                        length = data.length;
                    }
                    String hexString = WupHelper.toHexString(data);
                    String msg = String.format(Locale.CHINA, "parseJce error time:%s, data len %d " +
                                    "hex:%s end",
                            WupHelper.formatTime(System.currentTimeMillis()), length, hexString);
                    Exception newException = new Exception(msg, orig);
                    L.error("HYLiveSdkSDK", newException);
                    return newException;
                }
                return null;
            }
        };
    }



    /**
     * Joins the UUIDs of the running extensions with commas, putting no separator before the
     * first: ["a","b"] gives "a,b". An empty list gives null rather than "", which the collector
     * extensions below rely on to leave out the EXT part.
     */
    public final String getRunningExtUuids() {
        List<ExtMain> allRunningExtList = ExtManager.getInstance().getAllRunningExtList();
        if(!allRunningExtList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            for (ExtMain extMain : allRunningExtList) {
                if (!isFirst) {
                    sb.append(",");
                } else {
                    isFirst = false;
                }
                sb.append(extMain.extUuid);
            }
            return sb.toString();
        }
        return null;
    }

    public Application getApplication() {
        return application;
    }

    public <T> T getApi(Class<T> cls) {
        return BaseApi.getApi(cls);
    }

    /**
     * Chooses the "live" channel only when the config is neither debuggable nor in test mode, and
     * "default" otherwise. That same channel selects the A/B test set. The sampling interval and
     * maximum stored item count come from ApmConfig.
     */
    public final void initApm(final LiveSdkConfig initParams) {
        Integer monitorInterval = ApmConfig.monitorInterval.get();
        Integer monitorDbMaxCount = ApmConfig.monitorDbMaxCount.get();
        String channel = "default";
        if(initParams.isDebuggable() || initParams.isTestMode()){
            channel = "default";
        } else {
            channel = "live";
        }
        L.info("HYLiveSdkSDK", "initApmModule: interval:" + monitorInterval + " maxReportItem:" + monitorDbMaxCount);
        ReportManager.getInstance().init(channel, getApplication(),
                new UserInfoProvider() {

                    @Override
                    public UserId getUserId() {
                        // Rebuilds the cached id when it is null, has uid 0, has an empty guid, or
                        // holds a uid that differs from the current login uid. For example, a
                        // switch from uid 100 to 200 makes the next call rebuild it. The four
                        // fields are copied from UserApi's id type into the monitor's own UserId
                        // type.
                        UserId userId = apmUserId;
                        if (userId == null ||
                                userId.lUid == 0 ||
                                TextUtils.isEmpty(userId.sGuid) ||
                                userId.lUid != LoginProperties.uid.get()) {
                            com.duowan.HUYA.UserId huyaUserId = UserApi.getApmUserId();
                            apmUserId = new UserId();
                            apmUserId.lUid = huyaUserId.lUid;
                            apmUserId.sGuid = huyaUserId.sGuid;
                            apmUserId.sToken = huyaUserId.sToken;
                            apmUserId.sHuYaUA = huyaUserId.sHuYaUA;
                        }
                        return apmUserId;
                    }
                },
                monitorInterval, monitorDbMaxCount);
        AbTestHolder.set(ExperimentManager.getAbTest(channel));

        FuncCollector funcCollector = new FuncCollector();
        funcCollector.setStrategy(new FuncCollector.Strategy() {
            @Override
            public int adjustLevel(int origin) {
                IDebugService iDebugService = ServiceCenter.getInstance().getService(IDebugService.class);
                boolean stressTest = iDebugService != null && iDebugService.isStressTest();
                // Under a stress test run, level 4 is lowered to 1, and every other level passes
                // through unchanged. So 4 becomes 1 under stress test, 3 stays 3, and without
                // stress test 4 stays 4. A missing debug service counts as no stress test.
                return stressTest && (origin == 4) ? 1 : origin;
            }
        });

        // The same collector instance is set as the global Func collector and also registered with
        // ReportManager, so both paths feed one collector.
        Func.setCollector(funcCollector);
        ReportManager.getInstance().addCollector("funcCollector", funcCollector);
        // The extension reports version 1 when H.265 is enabled and 0 otherwise, and uses the
        // model level as its priority. Its name is the feature string plus "EXT=" and the running
        // extension UUIDs: features "A" with UUIDs "u1,u2" give "A;EXT=u1,u2". Empty features give
        // "EXT=u1,u2", and null UUIDs leave the features unchanged.
        CpuCollector cpuCollector = new CpuCollector(new IExtension() {
            @Override
            public int getVersion() {
                return LiveProperties.enableH265.get() ? 1 : 0;
            }

            @Override
            public String getName() {
                String features =
                        BaseApi.getApi(FeaturesReportApi.class) != null ?
                                BaseApi.getApi(FeaturesReportApi.class).buildFeatureStringWithSub() :
                                "";
                String extUuids = HYLiveSdkSDK.this.getRunningExtUuids();
                if (extUuids != null) {
                    features += (features.isEmpty() ? "" : ";") + "EXT=" + extUuids;
                }
                return features;
            }

            @Override
            public Integer getPriority() {
                return LiveProperties.modelLevel.get();
            }
        });
        ReportManager.getInstance().addCollector("zsCpuCollector", cpuCollector);

        // The memory collector gets an extension with the same logic as the CPU one, repeated
        // inline. A change to one of these three extensions has to be copied to the other two to
        // keep the reports consistent.
        MemoryCollector memoryCollector = new MemoryCollector(new IExtension() {
            @Override
            public int getVersion() {
                return LiveProperties.enableH265.get() ? 1 : 0;
            }

            @Override
            public String getName() {
                String features =
                        BaseApi.getApi(FeaturesReportApi.class) != null ?
                                BaseApi.getApi(FeaturesReportApi.class).buildFeatureStringWithSub() :
                                "";
                String extUuids = HYLiveSdkSDK.this.getRunningExtUuids();
                if (extUuids != null) {
                    features += (features.isEmpty() ? "" : ";") + "EXT=" + extUuids;
                }
                return features;
            }

            @Override
            public Integer getPriority() {
                return LiveProperties.modelLevel.get();
            }
        });
        ReportManager.getInstance().addCollector("zsMemoryCollector", memoryCollector);
        // A third copy of the same extension logic is set as the global extension in
        // ExtensionHolder.
        ExtensionHolder.getInstance().setExtension(new IExtension() {
            @Override
            public int getVersion() {
                return LiveProperties.enableH265.get() ? 1 : 0;
            }

            @Override
            public String getName() {
                String features =
                        BaseApi.getApi(FeaturesReportApi.class) != null ?
                                BaseApi.getApi(FeaturesReportApi.class).buildFeatureStringWithSub() :
                                "";
                String extUuids = HYLiveSdkSDK.this.getRunningExtUuids();
                if (extUuids != null) {
                    features += (features.isEmpty() ? "" : ";") + "EXT=" + extUuids;
                }
                return features;
            }

            @Override
            public Integer getPriority() {
                return LiveProperties.modelLevel.get();
            }
        });

    }

    /**
     * Does nothing once initialized is true. The steps below depend on their order, because later
     * steps read state that earlier ones set: the application, the context and the client type
     * come from initBase.
     */
    public void init(final LiveSdkConfig config, @NonNull final IHYLiveSdkInitCallback initCallback, String runningProcessName,
                     String appIdType) {
        if (initialized) {
            return;
        }

        // Must run first: it stores the application and sdkConfig, sets up the ArkValue context
        // that initWebView and initNetworkServices read, and sets the liveClientType that
        // initReportApi passes on.
        initBase(config, runningProcessName, appIdType);

        initReportApi(config);

        initLoginApi(config);

        // The factory builds a new ToastApiImpl on every createToast call instead of sharing one
        // instance.
        BaseApi.setToastFactory(new ToastFactory() {
            @Override
            public ToastApi createToast() {
                return new ToastApiImpl();
            }
        });

        BaseApi.setThreadAPI(new ThreadApiImpl());

        BaseApi.setApi(FeaturesReportApi.class, new FeaturesReportImpl());
        // The default HSM implementation is installed only when none is registered, so one
        // registered earlier is kept.
        if (BaseApi.getApi(HsmApi.class) == null) {
            BaseApi.setApi(HsmApi.class, new HsmApiImpl());
        }

        // Falls back to OkGoDownloader when the config supplies no downloader. Otherwise the
        // supplied downloader is wrapped in LiveDownloadApi.
        if(config.getDownloader() == null){
            BaseApi.setDownloadApi(new OkGoDownloader());
        }else {
            BaseApi.setDownloadApi(new LiveDownloadApi(config.getDownloader()));
        }

        initWbCloud(config);

        // Assigns the shareApi field that initWupHelper registers later.
        initShareApi(config);

        initNetworkServices(config);

        initMintConfig(config);

        // The dynamic config, the transmit service, the service center, performance monitoring,
        // HTTP, images and the React service are set up only in the main process.
        if (ProcessConstant.curIsMainProcess()) {
            initDynamicConfig(config);
            TransmitService transmitService = TransmitService.getInstance();
            transmitService.setRetryConfig(1, 300);
            transmitService.start();
            // Services are looked up after this point: initApm, initFeedback and the login
            // callbacks each query ServiceCenter.
            ServiceCenter.getInstance().initService(getApplication());
            initApm(config);
            // initHySdk, and with it the background callback, runs only in test mode.
            if (config.isTestMode()){
                initHySdk();
            }

            // The IM API is registered only when the config provides one, which avoids the null
            // report in setApi.
            if (config.getImApi() != null) {
                setApi(IIMApi.class, config.getImApi());
            }
            initOkHttpClient(config);
            startDownloadTrafficStatistics();
            initGlide(config);

            // Debuggable configs skip the React service entirely. Otherwise, an initialized config
            // gets the full init. An uninitialized config gets the full init in test mode and only
            // the config step outside test mode.
            if(!config.isDebuggable()){
                if(config.isInitialized()) {
                    initReactService(false);
                } else {
                    initReactService(!config.isTestMode());
                }
            }
        }

        // Runs in every process, because initWebView filters by process name itself.
        initWebView(config);

        if (ProcessConstant.curIsMainProcess()) {
            // Modules start on a pool thread while the login and IM callbacks are registered here.
            // The wait then gives the modules up to two seconds to finish before the rest of init
            // continues.
            startModulesAsync(config, initCallback);

            initLoginCallbackApi();

            initImCallbackApi();

            waitForModulesStarted();

            // 默认占位图
            final int place_holder_img_id = R.drawable.default_img_cover;
            // The same placeholder resource is used for both default-image arguments.
            ImageLoader2.setDefaultImage(place_holder_img_id, place_holder_img_id);

            initFeedback(config);
            UserInfoConfig.setShowPrivacyPolicy(false);

            // The model score loads in the background, and init does not wait for it.
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    ModelScoreHelper.Companion.loadModelScore();
                }
            });
            initUserInfoDialog();
        }

        // The login and IM callbacks ignore events until this is set, so events that arrive
        // earlier in init are dropped.
        initialized = true;

        // Must follow the flag above, because onUidChanged returns early while the SDK is not
        // initialized, and the restored login would then be lost.
        if (ProcessConstant.curIsMainProcess() && !config.isDebuggable()) {
            initLoginStatus();
        }

        MTPApi.LOGGER.info("HYLiveSdkSDK", "init end");
    }

    /**
     * Initialize base logger, init wup and mars,
     * and init some mandatory module centers
     */
    public void initBase(@NonNull final LiveSdkConfig config, String runningProcessName, String appIdType) {
        // The flag is set before any other step, so a second call returns at once, even from
        // another init path.
        if (baseInitialized) {
            return;
        }
        baseInitialized = true;
        sdkConfig = config;
        // Stores the application as part of the call. isReleaseBuild is false when the host
        // application is built debuggable.
        isReleaseBuild = !isAppDebuggable(application = config.getApplication());
        config.getLifeCycleListener();
        liveClientType = config.getAppKey();

        // Sets up the pool before anything submits work to it. startModulesAsync later runs on
        // this pool.
        initThreadPool();
        if (config.getConfig() != null) {
            Config.init(config.getApplication().getApplicationContext(), config.getConfig());
        }
        ArkValue.init(config.getApplication());
        ArkValue.setChannelName(config.getChannel());

        // The verbose flag controls the debuggable flag only when the config itself is not
        // debuggable.
        if (!config.isDebuggable()){
            ArkValue.setDebuggable(config.isVerbose());
        }
        PermissionFacade.init(config.getApplication());
        ProcessConstant.init(config.getApplication(), config.isReportEnabled());

        // Connects the BaseApi user-id lookup to UserApi and sends debug-only crash reports to
        // logError, which logs them rather than throwing.
        BaseApi.init(new BaseApi.IBaseApiCallback() {
            @Override
            public com.duowan.HUYA.UserId getUserId() {
                return UserApi.getUserId();
            }
        }, new BaseApi.OnCrashListener() {
            @Override
            public void onCrashIfDebug(String tag, Throwable e) {
                logError(tag, e);
            }
        });

        BaseApi.setUid(new BaseApi.IBaseUidCallback() {
            @Override
            public long uid() {
                return LoginApi.getUid();
            }
        });

        BaseApi.setSignalCenterApi(new SignalCenterApiImpl());

        IActivityLifecycleApi lifecycleApi = config.getLifecycleApi();
        setApi(IActivityLifecycleApi.class, lifecycleApi);

        // The router is set up only for test or debuggable configs.
        if (config.isTestMode() || config.isDebuggable()){
            RouterHelper2.initRouter(config.getApplication());
        }

        AppInitHelper.init(config.getApplication());

        HttpClient.init(config.getApplication(), !config.isVerbose());

        if (!config.isDebuggable()){
            UserApi.setBeginLiveClientType(liveClientType);
        }
        WupHelper.setProcessName(runningProcessName);
        WupHelper.setUserId(sdkConfig.getUserId());

        // The custom logger is installed only when the config provides one and is not debuggable.
        // L then logs through the LiveSdkLoggerAdapter.
        if (config.getLogger() != null && !config.isDebuggable()){
            setApi(ILiveSDKLogger.class, config.getLogger());
            L.setLogger(new LiveSdkLoggerAdapter(isReleaseBuild));
        }
    }

    /**
     * Runs only for test-mode or debuggable configs that also have a feedback service. The same
     * log path is passed for both path arguments. The callback reads the device id, category id,
     * room id and uid each time it is asked.
     */
    public final void initFeedback(LiveSdkConfig config) {
        if (!config.isTestMode() && !config.isDebuggable()) {
            return;
        }
        IFeedbackApiService service = ServiceCenter.getInstance().getService(IFeedbackApiService.class);
        if (service == null) {
            return;
        }
        service.init(config.getAppIdKeyProvider().getAppId(), L.getLogPath(), L.getLogPath(), "logs", ".xlog",
                new IFeedbackInitCallback() {
                    @Override
                    public String getDeviceId() {
                        return UserApi.getGUID();
                    }

                    @Override
                    public int getGameId() {
                        return ChannelInfoConfig.getLastLabelId();
                    }

                    @Override
                    public int getRoomId() {
                        return ChannelInfoCache.roomId.get();
                    }

                    @Override
                    public long getUid() {
                        return LoginApi.getUid();
                    }
                });
    }

    /**
     * Without an image loader in the config, nothing is set here, not even the image operate
     * manager. With a loader, the proxy delegates to it, the default initializer runs only for
     * debug or test configs, and a FresoOperate is always installed.
     */
    public final void initGlide(LiveSdkConfig config) {
        if(config.getImageLoader() == null){
            return;
        }
        L.info("HYLiveSdkSDK", "initGlide: ");

        ImageLoaderProxy.getInstance().setDelegate(config.getImageLoader());
        ImageLoaderProxy.getInstance().init(config.getApplication());
        if (config.isDebuggable() || config.isTestMode()) {
            FrescoInitUtils.initializeDefault(config.getApplication());
        }
        FresoOperate fresoOperate = new FresoOperate();
        ImageOperateManager.getInstance().setOperate(fresoOperate);
    }

    // 初始化HYSDK
    public void initHySdk(){
        L.info("HYLiveSdkSDK", "initHYSdk");
        // Forwards server time sync events to mSdkCallback. When the init result arrives,
        // HYVerifyHelper is set up with the current user id whether the result is true or false,
        // and only then is the result forwarded.
        HYSdkModule.getInstance().init3(L.getLogPath(), new HYSdkModule.SdkCallback() {
            @Override
            public void onHYStreamServerTimeSync(long localTimeMsec, long serverTimeMs) {
                L.info("HYLiveSdkSDK", "onHYStreamServerTimeSync: java localTime = " + localTimeMsec + " -- serverTime = " + serverTimeMs);
                if (mSdkCallback != null) {
                    mSdkCallback.onHYStreamServerTimeSync(localTimeMsec,serverTimeMs);
                }
            }

            @Override
            public void onSdkInitResult(boolean result) {
                L.info("HYLiveSdkSDK", "onSdkInitResult: result=" + result);
                HYVerifyHelper.init(UserApi.getUserId(), true);

                if (mSdkCallback != null){

                    mSdkCallback.onSdkInitResult(result);
                }
            }
        });

        // Added after the init request is issued, and added at most once thanks to
        // appBackgroundCallbackAdded.
        registerBackgroundCallback();
    }

    /**
     * If no lifecycle API is registered, it returns without setting the flag, so a later call can
     * still add the callback. While the tool service is started, the callback always reports
     * foreground, whatever the real state is.
     */
    public static void registerBackgroundCallback() {
        if (appBackgroundCallbackAdded) {
            return;
        }
        IActivityLifecycleApi activityLifecycleApi = BaseApi.getApi(IActivityLifecycleApi.class);
        if (activityLifecycleApi == null) {
            return;
        }
        appBackgroundCallbackAdded = true;
        activityLifecycleApi.addBackgroundStateCallback(new IActivityLifecycleApi.OnAppBackgroundCallback() {
            @Override
            public void onAppBackgroundCallback(boolean isBackground) {
                IToolMangerService service = ServiceCenter.getInstance().getService(IToolMangerService.class);
                if (service == null || !service.isServiceStarted()) {
                    HYSDK.getInstance().onAppBackground(isBackground);
                } else {
                    // 工具服务运行时按前台处理
                    HYSDK.getInstance().onAppBackground(false);
                }
            }
        });

    }

    /**
     * 初始化socketProxy
     */
    public final void initSignalProxy() {
        // The proxy interval is 100000 ms, that is 100 s. Each link state change is sent as a
        // BooleanFlag through the signal center API, when one is registered.
        HySignalProxy.getInstance().init();
        HySignalProxy.getInstance().setInterval(100 * 1000);
        HySignalProxy.getInstance().setLinkStateListener(new HySignalProxy.HySignalLinkStateListenter() {
            @Override
            public void onLinkStateChanged(boolean isConnected) {
                if (BaseApi.getSignalCenterApi() != null) {
                    BaseApi.getSignalCenterApi().send(new BooleanFlag(isConnected));
                }
            }
        });

    }

    /**
     * 网络服务相关初始化
     */
    public final void initNetworkServices(LiveSdkConfig config) {
        // Needs ArkValue.gContext, which initBase sets up through ArkValue.init, so this must run
        // after initBase.
        NetworkDispatcher.getInstance().init(ArkValue.gContext, config.isVerbose(), WupHelper.getConfig());

        initSignalProxy();
        // The signal proxy starts in every process, but the WUP error callbacks are installed only
        // in the main process.
        if (ProcessConstant.curIsMainProcess()) {
            initWupCallbacks();
        }
    }

    /**
     * Synchronized, so a full init and a config-only call cannot overlap. If no React service is
     * registered, it does nothing.
     */
    public synchronized void initReactService(boolean onlyAddConfig) {
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null) {
            if (onlyAddConfig == false) {
                reactService.init(ArkValue.gContext);
            } else {
                reactService.onlyAddConfig();
            }
        }
    }

    /**
     * Registers an IM callback that sends a PlaceholderBean2 event, but only after init has
     * completed.
     */
    public final void initImCallbackApi() {
        BaseApi.setApi(IImCallbackApi.class, new IImCallbackApi() {
            @Override
            public void onImCallback() {
                if (!HYLiveSdkSDK.getInstance().isInitialized()) {
                    return;
                }
                ArkUtils.send(new PlaceholderBean2());
            }
        });
    }

    /**
     * Registers the config's login API, where setApi reports a null one, and then sets up LoginApi
     * with the config's app-id provider.
     */
    public final void initLoginApi(LiveSdkConfig config) {
        setApi(ILiveSdkLoginApi.class, config.getLoginApi());
        LoginApi.init(new LoginConfigImpl(config.getAppIdKeyProvider()));
        LoginApi.setUdbVerifyAppId("UDB_VERIFY_APP_ID");
    }

    /**
     * Every callback here first checks isInitialized, so login events delivered during init are
     * ignored.
     */
    public final void initLoginCallbackApi() {
        BaseApi.setApi(ILoginCallbackApi.class, new ILoginCallbackApi() {
            @Override
            public void onLoginSuccess() {

                if (!HYLiveSdkSDK.getInstance().isInitialized()) {
                    return;
                }

                // A success event only resets loginInfo and loginState. The uid itself is applied
                // through onUidChanged.
                LoginProperties.loginInfo.reset();
                LoginProperties.loginState.reset();
            }

            @Override
            public void onLoginFailed() {
                if (!HYLiveSdkSDK.getInstance().isInitialized()) {
                    return;
                }

                // Reads the old uid before the reset, so UidChanged reports the move from old to
                // 0, for example 123 to 0. The network dispatcher is then given uid -1.
                long loginUid = LoginProperties.uid.get();

                LoginProperties.uid.reset();
                LoginProperties.loginState.set(LoginProperties.LoginState.NoLogin);
                ArkUtils.send(new LoginEvent.LogOutFinished(LoginEvent.LogOutFinished.Reason.Normal, ""));
                ArkUtils.call(new LoginEvent.UidChanged(loginUid, 0));
                ArkUtils.send(new LoginEvent.LogoutRest());

                HySignalProxy.getInstance().onLogout();
                NetworkDispatcher.getInstance().setUid(-1);
            }

            @Override
            public void onUidChanged(long uid) {
                if (!HYLiveSdkSDK.getInstance().isInitialized()) {
                    return;
                }
                L.info("HYLiveSdkSDK", "onLoginSuccess: " + uid);
                // Reads the previous uid before it is overwritten, so UidChanged reports the move
                // from old to new: 0 to 456 on a first login. The passport is copied only when a
                // login API is registered.
                long loginUid = LoginProperties.uid.get();

                LoginApi.setLastLoginUid(uid);

                LoginProperties.uid.set(uid);
                LoginProperties.lastLoginUid.set(uid);
                LoginProperties.loginState.set(LoginProperties.LoginState.LoggedIn);
                ILiveSdkLoginApi iLoginApi = getApi(ILiveSdkLoginApi.class);
                if(iLoginApi != null) {
                    LoginProperties.passport.set(iLoginApi.getPassport());
                }
                ArkUtils.call(new LoginEvent.LoginSuccess(LoginProperties.loginInfo.get(), uid));
                ArkUtils.call(new LoginEvent.UidChanged(loginUid, uid));

                HySignalProxy.getInstance().onLogin(uid);
                NetworkDispatcher.getInstance().setUid(uid);

                IDynamicConfigService configService = ServiceCenter.getInstance().getService(IDynamicConfigService.class);
                if (configService != null) {
                    configService.initPresenterConfigCache();
                }
                StatReporter2.setUid(uid);

                ILiveSdkLoginApi loginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
                if (loginApi != null) {
                    UserApi.setGUID(loginApi.getGuid());
                }
            }
        });
    }

    /**
     * A null token or a token with uid 0 counts as logged out, and no callback fires. A non-zero
     * uid replays onUidChanged so that the login state is restored. The GUID is set whenever a
     * login API exists, whatever the token holds.
     */
    public final void initLoginStatus() {
        L.info("HYLiveSdkSDK", "initLoginStatus");
        ILiveSdkLoginApi loginApi = getApi(ILiveSdkLoginApi.class);
        if (loginApi != null) {
            L.info("HYLiveSdkSDK", "loginApi != null");
            TokenInfo tokenInfo = loginApi.getTokenInfo();
            if (tokenInfo == null || tokenInfo.getUid() == 0) {
                if (tokenInfo == null) {
                    L.error("HYLiveSdkSDK", "loginApi == null");
                } else {
                    L.error("HYLiveSdkSDK", "tokenInfo.getUid = " + tokenInfo.getUid());
                }
            } else {
                ILoginCallbackApi loginCallbackApi = getApi(ILoginCallbackApi.class);
                if (loginCallbackApi != null) {
                    loginCallbackApi.onUidChanged(tokenInfo.getUid());
                } else {
                    L.error("HYLiveSdkSDK", "loginCallbackApi == null");
                }
            }
            UserApi.setGUID(loginApi.getGuid());
        } else {
            L.error("HYLiveSdkSDK", "loginApi == null");
        }
    }

    public final void initMintConfig(LiveSdkConfig config){

        // Wraps the config's logger, which may be null, for the LogHelper2 logging calls.
        LogHelper2.setLogger(new LiveSdkMintLogger(config.getLogger()));

        AppContext.getInstance().setApplication(config.getApplication());
        AppContext.getInstance().setDebugEnabled(config.isVerbose());

        AppContext.getInstance().skipRelease(ArkValue.gIsSnapshot);
        // Mint test mode is read from the stored boolean "key_enable_mint_test_mode", which
        // defaults to false.
        AppContext.getInstance().setTestEnabled(com.dallevex.mtp.utils.Config.getInstance(config.getApplication()).getBoolean("key_enable_mint_test_mode", false));
    }

    /**
     * A null implementation triggers BaseApi.crashIfDebug with the API's simple class name, but it
     * is still registered afterwards.
     */
    public <T> void setApi(Class<T> cls, T api) {
        if(api == null){
            BaseApi.crashIfDebug(new NullPointerException("api impl is null"), cls.getSimpleName() + " api impl is null");
        }

        BaseApi.setApi(cls, api);
    }

    /**
     * The cloud info provider comes from the config. The enabled flag mirrors config.isReady(),
     * and a FaceVerifyApiImpl is always registered as the verify API.
     */
    public final void initWbCloud(LiveSdkConfig config) {
        setApi(IWbCloudInfoProvider.class, config.getCloudInfoProvider());

        WebProperties.enabledFlag.set(config.isReady());

        BaseApi.setApi(IWbCloudVerifyApi.class, new FaceVerifyApiImpl());
    }

    /**
     * Always creates and registers a share API, but calls init on it only for test or debuggable
     * configs. The social login minimum types are configured only when ArkValue also reports
     * debuggable.
     */
    public final void initShareApi(LiveSdkConfig config) {
        shareApi = new ShareApiImpl(config.getAppIdKeyProvider());
        if (config.isTestMode() || config.isDebuggable()){
            shareApi.init(config.getApplication());

            if (ArkValue.debuggable()) {
                SocialLoginManager.configureMinTypes();
            }
        }
        BaseApi.setShareApi(shareApi);
    }

    /**
     * The four report identifiers come from the config's report info provider. The client type is
     * null for debuggable or test configs and liveClientType otherwise, so initBase must already
     * have run.
     */
    public final void initReportApi(LiveSdkConfig config) {
        ReportApi reportApi = new ReportApiImpl();
        reportApi.init(config.getReportInfoProvider().getAppKey(), config.getReportInfoProvider().getReportId(),
                config.getReportInfoProvider().getChannelName(), config.getReportInfoProvider().getReportKey(),
                (config.isDebuggable()||config.isTestMode())?null:liveClientType);
        BaseApi.setReportApi(reportApi);
        StatReporter2.setEnabled(true);
    }

    /**
     * If the config has no client, it derives one from the current OkGo client with 10000 ms read,
     * write and connect timeouts. The builder's interceptors are cleared and replaced by a single
     * BASIC logging interceptor. Any exception is logged and swallowed, which can leave the OkGo
     * client unset or not initialized.
     */
    public static synchronized void initOkHttpClient(final LiveSdkConfig config) {
        try {
            OkHttpClient sdkSetClint = config.getHttpClient();
            if(sdkSetClint == null) {
                L.info("HYLiveSdkSDK", "set default okhttpclinet");
                OkHttpClient.Builder builder = OkGoClient.getInstance().getOkHttpClient().newBuilder();
                builder.readTimeout(10000, TimeUnit.MILLISECONDS);
                builder.writeTimeout(10000, TimeUnit.MILLISECONDS);
                builder.connectTimeout(10000, TimeUnit.MILLISECONDS);

                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("OkGo");
                httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BASIC);
                httpLoggingInterceptor.setColorLevel(Level.INFO);
                CrashSafeListUtil.clear(builder.interceptors());
                builder.addInterceptor(httpLoggingInterceptor);
                sdkSetClint = builder.build();
            }

            OkGoClient.getInstance().setOkHttpClient(sdkSetClint);

            OkGoClient.getInstance().init(config.getApplication());
        } catch (Exception e) {
            L.error("HYLiveSdkSDK", e);
        }
    }

    /**
     * Sets a fixed pool of 8 core and 8 maximum threads, a keep-alive of 5 and a queue limit of
     * 100. These static fields have to be set before INSTANCE.init() reads them.
     */
    public final void initThreadPool() {
        ThreadPoolUtil.CORE_POOL_SIZE = 8;
        ThreadPoolUtil.MAXIMUM_POOL_SIZE = 8;
        ThreadPoolUtil.KEEP_ALIVE_TIME = 5;
        ThreadPoolUtil.MAXIMUM_QUEUE_SIZE = 100;
        ThreadPoolUtil.INSTANCE.init();
    }

    /**
     * 初始化用户信息弹窗
     */
    public static synchronized void initUserInfoDialog() {
        // The dialog is shown only when called on the main thread. Calls from other threads, or
        // calls made when no user info service is registered, are silently dropped.
        UserApi.initUserInfoCallback(new IUserInfoCallback() {

            @Override
            public void showUserInfoDialog(FragmentManager fragmentManager,
                                           long uid, String recentNickName,
                                           String recentAvatar, int lgType) {

                //只能主线程调用
                if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
                    return;
                }

                IUserInfoService userInfoService =
                        ServiceCenter.getInstance().getService(IUserInfoService.class);
                if (userInfoService != null) {
                    userInfoService.showUserInfoDialogFragment(fragmentManager, null,
                            new UserClickEvent(uid, recentNickName, recentAvatar, lgType));
                }
            }

            @Override
            public void onUserInfoSet(String s) {
            }
        });
    }

    /**
     * startModulesAsync calls this once, on a pool thread, after all modules have been started.
     */
    public interface IHYLiveSdkInitCallback {
       void onInitFinished(LiveSdkConfig config);
    }
    public interface IUnInit {
    }
    public interface IClearDiskCacheCallback {
    }
}
