/*
 * Shows a short toast with Flutter's message text and reports success right away.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.modules;

import android.widget.Toast;

import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;

public class HYFToastModule extends BaseFlutterNativeModule {

    @Override
    public String getName() {
        return "Toast";
    }

    @FlutterMethod
    public void showToast(String message, FlutterResult result) {
        // The application context is used, so the toast needs no current activity, unlike the
        // Router module's methods.
        Toast.makeText(HYFlutter.getApplication(), message, Toast.LENGTH_SHORT).show();
        result.success();

    }

}
