/*
 * Turns a computed Yoga node into LZLayoutMetrics, compares two metrics, and maps Yoga direction
 * and display enums to the LZ equivalents. layoutMetricsFromYogaNode reads the node's computed
 * position and size, rounds each to int and records the display type.
 * layoutMetricsEqualToLayoutMetrics then compares frames field by field, along with the display
 * types.
 */
package com.dallevex.lizard.component.manager.shadow;

import com.facebook.yoga.YogaDirection;
import com.facebook.yoga.YogaDisplay;
import com.facebook.yoga.YogaNode;
import com.dallevex.lizard.utils.LZDisplayType;
import com.dallevex.lizard.utils.LZLayoutDirection;
import com.dallevex.lizard.utils.LZRect;

public class LZLayoutUtil {

    /**
     * Returns false if either side is null, even when both are, so a missing metrics object always
     * compares as different.
     */
    public static boolean layoutMetricsEqualToLayoutMetrics(LZLayoutMetrics metrics1, LZLayoutMetrics metrics2) {
        return metrics1 != null
                && metrics2 != null
                && paramsCollectionEqual(metrics1.mFrame, metrics2.mFrame)
                && metrics1.mDisplayType == metrics2.mDisplayType;
    }

    /**
     * Every direction other than RTL, including INHERIT and null, gives LTR.
     */
    public static LZLayoutDirection layoutDirectionFromYogaDirection(YogaDirection direction) {
        if (direction == YogaDirection.RTL) {
            return LZLayoutDirection.RTL;
        }

        return LZLayoutDirection.LTR;
    }

    public static LZLayoutMetrics layoutMetricsFromYogaNode(YogaNode node) {
        if (node == null) {
            return null;
        }

        float left = node.getLayoutX();
        float top = node.getLayoutY();
        float width = node.getLayoutWidth();
        float height = node.getLayoutHeight();

        // Each field is rounded on its own, e.g. x 10.5 becomes 11 and width 20.4 becomes 20, so
        // sub-pixel changes that round the same compare as equal.
        int leftInt = Math.round(left);
        int topInt = Math.round(top);
        int widthInt = Math.round(width);
        int heightInt = Math.round(height);
        LZRect lzRect = new LZRect(leftInt, topInt, widthInt, heightInt);

        LZLayoutMetrics layoutMetrics = new LZLayoutMetrics();
        layoutMetrics.mFrame = lzRect;
        layoutMetrics.mDisplayType = displayTypeFromYogaDisplayType(node.getDisplay());
        return layoutMetrics;
    }

    /**
     * Any display other than FLEX, null included, maps to NONE.
     */
    public static LZDisplayType displayTypeFromYogaDisplayType(YogaDisplay display) {
        if (display == YogaDisplay.FLEX) {
            return LZDisplayType.FLEX;
        } else {
            return LZDisplayType.NONE;
        }
    }

    /**
     * Compares all parameters if both parameter collections are not null. Returns false if either
     * of them is null.
     */
    public static boolean paramsCollectionEqual(LZRect rect1, LZRect rect2) {
        // Compares the rounded int fields exactly.
        return rect1 != null
                && rect2 != null
                && rect1.mX == rect2.mX
                && rect1.mY == rect2.mY
                && rect1.mWidth == rect2.mWidth
                && rect1.mHeight == rect2.mHeight;
    }

}
