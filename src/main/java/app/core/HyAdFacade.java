/*
 * Exposes the ad SDK as static methods that mostly forward their arguments unchanged to
 * HyAdManagerInner, with config lookups going to AdConfigParser, landing clicks to AdClickManager
 * and measurement settings to MMASdkManager. A few methods adapt their input on the way. Download
 * and install events turn a boolean into a numeric code. init and setHyAdLogDelegate wrap the
 * given delegates so MMASdkManager reads the OAID and writes its logs through them. The class
 * keeps no state of its own.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.adbusiness.IHyAdDelegate;
import com.dallevex.adbusiness.IHyAdLogDelegate;
import com.dallevex.adbusiness.IHyAdMonitorDelegate;
import com.dallevex.adbusiness.ams.IAmsAdCallBack;
import com.dallevex.adbusiness.ams.IAmsAdDownLoadListener;
import com.dallevex.adbusiness.ams.IAmsAdRewardADListener;
import com.dallevex.adbusiness.ams.IAmsAdSplashPreloadListener;
import com.dallevex.adbusiness.constant.AdType;
import com.dallevex.adbusiness.mma.MMASdkManager;
import com.dallevex.adbusiness.toolbox.AdClickManager;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;
import com.qq.e.tg.splash.TGSplashAdListenerV2;

import java.lang.ref.SoftReference;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class HyAdFacade {

    /**
     * This and the next three deprecated methods forward anchor order click, close, conversion and
     * show events one to one to HyAdManagerInner.
     */
    @Deprecated
    public static void anchorOrderClick(String str, PlayReportParams playReportParams) {
        HyAdManagerInner.anchorOrderClick(str, playReportParams);
    }

    @Deprecated
    public static void anchorOrderClose(String str, PlayReportParams playReportParams) {
        HyAdManagerInner.anchorOrderClose(str, playReportParams);
    }

    @Deprecated
    public static void anchorOrderConversion(String str, PlayReportParams playReportParams) {
        HyAdManagerInner.anchorOrderConversion(str, playReportParams);
    }

    @Deprecated
    public static void anchorOrderShow(String str, PlayReportParams playReportParams) {
        HyAdManagerInner.anchorOrderShow(str, playReportParams);
    }

    /**
     * Forwards all eight arguments in the same order; the flag, callback and extra maps are
     * interpreted only by HyAdManagerInner.
     */
    public static void clickAd(boolean z, String str, IntSextet intSextet, IHyAdCallBack iHyAdCallBack, Object obj, Map<String, String> map, AdType adType, Map<Object, Object> map2) {
        HyAdManagerInner.clickAd(z, str, intSextet, iHyAdCallBack, obj, map, adType, map2);
    }

    public static void completeDownLoad(String str, boolean z, Map<String, String> map, boolean z2, Map<Object, Object> map2) {
        int i;
        // The completed flag becomes code 1 when true and 2 when false, the form
        // HyAdManagerInner.completeDownLoad takes.
        if (z) {
            i = 1;
        } else {
            i = 2;
        }
        HyAdManagerInner.completeDownLoad(str, i, map, z2, map2);
    }

    public static void completeInstallApk(String str, boolean z, Map<String, String> map, boolean z2, Map<Object, Object> map2) {
        int i;
        // Same mapping as completeDownLoad: 1 for true, 2 for false.
        if (z) {
            i = 1;
        } else {
            i = 2;
        }
        HyAdManagerInner.completeInstallApk(str, i, map, z2, map2);
    }

    /**
     * These three ToHuya methods and the ToOriginal one forward video play effect, progress and
     * state reports together with the report parameters factory.
     */
    public static void conversionVideoPlayEffectToHuya(String str, ReportParamsFactory reportParamsFactory, Map<String, String> map, boolean z) {
        HyAdManagerInner.conversionVideoPlayEffectToHuya(str, reportParamsFactory, map, z);
    }

    public static void conversionVideoPlayProgressToHuya(String str, ReportParamsFactory reportParamsFactory, Map<String, String> map, boolean z) {
        HyAdManagerInner.conversionVideoPlayProgressToHuya(str, reportParamsFactory, map, z);
    }

    public static void conversionVideoPlayStatusToHuya(String str, ReportParamsFactory reportParamsFactory, AdVideoStateEnum adVideoStateEnum, Map<String, String> map, boolean z) {
        HyAdManagerInner.conversionVideoPlayStatusToHuya(str, reportParamsFactory, adVideoStateEnum, map, z);
    }

    public static void conversionVideoPlayStatusToOriginal(String str, ReportParamsFactory reportParamsFactory, AdVideoStateEnum adVideoStateEnum) {
        HyAdManagerInner.conversionVideoPlayStatusToOriginal(str, reportParamsFactory, adVideoStateEnum);
    }

    public static void exposureAd(boolean z, String str, View view, Map<String, String> map, AdType adType, Map<Object, Object> map2) {
        HyAdManagerInner.exposureAd(z, str, view, map, adType, map2);
    }

    public static void exposureTreasureAd(boolean z, String str, Map<String, String> map) {
        HyAdManagerInner.exposureTreasureAd(z, str, map);
    }

    /**
     * Config lookups by string key; getAdFileTitleName and getAdWebViewTitle map to
     * getAdConfigFileName and getAdConfigTitle, and getAdQueryParams is the one getter in this
     * group served by HyAdManagerInner.
     */
    public static String getAdDesc(String str) {
        return AdConfigParser.getAdDesc(str);
    }

    public static String getAdFileTitleName(String str) {
        return AdConfigParser.getAdConfigFileName(str);
    }

    public static String getAdID(String str) {
        return AdConfigParser.getAdID(str);
    }

    public static String getAdQueryParams(int i) {
        return HyAdManagerInner.getAdQueryParams(i);
    }

    public static String getAdUUID(String str) {
        return AdConfigParser.getAdUUID(str);
    }

    public static String getAdWebViewTitle(String str) {
        return AdConfigParser.getAdConfigTitle(str);
    }

    @Deprecated
    public static String getThirdReportUrl(int i, String str) {
        return HyAdManagerInner.getThirdReportUrl(i, str);
    }

    /**
     * Returns a version string fixed in this class, not one read from HyAdManagerInner.
     */
    public static String getVersion() {
        return "4.1.0";
    }

    /**
     * Initializes HyAdManagerInner first, then gives MMASdkManager an app info delegate bound to
     * the same IHyAdDelegate.
     */
    public static void init(Application application, IHyAdDelegate iHyAdDelegate, String str) {
        HyAdManagerInner.init(application, iHyAdDelegate, str);
        MMASdkManager.setAppInfoDelegate(new AppInfoDelegate() {
            @Override
            public String getOaid() {
                IHyAdDelegate iHyAdDelegate2 = iHyAdDelegate;
                // A null delegate passed to init yields an empty OAID on each lookup instead of a
                // NullPointerException.
                if (iHyAdDelegate2 != null) {
                    return iHyAdDelegate2.getOaid();
                }
                return "";
            }
        });
    }

    public static void initAmsSdk(Application application, String str) {
        HyAdManagerInner.initAmsSdk(application, str);
    }

    public static void initCsjSdk(Application application, String str) {
        HyAdManagerInner.initCsjSdk(application, str);
    }

    /**
     * Forwards to HyAdManagerInner.reportRTBAdClick with only the string.
     */
    public static void justReportRTBAdClick(String str) {
        HyAdManagerInner.reportRTBAdClick(str);
    }

    /**
     * Landing clicks bypass HyAdManagerInner and go straight to AdClickManager.
     */
    public static void landingClick(String str, Map<String, String> map) {
        AdClickManager.landingClick(str, map);
    }

    /**
     * The download listener is held only through a SoftReference, so this call alone does not keep
     * it reachable.
     */
    public static void loadAmsAd(String str, String str2, int i, int i2, String str3, String str4, IAmsAdCallBack iAmsAdCallBack, SoftReference<IAmsAdDownLoadListener> softReference) {
        HyAdManagerInner.loadAmsAd(str, str2, i, i2, str3, str4, iAmsAdCallBack, softReference);
    }

    /**
     * function1 builds a View from a Map for the reward ad and is passed through untouched with
     * the listener.
     */
    public static void loadAmsRewardAd(Context context, String str, String str2, int i, String str3, String str4, long j, IAmsAdRewardADListener iAmsAdRewardADListener, Function1<Map, View> function1) {
        HyAdManagerInner.loadAmsRewardAd(context, str, str2, i, str3, str4, j, iAmsAdRewardADListener, function1);
    }

    /**
     * Forwards all twelve splash arguments in order; preloadAmsSplashAd takes the same leading
     * arguments with a preload listener instead of the views.
     */
    public static void loadAmsSplashAd(Context context, String str, String str2, int i, String str3, String str4, int i2, ViewGroup viewGroup, View view, View view2, boolean z, TGSplashAdListenerV2 tGSplashAdListenerV2) {
        HyAdManagerInner.loadAmsSplashAd(context, str, str2, i, str3, str4, i2, viewGroup, view, view2, z, tGSplashAdListenerV2);
    }

    public static void preloadAmsSplashAd(Context context, String str, String str2, int i, String str3, String str4, boolean z, IAmsAdSplashPreloadListener iAmsAdSplashPreloadListener) {
        HyAdManagerInner.preloadAmsSplashAd(context, str, str2, i, str3, str4, z, iAmsAdSplashPreloadListener);
    }

    public static void setDeveloper(boolean z) {
        HyAdManagerInner.setDeveloper(z);
    }

    /**
     * Hands the log delegate to HyAdManagerInner and also adapts it to MMASdkManager's Logger2,
     * mapping d, i and w to debug, info and warn, and e to error.
     */
    public static void setHyAdLogDelegate(IHyAdLogDelegate iHyAdLogDelegate) {
        HyAdManagerInner.setHyAdLogDelegate(iHyAdLogDelegate);
        MMASdkManager.setLoggerDelegate(new Logger2() {
            @Override
            public void d(String str, String str2) {
                IHyAdLogDelegate iHyAdLogDelegate2 = iHyAdLogDelegate;
                // Each level checks the captured delegate, so passing null here silences the
                // MMASdkManager log without failing.
                if (iHyAdLogDelegate2 != null) {
                    iHyAdLogDelegate2.debug(str, str2);
                }
            }

            @Override
            public void e(Object obj, String str, Throwable th) {
                IHyAdLogDelegate iHyAdLogDelegate2 = iHyAdLogDelegate;
                if (iHyAdLogDelegate2 != null) {
                    // The first argument of e is any Object and becomes the tag through
                    // String.valueOf, so a null object turns into the text null.
                    iHyAdLogDelegate2.error(String.valueOf(obj), str, th);
                }
            }

            @Override
            public void i(String str, String str2) {
                IHyAdLogDelegate iHyAdLogDelegate2 = iHyAdLogDelegate;
                if (iHyAdLogDelegate2 != null) {
                    iHyAdLogDelegate2.info(str, str2);
                }
            }

            @Override
            public void w(String str, String str2) {
                IHyAdLogDelegate iHyAdLogDelegate2 = iHyAdLogDelegate;
                if (iHyAdLogDelegate2 != null) {
                    iHyAdLogDelegate2.warn(str, str2);
                }
            }
        });
    }

    public static void setHyAdStatDelegate(IHyAdMonitorDelegate iHyAdMonitorDelegate) {
        HyAdManagerInner.setHyAdStatDelegate(iHyAdMonitorDelegate);
    }

    public static void setLogcatDebugEnable(boolean z) {
        HyAdManagerInner.setLogcatDebugEnable(z);
    }

    /**
     * Sets three MMASdkManager options in order: logging on or off, whether to refresh the SDK
     * config, and the config URL.
     */
    public static void setMMASettings(boolean z, boolean z2, String str) {
        MMASdkManager.setEnableLog(z);
        MMASdkManager.setNeedUpdateSdkConfig(z2);
        MMASdkManager.setConfigUrl(str);
    }

    public static void setMaxResponseContentLength(int i) {
        HyAdManagerInner.setMaxResponseContentLength(i);
    }

    public static void skipAd(String str, Map<String, String> map, boolean z) {
        HyAdManagerInner.skipAd(str, map, z);
    }

    /**
     * Same 1 for true, 2 for false code as the completion events.
     */
    public static void startDownLoad(String str, boolean z, Map<String, String> map, boolean z2, Map<Object, Object> map2) {
        int i;
        if (z) {
            i = 1;
        } else {
            i = 2;
        }
        HyAdManagerInner.startDownLoad(str, i, map, z2, map2);
    }

    /**
     * Shorthand that calls the three-argument exposureTreasureAd with false as the flag.
     */
    public static void exposureTreasureAd(String str, Map<String, String> map) {
        exposureTreasureAd(false, str, map);
    }

    public static void skipAd(String str, Map<String, String> map, AdType adType, boolean z) {
        HyAdManagerInner.skipAd(str, map, adType, z);
    }
}
