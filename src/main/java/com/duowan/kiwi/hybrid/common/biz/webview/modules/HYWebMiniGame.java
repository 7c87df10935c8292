/*
 * Lets a web page close its own WebView and keep a per-module context map. getContext resolves
 * that map lazily on first use from the ad module, keyed by an ad configuration entry in the
 * WebView's extra data. setContext can overwrite the map at any time. Both methods share mContext,
 * so whichever runs last decides what later getContext calls return.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules;

import android.annotation.SuppressLint;

import com.duowan.kiwi.ad.api.IHyAdModule;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.core.JsCallbackUtils;
import app.core.MapUtils;
import app.core.ServiceCenter2;

@SuppressWarnings("SpellCheckingInspection")
public class HYWebMiniGame extends BaseJsModule {
    /**
     * Null means "not yet resolved"; once getContext runs it is never null again unless setContext
     * is given a null-free path.
     */
    public Map<String, Object> mContext = null;

    @JsApi(compatible = true)
    public void closeWebView(Object data) {
        IHYWebView webView = getWebView();
        if (webView != null) {
            // The WebView's hashCode identifies which view the event asks to close; the data
            // argument is ignored.
            EventBus.getDefault().post(new KiwiExtEvent.CloseWebViewEvent(webView.hashCode()));
        }
    }

    @JsApi
    @SuppressLint("AvoidExMethodDefaultNull")
    public void getContext(JsCallback callback) {
        // The ad-module lookup happens only while nothing is cached, so a setContext call before
        // the first getContext skips it entirely.
        if (mContext == null) {
            //首次访问，尝试根据WebView附加数据中的huyaAdConfig从广告模块获取上下文
            if (getWebView() != null && getWebView().getExtraData() != null) {
                Object webId = MapUtils.get(getWebView().getExtraData(), "huyaAdConfig", null);
                if (webId != null) {
                    Map<String, Object> contextMap = ServiceCenter2.getService(IHyAdModule.class).getContextByWebId(String.valueOf(webId));
                    // An empty map from the ad module is treated like no result.
                    if (!FP.empty(contextMap)) {
                        mContext = contextMap;
                    }
                }
            }

            if (mContext == null) {
                // Storing an empty map prevents repeated lookups on later calls, even when the
                // lookup found nothing.
                mContext = new HashMap<>();
            }
        }

        JsCallbackUtils.succeed(callback, mContext);
    }

    @JsApi
    public void setContext(Object data, JsCallback callback) {
        if (data instanceof Map) {
            // The page's map replaces the cached context as a whole; the callback is used
            // directly, so it must be non-null here.
            mContext = (Map<String, Object>) data;
            callback.onSuccess(mContext);
        } else {
            callback.onFailure(-1, "参数格式出错");
        }
    }

    @Override
    public String getName() {
        return "HYWebView";
    }
}
