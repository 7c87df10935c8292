/*
 * Base class for tintable drawables. draw skips empty bounds, translates the canvas to the bounds'
 * top-left and hands width and height to the subclass's drawContent. Tint state (a ColorStateList
 * plus a PorterDuff mode) is turned by updateTintFilter into a PorterDuffColorFilter for the
 * current drawable state. setTint, setTintList, setTintMode and onStateChange all rebuild it.
 * currentColorFilter prefers an explicit color filter over the tint filter.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 继承该类以实现可染色的 [Drawable]。
 */
public abstract class TintableDrawable extends Drawable implements Tintable {

    /**
     * draw passes only the canvas and size to drawContent, so applying alpha and
     * currentColorFilter() is left to the subclass.
     */
    public int alpha = 255;
    public PorterDuffColorFilter tintColorFilter;
    public ColorStateList tintList;
    public ColorFilter colorFilter;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    /**
     * newDrawable on this state returns this same instance, so drawables obtained from it share
     * all fields and tint state.
     */
    public TintConstantState constantState = new TintConstantState();

    /**
     * 实现类在该方法中绘制内容，坐标已平移到边界左上角。
     *
     * @param canvas 要绘制的画布
     * @param w      要绘制的区域的宽度
     * @param h      要绘制的区域的高度
     */
    public abstract void drawContent(Canvas canvas, int w, int h);

    /**
     * 当前颜色过滤器。
     * 如果有显式颜色过滤器，返回它，否则返回 tintColorFilter 或 null。
     */
    public ColorFilter currentColorFilter() {
        return colorFilter == null ? tintColorFilter : colorFilter;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // A zero width or height skips drawing entirely, including the save and translate.
        if (bounds.width() != 0 && bounds.height() != 0) {
            // 将画布保存到栈，以便在绘图完成时恢复。
            int s = canvas.save();
            // 将坐标系统平移到边界左上角，以便子类使用相对坐标。
            canvas.translate(bounds.left, bounds.top);
            // 调用抽象方法来执行绘图。
            drawContent(canvas, bounds.width(), bounds.height());
            // 恢复画布及其坐标系统到之前的状态。
            canvas.restoreToCount(s);
        }
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Override
    public ConstantState getConstantState() {
        return constantState;
    }

    @Override
    public boolean isStateful() {
        // Only a stateful tint list makes the drawable stateful, and so only then does the
        // framework deliver state changes to onStateChange.
        return tintList != null && tintList.isStateful();
    }

    @Override
    public boolean onStateChange(int[] state) {
        // The return value tells the framework whether to redraw. It is true whenever a tint list
        // is set, even if the resolved color is unchanged.
        return updateTintFilter();
    }

    @Override
    public void setAlpha(int alpha) {
        // Redraws only when the value actually changes.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public void setTint(@ColorInt int tintColor) {
        setTintList(ColorStateList.valueOf(tintColor));
    }

    @Override
    public void setTintList(@Nullable ColorStateList tintList) {
        this.tintList = tintList;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public void setTintMode(@NonNull PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * 根据当前状态重建染色过滤器，返回是否需要重绘。
     */
    public final boolean updateTintFilter() {
        // With no tint list or mode, the filter is cleared, and the method reports true only if a
        // filter existed before.
        if (tintList == null || tintMode == null) {
            boolean old = tintColorFilter != null;
            tintColorFilter = null;
            return old;
        } else {
            // A state with no matching color in the list falls back to 0. For example, a list
            // defining only a pressed color yields color 0 with the current mode when not pressed.
            int color = tintList.getColorForState(getState(), 0);
            tintColorFilter = new PorterDuffColorFilter(color, tintMode);
            return true;
        }
    }

    public class TintConstantState extends ConstantState {
        @NonNull
        @Override
        public Drawable newDrawable() {
            return TintableDrawable.this;
        }

        @Override
        public int getChangingConfigurations() {
            // Reports that no configuration changes affect this state.
            return 0;
        }
    }

}
