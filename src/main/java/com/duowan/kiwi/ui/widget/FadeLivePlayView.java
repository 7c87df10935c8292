/*
 * Fades its content in from fully transparent to opaque over 500 ms when fade() is called. Alpha
 * is set to 0 at construction, on attach and on detach, and detach also cancels a running
 * animation. As a result, every attach starts hidden and needs a new fade() call to appear.
 */
package com.duowan.kiwi.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FadeLivePlayView extends FrameLayout {

    public ObjectAnimator alphaAnimator;

    public FadeLivePlayView(@NonNull Context context) {
        this(context, null);
    }

    public FadeLivePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadeLivePlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAlphaAnimator();
        resetAlpha();
    }

    public final void initAlphaAnimator() {
        // The animator is created once; the guard stops repeated calls from replacing it.
        if (alphaAnimator == null) {
            alphaAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f);
            alphaAnimator.setDuration(500);
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }
            });
        }
    }

    public final void resetAlpha() {
        setAlpha(0f);
    }

    public void fade() {
        // The fade starts only from an alpha of exactly 0, so calls during or after a fade do not
        // restart it.
        if (getAlpha() == 0f) {
            alphaAnimator.start();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        resetAlpha();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        alphaAnimator.cancel();
        resetAlpha();
    }
}
