package com.duowan.biz.uploadlog.logautoanalyze.response;

import com.duowan.auk.NoProguard;

/**
 * Response for a feedback entry: result "1" with isRequireLog "1" asks for the logs of
 * [logBeginTime, logEndTime] under fbId, at most maxFileSize bytes.
 */
public class AddFeedBackRsp implements NoProguard {
    public String result;
    public String isRequireLog;
    public String fbId;
    public long logBeginTime;
    public long logEndTime;
    public long maxFileSize;
    public String description;

    public String getResult() {
        return result;
    }

    public String getIsRequireLog() {
        return isRequireLog;
    }

    public String getFbId() {
        return fbId;
    }

    public long getLogBeginTime() {
        return logBeginTime;
    }

    public long getLogEndTime() {
        return logEndTime;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AddFeedBackRsp{" +
                "result=" + result +
                ", isRequireLog=" + isRequireLog +
                ", fbId=" + fbId +
                ", logBeginTime=" + logBeginTime +
                ", logEndTime=" + logEndTime +
                ", maxFileSize=" + maxFileSize +
                ", description=" + description +
                '}';
    }
}
