/*
 * Orders configs by version through SemverHelper: a positive helper result sorts target first,
 * zero ties, and a negative result sorts candidate first.
 */
package com.dallevex.hybrid.react.pkg;

import com.dallevex.hybrid.react.utils.SemverHelper;

import java.util.Comparator;

public class SemVerComparator implements Comparator<HYRNAppBundleConfig> {
    @Override
    public int compare(HYRNAppBundleConfig target, HYRNAppBundleConfig candidate) {
        return Integer.compare(0, SemverHelper.isGreaterOrEqual(target.version, candidate.version));
    }
}
