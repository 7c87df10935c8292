/*
 * Builds banner animations on a view's x and alpha properties. createBeautyAnimation plays three
 * phases in order: slide and fade in, bounce settle, then slide and fade out. createScrollAnim
 * slides in from the left while fading in, then fades out. createScrollAnimator slides across from
 * the right edge and then off to the left. The beauty and go-out phases read
 * getLayoutParams().width, so the view needs layout params with a pixel width before these are
 * called.
 */
package com.duowan.kiwi.channel.effect.api.banner.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import app.core.DensityUtil3;

public class BroadcastBannerAnimationFactory {

    /**
     * The phases run in sequence, so the whole run lasts the sum of all three durations and
     * delays; the stay values reach createBeautyAnimStay as its outDuration and outDelay.
     */
    public static Animator createBeautyAnimation(View v, long inDuration, long inDelay, long staticDuration, long staticDelay, long outDuration, long outDelay) {
        ObjectAnimator in = BroadcastBannerAnimationFactory.createBeautyAnimIn(v, inDuration, inDelay);
        Animator stay = BroadcastBannerAnimationFactory.createBeautyAnimStay(v, staticDuration, staticDelay);
        Animator out = BroadcastBannerAnimationFactory.createBeautyAnimOut(v, outDuration, outDelay);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(in, stay, out);
        return set;
    }

    public static Animator createScrollAnim(View v, int width, long inDuration, long inDelay, long outDuration, long outDelay) {
        Animator in = BroadcastBannerAnimationFactory.createScrollAnimIn(v, width, inDuration, inDelay);
        Animator out = BroadcastBannerAnimationFactory.createScrollAnimOut(v, width, outDuration, outDelay);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(in, out);
        return set;
    }

    public static ObjectAnimator createScrollAnimIn(View view, int width, long inDuration, long inDelay) {
        // -width / 2 is integer division: width 720 starts the view at x -360 and brings it to 0.
        ObjectAnimator in = ObjectAnimator.ofFloat(view, "x", -width / 2, 0).setDuration(inDuration);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(inDuration);
        // Adding alpha's value holder to in makes one animator drive both x and alpha with in's
        // duration, interpolator and start delay; only in is returned.
        in.setValues(in.getValues()[0], alpha.getValues()[0]);

        in.setInterpolator(new AccelerateDecelerateInterpolator());
        in.setStartDelay(inDelay);
        alpha.setStartDelay(inDelay);

        return in;
    }

    public static ObjectAnimator createScrollAnimOut(View view, int width, long outDuration, long outDelay) {
        // Only alpha changes here; x stays where the in phase left it.
        ObjectAnimator out = ObjectAnimator.ofFloat(view, "alpha", 1, 0).setDuration(outDuration);
        out.setStartDelay(outDelay);
        return out;
    }

    public static Animator createScrollAnimator(View v, int width, long inDuration, long inDelay, long outDuration, long outDelay) {
        ObjectAnimator in = BroadcastBannerAnimationFactory.createComeInAnim(v, width, inDuration, inDelay);
        ObjectAnimator out = BroadcastBannerAnimationFactory.createGoOutAnim(v, width, outDuration, outDelay);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(in, out);
        return set;
    }

    public static ObjectAnimator createComeInAnim(View view, int width, long inDuration, long inDelay) {
        // Starts at x = width, the container's right edge, and moves at constant speed to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "x", width, 0).setDuration(inDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(inDelay);
        return animator;
    }

    public static ObjectAnimator createGoOutAnim(View view, int width, long outDuration, long outDelay) {
        // Ends at minus the layout-params width, so a 600 px view finishes at x -600, just past
        // the left edge; AccelerateInterpolator(2f) makes it speed up as it leaves.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "x", 0, -view.getLayoutParams().width).setDuration(outDuration);
        animator.setInterpolator(new AccelerateInterpolator(2f));
        animator.setStartDelay(outDelay);
        return animator;
    }

    public static ObjectAnimator createBeautyAnimIn(View view ,long inDuration, long inDelay) {

        int viewWidth = view.getLayoutParams().width;
        // Ends at viewWidth / 27 with integer division, so a 540 px view slides from -540 to 20;
        // createBeautyAnimStay starts from the same value, so these two phases join without a
        // jump.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "x", -viewWidth, viewWidth / 27).setDuration(inDuration);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(inDuration);
        animator.setValues(animator.getValues()[0], alpha.getValues()[0]);

        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.setStartDelay(inDelay);
        alpha.setStartDelay(inDelay);

        return animator;
    }

    public static ObjectAnimator createBeautyAnimOut(View view, long outDuration, long outDelay) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "x", 0, -view.getLayoutParams().width).setDuration(outDuration);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1, 0).setDuration(outDuration);
        // As in createBeautyAnimIn, merging the alpha holder makes the move and the fade share
        // duration, interpolator and delay.
        animator.setValues(animator.getValues()[0], alpha.getValues()[0]);

        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.setStartDelay(outDelay);
        alpha.setStartDelay(outDelay);

        return animator;
    }

    public static ObjectAnimator createBeautyAnimStay(View view, long outDuration, long outDelay) {
        // The stay phase moves from viewWidth / 27 to the value DensityUtil3.dip2px returns for
        // 12, and the BounceInterpolator makes it bounce on arrival.
        int space = DensityUtil3.dip2px(12);
        int viewWidth = view.getLayoutParams().width;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "x", viewWidth / 27, space).setDuration(outDuration);

        animator.setInterpolator(new BounceInterpolator());

        animator.setStartDelay(outDelay);

        return animator;
    }
}
