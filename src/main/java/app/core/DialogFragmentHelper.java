/*
 * Shows and removes DialogFragments, either as real dialogs or as fragments placed in a container
 * view, with slide or fade animations. showInContainerAnimated first moves the container
 * off-screen or to zero alpha, adds the fragment through showDialog, and 50 ms later on the main
 * thread animates the container back in. dismissByTag finds a fragment by tag and either removes
 * it at once or, through removeFragment, slides its view out and removes it when the animation
 * ends. canShow is the shared guard, and every fragment transaction here commits allowing state
 * loss.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

public class DialogFragmentHelper {

    public static void dismissByTag(FragmentActivity activity, String targetTag, boolean animate) {
        // A null or finishing activity, or an empty tag, only logs and returns.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(targetTag)) {
            KLog.info("DialogFragmentShowHelper", "activity=%s, tag=%s", activity, targetTag);
            return;
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Fragment fragmentByTag = supportFragmentManager.findFragmentByTag(targetTag);
        if (fragmentByTag == null) {
            KLog.info("DialogFragmentShowHelper", "find null fragment in activity:[%s] with tag=%s", activity, targetTag);
            return;
        }
        if (animate) {
            removeFragment(activity, fragmentByTag, supportFragmentManager);
        } else {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, at the cost that the change may be lost on restore.
            supportFragmentManager.beginTransaction().remove(fragmentByTag).commitAllowingStateLoss();
        }
    }

    public static void removeFragment(Activity activity, Fragment fragment, FragmentManager fragmentManager) {
        // Looks up the view by the fragment's id, which is its container id when it was added to a
        // container; if no such view exists in the activity, the removal happens without
        // animation.
        View view = activity.findViewById(fragment.getId());
        if (view != null) {
            slideOutAndRemove(fragmentManager, fragment, view);
        } else {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    public static void slideOutAndRemove(final FragmentManager fragmentManager, final Fragment fragment, View view) {
        // Slides the view from 0 to gShortSide pixels along X over 200 ms, moving it out toward
        // the right.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0.0f, ArkValue.gShortSide);
        translationX.setDuration(200L);
        translationX.addListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Removal waits for the end so that the slide is seen; a cancelled
                        // animator also calls onAnimationEnd, so the fragment is still removed.
                        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }
                }
        );
        translationX.start();
    }

    public static boolean canShow(Activity activity, Fragment fragment, String tag) {
        // A null fragment also fails the guard, in addition to the checks dismissByTag makes.
        if (activity == null || activity.isFinishing() || fragment == null || TextUtils.isEmpty(tag)) {
            KLog.info("DialogFragmentShowHelper", "activity=%s, fragment=%s, tag=%s", activity, fragment, tag);
            return false;
        }
        return true;
    }

    public static void showInContainer(boolean isDialog, FragmentActivity fragmentActivity, int containerId, DialogFragment dialogFragment, String targetTag) {
        showInContainerAnimated(isDialog, fragmentActivity, containerId, dialogFragment, targetTag, false);
    }

    public static void showInContainerAnimated(boolean isDialog, FragmentActivity fragmentActivity, int containerId, DialogFragment dialogFragment, String targetTag, boolean fade) {
        if (canShow(fragmentActivity, dialogFragment, targetTag)) {
            final View containerView = fragmentActivity.findViewById(containerId);
            // Without the container there is nothing to animate, so the fragment is not shown at
            // all.
            if (containerView == null) {
                KLog.info("DialogFragmentShowHelper", "containerView is null");
                return;
            }
            if (!fade) {
                // Starts off-screen at gShortSide, which is where the delayed slide-in begins.
                containerView.setTranslationX(ArkValue.gShortSide);
            } else {
                containerView.setTranslationX(0.0f);
                // Fade mode resets X and hides the container; the delayed animation then raises
                // alpha from 0.1 and lifts the view from 10% of gLongSide.
                containerView.setAlpha(0.0f);
            }
            showDialog(isDialog, fragmentActivity, containerId, dialogFragment, targetTag);
            final boolean fade2 = fade;
            // The commit in showDialog is asynchronous, so the animation is posted 50 ms later on
            // the main thread instead of being started at once; the captured containerView is
            // reused.
            BaseApp.runOnMainThreadDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            animateView(containerView, fade2);
                        }
                    },
                    50L
            );
        }
    }

    public static void showInContainerWithFade(boolean isDialog, FragmentActivity fragmentActivity, int containerId, DialogFragment dialogFragment, String targetTag) {
        showInContainerAnimated(isDialog, fragmentActivity, containerId, dialogFragment, targetTag, true);
    }

    public static void showDialog(boolean isDialog, FragmentActivity fragmentActivity, int containerId, DialogFragment dialogFragment, String targetTag) {
        // The guard is checked again because showDialog is public and may be called directly.
        if (canShow(fragmentActivity, dialogFragment, targetTag)) {
            if (isDialog) {
                // As a dialog, containerId is ignored and show() adds the fragment under
                // targetTag; otherwise the fragment replaces whatever is in containerId.
                dialogFragment.show(fragmentActivity.getSupportFragmentManager(), targetTag);
            } else {
                fragmentActivity.getSupportFragmentManager().beginTransaction().replace(containerId, dialogFragment, targetTag).commitAllowingStateLoss();
            }
        }
    }

    public static void animateView(View view, boolean fade) {
        playViewAnimation(view, fade);
    }

    public static void playViewAnimation(View view, boolean fade) {
        if (fade) {
            ObjectAnimator objectAnimator = new ObjectAnimator();
            objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.1f, 1.0f);
            ObjectAnimator objectAnimator2 = new ObjectAnimator();
            // Translation starts at 10% of gLongSide (for example 200 px when the long side is
            // 2000) and falls to 0 together with the alpha fade, both over 300 ms.
            objectAnimator2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, ArkValue.gLongSide * 0.1f, 0.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(objectAnimator2).with(objectAnimator);
            animatorSet.setDuration(300L);
            animatorSet.start();
            return;
        }
        // The non-fade path is the reverse of slideOutAndRemove: from gShortSide to 0 in 200 ms.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, ArkValue.gShortSide, 0.0f);
        translationX.setDuration(200L);
        translationX.start();
    }

}
