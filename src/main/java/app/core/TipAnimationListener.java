/*
 * Finishes the bottom tip's fade-out. When the animation ends, it posts a TipRemoveTask to the
 * main thread, and that task reads layout and view from this listener to detach the view.
 */
package app.core;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.duowan.ark.util.thread.ThreadUtils;

public class TipAnimationListener implements Animation.AnimationListener {

    public final FrameLayout layout;
    public final View view;

    public TipAnimationListener(FrameLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ThreadUtils.runOnMainThread(new TipRemoveTask(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
