package com.duowan.hybrid.webview.ui;

import androidx.annotation.NonNull;

/**
 * Told each url a web view is about to load, so its host can react to the page's signal urls.
 */
public interface OnWebTargetUrlListener {
    void onIntercept(@NonNull String url);
}
