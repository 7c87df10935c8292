/*
 * Changes a view's height, top margin or right margin only when the value differs, which skips the
 * setLayoutParams call and its layout request when nothing changes.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public class ViewMarginHelper {

    /**
     * Returns true only when the height was changed; a null view or an equal height returns false.
     */
    public static boolean setViewHeight(View view, int newHeight) {
        if (view == null) {
            return false;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height == newHeight) {
            return false;
        }
        layoutParams.height = newHeight;
        view.setLayoutParams(layoutParams);
        return true;
    }

    public static void setTopMargin(View view, int topMargin) {
        if (view == null) {
            return;
        }
        // The view's layout params must be MarginLayoutParams, or the cast throws
        // ClassCastException; the same holds for setRightMargin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams.topMargin == topMargin) {
            return;
        }
        layoutParams.topMargin = topMargin;
        view.setLayoutParams(layoutParams);
    }

    public static void setRightMargin(View view, int rightMargin) {
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams.rightMargin == rightMargin) {
            return;
        }
        layoutParams.rightMargin = rightMargin;
        view.setLayoutParams(layoutParams);
    }
}
