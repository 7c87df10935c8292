package com.dallevex.lizard.component.viewgroup;

import android.content.Context;

import com.facebook.react.views.view.ReactViewBackgroundDrawable;

/**
 * Lizard 视图的背景：颜色、圆角与边框，绘制沿用 React Native 的 ReactViewBackgroundDrawable
 * （BorderRadiusLocation 亦取自它）。
 */
public class LZViewBackgroundDrawable extends ReactViewBackgroundDrawable {

    public LZViewBackgroundDrawable(Context context) {
        super(context);
    }
}
