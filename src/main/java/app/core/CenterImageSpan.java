/*
 * An image span that centres its drawable vertically on the text line. getSize reshapes the line's
 * font metrics around the drawable's height, and draw translates the drawable to the text's
 * vertical midpoint. The left and right padding hooks return zero here but are added to both the
 * reported width and the draw offset, so subclasses can override them.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable b) {
        super(b);
    }

    public CenterImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public CenterImageSpan(@NonNull Context context, @DrawableRes int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public int getLeftPadding() {
        return 0;
    }

    public int getRightPadding() {
        return 0;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        if (b == null) return;
        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Baseline plus descent minus half the text height gives the text midpoint; subtracting
        // half the drawable height puts the drawable's centre there. Example: descent 10 and
        // ascent -40 give midpoint y-15, and a 20-high drawable is drawn from y-25 to y-5.
        int transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - (b.getBounds().bottom - b.getBounds().top) / 2;
        canvas.translate(x + getLeftPadding(), transY);

        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable b = getDrawable();
        if (b == null) return 0;

        Rect rect = b.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmP = paint.getFontMetricsInt();
            int height = fmP.bottom - fmP.top;

            int drawHalf = (rect.bottom - rect.top) / 2;
            int lineQuarter = height / 4;

            // The new metrics span exactly the drawable height, shifted up by a quarter of the
            // paint's line height. Example: a 40-high drawable and a 48-high line give drawHalf 20
            // and lineQuarter 12, so ascent is -32 and descent is 8.
            fm.ascent = -(drawHalf + lineQuarter);
            fm.descent = drawHalf - lineQuarter;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }

        // Width uses the right edge of the bounds, which equals the drawable width only when its
        // bounds start at x 0.
        return getLeftPadding() + rect.right + getRightPadding();
    }
}
