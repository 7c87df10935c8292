/*
 * Static view and bitmap helpers that share no state: one masks a bitmap to rounded corners, one
 * checks a Jetpack WindowManager layout for a horizontal fold or hinge, one updates only the
 * margins that change, and one renders a measured view into a new bitmap.
 */
package com.duowan.biz.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.window.DisplayFeature;
import androidx.window.WindowLayoutInfo;
import androidx.window.WindowManager;

public class UIUtils {
    public static Bitmap getRoundedCornerBitmap(Bitmap input, float cornerRadius) {
        if (input == null) return null;

        Bitmap output = null;
        try {
            output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError error) {
            try {
                // If allocating an ARGB_8888 bitmap runs out of memory, RGB_565 is tried next,
                // which needs two bytes per pixel instead of four.
                output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError error2) {
                // Both allocations failed, so output is still null and null is returned.
                return output;
            }
        }
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0, 0, input.getWidth(), input.getHeight());
        final RectF rectF = new RectF(rect);

        // The rounded rectangle acts as a mask: with SRC_IN, the next draw keeps input pixels only
        // where this shape was painted, so the corners are cut away.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(input, rect, rect, paint);

        return output;
    }

    public static boolean hasDisplayFold(@Nullable WindowManager windowManager) {
        if (windowManager == null) {
            return false;
        }

        WindowLayoutInfo windowLayoutInfo = null;
        try {
            // An exception from the layout query is printed and then treated as no fold.
            windowLayoutInfo = windowManager.getWindowLayoutInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (windowLayoutInfo == null) {
            return false;
        }

        // Only the first fold or hinge feature decides the result.
        for (DisplayFeature displayFeature : windowLayoutInfo.getDisplayFeatures()) {
            if ((displayFeature.getType() == DisplayFeature.TYPE_FOLD) || (displayFeature.getType() == DisplayFeature.TYPE_HINGE)) {
                // Bounds that start at x 0 with a nonzero right edge count as horizontal: bounds
                // (0, 1000, 1080, 1020) return true, while a hinge at (540, 0, 560, 2000) returns
                // false.
                if (displayFeature.getBounds().left == 0 && displayFeature.getBounds().right != 0) {// horizontal
                    return true;
                }
                return false;
            }
        }

        return false;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        // A negative argument keeps that margin, so setMargins(v, -1, 20, -1, -1) changes only the
        // top; setLayoutParams runs only when some value changed, which avoids a redundant layout
        // request.
        boolean dirty = false;
        // The view must already have MarginLayoutParams, or this cast fails.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (left >= 0 && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left;
            dirty = true;
        }
        if (top >= 0 && layoutParams.topMargin != top) {
            layoutParams.topMargin = top;
            dirty = true;
        }
        if (right >= 0 && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right;
            dirty = true;
        }
        if (bottom >= 0 && layoutParams.bottomMargin != bottom) {
            layoutParams.bottomMargin = bottom;
            dirty = true;
        }
        if (dirty) {
            view.setLayoutParams(layoutParams);
        }
    }
    public static @Nullable Bitmap getCacheBitmapFromView(View view) {
        // A view that has not been measured yields null, because a bitmap needs a positive size.
        if (view == null || view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0)
            return null;
        final Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),view.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(returnedBitmap);
        final Drawable bgDrawable = view.getBackground();
        if (bgDrawable!=null)
            bgDrawable.draw(canvas);
        view.draw(canvas);
        return returnedBitmap;
    }


    public enum FoldMode {
        DEFAULT,
        UP_DOWN,
        LEFT_RIGHT,
    }

}
