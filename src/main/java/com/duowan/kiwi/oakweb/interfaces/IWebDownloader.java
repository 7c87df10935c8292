/*
 * Hook handed a KiwiWebView download request: URL, user agent, content disposition, MIME type and
 * length.
 */
package com.duowan.kiwi.oakweb.interfaces;

import com.duowan.kiwi.oakweb.KiwiWebView;

public interface IWebDownloader {

    void download2(KiwiWebView view, String url, String userAgent, String contentDisposition,
                   String mimetype, long contentLength);
}
