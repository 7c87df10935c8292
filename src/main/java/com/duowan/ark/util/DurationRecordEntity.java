/*
 * Holds one tagged time span as wall-clock milliseconds: enter sets the tag and start time, leave
 * sets the end time, and getTimeSpend subtracts the start from the end.
 */
package com.duowan.ark.util;

import com.dallevex.mtp.utils.TimeUtil;

public class DurationRecordEntity {

    public String mTag;
    public long mBeginTime;
    public long mEndTime;

    public void enter(String tag) {
        mTag = tag;
        mBeginTime = System.currentTimeMillis();
    }

    /**
     * @return the mTag
     */
    public String getTag() {
        return mTag;
    }

    public long getTimeSpend() {
        // Before leave, mEndTime is still 0, so the result is the negative start time.
        return mEndTime - mBeginTime;
    }

    public boolean hasLeave() {
        // A zero end time is taken to mean leave has not been called.
        return mEndTime != 0;
    }

    public void leave() {
        mEndTime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(mTag);
        sb.append(", start:").append(TimeUtil.parseTimeWithGMT(mBeginTime, TimeUtil.DATE_FORMAT_TIME_DETAIL));
        sb.append(", leave:").append(TimeUtil.parseTimeWithGMT(mEndTime, TimeUtil.DATE_FORMAT_TIME_DETAIL));
        sb.append(", cost:").append(getTimeSpend());
        return sb.toString();
    }

}
