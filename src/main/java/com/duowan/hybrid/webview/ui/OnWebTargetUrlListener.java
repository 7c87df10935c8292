package com.duowan.hybrid.webview.ui;

/**
 * Declares no methods.
 */
public interface OnWebTargetUrlListener {
}
