/*
 * Returns the system display density, the dp-to-pixel scale factor.
 */
package com.dallevex.lizard.sdk.utils;

import android.content.res.Resources;

public class CommonUtils {

    public static double getScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
