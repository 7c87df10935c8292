/*
 * Lets Flutter read a value by key from FlutterEasyUserDefaultWrapper, the store the debug panel
 * writes its FPS flag to.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.modules;

import com.duowan.kiwi.hybrid.common.biz.flutter.utils.FlutterEasyUserDefaultWrapper;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;

public class HYFUserDefaultModule extends BaseFlutterNativeModule {
    @Override
    public String getName() {
        return "Default";
    }

    @FlutterMethod
    public void defaultForKey(String key, FlutterResult result) {
        // For example, the key KSettingKeyTestEnableFlutterFPS returns the flag set by the debug
        // panel's toggle.
        result.success(FlutterEasyUserDefaultWrapper.getInstance().getValueForKey(key));
    }

}
