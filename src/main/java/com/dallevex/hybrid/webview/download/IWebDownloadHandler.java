/*
 * Declares the callback a web view download handler receives when a download starts.
 */
package com.dallevex.hybrid.webview.download;

/**
 *  webview下载处理类
 *
 */
public interface IWebDownloadHandler {


    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

}
