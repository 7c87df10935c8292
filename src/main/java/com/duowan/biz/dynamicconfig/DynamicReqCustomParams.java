package com.duowan.biz.dynamicconfig;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.dynamicconfig.api.IDynamicConfigManager;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.Map;

/**
 * 动态配置请求的自定义参数：下发配置里 dynamic_req_custom_params 的键值（JSON 对象）写进之后的请求参数。
 */
public class DynamicReqCustomParams {

    public static final String KEY_CUSTOM_PARAMS = "dynamic_req_custom_params";

    public final DynamicConfigModule mModule;

    public DynamicReqCustomParams(DynamicConfigModule module) {
        mModule = module;
    }

    public void setDynamicParams(IDynamicConfigManager manager) {
        String json = mModule.getString(KEY_CUSTOM_PARAMS, null);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Map<String, String> params = JsonUtils.parseJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                manager.setRequestParam(entry.getKey(), entry.getValue());
            }
        }
    }
}
