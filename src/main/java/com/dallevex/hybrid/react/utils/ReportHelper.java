/*
 * Hands out one copy of a report entry and marks the original recycled. A clone that comes back
 * flagged recycled is refused, so a repeated call on an entry whose copy carries the flag returns
 * null. A null entry makes clone throw, which is caught, so null is returned.
 */
package com.dallevex.hybrid.react.utils;

import com.dallevex.hybrid.react.core.IReactStatisticsReport.ReactReportEntry;

public class ReportHelper {

    public static ReactReportEntry getReportEntry(ReactReportEntry entry) {
        ReactReportEntry tmp = null;
        try {
            tmp = entry.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tmp == null || tmp.recycled) {
            return null;
        }
        if (entry != null) {
            entry.recycled = true;
        }
        return tmp;
    }
}
