/*
 * Hook that rewrites a URL for a given KiwiWebView and returns the result.
 */
package com.duowan.kiwi.oakweb.interfaces;

import com.duowan.kiwi.oakweb.KiwiWebView;

public interface IWebUrlFiller {

    String fillUrl(KiwiWebView webView, String url);
}
