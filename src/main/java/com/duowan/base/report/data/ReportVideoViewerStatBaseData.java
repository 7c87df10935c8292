/*
 * Base for the viewer-stat reports. It keeps the uid, code rate and stat map, and reads the line
 * id from key 535 and a P2P flag from key 530 of that map.
 */
package com.duowan.base.report.data;

import java.util.Map;

public class ReportVideoViewerStatBaseData {
    public final long mUid;
    public final int mFlvId;
    public final int mCodeRate;
    public final Map<Integer, Integer> mStatMap;
    public final boolean mIsP2p;

    private static final int MST_P2P = 530;
    private static final int MST_LINE_ID = 535;

    public ReportVideoViewerStatBaseData(long uid,
            Map<Integer, Integer> stat, int codeRate) {
        mUid = uid;
        mStatMap = stat;
        mCodeRate = codeRate;
        // stat must not be null, since containsKey is called on it directly; a missing line id key
        // gives 0.
        if (stat.containsKey(MST_LINE_ID)) {
            mFlvId = stat.get(MST_LINE_ID);
        } else {
            mFlvId = 0;
        }
        
        // Only a value of exactly 1 sets mIsP2p; a missing key or any other value leaves it false.
        if (stat.containsKey(MST_P2P)) {
            mIsP2p = stat.get(MST_P2P) == 1;
        } else {
            mIsP2p = false;
        }
    }
}
