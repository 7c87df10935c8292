/*
 * Static helper that returns the element set of the given multiset by calling that multiset's own
 * elementSet() method.
 */
package app.core;

import com.google.common.collect.SortedMultisetBridge;

import java.util.Set;

/**
 * Default implementation of {@link SortedMultisetBridge#elementSet()}.
 */
public final class SortedMultisetDefaults {

    public static Set $default$elementSet(SortedMultisetBridge sortedMultisetBridge) {
        return sortedMultisetBridge.elementSet();
    }

}
