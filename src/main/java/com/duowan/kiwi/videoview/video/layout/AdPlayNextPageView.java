/*
 * A hidden overlay holding a replay button: clicking that button hides the overlay and calls
 * replay on the presenter built by createPresenter. Nothing here makes it visible again.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.kiwi.videoview.video.base.BaseVideoViewContainer;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;

import app.core.InteractNextPagePresenter;

/**
 * 广告播放，界面显示
 */
public class AdPlayNextPageView extends BaseVideoViewContainer<InteractNextPagePresenter> implements View.OnClickListener {

    public AdPlayNextPageView(Context context) {
        super(context);
    }

    public AdPlayNextPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdPlayNextPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InteractNextPagePresenter createPresenter() {
        return new InteractNextPagePresenter();
    }

    @Override
    public void init() {
        // The view starts hidden, and no code in this class shows it again.
        setVisibility(GONE);
    }

    @Override
    public void addEventListener() {
        // This needs the button to be in the inflated layout already; if it is missing,
        // findViewById returns null and this call throws.
        findViewById(R.id.btn_watch_ad_play_again).setOnClickListener(this);
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_watch_ad_play_again) {
            // The overlay is hidden before replay is called on the presenter.
            dismiss();
            mBasePresenter.replay();
        }
    }

    @Override
    public void notifyViewConfigChange(IVideoViewControllerConfig.a mVideoViewConfig) {
    }
}
