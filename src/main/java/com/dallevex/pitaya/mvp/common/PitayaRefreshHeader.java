/*
 * Renders a pull-down refresh header whose animated progress image follows the refresh state.
 * onStateChanged stores the current state and swaps the frame drawable and animation, while
 * onMoving scales the progress only while that stored state is PullDownToRefresh. So drag feedback
 * depends on state callbacks arriving before moving callbacks. The progress view is found lazily
 * on first use and cached in a field.
 */
package com.dallevex.pitaya.mvp.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.biz.ui.FrameAnimationView;
import com.dallevex.pitaya.mvp.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.core.CacheContract;
import app.core.LevelFlags;
import app.core.RefreshKernel;
import app.core.RefreshLayoutControl;

public class PitayaRefreshHeader extends LinearLayout implements CacheContract {

    /**
     * Stays null until getProgress first runs.
     */
    public FrameAnimationView mProgress;
    /**
     * Null until the first onStateChanged call, so onMoving does nothing before then.
     */
    public RefreshState mCurRefreshState;

    public PitayaRefreshHeader(Context context) {
        this(context, null, 0);
    }

    public PitayaRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PitayaRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.set_my_refresh_header, this, true);
    }

    private FrameAnimationView getProgress() {
        // The first call also makes the progress container visible, so it stays hidden until a
        // callback needs the progress view.
        if (mProgress == null) {
            findViewById(R.id.ll_progress).setVisibility(VISIBLE);
            mProgress = findViewById(R.id.pull_down_progress);
        }
        return mProgress;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public LevelFlags getSpinnerStyle() {
        return LevelFlags.DEFAULT;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayoutControl refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Drag percent drives the image only in this state; other states run frame animations set
        // in onStateChanged.
        if (mCurRefreshState == RefreshState.PullDownToRefresh) {
            getProgress().setProgress(percent, R.drawable.refresh_down_normal);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayoutControl refreshLayout, int height, int maxDragHeight) {
        getProgress().runAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayoutControl refreshLayout, boolean success, boolean isSuccess) {
        // TODO: 刷新结束之后，刷新成功还是失败应该有个标识
        return onFinish(refreshLayout, success);
    }

    @Override
    public int onFinish(@NonNull RefreshLayoutControl refreshLayout, boolean success) {
        // Returns 0 regardless of success.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayoutControl refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Stored before the switch so onMoving sees the new state even for states the switch
        // ignores.
        mCurRefreshState = newState;
        switch (newState) {
            // None and any state not listed leave the image and animation unchanged.
            case None:
                break;
            case PullDownToRefresh:
                getProgress().setImageResource(R.drawable.refresh_down_normal);
                break;
            case RefreshReleased:
                getProgress().setImageResource(R.drawable.refresh_down_anim);
                getProgress().runAnimation();
                break;
            // A cancelled pull and a finished refresh show the same closing animation.
            case PullDownCanceled:
            case RefreshFinish:
                getProgress().setImageResource(R.drawable.refresh_down_customer_anim);
                getProgress().runAnimation();
                break;
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
