/*
 * A frame layout that offers each key event dispatched to it to one optional listener first; when
 * the listener returns true the event stops here, otherwise it goes through the normal FrameLayout
 * dispatch to the focused child.
 */
package com.dallevex.live.textwidget.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KeyEventFrameLayout extends FrameLayout {

    public KeyEventListener mKeyEventListener;

    public KeyEventFrameLayout(@NonNull Context context) {
        super(context);
    }

    public KeyEventFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyEventFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With no listener set, or a listener that returns false, the event falls through to the
        // base dispatch unchanged.
        if (mKeyEventListener != null && mKeyEventListener.onKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Replaces any earlier listener, and passing null turns interception off.
     */
    public void setKeyEventListener(KeyEventListener l) {
        this.mKeyEventListener = l;
    }

    public interface KeyEventListener {
        boolean onKeyEvent(KeyEvent event);
    }
}
