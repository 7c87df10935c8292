/*
 * Answers Flutter's reachability checks from Properties.networkAvailable, returning a map with the
 * key result in both cases. The second method also shows a toast when offline.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.modules;

import android.widget.Toast;

import com.duowan.ark.def.Properties;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public class HYFNetworkModule extends BaseFlutterNativeModule {

    public static final String KEY_RESULT = "result";

    @Override
    public String getName() {
        return "Network";
    }

    @FlutterMethod
    public void networkReachable(FlutterResult result) {
        Map<String, Boolean> map = new HashMap<>();
        if (Properties.networkAvailable.get()) {
            MapUtils.put(map, KEY_RESULT, true);
            result.success(map);
        } else {
            MapUtils.put(map, KEY_RESULT, false);
            // Offline is reported as an error with code -1 whose payload is still {result: false},
            // so Flutter sees a failure rather than a successful false.
            result.error(-1, map);
        }
    }

    /**
     * Toast text shown when the network is unavailable.
     */
    public static final String NETWORK_NOT_AVAILABLE = "当前网络不可用，请检查网络设置";

    @FlutterMethod
    public void networkReachableNeedAlert(FlutterResult result) {
        Map<String, Boolean> map = new HashMap<>();
        if (Properties.networkAvailable.get()) {
            MapUtils.put(map, KEY_RESULT, true);
            result.success(map);
        } else {
            MapUtils.put(map, KEY_RESULT, false);
            // The toast uses the application context and is shown before the error is returned.
            Toast.makeText(HYFlutter.getApplication(), NETWORK_NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
            result.error(-1, map);
        }
    }
}
