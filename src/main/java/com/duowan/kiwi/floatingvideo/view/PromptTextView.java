/*
 * A text view that claims every touch event it receives, so touches on it go no further.
 */
package com.duowan.kiwi.floatingvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class PromptTextView extends AppCompatTextView {
    public PromptTextView(Context context) {
        super(context);
    }

    public PromptTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromptTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true unconditionally reports each touch as handled, including ACTION_DOWN, so this
     * view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return true;
    }
}
