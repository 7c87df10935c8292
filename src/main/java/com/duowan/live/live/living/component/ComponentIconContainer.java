/*
 * Portrait-mode view that shows one component's icon and posts a ComponentInfoEvent when tapped.
 * setData may run before or after init, and updateUI keeps the view hidden until both the image
 * view and the data exist.
 */
package com.duowan.live.live.living.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import app.core.ViewInflater;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.common.widget.CircleImageView;

import app.core.ImageLoader2;
import com.dallevex.live.interact.game.api.bean.ComponentInfo;

/**
 * 组件 竖屏 icon
 */
public class ComponentIconContainer extends BaseViewContainer implements View.OnClickListener {
    public CircleImageView mIvBg;
    public ComponentInfo mData;

    public ComponentIconContainer(Context context) {
        super(context);
    }

    public ComponentIconContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; all behaviour lives in this view.
        return null;
    }

    @Override
    public void init() {
        ViewInflater.inflate(getContext(), R.layout.component_icon_layout, this, true);
        mIvBg = findViewById(R.id.iv_bg);
        mIvBg.setBorderWidth(0);
        setOnClickListener(this);
        // Renders any data that was set before inflation.
        updateUI();
    }

    @Override
    public void onClick(View v) {
        // Taps before data is set do nothing.
        if (mData != null) {
            ArkUtils.send(new LiveComponentEvent.ComponentInfoEvent(mData));
        }
    }

    @Override
    public void onDestroy() {

    }

    public void setData(ComponentInfo data) {
        mData = data;
        updateUI();
    }

    public void updateUI() {
        // Hides the view rather than showing an empty icon.
        if (mIvBg == null || mData == null) {
            setVisibility(GONE);
            return;
        }

        // logo_default shows while loading or on failure; the application context is passed, not
        // the view's own context.
        ImageLoader2.loadImage(ArkValue.gContext, mIvBg, mData.sQicTerminalIconUrl, R.drawable.logo_default, null);
        setVisibility(VISIBLE);
    }
}
