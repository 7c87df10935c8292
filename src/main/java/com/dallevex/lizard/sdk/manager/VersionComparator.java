package com.dallevex.lizard.sdk.manager;

import java.util.Comparator;

/**
 * Orders version strings from newest to oldest by swapping the arguments passed to LZCompareUtils.
 */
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
    public int compare(String str1, String str2) {

        return LZCompareUtils.compare(str2, str1);
    }
}
