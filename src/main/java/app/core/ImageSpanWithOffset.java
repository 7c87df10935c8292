/*
 * An ImageSpan that centers its drawable vertically in the line and shifts it by a set offset, and
 * that reports font metrics sized around the drawable so the line height follows the image. Both
 * draw and getSize read the drawable's bounds, so those bounds must be set before layout.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class ImageSpanWithOffset extends ImageSpan
{
    /**
     * Positive values move the image up by half this amount; an odd value loses one pixel to
     * integer division.
     */
    public int verticalOffset = 0;

    public ImageSpanWithOffset(Drawable b, int vOffset) {
        super(b);
        verticalOffset = vOffset;
    }

    public ImageSpanWithOffset(Context context, Bitmap b, int vOffset) {
        super(context, b);
        verticalOffset = vOffset;
    }

    /**
     * 重写父类绘制方法
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // 获取Drawable对象
        Drawable drawable = getDrawable();
        // Without a drawable nothing is drawn and the canvas is left untouched.
        if (drawable == null) {
            return;
        }
        // 保存当前画布状态
        canvas.save();

        // 计算偏移量
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;

        // 应用偏移量并进行居中绘制
        transY -= (verticalOffset/2);
        // Example: top 0, bottom 60, drawable bottom 40 and offset 10 give (60 - 0 - 40) / 2 + 0 =
        // 10, then 10 - 5 = 5, so the image starts 5 px below the line top.
        canvas.translate(x, transY);
        // 绘制Drawable对象
        drawable.draw(canvas);
        // 恢复画布状态
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        // A missing drawable still reports a width of 1.
        if (d == null) return 1;

        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // With drawable height 40 and font height 20, topPos = 20 - 5 = 15 and ascent = top =
            // -20 - 5 = -25, so the line spans 40 px and the image center sits 5 px above the
            // baseline.
            int topPos = drHeight / 2 - (fontHeight / 4);
            fm.ascent = -(drHeight / 2) - (fontHeight / 4);
            fm.top = -(drHeight / 2) - (fontHeight / 4);
            fm.bottom = topPos;
            fm.descent = topPos;
        }
        // The advance width is the bounds' right edge, which equals the image width only when the
        // bounds start at left 0.
        return rect.right;
    }
}
