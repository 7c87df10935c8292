// Stand-in for the maker's statistics SDK entry com.dallevex.statistics.LiveStaticsicsSdk (package
// absent, not served). The statistics server is not rebuilt, so nothing is sent: each report is
// written to the log with its event id, fields and common content.
package com.dallevex.statistics;

import android.util.Log;

import com.dallevex.statistics.core.StatisticsContent;

import java.util.Map;

public class LiveStaticsicsSdk {
    private static final String TAG = "LiveStaticsicsSdk";

    public static void reportDirectly(String eventId, String category, String duration, Map<String, String> data,
                                      StatisticsContent content) {
        Log.i(TAG, "reportDirectly eventId:" + eventId + " category:" + category + " duration:" + duration
                + " data:" + data + " content:" + content);
    }
}
