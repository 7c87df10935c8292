/*
 * A FrameLayout holding one horizontal ProgressBar that fills it, with a fixed maximum of 1000 so
 * a fraction keeps three decimal places. setProgress scales a fraction between 0 and 1, e.g.
 * 0.4567 becomes 456 after truncation, and setMaxProgress fills the bar.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 类描述：主播等级进度条view
 */
public class PresenterLevelProgressView extends FrameLayout {
    public static final String TAG = "PresenterLevelProgressView";
    public final int MAX_PROGRESS = 1000;
    public ProgressBar viewProgress;

    public PresenterLevelProgressView(@NonNull Context context) {
        super(context);

        initProgressBar(context);
    }

    public PresenterLevelProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initProgressBar(context);
    }

    public PresenterLevelProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProgressBar(context);
    }

    public final void initProgressBar(Context context) {
        // The bar is created in code with the horizontal style attribute so it draws as a
        // determinate bar, and its maximum is set before any progress is given.
        viewProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        viewProgress.setMax(MAX_PROGRESS);
        viewProgress.setIndeterminate(false);
        viewProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.pb_presenter_level_progress_bar_horizontal));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewProgress.setLayoutParams(layoutParams);
        addView(viewProgress);
    }

    /**
     * 设置进度条为最大。
     */
    public void setMaxProgress() {
        viewProgress.setProgress(MAX_PROGRESS);
    }

    /**
     * 按比例设置进度。
     * @param progress（0 - 1.0f）
     */
    public void setProgress(@FloatRange(from = 0, to = 1.0) float progress) {
        // The cast truncates toward zero; ProgressBar clamps any result outside 0 to 1000.
        viewProgress.setProgress((int) (progress * MAX_PROGRESS));
    }
}
