/*
 * Hook that saves a bitmap from a web page, given a context and the JavaScript callback.
 */
package com.duowan.kiwi.oakweb.interfaces;

import android.content.Context;
import android.graphics.Bitmap;

import com.dallevex.hybrid.webview.jssdk.JsCallback;

public interface IWebImgSaveHandler {

    void saveImage(Context context, Bitmap bitmap, JsCallback callback);
}
