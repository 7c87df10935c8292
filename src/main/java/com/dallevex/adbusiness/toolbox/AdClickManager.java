/*
 * Turns an ad click into host callbacks and tracking requests. The click config arrives as a
 * string, is parsed into an AdConfig, and clickAd picks a handler by its origin string or, failing
 * that, by its type flags. Each handler may first hand an ActionParam to the host's IHyAdCallBack.
 * It then sends tracking: third-party click URLs over AdHttpClient, and internal click and
 * element-click requests over the track service. Most tracking runs on AdThreadPoolManager
 * threads. The gdt and yky handlers send their destination URLs and internal report from the
 * calling thread. clickCountMap is the only shared mutable state; it holds per-uuid click counts
 * for the rtb frequency cap.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import com.duowan.AdTrackServer.ClickReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackServiceProxy;
import com.duowan.AdTrackServer.api.IAdTrackService;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.adbusiness.constant.AdType;
import com.dallevex.adbusiness.http.IAdHttpListener;
import com.dallevex.adbusiness.mma.MMASdkManager;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AdUrlUtils;
import app.core.AdHttpClient;
import app.core.AdHttpListenerAdapter;
import app.core.AdUrlUtil;
import app.core.AdDownloadManager;
import app.core.ActionParam;
import app.core.AdConfigParser;
import app.core.AdThreadPoolManager;
import app.core.IntSextet;
import app.core.DeviceInfoUtil2;
import app.core.AdLog;
import app.core.AdStatusReporter;

/**
 * Every member is static, so the class holds no per-instance state and callers use it through the
 * class name.
 */
public class AdClickManager {
    private static final String TAG = "AdClickManager";

    /**
     * Counts clicks per ad uuid for rtb ads, so each ad's third-party and MMA click reports stop
     * at its getReportFrq() limit. It is a plain static HashMap that is never cleared here, so
     * counts last as long as the class is loaded.
     */
    public static Map<String, Integer> clickCountMap = new HashMap<>();

    /**
     * 通过落地页代理上报广告
     *
     * @param adConfig 广告信息
     * @param env      环境参数
     */
    public static void landingClick(final String adConfig, final Map<String, String> env) {
        // A config that fails to parse ends the call silently, and nothing is scheduled.
        AdConfig adBean = AdConfigParser.translateAdConfig(adConfig);
        if (adBean == null) {
            return;
        }
        AdLog.i(TAG, "landingClick click start adId:" + adBean.getId() +
                "viewID:" + adBean.getViewid() + adBean.getAdOrigin());
        // The tracking request runs on the shared pool, so the caller's thread never waits on
        // building or enqueuing it.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                reportLandingClick(adBean, env);
            }
        });
    }

    /**
     * 上报落地页代理点击事件
     *
     * @param adConfig 广告信息
     * @param env      环境参数
     */
    public static void reportLandingClick(AdConfig adConfig, Map<String, String> env) {
        // Builds the same TrackReq as reportInnerClick but leaves localEnv unset, and uses the
        // config's own landing URL rather than a URL passed in.
        TrackReq trackReq = new TrackReq();
        trackReq.ua = DeviceInfoUtil2.getUserAgent();
        // o is 2 in alternate mode and 1 otherwise; the rtb third-party click parameter "o" uses
        // the same rule.
        trackReq.o = DeviceInfoUtil2.isAlternateMode() ? 2 : 1;
        trackReq.e = adConfig.getE();
        trackReq.env = env;

        ClickReq clickReq = new ClickReq();
        clickReq.track = trackReq;
        clickReq.landingUrl = adConfig.getLandingUrl();

        // The callback only logs, so a failed or cancelled landing report is neither retried nor
        // shown in AdStatusReporter.
        NSCallback<TrackRsp> callback = new NSCallback<TrackRsp>() {
            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLog.i(TAG, "reportLandingClick onResponse");

            }

            @Override
            public void onError(NSException error) {
                AdLog.i(TAG, "reportLandingClick onError" + error.getMessage());

            }

            @Override
            public void onCancelled() {
                AdLog.i(TAG, "reportLandingClick onCancelled");
            }
        };

        // enqueue hands the request to the track service and returns without waiting for the
        // response.
        createTrackService().landingClick(clickReq).enqueue(callback);
    }

    /**
     * 上报广告内部统计
     *
     * @param adConfig 广告信息
     * @param env      环境参数
     */
    public static void reportInnerClick(final boolean isTest, final AdConfig adConfig, String url, final Map<String, String> env,
                                        final AdType adType, final Map<Object, Object> localEnv) {
        TrackReq trackReq = new TrackReq();
        trackReq.ua = DeviceInfoUtil2.getUserAgent();
        trackReq.o = DeviceInfoUtil2.isAlternateMode() ? 2 : 1;
        trackReq.e = adConfig.getE();
        trackReq.env = env;
        // Unlike reportLandingClick, this request also carries the caller's local environment
        // after AdUrlUtils.getLocalEnv converts it.
        trackReq.localEnv = AdUrlUtils.getLocalEnv(localEnv);

        ClickReq clickReq = new ClickReq();
        clickReq.track = trackReq;
        clickReq.landingUrl = url;

        NSCallback<TrackRsp> callback = new NSCallback<TrackRsp>() {
            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLog.i(TAG, "reportInnerClick onResponse");
            }

            @Override
            public void onError(NSException error) {
                AdLog.i(TAG, "reportInnerClick onError" + error.getMessage());
            }

            @Override
            public void onCancelled() {
                AdLog.i(TAG, "reportInnerClick onCancelled");
            }
        };

        // adType picks the endpoint. ALL sends the same ClickReq to both click and elementClick,
        // each through its own proxy, and both share one callback. Any other value sends nothing.
        switch (adType) {
            case ALL:
                createTrackService().click(isTest, clickReq).enqueue(callback);
                createTrackService().elementClick(isTest, clickReq).enqueue(callback);
                break;
            case AD:
                createTrackService().click(isTest, clickReq).enqueue(callback);
                break;
            case ELEMENT:
                createTrackService().elementClick(isTest, clickReq).enqueue(callback);
                break;
            default:
                break;
        }


    }

    /**
     * Returns a new proxy on each call, so reportInnerClick with ALL creates two of them.
     */
    public static IAdTrackService createTrackService() {
        return new AdTrackServiceProxy();
    }

    /**
     * 上报第三方点击监播
     *
     * @param adConfig 广告信息
     */
    public static void reportThirdClick(final AdConfig adConfig, final AdType adType) {
        if (adConfig == null) {
            AdLog.e(TAG, "config is null");
            return;
        }
        final boolean isInMobi = adConfig.isInMobi();
        // This dedupe applies only to ads where isInMobi() is true and adType is not ELEMENT. Once
        // a uuid has been cached as reported, later ad clicks for it send nothing. Element-only
        // clicks are never blocked here.
        if (adType != AdType.ELEMENT && isInMobi && AdExposureCacheManager.isUUIDExist(adConfig.getUuid(), true)) {
            AdLog.d(TAG, "is reported InMobi ad");
            return;
        }
        final String adOrigin = adConfig.getAdOrigin();
        List<String> urls = new ArrayList<>();
        // ALL merges both URL lists into a new list and skips either list if it is null. AD and
        // ELEMENT use the config's own list directly, which may be null.
        switch (adType) {
            case ALL:
                if (adConfig.getClickUrl() != null) {
                    urls.addAll(adConfig.getClickUrl());
                }
                if (adConfig.getElementClickUrl() != null) {
                    urls.addAll(adConfig.getElementClickUrl());
                }
                break;
            case AD:
                urls = adConfig.getClickUrl();
                break;
            case ELEMENT:
                urls = adConfig.getElementClickUrl();
                break;
        }
        final String reportLink = adConfig.getReportLink();
        // DF ads get their URLs rewritten by getFixedDFUrl. Other ads get getFixedInMobiUrls only
        // when isInMobi() is true. All other URLs are sent unchanged.
        if (adConfig.isDFAd()) {
            urls = AdUrlUtil.getFixedDFUrl(urls);
        } else {
            if (isInMobi) {
                urls = AdUrlUtil.getFixedInMobiUrls(urls);
            }
        }
        // Status 4001 is reported once for the whole batch, then each URL reports 4002 or 4003 on
        // its own. For example, three URLs give one 4001 and three results.
        if (!AdUrlUtil.empty(urls)) {
            AdStatusReporter.onStatus(4001);
            for (String clickUrl : urls) {
                final long st = AdLog.nowMillis();
                // Each URL gets its own request and listener. st records the send time so the log
                // can show how long that request took.
                AdHttpClient.sendGet(clickUrl, null, false, new AdHttpListenerAdapter() {
                    @Override
                    public void onSuccess(String url, String response) {
                        AdLog.logTime("click clickCommonAd TouTiao success", st);
                        // For DF and BS ads, any HTTP success counts as success, and the response
                        // body is not parsed.
                        if (adConfig.isDFAd() || adConfig.isBSAd()) {
                            AdStatusReporter.onStatus(4002);
                            return;
                        }

                        // Other origins parse the body by origin. A null result or a code that
                        // AdUrlUtil.isSuccessCode rejects becomes 4003, and a bad code is also
                        // sent to reportError with "code/msg".
                        AdResult adResult = AdConfigParser.convertResponse(adOrigin, response);

                        if (adResult == null) {
                            AdStatusReporter.onStatus(4003);
                            return;
                        }
                        if (!AdUrlUtil.isSuccessCode(adOrigin, adResult.code)) {

                            AdStatusReporter.onStatus(4003);

                            AdManager.reportError(reportLink, url, adResult.code + "/" +
                                    adResult.msg, "clickUrl", adConfig.getE());
                        } else {
                            // The uuid is cached only after a confirmed success code. A failed
                            // report therefore leaves later clicks free to try again.
                            if (adType != AdType.ELEMENT && isInMobi) {
                                AdExposureCacheManager.cacheUUID(adConfig, true);
                            }
                            AdStatusReporter.onStatus(4002);
                        }
                    }

                    @Override
                    public void onError(String url, String errmsg) {
                        AdLog.logTime("click clickCommonAd TouTiao error", st);
                        AdStatusReporter.onStatus(4003);

                        AdManager.reportError(reportLink, url, errmsg, "clickUrl", adConfig.getE());
                    }
                });
            }
        }
    }

    /**
     * 广告落地页跳转统计
     *
     * @param isTest        是否是测试环境
     * @param adConfig      广告信息
     * @param adStatus      广告状态
     * @param iHyAdCallBack 回调
     * @param data          携带的位置参数
     * @param env           环境参数
     */
    public static void clickAd(final boolean isTest, String adConfig, IntSextet adStatus,
                               IHyAdCallBack iHyAdCallBack,
                               Object data, Map<String, String> env, final AdType adType, Map<Object, Object> localEnv) {
        // The raw string is kept and passed to every handler, because host callbacks receive the
        // original config string, not the parsed bean.
        AdConfig adBean = AdConfigParser.translateAdConfig(adConfig);
        if (adBean == null) {
            return;
        }

        AdLog.i(TAG, "click start adId:" + adBean.getId() + "viewID:" + adBean.getViewid() + adBean.getAdOrigin());
        String adOrigin = adBean.getAdOrigin();
        // The origin string is checked first. Only when it matches none of the five strings are
        // the type flags tried, in order DF, isInMobi, BS, AMS, YYB, and the first true one wins.
        // If none matches, the click does nothing. adStatus reaches only the gdt and yky handlers.
        if (TextUtils.equals(adOrigin, "tt")) {
            clickCommonAd(isTest, adConfig, iHyAdCallBack, data, adBean, env, adType, localEnv);
        } else if (TextUtils.equals(adOrigin, "csj")) {
            clickPangleAd(isTest, adConfig, iHyAdCallBack, data, adBean, env, adType, localEnv);
        } else if (TextUtils.equals(adOrigin, "gdt")) {
            clickGdt(isTest, adConfig, adBean, adStatus, iHyAdCallBack, data, env, adType, localEnv);
        } else if (TextUtils.equals(adOrigin, "yky")) {
            clickYky(isTest, adConfig, adBean, adStatus, iHyAdCallBack, data, env, adType, localEnv);
        } else if (TextUtils.equals(adOrigin, "rtb")) {
            // rtb first runs the common flow: host callback plus async third-party and internal
            // reports. The frequency cap below therefore limits only the thirdClick and MMA
            // reports, never the callback or internal tracking.
            clickCommonAd(isTest, adConfig, iHyAdCallBack, data, adBean, env, adType, localEnv);
            List<String> clickUrl = adBean.getThirdClick();
            List<String> mmaClick = adBean.getMmaThirdClick();
            final int maxFrq = adBean.getReportFrq();
            final String uuid = adBean.getUuid();
            // A maxFrq of zero or less turns the cap off. With maxFrq 2, the first click stores 1,
            // the second stores 2, and the third finds 2 >= 2 and returns before any third-party
            // send.
            if (maxFrq > 0) {
                int curFrq = 0;
                AdLog.i(TAG, "maxFrq " + maxFrq);
                // A null or empty uuid skips the lookup, so such clicks start from 0 each time and
                // are never capped.
                if (!StringUtils.isNullOrEmpty(uuid) && clickCountMap.containsKey(uuid)) {
                    curFrq = clickCountMap.get(uuid);
                    AdLog.i(TAG, "curFrq " + curFrq);

                    if (curFrq >= maxFrq) {
                        return;
                    }
                }
                // The count rises only when there is at least one URL to report, so clicks with
                // nothing to send do not use up the cap.
                if (!AdUrlUtil.empty(clickUrl) || !AdUrlUtil.empty(mmaClick)) {
                    curFrq++;
                    clickCountMap.put(uuid, curFrq);
                }
            }

            if (!AdUrlUtil.empty(clickUrl)) {
                // URLs go through getFixedThirdUrl before sending, and blank entries are skipped.
                // Success is ignored. Failures go to reportError with the fixed type tag
                // "clickUri-0".
                for (String url : AdUrlUtil.getFixedThirdUrl(clickUrl)) {
                    if (TextUtils.isEmpty(url)) {
                        continue;
                    }
                    Map<String, String> params = new HashMap<>(1);
                    params.put("o", DeviceInfoUtil2.isAlternateMode() ?
                            "2" : "1");
                    AdHttpClient.sendGet(url, params, false,
                            new IAdHttpListener() {
                                @Override
                                public void onError(String url, String errmsg) {
                                    AdManager.reportError(adBean.getReportLink(), url, errmsg, "clickUri-" + 0, adBean.getE());
                                }

                                @Override
                                public void onSuccess(String url, String response) {
                                }
                            });
                }
            }
            // MMA URLs are passed to MMASdkManager unchanged, without getFixedThirdUrl, each with
            // the parsed bean.
            if (!AdUrlUtil.empty(mmaClick)) {
                for (String url : mmaClick) {
                    if (TextUtils.isEmpty(url)) {
                        continue;
                    }
                    MMASdkManager.click(url, null, adBean);
                }
            }
        } else if (adBean.isDFAd()) {
            clickDF(isTest, adConfig, iHyAdCallBack, data, adBean, env, adType, localEnv);
        } else if (adBean.isInMobi()) {
            clickInMobi(isTest, adConfig, iHyAdCallBack, data, adBean, env, adType, localEnv);
        } else if (adBean.isBSAd()) {
            clickCommonAd(isTest, adConfig, iHyAdCallBack, data, adBean, env, adType, localEnv);
        } else if (adBean.isAMSAd()) {
            clickCommonAd(isTest, adConfig, iHyAdCallBack, data, adBean, env, adType, localEnv);
        } else if (adBean.isYYBAd()) {
            clickYybAd(isTest, adConfig, iHyAdCallBack, data, adBean, env, adType, localEnv);
        }
    }

    /**
     * Moves the third-party and internal click reports onto the pool, so handlers can return to
     * the host before any network work starts.
     */
    public static void clickCommonAdAsync(final boolean isTest, final AdConfig adBean, final Map<String, String> env,
                                          final AdType adType, final Map<Object, Object> localEnv) {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                clickCommonAd(isTest, adBean, env, adType, localEnv);
            }
        });
    }

    public static void clickDF(final boolean isTest, String adConfig, IHyAdCallBack iHyAdCallBack, Object data,
                               AdConfig adBean, final Map<String, String> env, final AdType adType,
                               final Map<Object, Object> localEnv) {
        if (adBean == null) {
            AdLog.e(TAG, "config is null, adConfig=" + adConfig);
            return;
        }

        String destUrl = adBean.getDestUrl();
        // The destination URL is rebuilt with the device IMEI from the delegate. The host is
        // called only when the result is non-empty.
        destUrl = AdUrlUtil.getDFUrl(destUrl, HyAdManagerInner.getDelegate().getImei());
        if (!TextUtils.isEmpty(destUrl)) {
            if (iHyAdCallBack != null) {
                ActionParam actionParam =
                        ActionParam.newInstance(adBean.getInteractionType(), destUrl, adBean.getTitle(),
                                adBean.getDescription(), adBean.getAppName());
                iHyAdCallBack.clickCallback(adConfig, actionParam, data);
            }
        } else {
            AdLog.e(TAG, "destUrl is empty, adConfig=" + adConfig);
        }

        // Reporting runs whether or not the host was called, so an empty destination still counts
        // as a click.
        clickCommonAdAsync(isTest, adBean, env, adType, localEnv);
    }

    public static void clickInMobi(boolean isTest, String adConfig, IHyAdCallBack iHyAdCallBack, Object data,
                                   AdConfig adBean, final Map<String, String> env,
                                   final AdType adType, final Map<Object, Object> localEnv) {
        if (adBean == null) {
            AdLog.e(TAG, "clickInMobi, config is null, adConfig=" + adConfig);
            return;
        }

        // Uses the landing URL rather than a destination URL. Unlike clickCommonAd, an empty URL
        // only logs and sends no error callback to the host.
        String landingUrl = adBean.getLandingUrl();
        if (!TextUtils.isEmpty(landingUrl)) {

            if (iHyAdCallBack != null) {

                ActionParam actionParam =
                        ActionParam.newInstance(adBean.getInteractionType(), landingUrl,
                                adBean.getTitle(), adBean.getDescription(), adBean.getAppName());
                iHyAdCallBack.clickCallback(adConfig, actionParam, data);
            }
        } else {
            AdLog.e(TAG, "clickInMobi, landingUrl is empty, adConfig=" + adConfig);
        }

        clickCommonAdAsync(isTest, adBean, env, adType, localEnv);
    }

    public static void clickPangleAd(boolean isTest, String adConfig, IHyAdCallBack iHyAdCallBack, Object data,
                                     AdConfig adBean, final Map<String, String> env,
                                     final AdType adType, final Map<Object, Object> localEnv) {
        if (adBean == null) {
            AdLog.e(TAG, "config is null, adConfig=" + adConfig);
            return;
        }

        // No host callback is made for this origin. The click only schedules the common async
        // reporting.
        clickCommonAdAsync(isTest, adBean, env, adType, localEnv);
    }

    public static void clickYybAd(boolean isTest, String adConfig, IHyAdCallBack iHyAdCallBack, Object data,
                                  AdConfig adBean, final Map<String, String> env,
                                  final AdType adType, final Map<Object, Object> localEnv) {
        if (adBean == null) {
            AdLog.e(TAG, "clickYybAd, config is null");
            return;
        }

        // Each destination URL is fetched only to record the click. The results are only logged
        // and do not affect the flow below.
        List<String> clickUrls = adBean.getDestUrls();
        if (!FP.empty(clickUrls)) {
            for (String url : clickUrls) {
                AdHttpClient.sendGet(url, null, false, new IAdHttpListener() {
                    @Override
                    public void onError(String url, String errmsg) {
                        AdLog.e(TAG, "click yyb ad error, url=" + url + ", msg=" + errmsg);
                    }

                    @Override
                    public void onSuccess(String url, String response) {
                        AdLog.d(TAG, "click yyb ad success, url=" + url);
                    }
                });
            }
        }

        // Goes on with the common flow, so the host gets the landing URL (or an error action) and
        // the async reports follow.
        clickCommonAd(isTest, adConfig, iHyAdCallBack, data, adBean, env, adType, localEnv);
    }


    /**
     * 处理Gdt广告点击事件
     *
     * @param isTest        是否是测试环境
     * @param adConfig      广告信息
     * @param adBean        广告信息bean类
     * @param adStatus      广告状态
     * @param iHyAdCallBack 回调
     * @param data          携带的位置参数
     */
    public static void clickGdt(boolean isTest, final String adConfig, final AdConfig adBean, IntSextet adStatus,
                                IHyAdCallBack iHyAdCallBack, Object data, Map<String, String> env, AdType adType,
                                final Map<Object, Object> localEnv) {
        // Status 4001 is reported here. The matching 4002 or 4003 comes from callBackInner, based
        // only on the landing URL and not on whether the destination requests succeed.
        int interactionType = adBean.getInteractionType();
        AdStatusReporter.onStatus(4001);
        final List<String> destUrls = adBean.getDestUrls();
        int displayTime = 0;
        int scaled = 0;
        int source = 0;
        int widthInPixels = 0;
        int heightInPixels = 0;
        int idec = 0;
        // A null adStatus leaves all six values at 0, so the destination URLs are still sent, with
        // zeros filled in.
        if (adStatus != null) {
            displayTime = adStatus.first;
            scaled = adStatus.second;
            source = adStatus.third;
            widthInPixels = adStatus.fourth;
            heightInPixels = adStatus.fifth;
            idec = adStatus.sixth;
        }

        // A non-empty destUrls list replaces the single getDestUrl value. The single value is used
        // only when the list is null or empty.
        if (!FP.empty(destUrls)) {
            for (String destUrl : destUrls) {
                reportToGdtDestUrl(adBean, interactionType, displayTime, scaled, source, widthInPixels,
                        heightInPixels, idec, destUrl);
            }
        } else {
            String destUrl = adBean.getDestUrl();
            reportToGdtDestUrl(adBean, interactionType, displayTime, scaled, source, widthInPixels,
                    heightInPixels, idec, destUrl);
        }

        // The host callback and internal report happen after the destination requests are queued,
        // without waiting for them to finish.
        callBackInner(isTest, adConfig, adBean, iHyAdCallBack, data, env, adType, interactionType, localEnv);
    }

    public static void reportToGdtDestUrl(final AdConfig adBean, int interactionType, int displayTime,
                                          int scaled, int source, int widthInPixels, int heightInPixels, int idec,
                                          String destUrl) {
        if (!TextUtils.isEmpty(destUrl)) {
            // Display time, scale, source, pixel size and idec from adStatus are merged into the
            // URL before sending. An empty URL sends nothing.
            destUrl = AdUrlUtil.getDestUrl(destUrl, displayTime, scaled, source, widthInPixels,
                    heightInPixels, idec);
            final long st = AdLog.nowMillis();
            // The redirect flag comes from isGdtUrlRedirect. Both listener methods call super
            // first, then only log.
            AdHttpClient.sendGet(destUrl, null, isGdtUrlRedirect(interactionType), new AdHttpListenerAdapter() {
                @Override
                public void onError(String url, String errmsg) {
                    super.onError(url, errmsg);
                    AdLog.logTime("clickGdt error", st);
                    AdLog.i(TAG, "clickGdt error" + errmsg + " click adId:" + adBean.getId() + " "
                            + "viewID:" + adBean.getViewid());
                }

                @Override
                public void onSuccess(String url, String response) {
                    super.onSuccess(url, response);
                    AdLog.logTime("clickGdt success", st);
                    AdLog.i(TAG, "clickGdt onSuccess, response=" + response);
                }
            });
        }
    }

    /**
     * Returns true when the global download-redirect switch is on. Otherwise it returns false only
     * for interactionType 2. For example, with the switch off, type 2 gives false and type 1 gives
     * true.
     */
    public static boolean isGdtUrlRedirect(int interactionType) {
        boolean isGdtRedirec = HyAdManagerInner.isGdtDownloadRedirect();
        if (isGdtRedirec) {
            return true;
        }

        if (interactionType == 2) {
            return false;
        }

        return true;
    }

    public static void clickYky(boolean isTest, final String adConfig, final AdConfig adBean, IntSextet adStatus,
                                final IHyAdCallBack iHyAdCallBack, Object data, final Map<String, String> env,
                                final AdType adType, final Map<Object, Object> localEnv) {
        // Works like clickGdt, except that each URL's parameters are filled by
        // AdUrlUtil.replaceParam from the raw adStatus, which may be null.
        AdStatusReporter.onStatus(4001);
        int interactionType = adBean.getInteractionType();
        final List<String> destUrls = adBean.getDestUrls();
        if (!FP.empty(destUrls)) {
            for (String destUrl : destUrls) {
                reportToYkyDestUrl(adBean, adStatus, destUrl);
            }
        } else {
            String destUrl = adBean.getDestUrl();
            reportToYkyDestUrl(adBean, adStatus, destUrl);
        }

        callBackInner(isTest, adConfig, adBean, iHyAdCallBack, data, env, adType, interactionType, localEnv);
    }

    public static void callBackInner(final boolean isTest, final String adConfig, final AdConfig adBean,
                                     IHyAdCallBack iHyAdCallBack, Object data,
                                     Map<String, String> env, AdType adType, int interactionType, Map<Object, Object> localEnv) {
        // The ActionParam gets the title in its appName position and also getAppName() as its last
        // argument, the same arguments clickCommonAd uses.
        String appName = adBean.getTitle();
        String destUrl = adBean.getLandingUrl();
        String uuid = adBean.getUuid();

        // A non-empty landing URL is what decides success here. It triggers the click-id cache,
        // the host callback, the internal report and status 4002. Otherwise the host gets
        // newInstanceError(-1, 2) and status 4003.
        if (!TextUtils.isEmpty(destUrl)) {
            // The ad id is cached under the uuid before the host is told, so it is already stored
            // for AdDownloadManager when the host acts on the click.
            AdDownloadManager.cacheClickId(uuid, adBean.getId());

            if (iHyAdCallBack != null) {
                ActionParam actionParam =
                        ActionParam.newInstance(interactionType, destUrl, appName, adBean.getDescription(),
                                adBean.getAppName());
                iHyAdCallBack.clickCallback(adConfig, actionParam, data);
            }

            // Only the internal report is sent from this path. The gdt and yky flows send no
            // reportThirdClick here; their destination URLs take that role.
            reportInnerClick(isTest, adBean, destUrl, env, adType, localEnv);
            AdStatusReporter.onStatus(4002);
            AdLog.i(TAG, "gdt json url callback success" +
                    destUrl + " click adId:" + adBean.getId() + " viewID:" + adBean.getViewid());
        } else {
            AdLog.i(TAG, "gdt dest url is empty click adId:" + adBean.getId() + " viewID:" + adBean.getViewid());

            if (iHyAdCallBack != null) {
                iHyAdCallBack.clickCallback(adConfig, ActionParam.newInstanceError(-1, 2), data);
            }
            AdStatusReporter.onStatus(4003);
        }
    }

    public static void reportToYkyDestUrl(final AdConfig adBean, IntSextet adStatus, String destUrl) {
        if (!TextUtils.isEmpty(destUrl)) {
            // The six adStatus values are put into the URL by AdUrlUtil.replaceParam. The response
            // is only logged.
            destUrl = AdUrlUtil.replaceParam(destUrl, adStatus);
            AdHttpClient.sendGet(destUrl, null, false, new IAdHttpListener() {
                @Override
                public void onError(String url, String errmsg) {
                    AdLog.i(TAG, "clickYky error" + errmsg + " click adId:" + adBean.getId() + " viewID:" + adBean.getViewid());
                }

                @Override
                public void onSuccess(String url, String response) {
                    AdLog.i(TAG, "clickYky onSuccess, response=" + response);
                }
            });
        }
    }

    /**
     * Tells the host first, with the landing URL or with newInstanceError(-1, 2) when it is empty.
     * It then always schedules the reports, even when the host callback is null.
     */
    public static void clickCommonAd(boolean isTest, String adConfig, IHyAdCallBack iHyAdCallBack,
                                     Object data, final AdConfig adBean, final Map<String, String> env,
                                     final AdType adType, final Map<Object, Object> localEnv) {
        String destUrl = adBean.getLandingUrl();
        if (iHyAdCallBack != null) {
            if (!TextUtils.isEmpty(destUrl)) {
                ActionParam actionParam =
                        ActionParam.newInstance(adBean.getInteractionType(),
                                destUrl, adBean.getTitle(), adBean.getDescription(), adBean.getAppName());
                iHyAdCallBack.clickCallback(adConfig, actionParam, data);
            } else {
                AdLog.i(TAG, "toutiao callback url is empty click adId:" + adBean.getId() + " viewID:" +
                        adBean.getViewid());
                iHyAdCallBack.clickCallback(adConfig, ActionParam.newInstanceError(-1, 2), data);
            }
        }
        clickCommonAdAsync(isTest, adBean, env, adType, localEnv);
    }

    /**
     * Sends third-party reports first, then the internal report, on whatever thread calls it.
     * clickCommonAdAsync runs it on the pool.
     */
    public static void clickCommonAd(final boolean isTest, final AdConfig adBean, final Map<String, String> env,
                                     final AdType adType, final Map<Object, Object> localEnv) {
        reportThirdClick(adBean, adType);
        reportInnerClick(isTest, adBean, adBean.getLandingUrl(), env, adType, localEnv);
    }

    /**
     * This and the next three helpers share one pattern. Each sends the host newInstanceError(-1,
     * 2), reports status 4003 and sends a reportError with its own message. They hand adOrigin,
     * not a config string, to the host callback.
     */
    public static void gdtEmptyError(String adOrigin, AdConfig adBean, String url, IHyAdCallBack iHyAdCallBack, Object data) {
        if (iHyAdCallBack != null) {
            iHyAdCallBack.clickCallback(adOrigin, ActionParam.newInstanceError(-1, 2), data);
        }
        AdStatusReporter.onStatus(4003);
        AdManager.reportError(adBean.getReportLink(), url, "gdt click url callbak error response is empty", "",
                adBean.getE());
        AdLog.i(TAG, "gdt click url callback error response is empty click adId:" + adBean.getId() + " "
                + "viewID:" + adBean.getViewid());
    }

    public static void gdtResultEmptyError(String adOrigin, AdConfig adBean, String url, IHyAdCallBack iHyAdCallBack, Object data) {
        if (iHyAdCallBack != null) {
            iHyAdCallBack.clickCallback(adOrigin, ActionParam.newInstanceError(-1, 2), data);
        }
        AdStatusReporter.onStatus(4003);
        AdManager.reportError(adBean.getReportLink(), url, "gdt click url callback error json result is empty", "",
                adBean.getE());
        AdLog.i(TAG, "gdt click url callback error json result is empty click adId:" + adBean.getId() + " " +
                "viewID:" + adBean.getViewid());
    }

    /**
     * Here the error sent to reportError is built from the parsed result as "ret/msg".
     */
    public static void gdtCodeError(String adOrigin, AdConfig adBean, String url, AdGdtResult adGdtResult,
                                    IHyAdCallBack iHyAdCallBack, Object data) {
        if (iHyAdCallBack != null) {
            iHyAdCallBack.clickCallback(adOrigin, ActionParam.newInstanceError(-1, 2), data);
        }
        AdStatusReporter.onStatus(4003);
        AdLog.i(TAG, "gdt click url callback error" + adGdtResult.ret + adGdtResult.msg + " click adId:" + adBean.getId()
                + " viewID:" + adBean.getViewid());
        AdManager.reportError(adBean.getReportLink(), url, adGdtResult.ret + "/" + adGdtResult.msg, "", adBean.getE());
    }

    public static void gdtDestError(String adOrigin, AdConfig adBean, String url, IHyAdCallBack iHyAdCallBack, Object data) {
        if (iHyAdCallBack != null) {
            iHyAdCallBack.clickCallback(adOrigin, ActionParam.newInstanceError(-1, 2), data);
        }
        AdStatusReporter.onStatus(4003);
        AdManager.reportError(adBean.getReportLink(), url, "gdt click url callback error dsturl is empty", "",
                adBean.getE());
        AdLog.i(TAG, "gdt click url callback error dsturl is empty click adId:" + adBean.getId() + " viewID:" +
                adBean.getViewid());
    }

    /**
     * Sends only the rtb thirdClick URLs. Other origins and unparsable configs return at once.
     */
    public static void justReportRTBAdClick(String adConfig) {
        AdConfig adBean = AdConfigParser.translateAdConfig(adConfig);
        if (adBean == null) {
            return;
        }

        if (!TextUtils.equals(adBean.getAdOrigin(), "rtb")) {
            return;
        }

        AdLog.i(TAG, "click start adId:" + adBean.getId() + "viewID:" + adBean.getViewid() + adBean.getAdOrigin());
        // Unlike the rtb path of clickAd, this skips the host callback, internal tracking, MMA
        // reports and the clickCountMap cap. It uses the same URL fixing, the same "o" parameter
        // and the same error tag.
        List<String> clickUrl = adBean.getThirdClick();
        if (!AdUrlUtil.empty(clickUrl)) {
            for (String url : AdUrlUtil.getFixedThirdUrl(clickUrl)) {
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                Map<String, String> params = new HashMap<>(1);
                params.put("o", DeviceInfoUtil2.isAlternateMode() ?
                        "2" : "1");
                AdHttpClient.sendGet(url, params, false,
                        new IAdHttpListener() {
                            @Override
                            public void onError(String url, String errmsg) {
                                AdManager.reportError(adBean.getReportLink(), url, errmsg, "clickUri-" + 0, adBean.getE());
                            }

                            @Override
                            public void onSuccess(String url, String response) {
                            }
                        });
            }
        }
    }
}
