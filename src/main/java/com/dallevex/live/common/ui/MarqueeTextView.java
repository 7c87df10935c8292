/*
 * Makes a TextView scroll its text as a marquee without real focus, by reporting isMarqueeEnable
 * as its focus state and passing that flag to the superclass in place of actual focus and
 * window-focus values. setMarqueeEnable switches ellipsize between MARQUEE and END, and when the
 * flag changes it replays a window-focus change so the superclass re-evaluates scrolling.
 */
package com.dallevex.live.common.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 *  系统原生滚动的textview会自动调用isFocused()来评估是否显示滚动
 *
 */

public class MarqueeTextView extends AppCompatTextView {

    public boolean isMarqueeEnable = false;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return isMarqueeEnable;
    }

    public boolean isMarqueeEnable() {
        return isMarqueeEnable;
    }

    /**
     * 是否开启文字滚动
     */
    public void setMarqueeEnable(boolean marqueeEnable) {

        if (marqueeEnable) {
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            setEllipsize(TextUtils.TruncateAt.END);
        }

        if (isMarqueeEnable != marqueeEnable) {
            isMarqueeEnable = marqueeEnable;
            onWindowFocusChanged(marqueeEnable);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Real window focus is ignored, so losing it neither stops nor starts scrolling; only the
        // flag decides.
        super.onWindowFocusChanged(isMarqueeEnable);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(isMarqueeEnable, direction, previouslyFocusedRect);
    }
}
