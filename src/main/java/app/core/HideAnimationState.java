package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.duowan.kiwi.viewstate.IStateChangeListener;

/**
 * Drives a hide animation and reports each step to the state listener, moving the view to the
 * current state on start and the pending state on end.
 */
public class HideAnimationState extends AbsViewState {
    public ValueAnimator animator;

    public HideAnimationState(IStateChangeListener stateChangeListener) {
        super(stateChangeListener);
    }

    @Override
    public void show() {
        //防止重复hide
        if (animator != null && animator.isRunning()) {
            return;
        }
        // Runs from 0 to 1 over 300 ms linearly, the reverse of ShowAnimationController.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(listener);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                stateChangeListener.onRunningHideAnimation(value);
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

    public final AnimatorListenerBase listener = new AnimatorListenerBase() {
        @Override
        public void onAnimationEnd(Animator animation) {
            stateChangeListener.onEndHideAnimation();
            stateChangeListener.setViewState(getPendingState());
        }

        @Override
        public void onAnimationStart(Animator animation) {
            stateChangeListener.setViewState(getCurrentState());
            stateChangeListener.onStartHideAnimation();
        }
    };
}
