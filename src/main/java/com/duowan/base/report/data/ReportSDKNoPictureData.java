/*
 * Viewer-stat report that pulls two no-picture counters out of the stat map, under keys 1034 and
 * 1033, and keeps a presence flag and a value for each.
 */
package com.duowan.base.report.data;

import java.util.Map;

import app.core.MapUtils;

public class ReportSDKNoPictureData extends ReportVideoViewerStatBaseData {
    public static final int E_VIDEO_NO_PICTURE_10S = 1033;
    public static final int E_VIDEO_NO_PICTURE_5S = 1034;
    public final boolean mHas5sValue;
    public final int m5sValue;
    public final boolean mHas10sValue;
    public final int m10sValue;
    
    public ReportSDKNoPictureData(long uid, Map<Integer, Integer> stat
            , int codeRate) {
        super(uid, stat, codeRate);
        
        // The value is read only when the key is present. Otherwise it stays 0 and the has-flag is
        // false, so a stored 0 can be told apart from a missing key.
        mHas5sValue = MapUtils.containsKey(stat, E_VIDEO_NO_PICTURE_5S, false);
        if (mHas5sValue) {
            m5sValue = MapUtils.get(stat, E_VIDEO_NO_PICTURE_5S, 0);
        } else {
            m5sValue = 0;
        }
        
        mHas10sValue = MapUtils.containsKey(stat, E_VIDEO_NO_PICTURE_10S, false);
        if (mHas10sValue) {
            m10sValue = MapUtils.get(stat, E_VIDEO_NO_PICTURE_10S, 0);
        } else {
            m10sValue = 0;
        }
    }
}
