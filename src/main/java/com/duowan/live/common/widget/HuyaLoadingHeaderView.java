/*
 * Serves as a pull-to-refresh header for PtrFrameLayout. It inflates loading_header_layout and
 * keeps its loading ImageView, whose drawable is cast to AnimationDrawable and so must be one.
 * While the header is dragged, onUIPositionChange stops any running animation and selects a frame
 * in proportion to the pull distance. onUIRefreshBegin then starts the animation, and the
 * complete, prepare and reset callbacks do nothing.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;


public class HuyaLoadingHeaderView extends FrameLayout implements PtrUIHandler {

    public ImageView mIvProgress;

    /**
     * Fraction of the refresh offset the header must pass before the frames start to advance.
     */
    public static final float ANIM_OFFSET_PERCENT_WHILE_DRAGGING = 0.45f;
    /**
     * First frame index used while dragging; ANIM_SIZE_WHILE_DRAGGING frames are spread over the
     * rest of the pull.
     */
    public static final int ANIM_OFFSET_WHILE_DRAGGING = 7;
    public static final int ANIM_SIZE_WHILE_DRAGGING = 21;

    public HuyaLoadingHeaderView(Context context) {
        super(context);
        initView();
    }

    public HuyaLoadingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HuyaLoadingHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View header = layoutInflater.inflate(R.layout.loading_header_layout, this);
        mIvProgress = (ImageView) header.findViewById(R.id.iv_loading);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        AnimationDrawable animationDrawable = (AnimationDrawable) mIvProgress.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrame, boolean isUnderTouch, byte status, PtrIndicator pptrPositionInfo) {
        // Nothing changes until the header has left its start position. Status 3 is also skipped,
        // leaving the current frame and animation as they are.
        if (pptrPositionInfo.hasLeftStartPosition()) {
            if (status != 3) {
                // Example: offset 0.725 of the refresh point gives (0.725-0.45)/0.55 = 0.5,
                // frame 10+7 = 17.
                float percent = ((float) pptrPositionInfo.getCurrentPosY() / pptrPositionInfo.getOffsetToRefresh()) - ANIM_OFFSET_PERCENT_WHILE_DRAGGING;
                percent = percent / (1.0f - ANIM_OFFSET_PERCENT_WHILE_DRAGGING);
                // Clamping keeps the frame between 7 and 28: a pull below 45% stays on frame 7,
                // and a pull past the refresh point stays on 28.
                if (percent < 0) {
                    percent = 0;
                } else if (percent > 1) {
                    percent = 1;
                }
                AnimationDrawable animationDrawable = (AnimationDrawable) mIvProgress.getDrawable();
                // Stops the animation first, so the manual frame selection takes effect even if
                // the refresh animation was still running.
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                animationDrawable.selectDrawable((int) (percent * ANIM_SIZE_WHILE_DRAGGING) + ANIM_OFFSET_WHILE_DRAGGING);
            }
        }
    }
}
