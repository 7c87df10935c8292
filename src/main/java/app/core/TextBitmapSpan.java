/*
 * Draws a bitmap inline in a TextView's text as an image span, scaled by BitmapDrawables for the
 * view's context. getSize reports the width and rewrites the line's font metrics so the image
 * spans a band centered a quarter of the font height above the baseline. draw then centers it
 * between the line's top and bottom. The TextView is held weakly, and once it is gone, or the
 * bitmap is null, the span falls back to ImageSpan's own drawable.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class TextBitmapSpan extends ImageSpan {

    public Bitmap bitmap;
    //the view is a TextView
    public WeakReference<TextView> viewRef;

    public TextBitmapSpan(Context context, Bitmap bitmap, TextView viewRef) {
        super(context, -1);
        this.bitmap = bitmap;
        this.viewRef = new WeakReference<>(viewRef);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
            int y, int bottom, Paint paint) {
        // image to draw
        Drawable b = getDrawable();
        if (null == b) {
            return;
        }
        // center the image vertically between top and bottom
        canvas.save();
        // For example, top 0, bottom 60 and a drawable 40 high give (60 - 0 - 40) / 2 + 0 = 10,
        // leaving 10 px above and below. The drawable's bounds.bottom serves as its height.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    /**
     * Your drawable should have correct size in bounds object.
     *
     * @return image drawable object
     */
    @Override
    public Drawable getDrawable() {
        // BitmapDrawables is asked for a drawable on every call, and both draw and getSize call
        // this method.
        if (viewRef.get() != null && bitmap != null) {
            return BitmapDrawables.createScaledDrawable(viewRef.get().getContext(), bitmap);
        } else {
            return super.getDrawable();
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fontMetricsInt) {
        Drawable b = getDrawable();
        if (null == b) {
            return 0;
        }
        Rect rect = b.getBounds();
        // For example, font top -40 and bottom 10 give fontHeight 50 and centerY 12. A 30 px
        // drawable gives half 15, so ascent and top become -27 and descent and bottom become 3, a
        // 30 px band centered 12 px above the baseline.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;// 文字高度
            int drHeight = rect.bottom - rect.top;// 图片高度
            int centerY = fontHeight / 4;// 文字高度的四分之一
            int halfDrHeight = drHeight / 2;// 图片一半高度
            int top = -halfDrHeight - centerY;// 图片基线到控件基线的距离
            int bottom = halfDrHeight - centerY;
            fontMetricsInt.ascent = top;// 基线到控件顶部的距离
            fontMetricsInt.top = top;// 基线到控件顶部的距离
            fontMetricsInt.descent = bottom;// 基线到控件底部的距离
            fontMetricsInt.bottom = bottom;// 基线到下排文字基线的距离
        }
        // The right edge of the bounds serves as the span's width, which matches the drawable's
        // width when its bounds start at 0.
        return rect.right;
    }
}
