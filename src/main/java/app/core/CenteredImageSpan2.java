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

public  class CenteredImageSpan2 extends ImageSpan {

    public CenteredImageSpan2(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();

        if (b == null) {
            return;
        }

        Rect r = b.getBounds();

        // Save and restore keep the translate from leaking into later drawing on the same canvas.
        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Baseline y plus descent gives the text bottom; subtracting half the text height gives
        // its centre, then half the drawable height puts the image's top there. Example: y=40,
        // ascent=-30, descent=10, image 20 high gives 40+10-20-10=20.
        int transY = (y + fm.descent) - ((fm.descent - fm.ascent) / 2) - ((r.bottom - r.top) / 2);

        canvas.translate(x + getLeftPadding(), transY);

        b.draw(canvas);

        canvas.restore();
    }


    public int getLeftPadding() {
        return 0;
    }


    public int getRightPadding() {
        return 0;
    }

    /**
     * Reports a width of r.right plus paddings, so the drawable bounds must be set before layout.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm){
        Drawable d = getDrawable();

        if (d == null) {
            return 0;
        }

        Rect r = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaínt = paint.getFontMetricsInt();
            int fh = fmPaínt.bottom - fmPaínt.top;
            int dh = r.bottom - r.top;
            int fontAdjust = fh / 4;

            // Line metrics are centred on the drawable and shifted up by a quarter of the font
            // height. Example: dh=20, fh=40 gives ascent -20, descent 0.
            fm.ascent = -(dh / 2 + fontAdjust);
            fm.top = fm.ascent;
            fm.bottom = dh / 2 - fontAdjust;
            fm.descent = fm.bottom;
        }

        return r.right + getLeftPadding() + getRightPadding();
    }


    /**
     * Constructs a new {@link ImageSpan} from a {@link Drawable}.
     */
    public CenteredImageSpan2(Drawable d) {
        super(d);
    }

    /**
     * Constructs a new {@link ImageSpan} from a {@link Drawable} with the given vertical alignment;
     * drawing stays centred on the text line whatever the alignment.
     */
    public CenteredImageSpan2(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    /**
     * Constructs a new {@link ImageSpan} from a {@link Drawable}
     * object associated with the specified resource.
     */
    public CenteredImageSpan2(@NonNull Context c, @DrawableRes int resourceId,
                              int verticalAlignment) {
        super(c, resourceId, verticalAlignment);
    }
}
