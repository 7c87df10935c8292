/*
 * An interaction-panel button that reports itself to ComponentView as the GANGUP component. Its
 * click handling is ComponentView's own, because onComponentClick only calls the superclass; all
 * three constructors chain to the three-argument one.
 */
package com.duowan.kiwi.gangup.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;

public class GangUpBtn extends ComponentView {

    public GangUpBtn(Context context) {
        this(context, null);
    }

    public GangUpBtn(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GangUpBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onComponentClick() {
        super.onComponentClick();
    }

    @Override
    public InteractionComponentType getComponentType() {
        // This type is the only thing this class adds on top of ComponentView.
        return InteractionComponentType.GANGUP;
    }
}
