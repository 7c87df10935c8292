/*
 * Reserves a width-by-height box in a line of text, paints the shared transparent placeholder
 * there, and reports the url, key, position and size through drawCallback on the next draw.
 * getSize reshapes the line's font metrics to fit the box. draw clears the callback after it
 * fires, so a caller must assign it again before each draw it wants to hear about.
 */
package com.duowan.kiwi.ui.widget.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ImageSpan which is transparent
 */

public class AlphaImageSpan extends ImageSpan {
    
    public interface OnSpanDrawCallback {
        void onSpanDraw(String imageUrl, String uniqueImageKey, int x, int y, int width, int height);
    }
    
    /**
     * Static, so every instance shares this one transparent drawable, and the span itself paints
     * nothing visible.
     */
    public static Drawable placeholderDrawable = new ColorDrawable(Color.TRANSPARENT);
    
    public final int width;
    public final int height;

    public final String imageKey;
    public final String imageUrl;

    public OnSpanDrawCallback drawCallback;

    /**
     * Only the bitmap's size is kept; key and url are null, so a callback receives nulls.
     */
    public AlphaImageSpan(Bitmap b) {
        this(b.getWidth(), b.getHeight(), null, null);
    }
    
    public AlphaImageSpan(int w, int h, String imageKey, String imageUrl) {
        super(placeholderDrawable);
        this.width = w;
        this.height = h;

        this.imageKey = imageKey;
        this.imageUrl = imageUrl;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);

        if (drawCallback != null) {
            drawCallback.onSpanDraw(imageUrl, imageKey, (int)x, top, width, height);
        }

        // Callback释放持有的资源
        drawCallback = null;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            int fontHeight = metrics.bottom - metrics.top;
            int halfInterval = height / 2 - fontHeight / 4;
            // The line's ascent-to-descent extent equals height, shifted up by a quarter of the
            // font height. With height 40 and font height 20, ascent is -25 and descent 15.
            fm.top = fm.ascent = -(height / 2 + fontHeight / 4);
            fm.bottom = halfInterval;
            fm.descent = halfInterval;
        }
        return width;
    }
    
}
