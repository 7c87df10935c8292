/*
 * A TextView with a bold font loaded from assets that pulses in size, animating scaleX and scaleY
 * together from fromScale up to toScale and back. The animator set is built once in the
 * constructor from attribute values or the field defaults. Because of that, setDuration,
 * setFromScale and setToScale called later do not change the animation already built.
 * startAnimation and stopAnimation only start or cancel that set, and do nothing when it is null.
 */
package com.duowan.kiwi.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 数字放大缩小动效控件
 */
public class ScaleTextView extends TextView {

    /**
     * Default length in milliseconds, used when the attribute is absent.
     */
    public int duration = 500;

    public float fromScale = 1.0f;

    public float toScale = 1.2f;

    public AnimatorSet animSet;

    public int getDuration() {
        return duration;
    }

    public float getFromScale() {
        return fromScale;
    }

    public float getToScale() {
        return toScale;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFromScale(float fromScale) {
        this.fromScale = fromScale;
    }

    public void setToScale(float toScale) {
        this.toScale = toScale;
    }

    public void startAnimation() {
        if (null != animSet)
            animSet.start();
    }

    public void stopAnimation() {
        if (null != animSet)
            animSet.cancel();
    }

    public ScaleTextView(Context context) {
        this(context, null);
    }

    public ScaleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{2130969323, 2130969439, 2130970834});
        // Each read falls back to the field's current default when the attribute is missing.
        duration = ta.getInteger(0, duration);
        fromScale = ta.getFloat(1, fromScale);
        toScale = ta.getFloat(2, toScale);
        ta.recycle();

        // The font file must exist in assets, or createFromAsset throws during construction.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/din_bold.ttf"));

        // Three keyframes, for example 1.0 to 1.2 to 1.0, so the view ends at the scale it started
        // from.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "scaleY", fromScale, toScale, fromScale);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "scaleX", fromScale, toScale, fromScale);
        animSet = new AnimatorSet();
        //两个动画同时执行
        animSet.play(animatorX).with(animatorY);
        // The duration covers the whole grow-and-shrink cycle, not each half.
        animSet.setDuration(duration);
    }
}
