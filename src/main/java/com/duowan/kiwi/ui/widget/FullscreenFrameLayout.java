/*
 * Forces this layout to measure at exactly the device's real screen size, ignoring what the parent
 * offers, when its context is an Activity. The size is read once at construction through SystemUI;
 * for any other context the fields stay 0 and onMeasure passes the parent's specs through
 * unchanged.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.ark.util.system.SystemUI;

public class FullscreenFrameLayout extends FrameLayout {

    /**
     * Stays 0 unless the view was built with an Activity context.
     */
    public int mScreenWidth = 0;
    public int mScreenHeight = 0;

    public FullscreenFrameLayout(Context context) {
        super(context);
        initScreenSize(context, null);
    }

    public FullscreenFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenSize(context, attrs);
    }

    public FullscreenFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScreenSize(context, attrs);
    }

    public final void initScreenSize(Context context, AttributeSet attrs) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            mScreenWidth = SystemUI.getScreenRealWidth(activity);
            mScreenHeight = SystemUI.getScreenRealHeight(activity);
        }
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Mirrors the check in initScreenSize, so the zero defaults never reach measuring.
        if (getContext() instanceof Activity) {
            // EXACTLY mode makes the children see the full screen size whatever the parent's spec
            // said.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(mScreenWidth, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(mScreenHeight, View.MeasureSpec.EXACTLY);
        }

        // Important : It should call super.onMeasure() after setting layout size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
