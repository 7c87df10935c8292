/*
 * A Switch that applies fixed thumb and track drawables and a thumb text padding in every
 * constructor. It also lets an InterceptListener take a click before the switch toggles. initStyle
 * runs after each superclass constructor. performClick asks mInterceptListener first, and a true
 * answer skips super.performClick, which would flip the checked state.
 */
package com.duowan.kiwi.ui.widget.switchs;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Switch;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.DensityUtil;

/**
 * 同时指定了thumb和track的图片
 */
@SuppressLint("NewApi")
public class BaseFloatingSwitch extends Switch {
    /**
     * Lets a click be intercepted before the switch handles it.
     */
    public static interface InterceptListener {
        /**
         * @return true to consume the click
         */
        public boolean performClick();
    }

    public InterceptListener mInterceptListener;

    public BaseFloatingSwitch(Context context) {
        super(context);
        initStyle(context);
    }

    @SuppressLint("NewApi")
    public final void initStyle(Context context) {
        // Styling is applied only on API 16 and above. Any exception while setting the resources
        // is logged and construction continues.
        if (Build.VERSION.SDK_INT >= 16) {
            try {
                this.setThumbResource(R.drawable.switch_thumb_selector);
                this.setTrackResource(R.drawable.switch_track_bg);
                if (isInEditMode()) {
                    // In the layout editor 10 is passed as raw pixels, skipping DensityUtil. At
                    // run time 10dp is converted, for example to 30 px at a density of 3.
                    this.setThumbTextPadding(10);
                } else {
                    this.setThumbTextPadding(DensityUtil.dip2px(context, 10));
                }
            } catch (Exception e) {
                KLog.error("initStyle", e);
            }
        }
    }

    @Override
    public boolean performClick() {
        // A null listener, or one returning false, lets the normal toggle happen.
        if (mInterceptListener != null && mInterceptListener.performClick())
            return true;

        return super.performClick();
    }
    
    public void setInterceptListener(InterceptListener listener) {
        this.mInterceptListener = listener;
    }

    public BaseFloatingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle(context);
    }

    public BaseFloatingSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initStyle(context);
    }

    @TargetApi(21)
    public BaseFloatingSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initStyle(context);
    }
}
