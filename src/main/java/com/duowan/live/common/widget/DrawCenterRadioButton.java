/*
 * Extends RadioButton and passes all four standard constructors straight to the superclass. It
 * changes only drawing: onDraw hands the view and canvas to
 * CompoundDrawableCentering.centerCompoundDrawables before the usual RadioButton drawing runs.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RadioButton;

import app.core.CompoundDrawableCentering;

public class DrawCenterRadioButton extends RadioButton {
    public DrawCenterRadioButton(Context context) {
        super(context);
    }

    public DrawCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawCenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawCenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Called first, so any canvas change it makes applies to what super.onDraw then draws.
     */
    @Override
    public void onDraw(Canvas canvas) {
        CompoundDrawableCentering.centerCompoundDrawables(this, canvas);
        super.onDraw(canvas);
    }
}
