/*
 * Builds a form-encoded POST whose only parameter is fbId, aimed at the getRemoteFileRange
 * endpoint on its own host, with the reply parsed as LogUploadRangeRsp. A subclass supplies the
 * response handling, because the class is abstract.
 */
package com.duowan.biz.uploadlog.logautoanalyze.function;

import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.biz.uploadlog.logautoanalyze.response.LogUploadRangeRsp;

import java.util.HashMap;

import app.core.MapUtils;

public abstract class GetUploadLogRange extends KiwiJsonFunction<LogUploadRangeRsp> {

    public GetUploadLogRange(String fbId) {
        super(new HashMap<>());
        MapUtils.put(getParams(),"fbId", fbId);
    }

    @Override
    public String toString() {
        // Returns the description of the class object rather than of the parameters, so a log line
        // of this request shows only its type.
        return GetUploadLogRange.class.toString();
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    @Override
    public String getServerUrl() {
        // Unlike the other requests in this package, this one goes to a separate upload host.
        return "https://ffilelogupload-an.example/getRemoteFileRange";
    }

    @Override
    public String getFuncPath() {
        return "";
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }


}
