/*
 * Sets up the embedded React Native runtime when run: it installs a logger, a module-disable check
 * and launch options, initialises OAKReactSDK with one global config, and then registers two named
 * configs that share the handler objects held in this class's fields. Those handlers pick the
 * JavaScript engine, decide bridge reuse, forward network requests as base64-encoded UniPacket
 * data, report JavaScript and native errors, and convert load timings into monitor reports. Remote
 * dynamic config drives much of the behaviour: feature flags, whitelists, bundle pre-download
 * (scheduled at start and again after each config update) and per-module config fetched with an
 * 8-second timeout. Static helpers cover host whitelists and, in debuggable test builds only, the
 * OkHttp client used by the RN network module.
 */
package com.dallevex.pitaya.launch;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.RNFetchBlob.RNFetchBlobPackage;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.report.monitor.api.ReactStat;
import com.duowan.biz.wup.hybrid.HybridWupFunction;
import com.duowan.jce.wup.UniPacket;
import com.duowan.kiwi.badge.hybrid.react.HYOnSuperFansVisibleEvent;
import com.duowan.kiwi.badge.hybrid.react.HYRNSuperFansEvents;
import com.duowan.kiwi.base.login.hybrid.react.HYRNLoginEvent;
import com.duowan.kiwi.crashreport.CrashProxy;
import com.duowan.kiwi.fm.view.props.crossplatform.HYRNFmGiftEvent;
import com.duowan.kiwi.hybrid.activity.KiwiCrossPlatformActivity;
import com.duowan.kiwi.im.hybrid.react.HYRNMessageUpdateEvent;
import com.duowan.kiwi.livecommonbiz.hybrid.jsx.UserInfo;
import com.duowan.kiwi.liveinfo.hybrid.react.HYRNChannelEvent;
import com.duowan.kiwi.liveinfo.hybrid.react.HYRNLiveEvent;
import com.duowan.kiwi.props.hybrid.react.HYRNGiftEvent;
import com.duowan.kiwi.ranklist.api.rankinteraction.RankInteractionRNEvent;
import com.duowan.kiwi.ranklist.api.rankinteraction.translucentmodal.TranslucentModalPackage;
import com.duowan.kiwi.scan.impl.QRScanHelper;
import com.facebook.common.logging.FLog;
import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.facebook.react.devsupport.ReactConsoleLogInterceptor;
import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.modules.network.ReactCookieJarContainer;
import com.facebook.react.modules.network.TLSSocketFactory;
import com.facebook.v8.reactexecutor.V8ExecutorFactory;
import com.google.gson.Gson;
import com.horcrux.svg.SvgPackage;
import com.dallevex.hybrid.framework.ui.handler.StateViewCreator;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactBasicPackage;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactEngineHandler;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.IReactReuseBridgeHandler;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.oak.OAKReactConfig;
import com.dallevex.hybrid.react.oak.OAKReactGlobalConfig;
import com.dallevex.hybrid.react.oak.OAKReactSDK;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.ReactLaunchHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.utils.Reflect;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.pitaya.hybrid.HybridCrashViewer;
import com.dallevex.pitaya.hybrid.react.RNFoundRoleEvent;
import com.dallevex.rngame.HyGameViewPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.reactnativepagerview.PagerViewPackage;

import de.greenrobot.event.Subscribe;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import okhttp3.ConnectionSpec;
import app.core.BaseRunnable;
import app.core.GestureHandlerPackage;
import app.core.HYRNSentryPackage;
import app.core.MapUtils;
import app.core.MiniAppPackage;
import app.core.QrDecodeInterceptorChain;
import app.core.RNAppPackage;
import app.core.RNBizPackage;
import app.core.RNBizViewPackage;
import app.core.RNCommonPackage;
import app.core.RNExtensionPackage;
import app.core.RNFeaturePackage;
import app.core.RNPlatformPackage;
import app.core.RNServicePackage;
import app.core.RNSupportPackage;
import app.core.RNToolkitPackage;
import app.core.RapidListPackage;
import app.core.ReactFansLabelPackage;
import app.core.ReactJceCallbackAdapter;
import app.core.ReanimatedPackage;
import app.core.RnBundleResolver;
import app.core.CollectionUtils;
import app.core.SectionListPackage;
import app.core.ServiceCenter2;
import app.core.UniPacketUtils;

@SuppressLint("AvoidJavaCollection")
public class ReactNativeStartupAction extends BaseRunnable{

    public final static String TAG = "ReactNativeStartupAction";
    public final static String HY_REACT_EXTENSION_TAG = "HYExtReact";

    /**
     * Shared counter for the request ids of every forwarded packet; incrementAndGet makes the
     * first id 1, and ids stay unique across threads.
     */
    public static final AtomicInteger sRequestIdProducer = new AtomicInteger(0);

    /**
     * Version string sent with bundle-download reports, built once in the static block below.
     */
    public static final String APP_VERSION;
    public static final String REACT_TAG = "[RN]";

    static {
        String frontVersion;
        if (!TextUtils.isEmpty(ArkValue.versionName())){
            int i = ArkValue.versionName().indexOf('-');
            if (i != -1){
                frontVersion = ArkValue.versionName().substring(0,i);
            }else {
                frontVersion = ArkValue.versionName();
            }
        }else{
            frontVersion = "0.0.0";
        }
        APP_VERSION = String.format("%s.%s", frontVersion, ArkValue.hotfixVersion());
    }

    /**
     * Chooses the executor factory per bundle: the bundle's own engine value wins, then the
     * remotely configured engine, then V8. Choice 1 in either place returns null.
     */
    public final IReactEngineHandler mReactEngineHandler = new IReactEngineHandler() {
        @Override
        public JavaScriptExecutorFactory getImpl(HYRNAppBundleConfig config) {
            /**
             * config.engine 取值：
             * 1：JSC
             * 2：Hermes
             * 3：V8
             */
            if (config.engine == 1) {
                ReactLog.info(TAG, "use JSC/default Engine");
                return null;
            }else if (config.engine == 2) {
                ReactLog.info(TAG, "use Hermes Engine");
                return new HermesExecutorFactory();
            }else if (config.engine == 3) {
                ReactLog.info(TAG, "use V8 Engine");
                return new V8ExecutorFactory();
            }

            // Only reached when config.engine is not 1, 2 or 3, for example 0.
            int engine = RnBundleResolver.getDynamicEngine();
            if (engine == 1){
                ReactLog.info(TAG, "use dynamic/JSC/default Engine");
                return null;
            }else if (engine == 2) {
                ReactLog.info(TAG, "use dynamic/Hermes Engine");
                return new HermesExecutorFactory();
            }else if (engine == 3) {
                ReactLog.info(TAG, "use dynamic/V8 Engine");
                return new V8ExecutorFactory();
            }
            // Any other dynamic value, unknown ones included, ends up on V8.
            ReactLog.info(TAG, "use fallback/V8/default Engine");

            return new V8ExecutorFactory();

        }
    };


    /**
     * Bridge reuse settings come from dynamic config and are read on every call, so a config
     * update takes effect on the next query.
     */
    public final IReactReuseBridgeHandler mReactReuseBridgeHandler = new IReactReuseBridgeHandler() {
        @Override
        public boolean enableReuseBridge() {
            // Reuse is off when the remote flag rn_disable_reuse is set or when the device always
            // finishes activities.
            boolean enableReuseBridge = !ServiceCenter2.getService(IDynamicConfigModule.class)
                    .getBoolean("rn_disable_reuse", false) && !isAlwaysFinishActivityInner();
            return enableReuseBridge;
        }

        @Override
        public int maxInUsingBusiWithSingleBridge() {
            // Default of 10 businesses in use at once per bridge when the key is absent.
            return ServiceCenter2.getService(IDynamicConfigModule.class)
                    .getInt("rn_reuse_execute_count",10);
        }

        @Override
        public int maxLoadBusiWithSingleBridge() {
            // Default of 20 businesses loaded per bridge when the key is absent.
            return ServiceCenter2.getService(IDynamicConfigModule.class)
                    .getInt("rn_reuse_inject_count",20);
        }
    };

    /**
     * Reads the global "always_finish_activities" setting; only the value 1 counts as on.
     */
    public static boolean isAlwaysFinishActivityInner()
    {
        boolean alwaysFinishFlag = false;
        try
        {
            int mAlwaysFinishActivities = Settings.Global.getInt(BaseApp.gContext.getContentResolver(),
                    "always_finish_activities", 0);

            if (mAlwaysFinishActivities == 1)
            {
                alwaysFinishFlag = true;
            }
        }
        catch (Exception ignored)
        {
        }

        return alwaysFinishFlag;
    }

    /**
     * Forwards a request from JavaScript: the "unitPacket" entry holds a base64 UniPacket, which
     * is decoded, given a fresh request id and executed with the cache mode mapped by
     * getCacheType. The callback is wrapped so the reply reaches JavaScript through
     * ReactJceCallbackAdapter.
     */
    public final IReactRequestHandler mReactRequestHandler = (requestMap, cacheType, callback) -> {
        final String unitPacketString = (String) MapUtils.get(requestMap, "unitPacket", null);
        byte[] bytes = Base64.decode(unitPacketString.getBytes(), Base64.DEFAULT);
        final UniPacket unitPacket = new UniPacket();
        unitPacket.decode(bytes);
        // Sets the id after decoding, so the id carried inside the JavaScript packet is replaced.
        unitPacket.setRequestId(sRequestIdProducer.incrementAndGet());
        CacheType t = getCacheType(cacheType);
        HybridWupFunction.create(unitPacket, new ReactJceCallbackAdapter(this, callback)).execute(t);
    };

    /**
     * All three callbacks report through CrashProxy with a type of MINIAPP_ERROR or RN_ERROR,
     * chosen by extras "_type" == 1. The error name is the tags map plus a "type" entry.
     */
    public final IReactExceptionHandler mReactExceptionHandler = new IReactExceptionHandler() {
        @Override
        public void fatal(JavascriptException e, @Nullable Map<String, String> tags, @Nullable Map<String, Object> extras) {
            String type = isMiniAppType(extras) ? "MINIAPP_ERROR" : "RN_ERROR";
            // JavaScript exceptions carry their JS stack trace, or an empty list when it is null.
            CrashProxy.reportCustomError(type, formatErrorName("ReactJavascriptException", tags), e.getMessage(),
                    formatJavaScriptError(e), true);
        }

        @Override
        public void soft(JavascriptSoftException e, @Nullable Map<String, String> tags, @Nullable Map<String, Object> extras) {
            String type = isMiniAppType(extras) ? "MINIAPP_ERROR" : "RN_ERROR";
            CrashProxy.reportCustomError(type, formatErrorName("ReactJavascriptSoftException", tags), e.getMessage(),
                    formatJavaScriptError(e), true);
        }

        @Override
        public void unknown(Throwable e, @Nullable Map<String, String> tags, @Nullable Map<String, Object> extras) {
            // Unknown throwables also go to HybridCrashViewer first, and their report uses the
            // Java stack trace instead of a JS one.
            HybridCrashViewer.reportReactCrash(e);
            String type = isMiniAppType(extras) ? "MINIAPP_ERROR" : "RN_ERROR";
            CrashProxy.reportCustomError(type, formatErrorName(e.getClass().getName(), tags), e.getMessage(),
                    formatNativeError(e), true);
        }
    };

    /**
     * Converts SDK load, download and FPS entries into monitor reports; the smooth-monitor and FPS
     * callbacks here only log.
     */
    public final IReactStatisticsReport mReactStatisticsReport = new IReactStatisticsReport() {

        @Override
        public boolean enableFPSMonitor(String moduleName, HYRNAppBundleConfig config) {
            // FPS monitoring is on when the global flag is set, or else when the module name is in
            // the '|'-separated whitelist. For example, list "a|live" with config.moduleName
            // "live" gives true. The moduleName argument is not used, only config.moduleName.
            IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
            boolean enable = dynamicConfigModule.getBoolean("hyadr_rn_enable_fps_monitor", false);
            if (!enable) {
                enable = false;
                String whiteListKey = "hyadr_rn_enable_fps_monitor_white_list";
                String whiteList = dynamicConfigModule.getString(whiteListKey, null);
                if (whiteList != null) {
                    String[] moduleArray = whiteList.split("\\|");
                    if (moduleArray != null && moduleArray.length > 0) {
                        String currentModuleName = config == null ? null : config.moduleName;
                        int i = 0;
                        for (int len = moduleArray.length; i < len; ++i) {
                            String module = moduleArray[i];
                            if (currentModuleName != null && currentModuleName.equals(module)) {
                                enable = true;
                                break;
                            }
                        }
                    }
                }
            }
            return enable;
        }

        @Override
        public void report(ReactReportEntry entity) {
            // A null entry is logged together with the current stack, and nothing is reported.
            if (entity == null) {
                ReactLog.error(TAG, "report with recycle entry,stack=>\n%s",
                        android.util.Log.getStackTraceString(new Throwable()));
                return;
            }
            // Turns absolute timestamps into offsets from timeStart, in place: timeStart 1000 and
            // viewAppear 1450 leave viewAppear at 450. timeStart itself keeps its value. Because
            // the entry is changed, reporting the same entry twice would subtract timeStart twice.
            long timeStart = entity.timeStart;
            entity.bridgeCreate -= timeStart;
            entity.baseBundleLoad -= timeStart;
            entity.baseBundleLoadEnd -= timeStart;
            entity.busiBundleLoad -= timeStart;
            entity.busiBundleLoadEnd -= timeStart;
            entity.vcCreate -= timeStart;
            entity.rootViewCreate -= timeStart;
            entity.viewAppear -= timeStart;

            entity.firstContentfulRenderBeginTS -= timeStart;
            entity.firstContentfulRenderEndTS -= timeStart;
            entity.firstContentfulCommitCompletedTS -= timeStart;
            entity.loadingViewDismissTS -= timeStart;

            entity.firstContentful -= timeStart;
            entity.firstResponseRequestBegin -= timeStart;
            entity.firstResponseRequestEnd -= timeStart;
            entity.criticalRequestBegin -= timeStart;
            entity.criticalRequestEnd -= timeStart;
            // Each '%' in the JSON becomes '#', so no '%' reaches the message text handed to the
            // logger.
            ReactLog.debug("VIPER","[LOADTIME]" + new Gson().toJson(entity).replaceAll("%", "#"));

            // Runs after the shift; the costs it prints are differences, so they are the same
            // either way.
            printLoadTime(entity);
            // The offsets reach the monitor through the reflective copy in convert.
            ReactStat stat = convert(entity);
            ServiceCenter2.getService(IMonitorCenter.class).reportReactLoadTime(stat);
        }

        @Override
        public long startSmoothMonitor(String moduleName, @Nullable String bizTag) {
            KLog.info(TAG,"startSmoothMonitor: tag:%s scene:%s",moduleName,bizTag);
            // Returns 0 as the monitor id; nothing is started.
            return 0L;
        }

        @Override
        public void stopSmoothMonitor(long mId) {
            KLog.info(TAG,"stopSmoothMonitor:%s",mId);
        }

        @Override
        public void stopSmoothMonitor() {
            KLog.info(TAG,"stopSmoothMonitor");
        }

        @Override
        public void report(DownloadReportEntry entity) {
            ReactLog.debug("VIPER","[DOWNLOAD]" + new Gson().toJson(entity).replaceAll("%", "#"));
            // The download report also carries APP_VERSION and an empty string for the last
            // argument.
            ServiceCenter2.getService(IMonitorCenter.class).reportReactBundleDownload(entity.url, entity.moduleName,
                    entity.cost, entity.success, entity.errorCode, entity.downloadType, APP_VERSION,"");
        }

        @Override
        public void report(FPSReportEntry entity) {
            KLog.info(TAG,"report: moduleName:%s avgFPS:%s",entity.moduleName,entity.avgFPS);
        }
    };

    /**
     * Type 0 gets the current user under "currentUserInfo"; every other type gets an empty Bundle,
     * never null.
     */
    private Bundle getLaunchOptionsByType(int type) {
        Bundle bundle = new Bundle();
        if (type == 0) {
            UserInfo userInfo = UserInfo.getUserInfo();
            bundle.putBundle("currentUserInfo", userInfo.toBundle());
            return bundle;
        }

        return bundle;
    }

    /**
     * Builds the package list for one bridge type: every type gets the common set, type 1 adds
     * MiniAppPackage, and type 0 adds the basic, business, list and translucent-modal packages.
     * Any other type gets only the common set. The list order follows the HashSet, so it is not
     * fixed.
     */
    public final IReactModuleRegistry mPitayaSupportedModuleRegistry = (type, config) -> {

        Set<Class<? extends ReactPackage>> set = new HashSet<>();

        addCommonSupport(set);

        if (type == 1) {
            CollectionUtils.add(set, MiniAppPackage.class);
        }

        if (type == 0) {
            CollectionUtils.add(set, HYReactBasicPackage.class);
            CollectionUtils.add(set, RNBizPackage.class);
            CollectionUtils.add(set, RNBizViewPackage.class);

            CollectionUtils.add(set, RapidListPackage.class);
            CollectionUtils.add(set, SectionListPackage.class);
            /**
             * 半透明弹层
             */
            CollectionUtils.add(set, TranslucentModalPackage.class);
        }
        List<Class<? extends ReactPackage>> classes = new ArrayList<>(set);
        return classes;
    };

    /**
     * Fixed list of event classes exposed to JavaScript, the same for every call.
     */
    public final IReactEventRegistry mReactEventRegistry = new IReactEventRegistry() {

        @Override
        public List<Class<? extends BaseReactEvent>> events() {
            Set<Class<? extends BaseReactEvent>> set = new HashSet<>();
            CollectionUtils.add(set, HYRNLoginEvent.class);
            CollectionUtils.add(set, HYRNChannelEvent.class);
            CollectionUtils.add(set, HYRNLiveEvent.class);
            CollectionUtils.add(set, HYRNMessageUpdateEvent.class);
            CollectionUtils.add(set, HYRNSuperFansEvents.class);
            CollectionUtils.add(set, HYOnSuperFansVisibleEvent.class);
            CollectionUtils.add(set, HYRNGiftEvent.class);
            CollectionUtils.add(set, HYRNFmGiftEvent.class);
    		CollectionUtils.add(set, RankInteractionRNEvent.class);
    		CollectionUtils.add(set, RNFoundRoleEvent.class);
            List<Class<? extends BaseReactEvent>> list = new ArrayList<>(set);
            return list;
        }

        @Override
        public void postEventToNative(String name, ReadableMap map) {
            //native 主动通知 rn 的事件，暂未实现
            ReactLog.debug(TAG, "postEventToNative notImpl");
        }
    };

    /**
     * Packages shared by every bridge type. Because the target is a set, a class added more than
     * once is kept a single time.
     */
    public static void addCommonSupport(@NonNull Set<Class<? extends ReactPackage>> set) {
        CollectionUtils.add(set, RNCWebViewPackage.class);
        CollectionUtils.add(set, PagerViewPackage.class);
        /**
         * 支持拖动，缩放手势
         */
        CollectionUtils.add(set, GestureHandlerPackage.class);

        CollectionUtils.add(set, ReanimatedPackage.class);

        CollectionUtils.add(set, RNCommonPackage.class);

        CollectionUtils.add(set, RNSupportPackage.class);
        CollectionUtils.add(set, RNCWebViewPackage.class);

        CollectionUtils.add(set, RNPlatformPackage.class);

        CollectionUtils.add(set, RNServicePackage.class);

        CollectionUtils.add(set, HYRNSentryPackage.class);

        CollectionUtils.add(set, HyGameViewPackage.class);
        CollectionUtils.add(set, RNToolkitPackage.class);
        CollectionUtils.add(set, RNFeaturePackage.class);
        // react-native-svg
        CollectionUtils.add(set, SvgPackage.class);
        // react-native-fetch-blob
        CollectionUtils.add(set, RNFetchBlobPackage.class);

        // fans label
        CollectionUtils.add(set, ReactFansLabelPackage.class);

        CollectionUtils.add(set, RNExtensionPackage.class);
        CollectionUtils.add(set, RNAppPackage.class);
    }

    /**
     * Registers the base config with every handler, the event registry included; runAsync calls it
     * right after OAKReactSDK.init, whose global config names the same two configs.
     */
    private void addPitayaConfig() {
        OAKReactSDK.setup(OAKReactConfig.newBuilder(false, "huya-Base")
                .setReactExceptionHandler(mReactExceptionHandler)
                .setReactStatisticsReport(mReactStatisticsReport)
                .setReactModuleRegistry(mPitayaSupportedModuleRegistry)
                .setReactEventRegistry(mReactEventRegistry)
                .setReactModuleFetcher(mReactModuleFetcher)
                .setReactRequestHandler(mReactRequestHandler)
                .setReactEngineHandler(mReactEngineHandler)
                .setReactReuseBridgeHandler(mReactReuseBridgeHandler)
                .setActivityImplementation(KiwiCrossPlatformActivity.class)
                .build());
    }


    /**
     * Registers the extension config (first builder argument true) with the same handler
     * instances, but without an event registry.
     */
    private void addPitayaExtConfig() {
        OAKReactSDK.setup(OAKReactConfig.newBuilder(true, "kiwi-ExtSDK")
                .setReactExceptionHandler(mReactExceptionHandler)
                .setReactModuleRegistry(mPitayaSupportedModuleRegistry)
                .setReactStatisticsReport(mReactStatisticsReport)
                .setReactModuleFetcher(mReactModuleFetcher)
                .setReactRequestHandler(mReactRequestHandler)
                .setReactEngineHandler(mReactEngineHandler)
                .setReactReuseBridgeHandler(mReactReuseBridgeHandler)
                .setActivityImplementation(KiwiCrossPlatformActivity.class)
                .build());
    }

    @NonNull
    public static String formatErrorName(String type, Map<String, String> tags) {
        Map<String, String> errorName = (tags == null) ? new HashMap<>() : tags;
        MapUtils.put(errorName, "type", type);
        return errorName.toString();
    }

    @NonNull
    public static List<String> formatJavaScriptError(Throwable t) {
        if (t instanceof JavascriptException) {
            ArrayList<String> jsStackTrace = ((JavascriptException) t).getJsStackTrace();
            if (jsStackTrace != null) {
                return jsStackTrace;
            }
        }else if (t instanceof JavascriptSoftException) {
            ArrayList<String> jsStackTrace = ((JavascriptSoftException) t).getJsStackTrace();
            if (jsStackTrace != null) {
                return jsStackTrace;
            }
        }
        return Collections.emptyList();
    }

    @NonNull
    public static List<String> formatNativeError(Throwable t) {
        if (t == null) {
            return Collections.emptyList();
        }
        return Collections.singletonList(android.util.Log.getStackTraceString(t));
    }

    /**
     * Copies each non-static field declared on the entry's own class into a ReactStat field of the
     * same name by reflection. A field that ReactStat lacks, or that cannot be set, fails on its
     * own and is skipped, so the remaining fields are still copied. Superclass fields are not
     * read.
     */
    public static ReactStat convert(IReactStatisticsReport.ReactReportEntry entry) {
        ReactStat stat = new ReactStat();
        try {
            Field[] fields = entry.getClass().getDeclaredFields();
            for (Field field : fields) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String key = field.getName();
                try {
                    Reflect.on(stat).set(key, Reflect.on(entry).get(key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            ReactLog.error("ReactReport", "%s", e);
        }
        return stat;
    }

    /**
     * 0 gives NetOnly and 2 gives CacheOnly; 1 and every other value fall back to NetOnly.
     */
    public static CacheType getCacheType(int cacheType) {
        switch (cacheType) {
            case 0:
                return CacheType.NetOnly;
            case 2:
                return CacheType.CacheOnly;
        }
        return CacheType.NetOnly;
    }

    /**
     * Returns -1 for a null packet or when reading the code throws.
     */
    public static int parseResponseCode(UniPacket packet) {
        int code = -1;
        if (packet != null) {
            try {
                code = UniPacketUtils.getCode(packet, "");
            } catch (Exception ignored) {

            }
        }

        return code;
    }

    /**
     * True only when extras holds "_type" as an Integer equal to 1; a Long or a String 1 does not
     * count.
     */
    public static boolean isMiniAppType(Map<String, Object> extras) {
        boolean result = false;
        if (extras != null) {
            Object type = MapUtils.get(extras, "_type", null);
            if ((type instanceof Integer)) {
                if (((Integer)type).intValue() == 1) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Logs costs only in debuggable builds for successful loads: vcCreate 100 and viewAppear 450
     * give openCost 350.
     */
    public static void printLoadTime(IReactStatisticsReport.ReactReportEntry entry){
        if(ArkValue.debuggable() && entry.success == 1){
            long bundleLoad = entry.baseBundleLoadEnd - entry.baseBundleLoad;
            long busiLoad = entry.busiBundleLoadEnd - entry.busiBundleLoad;
            long openCost = entry.viewAppear - entry.vcCreate;
            long scriptExecCost = entry.viewAppear - entry.rootViewCreate;
            Map<String,Long> cost = new HashMap<>();
            MapUtils.put(cost,"baseLoadCost",bundleLoad);
            MapUtils.put(cost,"busiLoadCost",busiLoad);
            MapUtils.put(cost,"openCost",openCost);
            MapUtils.put(cost,"scriptExecCost",scriptExecCost);
            ReactLog.debug("TIME",new Gson().toJson(cost));
        }
    }

    /**
     * Each call schedules one pre-download pass 3 seconds later on the SDK's post handler. Startup
     * calls it once and every DynamicConfigResult event calls it again, so each config update
     * queues another pass.
     */
    public static void requirePreDownload(){
        ReactLog.info(TAG,"requirePreDownload");
        ReactLog.info(TAG, "onDynamicReceived,tryPreDownload");
        ThreadCenter.postHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IDynamicConfigModule module = ServiceCenter2.getService(IDynamicConfigModule.class);
                Map<String,String> dynamicConfigMap = null;
                // With no module or no config yet, the pass does nothing.
                if(module != null && module.getConfig() != null) {
                    dynamicConfigMap = module.getConfig().getDynamiConfigMap();
                }
                if(dynamicConfigMap != null) {
                    OAKReactSDK.preDownloadBundles(dynamicConfigMap);
                }
            }
        },3000);
    }

    /**
     * Matches the domain itself or any subdomain, ignoring case: "a.b.example" and "B.EXAMPLE"
     * match "b.example", but "xb.example" does not, because a dot must come before the domain. A
     * null host never matches.
     */
    private static boolean isHostInDomain(String host, String domain) {
        return host != null && (host.equalsIgnoreCase(domain)
                || host.toLowerCase().endsWith("." + domain.toLowerCase()));
    }

    /**
     * Type 1 checks the URL's host against the built-in domains plus the '|'-separated
     * kReactImageHostWhiteList config; type 2 checks it against the ','-separated list argument.
     * Any other type returns false. Once a domain matches, later entries cannot clear the result.
     */
    public static boolean isHuyaHost(String value,int type,String list) {
        boolean isHuyaHost = false;
        if(type == 1){
            String host = Uri.parse(value).getHost();
            if(isHostInDomain(host, "widget-platform.example")||isHostInDomain(host, "streaming-site.example")||isHostInDomain(host, "asset-cache.example")||
                    isHostInDomain(host, "img.media-cdn.example")||isHostInDomain(host, "partner-site.example")){
                isHuyaHost = true;
            }

            String kImageHostWhiteList = ServiceCenter2.getService(IDynamicConfigModule.class)
                    .getString("kReactImageHostWhiteList", null);

            if (!TextUtils.isEmpty(kImageHostWhiteList)) {
                String[] whiteList = kImageHostWhiteList.split("\\|");
                for (String domain : whiteList) {
                    if (!TextUtils.isEmpty(domain)){
                        if(isHostInDomain(host, domain)){
                            isHuyaHost = true;
                        }
                    }

                }
            }

        }else if(type == 2){
            String[] whiteList = list.split(",");
            for (String domain : whiteList) {
                if (!TextUtils.isEmpty(domain)){
                    if(isHostInDomain(Uri.parse(value).getHost(), domain)){
                        isHuyaHost = true;
                    }
                }

            }
        }
        return isHuyaHost;
    }

    /**
     * A whitelist of exactly "*" allows every URL. Otherwise entries are split on ',' and trimmed,
     * an entry with a leading '*' matches any host ending in the rest, and other entries must
     * equal the host exactly, case included. For example, "*.b.com" matches "a.b.com". Opaque URIs
     * such as "mailto:x", and URIs with no host, are rejected.
     */
    public static boolean isMiniAppSupportedUri(String url, String whiteList) {
        if (url != null && whiteList != null) {
            if ("*".equals(whiteList)) {
                return true;
            }
            Uri uri = Uri.parse(url);
            if (uri.isOpaque()) {
                return false;
            }
            String host = uri.getHost();
            if (host == null) {
                return false;
            }
            String[] domains = whiteList.trim().split(",");
            if (domains.length == 0) {
                return false;
            }
            for (String domain : domains) {
                if (domain != null) {
                    domain = domain.trim();
                    // "*" 前缀表示匹配子域名
                    if (domain.startsWith("*") && host.endsWith(domain.substring(1))) {
                        return true;
                    }
                    if (domain.equals(host)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sends SDK logs to KLog with a "[RN]" prefix on each message.
     */
    public static final ReactLog.ILogger X_LOGGER = new ReactLog.ILogger() {
        @Override
        public void debug(String tag, String msg, Object... args) {
            KLog.debug(tag, REACT_TAG + msg, args);
        }

        @Override
        public void error(String tag, String msg, Object... args) {
            KLog.error(tag, REACT_TAG + msg, args);
        }

        @Override
        public void info(String tag, String msg, Object... args) {
            KLog.info(tag, REACT_TAG + msg, args);
        }

        @Override
        public void print(int priority, String tag, String msg) {
            msg = REACT_TAG + msg;
            // VERBOSE, DEBUG, INFO and WARN map to the matching level; ERROR, ASSERT and any
            // unknown priority go to error.
            switch (priority) {
                case Log.VERBOSE:
                    KLog.verbose(tag, msg);
                    break;
                case Log.DEBUG:
                    KLog.debug(tag, msg);
                    break;
                case Log.INFO:
                    KLog.info(tag, msg);
                    break;
                case Log.WARN:
                    KLog.warn(tag, msg);
                    break;
                default:
                    KLog.error(tag, msg);
                    break;
            }
        }
    };

    @Override
    public void run() {
        // Calls runAsync directly, so the setup runs on whichever thread runs this task.
        runAsync();
    }

    private void runAsync() {
        // Set first so that the SDK logging from the later steps already goes through KLog.
        ReactLog.setLogger(X_LOGGER);
        // Both callbacks are empty, so no custom error or loading view is created.
        StateViewCreator.setStateViewCallback(new StateViewCreator.IStateViewCallback() {

            @Override
            public void createErrorView(ViewGroup parent, Object extras) {
            }

            @Override
            public void createLoadingView(ViewGroup parent, Object extras) {
            }
        });

        HYReact.setForceDisableModuleHandler(new IForceDisableModuleHandler() {
            @Override
            public boolean isDisable(String busiName) {
                // Each business has its own remote kill switch: busiName "Gift" reads key
                // "kDisableRnGift", which defaults to false.
                String key = String.format("kDisableRn%s", busiName);
                boolean isDisabled = ServiceCenter2.getService(IDynamicConfigModule.class)
                        .getBoolean(key, false);
                ReactLog.info(TAG, "isReactModuleDisabled %s=%b", busiName, isDisabled);
                return isDisabled;
            }
        });

        ReactLaunchHelper.setGetter(new ReactLaunchHelper.LaunchOptionsGetter() {
            @Override
            public Bundle get(int type) {
                return getLaunchOptionsByType(type);
            }
        });

        // Bundle index and bundle directory come from assets; the two names must match the configs
        // registered just after init. Preloading is disabled unless the config says otherwise,
        // because the default here is true.
        final OAKReactGlobalConfig globalConfig = OAKReactGlobalConfig.newBuilder("assets://react/hyrnbundle.json",
                "assets://react",
                "huya-Base",
                "kiwi-ExtSDK",
                ServiceCenter2.getService(IDynamicConfigModule.class)
                        .getBoolean("kReactDisablePreload", true))
                .build();

        OAKReactSDK.init(BaseApp.gContext, globalConfig);
        addPitayaConfig();
        addPitayaExtConfig();

        // Anonymous subscriber, registered for the app's lifetime; it is never unregistered here.
        ArkUtils.register(new Object(){

            @Subscribe
            public void onDynamicReceived(DynamicConfigResult dynamic) {
                ReactLog.info(TAG, "onDynamicReceived");
                requirePreDownload();
            }
        });

        requirePreDownload();
        /**
         * 快照版本开启 RN 控制台日志拦截
         */
        if (ArkValue.isSnapshot()) {
            ReactConsoleLogInterceptor.setEnable(true);
        }

        // Wraps the interceptor already installed in a chain and installs the chain in its place,
        // so the previous interceptor stays part of decoding.
        QrDecodeInterceptorChain chain = new QrDecodeInterceptorChain(QRScanHelper.getHandleDecodeInterceptor());
        QRScanHelper.setHandleDecodeInterceptor(chain);

        // Only debuggable builds in the test environment replace the RN network client; all other
        // builds keep the provider's default.
        if (ArkValue.debuggable() && ArkValue.isTestEnv()) {
            //测试环境下替换 RN 网络模块的 OkHttpClient
            OkHttpClientProvider.setOkHttpClientFactory(new OkHttpClientFactory() {
                @Override
                public OkHttpClient createNewNetworkModuleClient() {
                    return createClientBuilder().build();
                }
            });
        }
    }

    /**
     * Builder for that test-environment client: no timeouts, cookies through
     * ReactCookieJarContainer, a custom socket factory, then the TLS 1.2 adjustment.
     */
    public static OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();


        // 超时设为 0，即不限时
        client.connectTimeout(0, TimeUnit.MILLISECONDS);
        client.readTimeout(0, TimeUnit.MILLISECONDS);
        client.writeTimeout(0, TimeUnit.MILLISECONDS);
        /**
         * 支持cookie
         */
        client.cookieJar(new ReactCookieJarContainer());

        //添加支持自签名 逻辑

        client.sslSocketFactory(createSSLSocketFactory());


        // On API 16–19 this replaces the socket factory set above.
        return enableTls12OnPreLollipop(client);
    }

    public static class TrustAllCertsManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override
        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType)
                throws CertificateException {
            // Do nothing
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        try {
            TrustManager[] trustAllCerts = new TrustManager[] { new TrustAllCertsManager() };

            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ssfFactory;
    }

    /**
     * On API 16 to 19 only, it installs TLSSocketFactory and offers TLS 1.2 first, then the
     * compatible and cleartext specs. Other API levels get the builder back unchanged.
     */
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 19) {

            try {
                client.sslSocketFactory(new TLSSocketFactory());

                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                client.connectionSpecs(specs);
            } catch (Exception exc) {
                // On failure the error is logged and the builder is still returned, possibly with
                // only some of the changes applied.
                FLog.e("OkHttpClientProvider", "Error while enabling TLS 1.2", exc);
            }
        }

        return client;
    }


    /**
     * Waits for the first dynamic-config result or an 8-second timeout, whichever comes first, and
     * calls the callback exactly once. The pending flag decides which side wins; each fetch uses a
     * new instance, so the flag is never shared between modules.
     */
    public static class ModuleConfigFetcher {

        public AtomicBoolean pending = new AtomicBoolean(false);

        public ModuleConfigFetcher() {
        }

        public void start(@NonNull final String moduleName, @NonNull final FetchCallback callback) {
            ReactLog.info(TAG, "[fetch]start,module=%s", moduleName);
            // Set before the listener and the timer exist, so either of them can claim the result.
            pending.set(true);
            final Object listener = new Object() {

                @Subscribe
                public void onDynamicConfig(IDynamicConfigResult result) {
                    // Only the first caller to turn pending from true to false reports. The
                    // listener unregisters on any event, so a late result after the timeout is
                    // dropped.
                    boolean first = pending.compareAndSet(true, false);
                    ArkUtils.unregister(this);
                    if (!first) {
                        return;
                    }
                    // Config key is "rn." plus the module name with any "kiwi-" prefix removed:
                    // "kiwi-live" reads "rn.live", and "shop" reads "rn.shop". A missing key gives
                    // success(null).
                    String key = "rn." + (moduleName.startsWith("kiwi-") ? moduleName.substring(5) : moduleName);
                    String value = result.get(key, null);
                    ReactLog.info(TAG, "[fetch]result,module=%s,res=", moduleName, result);
                    callback.success(value);
                }
            };
            ArkUtils.register(listener);

            // Timer on the main thread after 8000 ms; it reports a timeout only if no result
            // arrived, and it always unregisters the listener.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ReactLog.info(TAG, "[fetch]timeout,module=%s", moduleName);
                    if (pending.compareAndSet(true, false)) {
                        callback.timeout();
                    }
                    ArkUtils.unregister(listener);
                    pending.set(false);
                }
            }, 8000L);
            // The query runs only after the listener is registered, so an immediate reply is not
            // missed.
            ServiceCenter2.getService(IDynamicConfigModule.class).queryImmediately("rn", true);
        }

        public interface FetchCallback {

            void success(String config);

            void timeout();
        }
    }

    /**
     * Fetches a module's remote config; an empty name, a missing key and a timeout all reach the
     * callback as null.
     */
    public final IReactModuleFetcher mReactModuleFetcher = new IReactModuleFetcher(){
        @Override
        public void fetch(final String moduleName, final OnFetcherCallback callback) {
            // With no callback there is no one to answer, so the fetch is skipped after logging.
            if (callback == null) {
                ReactLog.error(TAG, "callback is null?");
                return;
            }
            if (TextUtils.isEmpty(moduleName)) {
                callback.onResult(null);
                return;
            }
            // A new fetcher per call keeps parallel fetches for different modules from sharing one
            // pending flag.
            new ModuleConfigFetcher().start(moduleName, new ModuleConfigFetcher.FetchCallback() {
                @Override
                public void success(String config) {
                    callback.onResult(config);
                }

                @Override
                public void timeout() {
                    callback.onResult(null);
                }
            });
        }
    };



}
