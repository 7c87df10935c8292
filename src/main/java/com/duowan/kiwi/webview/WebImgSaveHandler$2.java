/*
 * The granted branch of a storage-permission request. The bitmap and JS callback are captured when
 * the request is made, and onAction logs the grant and then hands both to saveBitmapAsync on the
 * handler.
 */
package com.duowan.kiwi.webview;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.permissions.Action;

import app.core.WebImgSaveHandlerImpl;

public class WebImgSaveHandler$2 implements Action<Void> {

    public final WebImgSaveHandlerImpl handler;
    public final Bitmap bitmap;
    public final JsCallback callback;

    public WebImgSaveHandler$2(WebImgSaveHandlerImpl handler, Bitmap bitmap, JsCallback callback) {
        this.handler = handler;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public void onAction(@Nullable Void data) {
        KLog.info("WebImgSaveHandler", "onGranted...");
        this.handler.saveBitmapAsync(this.bitmap, this.callback);
    }
}
