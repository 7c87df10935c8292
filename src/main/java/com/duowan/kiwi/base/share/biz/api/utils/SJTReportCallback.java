/*
 * Groups plain event objects that carry share, duration and play-success data, so one sender can
 * post them and other code can receive them by type.
 */
package com.duowan.kiwi.base.share.biz.api.utils;

import com.duowan.kiwi.base.share.api2.KiwiShareType;

public class SJTReportCallback {
    public static class ShareReportWithVid {
        public final KiwiShareType mShareType;
        /**
         * Stays 0 when the one-argument constructor is used, as VideoShareUtil does.
         */
        public long mMomId;
        /**
         * Stays 0 when the one-argument constructor is used.
         */
        public int mShareNum;

        public ShareReportWithVid(KiwiShareType shareType) {
            mShareType = shareType;
        }

        public ShareReportWithVid(KiwiShareType shareType, long momId, int shareNum) {
            mShareType = shareType;
            mMomId = momId;
            mShareNum = shareNum;
        }
    }

    public static class DurationReportWithVid {
        public long duration = 0;

        public DurationReportWithVid(long duration) {
            this.duration = duration;
        }
    }

    public static class PlaySuccess {
    }
}
