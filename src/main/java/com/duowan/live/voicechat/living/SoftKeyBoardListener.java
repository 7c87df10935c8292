/*
 * Watches an activity's decor view for layout passes and infers soft keyboard show and hide from
 * changes in the visible window height. The first pass only records a baseline. Later passes
 * compare against it and report the height difference to the registered listener. The view is held
 * weakly, and release clears the listener and unregisters from the view tree observer.
 */
package com.duowan.live.voicechat.living;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class SoftKeyBoardListener {
    public WeakReference<View> contentViewRef;
    public int lastVisibleHeight;
    public OnSoftKeyBoardChangeListener changeListener;

    public SoftKeyBoardListener(Activity activity) {
        contentViewRef = new WeakReference<>(activity.getWindow().getDecorView());
        contentViewRef.get().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * As a field initializer, this is assigned before the constructor body runs, so the
     * constructor registers a non-null listener.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            if (contentViewRef == null || contentViewRef.get() == null) {
                return;
            }

            Rect rect = new Rect();
            contentViewRef.get().getWindowVisibleDisplayFrame(rect);
            int visibleHeight = rect.height();
            // A zero baseline means nothing is recorded yet, so the first pass stores one without
            // any callback.
            if (lastVisibleHeight == 0) {
                lastVisibleHeight = visibleHeight;
                return;
            }

            // Example: baseline 1920, new height 1100: the drop of 820 exceeds 200, so
            // onKeyboardShow(820) fires and 1100 becomes the baseline. Changes of 200 or less
            // leave the baseline untouched, so small shifts add up until one comparison crosses
            // the threshold.
            if (lastVisibleHeight == visibleHeight) {
                return;
            }
            // changes of 200px or less are not treated as keyboard changes
            if (lastVisibleHeight - visibleHeight > 200) {
                if (changeListener != null) {
                    changeListener.onKeyboardShow(lastVisibleHeight - visibleHeight);
                }

                lastVisibleHeight = visibleHeight;
                return;
            }
            if (visibleHeight - lastVisibleHeight > 200) {
                if (changeListener != null) {
                    changeListener.onKeyboardHide(visibleHeight - lastVisibleHeight);
                }
                lastVisibleHeight = visibleHeight;
            }

        }
    };

    /**
     * Removes the same layoutListener instance the constructor added; if the view is already
     * collected, nothing is removed.
     */
    public void release() {
        setChangeListener(null);
        if (contentViewRef != null && contentViewRef.get() != null) {
            contentViewRef.get().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }


    public void setChangeListener(OnSoftKeyBoardChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }
}
