/*
 * Bean for a log upload reply, holding a result code, a url and a description. It has plain
 * getters and setters and a toString that prints all three fields.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

public class LogUploadRsp {

    /**
     * Raw result code with no success check of its own, unlike AddDeviceDetailsRsp, so code that
     * reads it decides what each value means.
     */
    public int result;
    public String url;
    public String description;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "LogUploadRangeRsp"
                + "{"
                + "result=" + result
                + ", url: " + url
                + ", description: " + description
                + "}";
    }

}
