/*
 * Callback interface notified whenever an image load or retry starts.
 */
package com.dallevex.lizard.component.image;

import android.net.Uri;

public interface GlobalImageLoadListener {


    /**
     * 当一次图片加载或者重试行为被触发时都会被调用
     */
    void onLoadAttempt(Uri uri);
}
