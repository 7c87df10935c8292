package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * addFeedBack 的应答："1" 表示成功；要日志时带上反馈 id 和日志时间段
 */
public class AddFeedBackRsp {

    public String result;
    public String description;
    public String isRequireLog;
    public String fbId;
    public long logBeginTime;
    public long logEndTime;
    public long maxFileSize;

    @Override
    public String toString() {
        return "AddFeedBackRsp{result=" + result + ", description=" + description + ", isRequireLog=" + isRequireLog
                + ", fbId=" + fbId + ", logBeginTime=" + logBeginTime + ", logEndTime=" + logEndTime
                + ", maxFileSize=" + maxFileSize + "}";
    }
}
