/*
 * Sends ad exposure reports. exposureAd parses the serialized ad into an AdConfig and fires rtb
 * third-party and MMA impressions. It then skips repeat AD exposures by uuid, sends GETs to the
 * ad's own impression URLs, and finally enqueues an impression or element-impression track
 * request. exposureAdInner sends only a landing-page track request. Both read and fill
 * AdExposureCacheManager's exposure list, so a uuid cached by either one blocks later AD exposures
 * and landing reports. Failed requests are logged through AdManager.reportError, and progress goes
 * to AdStatusReporter as 2000 at the start, 2001 on success, 2002 on failure and 2003 for a
 * skipped repeat.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;
import android.view.View;

import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackServiceProxy;
import com.duowan.AdTrackServer.api.IAdTrackService;
import com.dallevex.adbusiness.constant.AdType;
import com.dallevex.adbusiness.http.IAdHttpListener;
import com.dallevex.adbusiness.mma.MMASdkManager;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AdHttpClient;
import app.core.AdHttpListenerAdapter;
import app.core.AdLog;
import app.core.AdConfigParser;
import app.core.AdStatusReporter;
import app.core.AdUrlUtil;
import app.core.AdUrlUtils;
import app.core.DeviceInfoUtil2;

public class AdExposureManager {

    private static final String TAG = "AdExposureManager";

    /**
     * Builds a new proxy on each call, so no service instance is shared between reports.
     */
    public static IAdTrackService getTrackService() {
        return new AdTrackServiceProxy();
    }

    /**
     * adConfig is the serialized ad. If the parser returns null, the call ends before any request
     * is made. videoAdView is used only for MMA exposure, env goes into the track request, and
     * localEnvMap is converted by AdUrlUtils.
     */
    public static void exposureAd(final boolean sync, final String adConfig, View videoAdView, Map<String, String> env,
                                  AdType type, Map<Object, Object> localEnvMap) {
        final AdConfig config = AdConfigParser.translateAdConfig(adConfig);
        if (null == config) {
            return;
        }
        // For rtb ads these third-party impressions go out before the repeat check below, so a
        // repeated AD exposure of an rtb ad still sends them.
        if (config.isRTBType() && !AdType.ELEMENT.equals(type)) {
            List<String> impressionUrls = config.getThirdImpression();
            if (!AdUrlUtil.empty(impressionUrls)) {
                impressionUrls = AdUrlUtil.getFixedThirdUrl(impressionUrls);
                for (String reqUrl : impressionUrls) {
                    if (TextUtils.isEmpty(reqUrl)) {
                        continue;
                    }
                    Map<String, String> params = new HashMap<>(1);
                    // o is 2 on tablets and 1 otherwise, the same rule used for req.o on the track
                    // request.
                    params.put("o", DeviceInfoUtil2.isTablet() ? "2" : "1");
                    AdHttpClient.sendGet(reqUrl, params, false, new IAdHttpListener() {
                        @Override
                        public void onSuccess(String reqUrl, String response) {

                        }

                        @Override
                        public void onError(String reqUrl, String statusCode) {
                            // The error type impressionUri-0 equals
                            // AdConfig.KEY_THIRD_IMPRESSION_V2_API; successful responses are
                            // ignored.
                            AdManager.reportError(config.getReportLink(), reqUrl, statusCode, "impressionUri-0", config.getE());
                        }
                    });
                }
            } else {
                AdLog.i(TAG, "thirdImpression == null");
            }

            List<String> mmaImpressionUrls = config.getMmaThirdImpression();
            if (!AdUrlUtil.empty(mmaImpressionUrls)) {
                for (String reqUrl : mmaImpressionUrls) {
                    if (TextUtils.isEmpty(reqUrl)) {
                        continue;
                    }
                    MMASdkManager.expose(reqUrl, videoAdView, null, config);
                }
            } else {
                AdLog.i(TAG, "mmaThirdImpression == null");
            }
        }

        // Only AD exposures are deduplicated. For example, a gdt ad whose uuid u1 is already in
        // the exposure list reports 2003 with its id and returns, so neither its impression URLs
        // nor its track request are sent again.
        if (type == AdType.AD && AdExposureCacheManager.isUUIDExist(config.getUuid())) {
            AdLog.i(TAG, "exposure repeat adid:" + config.getId() + " viewID:" + config.getViewid());
            AdStatusReporter.onStatus(2003, config.getId(), null);
            return;
        }

        AdStatusReporter.onStatus(2000);

        AdLog.i(TAG, "exposure start adId:" + config.getId() + " viewID:" + config.getViewid() + config.getAdOrigin());

        // Types other than AD and ELEMENT keep this empty list, so they send no GETs and the final
        // switch sends no track request.
        List<String> urls = new ArrayList<>();
        switch (type) {
            case AD:
                urls = config.getImpressionUrl();
                break;
            case ELEMENT:
                urls = config.getElementImplUrl();
                break;
        }

        // AdUrlUtil rewrites the df and imb URL lists before sending; other origins use their
        // lists as given.
        if (config.isDFAd()) {
            urls = AdUrlUtil.getFixedDFUrl(urls);
        } else if (config.isInMobi()) {
            urls = AdUrlUtil.getFixedInMobiUrls(urls);
        }

        if (!AdUrlUtil.empty(urls)) {
            for (String url : urls) {
                // Each URL is requested on its own, so one failure does not stop the rest, and
                // each response reports its own status.
                AdHttpClient.sendGet(url, null, true, false, new AdHttpListenerAdapter() {
                    @Override
                    public void onError(String reqUrl, String statusCode) {//上报失败
                        AdManager.reportError(config.getReportLink(), reqUrl, statusCode, "impressionUrl", config.getE());
                        AdStatusReporter.onStatus(2002, statusCode, null);
                        AdLog.i(TAG, "exposure error adId:" + config.getId() + " viewID:" + config.getViewid());
                    }

                    @Override
                    public void onSuccess(String reqUrl, String response) {
                        AdLog.d(TAG, "reqUrl:" + reqUrl + ", response:" + response);
                        // For df and bs ads, any HTTP success counts as success without reading
                        // the body.
                        if (config.isDFAd() || config.isBSAd()) {
                            AdStatusReporter.onStatus(2001);
                        } else {
                            // Other origins must return a body that AdConfigParser can turn into
                            // an AdResult. When it can't, nothing at all is reported for that URL.
                            AdResult result = AdConfigParser.convertResponse(config.getAdOrigin(), response);
                            if (result == null) {
                                return;
                            }
                            if (!AdUrlUtil.isSuccessCode(config.getAdOrigin(), result.code)) {// 返回错误码
                                // The cause joins code and message; for example, code 1 with msg
                                // fail gives 1/fail.
                                AdManager.reportError(config.getReportLink(), reqUrl, result.code + "/" + result.msg, "impressionUrl", config.getE());
                                AdStatusReporter.onStatus(2002);
                            } else {//正确上报
                                // The uuid is also cached after the track request is queued.
                                // cacheUUIDInner ignores duplicates, so adding it twice still
                                // leaves one entry.
                                AdExposureCacheManager.cacheUUID(config);// 缓存uuid判断重复曝光
                                AdStatusReporter.onStatus(2001);
                            }
                        }
                    }
                });
            }
        }

        // This request is shared by both branches of the switch below, and o follows the same 2/1
        // tablet rule.
        TrackReq req = new TrackReq();
        req.ua = DeviceInfoUtil2.getUserAgent();
        req.o = DeviceInfoUtil2.isTablet() ? 2 : 1;
        req.e = config.getE();
        req.env = env;
        // localEnv is set only here; the landing-page request below leaves it unset.
        req.localEnv = AdUrlUtils.getLocalEnv(localEnvMap);

        // These callbacks only write logs. A failed track request is neither retried nor passed to
        // AdManager.
        NSCallback callback = new NSCallback<TrackRsp>() {

            @Override
            public void onCancelled() {
                AdLog.i(TAG, "exposureAd onCancelled");
            }

            @Override
            public void onError(NSException ex) {
                AdLog.i(TAG, "exposureAd onError" + ex.getMessage());
            }

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLog.i(TAG, "exposureAd onResponse");
            }
        };

        switch (type) {
            case AD:
                getTrackService().impression(sync, req).enqueue(callback);
                // The uuid is cached as soon as the request is queued rather than when it answers,
                // so a second AD exposure is skipped even if this one fails. ELEMENT exposures are
                // never cached.
                AdExposureCacheManager.cacheUUID(config);
                break;
            case ELEMENT:
                getTrackService().elementImpression(sync, req).enqueue(callback);
                break;
        }
    }


    // 落地页曝光上报
    public static void exposureAdInner(final boolean sync, final String adConfig, Map<String, String> env) {

        final AdConfig config = AdConfigParser.translateAdConfig(adConfig);
        if (null == config) {
            return;
        }

        // This checks the same exposure list that exposureAd fills, so an ad already exposed there
        // as type AD is not reported here again.
        if (AdExposureCacheManager.isUUIDExist(config.getUuid())) {
            AdLog.i(TAG, "exposureAdInner repeat adid:" + config.getId() + " viewID:" + config.getViewid());
            AdStatusReporter.onStatus(2003, config.getId(), null);
            return;
        }

        TrackReq req = new TrackReq();
        req.ua = DeviceInfoUtil2.getUserAgent();
        req.o = DeviceInfoUtil2.isTablet() ? 2 : 1;
        req.e = config.getE();
        req.env = env;

        getTrackService().landingImpression(sync, req).enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onCancelled() {
                AdLog.i(TAG, "exposureAdInner onCancelled");
            }

            @Override
            public void onError(NSException ex) {
                AdLog.i(TAG, "exposureAdInner onError" + ex.getMessage());
            }

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLog.i(TAG, "exposureAdInner onResponse");
            }
        });
        // Cached right after enqueueing, without waiting for the response. Origins other than gdt,
        // tt and imb are not cached, so their landing reports can repeat.
        AdExposureCacheManager.cacheUUID(config);
    }


}
