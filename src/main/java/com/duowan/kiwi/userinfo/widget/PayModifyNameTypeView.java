/*
 * Horizontal, vertically centred LinearLayout that inflates a fixed layout resource into itself.
 * Each of the three constructors passes its arguments to the superclass and then calls the same
 * initView.
 */
package com.duowan.kiwi.userinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 付费修改昵称选项卡
 */
public class PayModifyNameTypeView extends LinearLayout {
    public PayModifyNameTypeView(Context context) {
        super(context);
        initView(context);
    }

    public PayModifyNameTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PayModifyNameTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this view as root attaches the layout's children directly to it.
     */
    public final void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(2131494810, this);
    }
}
