/*
 * FrameLayout that logs each measure and layout pass through HyExtLogger. On every requestLayout
 * it also posts a runnable that measures and lays the view out again at its current bounds, so
 * each request is followed by a local pass on a later turn of the message queue.
 */
package com.duowan.kiwi.miniapp.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;

public class LayoutAwareFrameLayout extends FrameLayout {

    public static final String TAG = "LayoutAwareFrameLayout";

    public LayoutAwareFrameLayout(@NonNull Context context) {
        super(context);
    }

    public LayoutAwareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutAwareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Logs after the superclass has placed the children, giving the changed flag and the new
        // bounds.
        HyExtLogger.info(TAG, "onLayout %s-[%s,%s-%s,%s]", changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width mode and size are logged; the height spec is measured but not reported.
        HyExtLogger.info(TAG, "onMeasure %s-%s", View.MeasureSpec.getMode(widthMeasureSpec), View.MeasureSpec.getSize(widthMeasureSpec));
    }

    // Re-measures and re-lays out this view at its current size and position.
    public final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            // EXACTLY specs of the current size keep the view's own size fixed while its children
            // are measured against it: a 720 by 1280 view is measured at exactly 720 and 1280.
            measure(
                    View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Each call posts the same Runnable instance, so several requests before it runs each
        // queue a pass.
        post(measureAndLayout);
    }
}
