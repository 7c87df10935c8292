/*
 * Fragment that shows an H5 page in a freshly built WebView and gives that page a JavaScript
 * bridge. onCreateView destroys any earlier WebView and builds a new one with JavaScript, DOM
 * storage, databases, file access and multiple windows enabled. It then clears the cache,
 * registers the bridge handlers and returns the WebView as the fragment's view. loadUrl and back
 * act on that WebView, so they only take effect after onCreateView. The page can ask for the SDK
 * version string or ask to close, and a close request goes to the callback set through
 * setCallBack.
 */
package com.sydarel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import java.util.List;

import common.JsCallback;
import common.JsHandler;
import common.WebBridge;

public class HuyaH5Fragment extends Fragment {

    List<String> bizAppids = null;

    public void setBizAppids(List<String> ids) {
        bizAppids = ids;
    }

    /**
     * Owned by this fragment and replaced on each onCreateView.
     */
    WebView web_reward = null;

    public interface HuyaH5FragmentCallBack {
        void close();
    }

    private HuyaH5FragmentCallBack mCallBack = null;

    public void setCallBack(HuyaH5FragmentCallBack callBack) {
        mCallBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context ctx = getContext();
        AbsoluteLayout absoluteLayout = new AbsoluteLayout(ctx);

        // Releases the previous WebView before the field is overwritten when the view is created
        // again.
        if (web_reward != null) {
            web_reward.destroy();
        }
        web_reward = new WebView(ctx);
        RelativeLayout.LayoutParams WCparams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        web_reward.setLayoutParams(WCparams);
        WebSettings webSettings = web_reward.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE together with clearCache below makes each page load come from the network
        // instead of cached copies.
        web_reward.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_reward.getSettings().setAllowFileAccess(true);
        web_reward.getSettings().setAppCacheEnabled(true);
        web_reward.getSettings().setDomStorageEnabled(true);
        web_reward.getSettings().setDatabaseEnabled(true);
        web_reward.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web_reward.getSettings().setSupportMultipleWindows(true);
        // Setting a WebChromeClient, even the default one, lets the page's JavaScript alert
        // dialogs show.
        final WebChromeClient webchromeclient = new WebChromeClient();
        web_reward.setWebChromeClient(webchromeclient);
        web_reward.clearCache(true);
        // Must come after the WebView is built, because the bridge binds to web_reward; each
        // onCreateView replaces the bridge as well.
        initBridge();
        return web_reward;
    }

    /**
     * Does nothing until onCreateView has created the WebView.
     */
    public void loadUrl(String url) {
        if (web_reward != null) {
            web_reward.loadUrl(url);
        }
    }

    /**
     * True when it moved back in the page history; false when there is no earlier page, so the
     * caller can handle back itself.
     */
    public boolean back() {
        if (web_reward.canGoBack()) {
            web_reward.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return false;
    }


    private WebBridge bridge;

    void initBridge() {
        bridge = WebBridge.create(web_reward);
        // Handler names are what the page calls through WebBridge; the version handler always
        // replies with a fixed string.
        bridge.registerHandler("HYUDBMSDKVersion", new JsHandler() {
            /**
             * 版本
             */
            @Override
            public void handle(String data, JsCallback function) {
                function.callback("HYUDBMSDK-1.0");
            }
        });
        bridge.registerHandler("HYUDBMSDKCommon", new JsHandler() {
            @Override
            public void handle(String data, JsCallback function) {

            }
        });
        bridge.registerHandler("HYUDBMSDKCallback", new JsHandler() {
            @Override
            public void handle(String data, JsCallback function) {

            }
        });
        // Close request from the page; ignored while no callback has been set.
        bridge.registerHandler("HYUDBMSDKClose", new JsHandler() {
            @Override
            public void handle(String data, JsCallback function) {
                //h5调用页面关闭

                if (mCallBack != null) {
                    mCallBack.close();
                }
            }
        });
    }
}
