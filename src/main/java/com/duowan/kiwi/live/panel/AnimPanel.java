/*
 * Base RelativeLayout panel that fades itself in or out over 300 ms. It becomes VISIBLE when a
 * fade starts and GONE when a fade-out ends. mAnimating is true while a fade runs: show drops
 * requests during a fade, and subclasses check the flag to ignore clicks mid-animation.
 */
package com.duowan.kiwi.live.panel;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class AnimPanel extends RelativeLayout implements IAnimPanel {
    public boolean mAnimating;

    public AnimPanel(Context context) {
        super(context);
    }

    public AnimPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void animateVisible(final boolean visible) {
        animate()
            .alpha(visible ? 1F : 0F)
            .setDuration(300)
            .setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // Set on start for both directions; for a fade-in from GONE this is what lets
                    // the alpha change be seen.
                    setVisibility(VISIBLE);
                    mAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (!visible) {
                        setVisibility(GONE);
                    }
                    mAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
    }

    @Override
    public void dismiss() {
        animateVisible(false);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void show() {
        // A show request during any fade, including a fade-out, is dropped rather than queued.
        if (mAnimating) {
            return;
        }
        animateVisible(true);
    }
}
