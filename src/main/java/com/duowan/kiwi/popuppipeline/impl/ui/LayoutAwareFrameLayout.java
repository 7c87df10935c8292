/*
 * A FrameLayout that logs each measure and layout pass and forces an immediate re-measure and
 * re-layout whenever a layout is requested. requestLayout first runs the normal request, then
 * posts measureAndLayout to the view's message queue, so the forced pass runs after the current
 * call stack returns. That pass uses exact specs built from the view's current width and height,
 * so the view keeps its present size and position.
 */
package com.duowan.kiwi.popuppipeline.impl.ui;

import android.content.Context;
import android.util.AttributeSet;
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
        HyExtLogger.info(TAG, "onLayout %s-[%s,%s-%s,%s]", changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width spec is logged; the height spec's mode and size are not recorded.
        HyExtLogger.info(TAG, "onMeasure %s-%s", MeasureSpec.getMode(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec));
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Every call posts another run, so several requests in one frame queue several forced
        // passes.
        post(measureAndLayout);
    }

    // Re-measures and re-lays out with the current bounds after a layout request
    public final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            // EXACTLY specs pin the size to the current bounds: a 300x200 view is measured at
            // exactly 300x200, whatever its parent would allow. A view not yet laid out has width
            // and height 0 and is measured at 0x0.
            measure(
                    MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY)
            );
            // Lays the view out at its existing edges, so children are repositioned without moving
            // the view itself.
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };
}
