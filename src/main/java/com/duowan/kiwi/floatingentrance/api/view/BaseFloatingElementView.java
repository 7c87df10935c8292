/*
 * Abstract floating-ball element that keeps the tip and touch handling of its superclass and only
 * adds a contract for reporting maximum width and height. The shorter constructors pass null
 * attributes and style 0 into the three-argument one.
 */
package com.duowan.kiwi.floatingentrance.api.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 浮球各个元素的基类
 */
public abstract class BaseFloatingElementView extends BaseFloatingTipElementView {
    public BaseFloatingElementView(@NonNull Context context) {
        this(context, null);
    }

    public BaseFloatingElementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFloatingElementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置浮层元素的目标宽度
     *
     * @return 浮层元素最大宽度
     */
    public abstract int getMaxWidth();

    /**
     * 设置浮层元素的目标高度
     *
     * @return 浮层元素最大高度
     */
    public abstract int getMaxHeight();

}
