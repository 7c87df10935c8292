package com.duowan.auk.ui.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 用应用的 Context 创建 Toast，页面销毁后仍可显示
 */
public class ToastCompat {
    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context.getApplicationContext(), resId, duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }
}
