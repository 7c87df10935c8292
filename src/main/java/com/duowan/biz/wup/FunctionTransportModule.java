/*
 * Maps function keys to transport type numbers read from the dynamic config entry
 * hyadr_function_transporters, a JSON object with string values. onStart reads the current config
 * once, and later IDynamicConfigResult events replace the map; getTransportType reads whichever
 * map is current.
 */
package com.duowan.biz.wup;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.wup.api.IFunctionTranspotModule;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;

import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * 按功能动态配置传输类型，默认类型可由配置中的 default 项覆盖
 */

@Service
public class FunctionTransportModule extends AbsXService implements IFunctionTranspotModule {

    public static final String TAG = "FunctionTransportModule";

    /**
     * Used when no map is loaded or a key's value is missing or not an integer. A newly parsed
     * non-null map resets it to that map's default entry, or to 4 when the map has none.
     */
    public int mDefaultTransportType = 4;

    public Map<String, String> mFunctionTransportMap;

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public int getTransportType(String transportKey) {
        if (mFunctionTransportMap != null) {
            // Example: with map {default: 2, login: 5}, login gives 5 and any other key gives 2; a
            // value of login: abc would also give 2.
            int transportType = DecimalUtils.safelyParseInt(MapUtils.get(mFunctionTransportMap, transportKey, null), mDefaultTransportType);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "transportKey : %s, transportType : %s", transportKey, transportType);
            }
            return transportType;
        }
        return mDefaultTransportType;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult result) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDynamicConfig");
        }
        if (null == result) {
            KLog.info(TAG, "null == result");
            return;
        }
        String resultString = result.get("hyadr_function_transporters");
        // If parsing yields null the map is cleared, but the default type keeps its last value.
        mFunctionTransportMap = JsonUtils.parseJson(resultString, new TypeToken<Map<String, String>>() {
        }.getType());
        if (null != mFunctionTransportMap) {
            mDefaultTransportType = DecimalUtils.safelyParseInt(MapUtils.get(mFunctionTransportMap, "default", null), 4);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        onDynamicConfig(ServiceCenter2.getService(IDynamicConfigModule.class).getConfig());
    }
}
