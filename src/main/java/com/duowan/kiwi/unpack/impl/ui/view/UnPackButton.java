/*
 * Interaction-bar button for the unpack feature that can carry a hot tip or a dot tip. A presenter
 * created in the constructor is attached and detached along with the view. Clicks and pager
 * selection both ask the unpack module whether to show a flag, and the answer arrives through
 * updateTip, which picks the tip type.
 */
package com.duowan.kiwi.unpack.impl.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.unpack.api.IUnPackComponent;

import common.PageViewTracker;
import common.UnPackButtonPresenter;
import app.core.ServiceCenter2;

public class UnPackButton extends ComponentView {

    private UnPackButtonPresenter mUnPackPresenter = null;

    public UnPackButton(Context context) {
        this(context, null);
    }

    public UnPackButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnPackButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPresenter();
    }

    private void initPresenter() {
        // The presenter is built in the constructor, so onAttachedToWindow and
        // onDetachedFromWindow always have one to call.
        mUnPackPresenter = new UnPackButtonPresenter(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mUnPackPresenter.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mUnPackPresenter.onDetach();
    }

    @Override
    public void onComponentClick() {
        super.onComponentClick();
        refreshTip();
        PageViewTracker.report("Click/VerticalLive/Express");
    }

    @Override
    public void onPagerSelected() {
        super.onPagerSelected();
        refreshTip();
    }

    /**
     * 检查是否要显示小红点
     */
    private void refreshTip() {
        ServiceCenter2.getService(IUnPackComponent.class).getUnPackModule().checkWhetherShouldShowFlag(this::updateTip);
    }

    /**
     * Hot beats dot: when isHotActivity is true the dot flag is ignored. Hot and dot are set only
     * when the current tip type differs, while Invalid is set every time both flags are false. For
     * example, (false, true) gives DotTip and (true, true) gives HotTip.
     */
    private void updateTip(boolean isHotActivity, boolean isShow) {
        if (isHotActivity) {
            if (getTipType() != ComponentTipType.HotTip) {
                setComponentTip(ComponentTipType.HotTip, null);
            }
        } else if (isShow) {
            if (getTipType() != ComponentTipType.DotTip) {
                setComponentTip(ComponentTipType.DotTip, null);
            }
        } else {
            setComponentTip(ComponentTipType.Invalid, null);
        }
    }

    @Override
    public InteractionComponentType getComponentType() {
        return InteractionComponentType.UNPACK;
    }
}
