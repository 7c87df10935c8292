/*
 * Abstract base for special-effect view containers that adds one hook, setAIWidgetSuccess, to
 * BaseViewContainer; each constructor only passes its arguments to the matching superclass
 * constructor.
 */
package com.duowan.live.aiwidget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.live.common.framework.BaseViewContainer;

public abstract class BaseSpecialEffectsContainer extends BaseViewContainer {

    public BaseSpecialEffectsContainer(Context context) {
        super(context);
    }

    public BaseSpecialEffectsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSpecialEffectsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setAIWidgetSuccess();
}
