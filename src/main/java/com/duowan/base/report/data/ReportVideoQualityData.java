/*
 * Viewer-stat report for bad-quality events. The caller supplies the stream host, URL and name,
 * three bad-quality counters each paired with a contain flag, and a reason code; two further P2P
 * switches are read from the stat map. The base constructor runs first and fills in uid, line id,
 * code rate and the general P2P flag from the same map.
 */
package com.duowan.base.report.data;

import java.util.Map;

import app.core.MapUtils;

public class ReportVideoQualityData extends ReportVideoViewerStatBaseData {
    public final int mVideoBadQualityCount;
    public final boolean mContainVideoBadQuality;

    public final int mRenderBadQualityCount;
    public final boolean mContainRenderBadQuality;

    public final int mFiveMinBadQualityCount;
    public final boolean mContain5MinBadQuality;

    public final int mBadQualityReason;
    public final String mStreamHost;
    public final String mStreamUrl;
    public final String mStreamName;

    public final boolean mTheoryP2PEnable;
    public final boolean mSwitchP2PEnable;

    /**
     * Stat map keys for the two P2P switches, read only in the constructor below.
     */
    private static final int MST_THEORY_P2P = 536;
    private static final int MST_SWITCH_P2P = 537;

    /**
     * The parameters pair up as containVideoBadQuality with videoBadQuality,
     * containRenderBadQuality with renderBadQuality and contin5MinBadQuality with
     * fiveMinBadQuality, and each pair is stored in its matching fields.
     */
    public ReportVideoQualityData(long uid, Map<Integer, Integer> stat,
            int codeRate, String streamHost, String streamUrl,
            String streamName, boolean containVideoBadQuality,
            int videoBadQuality, boolean containRenderBadQuality,
            int renderBadQuality, boolean contin5MinBadQuality,
            int fiveMinBadQuality, int badQualityReason) {
        super(uid, stat, codeRate);

        this.mStreamHost = streamHost;
        this.mStreamUrl = streamUrl;
        this.mStreamName = streamName;

        this.mContainRenderBadQuality = containRenderBadQuality;
        this.mVideoBadQualityCount = videoBadQuality;
        this.mContainVideoBadQuality = containVideoBadQuality;

        this.mRenderBadQualityCount = renderBadQuality;
        this.mContain5MinBadQuality = contin5MinBadQuality;
        this.mFiveMinBadQualityCount = fiveMinBadQuality;

        this.mBadQualityReason = badQualityReason;

        // A missing key gives false, and so does any present value other than exactly 1, such as 0
        // or 2.
        if (MapUtils.containsKey(stat, MST_THEORY_P2P, false)) {
            this.mTheoryP2PEnable = MapUtils.get(stat, MST_THEORY_P2P, 0) == 1;
        } else {
            this.mTheoryP2PEnable = false;
        }

        if (MapUtils.containsKey(stat, MST_SWITCH_P2P, false)) {
            this.mSwitchP2PEnable = MapUtils.get(stat, MST_SWITCH_P2P, 0) == 1;
        } else {
            this.mSwitchP2PEnable = false;
        }

    }
}
