/*
 * React root view for one list cell that watches its own touch stream for single taps. Every event
 * goes first to a GestureDetector and then through normal dispatch. React children therefore still
 * get the touch, while a tap-up calls the stored OnGestureListener.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.list.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.react.ReactRootView;

public class SectionCellView extends ReactRootView {

    public BaseSectionItemViewHolder.OnGestureListener mOnGestureListener;

    public SectionCellView(Context context) {
        super(context);
    }

    public SectionCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Field initializers run after the super constructor, so getContext() is already available
     * here.
     */
    public GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (getGestureListener(SectionCellView.this) != null) {
                getGestureListener(SectionCellView.this).onTap();
            }
            // dispatchTouchEvent ignores the detector's result, so this return value does not
            // change touch delivery.
            return super.onSingleTapUp(e);
        }

    });

    public static BaseSectionItemViewHolder.OnGestureListener getGestureListener(SectionCellView sectionCellView) {

        return sectionCellView.mOnGestureListener;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setOnGestureListener(BaseSectionItemViewHolder.OnGestureListener onGestureListener) {
        this.mOnGestureListener = onGestureListener;
    }
}
