/*
 * Asks for the range of a feedback's log that should be uploaded, sending only fbId. Unlike the
 * other requests here, the URL is built from FeedbackUtils.getUploadUrl rather than getAppUrl. The
 * reply is read as LogUploadRangeRsp, a status plus a list of range strings, and the abstract
 * class leaves its handling to the subclass.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.LogUploadRangeRsp;

import java.util.HashMap;

import app.core.FeedbackUtils;

public abstract class GetUploadLogRange extends FeedbackJsonFunction<LogUploadRangeRsp> {
    public static final String TAG = "GetUploadLogRange";
    public String mKey;

    public GetUploadLogRange(String key, String fbId) {
        super(new HashMap<String, String>());
        this.mKey = key;
        getParams().put("fbId", fbId);
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

    @Override
    public String getServerUrl() {
        return FeedbackUtils.getUploadUrl(mKey) + "/getRemoteFileRange";
    }

    @Override
    public String toString() {
        // Returns the class's own description, "class " plus the full class name, so every
        // instance prints the same text and no parameters appear.
        return GetUploadLogRange.class.toString();
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getFuncPath() {
        return "";
    }

}
