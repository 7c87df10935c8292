/*
 * Wraps a dynamic config manager to fetch presenter configuration and turn each answer into an app
 * event. init(String, Map) must run first: it gets the manager for the given id, sets the base
 * request parameters, supplies login and device identity through a callback and turns polling off.
 * getPresenterConfig stores the pending request in mGetConfig, refreshes the request parameters,
 * registers this object as listener and starts a query. The result and error callbacks read
 * mGetConfig under the same lock, post an event chosen by the request kind, then clear it. Each
 * result is cached under a key built from uid and debug flag, and initPresenterConfigCache
 * restores from that cache.
 */
package com.dallevex.live.dynamicconfig.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GetConfigRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.dynamicconfig.data.Properties;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.dynamicconfig.api.IDynamicConfigService;
import com.dallevex.live.service.InitServiceType;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.IDynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.core.ConfigCache;
import app.core.ExtraParams2;
import app.core.GetConfigRequest;
import app.core.HardwareInfo;
import app.core.InteractionFacade;
import app.core.LocationParams;
import app.core.MapUtils2;
import app.core.PresenterConfigParser;
import app.core.ReportParams;
import app.core.RnParams;
import app.core.ScreenLifecycle;

@InitServiceType(type = "ASYN")
public class DynamicConfigService extends ScreenLifecycle implements IDynamicConfigService, IDataConfigListener {
    public static final String TAG = "DynamicConfigService";
    public static final String KEY_LIVE = "liveRequest";
    public static final String KEY_CHANNEL = "changeChannel";
    public static final String KEY_LOCATION = "locationRequest";
    public static final String KEY_RN = "rnRequest";
    /**
     * Request whose answer is awaited. getPresenterConfig sets it, and the result and error
     * callbacks read and clear it; all three are synchronized on this instance.
     */
    public GetConfigRequest mGetConfig;




    /**
     * Builds a label used here only for logging. The flags are checked in priority order, channel
     * change then location then RN, so a request with both isChangeChannelRequest and
     * isLocationRequest set gives "changeChannel". A request with no flag set gives "liveRequest",
     * and null gives null.
     */
    public String getConfigKey(GetConfigRequest request) {
        if (request == null) {
            return null;
        }
        if (request.isChangeChannelRequest) {
            return KEY_CHANNEL;
        } else if (request.isLocationRequest) {
            return KEY_LOCATION;
        } else if (request.isRNRequest) {
            return KEY_RN;
        }
        return KEY_LIVE;
    }

    /**
     * Assigned only in init(String, Map) and null before that, so getParamsConfig and
     * getPresenterConfig need init to have run first. setListenerExecutor checks for null, but
     * they do not.
     */
    @NonNull
    public IDynamicConfigManager mDynamicConfigManager ;

    @Override
    public Map<String, String> getParamsConfig() {
        // When the manager holds no params config, a new empty map is returned instead of null.
        if(mDynamicConfigManager.getParamsConfig() == null){
            return new HashMap<>();
        }
        return mDynamicConfigManager.getParamsConfig().getMap();
    }

    @Override
    public synchronized void getPresenterConfig(GetConfigRequest getConfig) {
        L.info(TAG, "getPresenterConfig key=" +getConfigKey(getConfig));
        // The first request is always kept. A later request replaces the pending one only if it is
        // non-null, is not a location request, and the pending one is not a notify request. For
        // example, with a notify request pending, a new live request leaves the notify request in
        // place, but its own gameId and requestType still go into the parameters below.
        if(mGetConfig == null){
            mGetConfig = getConfig;
        }else{
            if(getConfig != null && !getConfig.isLocationRequest && !mGetConfig.isNotifyRequest){
                mGetConfig = getConfig;
            }
        }
        // The parameters are set again on every query so that values that changed since init, such
        // as uid and the properties, go into this request. game_id here comes from the request,
        // while init used the last channel label id.
        mDynamicConfigManager.setRequestParam("client_type", WupHelper.getClientType());
        mDynamicConfigManager.setRequestParam("client_ver", WupHelper.getVersion());
        mDynamicConfigManager.setRequestParam("client_channel", ArkValue.channelName() );
        mDynamicConfigManager.setRequestParam("game_id", String.valueOf(getConfig.gameId));
        mDynamicConfigManager.setRequestParam("use_id", String.valueOf(LoginApi.getUid()));
        mDynamicConfigManager.setRequestParam("device", SystemInfoUtils.getModel().toLowerCase());
        mDynamicConfigManager.setRequestParam("brand", SystemInfoUtils.getBrand().toLowerCase());
        mDynamicConfigManager.setRequestParam("client_ua", "hyassit"); /// 用户Agent
        mDynamicConfigManager.setRequestParam("RatesConfig", "1");
        mDynamicConfigManager.setRequestParam("app_version_code", String.valueOf(ArkValue.versionCode()));
        mDynamicConfigManager.setRequestParam("client_mid", InteractionFacade.getInstance().getDelegate().getMid());

        mDynamicConfigManager.setRequestParam("cpu_score", String.valueOf(LiveProperties.cpuScore.get())); //cpu跑分
        mDynamicConfigManager.setRequestParam("gpu_score", String.valueOf(LiveProperties.gpuScore.get()));
        mDynamicConfigManager.setRequestParam("model_level", String.valueOf(LiveProperties.modelLevel.get()));
        L.info(TAG, "getPresenterConfig, cpu_score: " + String.valueOf(LiveProperties.cpuScore.get()) +
                ", gpu_score: " + String.valueOf(LiveProperties.gpuScore.get()) +
                ", model_level: " + String.valueOf(LiveProperties.modelLevel.get())+" config:"+getConfig);
        mDynamicConfigManager.setRequestParam("main_module", LiveProperties.mainModuleName.get());
        // requestType is sent as its decimal string form.
        mDynamicConfigManager.setRequestParam("audience_side", getConfig.requestType + "");

        // cpu_type is set only when the hardware name is non-empty.
        if (!TextUtils.isEmpty(HardwareInfo.getHardwareName())) {
            mDynamicConfigManager.setRequestParam("cpu_type", HardwareInfo.getHardwareName()); //cpu类型
            L.info(TAG,"cpu_type:"+HardwareInfo.getHardwareName());
        }

        mDynamicConfigManager.registerListener(this);
        // Each query sets the listener executor to ThreadPoolUtil's single executor, replacing any
        // executor passed earlier through setListenerExecutor.
        mDynamicConfigManager.setListenerExecutor(ThreadPoolUtil.getSingleExecutor());
        // The answer comes back through onParamsConfigResult and onExperimentResult, or through
        // onDynamicConfigRequestError.
        mDynamicConfigManager.queryDynamicConfig();
    }

    @Override
    public void init(String OMGID) {
        // Delegates with null params, so only the base request parameters are set.
        init(OMGID, null);
    }

    @Override
    public void initPresenterConfigCache() {
        L.info(TAG, "initPresenterConfigCache");
        try {
            Map<String, String> presenterConfig = ConfigCache.getPresenterConfigCache(ConfigCache.formatKey(ConfigCache.dynamicConfigKeyFormat, LoginApi.getUid(), ArkValue.debuggable()));

            Map<String, String> expPresenterConfig = ConfigCache.getPresenterConfigCache(ConfigCache.formatKey(ConfigCache.experimentConfigKeyFormat, LoginApi.getUid(), ArkValue.debuggable()));

            if (FP.empty(presenterConfig)) {
                GetConfigRsp getConfigRsp = ConfigCache.loadGetConfigRsp(LoginApi.getUid());
                if (getConfigRsp != null) {
                    presenterConfig = getConfigRsp.mpConfig;
                    expPresenterConfig = getConfigRsp.mpExperiment;
                }
            }

            // Both maps are needed. A cached presenter map without an experiment map is not
            // applied, and the last channel label id stands in for the game id here.
            if (presenterConfig != null && expPresenterConfig != null) {
                PresenterConfigParser.parsePresenterConfig(presenterConfig, ChannelInfoConfig.getLastChannelLabelData().getLabelId(),true);
                PresenterConfigParser.setExperimentConfig(expPresenterConfig);
            }
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    @Override
    public synchronized void onDynamicConfigRequestError(String s, String s1) {
        if(mGetConfig == null){
            L.error(TAG, "onParamsConfigResult GetConfig is null");
            return;
        }
        if(mGetConfig.isLocationRequest){
            ArkUtils.call(new LocationParams(null));
        }else{
            ArkUtils.call(new ExtraParams2(null));
        }
        L.info(TAG, "[onDynamicConfigRequestError]->error:%s", s);
        mGetConfig = null;
    }

    @Override
    public void onExperimentResult(Map<String, String> map, String s) {
        L.info(TAG, "onExperimentResult: size " + map.size());
        PresenterConfigParser.setExperimentConfig(map);
        ConfigCache.setPresenterConfigCache(ConfigCache.formatKey(ConfigCache.experimentConfigKeyFormat, LoginApi.getUid(), ArkValue.debuggable()), map);
    }

    @Override
    public synchronized void onParamsConfigResult(Map<String, String> map, String requestTag) {
        L.info(TAG, "onParamsConfigResult requestTag="+ requestTag);
        // The pending request is read once under the lock. A result that arrives with nothing
        // pending is only logged.
        GetConfigRequest getConfig  = mGetConfig;
        if(getConfig == null){
            L.error(TAG, "onParamsConfigResult GetConfig is null");
            return;
        }
        L.info(TAG, "onParamsConfigResult enableImageCollectForAI="+map.get("enableImageCollectForAI"));
        L.info(TAG, "onParamsConfigResult key=" +getConfigKey(getConfig)+",gameId:"+getConfig.gameId);
        PresenterConfigParser.logPresenterConfig(map);
        if(getConfig.isLocationRequest){
            L.info(TAG, "isLocationRequest");
            PresenterConfigParser.parsePresenterConfig(map, getConfig.gameId,false);
            ArkUtils.call(new LocationParams(map));
        }else if (getConfig.isChangeChannelRequest){
            L.info(TAG, "isChangeChannelRequest");
            PresenterConfigParser.parsePresenterConfig(map, getConfig.gameId,false);
            ArkUtils.call(new ReportParams(map, getConfig.gameId));
        }else if (getConfig.isRNRequest){
            L.info(TAG, "isRNRequest");
            PresenterConfigParser.parsePresenterConfig(map, getConfig.gameId,false);
            ArkUtils.call(new RnParams(map));
        }else{
            L.info(TAG, "onParamsConfigResult else");
            PresenterConfigParser.parsePresenterConfig(map, getConfig.gameId,false);
            ArkUtils.call(new ExtraParams2(map, getConfig.takeOverSessionId));
        }
        // Cached under the uid and debug key so initPresenterConfigCache can restore this map
        // later.
        ConfigCache.setPresenterConfigCache(ConfigCache.formatKey(ConfigCache.dynamicConfigKeyFormat, LoginApi.getUid(), ArkValue.debuggable()), map);
        // Cleared only after the event is posted, so a getPresenterConfig call waiting on the lock
        // cannot replace the request in the middle of dispatch.
        mGetConfig = null;
    }

    @Override
    public void setListenerExecutor(Executor executor) {
        if (mDynamicConfigManager != null) {
            mDynamicConfigManager.setListenerExecutor(executor);
        }
    }

    @Override
    public void init(String OMGID, Map<String, String> params) {
        Properties.enableCrashGet.get();
        // The manager is looked up by the given id. The parameters below are the base set that
        // each getPresenterConfig call later refreshes.
        mDynamicConfigManager = DynamicConfigManager.getInstance(OMGID);
        mDynamicConfigManager.setRequestParam("countryCode", "");
        mDynamicConfigManager.setRequestParam("client_type", WupHelper.getClientType());
        mDynamicConfigManager.setRequestParam("client_ver", WupHelper.getVersion());
        mDynamicConfigManager.setRequestParam("client_channel", ArkValue.channelName());
        mDynamicConfigManager.setRequestParam("game_id", String.valueOf(ChannelInfoConfig.getLastLabelId()));
        mDynamicConfigManager.setRequestParam("use_id", String.valueOf(LoginApi.getUid()));
        mDynamicConfigManager.setRequestParam("device", SystemInfoUtils.getModel().toLowerCase());
        mDynamicConfigManager.setRequestParam("brand", SystemInfoUtils.getBrand().toLowerCase());
        mDynamicConfigManager.setRequestParam("client_ua", "hyassit"); /// 用户Agent

        mDynamicConfigManager.setRequestParam("RatesConfig", "1");
        mDynamicConfigManager.setRequestParam("app_version_code", String.valueOf(ArkValue.versionCode()));
        mDynamicConfigManager.setRequestParam("client_mid", InteractionFacade.getInstance().getDelegate().getMid());

        // Caller parameters are applied after the base ones, and a missing value is read with
        // MapUtils2's default.
        if (params != null) {
            for (String key : MapUtils2.keySet(params)) {
                final String value = MapUtils2.get(params, key, "");
                mDynamicConfigManager.setRequestParam(key, value);
            }
        }

        // getInitInfo reads the uid, guid, UA and token from the current login state each time the
        // manager calls it.
        mDynamicConfigManager.init(new InitCallback() {
            @Override
            public InitInfo getInitInfo() {
                InitInfo info = new InitInfo();
                info.setAppId("huya");
                info.setUid(LoginApi.getUid());
                info.setGuid(BaseApi.getUserId().sGuid);
                info.setUA(BaseApi.getUserId().sHuYaUA);
                info.setToken(LoginApi.getDefaultToken().getToken());
                info.setTokenType(LoginApi.getDefaultToken().getTokenType());
                return info;
            }

            @Override
            public String getDeviceId() {
                return SystemInfoUtils.getDeviceId();
            }

        });
        // With polling off and the network monitor closed, configuration is requested through
        // getPresenterConfig's queryDynamicConfig call.
        mDynamicConfigManager.setPollEnable(false);
        mDynamicConfigManager.setCloseNetWorkMonitor(true);
    }


}
