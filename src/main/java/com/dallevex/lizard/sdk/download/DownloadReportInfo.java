/*
 * Timing and outcome record filled in during a download. The start time keeps its first value
 * across retries because markStartTime writes it only while it is still -1.
 */
package com.dallevex.lizard.sdk.download;

public class DownloadReportInfo {

    public static final int NOT_YET_START = -1;

    public long mStartTime = NOT_YET_START;
    public long mEndTime;
    public String mErrorCode;
    public String mErrorReason;
    public int mRetryCount;

    public void markStartTime() {
        if (notYetStartDownload()) {
            this.mStartTime = System.currentTimeMillis();
        }
    }

    public boolean notYetStartDownload() {
        return mStartTime == NOT_YET_START;
    }

    public void markEndTime() {
        this.mEndTime = System.currentTimeMillis();
    }
}
