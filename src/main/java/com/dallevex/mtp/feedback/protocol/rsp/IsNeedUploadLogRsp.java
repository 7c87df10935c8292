package com.dallevex.mtp.feedback.protocol.rsp;

import java.util.Arrays;

/**
 * isNeedUploadLog 的应答：是否要日志，以及要哪些反馈的哪段时间的日志
 */
public class IsNeedUploadLogRsp {

    public boolean requireLog;
    public long maxFileSize;
    public FeedbackData[] feedback;

    public boolean isRequireLog() {
        return requireLog;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public FeedbackData[] getFeedback() {
        return feedback;
    }

    public static class FeedbackData {
        public String fbId;
        public long logBeginTime;
        public long logEndTime;
        public boolean requireSupplementary;

        public String getFbId() {
            return fbId;
        }

        public long getLogBeginTime() {
            return logBeginTime;
        }

        public long getLogEndTime() {
            return logEndTime;
        }

        public boolean isRequireSupplementary() {
            return requireSupplementary;
        }

        @Override
        public String toString() {
            return "FeedbackData{fbId=" + fbId + ", logBeginTime=" + logBeginTime + ", logEndTime=" + logEndTime
                    + ", requireSupplementary=" + requireSupplementary + "}";
        }
    }

    @Override
    public String toString() {
        return "IsNeedUploadLogRsp{requireLog=" + requireLog + ", maxFileSize=" + maxFileSize
                + ", feedback=" + Arrays.toString(feedback) + "}";
    }
}
