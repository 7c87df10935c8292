/*
 * Draws a TextView's compound drawable and text as one centred block. Before the superclass draws,
 * onDraw shifts the canvas by half the unused space: horizontally when there is a left drawable,
 * otherwise vertically when there is a top drawable. A left drawable takes priority over a top
 * drawable. Right and bottom drawables are never looked at.
 */
package com.dallevex.pitaya.accompany.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.ArrayUtils2;

public class TextViewDrawableTextCenter extends AppCompatTextView {

    //文字的整个bounds信息，传递对象用，需要重置
    public Rect mRightRect = new Rect();

    public TextViewDrawableTextCenter(Context context) {
        super(context);
    }

    public TextViewDrawableTextCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDrawableTextCenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        // getCompoundDrawables returns the drawables in the order left, top, right, bottom, which
        // is why index 0 and index 1 are used below.
        if (drawables != null) {

            //左边显示图标
            Drawable leftDrawable = ArrayUtils2.get(drawables, 0, null);
            //左边有图标
            if (leftDrawable != null) {
                float textWidth = getPaint().measureText(getText().toString());
                //需要显示为图在左边，文字在右边的时候，在原头部的基础上，继续再移动（图标）图片的宽度
                float bodyWidth = textWidth + getCompoundDrawablePadding() + leftDrawable.getIntrinsicWidth();
                // Example: width 300, text 100, padding 8 and icon 24 give a block of 132. The
                // canvas then moves right by (300 − 132) / 2 = 84 px.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            } else {
                Drawable topDrawable = ArrayUtils2.get(drawables, 1, null);
                if (topDrawable != null) {
                    // The bounds are the ink box of the glyphs, not the line height, so the
                    // vertical centring follows how tall the characters actually are.
                    getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), mRightRect);
                    float bodyHeight = mRightRect.height() + getCompoundDrawablePadding() + topDrawable.getIntrinsicHeight();
                    // Example: height 200, text bounds 30, padding 6 and icon 40 give 76. The
                    // canvas then moves down by (200 − 76) / 2 = 62 px.
                    canvas.translate(0, (getHeight() - bodyHeight) / 2);
                }
            }
        }
        super.onDraw(canvas);//父类方法是在这里画制文字，所以在此移动
    }
}
