/*
 * Orders version strings in the reverse of LZCompareUtils.compare by passing the two arguments in
 * swapped order.
 */
package com.dallevex.lizard.sdk.manager;

import java.util.Comparator;

public class VersionComparator implements Comparator<String> {
    public static volatile VersionComparator sInstance;

    public static VersionComparator instance() {
        if (sInstance == null) {
            synchronized (VersionComparator.class) {
                if (sInstance == null) {
                    sInstance = new VersionComparator();
                }
            }
        }
        return sInstance;
    }

    @Override
    public int compare(String version1, String version2) {

        // Swapping the arguments means that sorting puts first what LZCompareUtils would put last.
        return LZCompareUtils.compare(version2, version1);
    }
}
