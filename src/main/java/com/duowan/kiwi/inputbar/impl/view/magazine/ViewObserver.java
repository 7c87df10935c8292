/*
 * Keeps a view's layout width equal to the width of the window's visible display frame. Each
 * global layout pass measures the frame again, and the view's LayoutParams width is rewritten only
 * when that width has changed. viewObserving keeps no reference to the instance; it stays alive
 * through the listener registered on the view's tree observer.
 */
package com.duowan.kiwi.inputbar.impl.view.magazine;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

public class ViewObserver {

    public static final String TAG = "ViewObserver";

    /**
     * Starts at 0, so the first pass with a nonzero width always applies it.
     */
    public int mUsableWidthPrevious;
    /**
     * Can be null when the view has no parent yet; resetLayoutByUsableWidth reads it again later
     * in that case.
     */
    public ViewGroup.LayoutParams mFrameLayoutParams;

    public View mViewObserved;

    public static void viewObserving(View view) {
        new ViewObserver(view);
    }

    public ViewObserver(View content) {
        mFrameLayoutParams = content.getLayoutParams();
        mViewObserved = content;
        ViewTreeObserver viewTreeObserver = mViewObserved.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resetLayoutByUsableWidth(computeUsableWidth());
            }
        });
    }

    private int computeUsableWidth() {
        Rect rect = new Rect();
        mViewObserved.getWindowVisibleDisplayFrame(rect);
        // Only the horizontal size of the visible frame is used; the height is ignored.
        return (rect.right - rect.left);
    }

    private void resetLayoutByUsableWidth(int usableWidth) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "usableWidthNow = %d", usableWidth);
        }
        if (mFrameLayoutParams == null) {
            mFrameLayoutParams = mViewObserved.getLayoutParams();
        }
        // requestLayout causes another global layout pass, so comparing with the previous width is
        // what stops a layout loop.
        if (usableWidth != mUsableWidthPrevious && mFrameLayoutParams != null) {
            if (ArkValue.debuggable())
                KLog.debug(TAG, "mUsableWidthPrevious = %d", mUsableWidthPrevious);
            mFrameLayoutParams.width = usableWidth;
            mViewObserved.requestLayout();
            mUsableWidthPrevious = usableWidth;
        }
    }
}
