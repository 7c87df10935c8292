/*
 * Displays one gift banner inside a banner container. show builds the view from the stored gift
 * data, adds it to the container and starts a slide animation that this item listens to. The
 * listener's onEnd is signalled either at once, when no view can be created, or when the animation
 * ends, so the container learns that the item has finished either way.
 */
package app.core;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.banner.item.BannerItem;
import com.dallevex.banner.widget.GiftBannerView;

/**
 * Banner item that shows a gift banner view and slides it across the screen.
 */
public class GiftBannerItem extends BannerItem implements Animator.AnimatorListener {
    public StreamInfo2 giftData = null;

    public GiftBannerItem(StreamInfo2 giftData) {
        this.giftData = giftData;
    }

    @Override
    public void show(ViewGroup vg) {
        GiftBannerView view = GiftBannerView.create(vg.getContext(), giftData);
        // With no view there is no animation and so no onAnimationEnd. onEnd is therefore reported
        // here directly, or the item would never be marked finished.
        if (view == null) {
            if (this.listener != null && this.listener.get() != null) {
                this.listener.get().onEnd(this);
            }
        } else {
            vg.addView(view);
            playEnterAnimation(view);
        }
    }

    /**
     * A null context counts as portrait.
     */
    public final boolean isLandscape(Context context) {
        if (context == null) {
            return false;
        }
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;

    }

    public final void playEnterAnimation(View view) {
        Animator anim;
        boolean isLandscape = isLandscape(view.getContext());
        DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
        int width;
        int srcW = dm.widthPixels;//屏幕宽度

        // Landscape uses half the screen width; portrait uses the full width minus 20dp converted
        // to pixels.
        if (isLandscape) {
            width = srcW / 2;
        } else {
            width = srcW - DisplayUtil.dip2px(view.getContext(), 20.0F);
        }
        // Setting x to the screen width places the view just past the right edge, ready to slide
        // in.
        view.setX(srcW);//设置出现点,屏幕右侧外
        //设置控件宽高
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = width;
            // Height keeps a 7:36 ratio to width with integer division; for example, width 1060
            // gives 1060*7/36 = 206.
            int height = width * 7 / 36;
            lp.height = height;
            view.setLayoutParams(lp);
        }

        anim = SlideAnimators.createSlideSequence(view, width, srcW, 300L, 300L, 300L, 3400L);
        anim.setTarget(view);
        // Registering this item as the listener is what routes the end of the sequence to
        // onAnimationEnd and then to onEnd.
        anim.addListener(this);
        anim.start();

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.listener != null && this.listener.get() != null) {
            this.listener.get().onEnd(this);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
