/*
 * Foreground face of the floating window: an image view for the live screenshot or placeholder,
 * under an animation view. loadImage passes the URL to the shared ImageLoader, and the callers
 * decide when the animation runs through startAnim and stopAnim.
 */
package com.duowan.kiwi.gangup.livefloat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.kiwi.gangup.impl.R;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ViewInflater;
import com.duowan.biz.util.image.ImageLoader;

public class GangUpForeView extends FrameLayout {

    private SimpleDraweeView mDraweeView;
    private KiwiAnimationView mAnimationView;

    public GangUpForeView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public GangUpForeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        ViewInflater.inflate(context, R.layout.floating_gang_up_foreground, this);
        mDraweeView = (SimpleDraweeView) findViewById(R.id.floating_bg);
        mAnimationView = (KiwiAnimationView) findViewById(R.id.floating_animation);
    }

    public void loadImage(String url) {
        ImageLoader.getInstance().displayImage(url, mDraweeView);
    }

    /**
     * Calls playAnimation and then resumeAnimation; stopAnim below only pauses.
     */
    public void startAnim() {
        mAnimationView.playAnimation();
        mAnimationView.resumeAnimation();
    }

    public void stopAnim() {
        mAnimationView.pauseAnimation();
    }

    /**
     * Checks this view's own visibility flag only, not whether its parents are shown.
     */
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }
}
