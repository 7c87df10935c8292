/*
 * Portrait variant of the beauty settings container: it supplies its layout resource and reports
 * itself as not landscape, and afterInit binds a version watermark, two engine-switch controls and
 * an optional compact layout. Both switch controls show a waiting toast and stop while
 * MagicsStateHolder reports hidden or visible; otherwise they call restart on the ClickListener,
 * which the hosting dialog fragment supplies. The switch control that appears depends on
 * BeautyConfigManager's HD mode, unless compact layout hides the whole switch row. The make-up
 * callbacks move the adjust seek bar's left padding.
 */
package com.duowan.live.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.layout.AiWidgetCancelLayout;

import app.core.BeautyVersion;
import app.core.ChannelUtil;
import app.core.DisplayUtil;
import app.core.MagicsStateHolder;
import app.core.SreConfigHolder;
import app.core.ToastUtil3;

/**
 * 美颜界面
 */
public class PortBeautySettingContainer extends CommBeautySettingContainer {

    public TextView mTvSwitchVersion;
    public RelativeLayout mRlSwitchVersion;
    public LinearLayout mLlTryNew;
    public TextView mTvWatermark;

    /**
     * Set through setClickListener; while null, taps on the switch controls trigger no restart.
     */
    public ClickListener mClickListener;

    public PortBeautySettingContainer(Context context) {
        super(context);
    }

    public PortBeautySettingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortBeautySettingContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public int getBeautyLayoutResId() {
        return R.layout.cd_beautysetting_container_layout;
    }

    @Override
    public boolean isLand() {
        return false;
    }


    @Override
    public void afterInit() {
        mTvWatermark = findViewById(R.id.bs_h_tv_beauty_version);
        // The watermark appears only when the remote "enableBeautyResearch" flag is true and
        // ChannelUtil accepts MagicsStateHolder's value; it reads "v", the version, then "B" in HD
        // mode or "A" otherwise, so a version of 5 in HD mode shows "v5B".
        boolean enableBeautyResearch = SreConfigHolder.getInstance().getSreConfig().getSREBoolean("enableBeautyResearch", false);
        if (enableBeautyResearch && ChannelUtil.isValid(MagicsStateHolder.getInstance().getValue())) {
            mTvWatermark.setVisibility(View.VISIBLE);
            if (BeautyConfigManager.getInstance().isHdMode()) {
                mTvWatermark.setText("v"+ BeautyVersion.getVersion()+"B");
            } else {
                mTvWatermark.setText("v"+ BeautyVersion.getVersion()+"A");
            }
        } else {
            mTvWatermark.setVisibility(View.GONE);
        }

        mTvSwitchVersion = findViewById(R.id.bs_l_tv_switch_btn);
        if (mTvSwitchVersion != null) {
            mTvSwitchVersion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the try-new control, this button also notifies the presenter, when
                    // one exists, before asking for a restart.
                    if (MagicsStateHolder.getInstance().isHidden() || MagicsStateHolder.getInstance().isVisible()) {
                        ToastUtil3.show(R.string.biz_trtc_sdk_waiting);
                        return;
                    }
                    if (mBasePresenter != null) {
                        mBasePresenter.notifyBeautyFace();
                    }
                    if (mClickListener != null) {
                        mClickListener.restart();
                    }
                }
            });
        }

        mLlTryNew = findViewById(R.id.ll_try_new);
        if (mLlTryNew != null) {
            mLlTryNew.setOnClickListener(v -> {
                if (MagicsStateHolder.getInstance().isHidden() || MagicsStateHolder.getInstance().isVisible()) {
                    ToastUtil3.show(R.string.biz_trtc_sdk_waiting);
                    return;
                }
                if (mClickListener != null) {
                    mClickListener.restart();
                }
            });
        }

        mRlSwitchVersion = findViewById(R.id.rl_switch_version);

        // 检查是否需要应用紧凑布局
        if (BeautyConfigManager.getInstance().isCompactLayout()) {
            applyCompactLayout();
        } else {
            updateVersionSwitchState();
        }
    }

    /**
     * 应用紧凑布局
     * 隐藏版本切换相关UI，并调整ai_widget_cancel_layout高度
     */
    public final void applyCompactLayout() {
        // 隐藏版本切换相关UI
        View divider = findViewById(R.id.divider_line_4);
        // Hides the row and its divider only when both are found; if either view is missing,
        // neither is hidden.
        if (mRlSwitchVersion != null && divider != null) {
            mRlSwitchVersion.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // 调整 ai_widget_cancel_layout 高度
        AiWidgetCancelLayout cancelLayout = findViewById(R.id.ai_widget_cancel_layout);
        if (cancelLayout != null) {
            ViewGroup.LayoutParams params = cancelLayout.getLayoutParams();
            // Converts 124 dp to pixels with the application context, so on a density of 3.0 the
            // height becomes 372 px.
            params.height = DisplayUtil.dp2px(ArkValue.gContext, 124.0F);
            cancelLayout.setLayoutParams(params);
        }
    }

    /**
     * Shows exactly one switch control: in HD mode the text button, labelled to go back to the old
     * version; otherwise the try-new control. The other is made INVISIBLE rather than GONE, so it
     * keeps its space and the row does not shift.
     */
    public final void updateVersionSwitchState() {
        if (BeautyConfigManager.getInstance().isHdMode()) {
            if (mTvSwitchVersion != null) {
                mTvSwitchVersion.setText(R.string.back_to_old_version);
                mTvSwitchVersion.setVisibility(View.VISIBLE);
            }
            if (mLlTryNew != null) {
                mLlTryNew.setVisibility(View.INVISIBLE);
            }
        } else {
            if (mLlTryNew != null) {
                mLlTryNew.setVisibility(View.VISIBLE);
            }
            if (mTvSwitchVersion != null) {
                mTvSwitchVersion.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public void onShowMakeUpTv() {
        // Only the left padding changes, switching between the with-text and without-text
        // dimensions; the other three sides are kept.
        mSbAdjustValue.setPadding(
                getResources().getDimensionPixelSize(R.dimen.port_beauty_sback_padding_withtv),
                mSbAdjustValue.getPaddingTop(),
                mSbAdjustValue.getPaddingRight(),
                mSbAdjustValue.getPaddingBottom());
    }

    @Override
    public void onHideMakeUpTv() {
        mSbAdjustValue.setPadding(
                getResources().getDimensionPixelSize(R.dimen.port_beauty_sback_padding_withouttv),
                mSbAdjustValue.getPaddingTop(),
                mSbAdjustValue.getPaddingRight(),
                mSbAdjustValue.getPaddingBottom());
    }


    public void setClickListener(ClickListener v) {
        mClickListener = v;
    }

    /**
     * Single callback fired by either switch control after the state check passes.
     */
    public interface ClickListener {
        void restart();
    }
}
