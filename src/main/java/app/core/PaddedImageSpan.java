/*
 * Image span that adds horizontal padding around its drawable. getSize adds both paddings to
 * whatever width the base span reports, and draw shifts the drawing right by leftPadding. Example:
 * a reported width of 40 with paddings 4 and 6 reserves 50 pixels, and the image starts 4 pixels
 * in, leaving 6 free after it.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.duowan.ark.app.BaseApp;
import com.facebook.widget.text.span.BetterImageSpan;

public class PaddedImageSpan  extends BetterImageSpan {
    public int leftPadding;
    public int rightPadding;

    public PaddedImageSpan(Drawable b, int leftPadding, int rightPadding) {
        super(b, 3);
        this.leftPadding = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.pay_first_emoticon_left_padding);
        // The constructor argument decides the final left padding.
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // Only x moves; vertical placement is left to the base span's alignment.
        super.draw(canvas, text, start, end, x + leftPadding, top, y,
                bottom, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        // Must stay in step with draw: the width reserved here is what leaves room for the shifted
        // image.
        return super.getSize(paint, text, start, end, fm) + leftPadding + rightPadding;
    }
}
