/*
 * Immutable bundle for one P2P viewing report: scalar stream and decoder attributes plus four
 * maps, all kept in final public fields straight from the constructor. Unlike the viewer-stat
 * reports, it does not extend the base class and derives nothing, so the line id and code rate
 * must come from the caller.
 */
package com.duowan.base.report.data;

import java.util.Map;

public class ReportVideoP2PStatData {

    public final int mFlvId;
    public final int mCodeRate;
    public final boolean mH265;
    public final long mAnchorId;
    public final int mRetCode;
    public final int mHardDecode;
    public final long mTransVersion;
    public final long mCdnP2PEnable;
    public final long mReportDuration;
    public final long mStreamType;


    /**
     * Map references are kept as passed, so later changes the caller makes to these maps show
     * through this object.
     */
    public final Map<String, Integer> mTsdbSumMap;
    public final Map<String, Integer> mTsdbCntMap;
    /**
     * Holds Long values keyed by Integer, unlike the Integer-valued stat map used by the
     * viewer-stat reports.
     */
    public final Map<Integer, Long> mStatMap;
    public final Map<String, String> mTsdbMsgMap;

    public ReportVideoP2PStatData(int flvId, int codeRate, boolean h265
            , long anchorId, int retCode, int hardDecode, long transVersion
            , long cdnP2PEnable, long reportDuration, long streamType,
            Map<String, Integer> tsdbSumMap, Map<String, Integer> tsdbCntMap,
            Map<Integer, Long> statMap, Map<String, String> tsdbMsgMap) {
        mFlvId = flvId;
        mCodeRate = codeRate;
        mH265 = h265;
        mAnchorId = anchorId;
        mRetCode = retCode;
        mHardDecode = hardDecode;
        mTransVersion = transVersion;
        mCdnP2PEnable = cdnP2PEnable;
        mReportDuration = reportDuration;
        mStreamType = streamType;
        mTsdbSumMap = tsdbSumMap;
        mTsdbCntMap = tsdbCntMap;
        mStatMap = statMap;
        mTsdbMsgMap = tsdbMsgMap;
    }
}
