/*
 * A TextView whose four constructors only delegate. Every onDraw passes the view and canvas to
 * CompoundDrawableCentering.centerCompoundDrawables before TextView draws its text and compound
 * drawables.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.CompoundDrawableCentering;

public class DrawCenterTextView extends TextView {

    public DrawCenterTextView(Context context) {
        super(context);
    }

    public DrawCenterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawCenterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawCenterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Order matters: the helper runs before super.onDraw, so its canvas change affects the text
     * and drawables drawn after it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        CompoundDrawableCentering.centerCompoundDrawables(this, canvas);
        super.onDraw(canvas);
    }

}
