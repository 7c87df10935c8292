/*
 * Converts dp and sp values to pixels using the density fields of the given Resources' display
 * metrics.
 */
package app.core;

import android.content.res.Resources;

public final class DisplayUtils {

    /**
     * 将dp转换为px
     */
    public static float dpToPx(Resources resource, float dp) {
        float scale = resource.getDisplayMetrics().density;
        // The +0.5f is kept in a float result rather than rounded away: density 2.0 and 10 dp give
        // 20.5, not 20.
        return (dp * scale + 0.5f);
    }

    /**
     * 将sp转换为px
     */
    public static float spToPx(Resources resource, float sp) {
        float scale = resource.getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, which follows the user's font size setting, and adds no 0.5 offset.
        return (sp * scale);
    }

}
