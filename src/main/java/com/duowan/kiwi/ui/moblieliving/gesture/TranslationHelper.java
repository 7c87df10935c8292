/*
 * Slides a view horizontally between translation 0 and translationLimit. During a drag it follows
 * the finger, and when the drag stops it animates to one end. moveOnHorizontalScroll sets the
 * translation directly from the raw positions of the down and current events. stopHorizontalScroll
 * picks the end by comparing the drag distance with translationThreshold, starts a 500 ms eased
 * animation, and sends a report keyed by the source id. setLimits must be called first, because
 * both bounds start at 0.
 */
package com.duowan.kiwi.ui.moblieliving.gesture;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;

import app.core.ServiceCenter2;

public class TranslationHelper {

    public ObjectAnimator animator;
    public float translationLimit = 0.f;
    public float translationThreshold = 0.f;

    public class TranslationStateEvent {
        public TranslationStateEvent(boolean isHidden) {

        }
    }

    /**
     * Quintic ease-out: f(t)=(t-1)^5+1, so f(0)=0, f(1)=1 and f(0.5)=0.96875, which puts most of
     * the motion early in the animation.
     */
    public static final Interpolator easeOutInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float input) {
            input -= 1.0f;
            return input * input * input * input * input + 1.0f;
        }
    };

    public void setLimits(float translationLimit, float threshold) {
        this.translationLimit = translationLimit;
        translationThreshold = threshold;
    }

    public void stopHorizontalScroll(View animateTarget, float distance, boolean isToLeft, int fromSource){
        if (null == animateTarget) {
            KLog.info("TranslationHelper", "onStopHorizontalScroll() mHorizontalScrollerView is null");
            return;
        }

        float startCurrentX = animateTarget.getTranslationX();

        if (ArkValue.debuggable()) {
            KLog.debug("TranslationHelper", "onStopHorizontalScroll() startCurrentX=%f, distance=%f, isLeft=%b",
                    startCurrentX, distance, isToLeft);
        }

        // endCurrentX is where a drag in this direction would finish: 0 for left and
        // translationLimit for right. If the view is already there, nothing is animated or
        // reported.
        float endCurrentX = isToLeft ? 0f : translationLimit;
        float threshold = isToLeft ? -1 * translationThreshold : translationThreshold;

        if (animateTarget.getTranslationX() != endCurrentX) {
            // The threshold is signed by direction. With a threshold of 154, a left drag of -200
            // (at most -154) animates to 0, while one of -100 falls back to the limit. A right
            // drag of 100 (at most 154) returns to 0, while one of 200 goes to the limit.
            if (distance <= threshold) {
                animateTranslation(animateTarget, startCurrentX, 0f, "translationX",
                        null);
            } else {
                animateTranslation(animateTarget, startCurrentX, translationLimit, "translationX",
                        null);
            }

            // The report is sent whenever an animation starts, whether or not the threshold was
            // passed. Sources other than the two constants send nothing.
            switch (fromSource) {
                case PortraitInteractionFragment.FROM_SHANGJING: {
                    ServiceCenter2.getService(IReportModule.class).event("Click/BarrageSwicher", isToLeft ? "on" : "off");
                    break;
                }
                case PortraitInteractionFragment.FROM_STAR_SHOW: {
                    ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/BarrageSwicher", isToLeft ? "恢复" : "清屏");
                    break;
                }
                default: {

                    break;
                }
            }
        }
    }

    public void moveOnHorizontalScroll(View animateTarget, MotionEvent e1, MotionEvent e2, boolean isTLeft) {
        if (null == animateTarget) {
            KLog.info("TranslationHelper", "horizontalScroll() mHorizontalScrollerView is null");
            return;
        }

        // During a left drag the view moves from the limit toward 0 by the distance dragged, so a
        // limit of 1080 and a 300 px drag give 780. If the finger is back to the right of the
        // start while the view is partly moved, the view snaps to the limit.
        if (isTLeft) {
            if (e1.getRawX() >= e2.getRawX() && animateTarget.getTranslationX() != 0f) {
                animateTarget.setTranslationX(translationLimit - (e1.getRawX() - e2.getRawX()));
            } else if (animateTarget.getTranslationX() > 0f && animateTarget.getTranslationX() < translationLimit) {
                animateTarget.setTranslationX(translationLimit);
            }
        } else {
            // During a right drag the translation equals the distance dragged right. If the finger
            // is back to the left of the start while the view is partly moved, the view snaps to
            // 0.
            if (e1.getRawX() <= e2.getRawX() && animateTarget.getTranslationX() != translationLimit) {
                animateTarget.setTranslationX(e2.getRawX() - e1.getRawX());
            } else if (animateTarget.getTranslationX() > 0f && animateTarget.getTranslationX() < translationLimit) {
                animateTarget.setTranslationX(0f);
            }
        }
    }

    public final void animateTranslation(final View target, final float start,
                                    final float end, String property,
                                    final TranslationEnd callback) {
        // Each call replaces animator, and onAnimationEnd uses this field to remove its listener.
        animator = ObjectAnimator.ofFloat(target, property, start, end);
        animator.setInterpolator(easeOutInterpolator);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.end();
                }
                animator.removeListener(this);

                // The flag is true when the animation lowered the translation, for example from
                // 1080 to 0.
                ArkUtils.send(new TranslationStateEvent(start > end));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setDuration(500);
        animator.start();
    }

    public interface TranslationEnd {
        void end();
    }
}
