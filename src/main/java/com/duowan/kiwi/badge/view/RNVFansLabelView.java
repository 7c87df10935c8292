/*
 * A FansLabelView variant for React Native hosts. It reports PointerEvents.NONE, so touches pass
 * to the views beneath it. Every layout request also posts a pass that re-measures the view and
 * lays it out again at its current bounds.
 */
package com.duowan.kiwi.badge.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;

public class RNVFansLabelView extends FansLabelView implements ReactPointerEventsView {
    public RNVFansLabelView(Context context) {
        super(context);
    }

    public RNVFansLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RNVFansLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public PointerEvents getPointerEvents() {
        return PointerEvents.NONE;
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Measure and lay out again in a posted runnable once the layout request has been issued.
        post(measureAndLayout);
    }

    public final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            // The EXACTLY specs keep the view's current size, so the pass mainly re-measures and
            // repositions children, such as sprite images added on a rebind, even when no parent
            // layout pass follows.
            measure(
                    MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };
}
