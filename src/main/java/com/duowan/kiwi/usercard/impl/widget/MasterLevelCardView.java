/*
 * Shows a master level card with a current-level badge, a next-level badge, a progress bar and a
 * coloured text line, all inflated from a layout by `initView` in every constructor. `setInfo`
 * hides the whole card when given null. When `iLevelMax` is positive, the card shows the total
 * experience and a full bar. Otherwise it shows the experience still needed and fills the bar with
 * the share of progress between the current and the next level threshold.
 */
package com.duowan.kiwi.usercard.impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.MasterLevelBase;
import com.duowan.HUYA.MasterLevelProgressRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.ui.widget.PresenterLevelProgressView;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.duowan.kiwi.ui.widget.view.MasterLevelView;

import app.core.MathUtils2;
import app.core.ViewInflater;

public class MasterLevelCardView extends LinearLayout {

    public MasterLevelView mCurrentLevelView;
    public MasterLevelView mNextLevelView;
    public PresenterLevelProgressView mViewLevelProgress;
    public TextView mTvLevelProgress;

    public MasterLevelCardView(Context context) {
        super(context);
        initView(context);
    }

    public MasterLevelCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MasterLevelCardView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        ViewInflater.inflate(context, R.layout.layout_master_level_card, this);
        mCurrentLevelView = (MasterLevelView) findViewById(R.id.view_current_level);
        mNextLevelView = (MasterLevelView) findViewById(R.id.view_next_level);
        mViewLevelProgress = (PresenterLevelProgressView) findViewById(R.id.view_level_progress);
        mTvLevelProgress = (TextView) findViewById(R.id.tv_level_progress);
    }

    public void setInfo(MasterLevelProgressRsp info) {
        if (info == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Both badges pass the lit-up flag as `iLightUp > 0`.
        mCurrentLevelView.setLevel(info.tBase.iLevel, info.tBase.iLightUp > 0);

        // Any positive `iLevelMax` counts as the top level; zero or negative takes the progress
        // branch.
        boolean isMaxLevel = info.iLevelMax > 0;
        if (isMaxLevel) {
            mNextLevelView.setVisibility(GONE);

            StyleSpanBuilder styleSpanBuilder = new StyleSpanBuilder(BaseApp.gContext);
            styleSpanBuilder.addColorText("累计经验值 ", R.color.main_color_cffa);
            styleSpanBuilder.addColorText(DecimalFormatHelper.formatWithENGUnit(info.lExp), R.color.main_color_cf53);
            mTvLevelProgress.setText(styleSpanBuilder.build());
            mViewLevelProgress.setMaxProgress();
        } else {

            long lNeedExp = info.lNextLevelExp - info.lExp;
            // Clamped so the text never shows a negative amount once experience has passed the
            // next threshold.
            lNeedExp = lNeedExp <= 0 ? 0 : lNeedExp;

            // Example: lCurLevelExp 1000, lNextLevelExp 3000 and lExp 1500 give current 500, total
            // 2000, a need of 1500, and a bar at 0.25.
            long lCurrructExp = info.lExp - info.lCurLevelExp;
            long lTotalExp = info.lNextLevelExp - info.lCurLevelExp;

            mNextLevelView.setVisibility(VISIBLE);
            mNextLevelView.setLevel(info.tBase.iLevel + 1, info.tBase.iLightUp > 0);

            mTvLevelProgress.setVisibility(VISIBLE);
            StyleSpanBuilder styleSpanBuilder = new StyleSpanBuilder(BaseApp.gContext);
            styleSpanBuilder.addColorText("还差 ", R.color.main_color_cffa);
            styleSpanBuilder.addColorText(DecimalFormatHelper.formatWithENGUnit(lNeedExp), R.color.main_color_cf53);
            styleSpanBuilder.addColorText(" 经验升级到下一等级", R.color.main_color_cffa);
            mTvLevelProgress.setText(styleSpanBuilder.build());

            // A negative current value, a non-positive span (which would divide by zero) or a
            // current value past the span all show an empty bar rather than a clamped one.
            if (lCurrructExp < 0 || lTotalExp <= 0 || lCurrructExp > lTotalExp) {
                mViewLevelProgress.setProgress(0);
            } else {
                // The division is done in floating point, so the bar receives a fraction between 0
                // and 1.
                mViewLevelProgress.setProgress(lCurrructExp / MathUtils2.toFloat(lTotalExp, 1.0f));
            }
        }
    }
}
