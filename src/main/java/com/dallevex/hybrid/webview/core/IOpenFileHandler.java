/*
 * Contract for file pickers that X5 web pages request. openFileChooser delivers one Uri, while
 * onShowFileChooser delivers an array and returns whether it handled the request.
 */
package com.dallevex.hybrid.webview.core;

import android.content.Context;
import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public interface IOpenFileHandler {
    void openFileChooser(Context context, ValueCallback<Uri> uploadMsg, String acceptType, String captureType);

    boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
