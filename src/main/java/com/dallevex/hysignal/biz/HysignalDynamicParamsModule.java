/*
 * Holds per-business tuning values read from dynamic config: channel choice, flow and frequency
 * limits, network-status sensitivity, retry count, total timeout and priority. Each config key
 * carries a JSON object of string to string, and each object is parsed into a map keyed by
 * business name. onStart feeds the current config into onDynamicConfig, and the same method also
 * receives later config events that replace every map. Each getter looks up its business name
 * through getMapValue and gets a default when the map, the entry or a parsable integer is missing.
 */
package com.dallevex.hysignal.biz;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.base.transmit.api.IHysignalDynamicParamsModule;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;

import java.lang.reflect.Type;
import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

@Service
public class HysignalDynamicParamsModule extends AbsXService implements IHysignalDynamicParamsModule {

    public static final String TAG = "HysignalDynamicParamsModule";

    /**
     * Flag getters compare the parsed value against this, so a configured 2 or -1 reads as false,
     * just like 0.
     */
    public static final int TRUE = 1;

    public static final int FALSE = 0;

    public Map<String, String> mChannelSelectMap;

    public Map<String, String> mLimitFlowMap;

    public Map<String, String> mLimitFrequencyMap;

    public Map<String, String> mNetworkStatusSensitiveMap;

    public Map<String, String> mRetryCountMap;

    public Map<String, String> mTotalTimeoutMap;

    public Map<String, String> mPriorityMap;

    /**
     * Replaced by the "default" entry of the channel map, and returned for any business without
     * its own entry.
     */
    public int mDefaultChannel = 3;//当为1时（默认走http）；为2时（走longlink）；为3时（优先走http其次走longlink）

    public int mDefaultLimitFlow = 0;

    public int mDefaultLimitFrequency = 0;

    public int mDefaultNetworkStatusSensitive = 0;//当为1时（启用）；为0时（不启用）

    public int mDefaultTotalTimeout = 0;

    @Subscribe
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onDynamicConfig(IDynamicConfigResult config) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDynamicConfig");
        }
        // On a null result every map and default keeps its previous value.
        if (null == config) {
            KLog.info(TAG, "null == result");
            return;
        }

        // The anonymous TypeToken subclass keeps the generic type at runtime, so the parser can
        // build a Map<String, String> instead of a raw map.
        Type dataType = new TypeToken<Map<String, String>>() {
        }.getType();
        // The map field is reassigned even when parsing yields null, while mDefaultChannel changes
        // only for a non-null map. Getters then fall back to whatever default the last non-null
        // map set.
        mChannelSelectMap = JsonUtils.parseJson(config.get("hyadr_hysignal_task_channelselect"), dataType);
        if (null != mChannelSelectMap) {
            // An absent or non-numeric "default" entry resets the fallback to 3; for example
            // {"default":"x"} gives 3 and {"default":"1"} gives 1.
            mDefaultChannel = DecimalUtils.safelyParseInt(MapUtils.get(mChannelSelectMap, "default", null), 3);
        }

        mLimitFlowMap = JsonUtils.parseJson(config.get("hyadr_hysignal_task_limitflow"), dataType);
        if (null != mLimitFlowMap) {
            mDefaultLimitFlow = DecimalUtils.safelyParseInt(MapUtils.get(mLimitFlowMap, "default", null), 0);
        }

        mLimitFrequencyMap = JsonUtils.parseJson(config.get("hyadr_hysignal_task_limitfrequency"), dataType);
        if (null != mLimitFrequencyMap) {
            mDefaultLimitFrequency = DecimalUtils.safelyParseInt(MapUtils.get(mLimitFrequencyMap, "default", null), 0);
        }

        mNetworkStatusSensitiveMap = JsonUtils.parseJson(config.get("hyadr_hysignal_task_networkstatussensitive"), dataType);
        if (null != mNetworkStatusSensitiveMap) {
            mDefaultNetworkStatusSensitive = DecimalUtils.safelyParseInt(MapUtils.get(mNetworkStatusSensitiveMap, "default", null), 0);
        }

        // Retry count and priority have no stored default, because their callers pass their own
        // fallback.
        mRetryCountMap = JsonUtils.parseJson(config.get("hyadr_hysignal_task_retrycount"), dataType);
        mTotalTimeoutMap = JsonUtils.parseJson(config.get("hyadr_hysignal_task_totaltimeout"), dataType);
        if (null != mTotalTimeoutMap) {
            mDefaultTotalTimeout = DecimalUtils.safelyParseInt(MapUtils.get(mTotalTimeoutMap, "default", null), 0);
        }

        mPriorityMap = JsonUtils.parseJson(config.get("hyadr_hysignal_task_priority"), dataType);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads the config already present once at start, so the getters have values before any
        // config event arrives.
        onDynamicConfig(ServiceCenter2.getService(IDynamicConfigModule.class).getConfig());
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private int getMapValue(Map<String, String> map, String key, int defaultValue) {
        // A null map returns defaultValue unchanged. Otherwise the entry for key is parsed, with
        // defaultValue passed as the fallback for a missing or unparsable entry. With map
        // {"a":"2"}, key "a" gives 2.
        int result = defaultValue;
        if (null != map) {
            String value = MapUtils.get(map, key, null);
            result = DecimalUtils.safelyParseInt(value, defaultValue);
        }
        return result;
    }

    @Override
    public int getChannelSelect(String biz) {
        int value = getMapValue(mChannelSelectMap, biz, mDefaultChannel);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getChannelSelect key = %s, value = %s", biz, value);
        }
        return value;
    }

    @Override
    public boolean getLimitFlow(String biz) {
        int value = getMapValue(mLimitFlowMap, biz, mDefaultLimitFlow);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getLimitFlow key = %s, value = %s", biz, value);
        }
        // Only a value of exactly 1 turns the flag on.
        return value == TRUE;
    }

    @Override
    public boolean getLimitFrequency(String biz) {
        int value = getMapValue(mLimitFrequencyMap, biz, mDefaultLimitFrequency);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getLimitFrequency key = %s, value = %s", biz, value);
        }
        return value == TRUE;
    }

    @Override
    public boolean getNetworkStatusSensitive(String biz) {
        int value = getMapValue(mNetworkStatusSensitiveMap, biz, mDefaultNetworkStatusSensitive);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getNetworkStatusSensitive key = %s, value = %s", biz, value);
        }
        return value == TRUE;
    }

    @Override
    public int getRetryCount(String biz, int defValue) {
        // defValue is used only when the map or the business entry yields no integer, so a
        // configured 0 still overrides it.
        int value = getMapValue(mRetryCountMap, biz, defValue);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getRetryCount key = %s, value = %s", biz, value);
        }
        return value;
    }

    @Override
    public int totalTimeout(String biz) {
        // Falls back to the "default" entry of the timeout map, or to 0 if no map has ever set
        // one.
        int value = getMapValue(mTotalTimeoutMap, biz, mDefaultTotalTimeout);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "totalTimeout key = %s, value = %s", biz, value);
        }
        return value;
    }

    @Override
    public int getPriority(String biz, int defValue) {
        // Same lookup as getRetryCount, with the caller's fallback passed through unchanged.
        int value = getMapValue(mPriorityMap, biz, defValue);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getPriority key = %s, value = %s", biz, value);
        }
        return value;
    }
}
