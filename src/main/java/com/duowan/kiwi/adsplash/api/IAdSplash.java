/*
 * Contract for asking whether a given object is the splash screen's web view.
 */
package com.duowan.kiwi.adsplash.api;

public interface IAdSplash {
    public boolean isSplashWebView(Object webView);

}
