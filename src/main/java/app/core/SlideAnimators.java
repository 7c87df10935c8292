/*
 * Builds horizontal slide animations on a view's x property. The slide-in runs from x = viewWidth
 * to a centred resting position; the slide-out runs from there until the view sits fully left of
 * 0. createSlideSequence plays the two in order, so the slide-out's start delay becomes the time
 * the view rests in the middle.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class SlideAnimators {

    public static Animator createSlideSequence(
            View view,
            int currentWidth,
            int viewWidth,
            long slideInDuration,
            long slideInDelay,
            long slideOutDuration,
            long stayDelay) {
        ObjectAnimator slideInAnim = createSlideIn(view, currentWidth, viewWidth, slideInDuration, slideInDelay);
        ObjectAnimator slideOutAnim = createSlideOut(view, currentWidth, viewWidth, slideOutDuration, stayDelay);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(slideInAnim, slideOutAnim);
        return set;
    }

    public static ObjectAnimator createSlideIn(View view, int currentWidth, int viewWidth, long duration, long delay) {
        // Integer division centres the view. For example, viewWidth 1080 and currentWidth 401 give
        // 339, and a view wider than viewWidth rests at 0.
        float targetPos = Math.max(0, (viewWidth - currentWidth) / 2);
        ObjectAnimator anim = ObjectAnimator.ofFloat(
                view,
                "x",
                viewWidth,
                targetPos)
                .setDuration(duration);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setStartDelay(delay);
        return anim;
    }

    /**
     * Ends at -currentWidth, so the view's right edge reaches x = 0.
     */
    public static ObjectAnimator createSlideOut(View view, int currentWidth, int viewWidth, long duration, long delay) {
        float targetPos = Math.max(0, (viewWidth - currentWidth) / 2);
        ObjectAnimator anim = ObjectAnimator.ofFloat(
                view,
                "x",
                targetPos,
                -currentWidth)
                .setDuration(duration);
        // A factor of 2 makes the slide-out speed up more sharply than the default used for
        // sliding in.
        anim.setInterpolator(new AccelerateInterpolator(2f));
        anim.setStartDelay(delay);
        return anim;
    }

}
