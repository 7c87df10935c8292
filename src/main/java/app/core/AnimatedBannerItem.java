/*
 * Shows a banner view inside a given container, slides it across the screen and tells the item's
 * listener when it is done. show builds the view and hands it to animateIn. animateIn sizes the
 * view from the screen width and starts a slide sequence with this object as its listener, and
 * onAnimationEnd then reports the end. When the view can't be built, the end is reported at once
 * with no animation.
 */
package app.core;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.banner.item.BannerItem;
import com.dallevex.banner.widget.ActivityBannerView;

public class AnimatedBannerItem extends BannerItem implements Animator.AnimatorListener {

    public String activityUrl = null;
    public String activityTitle = null;

    public AnimatedBannerItem(String url, String title) {
        this.activityUrl = url;
        this.activityTitle = title;
    }

    @Override
    public void show(final ViewGroup lay) {

        ActivityBannerView dispatchView = ActivityBannerView.create(lay.getContext(), activityUrl, activityTitle);
        if (dispatchView == null) {
            // Without a view there is nothing to animate, so onEnd is sent here just as
            // onAnimationEnd would send it after a normal run.
            if (this.listenerRef != null && this.listenerRef.get() != null) {
                this.listenerRef.get().onEnd(this);
            }
            return;
        }

        lay.addView(dispatchView);
        animateIn(dispatchView);
    }

    public final boolean isLandscape(Context ctx) {
        // A null context counts as portrait, so animateIn then takes the portrait width.
        if (ctx == null) {
            return false;
        }
        return ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public final void animateIn(View activityDispatchView) {
        boolean isLandSpace = isLandscape(activityDispatchView.getContext());
        DisplayMetrics metrics = activityDispatchView.getContext().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        // Landscape uses half the screen width and portrait uses the width minus 20dp. Example:
        // portrait, 1080px wide at density 3 gives 1080 - 60 = 1020.
        int maxWidth = isLandSpace ? (screenWidth / 2) : screenWidth - DisplayUtil.dip2px(activityDispatchView.getContext(), 20.0F);
        // The view starts at x = screenWidth, just past the right edge, before the slide begins.
        activityDispatchView.setX(screenWidth);
        ViewGroup.LayoutParams layoutParams = activityDispatchView.getLayoutParams();
        if (null != layoutParams) {
            layoutParams.width = maxWidth;
            // Height keeps a 7:36 ratio to width. Multiplying before dividing keeps precision in
            // int arithmetic, so 1020 * 7 / 36 = 198.
            layoutParams.height = maxWidth * 7 / 36;
            activityDispatchView.setLayoutParams(layoutParams);
        }
        Animator animator = SlideAnimators.createSlideSequence(activityDispatchView, maxWidth, screenWidth, 300L, 300L, 300L, 3400L);
        animator.setTarget(activityDispatchView);
        animator.addListener(this);
        animator.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * A cancelled Animator also delivers onAnimationEnd, so the listener hears of the end after a
     * cancel as well.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.listenerRef != null && this.listenerRef.get() != null) {
            this.listenerRef.get().onEnd(this);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
