/*
 * Text span that paints its text in a fixed color and forwards clicks to an optional listener; a
 * null listener makes clicks do nothing.
 */
package com.duowan.kiwi.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ColorAndClickSpan extends ClickableSpan {
    public int color;
    public OnColorClickListener listener;

    public ColorAndClickSpan(int color, OnColorClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Not calling super leaves out ClickableSpan's default link color and underline.
        ds.setColor(color);
    }

    public interface OnColorClickListener {
        void onClick(View view);
    }
}
