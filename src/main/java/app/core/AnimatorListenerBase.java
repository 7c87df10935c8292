/*
 * Abstract AnimatorListener that gives empty cancel and repeat callbacks, so subclasses write only
 * start and end.
 */
package app.core;

import android.animation.Animator;

public abstract class AnimatorListenerBase implements Animator.AnimatorListener {
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
