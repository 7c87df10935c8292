/*
 * Replacement span that draws its text range with its own size and color, vertically centered on
 * the surrounding line. getSize and draw both derive the span paint from the host paint through
 * getCustomTextPaint, so measuring and drawing use the same settings.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class TextSizeSpan extends ReplacementSpan {

    public int fontSize;
    public int color;      // 文本颜色

    public TextSizeSpan(int fontSize, int color) {
        super();
        this.fontSize = fontSize;
        this.color = color;
    }

    /**
     * 文本绘制
     */
    @Override
    public void draw(
            @NonNull Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            @NonNull Paint paint) {
        CharSequence subStr = text.subSequence(start, end);
        //获得画笔
        TextPaint textPaint = getCustomTextPaint(paint);
        //文本处于View中部
        textPaint.getFontMetricsInt();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        //获取文本的高度
        int textHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        //计算文本的基线,即文本在View中居中位置
        int centerBaseY = y + fontMetricsInt.ascent + textHeight / 2;
        //绘制一般采用文本四线三格设置高度
        textPaint = getCustomTextPaint(paint);
        // Example: host ascent -30, descent 8 and y 100 give a center of 89. Span ascent -20 and
        // descent 5 give an offset of 7, so the baseline is 96. The span glyphs then run from 76
        // to 101, centered near 89.
        Paint.FontMetricsInt bottomFontMetrics = textPaint.getFontMetricsInt();
        //计算偏移量，
        int offset = (Math.abs(bottomFontMetrics.ascent) - bottomFontMetrics.descent) / 2;
        // 画文字
        canvas.drawText(subStr.toString(), x, centerBaseY + offset, textPaint);
    }

    public TextPaint getCustomTextPaint(Paint srcPaint) {
        // Copying the host paint keeps its typeface and flags while leaving the host paint itself
        // unchanged.
        TextPaint textPaint = new TextPaint(srcPaint);
        //重设文本大小
        textPaint.setTextSize(fontSize);
        //重设文本颜色
        textPaint.setColor(color);
        return textPaint;
    }


    /**
     * 获得绘制文本的尺寸
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence subStr = text.subSequence(start, end);
        TextPaint customTextPaint = getCustomTextPaint(paint);
        // The measured width is truncated to an int, and fm is left untouched.
        return (int) customTextPaint.measureText(subStr.toString());
    }
}
