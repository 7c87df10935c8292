package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 长按连送：请求间隔逐级缩短，未返回的请求数有上限；连送时礼物列表下移收起，松手后再移回。
 */
public class OptimizeGiftHelper {

    public static final int firstInterval = 500;
    public static final int secondInterval = 400;
    public static final int thirdInterval = 300;

    public static final int lastInterval = 200;
    /**
     * 未返回的连送请求上限，超过后只播动画不再发请求
     */
    public static final int maxPendingNum = 5;
    private static final long PANEL_ANIM_DURATION = 200;

    public static int getLastInterval() {
        return lastInterval;
    }

    public static int getMaxPendingNum() {
        return maxPendingNum;
    }

    public static void hidePanel(final View panel, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(panel, View.TRANSLATION_Y, panel.getTranslationY(), panel.getHeight());
        animator.setDuration(PANEL_ANIM_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                panel.setVisibility(View.INVISIBLE);
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    public static void showPanel(View panel, Animator.AnimatorListener listener) {
        panel.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(panel, View.TRANSLATION_Y, panel.getTranslationY(), 0f);
        animator.setDuration(PANEL_ANIM_DURATION);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
