package com.duowan.live.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import app.core.MagicsStateHolder;
import app.core.ToastUtil3;

/**
 * 横屏美颜界面: a tap outside the operation panel and the engine switch go to the host's listener.
 */
public class LandBeautySettingContainer extends CommBeautySettingContainer {

    public TextView mTvSwitchVersion;
    public ClickEmptyAreaListener mClickEmptyListener;

    public LandBeautySettingContainer(Context context) {
        super(context);
    }

    public LandBeautySettingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandBeautySettingContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getBeautyLayoutResId() {
        return R.layout.cd_land_beautysetting_container_layout;
    }

    @Override
    public boolean isLand() {
        return true;
    }

    /**
     * Same guard as the portrait switch: refused with a waiting toast while MagicsStateHolder
     * reports hidden or visible; otherwise the presenter is told before the host restarts.
     */
    @Override
    public void afterInit() {
        mTvSwitchVersion = findViewById(R.id.bs_l_tv_switch_btn);
        if (mTvSwitchVersion != null) {
            mTvSwitchVersion.setOnClickListener(v -> {
                if (MagicsStateHolder.getInstance().isHidden() || MagicsStateHolder.getInstance().isVisible()) {
                    ToastUtil3.show(R.string.biz_trtc_sdk_waiting);
                    return;
                }
                if (mBasePresenter != null) {
                    mBasePresenter.notifyBeautyFace();
                }
                if (mClickEmptyListener != null) {
                    mClickEmptyListener.restart();
                }
            });
        }
    }

    @Override
    public void onShowMakeUpTv() {
    }

    @Override
    public void onHideMakeUpTv() {
    }

    /**
     * With a listener set, the listener handles the outside tap instead of the base dismissing
     * the host dialog itself.
     */
    public void setClickEmptyListener(ClickEmptyAreaListener listener) {
        mClickEmptyListener = listener;
        mNeedOutDismiss = listener == null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClickEmptyListener != null && event.getAction() == MotionEvent.ACTION_UP
                && isOutBeautyOpPanel(this, event)) {
            mClickEmptyListener.onEmptyAreaClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface ClickEmptyAreaListener {
        void onEmptyAreaClick();

        void restart();
    }
}
