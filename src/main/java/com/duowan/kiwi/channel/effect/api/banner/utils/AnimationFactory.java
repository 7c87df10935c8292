/*
 * Builds horizontal slide animations on a view's x property. createFlashInAnim moves the view from
 * the right edge (x = width) to the centre, createFlashOutAnim moves it from the centre to past
 * the left edge, and createBannerAnimator plays them one after the other. Both read
 * getMeasuredWidth, so the view must be measured first, as BannerUtils.setupLayoutParams does.
 */
package com.duowan.kiwi.channel.effect.api.banner.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class AnimationFactory {

    public static Animator createBannerAnimator(View view, int width, long inDuration, long inDelay, long outDuration, long outDelay) {
        Animator in = createFlashInAnim(view, width, inDuration, inDelay);
        Animator out = createFlashOutAnim(view, width, outDuration, outDelay);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(in, out);
        return set;
    }

    public static ObjectAnimator createFlashInAnim(View view, int width, long inDuration, long inDelay) {
        int viewWidth = view.getMeasuredWidth();
        // Integer division happens before widening: width 720 and view 201 give 519 / 2 = 259. A
        // view wider than the container would give a negative start, so it is clamped to 0.
        float startX = (width - viewWidth) / 2;
        if (0 > startX) {
            startX = 0;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "x", width, startX).setDuration(inDuration);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setStartDelay(inDelay);
        return animator;
    }

    public static ObjectAnimator createFlashOutAnim(View view, int width, long outDuration, long outDelay) {
        int viewWidth = view.getMeasuredWidth();
        float startX = (width - viewWidth) / 2;
        // Ending at -viewWidth puts the view's right edge at x 0, fully out of view.
        float endX = -viewWidth;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "x", startX, endX).setDuration(outDuration);
        animator.setInterpolator(new AccelerateInterpolator(2f));
        animator.setStartDelay(outDelay);
        return animator;
    }
}
