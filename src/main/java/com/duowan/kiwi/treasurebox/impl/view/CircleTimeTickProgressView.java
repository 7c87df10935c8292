/*
 * A FrameLayout whose four constructors all call initView. That method has an empty body, so the
 * view draws and lays out only what FrameLayout and any XML children give it.
 */
package com.duowan.kiwi.treasurebox.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CircleTimeTickProgressView extends FrameLayout {

    public CircleTimeTickProgressView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CircleTimeTickProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircleTimeTickProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CircleTimeTickProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Runs last in each constructor, after the superclass has applied the attributes and style.
     * Any setup added here sees the final attribute values.
     */
    public final void initView() {


    }
}
