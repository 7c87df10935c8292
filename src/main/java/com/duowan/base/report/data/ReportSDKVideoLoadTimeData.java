/*
 * Viewer-stat report whose load-time value comes from the caller rather than from the stat map,
 * added on top of the base fields.
 */
package com.duowan.base.report.data;

import java.util.Map;

public class ReportSDKVideoLoadTimeData extends ReportVideoViewerStatBaseData {
    public static final int E_VIDEO_LOAD_TIME = 1032;
    public final int mValue;
    
    public ReportSDKVideoLoadTimeData(long uid, Map<Integer, Integer> stat
            , int codeRate, int value) {
        super(uid, stat, codeRate);
        
        this.mValue = value;
    }
    
}
