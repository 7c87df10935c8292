/*
 * Base for a popup view shown inside a pipeline host widget. onAttachToHost stores the host, and
 * the first onHostPosChange after that places the content one height below its target and slides
 * it up while fading it in. It then calls onPopupShow at once, or after a 100 ms main-thread delay
 * when delayShow is set. Later position changes cancel any running animation and move the view
 * directly. onDetachFromHost clears the host, drops a pending delayed show and rearms the
 * first-change path.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.view.View;

import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.popuppipeline.api.IPopupChildView;
import com.duowan.kiwi.popuppipeline.api.IPopupHostWidget;
import com.duowan.kiwi.popuppipeline.api.PopupItem;

public abstract class BasePopupChildView implements IPopupChildView {
    public Animator animator;
    public IPopupHostWidget hostWidget;
    public boolean landscape = false;
    // true until the first position change after attaching; that change plays the enter animation
    public volatile boolean firstPosChange = true;
    // when set, onPopupShow is posted to the main thread with a delay instead of being called at once
    public boolean delayShow = false;
    /**
     * Checks the host again because the view may have been detached during the delay; with a null
     * host, onPopupShow is skipped.
     */
    public final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            if (hostWidget != null) {
                onPopupShow();
            }
        }
    };
    public PopupItem popupItem;

    public abstract boolean updatePosition(float x, float y);

    public BasePopupChildView(PopupItem item, boolean isLandscape, boolean delayShow) {
        this.popupItem = item;
        this.landscape = isLandscape;
        this.delayShow = delayShow;
    }

    public void playEnterAnimation(float startY, float endY) {
        this.animator = createSlideFadeAnimator(startY, endY, 0.0f, 1.0f);
        Animator current = this.animator;
        if (current != null) {
            current.start();
        }
    }

    public void cancelAnimation() {
        Animator current = this.animator;
        if (current != null) {
            current.cancel();
            this.animator = null;
        }
    }

    /**
     * Returns null when there is no content view, and callers then play no animation; the position
     * and alpha tracks each last 200 ms and run together.
     */
    public final Animator createSlideFadeAnimator(float startY, float endY, float startAlpha, float endAlpha) {
        View view = getContentView();
        if (view == null) {
            return null;
        }
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, View.Y, startY, endY).setDuration(200L);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, endAlpha).setDuration(200L);
        AnimatorSet animate = new AnimatorSet();
        animate.playTogether(translationYAnimator, alphaAnimator);
        return animate;
    }

    public abstract View getContentView();

    @Override // com.duowan.kiwi.popuppipeline.api.IPopupChildView
    public IPopupHostWidget getHostView() {
        return this.hostWidget;
    }

    @Override // com.duowan.kiwi.popuppipeline.api.IPopupChildView
    public PopupItem getPopupItem() {
        return this.popupItem;
    }

    @Override
    public void onAttachToHost(IPopupHostWidget hostView) {
        this.hostWidget = hostView;
    }

    @Override
    public void onConfigurationChange(Configuration newConfig) {
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; any other orientation clears
        // the flag.
        this.landscape = newConfig.orientation == 2;
    }

    @Override
    public void onDetachFromHost() {
        if (delayShow) {
            ThreadUtils.removeCallbacksOnMainThread(showRunnable);
        }
        this.hostWidget = null;
        this.firstPosChange = true;
    }

    @Override
    public void onHostPosChange(float x, float y) {
        if (firstPosChange) {
            firstPosChange = false;
            // Starts the view one content height below the target y, so a height of 120 and a y of
            // 300 give a start of 420, animated back to 300. A zero height makes the two values
            // equal, and the view is then placed without animation.
            float translationY = ((float) getHeight()) + y;
            if (translationY != y && getContentView() != null) {
                updatePosition(x, translationY);
                playEnterAnimation(translationY, y);
            } else {
                updatePosition(x, y);
            }
            if (delayShow) {
                ThreadUtils.runOnMainThread(showRunnable, 100L);
            } else {
                onPopupShow();
            }
            return;
        }
        // Cancelling first keeps a still-running enter animation from overwriting the new
        // position.
        cancelAnimation();
        updatePosition(x, y);
    }
}
