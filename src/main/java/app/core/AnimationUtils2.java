package app.core;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 弹出提示的进场、退场动画（淡入、淡出），delay 后开始，持续 duration 毫秒
 */
public class AnimationUtils2 {

    public static void startEnter(View view, long delay, long duration) {
        AlphaAnimation enter = new AlphaAnimation(0f, 1f);
        enter.setStartOffset(delay);
        enter.setDuration(duration);
        view.startAnimation(enter);
    }

    public static void startExit(View view, long delay, long duration, Animation.AnimationListener listener) {
        AlphaAnimation exit = new AlphaAnimation(1f, 0f);
        exit.setStartOffset(delay);
        exit.setDuration(duration);
        exit.setFillAfter(true);
        exit.setAnimationListener(listener);
        view.startAnimation(exit);
    }
}
