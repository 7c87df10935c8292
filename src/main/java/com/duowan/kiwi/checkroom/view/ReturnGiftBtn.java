/*
 * Defines an interaction component button whose type is RETURN_GIFT. Apart from getComponentType,
 * each override only calls the superclass, so click and attach behavior comes from ComponentView.
 */
package com.duowan.kiwi.checkroom.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;

/**
 * 回礼按钮
 */
public class ReturnGiftBtn extends ComponentView {

    /**
     * The constructors chain down to the three-argument one with a null attrs and a zero
     * defStyleAttr, so initView runs once whichever constructor is used.
     */
    public ReturnGiftBtn(Context context) {
        this(context,null);
    }

    public ReturnGiftBtn(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ReturnGiftBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

    }

    @Override
    public void onComponentClick() {
        super.onComponentClick();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public InteractionComponentType getComponentType() {
        return InteractionComponentType.RETURN_GIFT;
    }

}
