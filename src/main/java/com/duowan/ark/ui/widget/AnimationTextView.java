/*
 * A TextView that animates the AnimationDrawables held in the ImageSpans of its text. Their
 * animations start when the view is attached or new text is set, and stop when it is detached or
 * just before its text is replaced. While running, each drawable's callback is this view, so frame
 * changes redraw the view and frame timing runs on the app's main handler.
 */
package com.duowan.ark.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

public class AnimationTextView extends TextView {

    public AnimationTextView(Context context) {
        super(context);
    }

    public AnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public final void updateAnimations(boolean animate) {
        final CharSequence text = getText();
        if (text instanceof Spanned == false) {
            return;
        }
        Spanned span = (Spanned) text;
        ImageSpan[] imageSpans = span.getSpans(0, span.length(), ImageSpan.class);
        for (ImageSpan imgSpan : imageSpans) {
            Drawable drawable = imgSpan.getDrawable();
            if (drawable instanceof AnimationDrawable == false) {
                continue;
            }
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            if (animate) {
                // Making this view the callback routes the drawable's frame invalidation and
                // scheduling into the overrides below; clearing it on stop drops the drawable's
                // link to the view.
                animationDrawable.setCallback(this);
                animationDrawable.start();
            } else {
                animationDrawable.stop();
                animationDrawable.setCallback(null);
            }
        }
    }


    @Override
    public void invalidateDrawable(Drawable who) {
        // The whole view is redrawn because the span's area within the text is not tracked.
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimations(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        updateAnimations(false);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (who != null && what != null) {
            // The drawable gives "when" in uptime milliseconds, the same clock postAtTime expects.
            BaseApp.gMainHandler.postAtTime(what, when);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Stops the spans of the outgoing text first, so their drawables do not keep running with
        // this view as their callback.
        updateAnimations(false);
        super.setText(text, type);
        updateAnimations(true);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (who != null && what != null) {
            // Removes every pending post of this runnable from the shared main handler, whichever
            // drawable scheduled it.
            BaseApp.gMainHandler.removeCallbacks(what);
        }
    }
}
