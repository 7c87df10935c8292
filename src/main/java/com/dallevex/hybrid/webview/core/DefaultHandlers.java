/*
 * Supplies fallback implementations of the SDK's pluggable handlers as ready-made constants. Most
 * of them only pass a description to notImplemented. The exception handler logs the stack trace,
 * the request handler fails its callback at once, and the blank-screen and file-chooser defaults
 * return fixed values.
 */
package com.dallevex.hybrid.webview.core;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;

import com.dallevex.hybrid.webview.constant.HYWebConstant;
import com.dallevex.hybrid.webview.download.IWebDownloadHandler;
import com.dallevex.hybrid.webview.exception.IExceptionHandler;
import com.dallevex.hybrid.webview.fragment.view.IWebStateViewCreator;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.Locale;
import java.util.Map;

public class DefaultHandlers {
    public final static String TAG = "DefaultHandlers";

    public static final IExceptionHandler DEFAULT_EXCEPTION_HANDLER = new IExceptionHandler() {
        @Override
        public void exception(Throwable e) {
            // Logs the full stack trace under the SDK tag, not just the message.
            WebLog.error(HYWebConstant.TAG, "error = %s", Log.getStackTraceString(e));
        }
    };

    /**
     * Adds no error view or loading view to the parent.
     */
    public static final IWebStateViewCreator DEFAULT_STATE_VIEW_CREATOR = new IWebStateViewCreator() {
        @Override
        public void createErrorView(ViewGroup parent) {
            notImplemented("createErrorView");
        }

        @Override
        public void createLoadingView(ViewGroup parent) {
            notImplemented("createLoadingView");
        }
    };

    /**
     * Load-time entries go no further than notImplemented.
     */
    public static final ISDKEventHandler DEFAULT_SDK_EVENT_HANDLER = new ISDKEventHandler() {
        @Override
        public void reportLoadTime(WebReportLoadTimeEntry entry) {
            notImplemented("web statistics report");
        }
    };

    public static final IBlankScreenHandler DEFAULT_BLANK_SCREEN_HANDLER = new IBlankScreenHandler() {
        @Override
        public void reportWebBlankScreen(WebReportBlankScreenEntry entry) {
            notImplemented("web statistics reportBlankScreen");
        }

        @Override
        public int getBlankCheckInterval() {
            notImplemented("web statistics getBlankCheckInterval");
            // Returns an interval of 1500 while getEnableBlankCheck returns false, so a caller
            // that honors the flag runs no blank check.
            return 1500;
        }

        @Override
        public boolean getEnableBlankCheck() {
            notImplemented("web statistics getEnableBlankCheck");
            return false;
        }
    };

    public static final IWebDownloadHandler DEFAULT_DOWNLOAD_HANDLER = new IWebDownloadHandler() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            // Every download argument is written into the text it passes.
            notImplemented(String.format("onDownloadStart, url = %s, userAgent = %s, contentDisposition = %s, mimeType = %s, contentLength = %s", url, userAgent, contentDisposition, mimeType, contentLength));
        }
    };

    public static final IJceRequestHandler DEFAULT_REQUEST_HANDLER = new IJceRequestHandler() {
        @Override
        public void jceRequest(Map<String, Object> params, int timeout, JceCallback callback) {
            // A null callback is tolerated; otherwise onError receives a JceError with code -1,
            // message "noImplemented" and a new RuntimeException as cause.
            if (callback != null) {
                callback.onError(new JceError(-1, "noImplemented", new RuntimeException()));
            }
        }
    };

    public static final IOpenFileHandler DEFAULT_OPEN_FILE_HANDLER = new IOpenFileHandler() {
        @Override
        public void openFileChooser(Context context, ValueCallback<Uri> uploadMsg, String acceptType, String captureType) {
            notImplemented("notImplemented openFileChooser");
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            notImplemented("notImplemented onShowFileChooser");
            // Returns false, saying the chooser request was not handled; valueCallback is never
            // invoked.
            return false;
        }
    };

    public static void notImplemented(String from) {
        String.format(Locale.US, "%s notImplemented", from);
    }
}
