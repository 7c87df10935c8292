package com.duowan.auk.http.v2;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.duowan.auk.http.v2.executor.MultiFunctionExecutor;
import com.duowan.auk.util.L;

import java.util.HashMap;
import java.util.Map;

import app.core.RawResponse;

/**
 * One http call of auk's request framework: what to send (url, method, body, headers), how to read
 * the answer (onReadResponse) and where it goes (onResponse, onError); execute hands it to its
 * executor.
 */
public abstract class HttpFunction<Rsp> {

    public static final int DEFAULT_TIMEOUT = 10000;

    public MultiFunctionExecutor mFunctionExecutor;

    public abstract String getUrl();

    public abstract Rsp onReadResponse(RawResponse response) throws VolleyError;

    public void setFunctionExecutor(MultiFunctionExecutor executor) {
        mFunctionExecutor = executor;
    }

    public MultiFunctionExecutor getFunctionExecutor() {
        return mFunctionExecutor;
    }

    public int getMethod() {
        return Request.Method.GET;
    }

    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public Map<String, String> getParams() {
        return new HashMap<>();
    }

    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    public int getTimeout() {
        return DEFAULT_TIMEOUT;
    }

    public String getCacheKey() {
        return getUrl();
    }

    public void onResponse(Rsp response, boolean isCache) {
    }

    public void onError(VolleyError error) {
        L.error("HttpFunction", "request " + getCacheKey() + " failed " + error);
    }

    public void execute() {
        if (mFunctionExecutor == null) {
            onError(new VolleyError("no executor for " + getCacheKey()));
            return;
        }
        mFunctionExecutor.execute(this);
    }
}
