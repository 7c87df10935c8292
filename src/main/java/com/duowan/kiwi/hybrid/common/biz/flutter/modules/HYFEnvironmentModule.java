/*
 * Reports two build flags to Flutter as booleans under the module name Environment: isDebug
 * answers with ArkValue.isLocalBuild and isInternal with ArkValue.isSnapshot. Neither call has an
 * error path.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.modules;

import com.duowan.ark.ArkValue;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;

public class HYFEnvironmentModule extends BaseFlutterNativeModule {
    @Override
    public String getName() {
        return "Environment";
    }

    @FlutterMethod
    public void isDebug(FlutterResult result) {
        // 是否是本地构建包
        result.success(ArkValue.isLocalBuild());
    }

    @FlutterMethod
    public void isInternal(FlutterResult result) {
        // 是否是内网包
        result.success(ArkValue.isSnapshot());
    }
}
