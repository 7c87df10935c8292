/*
 * Top bar for vertical fullscreen playback that adds a settings button to the portrait top menu.
 * Clicking it reports an event and asks mfitsSystemToggle to show the settings layout and hide the
 * system bar. The view-state, title and progress callbacks are overridden so the parent's handling
 * is replaced, and only the playback speed is remembered.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;

import app.core.ServiceCenter2;

/**
 * Top menu view for full-screen vertical playback
 */
public class VerticalFullTopView extends PortraitTopMenuVideoView {
    public ImageView mSettingTv;
    /**
     * Last playback speed seen by updateProgressChange; it starts at normal speed, 1.0.
     */
    public double mCurrentSpeed = 1d;

    public VerticalFullTopView(Context context) {
        super(context);
    }

    public VerticalFullTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalFullTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initializeViewState(IVideoViewControllerConfig.ViewConfig config) {
    }

    @Override
    public void addEventListener() {
        super.addEventListener();
        mSettingTv.setOnClickListener(this);
    }

    @Override
    public void init() {
        // super.init runs first, then the settings button is bound; addEventListener depends on
        // that field.
        super.init();
        mSettingTv = (ImageView) findViewById(R.id.tv_setting);
    }

    @Override
    public void updateVideoTitle(String title) {

    }

    @Override
    public void updateProgressChange(long curPos, long duration, double speed) {
        if (speed != mCurrentSpeed) {
            mCurrentSpeed = speed;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_setting) {
            showSettingPanel();
        }
    }

    public final void showSettingPanel() {
        ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Vertical/Setting");
        if (mfitsSystemToggle != null) {
            mfitsSystemToggle.showSettingLayoutAndHideSystemBar(true, false);
        }
    }
}
