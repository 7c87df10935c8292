/*
 * Formats bean counts with locale-dependent grouping, e.g. 1234567 gives 1,234,567.
 */
package com.duowan.kiwi.ranklist.api;

import android.annotation.SuppressLint;

public class MobileLiveRankHelper {

    @SuppressLint("DefaultLocale")
    public static String formatBeanNumber(long number) {
        return String.format("%,d", number);
    }
}
