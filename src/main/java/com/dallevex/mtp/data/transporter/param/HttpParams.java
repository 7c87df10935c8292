package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.http.Request;

import java.util.Map;

/**
 * 一次 http 请求的参数
 */
public interface HttpParams extends Params {

    String getUrl();

    String getCgi();

    /**
     * @see Request.Method
     */
    int getMethod();

    Map<String, String> getHeaders();

    Map<String, String> getParams();

    byte[] getBody();

    String getBodyContentType();

    String getCacheKey();

    Request.Priority getPriority();

    String getReportId();

    int getTimeout();

    int getTimeoutIncrement();

    int getMaxRetryTimes();

    int getBackoffMultiplier();

    void updateCurrentRetryTimes(int retryTimes);
}
