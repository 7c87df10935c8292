/*
 * Holds one FLV HTTP request outcome in final public fields copied unchanged from the constructor,
 * so an instance is fixed once built and its fields are read directly.
 */
package com.duowan.base.report.data;

public class ReportFlvHttpStatusData {
    public final long   mPublishId;
    public final int    mFlvId;
    public final int    mCodeRate;
    public final int    mStatus;
    public final boolean mSuccess;
    public final int    mHttpCode;
    /**
     * Stored as given with no check, so it may be null.
     */
    public final String mAddr;
    public final int    mRtt;

    public ReportFlvHttpStatusData(long publishId, int flvId, int codeRate, int status, boolean success, int httpCode, String addr, int rtt) {
        mPublishId = publishId;
        mFlvId = flvId;
        mCodeRate = codeRate;
        mStatus = status;
        mSuccess = success;
        mHttpCode = httpCode;
        mAddr = addr;
        mRtt = rtt;
    }
}
