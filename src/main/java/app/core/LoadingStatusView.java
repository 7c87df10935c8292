package app.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.duowan.biz.ui.FrameAnimationView;

import org.jetbrains.annotations.NotNull;

/**
 * 加载中: a running frame animation with the loading tip. In empty mode the loading page stays
 * blank, with neither animation nor tip.
 */
public class LoadingStatusView extends StatusView {

    public boolean emptyMode;
    public FrameAnimationView.IFrameViewVisibleListener frameVisibleListener;

    public LoadingStatusView(String statusName) {
        super(statusName);
    }

    public void enableEmptyMode() {
        emptyMode = true;
    }

    public void setFrameVisibleListener(FrameAnimationView.IFrameViewVisibleListener listener) {
        frameVisibleListener = listener;
        if (imageView instanceof FrameAnimationView) {
            ((FrameAnimationView) imageView).setFrameViewVisibleListener(listener);
        }
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        if (imageView == null) {
            return;
        }
        if (imageView instanceof FrameAnimationView) {
            ((FrameAnimationView) imageView).setFrameViewVisibleListener(frameVisibleListener);
        }
        imageView.setImageResource(R.drawable.ic_pull_refreshing_alternate_again_anim);
        textView.setText(TextUtils.isEmpty(statusName) ? view.getContext().getString(R.string.loading) : statusName);
        if (emptyMode) {
            imageView.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.INVISIBLE);
        }
    }

    public void startAnimation() {
        if (!emptyMode && imageView instanceof FrameAnimationView) {
            ((FrameAnimationView) imageView).runAnimation();
        }
    }

    public void stopAnimation() {
        if (imageView instanceof FrameAnimationView) {
            ((FrameAnimationView) imageView).setAnimationVisible(false);
        }
    }

    public void release() {
        stopAnimation();
        frameVisibleListener = null;
        if (imageView instanceof FrameAnimationView) {
            ((FrameAnimationView) imageView).setFrameViewVisibleListener(null);
        }
    }

    @Override
    public void onVisibleChange(boolean isVisible, Bundle args) {
        if (isVisible) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    @NotNull
    @Override
    public String getId() {
        return "internal_status_loading";
    }
}
