/*
 * Moves a view's translationX between 0 and startTranslation by following a horizontal drag,
 * settling after release with a 500 ms eased animation, jumping or animating on request, and
 * playing a one-off bounce hint. Animations report start and end to a TranslationEnd callback with
 * a direction flag. The scrolling flag lets only one settle animation run at a time, and
 * animatorRef weakly holds the latest animator so onDestroy can cancel it. Both bounds stay 0
 * until setTranslationRange sets them.
 */
package com.dallevex.live.sreenclear.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import com.duowan.auk.util.L;

import java.lang.ref.WeakReference;

public class TranslationHelper {

    /**
     * 进入清流的动画结束后回调
     */
    public interface TranslationEnd {

        void start(boolean isOpen);

        void end(boolean isOpen);
    }

    // 开始位置的translationX
    public float startTranslation = 0.0F;
    // 结束位置的translationX
    public float endTranslation = 0.0F;

    /**
     * Set by animateTranslation and cleared when its animation ends, by onDestroy, or by a jump in
     * toHorizontalScroll2; while true, further settle animations are skipped.
     */
    public boolean scrolling = false;

    public TranslationEnd translationEnd;

    /**
     * Weak, so get() may return null once the animator is no longer referenced elsewhere.
     */
    public WeakReference<ObjectAnimator> animatorRef;

    public void horizontalScroll2(View targetView, MotionEvent e1, MotionEvent e2, boolean toClear) {
        if (targetView == null) {
            L.info(TAG, "horizontalScroll() mHorizontalScrollerView is null");
            return;
        }
        // 向前
        if (toClear) {
            // 滑动停止/刚好滑到结束位置后，拖回菜单页
            if (e1.getRawX() >= e2.getRawX() && targetView.getTranslationX() != 0.0F) {
                // A leftward drag pulls the view back from startTranslation by the drag distance:
                // with startTranslation 1080 and a 300 px drag, translationX becomes 780.
                targetView.setTranslationX(startTranslation - (e1.getRawX() - e2.getRawX()));
            } else {
                // 1.滑到结束位置后继续滑保持在结束位置
                // 2.从0开始向起始位置滑超过一半时，保持在起始位置
                if (targetView.getTranslationX() > 0 && targetView.getTranslationX() < startTranslation) {
                    // Otherwise a view stranded strictly between 0 and startTranslation snaps to
                    // startTranslation.
                    targetView.setTranslationX(startTranslation);
                }
            }
        } else {
            // 向后
            // 滑动中时
            if (e1.getRawX() <= e2.getRawX() && targetView.getTranslationX() != startTranslation) {
                // The view follows a rightward drag from 0, so a 200 px drag gives translationX
                // 200, unless it already sits at startTranslation.
                targetView.setTranslationX(e2.getRawX() - e1.getRawX());
            } else {
                // 清流起始位置到一半多的距离时，保持在0的位置
                if (targetView.getTranslationX() > 0 && targetView.getTranslationX() < startTranslation) {
                    targetView.setTranslationX(0.0F);
                }
            }
        }
    }

    public void settleTranslation(View targetView, float translation, boolean toClear) {
        if (targetView == null) {
            return;
        }

        // The local threshold shadows the field and is negated for clearing; with endTranslation
        // 200, a translation of -150 is above -200 so the view returns to 0, while -250 leaves it
        // where it is.
        float endTranslation = toClear ? this.endTranslation * -1 : this.endTranslation;

        if (!toClear) {
            targetView.setTranslationX(0);
        } else {
            if(translation > endTranslation) {
                targetView.setTranslationX(0);
            }
        }

    }

    public void translateOnDrag(View targetView, MotionEvent e1, MotionEvent e2) {
        if (targetView == null) {
            return;
        }

        // Only a leftward drag moves the view, by the positive drag distance; rightward drags are
        // ignored.
        if (e1.getRawX() >= e2.getRawX()) {
            targetView.setTranslationX(e1.getRawX() - e2.getRawX());
        }
    }


    /**
     * 设置translation开始与结束位置的范围值
     *
     * @param start
     * @param end
     */
    public void setTranslationRange(float start, float end) {
        startTranslation = start;
        endTranslation = end;
    }

    public void onDestroy() {
        translationEnd = null;
        if (animatorRef != null) {
            ObjectAnimator anim = animatorRef.get();
            if (anim != null) {
                if (anim.isRunning()) {
                    // Listeners are removed before cancel so onAnimationEnd does not run, which is
                    // why scrolling is cleared here by hand.
                    anim.removeAllListeners();
                    anim.cancel();
                    scrolling = false;
                    L.info(TAG, "onDestroy ,anim.cancel");
                }
            }
        }
    }

    /**
     * 设置动画结果的回调
     */
    public void setTranslationEnd(TranslationEnd end) {
        translationEnd = end;
    }


    private static final String TAG = "TranslationHelper";

    public void onStopHorizontalScroll2(View targetView, float translation, boolean toClear) {
        if (targetView == null) {
            L.info(TAG, "onStopHorizontalScroll() mHorizontalScrollerView is null");
            return;
        }
        float fromValue = targetView.getTranslationX();
        float endXValue = toClear ? 0.0F : startTranslation;
        // Releases past the threshold go to 0 and shorter ones return to startTranslation:
        // clearing with endTranslation 200 gives a range of -200, so a -250 release animates to 0
        // and a -100 release to startTranslation; nothing runs when the view already sits at
        // endXValue.
        float range = toClear ? endTranslation * -1 : endTranslation;
        // 如果位置不相同
        if (targetView.getTranslationX() != endXValue) {
            if (translation <= range) {
                animateTranslation(targetView, fromValue, 0.0F, "translationX", translationEnd);
            } else {
                animateTranslation(targetView, fromValue, startTranslation, "translationX", translationEnd);
            }
        }
    }

    /**
     * Static setter used from the animator listener; it returns the value just stored.
     */
    public static boolean setScrolling(TranslationHelper translationHelper, boolean scrolling) {
        translationHelper.scrolling = scrolling;
        return translationHelper.scrolling;
    }

    public static final Interpolator decelerateInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float input) {
            return QuinticEaseOut(input);
        }

        /**
         * 五次方函数缓动结束
         *
         * @param keyword
         * @return
         */
        private float QuinticEaseOut(float keyword) {
            // Quintic ease-out (t - 1)^5 + 1 maps 0 to 0, 1 to 1 and 0.5 to 0.96875, so most of
            // the motion happens early.
            return (keyword - 1) * (keyword - 1) * (keyword - 1) * (keyword - 1) * (keyword - 1) + 1;
        }
    };


    public final void animateTranslation(final View targetView, final float from, final float to, final String propertyName, final TranslationEnd translationEnd) {
        // 已经在滑动中
        if (scrolling) {
            // A request made while an animation runs is dropped, not queued, so its target is
            // lost.
            L.info(TAG, "is already scrolling");
            return;
        }

        scrolling = true;
        if (translationEnd != null) {
            // The flag is true when moving to a smaller or equal translationX, such as from 1080
            // to 0.
            translationEnd.start(from - to >= 0);
        }
        final ObjectAnimator anim = ObjectAnimator.ofFloat(targetView, propertyName, from, to);
        anim.setInterpolator(decelerateInterpolator);
        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (translationEnd != null) {
                    translationEnd.end(from - to >= 0);
                }
                anim.removeListener(this);
                // Only this callback clears scrolling; onAnimationCancel does nothing, and Android
                // still calls onAnimationEnd after a cancel while the listener is attached.
                setScrolling(TranslationHelper.this, false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.setDuration(500L);
        anim.start();
        // Stored after start so onDestroy can reach the running animator.
        animatorRef = new WeakReference<>(anim);
    }

    public void toHorizontalScroll2(View targetView, boolean isOpen, boolean withAnim) {
        if (targetView == null) {
            L.info(TAG, "toHorizontalScroll() mHorizontalScrollerView is null");
            return;
        }
        float endXValue = isOpen ? 0.0F : startTranslation;
        // With animation, the request is skipped if another settle animation is running; without
        // it, the view jumps, both callbacks fire at once with isOpen, and scrolling is cleared.
        if (withAnim) {
            animateTranslation(targetView, targetView.getTranslationX(), endXValue, "translationX", translationEnd);
        } else {
            targetView.setTranslationX(endXValue);
            if (translationEnd != null) {
                translationEnd.start(isOpen);
                translationEnd.end(isOpen);
            }
            scrolling = false;
        }
    }

    // 来回弹动一次的提示动画
    public void animateBounce(final View view, float translation, final TranslationEnd endCallback) {
        if(endCallback != null) {
            endCallback.start(true);
        }

        // Keyframes 0, translation, 0 over 1500 ms; this neither checks nor sets scrolling, but it
        // replaces animatorRef so onDestroy can cancel it.
        ObjectAnimator animationY = ObjectAnimator.ofFloat(view, "translationX", 0F, translation, 0F);
        animationY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(endCallback != null) {
                    endCallback.end(true);
                }
                animationY.removeListener(this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationY.setDuration(1500);
        // With three keyframes a fraction of 0.5 is the middle value, so the view reaches
        // translation by 30% of the time, holds there until 70%, and returns to 0 by the end;
        // input 0.15 gives 0.25, halfway out.
        animationY.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                float result = 0.0F;

                // 第一个动画，前30%的时间内，完成50%的动画量
                if (input < 0.3) {
                    float t1 = input / 0.3F;
                    result = t1 * 0.5F;
                }
                // 后30%的时间内，完成剩下50%的动画量
                else if (input > 0.7) {
                    float t2 = (input - 0.7F) / 0.3F;
                    result = 0.5F + t2 * 0.5F;
                }
                // 中间40%的时间内，动画停留在50%
                else {
                    result = 0.5F;
                }
                return result;
            }
        });
        animationY.start();

        animatorRef = new WeakReference<>(animationY);
    }
}
