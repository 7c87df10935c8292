/*
 * Serves as the JavaScript bridge for a hybrid web view, turning calls of the form invoke(module,
 * function, params, callback) into native handler calls. Each call parses the JSON parameter
 * string, resolves the web view from a weak reference, and maps the function name first to a local
 * integer code and then to one static handler in ryxq. Only the function name picks the handler;
 * moduleName and webCallback are logged nowhere and passed to no handler. Each handler gets the
 * live web view and the parsed JSON object, which is null when no parameters were sent.
 */
package com.duowan.kiwi.base.auth.js;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.duowan.auk.NoProguard;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.jssdk.IWebView;

import java.lang.ref.WeakReference;

import ryxq.AlipayHandler;
import ryxq.BindMobileParamHandler;
import ryxq.ComnParamHandler;
import ryxq.H5InfoHandler;
import ryxq.JsonUtils;
import ryxq.JumpRoomHandler;
import ryxq.LoginedTokenHandler;
import ryxq.WbCloudFaceHandler;

public final class AndroidJsInterfaceV2 implements NoProguard {
    private static final String TAG = "AndroidJsInterfaceV2";
    /**
     * Held weakly so the bridge does not keep a closed page's web view alive; get() returns null
     * once it has been cleared.
     */
    private WeakReference<IWebView> mWebViewRef;

    public AndroidJsInterfaceV2(WeakReference<IWebView> mWebViewRef) {
        this.mWebViewRef = mWebViewRef;
    }

    /**
     * javascript接口主要采用以下方式调用android客户端
     *
     * @param moduleName   客户端约定的模块名字
     * @param functionName 模块下的函数名
     * @param paramJson    调用方法时的参数
     * @param webCallback  通知地址
     */
    @JavascriptInterface
    public void invoke(String moduleName, String functionName, String paramJson, String webCallback) {
        // Logs the raw parameter string before parsing, so malformed JSON still shows up in the
        // log.
        KLog.info(TAG, functionName + ":" + paramJson);

        JSONObject params;
        // An empty or null parameter string yields null params, so every handler must accept a
        // null JSONObject.
        if (!TextUtils.isEmpty(paramJson)) {
            params = JsonUtils.parseObject(paramJson);
        } else {
            params = null;
        }

        KLog.info(TAG, "AndroidJsInterfaceV2, functionName = %s", functionName);
        // Parsing happens before this check, but nothing is dispatched once the web view is gone.
        final IWebView webView = mWebViewRef.get();
        if (webView == null) {
            KLog.error(TAG, "AndroidJsInterfaceV2, webView is null");
            return;
        }

        // Local codes for the supported function names; the first switch fills them in and the
        // second dispatches on them, so a new function needs a constant, a name case and a handler
        // case.
        final int GET_COMN_PARAM = 0;                   //getComnParam
        final int GET_LOGINED_TOKEN = 1;                //getLoginedToken
        final int GET_H5_INFO = 2;                      //getH5Info
        final int GET_BIND_MOBILE_PARAM = 3;            //getBindMobileParam
        final int HAS_ALIPAY = 4;                       //hasAlipay
        final int START_WB_CLOUD_FACE = 5;              //startWbCloudFace
        final int JUMP_ROOM = 6;

        int handlerType;
        switch (functionName) {
            case "getComnParam":
                handlerType = GET_COMN_PARAM;
                break;
            case "getLoginedToken":
                handlerType = GET_LOGINED_TOKEN;
                break;
            case "getH5Info":
                handlerType = GET_H5_INFO;
                break;
            case "getBindMobileParam":
                handlerType = GET_BIND_MOBILE_PARAM;
                break;
            case "hasAlipay":
                handlerType = HAS_ALIPAY;
                break;
            case "startWbCloudFace":
                handlerType = START_WB_CLOUD_FACE;
                break;
            case "jumpRoom":
                handlerType = JUMP_ROOM;
                break;
            default:
                // Unknown function names map to -1, which falls through to the no-op default
                // below, so unsupported calls are silently ignored apart from the earlier logs.
                handlerType = -1;
                break;
        }

        // Each code calls exactly one handler with the same (webView, params) pair, for example
        // "hasAlipay" gives code 4 and then AlipayHandler.handle.
        switch (handlerType) {
            case GET_COMN_PARAM:
                //getComnParam
                ComnParamHandler.handle(webView, params);
                break;
            case GET_LOGINED_TOKEN:
                //getLoginedToken
                LoginedTokenHandler.handle(webView, params);
                break;
            case GET_H5_INFO:
                //getH5Info
                H5InfoHandler.handle(webView, params);
                break;
            case GET_BIND_MOBILE_PARAM:
                //getBindMobileParam
                BindMobileParamHandler.handle(webView, params);
                break;
            case HAS_ALIPAY:
                //hasAlipay
                AlipayHandler.handle(webView, params);
                break;
            case START_WB_CLOUD_FACE:
                //startWbCloudFace
                WbCloudFaceHandler.handle(webView, params);
                break;
            case JUMP_ROOM:
                JumpRoomHandler.handle(webView, params);
                break;
            default:
                break;
        }
    }
}
