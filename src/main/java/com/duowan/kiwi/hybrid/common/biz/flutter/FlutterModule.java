/*
 * Opens a Flutter page for a Uri by handing it to the dynamic-resource interceptor service, unless
 * a config switch turns this off. The open runs asynchronously and the method returns at once; a
 * failure is only logged.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter;

import android.app.Activity;
import android.net.Uri;

import com.duowan.ark.app.BaseApp;
import com.duowan.hybrid.flutter.IFlutterModule;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.api.OldInterceptorCallback;
import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

@Service
public class FlutterModule extends AbsXService implements IFlutterModule {
    public static final String TAG = "FlutterModule";

    @Override
    public void startFlutterActivity(final Activity activity, final Uri uri) {
        // A missing key counts as true, so the page opens unless key_flutter_test_switch has been
        // stored as false.
        if (!Config.getInstance(BaseApp.gContext)
                .getBoolean("key_flutter_test_switch", true)) {
            return;
        }
        ServiceCenter2.getService(IDynamicResInterceptor.class).openHYFlutterUriAsync(
                activity, uri, null, null, new OldInterceptorCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean result) {
                        // The caller never learns the outcome; false only leaves an error log
                        // under TAG.
                        if (!result) {
                            HYFLog.error(TAG, "startFlutterActivity failed");
                        }
                    }
                });
    }
}
