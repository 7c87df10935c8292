/*
 * Handles Flutter navigation requests from the current activity. Two methods start a URL through
 * the springboard service and report success at once, and openUrlWithLocation also marks a ref
 * page change first. openPage instead opens a Flutter page through the interceptor service and
 * answers only when that asynchronous start finishes.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.modules;

import android.app.Activity;
import android.net.Uri;

import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.api.OldInterceptorCallback;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.utils.FlutterHelper;

import app.core.ServiceCenter2;

public class HYFRouterModule extends BaseFlutterNativeModule {
    @Override
    public String getName() {
        return "HFLRouter";
    }

    @FlutterMethod
    public void openUrlWithLocation(
            String url, String location, final FlutterResult result) {
        Activity activity = getCurrentActivity();
        // Every method first needs a current activity; without one it fails with code -1 and does
        // nothing else.
        if (activity == null) {
            result.error(-1, "activity is null");
            return;
        }
        // The ref for location is looked up and marked as a page change before iStart, so it is
        // recorded ahead of the navigation.
        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(location);
        RefManager.getInstance().markChangePage(refInfo);
        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, url);
        // Success means only that iStart was called, not that a page opened.
        result.success();
    }

    @FlutterMethod
    public void openUrl(String url, final FlutterResult result) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            result.error(-1, "activity is null");
            return;
        }
        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, url);
        result.success();
    }

    @FlutterMethod
    public void openPage(String uri, Object extras, final FlutterResult result) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            result.error(-1, "activity is null");
            return;
        }
        // extras arrives untyped and goes through FlutterHelper.safelyConvertToMap before being
        // passed on, and the result is held until the callback fires.
        ServiceCenter2.getService(IDynamicResInterceptor.class).openHYFlutterUriAsync(
                        activity,
                        Uri.parse(uri),
                        FlutterHelper.safelyConvertToMap(extras),
                        null,
                        new OldInterceptorCallback<Boolean>() {
                            @Override
                            public void onCallback(Boolean started) {
                                // A failed start answers with code 1, distinct from the -1 used
                                // when no activity exists.
                                if (started) {
                                    result.success();
                                } else {
                                    result.error(1, "start failed");
                                }
                            }
                        });
    }
}
