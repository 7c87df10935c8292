/*
 * Answers Flutter's deviceInfo call with one map of eight string fields: a device id, the SDK
 * level and release, and the build product, brand, manufacturer, model and display.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.modules;

import android.os.Build;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.mtp.utils.DeviceUtils;

import java.util.HashMap;

import app.core.MapUtils;

public class HYFDeviceInfoModule extends BaseFlutterNativeModule {

    @Override
    public String getName() {
        return "DeviceInfo";
    }

    @FlutterMethod
    public void deviceInfo(FlutterResult result) {
        // The initial capacity of 8 matches the eight keys put below.
        HashMap<String, String> map = new HashMap<>(8);
        MapUtils.put(map, "deviceId", DeviceUtils.getImei(HYFlutter.getApplication()));
        // SDK_INT is turned into text, e.g. 30 becomes "30", so every value in the map is a
        // String.
        MapUtils.put(map, "androidVersion", Integer.toString(Build.VERSION.SDK_INT));
        MapUtils.put(map, "androidProduct", Build.PRODUCT);
        MapUtils.put(
                map,
                "androidBrand",
                SystemInfoUtils.getBrand());
        MapUtils.put(map, "androidManufacturer", Build.MANUFACTURER);
        MapUtils.put(
                map,
                "androidModel",
                SystemInfoUtils.getModel());
        MapUtils.put(map, "androidRelease", Build.VERSION.RELEASE);
        MapUtils.put(map, "androidDisplay", Build.DISPLAY);
        // The fields are gathered fresh on each call; nothing is cached.
        result.success(map);
    }
}
