package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A span that takes up space but draws nothing.
 */
public class BlankSpan extends ImageSpan {
    public final int size;
    /**
     * One shared empty drawable for all instances; it is never drawn.
     */
    public static Drawable placeholderDrawable = new BitmapDrawable();

    public BlankSpan(int sizePx) {
        super(placeholderDrawable);
        this.size = sizePx;
    }
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // Always returns the fixed width and ignores the text and paint. fm is left unchanged, so
        // line height comes from the surrounding text.
        return size;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,int y,
                     int bottom, @NonNull Paint paint) {
        // Do nothing
    }
}
