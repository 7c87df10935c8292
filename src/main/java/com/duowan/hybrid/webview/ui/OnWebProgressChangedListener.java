/*
 * Callback for web page load progress values and error codes.
 */
package com.duowan.hybrid.webview.ui;

public interface OnWebProgressChangedListener {

    void onProgressChanged(int newProgress);

    void onError(int resCode);
}
