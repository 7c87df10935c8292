/*
 * VideoView that ignores its parent's measure specs and always measures to a forced width and
 * height. The two- and three-argument constructors default to the screen width with a 16:9 height;
 * the one-argument constructor leaves both at 0. setDimensions replaces the size from the next
 * measure pass.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.duowan.ark.util.KLog;

import app.core.ScreenUtil3;

@Deprecated
public class CustomVideoView extends VideoView {
    public int mForceWidth = 0;
    public int mForceHeight = 0;


    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        // defaults to the screen width with a 16:9 height
        mForceWidth = ScreenUtil3.getScreenWidth((Activity) getContext());
        // Divides before multiplying, so the result is truncated: a width of 1080 gives 1080/16 =
        // 67, then 67*9 = 603 rather than 607.
        mForceHeight = mForceWidth / 16 * 9;
        KLog.info(this, "initial--------");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mForceWidth, mForceHeight);
    }

    public void setDimensions(int width, int height) {
        mForceHeight = height;
        mForceWidth = width;
    }
}
