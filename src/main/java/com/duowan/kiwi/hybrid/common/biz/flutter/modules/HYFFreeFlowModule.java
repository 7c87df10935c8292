/*
 * Tells Flutter which free-data SIM provider applies by mapping the free-flow service's provider
 * value to a small integer under the key result.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.modules;

import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.constant.FreeSimCardProvider;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;

import java.util.HashMap;

import app.core.MapUtils;
import app.core.ServiceCenter2;

public class HYFFreeFlowModule extends BaseFlutterNativeModule {

    public static final String FLUTTER_CLASS = "FreeData";

    @Override
    public String getName() {
        return FLUTTER_CLASS;
    }

    @FlutterMethod
    public void currentFreeFlag(FlutterResult result) {
        int iRet = ServiceCenter2.getService(IFreeFlowModule.class).getFreeSimCardProvider();
        HashMap<String, Integer> map = new HashMap<>();
        // TX_PROVIDER gives 1 and AL_PROVIDER gives 2. INVALID or any other value falls through to
        // 0, e.g. a provider value matching neither gives {result: 0}.
        if (iRet != FreeSimCardProvider.INVALID.value()) {
            if (iRet == FreeSimCardProvider.TX_PROVIDER.value()) {
                MapUtils.put(map, "result", 1);
                result.success(map);
                return;
            } else if (iRet == FreeSimCardProvider.AL_PROVIDER.value()) {
                MapUtils.put(map, "result", 2);
                result.success(map);
                return;
            }
        }
        MapUtils.put(map, "result", 0);
        // Every branch reports success, so Flutter reads 0 as no provider rather than as an error.
        result.success(map);
    }
}
