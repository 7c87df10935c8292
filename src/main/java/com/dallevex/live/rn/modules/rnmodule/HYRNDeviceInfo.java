/*
 * Publishes device facts to JS as constants of HYRNDeviceInfo: a device id from DeviceUtils, the
 * SDK level, and Build and SystemInfoUtils fields for product, brand, manufacturer, model, release
 * and display.
 */
package com.dallevex.live.rn.modules.rnmodule;

import android.os.Build;

import androidx.annotation.Nullable;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.dallevex.mtp.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils2;

public final class HYRNDeviceInfo extends ReactContextBaseJavaModule {


    public HYRNDeviceInfo(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "HYRNDeviceInfo";
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        HashMap<String, Object> constants = new HashMap<>(8);
        ReactApplicationContext context = getReactApplicationContext();
        // With no React context, the deviceId key is left out rather than set, and the other keys
        // are still filled.
        if (context != null) {
          MapUtils2.put(constants, "deviceId", DeviceUtils.getImei(context));
        }
        // SDK_INT is sent as text, so API level 30 reaches JS as "30".
        MapUtils2.put(constants,"androidVersion", Integer.toString(Build.VERSION.SDK_INT));
        MapUtils2.put(constants,"androidProduct", Build.PRODUCT);
        MapUtils2.put(constants,"androidBrand",SystemInfoUtils.getBrand());
        MapUtils2.put(constants,"androidManufacturer",Build.MANUFACTURER);
        MapUtils2.put(constants,"androidModel",SystemInfoUtils.getModel());
        MapUtils2.put(constants,"androidRelease",Build.VERSION.RELEASE);
        MapUtils2.put(constants,"androidDisplay",Build.DISPLAY);
        return constants;
    }
}
