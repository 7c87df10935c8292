/*
 * The denied branch of a storage-permission request. It logs the denial and passes the JS callback
 * it captured to notifyStorageDenied on the handler, so the page can be told.
 */
package com.duowan.kiwi.webview;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.permissions.Action;

import app.core.WebImgSaveHandlerImpl;

public class WebImgSaveHandler$1 implements Action<Void> {

    public final WebImgSaveHandlerImpl handler;
    public final JsCallback callback;

    public WebImgSaveHandler$1(WebImgSaveHandlerImpl handler, JsCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onAction(@Nullable Void data) {
        KLog.info("WebImgSaveHandler", "onDenied...");
        this.handler.notifyStorageDenied(this.callback);
    }
}
