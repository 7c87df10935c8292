/*
 * Reports video ad playback to a track service as PlayReq messages and to third-party play URLs as
 * HTTP GETs. Public entry points take the ad config as a JSON string, parse it with
 * AdConfigParser, reject bad input and hand off to the report methods. Track reports get their p
 * value from the playback state, from a fixed 400, or from progress kept in ProgressStore under
 * the config id, and all share the env copy from getReportEnv and the dispatch in requestPlay.
 * Third-party reports carry AdVideoStateEnum codes as event_type for TT ads and rewrite each URL
 * for GDT ads.
 */
package com.dallevex.adbusiness.toolbox.video;

import android.text.TextUtils;

import com.duowan.AdTrackServer.PlayReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdReportTrackService;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.adbusiness.constant.AdType;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.AdManager;
import com.dallevex.adbusiness.toolbox.AdResult;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.IAdDelegate;
import com.dallevex.adbusiness.toolbox.download.DownloadHttpManager;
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
import app.core.AdUrlUtil;
import app.core.AdVideoParam;
import app.core.DeviceInfoUtil2;
import app.core.ProgressReporter;
import app.core.ProgressStore;

public class AdVideoConversionManager {
    /**
     * 单独上报有效播放事件
     * @param adConfigJsonString AdConfig 原始json串
     * @param hyAdVideoParam 视频的回调
     * @param env 当前的上报参数
     */
    public static void conversionVideoPlayEffectToHuya(String adConfigJsonString, AdVideoParam hyAdVideoParam, Map<String, String> env, boolean ab) {
        // A null config, from a string AdConfigParser could not translate, or a null param ends
        // the call with only a log line.
        AdConfig config = AdConfigParser.translateAdConfig(adConfigJsonString);
        if (config == null || hyAdVideoParam == null) {
            AdLog.i("AdVideoConversionManager", "config == null || param == null");
            return;
        }
        reportVideoPlayEffectiveToHuya(config, hyAdVideoParam, env,ab);
    }

    /**
     * 单独上报进度相关的所有播放事件
     * @param adConfigJsonString AdConfig 原始json串
     * @param hyAdVideoParam 视频的回调
     * @param env 当前的上报参数
     */
    public static void conversionVideoPlayProgressToHuya(String adConfigJsonString, AdVideoParam hyAdVideoParam, Map<String, String> env, boolean ab) {
        AdConfig config = AdConfigParser.translateAdConfig(adConfigJsonString);
        // A non-empty id is required, because the progress cache below is keyed by getId().
        if (config == null || hyAdVideoParam == null || TextUtils.isEmpty(config.getId())) {
            AdLog.e("AdVideoConversionManager", "conversionAd config == null || param == null || TextUtils.isEmpty(config.getId())");
            return;
        }

        // Positions below 0 or past the duration are dropped, and a zero duration is rejected
        // before it can be used as a divisor.
        if (hyAdVideoParam.getCurPosition() < 0 || hyAdVideoParam.getCurPosition() > hyAdVideoParam.getDuration() || hyAdVideoParam.getDuration() == 0) {
            AdLog.i("AdVideoConversionManager", "param.getCurPosition() = " + hyAdVideoParam.getCurPosition());
            return;
        }

        // Progress is a fraction of the duration and the int cast below truncates: position 4599
        // of 15000 gives 0.3066, passed on as 30.
        double progress = (double) hyAdVideoParam.getCurPosition() / (double) hyAdVideoParam.getDuration();
        if (HyAdManagerInner.isDeveloper()) {
            AdLog.d("AdVideoConversionManager", "progress = " + progress);
        }

        // ProgressStore keeps state per config id; its return value must pass
        // ProgressReporter.isValidProgress or nothing is sent, and it becomes the request's p.
        int newProgress = ProgressStore.updateState(config.getId(), (int) (progress * 100), hyAdVideoParam.getCurPosition());
        if (!ProgressReporter.isValidProgress(newProgress)) {
            AdLog.i("AdVideoConversionManager", "isValidProgress return false, newProgress = " + newProgress);
            return;
        }

        AdLog.i("AdVideoConversionManager", "newProgress = " + newProgress);
        TrackReq trackReq = new TrackReq();
        trackReq.ua = DeviceInfoUtil2.getUserAgent();
        trackReq.o = DeviceInfoUtil2.isSecondaryClient() ? 2 : 1;
        trackReq.e = config.getE();
        trackReq.env = getReportEnv(env);
        PlayReq playReq = new PlayReq();
        playReq.track = trackReq;
        playReq.p = newProgress;
        playReq.a = hyAdVideoParam.getSoundState();
        playReq.d = (int) hyAdVideoParam.getCurPosition();
        playReq.bf = hyAdVideoParam.getPlayFirstFrame();
        AdType adType = hyAdVideoParam.getAdType();
        requestPlay(hyAdVideoParam, playReq, "conversionVideoPlayProgressToHuya",adType == null ? AdType.AD : adType,ab);
    }

    /**
     * 单独上报播放状态相关的所有播放事件
     * @param adConfigJsonString AdConfig 原始json串
     * @param currentState 当前的回调
     * @param hyAdVideoParam 视频的回调
     * @param env 当前的上报参数
     */
    public static void conversionVideoPlayStatusToHuya(String adConfigJsonString, AdVideoStateEnum currentState, AdVideoParam hyAdVideoParam, Map<String, String> env, boolean ab) {
        AdConfig config = AdConfigParser.translateAdConfig(adConfigJsonString);
        if (config == null || hyAdVideoParam == null) {
            AdLog.i("AdVideoConversionManager", "config == null || param == null");
            return;
        }
        reportVideoStatusToHuya(config, currentState, hyAdVideoParam, env,ab);
    }

    /**
     * 单独上报播放状态相关的所有播放事件
     * @param adConfigJsonString AdConfig 原始json串
     * @param currentState 当前的回调
     * @param hyAdVideoParam 视频的回调
     */
    public static void conversionVideoPlayStatusToOriginal(String adConfigJsonString, AdVideoStateEnum currentState, AdVideoParam hyAdVideoParam) {
        AdConfig config = AdConfigParser.translateAdConfig(adConfigJsonString);
        if (config == null || hyAdVideoParam == null) {
            AdLog.i("AdVideoConversionManager", "config == null || param == null");
            return;
        }

        // Resume events are never sent to third-party URLs.
        if (AdVideoStateEnum.STATE_RESUME_PLAY.equals(currentState)) {
            return;
        }

        // TT ads report any other state once the position is above 0, GDT ads report only break
        // and finish, and any other origin reports nothing.
        if (config.isTTAd()) {
            if (hyAdVideoParam != null && (hyAdVideoParam.getCurPosition() <= 0)) {
                AdLog.i("AdVideoConversionManager", "param.getCurPosition() <= 0");
                return;
            }
            reportVideoStatusToOriginal(config, currentState, hyAdVideoParam);
        } else if (config.isGDTAd()) {
            if (isPauseOrFinishVideo(currentState)) {
                reportVideoStatusToOriginal(config, currentState, hyAdVideoParam);
            }
        }
    }

    /**
     * event_type is the given code as a string. A position strictly between 0 and 1000 is raised
     * to 1000 on the caller's object before video_play_time is read, so 400 ms is reported as 1000
     * ms and the change stays on the object; 0 is left as is.
     */
    public static void addStateParams(Map<String, String> params, int action, AdVideoParam videoParam) {
        if (params == null) {
            return;
        }

        params.put("event_type", "" + action);
        if (videoParam != null){
            if (videoParam.getCurPosition() > 0 && videoParam.getCurPosition() < 1000){
                videoParam.setCurPosition(1000);
            }
            params.put("video_play_time", "" + videoParam.getCurPositionSeconds());
        }
    }

    // 获取p
    public static int getPFrom(AdVideoStateEnum currentState, AdVideoParam hyAdVideoParam) {
        // Start and resume give 300, break and finish give 200, and a playing update gives 410
        // from 10000 ms, 403 from 3000 ms, else -1. Example: an update at 5000 ms gives 403, at
        // 2000 ms gives -1. A null currentState throws NullPointerException at the switch.
        int pValue = -1;
        switch (currentState) {
            case STATE_START_PLAY:
            case STATE_RESUME_PLAY:
                pValue = 300;
                break;
            case STATE_PLAYING_UPDATE:
                if (hyAdVideoParam != null) {
                    if (hyAdVideoParam.getCurPosition()>= 10000) {//10s p值410
                        pValue = 410;
                    } else if (hyAdVideoParam.getCurPosition() >= 3000) {//3s p值403
                        pValue = 403;
                    }
                }
                break;
            case STATE_BREAK_PLAY:
            case STATE_FINISH_PLAY:
                pValue = 200;
                break;
            default:
                pValue = -1;
        }
        return pValue;
    }

    /**
     * Copies statEnv into a new map so the caller's map is not changed, then sets playVersion to
     * "1", replacing any value the caller passed.
     */
    public static HashMap<String, String> getReportEnv(Map<String, String> statEnv) {
        HashMap<String, String> env = new HashMap<>();
        if (statEnv != null) {
            env.putAll(statEnv);
        }
        env.put("playVersion", "1");
        return env;
    }

    /**
     * Enum equals compares identity, so a null state gives false.
     */
    public static boolean isPauseOrFinishVideo(AdVideoStateEnum currentState) {
        return AdVideoStateEnum.STATE_BREAK_PLAY.equals(currentState) ||
                AdVideoStateEnum.STATE_FINISH_PLAY.equals(currentState);
    }


    //上报播放有效视频
    public static void reportVideoPlayEffectiveToHuya(final AdConfig config, AdVideoParam hyAdVideoParam, Map<String, String> env, boolean ab) {
        // Sends a fixed p of 400 without checking position or state; hyAdVideoParam must be
        // non-null.
        AdLog.i("AdVideoConversionManager", String.format("reportVideoPlayEffectiveToHuya, uuid: %s, hyAdVideoParam: %s",
                config.getUuid(), hyAdVideoParam));

        TrackReq trackReq = new TrackReq();
        trackReq.ua = DeviceInfoUtil2.getUserAgent();
        trackReq.o = DeviceInfoUtil2.isSecondaryClient() ? 2 : 1;
        trackReq.e = config.getE();
        trackReq.env = getReportEnv(env);
        PlayReq playReq = new PlayReq();
        playReq.track = trackReq;
        playReq.p = 400;
        playReq.a = hyAdVideoParam.getSoundState();
        playReq.d = (int) hyAdVideoParam.getCurPosition();
        playReq.bf = hyAdVideoParam.getPlayFirstFrame();
        AdType adType = hyAdVideoParam.getAdType();
        requestPlay(hyAdVideoParam, playReq, "reportVideoPlayEffectiveToHuya",adType == null ? AdType.AD : adType,ab);
    }

    // 统一上报播放状态
    public static void reportVideoStatusToHuya(AdConfig config, AdVideoStateEnum currentState, AdVideoParam hyAdVideoParam, Map<String, String> env, boolean ab) {
        AdLog.i("AdVideoConversionManager", String.format("reportVideoStatusToHuya, uuid: %s, adVideoStateEnum: %s, hyAdVideoParam: %s",
                config.getUuid(), currentState, hyAdVideoParam));
        TrackReq trackReq = new TrackReq();
        trackReq.ua = DeviceInfoUtil2.getUserAgent();
        trackReq.o = DeviceInfoUtil2.isSecondaryClient() ? 2 : 1;
        trackReq.e = config.getE();
        trackReq.env = getReportEnv(env);
        PlayReq playReq = new PlayReq();
        playReq.track = trackReq;
        int pValue = getPFrom(currentState, hyAdVideoParam);
        // A p of 0 or below, such as a playing update under 3000 ms, stops the report with an
        // error log.
        if (pValue <= 0) {
            AdLog.e("AdVideoConversionManager", "reportVideoStatusToHuya pValue error :" + pValue);
            return;
        }
        playReq.p = pValue;
        playReq.a = hyAdVideoParam.getSoundState();
        playReq.d = (int) hyAdVideoParam.getCurPosition();
        playReq.bf = hyAdVideoParam.getPlayFirstFrame();
        AdType adType = hyAdVideoParam.getAdType();
        requestPlay(hyAdVideoParam, playReq, "reportVideoStatusToHuya",adType == null ? AdType.AD : adType,ab);
    }

    // 上报播放状态到第三方
    public static void reportVideoStatusToOriginal(AdConfig config, AdVideoStateEnum currentState, AdVideoParam hyAdVideoParam) {
        // Parameters are built once, for TT ads only, and the same map goes with every URL; other
        // origins send an empty map.
        IAdDelegate delegate = HyAdManagerInner.getDelegate();
        HashMap<String, String> params = new HashMap<>();
        if(config.isTTAd()){
            addStateParams(params, currentState.getOriginalCode(), hyAdVideoParam);
            DownloadHttpManager.addGlobalParams(params,delegate,config);
        }

        List<String> playUrl = config.getPlayUrl();
        if (!AdUrlUtil.empty(playUrl)) {
            for (String s : playUrl) {
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                // GDT URLs are rewritten one by one with the video parameters before sending.
                if (config.isGDTAd()) {
                    s = AdUrlUtil.getGDTVideoUrl(s, hyAdVideoParam);
                }
                reportVideoStatusToOriginal(config, currentState, params, s, "playUrl");
            }
        }
    }

    /**
     * With ab set, the ad type picks the endpoint: ALL sends the same request to elementPlay and
     * play, ELEMENT to elementPlay only, any other type to play. Without ab only play is called,
     * whatever the type. Callers pass AdType.AD when the param has no type, and the callback only
     * logs.
     */
    public static void requestPlay(AdVideoParam hyAdVideoParam, PlayReq playReq, final String log,AdType type, boolean ab) {
        NSCallback<TrackRsp> cb = new NSCallback<TrackRsp>() {
            @Override
            public void onResponse(NSResponse<TrackRsp> nsResponse) {
                AdLog.i("AdVideoConversionManager", log + " onResponse");
            }

            @Override
            public void onError(NSException e) {
                AdLog.i("AdVideoConversionManager", log + " onError" + e.getMessage());
            }

            @Override
            public void onCancelled() {
                AdLog.i("AdVideoConversionManager", log + " onCancelled");
            }
        };

        if (ab) {
            AdReportTrackService adReportTrackService = NS.get(AdReportTrackService.class);
            if(type == AdType.ALL){
                adReportTrackService.elementPlay(playReq).enqueue(cb);
                adReportTrackService.play(playReq).enqueue(cb);
            }else if(type == AdType.ELEMENT){
                adReportTrackService.elementPlay(playReq).enqueue(cb);
            }else{
                adReportTrackService.play(playReq).enqueue(cb);
            }

        } else {
            AdTrackService adReportTrackService = NS.get(AdTrackService.class);
            adReportTrackService.play(playReq).enqueue(cb);
        }
    }


    // http请求
    public static void reportVideoStatusToOriginal(final AdConfig config, final AdVideoStateEnum currentState,
                                                    Map<String, String> params, String url, final String from) {
        // One GET per URL; from tells error reports which list the URL came from.
        AdHttpClient.sendGet(url, params, false,new AdHttpListenerAdapter() {
            @Override
            public void onSuccess(String url, String body) {
                AdResult result = AdConfigParser.convertResponse(config.getAdOrigin(), body);
                // An unparsable body is dropped silently; only a non-success code for the ad
                // origin or a transport error calls AdManager.reportError.
                if (result == null) {
                    return;
                }
                if (!AdUrlUtil.isSuccessCode(config.getAdOrigin(), result.code)) {
                    AdLog.i("AdVideoConversionManager", "id = " + config.getId() +
                            "  view id = " + config.getViewid() + " state = " + currentState);
                    AdManager.reportError(config.getReportLink(), url, result.code + "/" + result.msg,from,config.getE());
                }
            }

            @Override
            public void onError(String url, String error) {
                AdManager.reportError(config.getReportLink(), url, error,from,config.getE());
                AdLog.i("AdVideoConversionManager", "id = " + config.getId() +
                        "  view id = " + config.getViewid() + " state = " + currentState);
            }
        });
    }

}
