/*
 * Hide animation that runs a value from 1 to 0 linearly over 300 ms. It reports the start, every
 * intermediate value and the end to the state-change callback.
 */
package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.duowan.kiwi.videoview.video.contract.IVideoStateChange;

public class HideStateAnimator extends AbstractViewState {

    public ValueAnimator animator;

    public HideStateAnimator(IVideoStateChange stateChange) {
        super(stateChange);
    }

    /**
     * 开始执行
     */
    @Override
    public void start() {
        // A running animation is left alone. Otherwise a fresh animator with its own listeners is
        // built on each start.
        if (animator != null && animator.isRunning()) {
            return;
        }

        animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(listener);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                stateChange.hideStateChangeUpdate(value);
            }
        });
        animator.start();
    }

    /**
     * 取消正在执行的动画
     */
    @Override
    public void cancel() {
        // Only a running animator is cancelled. Android then also calls onAnimationEnd, so
        // hideStateChangeEnd fires after a cancel as well.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public final AnimatorListenerBase listener = new AnimatorListenerBase() {
        @Override
        public void onAnimationStart(Animator animation) {
            stateChange.hideStateChangeStart();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            stateChange.hideStateChangeEnd();
        }
    };
}
