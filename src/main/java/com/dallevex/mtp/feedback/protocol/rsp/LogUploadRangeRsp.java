/*
 * Reply from the getRemoteFileRange request: a status code and a list of range strings. The
 * getters and setters store and return the list reference as given.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

import java.util.List;

/**
 * 查询应该上传的日志时间区间
 */
public class LogUploadRangeRsp {

    public int status;

    public List<String> range;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getRange() {
        return range;
    }

    public void setRange(List<String> range) {
        this.range = range;
    }

    @Override
    public String toString() {
        // The range list is printed through its own toString, so each entry appears, not a count.
        return "LogUploadRangeRsp"
                + "{"
                + "status=" + status
                + ", range length: " + range
                + "}";
    }
}
