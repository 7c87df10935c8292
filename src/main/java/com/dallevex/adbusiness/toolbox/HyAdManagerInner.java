/*
 * Static entry point for an ad SDK: it holds process-wide settings (application, channel,
 * delegates, debug flags) and forwards calls to manager classes such as AdClickManager,
 * AdExposureManager, AdDownloadManager, AmsAdManager and AnchorOrderReporter. Many public methods
 * do no work on the caller's thread; they queue a Runnable on AdThreadPoolManager, which runs a
 * FromWorker method, which calls an Inner method, which calls the manager. Anchor-order and
 * reward-config reports first wait a random delay on a main-thread Handler and then switch to the
 * pool. init should run first, because getApplication and getDelegate return null until it does,
 * and getAdQueryJsonObject gives null without a delegate.
 */
package com.dallevex.adbusiness.toolbox;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdReportTrackService;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.adbusiness.IHyAdDelegate;
import com.dallevex.adbusiness.IHyAdLogDelegate;
import com.dallevex.adbusiness.IHyAdMonitorDelegate;
import com.dallevex.adbusiness.IPangleFeedAdCallBack;
import com.dallevex.adbusiness.IPangleRewardAdCallBack;
import com.dallevex.adbusiness.ams.IAmsAdCallBack;
import com.dallevex.adbusiness.ams.IAmsAdDownLoadListener;
import com.dallevex.adbusiness.ams.IAmsAdRewardADListener;
import com.dallevex.adbusiness.ams.IAmsAdSplashPreloadListener;
import com.dallevex.adbusiness.constant.AdType;
import com.dallevex.adbusiness.mma.MMASdkManager;
import com.dallevex.adbusiness.toolbox.video.AdVideoConversionManager;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.qq.e.tg.splash.TGSplashAdListenerV2;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import app.core.AppListCollector;
import app.core.AmsAdManager;
import app.core.AdHttpClient;
import app.core.AdUrlUtil;
import app.core.ProgressStore;
import app.core.ProgressReporter;
import app.core.AnchorOrderReporter;
import app.core.AdDelegateAdapter;
import app.core.PlayReportParams;
import app.core.AdSdkInfo;
import app.core.AdDownloadManager;
import app.core.ActionParam;
import app.core.AdConfigParser;
import app.core.LocationInfo;
import app.core.AdThreadPoolManager;
import app.core.IntSextet;
import app.core.AdConfigReporter;
import app.core.DeviceInfoUtil2;
import app.core.ThirdReportUrlManager;
import app.core.AdVideoParam;
import app.core.AdLog;

/**
 * Every member is static, so one set of settings serves the whole process and the last setter call
 * wins for every caller.
 */
public class HyAdManagerInner {

    static {
        // Runs when the class is first initialized; getBootMark and getUpadteMark resolve from
        // this library, and if loadLibrary throws UnsatisfiedLinkError, class initialization
        // aborts and no method here can be used.
        System.loadLibrary("native-device-util");
    }

    /**
     * 渠道
     */
    public static String channel;

    /**
     * Returned by getChannel whenever channel is null or empty.
     */
    public static String defaultChannel = "AdBusinessChannel";

    /**
     * 全局Application上下文
     */
    public static Application application;
    /**
     * Bound to the main looper at class load; the delayed anchor and reward-config reports use it
     * only as a timer and then hand the real work to the thread pool, so the reporting itself
     * never runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
    * 广点通下载是否跳转，默认跳转
    */
    public static boolean gdtDownloadRedirect = true;

    /**
     * logcat 调试开关
     * */
    public static boolean logcatDebugEnable = false;

    /**
     * 启动标识
     */
    public static String bootMark = null;

    /**
     * 更新标识
     */
    public static String updateMark = null;

    /**
     * 开发者标识
     */
    public static boolean developer = false;

    /**
     * 日志上报代理
     */
    public static IHyAdLogDelegate logDelegate;

    /**
     * 监控上报代理
     */
    public static IHyAdMonitorDelegate monitorDelegate;

    /**
     * 广告代理
     */
    public static IAdDelegate delegate;

    /**
     * 默认的推广网络返回数据最大长度限制
     */
    public static int maxResponseContentLength = 100;
    /**
     * Shared source for getRandomDelay, so reports triggered at the same moment are sent at
     * different times.
     */
    public static Random random = new Random();

    /**
     * Runs the RTB click report on the calling thread; reportRTBAdClick reaches it from a pool
     * thread.
     */
    public static void reportRTBAdClickDirect(String returnId) {
        reportRTBAdClickInner(returnId);
    }


    /**
     * Parses the anchor config and, after a random delay of 0 to 19,999 ms, sends the arrive
     * report from the pool. A parse failure, a null param or an empty anchor id logs an error and
     * sends nothing.
     */
    public static void anchorOrderArrive(String anchorConfig, final PlayReportParams param) {
        final AdAnchorConfig anchorConfig1 = AdConfigParser.translateAdAnchorConfig(anchorConfig);

        if (null == anchorConfig1 || param == null || TextUtils.isEmpty(anchorConfig1.getAnchorId())) {
            AdLog.e("HyAdManagerInner", "anchorOrderArrive config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }

        // nextInt(20000) yields 0 to 19999 inclusive, so the report fires within 20 seconds of
        // this call.
        int delayTime = getRandomDelay(20 * 1000);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the other anchor reports, this one passes getE() of the config
                        // rather than the anchor id, together with the playback fields of param.
                        AnchorOrderReporter.anchorOrderArrive(anchorConfig1.getE(), param.getMonitorId(), param.getTargetPts(), param.getCurrentPts(), param.getLine(), param.getAddrUrl(), param.getRate(), param.getUid());
                    }
                });
            }
        }, delayTime);
    }

    /**
     * Click reports are queued on the pool right away with no random delay, behind the same guards
     * as anchorOrderArrive.
     */
    public static void anchorOrderClick(String anchorConfig, final PlayReportParams param) {
        final AdAnchorConfig anchorConfig1 = AdConfigParser.translateAdAnchorConfig(anchorConfig);

        if (null == anchorConfig1 || param == null || TextUtils.isEmpty(anchorConfig1.getAnchorId())) {
            AdLog.e("HyAdManagerInner", "anchorOrderClick config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }

        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AnchorOrderReporter.anchorOrderClick(anchorConfig1.getAnchorId(), param.getType(), param.getPushTimes(), param.isHorizontal());
            }
        });
    }

    /**
     * Same guards and immediate pool dispatch as anchorOrderClick, but calls the close report.
     */
    public static void anchorOrderClose(String anchorConfig, final PlayReportParams param) {
        final AdAnchorConfig anchorConfig1 = AdConfigParser.translateAdAnchorConfig(anchorConfig);

        if (null == anchorConfig1 || param == null || TextUtils.isEmpty(anchorConfig1.getAnchorId())) {
            AdLog.e("HyAdManagerInner", "anchorOrderClose config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }

        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AnchorOrderReporter.anchorOrderClose(anchorConfig1.getAnchorId(), param.getType(), param.getPushTimes(), param.isHorizontal());
            }
        });
    }

    /**
     * Turns the playback position into a whole percent, records it in ProgressStore per anchor id,
     * and schedules a delayed report only when ProgressReporter accepts the stored value.
     */
    public static void anchorOrderConversion(String anchorConfig, final PlayReportParams param) {
        final AdAnchorConfig anchorConfig1 = AdConfigParser.translateAdAnchorConfig(anchorConfig);

        if (null == anchorConfig1 || param == null || TextUtils.isEmpty(anchorConfig1.getAnchorId())) {
            AdLog.e("HyAdManagerInner", "anchorOrderConversion config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }

        // Rejects negative positions, positions past the end and a zero duration; the zero check
        // also keeps the division below from producing Infinity or NaN.
        if (param.getCurPosition() < 0 || param.getCurPosition() > param.getDuration() || param.getDuration() == 0) {
            AdLog.i("HyAdManagerInner", "param.getCurPosition() = " + param.getCurPosition());
            return;
        }

        // Casting to double avoids integer division: position 4500 with duration 10000 gives 0.45
        // rather than 0.
        double progressF = param.getCurPosition() / (double)param.getDuration();
        if (isDeveloper()) {
            AdLog.d("HyAdManagerInner", "progress = " + progressF);
        }

        // Truncates toward zero, so 0.45 becomes 45 and 0.999 becomes 99; 100 is reached only when
        // the position equals the duration.
        int progressInt = (int)(progressF * 100);

        // The value ProgressStore returns, not progressInt itself, is what gets checked and
        // reported; the store is keyed by anchor id and also receives the raw position.
        int newProgress = ProgressStore.updateState(anchorConfig1.getAnchorId(), progressInt, param.getCurPosition());
        //判断进度是否需要上报
        boolean isValidProgress = ProgressReporter.isValidProgress(newProgress);
        if (isValidProgress) {
            AdLog.i("HyAdManagerInner", "newProgress = " + newProgress);
            // Each accepted progress gets its own random delay of 0 to 19,999 ms, so two reports
            // posted close together may be sent in either order.
            int delayTime = getRandomDelay(20 * 1000);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            AnchorOrderReporter.anchorOrderConversion(anchorConfig1.getAnchorId(), param.getType(), param.getPushTimes(), newProgress);
                        }
                    });
                }
            }, delayTime);
        }
    }

    /**
     * Sends the overtime report from the pool at once, with the anchor id, push count and the same
     * playback fields that anchorOrderArrive sends.
     */
    public static void anchorOrderOverTime(String anchorConfig, final PlayReportParams param) {
        final AdAnchorConfig anchorConfig1 = AdConfigParser.translateAdAnchorConfig(anchorConfig);

        if (null == anchorConfig1 || param == null || TextUtils.isEmpty(anchorConfig1.getAnchorId())) {
            AdLog.e("HyAdManagerInner", "anchorOrderArrive config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }

        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AnchorOrderReporter.anchorOrderOverTime(
                        anchorConfig1.getAnchorId(),
                        param.getPushTimes(),
                        param.getMonitorId(),
                        param.getTargetPts(),
                        param.getCurrentPts(),
                        param.getLine(),
                        param.getAddrUrl(),
                        param.getRate(),
                        param.getUid()
                );
            }
        });

    }

    /**
     * Show reports use the same 0 to 19,999 ms random delay as arrive reports before moving to the
     * pool, and add the monitor id to the anchor fields.
     */
    public static void anchorOrderShow(String anchorConfig, final PlayReportParams param) {
        final AdAnchorConfig anchorConfig1 = AdConfigParser.translateAdAnchorConfig(anchorConfig);

        if (null == anchorConfig1 || param == null || TextUtils.isEmpty(anchorConfig1.getAnchorId())) {
            AdLog.e("HyAdManagerInner", "anchorOrderShow config == null || param == null || TextUtils.isEmpty(config.getAnchorId())");
            return;
        }

        int delayTime = getRandomDelay(20 * 1000);

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        AnchorOrderReporter.anchorOrderShow(anchorConfig1.getAnchorId(), param.getType(), param.getPushTimes(), param.isHorizontal(), param.getMonitorId());
                    }
                });
            }
        }, delayTime);
    }


    /**
     * Runs on the pool thread that exposureAd schedules and forwards every argument unchanged to
     * exposureAdInner.
     */
    public static void exposureAdFromWorker(boolean isEffectiveExposure, String adConfig, View adView, Map<String, String> adViewMap, AdType adType, Map<Object, Object> extraInfo) {
        exposureAdInner(isEffectiveExposure, adConfig, adView, adViewMap, adType, extraInfo);
    }

    /**
     * Pool-thread step of clickAd; forwards all arguments unchanged to clickAdInner.
     */
    public static void clickAdFromWorker(boolean isEffectiveClick, String adConfig, final IntSextet clickParamGetter, final IHyAdCallBack adCallBack, final Object tag, final Map<String, String> adViewMap, final AdType adType, Map<Object, Object> extraInfo) {
        clickAdInner(isEffectiveClick, adConfig, clickParamGetter, adCallBack, tag, adViewMap,adType, extraInfo);
    }



    /**
     * Sends the list on the calling thread; skipAd calls it from a pool thread.
     */
    public static void reportUrlTask(List<String> urlList){
        reportUrl(urlList);
    }

    /**
     * Implemented in native-device-util; read through getCachedBootMark, which keeps the result in
     * bootMark.
     */
    public static native String getBootMark();

    /**
     * Implemented in native-device-util; read through getCachedUpdateMark, which keeps the result
     * in updateMark.
     */
    public static native String getUpadteMark();

    /**
     * 生成广告平台请求参数
     *
     * @param orientation 横竖屏
     */
    public static JSONObject getAdQueryJsonObject(int orientation) {

        // Returns null when no delegate is set; most of the device and network fields below come
        // from it.
        IAdDelegate adDelegate = getDelegate();
        if(adDelegate == null){
            AdLog.i("HyAdManagerInner", "getAdQueryJsonObject delegate is null");
            return null;
        }

        // The result nests network, device and an optional geo object, plus sdkVersion and the
        // AppListCollector result under aps.
        JSONObject jsonObject = new JSONObject();
        JSONObject device = new JSONObject();
        JSONObject network = new JSONObject();
        JSONObject geo = new JSONObject();
        try {

            network.put("ip", DeviceInfoUtil2.getIp());
            network.put("ipv6", DeviceInfoUtil2.getIpv6());
            network.put("net", adDelegate.getNetworkType());
            network.put("carrier", DeviceInfoUtil2.getSimOpInt(getApplication()));
            network.put("simOperator", DeviceInfoUtil2.getSimOpStr(getApplication()));
            network.put("ssid", DeviceInfoUtil2.getSSID(getApplication()));
            network.put("mac", adDelegate.getMacAddress());

            device.put("imei", adDelegate.getImei());
            device.put("androidId", adDelegate.getAndroidId());
            device.put("oaid", adDelegate.getOaid());
            device.put("ua", DeviceInfoUtil2.getUserAgent());
            // deviceType and os are fixed numbers sent unchanged in every request; orientation is
            // the caller's argument.
            device.put("deviceType", 1);
            device.put("os", 2);
            device.put("osv", adDelegate.getOsVersion());
            device.put("vendor", adDelegate.getManufacturer());
            device.put("model", adDelegate.getDeviceModel());
            device.put("lan", adDelegate.getDeviceLanguage());
            device.put("dvw", adDelegate.getScreenWidth());
            device.put("dvh", adDelegate.getScreenHeight());
            device.put("dpi", DeviceInfoUtil2.getDPI(getApplication()));
            device.put("orientation", orientation);
            device.put("imsi", adDelegate.getImsi());
            device.put("root", adDelegate.getRoot());
            device.put("buildSerial", adDelegate.getBuildSerial());
            device.put("rom", adDelegate.getRom());
            // Both marks come from the native library on first use and are cached in the static
            // fields afterwards.
            device.put("updateMark", getCachedUpdateMark());
            device.put("bootMark", getCachedBootMark());
            //cpu架构
            device.put("cpuAbi", adDelegate.getCpuAbi());

            // The location comes from the delegate's getAdConfig; when that returns null, the geo
            // key is left out entirely rather than sent empty.
            LocationInfo locationInfo = adDelegate.getAdConfig();
            if (null != locationInfo) {
                // Coordinates are scaled by one million and truncated to long, so digits past the
                // sixth decimal are dropped; for example 12.5 becomes 12500000.
                geo.put("lat", (long) (locationInfo.getLatitude() * 1000000));
                geo.put("lng", (long) (locationInfo.getLongitude() * 1000000));
                geo.put("accuracy", locationInfo.getAccuracy());
                jsonObject.put("geo", geo);
            }

            jsonObject.put("network", network);
            jsonObject.put("device", device);
            jsonObject.put("sdkVersion", AdSdkInfo.getSdkVersion());
            jsonObject.put("aps", AppListCollector.getAppList(getApplication()));

            return jsonObject;
        } catch (Exception e) {
            AdLog.i("HyAdManagerInner", "getAdQueryJsonObject error" + e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成广点通验证参数
     *
     * @param orientation 横竖屏
     */
    public static String getAdQueryParams(int orientation) {
        // Serialises getAdQueryJsonObject; a missing delegate or a failed build gives an empty
        // string, never null.
        try {
            JSONObject jsonObject = getAdQueryJsonObject(orientation);
            if (jsonObject != null) {
                return jsonObject.toString();
            }
        } catch (Exception e) {
            AdLog.i("HyAdManagerInner", "getAdQueryParams error" + e.toString());
            e.printStackTrace();
        }
        return "";
    }

    public static String getAdRcvQueryParams(int orientation, int reqCnt, int rspCnt) {
        try {
            // The ad counters are attached only when the base object exists; otherwise the result
            // is an empty string, as in getAdQueryParams.
            JSONObject jsonObject = getAdQueryJsonObject(orientation);
            JSONObject adObject = new JSONObject();
            adObject.put("reqCnt", reqCnt);
            adObject.put("rspCnt", rspCnt);
            if (null != jsonObject) {
                jsonObject.put("ad", adObject);
                return jsonObject.toString();
            }
        } catch (Exception e) {
            AdLog.i("HyAdManagerInner", "getAdRcvQueryParams error" + e.toString());
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Returns 0 up to bound minus one; Random.nextInt throws IllegalArgumentException when bound
     * is zero or negative, and every caller here passes a positive constant.
     */
    public static int getRandomDelay(int bound) {
        return random.nextInt(bound);
    }

    /**
     * Plain pass-through to the ThirdReportUrlManager singleton.
     */
    public static String getThirdReportUrl(int type, String adId) {
        return ThirdReportUrlManager.getInstance().getUrl(type, adId);
    }



    /**
     * Falls back to defaultChannel for a null or empty channel, so this returns null only if
     * defaultChannel itself has been set to null.
     */
    public static String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            return defaultChannel;
        }
        return channel;
    }

    /**
     * Calls the native method on first use; if it returns null, the field stays null and the next
     * call tries again.
     */
    public static String getCachedBootMark() {
        if (bootMark == null) {
            bootMark = getBootMark();
        }
        StringBuilder abc = new StringBuilder();
        abc.append("getBootMarkString:").append(bootMark);
        return bootMark;
    }

    /**
     * 商业广告服务初始化方法
     *
     * @param application 全局Application
     * @param adDelegate    厂商实现接口
     * @param channel     渠道
     */
    public static void init(Application application, IHyAdDelegate adDelegate, String channel) {
        // application is replaced on every call, while channel keeps its previous value when an
        // empty one is passed.
        HyAdManagerInner.application = application;
        if (!TextUtils.isEmpty(channel)) {
            HyAdManagerInner.channel = channel;
        }
        // Always installs an AdDelegateAdapter, even for a null adDelegate, so getDelegate stops
        // logging its null warning after init.
        setHyAdDelegate(adDelegate);

        // Starts the MMA SDK last, after application and delegate are already in place.
        MMASdkManager.initSdk(application);

    }

    public static void initCsjSdk(Application application, String appId) {}


    /**
     * Unlike the other AmsAdManager calls, initialization runs synchronously on the caller's
     * thread.
     */
    public static void initAmsSdk(Application application, String csjAppId) {
        AmsAdManager.initSdk(application, csjAppId);
    }


    /**
     * Only logs when delegate is null and still returns it, so callers must check;
     * getAdQueryJsonObject does.
     */
    public static IAdDelegate getDelegate() {
        if(delegate == null){
            Log.e("HyAdManagerInner", "huya delegate is null, please check init method");
        }
        return delegate;
    }

    /**
     * Holds bytes once setMaxResponseContentLength has run; until then it holds the initial field
     * value.
     */
    public static int getMaxResponseContentLength() {
        return maxResponseContentLength;
    }

    /**
     * Same lazy caching as getCachedBootMark, using getUpadteMark and the updateMark field.
     */
    public static String getCachedUpdateMark() {
        if (updateMark == null) {
            updateMark = getUpadteMark();
        }
        StringBuilder abc = new StringBuilder();
        abc.append("getUpadteMarkString:").append(updateMark);
        return updateMark;
    }

    public static void loadPangleFeedAd(Context context, final String pangleAdId,  final IPangleFeedAdCallBack adCallBack) {}

    public static void loadPangleStreamAd(Context context, final String pangleAdId, final IPangleFeedAdCallBack adCallBack) {}

    public static void loadPangleRewardAd(final Activity activity, final String pangleAdId, final IPangleRewardAdCallBack adCallBack) {}

    /**
     * Returns immediately; AmsAdManager.loadAmsAd runs later on a pool thread. The download
     * listener arrives as a SoftReference, so the garbage collector may clear it if nothing else
     * holds the listener.
     */
    public static void loadAmsAd(final String slotId, String materialPlaceId, int adType, int width , String appId, String appName, final IAmsAdCallBack adCallBack, SoftReference<IAmsAdDownLoadListener> downLoadListener) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AmsAdManager.loadAmsAd(slotId, materialPlaceId, adType, width ,appId, appName, adCallBack, downLoadListener);
            }
        });

    }

    /**
     * Same pool dispatch as loadAmsAd; build, which maps a Map to a View, is passed to
     * AmsAdManager untouched.
     */
    public static void loadAmsRewardAd(final Context context, final String slotId, String materialPlaceId, int requestOrientation, String appId, String appName, long timeStamp, IAmsAdRewardADListener listener, Function1<Map, View> build) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AmsAdManager.loadAmsRewardAd(context, slotId, materialPlaceId, requestOrientation, appId, appName, timeStamp, listener, build);
            }
        });
    }

    /**
     * Hands the caller's container, skip and logo views to a pool thread along with the listener;
     * timeStamp is an int here but a long in loadAmsRewardAd.
     */
    public static void loadAmsSplashAd(final Context context, final String slotId, String materialPlaceId, int requestOrientation, String appId, String appName, int timeStamp, ViewGroup container, View skipContainer, View logoView, boolean apkDownloadComplianceDialog, TGSplashAdListenerV2 listener) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AmsAdManager.loadAmsSplashAd(context, slotId, materialPlaceId, requestOrientation, appId, appName, timeStamp, container, skipContainer, logoView, apkDownloadComplianceDialog, listener);

            }
        });

    }

    public static String getPangleToken(String adConfigString, int type, boolean isRewardVideoAd, int parentType) {
        return "";
    }

    /**
     * Logs and returns null before init; init is the only method here that assigns application.
     */
    public static Application getApplication() {
        if(application == null){
            Log.e("HyAdManagerInner", "sdk application is null, please check init method");
        }
        return application;
    }

    /**
     * Null until setHyAdLogDelegate is called; init does not set it.
     */
    public static IHyAdLogDelegate getLogDelegate() {
        return logDelegate;
    }

    /**
     * Null until setHyAdStatDelegate is called; init does not set it.
     */
    public static IHyAdMonitorDelegate getMonitorDelegate() {
        return monitorDelegate;
    }


    /**
     * True unless setGdtDownloadRedirect(false) has been called.
     */
    public static boolean isGdtDownloadRedirect() {
        return gdtDownloadRedirect;
    }

    /**
     * Preloading is queued on the pool like the other AmsAdManager calls, with isImmersive
     * forwarded as given.
     */
    public static void preloadAmsSplashAd(final Context context, final String slotId, String materialPlaceId, int requestOrientation, String appId, String appName, boolean isImmersive, IAmsAdSplashPreloadListener listener) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AmsAdManager.preloadAmsSplashAd(context, slotId, materialPlaceId, requestOrientation, appId, appName, isImmersive, listener);
            }
        });
    }

    /**
     * When true, anchorOrderConversion also logs the raw progress fraction at debug level.
     */
    public static boolean isDeveloper() {
        return developer;
    }


    public static boolean isLogcatDebugEnable() {
        return logcatDebugEnable;
    }

    /**
     * 手动上报RTB广告点击接口
     *
     * @param returnId 竞价返回id
     */
    public static void reportRTBAdClick(final String returnId) {
        // Queues the report and returns; on the pool thread the chain runs reportRTBAdClickDirect,
        // then reportRTBAdClickInner, then AdClickManager.justReportRTBAdClick.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                reportRTBAdClickDirect(returnId);
            }
        });

    }

    public static void reportRTBAdClickInner(String returnId) {
        AdClickManager.justReportRTBAdClick(returnId);
    }

    /**
     * 上报激励广告配置信息
     */
    public static void reportRewardAdConfig(final String config) {
        // Uses a shorter random window than the anchor reports: the pool picks up the report after
        // 0 to 2,999 ms.
        int delayTime = getRandomDelay(3000);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        AdConfigReporter.reportAdConfigReceived(config);
                    }
                });
            }
        }, delayTime);

    }

    /**
     * Sends synchronously on the calling thread, one POST per url in list order; lists that
     * AdUrlUtil.empty rejects and blank entries are skipped.
     */
    public static void reportUrl(List<String> urls) {
        if (AdUrlUtil.empty(urls)) {
            return;
        }
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            // Parameters are parsed out of the url itself and handed to sendPost together with
            // that same url.
            Map<String, String> paramsMap = AdUrlUtil.getParamsMap(url, null);
            AdHttpClient.sendPost(url, paramsMap);
        }
    }


    public static void setDeveloper(boolean developer) {
        HyAdManagerInner.developer = developer;
    }


    public static void setGdtDownloadRedirect(boolean gdtDownloadRedirect) {
        HyAdManagerInner.gdtDownloadRedirect = gdtDownloadRedirect;
    }

    /**
     * 该方法用于 设置广告代理<br/>
     *
     * @param value 代理实现类
     */
    public static void setHyAdDelegate(IHyAdDelegate value) {
        // A new adapter wraps every value passed in, including null, so delegate is never null
        // after this runs.
        HyAdManagerInner.delegate = new AdDelegateAdapter(value);
    }

    /**
     * 该方法用于 设置日志上报代理<br/>
     *
     * @param value 代理实现类
     */
    public static void setHyAdLogDelegate(IHyAdLogDelegate value) {
        HyAdManagerInner.logDelegate = value;
    }

    /**
     * 该方法用于 设置监控上报代理<br/>
     *
     * @param value 代理实现类
     */
    public static void setHyAdStatDelegate(IHyAdMonitorDelegate value) {
        HyAdManagerInner.monitorDelegate = value;
    }


    public static void setLogcatDebugEnable(boolean logcatDebugEnable) {
        HyAdManagerInner.logcatDebugEnable = logcatDebugEnable;
    }

    /**
     * 该方法用于 设置返回数据最大长度限制, 内部会转换为字节单位<br/>
     *
     * @param maxLengthInKB 大于等于0的数字，单位KB
     */
    public static void setMaxResponseContentLength(int maxLengthInKB) {
        // Logs the raw argument before validating it, so rejected values still appear in the log.
        AdLog.i("HyAdManagerInner", "maxLengthInKB = " + maxLengthInKB);
        // Negative input is ignored and the previous limit is kept; zero is accepted and stores 0.
        if (maxLengthInKB < 0) {
            return;
        }
        // Converts kilobytes to bytes, e.g. 2 becomes 2048; inputs above 2,097,151 overflow int
        // and wrap around.
        maxResponseContentLength = maxLengthInKB * 1024;
    }

    /**
     * 该方法用于 根据广告中心返回的信息，上报ad的跳过事件，基于config是JSON
     *
     * @param config  广告中心返回的相关信息，JSON
     * @param isReport 是否为上报url
     */
    public static void skipAd(String config, Map<String, String> extraParams, boolean isReport) {
        // Defaults the event type to AdType.AD, so the plain close endpoint and the getSkipUrl
        // list are used.
        skipAd(config, extraParams, AdType.AD, isReport);
    }


    /**
     * Returns at once; the exposure runs later on a pool thread via exposureAdFromWorker and
     * exposureAdInner.
     */
    public static void exposureAd(final boolean isEffectiveExposure, final String adConfig, final View view, final Map<String, String> adViewMap, final AdType adType, final Map<Object, Object> extraInfo) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                exposureAdFromWorker(isEffectiveExposure, adConfig, view, adViewMap, adType, extraInfo);
            }
        });
    }

    /**
     * Last step before AdExposureManager; code already on a worker thread can call it directly and
     * skip the queue.
     */
    public static void exposureAdInner(boolean isEffectiveExposure, String adConfig, View adView, Map<String, String> adViewMap, AdType adType, Map<Object, Object> extraInfo) {
        AdExposureManager.exposureAd(isEffectiveExposure, adConfig, adView, adViewMap, adType, extraInfo);
    }

    public static void clickAd(final boolean isEffectiveClick, final String adConfig, final IntSextet clickParamGetter, final IHyAdCallBack adCallBack, final Object tag, final Map<String, String> adViewMap,
                                  final AdType adType, Map<Object, Object> extraInfo) {
        // When ads are unsupported, the callback fires synchronously on the caller's thread with
        // action type -1 and error type 1, and no click work is queued; without a callback the
        // call simply returns.
        if(!DeviceInfoUtil2.isAdSupported()){

            if(adCallBack != null){
                ActionParam actionParam = new ActionParam().setActionType(-1);
                actionParam.setErrorType(1);
                adCallBack.clickCallback(adConfig, actionParam, tag);
            }
            return;
        }
        // Otherwise the click goes through clickAdFromWorker and clickAdInner on a pool thread,
        // and any callback comes from AdClickManager, not from this method.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                clickAdFromWorker(isEffectiveClick, adConfig, clickParamGetter, adCallBack, tag, adViewMap,adType, extraInfo);
            }
        });
    }

    public static void clickAdInner(boolean isEffectiveClick, String adConfig, IntSextet clickParamGetter, IHyAdCallBack adCallBack, Object tag, Map<String, String> adViewMap,
                                    AdType adType,  Map<Object, Object> extraInfo) {
        AdClickManager.clickAd(isEffectiveClick, adConfig, clickParamGetter, adCallBack, tag, adViewMap,adType, extraInfo);
    }


    /**
     * The three download events share one shape: queue on the pool, then the FromWorker method,
     * then the Inner method, then the matching AdDownloadManager method with the same arguments.
     */
    public static void startDownLoad(final String adConfig, final int status, final Map<String, String> downLoadParams, final boolean isJump, final Map<Object, Object> extraInfo) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                startDownLoadFromWorker(adConfig, status, downLoadParams, isJump, extraInfo);
            }
        });
    }

    /**
     * Same pool chain as startDownLoad, ending in AdDownloadManager.completeDownLoad.
     */
    public static void completeDownLoad(final String adConfig, final int status, final Map<String, String> downLoadParams, final boolean isJump, final Map<Object, Object> extraInfo) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                completeDownLoadFromWorker(adConfig, status, downLoadParams, isJump, extraInfo);
            }
        });

    }

    /**
     * Same pool chain as startDownLoad, ending in AdDownloadManager.completeInstallApk.
     */
    public static void completeInstallApk(final String adConfig, final int status, final Map<String, String> downLoadParams, final boolean isJump, final Map<Object, Object> extraInfo) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                completeInstallApkFromWorker(adConfig, status, downLoadParams, isJump, extraInfo);
            }
        });

    }


    /**
     * Pool-thread step; forwards every argument unchanged to startDownLoadInner.
     */
    public static void startDownLoadFromWorker(String adConfig, int status, Map<String, String> downLoadParams, boolean isJump, Map<Object, Object> extraInfo) {
        startDownLoadInner(adConfig, status, downLoadParams, isJump, extraInfo);
    }

    public static void completeDownLoadFromWorker(String adConfig, int status, Map<String, String> downLoadParams, boolean isJump, Map<Object, Object> extraInfo) {
        completeDownLoadInner(adConfig, status, downLoadParams, isJump, extraInfo);
    }

    public static void completeInstallApkFromWorker(String adConfig, int status, Map<String, String> downLoadParams, boolean isJump, Map<Object, Object> extraInfo) {
        completeInstallApkInner(adConfig, status, downLoadParams, isJump, extraInfo);
    }

    public static void startDownLoadInner(String adConfig, int status, Map<String, String> downLoadParams, boolean isJump, Map<Object, Object> extraInfo) {
        AdDownloadManager.startDownLoad(adConfig, status, downLoadParams, isJump, extraInfo);
    }

    public static void completeDownLoadInner(String adConfig, int status, Map<String, String> downLoadParams, boolean isJump, Map<Object, Object> extraInfo) {
        AdDownloadManager.completeDownLoad(adConfig, status, downLoadParams, isJump, extraInfo);
    }


    public static void completeInstallApkInner(String adConfig, int status, Map<String, String> downLoadParams, boolean isJump, Map<Object, Object> extraInfo) {
        AdDownloadManager.completeInstallApk(adConfig, status, downLoadParams, isJump, extraInfo);
    }

    /**
     * Convenience form that reports with isEffectiveExposure set to false.
     */
    public static void exposureTreasureAd(String adConfig, Map<String, String> extraInfo) {
        exposureTreasureAd(false, adConfig, extraInfo);
    }

    /**
     * Skips the FromWorker and Inner layers and calls AdExposureManager.exposureAdInner directly
     * from the pool thread.
     */
    public static void exposureTreasureAd(final boolean isEffectiveExposure, final String adConfig, final Map<String, String> extraInfo) {

        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AdExposureManager.exposureAdInner(isEffectiveExposure, adConfig, extraInfo);
            }
        });
    }


    /**
     * 将视频播放效果转为主视频播放事件
     * @param adConfig 广点通 广告配置
     */
    public static void conversionVideoPlayEffectToHuya(String adConfig, AdVideoParam videoParam, Map<String, String> extraInfo, boolean isJump) {
        // Runs on the caller's thread; unlike conversionVideoPlayStatusToOriginal, it is not moved
        // to the pool.
        AdVideoConversionManager.conversionVideoPlayEffectToHuya(adConfig, videoParam, extraInfo, isJump);
    }



    /**
     * 将视频播放进度转为主视频播放事件
     * @param adConfig 广点通 广告配置
     */
    public static void conversionVideoPlayProgressToHuya(String adConfig, AdVideoParam videoParam, Map<String, String> extraInfo, boolean isJump) {
        // Also runs synchronously on the caller's thread.
        AdVideoConversionManager.conversionVideoPlayProgressToHuya(adConfig, videoParam,extraInfo, isJump);
    }



    /**
     * 将广点通的视频播放事件转为内部的机制
     * @param adConfig 广点通 广告配置
     */
    public static void conversionVideoPlayStatusToHuya(String adConfig, AdVideoParam videoParam, AdVideoStateEnum newVideoStateEnum, Map<String, String> extraInfo, boolean isJump){
        // AdVideoConversionManager takes the new state before the video param, the reverse of this
        // method's parameter order.
        AdVideoConversionManager.conversionVideoPlayStatusToHuya(adConfig, newVideoStateEnum, videoParam, extraInfo, isJump);
    }


    /**
     * 将内部的视频播放事件转为广点通的机制
     * @param adConfig 广点通 广告配置
     */
    public static void conversionVideoPlayStatusToOriginal(final String adConfig, final AdVideoParam videoParam, final AdVideoStateEnum newVideoStateEnum) {
        // The only conversion entry point queued on the pool; it returns before the conversion
        // runs.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        AdVideoConversionManager.conversionVideoPlayStatusToOriginal(adConfig, newVideoStateEnum, videoParam);
                    }
                });
    }



    public static void skipAd(String config, Map<String, String> extraParams, AdType adType, boolean isReport) {
        // A null or empty config, or one that AdConfigParser cannot parse, logs an error and
        // reports nothing, neither to the track service nor to the skip urls.
        if (TextUtils.isEmpty(config)) {
            AdLog.e("HyAdManagerInner", "adConfig is null");
            return;
        }
        final AdConfig adConfig = AdConfigParser.translateAdConfig(config);
        if (adConfig == null) {
            AdLog.e("HyAdManagerInner", "config == null");
            return;
        }
        AdLog.i("HyAdManagerInner", "skipAd start adId:" + adConfig.getId() + " viewID:" + adConfig.getViewid() + adConfig.getAdOrigin());
        // The request carries the user agent, a value from isTablet (2 for tablets, 1 otherwise),
        // the config's getE() value and extraParams as env.
        final TrackReq req = new TrackReq();
        req.ua = DeviceInfoUtil2.getUserAgent();
        req.o = DeviceInfoUtil2.isTablet() ? 2 : 1;
        req.e = adConfig.getE();
        req.env = extraParams;
        // The callback only logs, so failures are not retried and the outcome never reaches the
        // caller.
        final NSCallback<TrackRsp> closeCallback = new NSCallback<TrackRsp>() {
            @Override
            public void onError(NSException e) {
                AdLog.i("HyAdManagerInner", "skipAd onError" + e.getMessage());
            }

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLog.i("HyAdManagerInner", "skipAd onResponse");
            }

            @Override
            public void onCancelled() {
                AdLog.i("HyAdManagerInner", "skipAd onCancelled");
            }
        };
        // isReport picks AdReportTrackService over AdTrackService; in each, AD maps to close and
        // ELEMENT to elementClose, and any other AdType sends no request. A null adType throws
        // NullPointerException here, before the skip urls are queued.
        if(isReport){
            switch (adType){
                case AD:
                    NS.get(AdReportTrackService.class).close(req).enqueue(closeCallback);
                    break;
                case ELEMENT:
                    NS.get(AdReportTrackService.class).elementClose(req).enqueue(closeCallback);
                    break;
            }
        }else {
            switch (adType){
                case AD:
                    NS.get(AdTrackService.class).close(req).enqueue(closeCallback);
                    break;
                case ELEMENT:
                    NS.get(AdTrackService.class).elementClose(req).enqueue(closeCallback);
                    break;
            }
        }

        // Skip urls are sent from a pool thread, separately from the track request, so neither
        // waits on the other.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // For an AdType other than AD or ELEMENT the list stays empty and reportUrl
                // returns at once.
                List<String> skipUrlList = new ArrayList<>();
                switch (adType){
                    case AD:
                        skipUrlList = adConfig.getSkipUrl();
                        break;
                    case ELEMENT:
                        skipUrlList = adConfig.getElementSkipUrl();
                        break;
                }
                reportUrlTask(skipUrlList);
            }
        });
    }

}
