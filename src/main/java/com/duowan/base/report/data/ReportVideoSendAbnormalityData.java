/*
 * Immutable record of one video send abnormality, holding the ids, version and reason code exactly
 * as passed to the constructor, with no checks or derived values.
 */
package com.duowan.base.report.data;

public class ReportVideoSendAbnormalityData {
    public final long mUid;
    public final long mSid;
    public final int mFlvId;
    public final int   mTranVersion;
    public final int    mReason;
    
    public ReportVideoSendAbnormalityData(long uid, long sid, int flvId, int tranVersion, int reason) {
        mUid = uid;
        mSid = sid;
        mFlvId = flvId;
        mTranVersion = tranVersion;
        mReason = reason;
    }

}
