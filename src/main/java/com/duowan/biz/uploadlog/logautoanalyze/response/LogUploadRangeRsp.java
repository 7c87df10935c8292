/*
 * Holds a log-upload range reply: an integer status and a list of strings, exposed both as public
 * fields and through getters and setters.
 */
package com.duowan.biz.uploadlog.logautoanalyze.response;

import com.duowan.auk.NoProguard;

import java.util.List;

public class LogUploadRangeRsp implements NoProguard {
    public int status;
    public List<String> range;

    public List<String> getRange() {
        return range;
    }

    public int getStatus() {
        return status;
    }

    public void setRange(List<String> range) {
        this.range = range;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Despite the label, the whole list is printed rather than its size, and a null range
        // prints as null.
        return "LogUploadRangeRsp{" +
                "status=" + status +
                ", range length: " + range +
                '}';
    }
}
