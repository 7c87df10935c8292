/*
 * Draws a bitmap into fixed bounds, either stretched as-is or clipped to a rounded rectangle.
 * applyBounds and the corner-radius setters drop a cached BitmapShader, and draw rebuilds it
 * lazily, so repeated draws with unchanged bounds and radius reuse it. Call applyBounds before
 * drawing, since bounds start as an all-zero rectangle.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * 在 canvas 上绘制圆角 bitmap。
 */
public class RoundedBitmapDrawer implements CanvasDrawer {
    /**
     * 当前 drawer 的 bounds，保留一个实例，不需要每次都重新创建。
     */
    public final RectF bounds = new RectF();
    /**
     * Kept at zero or above by setCornerRadiusSafely; zero selects the plain drawBitmap path.
     */
    public float cornerRadius;
    /**
     * Cached shader: null until the first rounded draw and again after a bounds or radius change.
     * It is built from the bitmap passed at that draw.
     */
    public Shader shader;

    public RoundedBitmapDrawer(@FloatRange(from = 0) float cornerRadius) {
        setCornerRadiusSafely(cornerRadius);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Bitmap bitmap) {
        // 不需要圆角的话，直接使用 drawBitmap 方法绘制，免去 shader 的创建。
        // 对于传入 rect 宽高和 bitmap 宽高不一致的情况，canvas 会自动缩放绘制出来。
        if (cornerRadius == 0) {
            canvas.drawBitmap(bitmap, null, bounds, paint);
            return;
        }

        // 在第一次调用时或者调用 applyBounds 方法之后，会重新创建 shader。
        if (shader == null) {
            // CLAMP repeats edge pixels wherever the rounded rectangle reaches past the mapped
            // bitmap.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // preScale applies the scale before the translate. With bounds (10,20)-(110,70) and a
            // 200x100 bitmap, the scale is 0.5 on each axis, so bitmap pixel (200,100) lands at
            // (110,70).
            matrix.setTranslate(bounds.left, bounds.top);
            matrix.preScale(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
            shader.setLocalMatrix(matrix);
        }
        // The shader is set on the caller's paint, and the rounded rectangle is filled with it.
        paint.setShader(shader);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void applyBounds(Rect bounds) {
        this.bounds.set(bounds);
        shader = null; // invalidate cached shader
    }

    /**
     * 返回当前 drawer 的 bounds。应用代码不应修改返回值的内容。
     *
     * @return 当前 drawer 的 bounds
     */
    @NonNull
    public RectF getBounds() {
        return bounds;
    }

    @FloatRange(from = 0)
    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(@FloatRange(from = 0) float cornerRadius) {
        setCornerRadiusSafely(cornerRadius);
    }

    /**
     * 设置当前 drawer 的圆角半径。
     *
     * @param cornerRadius 圆角半径
     */
    private void setCornerRadiusSafely(@FloatRange(from = 0) float cornerRadius) {
        // Negative radii clamp to zero, e.g. -4 becomes 0; setting an unchanged value keeps the
        // cached shader.
        cornerRadius = Math.max(0, cornerRadius);
        if (cornerRadius != this.cornerRadius) {
            this.cornerRadius = cornerRadius;
            shader = null;
        }
    }
}
