/*
 * Callbacks a web view implements for page jumps and DOM-ready events.
 */
package com.duowan.live.common.webview.jssdk;

public interface IWebView {

    void onPageJump(String inputUrl, String url);

    void onLoadDomReady();
}
