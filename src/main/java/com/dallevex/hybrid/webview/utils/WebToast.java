/*
 * Shows short-duration Android toasts from either a literal message or a string resource, and the
 * resource form resolves its text through the context first.
 */
package com.dallevex.hybrid.webview.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class WebToast {

    public static void show(Context context, String message) {
        Toast.makeText(context, message,Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, @StringRes int resId) {
        show(context, context.getResources().getString(resId));
    }
}
