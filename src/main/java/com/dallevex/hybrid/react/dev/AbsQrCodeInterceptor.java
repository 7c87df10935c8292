/*
 * Base for debug-link handlers: subclasses decide in intercept whether they consume a scanned
 * string, and share the application context and a toast helper that works from background
 * callbacks.
 */
package com.dallevex.hybrid.react.dev;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.utils.ThreadCenter;

/**
 * Qr Code 调试解析
 */
public abstract class AbsQrCodeInterceptor {

    /**
     * 处理调试链接
     *
     * @param url 请求链接
     * @return true表示处理成功
     */
    public abstract boolean intercept(@NonNull String url);

    public Context getApplicationContext() {
        return HYReact.getApplication();
    }

    /**
     * Posts the toast to the main-thread handler, so network callbacks running on other threads
     * can call this directly.
     */
    public static void showToast(final Context context, final String text) {
        ThreadCenter.mainHandler().post(() -> Toast.makeText(context, text, Toast.LENGTH_LONG).show());
    }

}
