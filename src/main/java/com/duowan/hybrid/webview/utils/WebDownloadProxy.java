/*
 * Holds one process-wide DownloadDelegate, so web view code can hand a download's URL, headers,
 * file name and activity to an outside implementation. The instance is created in a nested holder
 * class and reached through getInstance.
 */
package com.duowan.hybrid.webview.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class WebDownloadProxy {

    public DownloadDelegate downloadDelegate;

    public interface DownloadDelegate {
        void onDownload(String downUrl, String userAgent, String contentDisposition, String mimetype,
                        String filename, Activity activity, boolean needReport);
    }

    public static class DownloadProxyHolder {
        public static final WebDownloadProxy instance = new WebDownloadProxy();

        public static WebDownloadProxy getInstance() {
            return instance;
        }
    }

    public static WebDownloadProxy getInstance() {
        return DownloadProxyHolder.getInstance();
    }

    /**
     * Each call replaces any earlier delegate.
     */
    public void setDownloadDelegate(DownloadDelegate delegate) {
        this.downloadDelegate = delegate;
    }

    @NonNull
    public DownloadDelegate getDownloadDelegate() {
        return downloadDelegate;
    }
}
