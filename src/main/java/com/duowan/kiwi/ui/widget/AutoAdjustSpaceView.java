/*
 * Provides a View that sizes itself through an AutoAdjustHelper, in the same way as
 * AutoAdjustFrameLayout, and can optionally swallow touches. When touch eating is on, the view
 * becomes partly visible and reports every touch as consumed. A registered listener is told when a
 * consumed gesture ends with an up or a cancel.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.core.AutoAdjustHelper;

public class AutoAdjustSpaceView extends View {
    public AutoAdjustHelper mAutoAdjustHelper;
    /**
     * When true, onTouchEvent reports every event as consumed without asking View.
     */
    public boolean mIsNeedEatTouch;
    public boolean mNeedAutoAdjust;
    public OnSpaceViewListener mSpaceViewListener;

    public interface OnSpaceViewListener {
        void onTouchReleased();
    }

    public AutoAdjustSpaceView(Context context) {
        this(context, null);
    }

    public AutoAdjustSpaceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        // Only the one- and two-argument constructors reach this line, so a view built with the
        // three-argument constructor keeps its default alpha.
        setAlpha(0.0f);
    }

    public AutoAdjustSpaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mIsNeedEatTouch = false;
        this.mAutoAdjustHelper = new AutoAdjustHelper();
        this.mNeedAutoAdjust = true;
        initAutoAdjust(context, attrs);
    }

    public final void initAutoAdjust(Context context, @Nullable AttributeSet attrs) {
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
            this.mAutoAdjustHelper.measure(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(this.mAutoAdjustHelper.getAdjustedWidthSpec(), this.mAutoAdjustHelper.getAdjustedHeightSpec());
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because of short-circuiting, super.onTouchEvent is not called at all while eating is on,
        // so View's own click handling is skipped.
        boolean consumed = this.mIsNeedEatTouch || super.onTouchEvent(event);
        // Action 1 is ACTION_UP, and the listener fires only for gestures this view consumed.
        if (consumed && (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == 1) && this.mSpaceViewListener != null) {
            this.mSpaceViewListener.onTouchReleased();
        }
        return consumed;
    }

    public void setAdjustType(int adjustType) {
        this.mAutoAdjustHelper.setAdjustType(adjustType);
    }

    public void setAutoAdjust(boolean needAutoAdjust) {
        this.mNeedAutoAdjust = needAutoAdjust;
    }

    public void setNeedEatTouch(boolean isNeedEatTouch) {
        // Alpha 0.3 shows the view while it blocks touches, and 0 hides it again.
        setAlpha(isNeedEatTouch ? 0.3f : 0.0f);
        if (isNeedEatTouch != this.mIsNeedEatTouch) {
            this.mIsNeedEatTouch = isNeedEatTouch;
        }
    }

    public void setOnSpaceViewListener(OnSpaceViewListener listener) {
        this.mSpaceViewListener = listener;
    }

    public void setScaleRate(float scaleRate) {
        this.mAutoAdjustHelper.setScaleRate(scaleRate);
    }
}
