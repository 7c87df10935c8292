/*
 * Shows a presenter level card with current and next level badges, a progress bar and a coloured
 * hint line, all inflated by `initView` from every constructor. `setPresenterInfo` hides the card
 * when given null. At the maximum level it hides the next badge and the text and shows a full bar.
 * Otherwise it works out the experience still needed and the bar fraction from `tLevelBase.lExp`
 * and the current and next thresholds. Each badge also receives a lit-up flag, a buff flag and a
 * level icon string.
 */
package com.duowan.kiwi.usercard.impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.PresenterGrowInfo;
import com.duowan.HUYA.PresenterLevelBase;
import com.duowan.HUYA.PresenterLevelProgressRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.ui.widget.PresenterLevelProgressView;
import com.duowan.kiwi.ui.widget.PresenterLevelView;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;

import app.core.MathUtils2;
import app.core.ViewInflater;

public class PresenterLevelCardView extends LinearLayout {

    public PresenterLevelView mCurrentLevelView;
    public PresenterLevelView mNextLevelView;
    public PresenterLevelProgressView mViewLevelProgress;
    public TextView mTvLevelProgress;

    public PresenterLevelCardView(Context context) {
        super(context);
        initView(context);
    }

    public PresenterLevelCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PresenterLevelCardView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        ViewInflater.inflate(context, R.layout.layout_presenter_level_card, this);
        mCurrentLevelView = (PresenterLevelView) findViewById(R.id.view_current_level);
        mNextLevelView = (PresenterLevelView) findViewById(R.id.view_next_level);
        mViewLevelProgress = (PresenterLevelProgressView) findViewById(R.id.view_level_progress);
        mTvLevelProgress = (TextView) findViewById(R.id.tv_level_progress);
    }

    public void setPresenterInfo(PresenterLevelProgressRsp presenterInfo) {
        if (presenterInfo == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Only this first badge call guards `tLevelBase` and falls back to level 0 and a null
        // icon; the buff flag is true when `iAwardBuffReaminDay` is zero or more.
        mCurrentLevelView.setLevel(presenterInfo.tLevelBase != null ? presenterInfo.tLevelBase.iLevel : 0,
                presenterInfo.iLightUp > 0,
                presenterInfo.tGrowInfo != null && presenterInfo.tGrowInfo.iAwardBuffReaminDay >= 0,
                presenterInfo.tLevelBase != null ? presenterInfo.tLevelBase.sCurrLevelIcon : null);

        // Any positive `iLevelMax` means the top level, so no next badge or hint is shown.
        boolean isMaxLevel = presenterInfo.iLevelMax > 0;
        if (isMaxLevel) {
            mNextLevelView.setVisibility(GONE);
            mTvLevelProgress.setVisibility(GONE);
            mViewLevelProgress.setMaxProgress();
        } else {
            long lNeedExp = presenterInfo.lNextLevelExp - presenterInfo.tLevelBase.lExp;
            // Example: lCurrLevelExp 200, lNextLevelExp 1200 and lExp 950 give a need of 250. With
            // lExp 1300 the need of -100 is clamped to 0.
            lNeedExp = lNeedExp <= 0 ? 0 : lNeedExp;

            // Experience gained within the current level and the width of the level span; with the
            // numbers above, 750 and 1000.
            long lCurrructExp = presenterInfo.tLevelBase.lExp - presenterInfo.lCurrLevelExp;
            long lTotalExp = presenterInfo.lNextLevelExp - presenterInfo.lCurrLevelExp;

            mNextLevelView.setVisibility(VISIBLE);
            // The next badge is the current level plus one and uses `sNextLevelIcon`, with the
            // same lit-up and buff flags as the current badge.
            mNextLevelView.setLevel(presenterInfo.tLevelBase.iLevel + 1,
                    presenterInfo.iLightUp > 0,
                    presenterInfo.tGrowInfo != null && presenterInfo.tGrowInfo.iAwardBuffReaminDay >= 0,
                    presenterInfo.tLevelBase.sNextLevelIcon);

            mTvLevelProgress.setVisibility(VISIBLE);
            StyleSpanBuilder styleSpanBuilder = new StyleSpanBuilder(BaseApp.gContext);
            styleSpanBuilder.addColorText("还差 ", R.color.main_color_cffa);
            styleSpanBuilder.addColorText(DecimalFormatHelper.formatWithENGUnit(lNeedExp), R.color.main_color_cf53);
            styleSpanBuilder.addColorText(" 经验升级到下一等级", R.color.main_color_cffa);
            mTvLevelProgress.setText(styleSpanBuilder.build());

            // With lExp 1300, the current value is 1100, which is past the span of 1000, so the
            // bar shows 0. A span of zero or less would divide by zero and is sent to 0 as well.
            if (lCurrructExp < 0 || lTotalExp <= 0 || lCurrructExp > lTotalExp) {
                mViewLevelProgress.setProgress(0);
            } else {
                // With lExp 950 this gives 750 / 1000 = 0.75.
                mViewLevelProgress.setProgress(lCurrructExp / MathUtils2.toFloat(lTotalExp, 1.0f));
            }
        }
    }
}
