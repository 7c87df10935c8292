package com.duowan.kiwi.listframe.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallevex.pitaya.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.core.LevelFlags;
import app.core.LoadMoreFooter;
import app.core.RefreshKernel;
import app.core.RefreshLayoutControl;

/**
 * 列表默认的加载更多尾部: one line of text that follows the load-more state, or tells that there is
 * no more data.
 */
public class HuyaRefreshFooter extends LinearLayout implements LoadMoreFooter {

    public final TextView mTextView;
    public boolean mNoMoreData;

    public HuyaRefreshFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mTextView = new TextView(context);
        mTextView.setTextColor(0xFF999999);
        mTextView.setText(R.string.pull_to_load_more_match);
        addView(mTextView);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTextView.setText(noMoreData ? R.string.no_more : R.string.pull_to_load_more_match);
        return true;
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
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayoutControl refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayoutControl refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayoutControl refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public int onFinish(@NonNull RefreshLayoutControl refreshLayout, boolean success, boolean isSuccess) {
        return onFinish(refreshLayout, success);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Once there is no more data the text stays as it is.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayoutControl refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case PullUpToLoad:
                mTextView.setText(R.string.pull_to_load_more_match);
                break;
            case Loading:
            case LoadReleased:
                mTextView.setText(R.string.loading);
                break;
            default:
                break;
        }
    }
}
