/*
 * Viewer-stat report that carries three delay figures as doubles, stored unchanged from the
 * caller, on top of the base fields the base constructor pulls from the stat map.
 */
package com.duowan.base.report.data;

import java.util.Map;

public class ReportVideoDelayData extends ReportVideoViewerStatBaseData {
    public final double mVideoTotalDelay;
    public final double mVideoWatchDelay;
    public final double mVideoPlayDelay;

    public ReportVideoDelayData(long uid, Map<Integer, Integer> stat,
            int codeRate, double videoTotalDelay, double videoWatchDelay, double videoPlayDelay) {
        super(uid, stat, codeRate);

        this.mVideoTotalDelay = videoTotalDelay;
        this.mVideoWatchDelay = videoWatchDelay;
        this.mVideoPlayDelay = videoPlayDelay;
    }

}
