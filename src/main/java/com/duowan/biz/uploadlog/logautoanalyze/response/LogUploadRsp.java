/*
 * Holds a log-upload reply made of a result code, a url string and a description, all public and
 * also reachable through getters and setters.
 */
package com.duowan.biz.uploadlog.logautoanalyze.response;

import com.duowan.auk.NoProguard;

public class LogUploadRsp implements NoProguard {
    public int result;
    public String url;
    public String description;

    public int getResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Builds one line with all three fields; a null url or description prints as null.
        return "LogUploadRangeRsp{" +
                "result=" + result +
                ", url: " + url +
                ", description: " + description +
                '}';
    }
}
