/*
 * Fetches beauty filter definitions from the server along two independent paths.
 * requestFilterConfig sends a getConfig request for the filtermanage namespace. When the reply
 * arrives it is moved onto the thread API executor, or onto the main handler if there is none, and
 * dispatchConfig hands it to parseFilterConfig. That method turns each config value into a bean,
 * sorts the beans and reports them through the CallbackFun. requestFilterInfo instead returns an
 * Observable over ResourceRequests that builds beans from resource entries filtered by the AI
 * match settings; all four methods are static and share no state.
 */
package com.duowan.live.beauty.filter;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.duowan.HUYA.GetConfigReq;
import com.duowan.HUYA.GetConfigRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.aimodule.manager.AimoduleManager;
import com.duowan.live.common.CallbackFun;
import com.duowan.live.helper.MatchResHelper;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.google.gson.Gson;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.thread.IThreadAPI;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.AiMatchManager;
import app.core.SdkVersionHolder;
import app.core.ResourceRequests;
import app.core.MagicsStateHolder;

/**
 * @Description 美颜滤镜库,资源中心
 *
 */
public class FilterRepositoryCenter {


    /**
     * Executes the request before returning it. The callback is reached only through onResponse; a
     * failed request is just logged in onError, so the callback is never called for it.
     */
    public static KiwiWupFunction requestFilterConfig(final CallbackFun callback) {

        // Every variable is sent as a string, so the game id, user id, SDK level and app version
        // code go through String.valueOf.
        Map<String, String> params = new HashMap<>();
        params.put("client_type", "adr_zs");
        params.put("client_ver", SdkVersionHolder.version.get());
        params.put("client_channel", "official");
        params.put("game_id", String.valueOf(MagicsStateHolder.getInstance().getValue()));
        params.put("use_id", String.valueOf(BaseApi.getUserId().lUid));
        params.put("device", SystemInfoUtils.getModel().toLowerCase());
        params.put("client_ua", "hyassit");
        params.put("android_version", String.valueOf(android.os.Build.VERSION.SDK_INT));
        params.put("RatesConfig", "1");
        params.put("app_version_code", String.valueOf(ArkValue.versionCode()));

        ArrayList<String> ns = new ArrayList<>();
        ns.add("filtermanage");

        GetConfigReq req = new GetConfigReq();
        req.tId = BaseApi.getUserId();
        req.mpVariable = params;
        req.sBizId = "huya";
        req.sNamespace = ns;
        KiwiWupFunction<GetConfigReq, GetConfigRsp> getFilterNsFunction
                = new KiwiWupFunction<GetConfigReq, GetConfigRsp>(req) {
            @Override
            public GetConfigRsp getRspProxy() {
                return new GetConfigRsp();
            }

            @Override
            public String getFuncName() {
                return "getConfig";
            }

            @Override
            public String getServantName() {
                return "mobileui";
            }

            @Override
            public void onResponse(final GetConfigRsp rsp, boolean isFromCache) {
                // Parsing and sorting run off the thread that delivered the response; isFromCache
                // is ignored, so cached and fresh replies are handled the same way.
                IThreadAPI thread = BaseApi.getThreadAPI();
                if (thread != null) {
                    thread.executorAsync(new Runnable() {
                        @Override
                        public void run() {
                            dispatchConfig(rsp,callback);
                        }
                    });
                }else {
                    // With no thread API the work falls back to the main handler, so parsing then
                    // happens on the UI thread, as the log warns.
                    L.error("BeautyFilter/FilterRepositoryCenter", "BaseApi.getThreadAPI() null!!!,  will cause main ui slow!");
                    ArkValue.gMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dispatchConfig(rsp,callback);
                        }
                    });
                }

            }

            @Override
            public void onError(VolleyError volleyError) {
                L.info("BeautyFilter/FilterRepositoryCenter", "requestFilterInfo error: " + volleyError);

            }

        };
        getFilterNsFunction.execute();
        return getFilterNsFunction;
    }

    /**
     * Both runnables in requestFilterConfig call this; it forwards unchanged to parseFilterConfig,
     * where all the work happens.
     */
    public static void dispatchConfig(GetConfigRsp rsp,CallbackFun mCallbackFun){
        parseFilterConfig(rsp,mCallbackFun);
    }

    /**
     * Fetches filter resources on the io scheduler and maps each PresenterResourceConf to a bean
     * with a default strength of "50". A null response or a null vConf maps to null, which the
     * map step refuses, so subscribers get onError.
     */
    public static Observable<List<LiveBeautyFilterConfigBean>> requestFilterInfo(int gameId) {
        return ResourceRequests
                .getResource(gameId, 2, "7", AimoduleManager.getComnFetchParams(), MagicsStateHolder.getInstance().label)
                .subscribeOn(Schedulers.io())
                .map(rsp -> {
                    if (null != rsp && null != rsp.vConf) {
                        List<LiveBeautyFilterConfigBean> arrayList = new ArrayList<>();
                        // The match flag and map are read once per response and reused for every
                        // entry in the loop.
                        String matchFlag = AiMatchManager.getInstance().getStickerSetting().getAiMatchFlag();
                        Map<String, String> matchs = AiMatchManager.getInstance().getStickerSetting().getAiMatchMap();

                        for (final PresenterResourceConf conf : rsp.vConf) {
                            LiveBeautyFilterConfigBean info = new LiveBeautyFilterConfigBean();
                            info.setId(String.valueOf(conf.iId));
                            info.setFilterName(conf.sName);
                            info.setIconUrl(conf.sIconUrl);
                            info.setFileUrl(conf.sFileUrl);
                            info.setFileMd5(conf.sFileMD5);
                            // "50" stays the strength unless matching sTerminalContent supplies
                            // default_param; if that JSON fails to parse or lacks the key, the
                            // exception is logged and the bean is still added with "50".
                            info.setDefaultParam("50");

                            // Entries with empty terminal content are kept without any match
                            // check; entries with content are kept only when isResMatch accepts
                            // it, so the result can be shorter than vConf.
                            if (!TextUtils.isEmpty(conf.sTerminalContent)) {
                                boolean match = MatchResHelper.INSTANCE.isResMatch(conf.sTerminalContent, matchFlag, matchs);
                                if (match) {
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(conf.sTerminalContent);
                                        info.setDefaultParam(jsonObject.getString("default_param"));
                                    } catch (Exception e) {
                                        L.error("BeautyFilter/FilterRepositoryCenter", "requestFilterInfo: " + Log.getStackTraceString(e));
                                    }
                                } else {
                                    L.info("BeautyFilter/FilterRepositoryCenter", "isResMatch false," + conf.sName + ":" + conf.sTerminalContent);
                                    continue;
                                }
                            }
                            arrayList.add(info);
                        }
                        return arrayList;
                    }
                    return null;
                });
    }
    /**
     * When the callback is non-null it fires exactly once: with an empty list for a null response
     * or null mpConfig, with the sorted list on full success, or with the unsorted beans parsed so
     * far when one value fails.
     */
    public static void parseFilterConfig(GetConfigRsp rsp, CallbackFun callback) {
        if (rsp != null) {
            Map<String, String> templates = rsp.mpConfig;
            List<LiveBeautyFilterConfigBean> arrayList = new ArrayList<>();
            if (templates != null) {
                // The flag stops the sorted callback from firing a second time after the failure
                // branch has already reported.
                boolean success = true;
                L.info("BeautyFilter/FilterRepositoryCenter", templates.toString());
                for (String string : templates.values()) {
                    try {
                        // Map keys are ignored; a value that Gson turns into null, such as the
                        // JSON literal null, is skipped without counting as a failure.
                        LiveBeautyFilterConfigBean cfg = new Gson().fromJson(string, LiveBeautyFilterConfigBean.class);
                        if (cfg != null) {
                            arrayList.add(cfg);
                        }
                    } catch (Exception e) {
                        L.error("BeautyFilter/FilterRepositoryCenter", "requestAIInfo2" + e.getMessage());
                        success = false;
                        if (callback != null) {
                            callback.onSuccess(arrayList);
                        }
                        // With three values where the second in iteration order is malformed, the
                        // callback receives a list holding only the first bean and the third is
                        // never read.
                        break;
                    }
                }
                if (success) {
                    // The weight and id of every bean must be strings Integer.parseInt accepts,
                    // because the comparator parses them.
                    Collections.sort(arrayList, new FilterWeightComparable());
                    if (callback != null) {
                        callback.onSuccess(arrayList);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onSuccess(arrayList);
                }
            }
            L.info("BeautyFilter/FilterRepositoryCenter", "requestFilterInfo, statusCode = "
                    + " response = " + rsp.mpConfig);

        } else {
            if (callback != null) {
                callback.onSuccess(new ArrayList<LiveBeautyFilterConfigBean>());
            }
        }
    }

}
