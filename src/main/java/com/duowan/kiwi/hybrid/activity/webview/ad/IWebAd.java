/*
 * Contract that WebAdPresenter drives: it reads the web view and pushes the title, ad flags,
 * login-refresh state and URLs to load.
 */
package com.duowan.kiwi.hybrid.activity.webview.ad;

import com.duowan.HUYA.AdInfo;
import com.dallevex.hybrid.webview.HYWebView;

public interface IWebAd {

    void onReceivedTitle(String title);

    void setAdInfo(AdInfo adInfo);
    void setNeedRefreshOnLoginChanged(boolean needRefresh);
    void setIsWebAd(boolean isWebAd, String curUrl);
    void loadUrl(String url);

    HYWebView getWebView();
}
