/*
 * An ImageView that can spin its image continuously around its centre, started and stopped on
 * demand.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Rotate animation view
 *
 */
public class RotateAnimView extends ImageView {

    public RotateAnimView(Context context) {
        super(context);
    }

    public RotateAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One full turn every 500 ms at constant speed, pivoting on the view's centre and restarting
     * forever, so it spins until stop() cancels it.
     */
    public final Animation createRotateAnimation() {
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        return animation;
    }

    public void setVisible(boolean isVisible) {
        // Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void start() {
        // Reuses an animation already attached and builds one only when none is set, so repeated
        // calls don't stack animations.
        Animation animation = getAnimation();
        if (animation == null) {
            animation = createRotateAnimation();
            setAnimation(animation);
        }
        animation.start();
    }

    public void stop() {
        Animation animation = getAnimation();
        // Does nothing when no animation is attached; otherwise it cancels and detaches it, so the
        // next start() builds a fresh one.
        if (animation != null) {
            animation.cancel();
            clearAnimation();
        }
    }
}
