/*
 * Static helpers for node visibility. setFragmentVisible shows or hides a fragment through a
 * transaction. The create methods build ObjectAnimators that fade alpha between 0 and 1 and, when
 * the view has a size, also slide it by its own width or height. No target is set on them here;
 * the fragment framework applies an animator returned from onCreateAnimator to the fragment's
 * view. An optional listener is told the target visibility when an animator ends.
 */
package com.duowan.kiwi.ui.channelpage.unity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.AnimatorListenerBase;

public class NodeVisible {
    public interface OnVisibleChangedListener {
        void onVisibleChanged(boolean visible);
    }
    /**
     * A finishing activity counts as destroyed; isDestroyed is only checked from API 17
     * (JELLY_BEAN_MR1), the first level where it exists.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        return activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }
    public static void setFragmentVisible(boolean isShow, boolean withAnim, Fragment fragment, INode node) {
        // Set before the commit, so that onCreateAnimator, which runs during the transaction,
        // builds an animator only when withAnim is true. It is set even when the early return
        // below skips the change.
        node.setAnimatorEnable(withAnim);
        FragmentActivity activity = fragment.getActivity();
        // A null activity does not stop the call; only a finishing or destroyed activity does.
        if(activity != null && isActivityDestroyed(activity)) {
            return;
        }
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (null != fragmentManager) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (null != fragmentTransaction) {
                if (isShow) {
                    fragmentTransaction.show(fragment);
                } else {
                    fragmentTransaction.hide(fragment);
                }

                // commitAllowingStateLoss avoids the exception thrown after the state has been
                // saved, but this change may then be lost when the state is restored.
                fragmentTransaction.commitAllowingStateLoss();
                return;
            }
        }

        // Reached only without a fragment manager. The view is set directly with no animation, and
        // INVISIBLE keeps its layout space.
        if (null != fragment.getView()) {
            fragment.getView().setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Fades over 150 ms, from 0 to 1 when showing and from 1 to 0 when hiding. The listener
     * reports the captured target state, not the alpha reached.
     */
    public static Animator createAlphaAnimator(boolean visible, NodeVisible.OnVisibleChangedListener listener) {
        final long duration = 150;
        ObjectAnimator animator = new ObjectAnimator();
        animator.setDuration(duration);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, visible ? 0 : 1, visible ? 1 : 0);
        animator.setValues(alpha);
        if (null != listener) {
            animator.addListener(new AnimatorListenerBase() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onVisibleChanged(visible);
                }
            });
        }
        return animator;
    }
    /**
     * The fade helpers pass flag false and the slide helpers pass true; the short variants both
     * use 200 ms.
     */
    public static Animator createShortHorizontalFadeAnimator(View view, boolean visible, final OnVisibleChangedListener listener) {
        return createHorizontalFadeAnimatorWithDuration(view, visible, listener, 200L);
    }

    public static Animator createHorizontalFadeAnimatorWithDuration(View view, boolean visible, final OnVisibleChangedListener listener,long duration) {
        return createHorizontalAnimator(view, visible, listener, false, duration);
    }

    public static Animator createShortHorizontalSlideAnimator(View view, boolean visible, final OnVisibleChangedListener listener) {
        return createHorizontalSlideAnimatorWithDuration(view, visible, listener, 200L);
    }

    public static Animator createHorizontalSlideAnimatorWithDuration(View view, boolean visible, final OnVisibleChangedListener listener,long duration) {
        return createHorizontalAnimator(view, visible, listener, true, duration);
    }

    public static Animator createHorizontalAnimator(View view, boolean visible, final OnVisibleChangedListener listener,boolean flag,long duration) {
        // Uses the laid-out width, or the measured width before layout. If both are 0, measure(0,
        // 0) measures with an UNSPECIFIED spec to get a natural width. If that is still 0, only
        // alpha is animated.
        float distance = view.getWidth() == 0 ? view.getMeasuredWidth() : view.getWidth();

        if (0 >= distance) {
            view.measure(0, 0);
            distance = view.getMeasuredWidth();
        }

        ObjectAnimator animator = new ObjectAnimator();
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, visible ? 0 : 1, visible ? 1 : 0);
        PropertyValuesHolder translationX = null;
        if (0 < distance) {
            // flag: slide in from the left and out to the right; otherwise the opposite direction
            if (!flag) {
                // Example with width 300: with flag true, show moves from -300 to 0 and hide from
                // 0 to 300; with flag false the distance is negated, so show moves from 300 to 0
                // and hide from 0 to -300.
                distance = -distance;
            }
            translationX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, visible ? -distance : 0, visible ? 0 : distance);
        }
        if (null != translationX) {
            animator.setValues(alpha, translationX);
        } else {
            animator.setValues(alpha);
        }
        animator.setDuration(duration);

        if (null != listener) {
            animator.addListener(new AnimatorListenerBase() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onVisibleChanged(visible);
                }
            });
        }
        return animator;
    }

    public static Animator createVerticalFadeAnimator(View view, boolean visible, final OnVisibleChangedListener listener) {
        return createVerticalSlideAnimator(view, visible, listener, false);
    }

    public static Animator createSlideUpAnimator(View view, boolean visible, final OnVisibleChangedListener listener) {
        return createVerticalSlideAnimator(view, visible, listener, true);
    }

    public static Animator createVerticalSlideAnimator(View view, boolean visible, final OnVisibleChangedListener listener, boolean isUp) {
        // Same size fallback as the horizontal version, using height: the laid-out height, then
        // the measured height, then an unspecified measure.
        float distance = view.getHeight() == 0 ? view.getMeasuredHeight() : view.getHeight();

        if (0 >= distance) {
            view.measure(0, 0);
            distance = view.getMeasuredHeight();
        }

        ObjectAnimator animator = new ObjectAnimator();
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, visible ? 0 : 1, visible ? 1 : 0);
        PropertyValuesHolder translationY = null;
        if (0 < distance) {
            // isUp: enter from below and leave upwards; otherwise enter from above and leave downwards
            if (isUp) {
                // Example with height 400: with isUp true, show moves from 400 to 0 and hide from
                // 0 to -400; with isUp false, show moves from -400 to 0 and hide from 0 to 400.
                distance = -distance;
            }
            translationY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, visible ? -distance : 0, visible ? 0 : distance);
        }
        if (null != translationY) {
            animator.setValues(alpha, translationY);
        } else {
            animator.setValues(alpha);
        }
        // The duration is fixed at 200 ms for both vertical variants, unlike the horizontal
        // helpers, which take it as a parameter.
        animator.setDuration(200L);

        if (null != listener) {
            animator.addListener(new AnimatorListenerBase() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onVisibleChanged(visible);
                }
            });
        }
        return animator;
    }
}
