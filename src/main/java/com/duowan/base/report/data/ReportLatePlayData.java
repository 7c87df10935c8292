/*
 * Viewer-stat report that adds a caller-supplied late-play count to the base fields, which the
 * base constructor derives from the stat map.
 */
package com.duowan.base.report.data;

import java.util.Map;

public class ReportLatePlayData extends ReportVideoViewerStatBaseData {
    public final int mVideoLatePlayCount;
    public ReportLatePlayData(long uid, Map<Integer, Integer> stat
            , int codeRate, int videoLatePlayCount) {
        super(uid, stat, codeRate);
        
        this.mVideoLatePlayCount = videoLatePlayCount;
    }
}
