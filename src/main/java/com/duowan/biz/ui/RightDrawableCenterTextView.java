/*
 * Right-aligns the text and, when a right compound drawable is set, shifts the whole drawing left
 * so that the text, drawable padding and drawable sit centred across the view's width.
 */
package com.duowan.biz.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.ArrayUtils2;

public class RightDrawableCenterTextView extends AppCompatTextView {

    public RightDrawableCenterTextView(Context context) {
        this(context, null);
    }

    public RightDrawableCenterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightDrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // The shift in onDraw assumes the content ends at the right padding, so this gravity must
        // stay right-aligned.
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onDraw(Canvas canvas) {
        // Index 2 is the right drawable in the left, top, right, bottom order of compound
        // drawables.
        Drawable drawable = ArrayUtils2.get(getCompoundDrawables(), 2, null);
        if (drawable != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawable.getMinimumWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // For example, a width of 300, paddings of 10 and 10, text of 100, a drawable of 24
            // and drawable padding of 8 give a body of 132 and a shift of (132+20-300)/2 = -74.
            // The content moves from 158..290 to 84..216, which is centred on 150.
            canvas.translate((bodyWidth + getPaddingLeft() + getPaddingRight() - getWidth()) / 2, 0);
        }

        super.onDraw(canvas);
    }
}
