/*
 * Builds a view background from styled attributes. applyShapeStyle reads one TypedArray and turns
 * a colour background into a GradientDrawable. It adds optional pressed and selected gradients
 * sharing shape, radii and stroke, then stacks them in a StateListDrawable. On API 21+ applyRipple
 * wraps that list in a RippleDrawable when index 12 is set; below 21 the pressed state gets an
 * overlay layer instead. applyGradientAttrs shapes that mask or overlay.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBackgroundHelper {

    public static void applyShapeStyle(final Context context, final View view, final AttributeSet attrs) {
        Drawable background = view.getBackground();
        // A background that already reacts to state is left untouched.
        if (background instanceof StateListDrawable)
            return;
        if (Build.VERSION.SDK_INT >= 21 && background instanceof RippleDrawable)
            return;

        // Indices below are positions in this array, not attribute ids, so reordering it changes
        // every lookup.
        final TypedArray attrArray = context.obtainStyledAttributes(attrs, new int[] {
                2130969667, 2130970370, 2130970371, 2130970372, 2130970373, 2130970374, 2130970375,
                2130970376, 2130970377, 2130970378, 2130970379, 2130970380, 2130970381, 2130970382, 2130970383,
                2130970384, 2130970385, 2130970386, 2130970387, 2130970388, 2130970389, 2130970390
        });

        // 背景 Drawable
        Drawable srcDrawable = background instanceof ColorDrawable ? null : background;
        // 正常状态 Drawable
        GradientDrawable normalDrawable = null;
        Drawable normalResourceDrawable = null;
        // For the pressed entry, a non-colour drawable at index 11 is used as is. A colour, or
        // nothing at 11 when only index 3 is set, yields a new GradientDrawable styled below.
        if (attrArray.hasValue(11) || attrArray.hasValue(3)) {
            normalResourceDrawable = attrArray.getDrawable(11);
            if (normalResourceDrawable instanceof ColorDrawable)
                normalResourceDrawable = null;
            if (normalResourceDrawable == null)
                normalDrawable = new GradientDrawable();
        }
        // 选中状态 Drawable
        GradientDrawable selectedDrawable = null;
        Drawable selectedResourceDrawable = null;
        // Same rule for the selected entry, using indices 20 and 4.
        if (attrArray.hasValue(20) || attrArray.hasValue(4)) {
            selectedResourceDrawable = attrArray.getDrawable(20);
            if (selectedResourceDrawable instanceof ColorDrawable)
                selectedResourceDrawable = null;
            if (selectedResourceDrawable == null)
                selectedDrawable = new GradientDrawable();
        }

        // 背景 Drawable Color
        int srcColor = 0;
        GradientDrawable srcGradient = null;
        // srcDrawable is null only when the background is a colour or missing. A gradient then
        // replaces it, taking that colour, or index 1's colour when there is no background.
        // Otherwise srcColor stays 0 (transparent).
        if (srcDrawable == null) {
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable == null && attrArray.hasValue(1))
                bgDrawable = attrArray.getDrawable(1);

            // 背景色
            srcGradient = new GradientDrawable();
            if (bgDrawable instanceof ColorDrawable)
                srcColor = ((ColorDrawable) bgDrawable).getColor();
            srcGradient.setColor(srcColor);
        }

        // 正常填充色
        if (normalDrawable != null)
            normalDrawable.setColor(srcColor);

        // 选中时填充色
        if (selectedDrawable != null)
            selectedDrawable.setColor(srcColor);

        // 形状
        int shape = attrArray.getInt(21, GradientDrawable.RECTANGLE);
        // No value, or anything other than OVAL, LINE or RING, gives RECTANGLE.
        if (shape == GradientDrawable.OVAL) {
            if (srcGradient != null)
                srcGradient.setShape(GradientDrawable.OVAL);
            if (normalDrawable != null)
                normalDrawable.setShape(GradientDrawable.OVAL);
            if (selectedDrawable != null)
                selectedDrawable.setShape(GradientDrawable.OVAL);
        }else if (shape == GradientDrawable.LINE) {
            if (srcGradient != null)
                srcGradient.setShape(GradientDrawable.LINE);
            if (normalDrawable != null)
                normalDrawable.setShape(GradientDrawable.LINE);
            if (selectedDrawable != null)
                selectedDrawable.setShape(GradientDrawable.LINE);
        }else if (shape == GradientDrawable.RING) {
            if (srcGradient != null)
                srcGradient.setShape(GradientDrawable.RING);
            if (normalDrawable != null)
                normalDrawable.setShape(GradientDrawable.RING);
            if (selectedDrawable != null)
                selectedDrawable.setShape(GradientDrawable.RING);
        } else {
            if (srcGradient != null)
                srcGradient.setShape(GradientDrawable.RECTANGLE);
            if (normalDrawable != null)
                normalDrawable.setShape(GradientDrawable.RECTANGLE);
            if (selectedDrawable != null)
                selectedDrawable.setShape(GradientDrawable.RECTANGLE);
        }

        // 圆角半径
        int radius = attrArray.getDimensionPixelOffset(10, 0);
        if (srcGradient != null)
            srcGradient.setCornerRadius(radius);
        if (normalDrawable != null)
            normalDrawable.setCornerRadius(radius);
        if (selectedDrawable != null)
            selectedDrawable.setCornerRadius(radius);

        // 圆角半径(四角)
        int radiusLT = attrArray.getDimensionPixelSize(8, radius);
        int radiusRT = attrArray.getDimensionPixelSize(9, radius);
        int radiusLB = attrArray.getDimensionPixelSize(6, radius);
        int radiusRB = attrArray.getDimensionPixelSize(7, radius);
        // Corners default to the common radius, so radii are set only if one differs. For example,
        // radius 8 with index 8 at 16 gives {16,16,8,8,8,8,8,8}, ordered top-left, top-right,
        // bottom-right, bottom-left.
        if (radiusLT != radius ||
                radiusRT != radius ||
                radiusLB != radius ||
                radiusRB != radius) {
            if (srcGradient != null) {
                srcGradient.setCornerRadii(new float[] {
                        radiusLT, radiusLT, radiusRT, radiusRT,
                        radiusRB, radiusRB, radiusLB, radiusLB
                });
            }

            if (normalDrawable != null) {
                normalDrawable.setCornerRadii(new float[] {
                        radiusLT, radiusLT, radiusRT, radiusRT,
                        radiusRB, radiusRB, radiusLB, radiusLB
                });
            }

            if (selectedDrawable != null) {
                selectedDrawable.setCornerRadii(new float[] {
                        radiusLT, radiusLT, radiusRT, radiusRT,
                        radiusRB, radiusRB, radiusLB, radiusLB
                });
            }
        }

        // 边框
        int stroke = attrArray.getDimensionPixelOffset(5, -1);
        // The width is first applied with colour 0, so a width without a colour draws no visible
        // border.
        if (stroke != -1) {
            if (srcGradient != null)
                srcGradient.setStroke(stroke, 0);
            if (normalDrawable != null)
                normalDrawable.setStroke(stroke, 0);
            if (selectedDrawable != null)
                selectedDrawable.setStroke(stroke, 0);
        }

        // 边框色
        if (attrArray.hasValue(2)) {
            // Reuses the index 5 width. Per-state fill and stroke colours applied after this block
            // override these shared values.
            int argb = attrArray.getColor(2, -1);
            if (srcGradient != null)
                srcGradient.setStroke(stroke, argb);
            if (normalDrawable != null)
                normalDrawable.setStroke(stroke, argb);
            if (selectedDrawable != null)
                selectedDrawable.setStroke(stroke, argb);
        }

        // 正常填充色
        if (normalDrawable != null && attrArray.hasValue(11))
            normalDrawable.setColor(attrArray.getColor(11, 0));
        // 正常边框
        if (normalDrawable != null && attrArray.hasValue(3))
            normalDrawable.setStroke(stroke, attrArray.getColor(3, -1));
        // 选中填充色
        if (selectedDrawable != null && attrArray.hasValue(20))
            selectedDrawable.setColor(attrArray.getColor(20, -1));
        // 选中边框
        if (selectedDrawable != null && attrArray.hasValue(4))
            selectedDrawable.setStroke(stroke, attrArray.getColor(4, -1));

        // 生成背景 Drawable
        StateListDrawable drawable = new StateListDrawable();
        // Level 1
        // 水波纹色
        if (Build.VERSION.SDK_INT < 21 && attrArray.hasValue(12)) {
            // Below API 21, the press overlay is the index 12 drawable, or a gradient filled with
            // index 12's colour when index 13 is a colour. It is layered over the pressed
            // drawable, or over the default one.
            Drawable p1Drawable;

            // 水波纹形状设置
            if (attrArray.hasValue(13)) {
                if ((attrArray.getDrawable(13) instanceof ColorDrawable)) {
                    p1Drawable = new GradientDrawable();
                    applyGradientAttrs((GradientDrawable) p1Drawable, attrArray);
                    ((GradientDrawable) p1Drawable).setColor(attrArray.getColor(12, 0));
                }else
                    p1Drawable = attrArray.getDrawable(12);
            } else
                p1Drawable = attrArray.getDrawable(12);

            // 水波纹
            if (normalDrawable != null || normalResourceDrawable != null)
                p1Drawable = new LayerDrawable(new Drawable[] {normalResourceDrawable != null ? normalResourceDrawable : normalDrawable, p1Drawable});
            else if (srcDrawable != null || srcGradient != null)
                p1Drawable = new LayerDrawable(new Drawable[] {srcDrawable != null ? srcDrawable : srcGradient, p1Drawable});
            // 水波纹
            drawable.addState(new int[] {
                    android.R.attr.state_enabled,
                    android.R.attr.state_pressed
            }, p1Drawable);
        }else if (normalDrawable != null || normalResourceDrawable != null) {
            // Without an overlay, pressed still shows the state drawable; on API 21+ the ripple
            // added later supplies feedback.
            Drawable normal = normalResourceDrawable != null ? normalResourceDrawable : normalDrawable;
            // 水波纹
            drawable.addState(new int[] {
                    android.R.attr.state_enabled,
                    android.R.attr.state_pressed
            }, normal);
        }

        // Level 2
        Drawable selected = null;
        // 2 仅在需要时设置
        if (selectedDrawable != null || selectedResourceDrawable != null) {
            // A resource drawable from index 20 wins over the built gradient.
            selected = selectedResourceDrawable == null ? selectedDrawable : selectedResourceDrawable;
            // StateListDrawable picks the first matching entry. The empty catch-all must therefore
            // stay last, or it would hide pressed and selected.
            drawable.addState(new int[] {
                    android.R.attr.state_enabled,
                    android.R.attr.state_selected
            }, selected);
        }
        // Level 3 默认
        drawable.addState(new int[0], srcDrawable != null ? srcDrawable : srcGradient);

        // 水波纹
        if (!applyRipple(view, attrArray, (srcGradient == null && srcDrawable == null && normalDrawable == null && normalResourceDrawable == null) ? null : drawable))
            view.setBackgroundDrawable(drawable);

        // Must follow applyRipple, which still reads the array; the array must not be used after
        // this.
        attrArray.recycle();
    }

    /**
     * Below API 21, or without index 12, it changes nothing and returns false, so the caller sets
     * the plain list. Otherwise it installs a ripple coloured from index 12 around the given
     * content.
     */
    public static boolean applyRipple(final View view, final TypedArray attrArray, Drawable drawable) {
        if (Build.VERSION.SDK_INT < 21 || !attrArray.hasValue(12))
            return false;

        GradientDrawable p1Drawable = null;
        Drawable bgDrawable = null;

        // 水波纹形状设置
        if (attrArray.hasValue(13)) {
            // A non-colour drawable at index 13 becomes the mask. A colour there is replaced by a
            // built gradient, and without index 13 the mask is null.
            bgDrawable = attrArray.getDrawable(13);
            if (bgDrawable instanceof ColorDrawable)
                bgDrawable = null;

            if (bgDrawable == null) {
                p1Drawable = new GradientDrawable();
                bgDrawable = p1Drawable;
                applyGradientAttrs(p1Drawable, attrArray);
            }
        }
        view.setBackgroundDrawable(new RippleDrawable(
                attrArray.getColorStateList(12),
                drawable,
                bgDrawable == null ? p1Drawable : bgDrawable));
        return true;
    }

    /**
     * Reads its own indices: fill 13, shape 19 (unknown gives RECTANGLE), radius 18, and corners
     * 16, 17, 14 and 15 for top-left, top-right, bottom-left and bottom-right.
     */
    public static void applyGradientAttrs(GradientDrawable drawable, TypedArray attrArray) {
        drawable.setColor(attrArray.getColor(13, 0));
        int shape = attrArray.getInt(19, GradientDrawable.RECTANGLE);
        if (shape == GradientDrawable.OVAL) {
            drawable.setShape(GradientDrawable.OVAL);
        }else if (shape == GradientDrawable.LINE) {
            drawable.setShape(GradientDrawable.LINE);
        }else if (shape == GradientDrawable.RING) {
            drawable.setShape(GradientDrawable.RING);
        } else {
            drawable.setShape(GradientDrawable.RECTANGLE);
        }

        // 圆角半径
        int radius = attrArray.getDimensionPixelOffset(18, 0);
        drawable.setCornerRadius(radius);
        int radiusLT = attrArray.getDimensionPixelSize(16, radius);
        int radiusRT = attrArray.getDimensionPixelSize(17, radius);
        int radiusLB = attrArray.getDimensionPixelSize(14, radius);
        int radiusRB = attrArray.getDimensionPixelSize(15, radius);
        // Same corner rule and ordering as applyShapeStyle.
        if (radiusLT != radius ||
                radiusRT != radius ||
                radiusLB != radius ||
                radiusRB != radius) {
            drawable.setCornerRadii(new float[] {
                    radiusLT, radiusLT, radiusRT, radiusRT,
                    radiusRB, radiusRB, radiusLB, radiusLB
            });
        }
    }
}
