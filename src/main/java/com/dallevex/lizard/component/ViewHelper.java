package com.dallevex.lizard.component;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 组件视图的公共操作。
 */
public class ViewHelper {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
