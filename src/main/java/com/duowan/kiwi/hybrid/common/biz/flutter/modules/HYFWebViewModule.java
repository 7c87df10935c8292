/*
 * Lets Flutter open a web page through the app router under the module name WebView, using the
 * title and url the caller supplies.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.modules;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;

import java.util.HashMap;

public class HYFWebViewModule extends BaseFlutterNativeModule {
    @Override
    public String getName() {
        return "WebView";
    }

    @FlutterMethod
    public void openWebView(String title, String url, HashMap args, FlutterResult result){
        RouterHelper.web(HYFlutter.getApplication(), url, title);
        // Success is reported as soon as routing is requested, not after the page loads.
        result.success();
    }
}
