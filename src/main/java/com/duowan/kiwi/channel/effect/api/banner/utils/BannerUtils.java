/*
 * Helpers for showing a one-shot banner. setupLayoutParams gives a view top-aligned wrap-content
 * frame params and measures it. executeAnimation adds the view to a container, targets the
 * animator at it and starts it, then removes the view when the animation ends or is cancelled.
 */
package com.duowan.kiwi.channel.effect.api.banner.utils;

import android.animation.Animator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.core.ViewInflater;

public class BannerUtils {
    public static void setupLayoutParams(View view) {
        // -2 is WRAP_CONTENT; measure(0, 0) passes UNSPECIFIED specs, so the measured width is the
        // content width that AnimationFactory reads.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
        lp.gravity = Gravity.TOP;
        view.setLayoutParams(lp);
        view.measure(0, 0);
    }

    public static void executeAnimation(ViewGroup container, final View view, Animator animator) {
        container.addView(view);

        animator.setTarget(view);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewInflater.removeFromParent(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ViewInflater.removeFromParent(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }
}
