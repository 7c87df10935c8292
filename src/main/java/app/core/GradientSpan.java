package app.core;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Barrage text filled with a left-to-right gradient of colors, outlined first with a stroke of
 * strokeColor when strokeWidth is positive.
 */
public class GradientSpan extends ReplacementSpan {

    private final int[] colors;
    private final int strokeColor;
    private final int strokeWidth;

    public GradientSpan(int[] colors, int strokeColor, int strokeWidth) {
        // LinearGradient needs two stops: a single color is drawn flat.
        this.colors = colors == null || colors.length == 0 ? new int[]{0xFFFFFFFF, 0xFFFFFFFF}
                : colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end) + strokeWidth);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Paint.Style style = paint.getStyle();
        Shader shader = paint.getShader();
        int color = paint.getColor();
        float width = paint.getStrokeWidth();
        float left = x + strokeWidth / 2f;
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawText(text, start, end, left, y, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        float textWidth = paint.measureText(text, start, end);
        paint.setShader(new LinearGradient(left, 0, left + textWidth, 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawText(text, start, end, left, y, paint);
        paint.setShader(shader);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }
}
