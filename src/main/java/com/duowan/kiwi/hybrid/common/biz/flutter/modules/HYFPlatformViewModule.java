/*
 * Relays a map from Flutter's PlatformView invoke call onto the ArkUtils event bus as a MapEvent,
 * for any native subscriber.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.modules;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.hybrid.common.biz.flutter.events.HYFPlatformViewEvent;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;

import java.util.HashMap;

public class HYFPlatformViewModule extends BaseFlutterNativeModule {

    public static final String KEY_RESULT = "result";

    @Override
    public String getName() {
        return "PlatformView";
    }

    @FlutterMethod
    public void invoke(HashMap map, FlutterResult result) {
        // An empty map is dropped; a non-empty map is passed on as the same instance, not copied.
        if (map.size() > 0) {
            ArkUtils.send(
                    new HYFPlatformViewEvent.MapEvent(map));
        }
    }
}
