/*
 * Adds a view to a container, runs the given animator on it and removes the view when the
 * animation ends or is cancelled, the same way BannerUtils.executeAnimation does.
 */
package com.duowan.kiwi.channel.effect.api.banner.utils;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import app.core.ViewInflater;

public class ScrollUtils {
    public static void executeAnimation(ViewGroup container, final View view, Animator animator) {
        container.addView(view);

        // The target is set before start so that the animator runs on the view just added.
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
                // Removing on cancel keeps a stopped animation from leaving its view in the
                // container.
                ViewInflater.removeFromParent(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }
}
