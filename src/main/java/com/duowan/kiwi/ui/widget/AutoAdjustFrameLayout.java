/*
 * Measures a FrameLayout through an AutoAdjustHelper while auto-adjust is on: the parent's measure
 * specs go into the helper, and the specs it hands back are what FrameLayout actually measures
 * with. Each constructor creates the helper, turns auto-adjust on and lets the helper read the XML
 * attributes, so all of this is in place before the first measure pass. The scale-rate accessors
 * only pass through to the helper.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.AutoAdjustHelper;

public class AutoAdjustFrameLayout extends FrameLayout {
    public AutoAdjustHelper mAutoAdjustHelper;
    /**
     * When false, onMeasure passes the incoming specs straight to FrameLayout and the helper is
     * not consulted at all.
     */
    public boolean mNeedAutoAdjust;

    public AutoAdjustFrameLayout(Context context) {
        super(context);
        this.mAutoAdjustHelper = new AutoAdjustHelper();
        this.mNeedAutoAdjust = true;
        init(context, null);
    }

    public AutoAdjustFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mAutoAdjustHelper = new AutoAdjustHelper();
        this.mNeedAutoAdjust = true;
        init(context, attrs);
    }

    public AutoAdjustFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mAutoAdjustHelper = new AutoAdjustHelper();
        this.mNeedAutoAdjust = true;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mAutoAdjustHelper.init(context, attrs);
    }

    public AutoAdjustHelper getAutoAdjustHelper() {
        return this.mAutoAdjustHelper;
    }

    public float getScaleRate() {
        return this.mAutoAdjustHelper.getScaleRate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.mNeedAutoAdjust) {
            // The helper is given the original specs first, and the adjusted specs are read back
            // only after that, so these two steps must stay in this order.
            this.mAutoAdjustHelper.measure(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(this.mAutoAdjustHelper.getAdjustedWidthSpec(), this.mAutoAdjustHelper.getAdjustedHeightSpec());
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAutoAdjust(boolean needAutoAdjust) {
        // No relayout is requested here, so the new setting only applies from the next measure
        // pass.
        this.mNeedAutoAdjust = needAutoAdjust;
    }

    public void setScaleRate(float scaleRate) {
        this.mAutoAdjustHelper.setScaleRate(scaleRate);
    }
}
