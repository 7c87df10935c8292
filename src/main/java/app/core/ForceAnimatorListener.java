package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.duowan.kiwi.floatingvideo.view.FloatingLayout;

/**
 * Swaps the force-floating animation back for the fixed button once it has played.
 */
public class ForceAnimatorListener extends AnimatorListenerAdapter {
    public final FloatingLayout layout;

    public ForceAnimatorListener(FloatingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.mForceFloatingAnimation.removeAnimatorListener(this);
        layout.mForceFloatingAnimation.setVisibility(View.GONE);
        layout.mForceView.setVisibility(View.VISIBLE);
    }
}
