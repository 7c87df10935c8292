/*
 * Watches global layout passes of an activity's content view to detect changes in the visible
 * window height, such as a soft keyboard opening or closing. Each layout pass recomputes the
 * usable height. Only when it differs from the last recorded value does the class request a
 * relayout and pass the new height to the listener. The observer stays attached until
 * removeLayoutListener is called.
 */
package com.duowan.kiwi.interaction.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.DensityUtil;

public class ActivityRootViewListener {
    public static final int TWO_DIP = DensityUtil.dip2px(BaseApp.gContext, 2.0f);
    public View mChildOfContent;
    public boolean mFullscreenMode;
    public OnKeyboardChangedListener mKeyboardChangedListener;
    /**
     * Forwards every global layout pass to checkKeyboardVisibility; removal needs this same
     * instance, so reassigning the field would leave the original listener attached.
     */
    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            ActivityRootViewListener.this.checkKeyboardVisibility();
        }
    };
    /**
     * Starts at 0, so the first check that finds any nonzero height counts as a change and
     * notifies.
     */
    public int mLastUsableHeight;

    public interface OnKeyboardChangedListener {
        void onKeyboardHeightChanged(int usableHeight);
    }

    public ActivityRootViewListener(Activity activity, boolean fullscreen) {
        this.mFullscreenMode = fullscreen;
        if (activity != null && !activity.isFinishing()) {
            // Takes the first child of the content FrameLayout; nothing is observed if the
            // activity is null or finishing, or if the child is missing.
            this.mChildOfContent = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
            if (this.mChildOfContent != null) {
                ViewTreeObserver observer = this.mChildOfContent.getViewTreeObserver();
                if (observer != null) {
                    observer.addOnGlobalLayoutListener(this.mGlobalLayoutListener);
                }
            }
        }
    }

    public final int computeUsableHeight() {
        if (this.mChildOfContent == null) {
            KLog.info("ActivityRootViewListener", "computeUsableHeight return, cause: mChildOfContent is null");
            return 0;
        } else if (!this.mFullscreenMode) {
            Rect r = new Rect();
            this.mChildOfContent.getWindowVisibleDisplayFrame(r);
            // Non-fullscreen height is the height of the visible frame: a top of 50 and a bottom
            // of 1200 give 1150.
            return r.bottom - r.top;
        } else {
            Rect frame = new Rect();
            this.mChildOfContent.getWindowVisibleDisplayFrame(frame);
            // In fullscreen only the visible frame's bottom edge is used, so the same frame gives
            // 1200.
            return frame.bottom;
        }
    }

    public final void checkKeyboardVisibility() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != this.mLastUsableHeight) {
            // mChildOfContent is non-null here, because a null child makes computeUsableHeight
            // return 0, which always equals the initial recorded 0.
            this.mChildOfContent.requestLayout();
            this.mLastUsableHeight = usableHeightNow;
            if (this.mKeyboardChangedListener != null) {
                this.mKeyboardChangedListener.onKeyboardHeightChanged(usableHeightNow);
            }
        }
    }

    public void removeLayoutListener() {
        if (this.mChildOfContent != null) {
            ViewTreeObserver observer = this.mChildOfContent.getViewTreeObserver();
            if (observer != null) {
                observer.removeOnGlobalLayoutListener(this.mGlobalLayoutListener);
            }
        }
    }

    public void setKeyboardChangedListener(OnKeyboardChangedListener listener) {
        this.mKeyboardChangedListener = listener;
        // Runs a check at once, but the new listener is called only if the height differs from the
        // last recorded one.
        checkKeyboardVisibility();
    }
}
