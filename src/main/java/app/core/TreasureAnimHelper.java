package app.core;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Animations of the treasure map view.
 */
public class TreasureAnimHelper {

    /**
     * The highlight played when a treasure map turns up: the view swells and shrinks back three
     * times around its centre.
     */
    public static Animation getHighAnimation() {
        ScaleAnimation animation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(5);
        return animation;
    }
}
