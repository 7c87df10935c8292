/*
 * Reserves a width-by-height box in a line of text and draws the span's drawable, the shared
 * transparent placeholder, centred on the text's vertical middle. Every draw reports url, key,
 * position and size to drawCallback. getSize reshapes the line's font metrics to fit the box.
 */
package com.duowan.kiwi.ui.widget.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VerticalWebpSpan extends ImageSpan {

    public interface OnSpanDrawCallback {
        void onSpanDraw(String imageUrl, String uniqueImageKey, int x, int y, int width, int height);
    }

    public static Drawable placeholderDrawable = new ColorDrawable(Color.TRANSPARENT);

    public final int width;
    public final int height;

    public final String imageKey;
    public final String imageUrl;

    public OnSpanDrawCallback drawCallback;

    public VerticalWebpSpan(int w, int h, String imageKey, String imageUrl) {
        super(placeholderDrawable);
        this.width = w;
        this.height = h;

        this.imageKey = imageKey;
        this.imageUrl = imageUrl;
    }

    public void setDrawCallback(OnSpanDrawCallback callback) {
        drawCallback = callback;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The callback is kept after drawing, so it fires on every draw, and it receives the line
        // top, not transY.
        if (drawCallback != null) {
            drawCallback.onSpanDraw(imageUrl, imageKey, (int)x, top, width, height);
        }
        // The save/restore pair keeps the translation from shifting whatever is drawn later on
        // this canvas.
        canvas.save();

        Drawable d = getDrawable();
        int transY;

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // With y 100, ascent -30, descent 10 and height 40, transY is 110 - 20 - 20 = 70, so a
        // 40-tall box is centred on the text middle at 90.
        transY = (y + fm.descent) - (fm.descent-fm.ascent)/2 - height/2;

        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            int fontHeight = metrics.bottom - metrics.top;
            int halfInterval = height / 2 - fontHeight / 4;
            // Same metrics as AlphaImageSpan: ascent -(height/2 + fontHeight/4), descent height/2
            // - fontHeight/4, spanning exactly height.
            fm.top = fm.ascent = -(height / 2 + fontHeight / 4);
            fm.bottom = halfInterval;
            fm.descent = halfInterval;
        }
        return width;
    }
}
