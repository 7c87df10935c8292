/*
 * Inflates the entry-area layout into this ConstraintLayout and keeps references to four channel
 * groups and to the effect texture container found in it. A second container is not looked up; it
 * stays null until setDIYTextureContainer supplies one. When the layout defines a layout
 * transition, change animations are switched on so that size changes of children animate.
 */
package com.duowan.kiwi.channel.effect.api.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ViewInflater;

/**
 * Desc: 进场动画容器
 */
public class FlowContainer extends ConstraintLayout {
    public ViewGroup mFirstChannel;
    public ViewGroup mSecondChannel;
    public ViewGroup mThirdChannel;
    public ViewGroup mFansChannel;

    public EffectContainer mTextureContainer;
    public EffectContainer mDIYTextureContainer;

    public FlowContainer(Context context) {
        super(context);
        initView(context);
    }

    public FlowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlowContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        ViewInflater.inflate(context, R.layout.view_enter_area, this);
        // The casts throw ClassCastException if a found view is not a ViewGroup, and findViewById
        // yields null for ids absent from the layout.
        mFirstChannel = (ViewGroup) findViewById(R.id.pc_first_channel);
        mSecondChannel = (ViewGroup) findViewById(R.id.pc_second_channel);
        mThirdChannel = (ViewGroup) findViewById(R.id.pc_third_channel);
        mFansChannel = (ViewGroup) findViewById(R.id.pc_fans_channel);

        mTextureContainer = findViewById(R.id.texture_container);

        // getLayoutTransition is null unless the layout enables animated layout changes, hence the
        // check.
        LayoutTransition transition = getLayoutTransition();
        if (transition != null) {
            transition.enableTransitionType(LayoutTransition.CHANGING);
        }
    }

    public ViewGroup getFirstChannel() {
        return mFirstChannel;
    }

    public ViewGroup getSecondChannel() {
        return mSecondChannel;
    }

    public ViewGroup getThirdChannel() {
        return mThirdChannel;
    }

    public ViewGroup getFansChannel() {
        return mFansChannel;
    }

    public EffectContainer getTextureContainer() {
        return mTextureContainer;
    }

    public EffectContainer getDIYTextureContainer() {
        return mDIYTextureContainer;
    }

    public void setDIYTextureContainer(EffectContainer textureContainer) {
        mDIYTextureContainer = textureContainer;
    }
}
