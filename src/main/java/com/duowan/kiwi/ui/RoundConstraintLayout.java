/*
 * A ConstraintLayout that paints its own rounded, optionally bordered and gradient background.
 * Styled attributes set the radius, stroke and color fields at construction, and the public
 * setters change the same fields later and call invalidate. Because setWillNotDraw(false) is set,
 * onDraw runs drawGradientDrawable, which rebuilds the one reused GradientDrawable from these
 * fields on every draw. A color field equal to 0 counts as unset, and a uniform cornerRadius above
 * 0 overrides the per-corner radii.
 */
package com.duowan.kiwi.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.ark.util.KLog;

/**
 * 矩形边框的ConstraintLayout扩展类
 **/
public class RoundConstraintLayout extends ConstraintLayout {

    public static final String TAG = "RoundConstraintLayout";

    /**
     * 底层渐变色背景
     */
    public final GradientDrawable gradientDrawable = new GradientDrawable();

    /**
     * 圆角的半径
     */
    public int cornerRadius = 0;

    /**
     * 左上圆角的半径
     */
    public int topLeftCornerRadius = 0;

    /**
     * 右上圆角的半径
     */
    public int topRightCornerRadius = 0;

    /**
     * 左下圆角的半径
     */
    public int bottomLeftCornerRadius = 0;

    /**
     * 右下圆角的半径
     */
    public int bottomRightCornerRadius = 0;

    /**
     * 边框的宽度
     */
    public int strokeWidth = 0;

    /**
     * 边框的颜色
     */
    public int strokeColor = 0;

    /**
     * 背景色
     */
    public int bgColor = 0;

    /**
     * 渐变背景的起始色
     */
    public int startGradientColor = 0;

    /**
     * 渐变背景的中心色
     */
    public int centerGradientColor = 0;

    /**
     * 渐变背景的结束色
     */
    public int endGradientColor = 0;

    public RoundConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 允许调用onDraw以绘制背景
        setWillNotDraw(false);

        // In the layout editor preview the attributes are not read, so every field keeps its
        // default of 0.
        if (!this.isInEditMode()) {
            initRoundConstraintLayout(context, attrs);
        }
    }

    private void initRoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        KLog.info(TAG, "[initRoundConstraintLayout] context: %s, attrs: %s.", context, attrs);
        // obtainStyledAttributes indexes the result by position in this array, so the getters
        // below must use these positions: 0 is the uniform radius, 1 and 2 bottom-left and
        // bottom-right, 3 and 4 top-left and top-right, 5, 6 and 7 the center, end and start
        // colors, 8 the background, 9 the stroke color and 10 the stroke width.
        int[] attributes = new int[]{
            2130969188,
            2130969189, 2130969190,
            2130969191, 2130969192,
            2130969446, 2130969447,
            2130969448, 2130969757,
            2130969820, 2130969821
        };
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attributes);
        // Each getter falls back to the field's current value, which is 0, when the attribute is
        // absent.
        cornerRadius = typedArray.getDimensionPixelSize(0, cornerRadius);
        topLeftCornerRadius = typedArray.getDimensionPixelSize(3, topLeftCornerRadius);
        topRightCornerRadius = typedArray.getDimensionPixelSize(4, topRightCornerRadius);
        bottomLeftCornerRadius = typedArray.getDimensionPixelSize(1, bottomLeftCornerRadius);
        bottomRightCornerRadius = typedArray.getDimensionPixelSize(2, bottomRightCornerRadius);
        strokeWidth = typedArray.getDimensionPixelSize(10, strokeWidth);
        strokeColor = typedArray.getColor(9, strokeColor);
        bgColor = typedArray.getColor(8, bgColor);
        startGradientColor = typedArray.getColor(7, startGradientColor);
        centerGradientColor = typedArray.getColor(5, centerGradientColor);
        endGradientColor = typedArray.getColor(6, endGradientColor);
        // The TypedArray goes back to the pool here and must not be read afterwards.
        typedArray.recycle();
    }

    /**
     * 创建底层渐变背景
     */
    public final void drawGradientDrawable(Canvas canvas) {
        KLog.info(TAG, "[drawGradientDrawable] canvas: %s.", canvas);
        // The shape, radii, stroke, colors and bounds are all set again on each call, because the
        // same drawable is reused across draws.
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        if (cornerRadius > 0) {
            gradientDrawable.setCornerRadius(cornerRadius);
        } else {
            // Each corner takes two values, x then y, in clockwise order starting at top-left. For
            // example, radii of 8, 8, 0 and 0 for top-left, top-right, bottom-left and
            // bottom-right round only the top edge.
            gradientDrawable.setCornerRadii(new float[]{
                topLeftCornerRadius, topLeftCornerRadius,
                topRightCornerRadius, topRightCornerRadius,
                bottomRightCornerRadius, bottomRightCornerRadius,
                bottomLeftCornerRadius, bottomLeftCornerRadius
            });
        }
        // A zero width draws no border. The stroke is reset here so an earlier border does not
        // stay on the reused drawable.
        if (strokeWidth > 0) {
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        } else {
            gradientDrawable.setStroke(0, strokeColor);
        }
        // For example, start red, center 0 and end blue picks the two-stop branch. If only start
        // is set, the solid bgColor is used instead.
        if (startGradientColor != 0 && endGradientColor != 0 && centerGradientColor != 0) {
            // 如果同时设置了start、center、end color，则使用三者的渐变色背景
            gradientDrawable.setColors(new int[]{startGradientColor, centerGradientColor, endGradientColor});
        } else if (startGradientColor != 0 && endGradientColor != 0) {
            // 如果设置了start、end color，则使用start、end的渐变色背景
            gradientDrawable.setColors(new int[]{startGradientColor, endGradientColor});
        } else {
            // 如果没有设置Gradient color，则使用背景色
            gradientDrawable.setColor(bgColor);
        }
        KLog.info(TAG, "[drawGradientDrawable] width: %s, height: %s.", getWidth(), getHeight());
        // The left-to-right direction only matters when a gradient color array is set.
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // Bounds come from the current size on every draw, so the background follows any resize.
        gradientDrawable.setBounds(0, 0, getWidth(), getHeight());
        gradientDrawable.draw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        KLog.info(TAG, "[onDraw] canvas: %s.", canvas);
        // The background is painted before super.onDraw, so anything the superclass draws lands on
        // top of it.
        if (canvas != null) {
            drawGradientDrawable(canvas);
        }
        super.onDraw(canvas);
    }

    /**
     * Copying the value into all four corners keeps the per-corner fallback consistent. Passing 0
     * therefore gives square corners.
     */
    public void setCornerRadius(int cornerRadius) {
        KLog.info(TAG, "[setCornerRadius] cornerRadius: %s.", cornerRadius);
        this.cornerRadius = cornerRadius;
        this.topLeftCornerRadius = cornerRadius;
        this.topRightCornerRadius = cornerRadius;
        this.bottomLeftCornerRadius = cornerRadius;
        this.bottomRightCornerRadius = cornerRadius;
        invalidate();
    }

    public void setCornerRadius(int topLeftCornerRadius, int topRightCornerRadius,
                                int bottomLeftCornerRadius, int bottomRightCornerRadius
    ) {
        KLog.info(TAG, "[setCornerRadius] topLeft: %s, topRight: %s, bottomLeft: %s, bottomRight: %s.",
            topLeftCornerRadius, topRightCornerRadius, bottomLeftCornerRadius, bottomRightCornerRadius);
        // cornerRadius must drop to 0 here, or drawGradientDrawable would keep using the uniform
        // radius and ignore these four values.
        this.cornerRadius = 0;
        this.topLeftCornerRadius = topLeftCornerRadius;
        this.topRightCornerRadius = topRightCornerRadius;
        this.bottomLeftCornerRadius = bottomLeftCornerRadius;
        this.bottomRightCornerRadius = bottomRightCornerRadius;
        invalidate();
    }

    public void setLayoutBackgroundColor(int color) {
        KLog.info(TAG, "[setLayoutBackgroundColor] bgColor: %s.", color);
        this.bgColor = color;
        // The gradient colors are cleared to 0 so that drawGradientDrawable falls through to the
        // solid bgColor branch.
        setLayoutBackgroundColor(0, 0);
    }

    public void setLayoutBackgroundColor(int startColorValue, int endColorValue) {
        // A center of 0 selects the two-stop gradient branch.
        setLayoutBackgroundColor(startColorValue, 0, endColorValue);
    }

    /**
     * With all three colors nonzero, three stops are drawn. If start or end is 0, the gradient is
     * dropped and bgColor is used.
     */
    public void setLayoutBackgroundColor(int startColorValue, int centerColorValue, int endColorValue) {
        KLog.info(TAG, "[setLayoutBackgroundColor] startGradientColor: %s, centerGradientColor: %s, endGradientColor: %s.",
            startColorValue, centerColorValue, endColorValue);
        this.startGradientColor = startColorValue;
        this.centerGradientColor = centerColorValue;
        this.endGradientColor = endColorValue;
        invalidate();
    }

    /**
     * A width of 0 or less removes the border on the next draw.
     */
    public void setStroke(int strokeWidth, int strokeColor) {
        KLog.info(TAG, "[setStroke] strokeWidth: %s, strokeColor: %s.", strokeWidth, strokeColor);
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        invalidate();
    }
}
