/*
 * Remote binder interface that hands one download request, with its URL, headers, size and page
 * details, across processes.
 */
package com.duowan.hybrid.webview;

import android.os.IInterface;
import android.os.RemoteException;

public interface KiwiWebDownloaderAIDL extends IInterface {
    void download(String url, String userAgent, String contentDisposition, String mimeType, long contentLength, String pageUrl, String title, String iconUrl, String extra) throws RemoteException;
}
