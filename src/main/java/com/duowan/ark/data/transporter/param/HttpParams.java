package com.duowan.ark.data.transporter.param;

import com.android.volley.Request;

import java.util.Map;

/**
 * 一次 http 请求的参数
 */
public interface HttpParams extends Params {

    String getCacheKey();

    String getUrl();

    /**
     * @see Request.Method
     */
    int getMethod();

    byte[] getBody();

    String getBodyContentType();

    Map<String, String> getHeaders();

    Map<String, String> getParams();

    int getMaxRetryTimes();

    int getBackoffMultiplier();

    int getTimeout();

    int getTimeoutIncrement();

    Request.Priority getPriority();

    void updateCurrentRetryTimes(int currentRetryTimes);
}
