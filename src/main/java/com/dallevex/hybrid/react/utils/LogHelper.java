/*
 * Turns bundle configs into log text with the collection's toString, or "null" for a null
 * collection.
 */
package com.dallevex.hybrid.react.utils;

import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

import java.util.Collection;

public final class LogHelper {

    public static String format(Collection<HYRNAppBundleConfig> bundleConfigs) {
        if (bundleConfigs == null) {
            return "null";
        }
        return bundleConfigs.toString();
    }
}
