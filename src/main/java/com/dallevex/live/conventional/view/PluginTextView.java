/*
 * A text view that draws an outlined copy of its own text behind itself. A second TextView
 * (borderText) built from the same attributes is painted in stroke style with the stroke color and
 * drawn first, then the normal text goes on top. Text, measure, layout, ellipsize and layout
 * params are copied to borderText so the outline lines up. Touches are never consumed, so gestures
 * reach the parent.
 */
package com.dallevex.live.conventional.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.DensityUtil;

public class PluginTextView extends AppCompatTextView {

    public int mColor;
    public TextView borderText = null;
    public int TEXT_STROKE_WIDTH = DensityUtil.dp2px(2.0F);

    public PluginTextView(Context context) {
        this(context, null);
    }

    public PluginTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PluginTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.stroke_color},
                defStyle, 0);
        // Stroke color from the custom attribute, black by default; the array is recycled straight
        // after.
        mColor = a.getColor(0, Color.BLACK);

        a.recycle();

        // Never added to the hierarchy, so this class measures, lays out and draws it by hand;
        // sharing attrs keeps font and size the same.
        borderText = new TextView(context, attrs, defStyle);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false passes every touch on to the parent sticker.
        return false;
    }

    public void clearText() {
        setText("");
        borderText.setText("");
    }

    public void init() {
        TextPaint tp = borderText.getPaint();
        tp.setStrokeWidth(TEXT_STROKE_WIDTH);
        tp.setStyle(Paint.Style.STROKE);
        borderText.setTextColor(mColor);
        borderText.setGravity(getGravity());
    }

    public void setFlashColor(int color) {
        // Switches to a software layer, then draws a 30-radius shadow with no offset as a glow in
        // the given color.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setShadowLayer(30, 0, 0, color);
    }

    public void setStrokeColor(int color) {
        mColor = color;
        borderText.setTextColor(color);
    }

    public void setContent(String content) {
        setText(content);
        borderText.setText(content);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //draw the stroke text first
        borderText.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        borderText.layout(l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence sequence = borderText.getText();
        // Catches text set directly with setText, so the outline always follows the shown text
        // before both views are measured with the same specs.
        if (sequence == null || !sequence.equals(getText())) {
            borderText.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTexttEllipsize(TextUtils.TruncateAt where) {
        setEllipsize(where);
        borderText.setEllipsize(where);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }
}
