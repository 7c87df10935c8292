/*
 * Replaces a span of text with a rounded badge drawn behind a stored label. getSize measures the
 * span's characters at the badge text size and adds one corner radius on each side, storing the
 * width that draw then uses for the badge rectangle. The badge is stroked in a fixed color when
 * hollow, filled with fillColor when that is not transparent, and otherwise filled with a
 * three-stop gradient running along the rectangle's diagonal.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.DensityUtil;

public class RoundedTextSpan extends ReplacementSpan {
    public int fillColor = Color.TRANSPARENT;
    public int radius;
    public int textColor = Color.WHITE;
    public int textSize;
    public String text;
    public int width;
    public int paddingVertical;

    public boolean hollow;

    public RoundedTextSpan(String text, boolean hollow, int fillColor, int textColor, int textSize, int paddingH) {
        this.hollow = hollow;
        this.fillColor = fillColor;
        this.text = text;
        this.textColor = textColor;
        // textSize arrives in sp and paddingH in dp; paddingH sets the badge height and, through
        // integer division, the radius, e.g. 10 gives a 10 dp badge with a 6 dp radius.
        this.textSize = DensityUtil.sp2px(ArkValue.gContext, textSize);
        this.paddingVertical = DensityUtil.dip2px(ArkValue.gContext, paddingH);
        this.radius = DensityUtil.dip2px(ArkValue.gContext, paddingH / 2 + 1);
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top2, int y, int bottom, @NonNull Paint paint) {
        int top = bottom - paddingVertical;
        // The badge sits on the line's bottom and is paddingVertical tall; its width is whatever
        // the last getSize call stored.
        RectF rect = new RectF(x, top, x + width, bottom);

        paint.setAntiAlias(true);
        if (hollow) {
            paint.setColor(0xffffa900);
            paint.setStyle(Paint.Style.STROKE);
        } else if (fillColor != Color.TRANSPARENT) {
            paint.setColor(fillColor);
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(new LinearGradient(rect.left, rect.top, rect.right, rect.bottom, new int[]{0xffffa900, 0xffffc828, 0xffffd937}, new float[]{0, 0.7f, 0.9f}, Shader.TileMode.CLAMP));
        }
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Shader and style are reset before the text so the gradient or stroke does not carry over
        // to it.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // The label comes from the stored text, not the measured characters, starting one radius
        // in with its baseline half a text size above the bottom.
        canvas.drawText(text, x + radius, bottom - textSize / 2, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        paint.setTextSize(textSize);
        // e.g. text measuring 40 px with a 12 px radius gives a width of 64.
        width = (int) (paint.measureText(charSequence, start, end) + radius * 2);
        return width;
    }
}
