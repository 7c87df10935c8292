/*
 * A native module registered as HYRNDeviceInfo whose constants give JavaScript facts about the
 * device. These are an IMEI-based device id, the Android SDK level, product, brand, manufacturer,
 * model, release, display build and two folding-screen flags. All values are gathered in
 * getConstants, and the module has no bridge methods.
 */
package com.duowan.kiwi.hybrid.common.biz.react.modules;

import android.os.Build;

import androidx.annotation.Nullable;

import com.duowan.kiwi.common.util.FoldedScreenHelper;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.dallevex.mtp.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public final class HYRNDeviceInfo extends ReactContextBaseJavaModule {

    public HYRNDeviceInfo(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "HYRNDeviceInfo";
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> map = new HashMap<>(8);

        ReactApplicationContext context = getReactApplicationContext();
        // The device id is added only when a React application context exists; the other entries
        // need no context.
        if (context != null) {
            MapUtils.put(map, "deviceId", DeviceUtils.getImei(context));
        }

        // The SDK level is sent as a string, for example "30" rather than the number 30.
        MapUtils.put(map, "androidVersion", Integer.toString(Build.VERSION.SDK_INT));
        MapUtils.put(map, "androidProduct", Build.PRODUCT);
        MapUtils.put(map, "androidBrand", SystemInfoUtils.getBrand());
        MapUtils.put(map, "androidManufacturer", Build.MANUFACTURER);
        MapUtils.put(map, "androidModel", SystemInfoUtils.getModel());
        MapUtils.put(map, "androidRelease", Build.VERSION.RELEASE);
        MapUtils.put(map, "androidDisplay", Build.DISPLAY);
        MapUtils.put(map, "isFoldedScreen", FoldedScreenHelper.isFoldedScreen());
        MapUtils.put(map, "isFoldedFlatState", FoldedScreenHelper.isFoldedFlatState());
        return map;
    }
}
