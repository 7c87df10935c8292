/*
 * Bridge object exposed to page JavaScript through a single invoke method. It parses the JSON
 * parameters, then routes by function name to helpers that answer the page: common params, H5
 * info, login token, bind-mobile params, an Alipay check, face auth start and a room jump event.
 */
package com.duowan.kiwi.base.auth.hyweb;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.duowan.auk.NoProguard;
import com.duowan.ark.util.KLog;
import com.dallevex.hybrid.webview.IHYWebView;

import java.lang.ref.WeakReference;

import app.core.ArkEventSender;
import app.core.BindMobileHelper;
import app.core.AlipayHelper;
import app.core.CommonParamsInjector;
import app.core.H5InfoHelper;
import app.core.LoginTokenHelper;
import app.core.FaceAuthHelper;

public final class AndroidJsInterfaceV2ForHYWeb implements NoProguard {

    public static final String TAG = "AndroidJsInterfaceV2";

    /**
     * Held weakly so the bridge does not keep a closed web view in memory; invoke stops once the
     * reference is cleared.
     */
    public WeakReference<IHYWebView> mWebRef;


    public AndroidJsInterfaceV2ForHYWeb(IHYWebView webView) {

        mWebRef = new WeakReference<IHYWebView>(webView);
    }

    @JavascriptInterface
    public void invoke(String session, String functionName, String jsonParam, String callBackID) {

        // Logs only whether params exist, not their content.
        KLog.info(TAG, functionName + ":" + (TextUtils.isEmpty(jsonParam) ? "no params" : "params present"));

        JSONObject jsonObj = null;

        // Empty or null params leave jsonObj null, and the handlers receive that null.
        if (!TextUtils.isEmpty(jsonParam)) {
            jsonObj = JSON.parseObject(jsonParam);
        }

        KLog.info(TAG, "AndroidJsInterfaceV2, functionName = %s", functionName);

        if (mWebRef == null || mWebRef.get() == null) {
            return;
        }

        IHYWebView browser = mWebRef.get();
        // Unknown function names match no case and are ignored.
        switch (functionName) {
            case "getComnParam":
                CommonParamsInjector.injectCommonParams(browser, jsonObj);
                break;
            case "getH5Info":
                H5InfoHelper.handle(browser, jsonObj);
                break;
            case "getLoginedToken":
                LoginTokenHelper.handle(browser, jsonObj);
                break;
            case "getBindMobileParam":
                BindMobileHelper.sendBindMobileParam(browser, jsonObj);
                break;
            case "hasAlipay":
                AlipayHelper.handle(browser, jsonObj);
                break;
            case "startWbCloudFace":
                FaceAuthHelper.startWzAuth(browser, jsonObj);
                break;
            case "jumpRoom":
                // jumpRoom ignores its params and only posts a default event.
                ArkEventSender.sendDefaultEvent();
                break;
        }
    }
}
