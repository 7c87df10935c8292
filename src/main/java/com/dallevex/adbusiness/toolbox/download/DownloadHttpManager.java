/*
 * Reports an ad's app-download event (action) in two independent ways: an HTTP GET to each of the
 * ad's conversion URLs, and a ConversionReq to a track service. Each GET URL is rewritten for its
 * ad origin, GDT ads through a mapped action code and click id and the others by placeholder
 * substitution. TT ads also get query parameters from addStateParams and addGlobalParams. GET
 * responses feed AdStatusReporter through getStatusCode, while the track request is sent whatever
 * the GETs return and only logs its outcome.
 */
package com.dallevex.adbusiness.toolbox.download;

import android.text.TextUtils;

import com.duowan.AdTrackServer.ConversionReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdReportTrackService;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.AdManager;
import com.dallevex.adbusiness.toolbox.AdResult;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.IAdDelegate;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AdConfigParser;
import app.core.AdHttpClient;
import app.core.AdHttpListenerAdapter;
import app.core.AdLog;
import app.core.AdStatusReporter;
import app.core.AdUrlUtil;
import app.core.AdUrlUtils;
import app.core.DeviceInfoUtil2;

public class DownloadHttpManager {


    /**
     * Delegates to getStateParams, so both names give the same code for the same inputs.
     */
    public static int getStatusCode(int action, boolean isSuccess) {
        return getStateParams(action, isSuccess);
    }

    /**
     * Picks a code from action and outcome: action 2 gives 3003 or 3004, action 3 gives 3005 or
     * 3006, and any other action falls back to 3001 or 3002. Example: a failed action 2 starts at
     * 3002, then the action branch replaces it with 3004.
     */
    public static int getStateParams(int action, boolean isSuccess) {
        int origin = 3001;
        if(!isSuccess){
            origin = 3002;
        }
        if (action == 2) {
            origin = 3003;
            if (!isSuccess) {
                origin = 3004;
            }
        } else if (action == 3) {
            origin = 3005;
            if (!isSuccess) {
                origin = 3006;
            }
        }
        return origin;
    }

    /**
     * Fills params with device and app values, overwriting keys of the same name; with a null
     * delegate it returns and leaves params untouched. Numbers become strings by concatenation, so
     * a width of 1080 is stored as "1080".
     */
    public static void addGlobalParams(Map<String, String> params, IAdDelegate delegate,AdConfig config){
        if (delegate == null) {
            return;
        }
        String appVersion =  delegate.getAppVersionName();
        String osApi =  delegate.getOsVersion();
        String mac =  delegate.getMacAddress();
        int width =  delegate.getScreenWidth();
        int height =  delegate.getScreenHeight();
        String imei =  delegate.getImei();
        String androidMD5Id =  delegate.getAndroidId();
        // Network type and root status come from DeviceInfoUtil2, not from the delegate.
        String ntType = "" + DeviceInfoUtil2.getTTNetworkType(HyAdManagerInner.getApplication());
        String resolution =  delegate.getDisplayDensity();
        // extra falls back to an empty string when config is null, so the key is still written.
        String extra = config != null ? config.getExt() : "";

        int intOsApi =  delegate.getSdkInt();
        String simOperator =  delegate.getSimOperator();
        int rootStatus = DeviceInfoUtil2.getRootStatus();
        String phoneBrand =  delegate.getManufacturer();
        String phoneModel =  delegate.getDeviceModel();
        String language =  delegate.getDeviceLanguage();
        String buildSeri =  delegate.getBuildSerial();
        String romUnique =  delegate.getRom();
        String abi =  delegate.getCpuAbi();

        params.put("app_version", appVersion);
        params.put("os_version", osApi);
        params.put("mac", mac);
        params.put("width", ""+width);
        params.put("height", ""+height);
        params.put("imei", imei);
        params.put("openudid", androidMD5Id);
        params.put("nt", ntType);
        params.put("display_density", resolution);
        params.put("extra", extra);

        params.put("os_api", "" + intOsApi);
        params.put("sim_op", simOperator);
        params.put("root", "" + rootStatus);
        params.put("manufacturer", phoneBrand);
        params.put("device_model", phoneModel);
        params.put("language", language);
        params.put("build_serial", buildSeri);
        params.put("rom", romUnique);
        params.put("cpu_abi", abi);
    }

    /**
     * Writes event_type as "2" for action 2, "3" for action 3 and "1" for every other action, so
     * action 7 is sent as "1"; a null map is ignored.
     */
    public static void addStateParams(Map<String, String> params, int action){
        if(params == null){
            return;
        }
        int downloadStatus = 1;
        if (action == 2) {
            downloadStatus = 2;
        }else if(action == 3){
            downloadStatus = 3;
        }
        params.put("event_type", ""+downloadStatus);
    }


    /**
     * Replaces every literal "__actionType__" in src with the action number, e.g. action 3 turns
     * "t=__actionType__" into "t=3"; src must be non-null because replace is called on it.
     */
    public static String getCommonRealUrl(int action, String src){
        String real = src.replace("__actionType__", String.valueOf(action));
        return real;
    }

    /**
     * GDT URLs use their own codes: action 2 maps to 7, action 3 to 6, anything else to 5, and
     * AdUrlUtil.getGDTUrl builds the URL from this and the click id. Without a click id, including
     * the null passed by the shorter overload, src is returned unchanged.
     */
    public static String getGDTRealUrl(int action, String clickId,String src){
        if(TextUtils.isEmpty(clickId)){
            return src;
        }
        //GDT的状态码不同
        int actionType = 5;
        if(action == 2){
            actionType = 7;
        }else if(action == 3){
            actionType = 6;
        }
        String real = AdUrlUtil.getGDTUrl(src, actionType, clickId);
        return real;
    }


    /**
     * Passes a null click id, so GDT conversion URLs are sent unrewritten.
     */
    public static void reportDownloadState(final AdConfig config, final int action, int state,
                                           Map<String, String> env, final boolean ab, Map<Object, Object> _keyObjMap) {
        reportDownloadState(config,action,state,null,env,ab,_keyObjMap);
    }

    /**
     * config must be non-null because it is dereferenced at once. Parameters are filled only for
     * TT ads; other origins send their GETs with the empty map.
     */
    public static void reportDownloadState(final AdConfig config, final int action, int state,final String clickId,
                                           Map<String, String> env, final boolean ab, Map<Object, Object> _keyObjMap) {

        final IAdDelegate delegate = HyAdManagerInner.getDelegate();
        final HashMap<String, String> params = new HashMap<>();
        if(config.isTTAd()){
            addStateParams(params,action);
            addGlobalParams(params,delegate,config);
        }

        final List<String> conversionUrl = config.getConversionUrl();
        config.getConversionLink();
        // Each non-empty URL gets its own asynchronous GET and its own startTime for the duration
        // logged in the callbacks; an empty list goes straight to the track request.
        if(!AdUrlUtil.empty(conversionUrl)){
            for (String s : conversionUrl) {
                if(TextUtils.isEmpty(s)){
                    continue;
                }
                final long startTime = AdLog.nowMillis();
                String req;
                if(config.isGDTAd()){
                    req = getGDTRealUrl(action,clickId,s);
                }else{
                    req = getCommonRealUrl(action,s);
                }
                AdHttpClient.sendGet(req, params, false, new AdHttpListenerAdapter() {
                    @Override
                    public void onSuccess(final String _url, String body) {
                        AdLog.logTime("reportDownloadState success state = " + action + " -- config.isTTAd() = " + config.isTTAd(), startTime);
                        AdResult result = AdConfigParser.convertResponse(config.getAdOrigin(), body);
                        // A body that cannot be converted to an AdResult ends the callback, so
                        // neither an error nor a status code is reported for it.
                        if (result == null) {
                            return;
                        }
                        // Success is judged per ad origin by AdUrlUtil.isSuccessCode; only
                        // failures reach AdManager.reportError, tagged "conversionUrl".
                        if (!AdUrlUtil.isSuccessCode(config.getAdOrigin(), result.code)) {
                            AdLog.i("DownloadHttpManager", "id = " + config.getId() + "  view id = " + config.getViewid() + " state = " + action);
                            AdManager.reportError(config.getReportLink(), _url, result.code + "/" + result.msg, "conversionUrl",config.getE());
                            AdStatusReporter.onStatus(getStatusCode(action, false));
                        }else{
                            AdStatusReporter.onStatus(getStatusCode(action, true));
                        }
                    }

                    @Override
                    public void onError(String _url, String error) {
                        AdManager.reportError(config.getReportLink(), _url, error, "conversionUrl",config.getE());
                        AdLog.i("DownloadHttpManager", "id = " + config.getId() + "  view id = " + config.getViewid() + " state = " + action);
                        AdStatusReporter.onStatus(getStatusCode(action, false));
                        AdLog.logTime("reportDownloadState onError state = " + action + " -- config.isTTAd() = " + config.isTTAd(), startTime);
                    }

                });

            }
        }

        // The track request is built and sent on every call, independent of the GETs above; o is 2
        // on a secondary client and 1 otherwise.
        TrackReq trackReq = new TrackReq();
        trackReq.ua = DeviceInfoUtil2.getUserAgent();
        trackReq.o = DeviceInfoUtil2.isSecondaryClient() ? 2 : 1;
        trackReq.e = config.getE();
        trackReq.env = env;
        trackReq.localEnv = AdUrlUtils.getLocalEnv(_keyObjMap);

        ConversionReq conversionReq = new ConversionReq();
        conversionReq.track = trackReq;

        conversionReq.event = action;
        conversionReq.f = state;

        NSCallback<TrackRsp> cb = new NSCallback<TrackRsp>() {
            @Override
            public void onResponse(NSResponse<TrackRsp> nsResponse) {
                AdLog.i("DownloadHttpManager", "reportDownloadState onResponse");
            }

            @Override
            public void onError(NSException e) {
                AdLog.i("DownloadHttpManager", "reportDownloadState onError" + e.getMessage());
            }

            @Override
            public void onCancelled() {
                AdLog.i("DownloadHttpManager", "reportDownloadState onCancelled");
            }
        };
        // ab selects which track service receives the conversion; the callback only logs.
        if (ab) {
            AdReportTrackService adReportTrackService = NS.get(AdReportTrackService.class);
            adReportTrackService.conversion(conversionReq).enqueue(cb);
        } else {
            AdTrackService adReportTrackService = NS.get(AdTrackService.class);
            adReportTrackService.conversion(conversionReq).enqueue(cb);

        }

    }
}
