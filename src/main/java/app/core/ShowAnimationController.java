/*
 * Drives a 300 ms linear show animation from 1 to 0 and passes each value to the state listener.
 * At start the listener gets the current state and then the start signal; at the end it gets the
 * end signal and then the pending state. hide only cancels a running animation. Because
 * ValueAnimator.cancel also delivers onAnimationEnd, a cancelled show still applies the pending
 * state.
 */
package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.duowan.kiwi.viewstate.IStateChangeListener;

public class ShowAnimationController extends AbsViewState {
    public ValueAnimator animator;

    public ShowAnimationController(IStateChangeListener stateChangeListener) {
        super(stateChangeListener);
    }

    @Override
    public void show() {
        //防止重复show
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(listener);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                stateChangeListener.onRunningShowAnimation(value);
            }
        });
        animator.start();
    }

    @Override
    public void hide() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * Shared by every animator that show creates, so each run reports the same start and end
     * sequence.
     */
    public final AnimatorListenerBase listener = new AnimatorListenerBase() {
        @Override
        public void onAnimationEnd(Animator animation) {
            stateChangeListener.onEndShowAnimation();
            stateChangeListener.setViewState(getPendingState());
        }

        @Override
        public void onAnimationStart(Animator animation) {
            stateChangeListener.setViewState(getCurrentState());
            stateChangeListener.onStartShowAnimation();
        }
    };
}
