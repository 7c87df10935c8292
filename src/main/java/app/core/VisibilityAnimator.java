/*
 * Runs a 300 ms linear animation from 0 to 1. It forwards the animation's start, each frame's
 * value and its end to the IVideoStateChange given to the parent constructor.
 */
package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.duowan.kiwi.videoview.video.contract.IVideoStateChange;

public class VisibilityAnimator extends AbstractViewState {
    public ValueAnimator animator;

    public final AnimatorListenerBase listener = new AnimatorListenerBase() {
        @Override
        public void onAnimationStart(Animator animation) {
            videoStateChange.visibleStateChangeStart();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            videoStateChange.visibleStateChangeEnd();
        }
    };

    public VisibilityAnimator(IVideoStateChange videoStateChange) {
        super(videoStateChange);
    }

    @Override
    public void start() {
        // A start while running is ignored so progress is not restarted; a finished animator is
        // replaced by a new one on the next start.
        if (animator != null && animator.isRunning()) {
            // 正在执行动画
            return;
        }
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(listener);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                videoStateChange.visibleStateChangeUpdate(value);
            }
        });
        animator.start();
    }

    @Override
    public void cancel() {
        if (animator != null && animator.isRunning()) {
            // Android's Animator.cancel calls onAnimationCancel and then onAnimationEnd, so the
            // listener still reports visibleStateChangeEnd after a cancel.
            animator.cancel();
        }
    }
}
