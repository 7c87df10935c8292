/*
 * Gives a LinearLayout child weight 1 and half of marginLarge on its inner side, so two neighbours
 * together share one full gap.
 */
package app.core;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LayoutUtils {
    public static void applyHalfSpacing(ViewGroup child, int count, int index) {
        // The cast requires LinearLayout.LayoutParams; with marginLarge 20, index 0 gets
        // rightMargin 10 and any other index gets leftMargin 10.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
        layoutParams.weight = 1;
        if (index == 0) {
            layoutParams.rightMargin = ImageConfigConstants.marginLarge / 2;
        } else {
            layoutParams.leftMargin = ImageConfigConstants.marginLarge / 2;
        }
    }
}
