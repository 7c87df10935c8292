/*
 * Looks up a string by key in the dynamic config service's params map and returns it to
 * JavaScript. Errors are reported as codes "-1" and "-2".
 */
package com.dallevex.live.hyext.module;

import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.live.dynamicconfig.api.IDynamicConfigService;
import com.dallevex.mtp.utils.FP;

import app.core.ServiceCenter;
import app.core.MapUtils2;

/**
 * 动态同步配置服务
 */
public class HYRNDynamicConfig extends ReactContextBaseJavaModule {
    public HYRNDynamicConfig(ReactApplicationContext builder) {
        super(builder);
    }

    @ReactMethod
    public void getString(String key, Promise promise){
        // An empty or null key is rejected with "-1" before the service is consulted. Every settle
        // is guarded against a null promise.
        if(TextUtils.isEmpty(key)){
            if (promise!=null){
                promise.reject("-1","key is empty");
            }
            return;
        }
        IDynamicConfigService service = ServiceCenter.getInstance().getService(IDynamicConfigService.class);
        // Code "-2" covers both a missing service and the params-config condition tested here.
        if (service !=null && !FP.empty(service.getParamsConfig())){
            if (promise!=null){
                // A key absent from the config resolves to the empty string rather than rejecting.
                String value = MapUtils2.get(service.getParamsConfig(), key,"");
                promise.resolve(value);
            }
        }else {
            if (promise!=null){
                promise.reject("-2","dynamic service is null or config is null");
            }
        }

    }
    public static final String REACT_CLASS="HYRNDynamicConfig";

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
