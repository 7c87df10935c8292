/*
 * Masks a view's drawing to a rounded rectangle or a circle and can outline it. init reads the
 * shape attributes, onSizeChanged stores the padded bounds and builds the paths, and each shape
 * setter rebuilds them. draw paints over whatever the canvas already holds: it strokes the shape,
 * then fills the mask path with a transfer mode. draw needs init to have created the paints and
 * paths first.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.live.common.ui.cornerLayout.ICornerApi;

public class RoundCornerHelper implements ICornerApi {


    public Paint fillPaint;
    public Paint strokePaint;

    public Path clipPath;
    public Path outerPath; // 遮罩路径
    public RectF bounds; // 绘制区域
    public int width;
    public int height;
    /**
     * Eight values, an x and a y radius for each corner, in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects.
     */
    public float[] radii; // 四个圆角

    public float strokeWidth;
    public int strokeColor;
    public boolean circle;

    public void draw(Canvas canvas) {
        // The outline is drawn only when both a positive width and a non-zero colour are set, so a
        // colour value of 0 also turns it off.
        if (strokeWidth > 0 && strokeColor != 0) {
            canvas.drawPath(clipPath, strokePaint);
        }
        canvas.drawPath(outerPath, fillPaint);
    }

    public void init(Context context, AttributeSet attrs) {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        clipPath = new Path();
        outerPath = new Path();
        radii = new float[8];
        bounds = new RectF();

        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // 依次为: circle, 左下圆角, 右下圆角, 圆角, 描边颜色, 描边宽度, 左上圆角, 右上圆角
        int[] resId = {
                2130968681,
                2130968951,
                2130968958,
                2130970240,
                2130970582,
                2130970585,
                2130970844,
                2130970846
        };

        TypedArray ta = context.obtainStyledAttributes(attrs, resId);
        if (ta == null) {
            return;
        }

        // A shared radius takes priority: when it is present, the four per-corner attributes are
        // not read at all.
        if (ta.hasValue(3)) {
            setRadius(ta.getDimensionPixelSize(3, 0));
        } else {
            if (ta.hasValue(6)) {
                setTopLeftRadius(ta.getDimensionPixelSize(6, 0));
            }
            if (ta.hasValue(7)) {
                setTopRightRadius(ta.getDimensionPixelSize(7, 0));
            }
            if (ta.hasValue(2)) {
                setBottomRightRadius(ta.getDimensionPixelSize(2, 0));
            }
            if (ta.hasValue(1)) {
                setBottomLeftRadius(ta.getDimensionPixelSize(1, 0));
            }
        }

        if (ta.hasValue(5)) {
            setStrokeWidth(ta.getDimensionPixelSize(5, 0));
        }
        if (ta.hasValue(4)) {
            setStrokeColor(ta.getColor(4, 0));
        }
        if (ta.hasValue(0)) {
            // circle is assigned without calling updatePath; when called from init the bounds are
            // still empty, so the paths are built at the first size change anyway.
            circle = ta.getBoolean(0, false);
        }

        ta.recycle();
    }

    public void onSizeChanged(int w, int h, View view) {
        width = w;
        height = h;
        bounds.left = view.getPaddingLeft();
        bounds.top = view.getPaddingTop();
        bounds.right = w - view.getPaddingRight();
        bounds.bottom = h - view.getPaddingBottom();
        updatePath();
    }

    public final void updatePath() {
        // Before the first onSizeChanged, or when padding leaves no room, the bounds are empty and
        // the paths are left unchanged.
        if (bounds.isEmpty()) {
            return;
        }
        clipPath.reset();
        outerPath.reset();

        float radius = 0;
        if (circle) {
            // 圆形
            radius = bounds.width() < bounds.height() ? bounds.width() : bounds.height();
            // The circle uses half the shorter side: bounds of 200 by 120 give a radius of 60,
            // centred in the bounds.
            radius *= 0.5f;
            clipPath.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
        } else {
            // 圆角
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }

        if (Build.VERSION.SDK_INT > 27) {
            // API 28 及以上用 Path.Op 计算圆角以外的区域
            outerPath.addRect(bounds, Path.Direction.CW);
            outerPath.op(clipPath, Path.Op.DIFFERENCE);
            fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        } else {
            // Below API 28 the mask path is the shape itself rather than its complement, so the
            // paint uses DST_IN, which keeps existing pixels only where the shape is drawn.
            if (circle) {
                outerPath.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
            } else {
                outerPath.addRoundRect(bounds, radii, Path.Direction.CW);
            }
            fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        updatePath();
    }

    public void setBottomLeftRadius(float radius) {
        radii[6] = radius;
        radii[7] = radius;
        updatePath();
    }

    public void setBottomRightRadius(float radius) {
        radii[4] = radius;
        radii[5] = radius;
        updatePath();
    }

    public void setRadius(float radius) {
        for (int i = 0; i < radii.length; i++) {
            radii[i] = radius;
        }
        updatePath();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        strokePaint.setColor(color);
    }

    public void setStrokeWidth(float radius) {
        // The paint width is doubled because a stroke straddles its path, and on API 28 and later
        // draw erases the part outside the shape; setStrokeWidth(3) gives a 6-pixel stroke, of
        // which 3 pixels stay inside.
        strokeWidth = radius * 2;
        strokePaint.setStrokeWidth(strokeWidth);
    }

    public void setTopLeftRadius(float radius) {
        radii[0] = radius;
        radii[1] = radius;
        updatePath();
    }

    public void setTopRightRadius(float radius) {
        radii[2] = radius;
        radii[3] = radius;
        updatePath();
    }
}
