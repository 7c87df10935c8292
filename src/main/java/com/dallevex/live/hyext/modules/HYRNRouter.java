/*
 * Exposes page navigation to React Native JavaScript under the module name "SpringBoard". Each
 * bridge method acts on whatever activity React reports as current at call time. start and push
 * open React pages through HYReactRouter, and pop finishes the current activity. setResult hands a
 * result code and the params back to the caller, and openUrl sends web URLs either to a floating
 * web panel or to a full web view activity. The ReactInstanceManager given at construction is kept
 * so push can open new pages against it.
 */
package com.dallevex.live.hyext.modules;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.webview.api.IWebViewService;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactConvertHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.live.action.IHyActionService;

import app.core.LogUtil3;
import app.core.ServiceManager;

/**
 * RN统一路由控制
 */
@ReactModule(name = "SpringBoard")
public final class HYRNRouter extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNRouter";

    /**
     * Passed to HYReactRouter.openWithBridge by push; it is public and not final, so other code
     * may replace it after construction.
     */
    public ReactInstanceManager mReactInstanceManager;

    public HYRNRouter(ReactApplicationContext context, ReactInstanceManager reactInstanceManager) {
        super(context);
        mReactInstanceManager = reactInstanceManager;
    }

    @Override
    public String getName() {
        return "SpringBoard";
    }


    /**
     * The module argument is parsed as a URI and handed to HYReactRouter unchanged; the entry
     * argument is never read.
     */
    @ReactMethod
    public void start(String module, String entry) {
        Uri uri = Uri.parse(module);
        HYReactRouter.openUri(getCurrentActivity(), uri);
    }

    @Deprecated
    @ReactMethod
    public void setResult(ReadableMap params) {
        if (getCurrentActivity() == null) {
            L.error(TAG, "current activity is null");
            return;
        }
        // When params has no usable resultCode the default -1 is used, which equals
        // Activity.RESULT_OK, so a missing code still reports success.
        int code = ReactHelper.safelyParseInt(params, "resultCode", -1);
        // The activity's own launch intent is reused as the result data, so the whole params map
        // travels back under the single key "extras", replacing any earlier value stored there.
        Intent data = getCurrentActivity().getIntent();
        data.putExtra("extras", ReactConvertHelper.toBundle(params));
        getCurrentActivity().setResult(code, data);
    }

    @ReactMethod
    public void clear(ReadableMap params) {
        // Only logs; no state is changed and nothing is sent anywhere.
        L.info(TAG, "send clear event");
    }

    @ReactMethod
    public void push(ReadableMap params) {
        // module and title may stay null; the nested "extra" map becomes the Bundle handed to the
        // new page.
        String moduleName = ReactHelper.safelyParseString(params, "module", null);
        String entryName = ReactHelper.safelyParseString(params, "entry", null);
        String title = ReactHelper.safelyParseString(params, "title", null);
        Bundle bundle = ReactConvertHelper.toBundle(ReactHelper.safelyParseMap(params, "extra"));
        // entry is the one required field, and the checks run after parsing, so an abandoned call
        // has still read the params.
        if (getCurrentActivity() == null || TextUtils.isEmpty(entryName)) {
            L.error(TAG, "current activity is null,or entry is empty");
            return;
        }
        // There is no Promise, so a failed open is only logged and the JavaScript caller is never
        // told.
        boolean result = HYReactRouter.openWithBridge(getCurrentActivity(), mReactInstanceManager, moduleName, entryName, title, bundle);
        if (!result) {
            ReactLog.error(TAG, "open with bridge failed");
        }
    }

    @ReactMethod
    public void pop(ReadableMap params) {
        if (getCurrentActivity() == null) {
            L.error(TAG, "current activity is null");
            return;
        }

        // Closes the whole current activity, not a single page inside it.
        getCurrentActivity().finish();
    }

    @ReactMethod
    public void openUrl(String url) {
        Activity activity = getCurrentActivity();
        if (activity == null || TextUtils.isEmpty(url)) {
            ArkUtils.crashIfDebug("getCurrentActivity return null or url is empty");
            return;
        }
        // This is a plain substring test, so "page?floatweb=1&a=2" matches, and so does
        // "floatweb=10".
        if (url.contains("floatweb=1")) {
            // The floating panel needs a FragmentActivity; for any other activity this branch does
            // nothing.
            if (activity instanceof FragmentActivity) {
                LogUtil3.infof(TAG, "prepare to start h5 openFloatWeb with url %s", url);
                ServiceManager.g().getService(IHyActionService.class).openFloatWeb(url, (FragmentActivity) activity);
            }
        } else {
            LogUtil3.infof(TAG, "prepare to start h5 activity with url %s", url);
            // If no web view service is registered the URL is silently dropped.
            IWebViewService webViewService = ServiceManager.g().getService(IWebViewService.class);
            if (webViewService != null) {
                webViewService.openWebViewActivity(activity, url, true);
            }
        }
    }
}
