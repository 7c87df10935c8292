/*
 * Wraps another HttpParams and forwards the remaining request properties to it, but takes over the
 * retry count and the timeout. It reports zero max retries, so retrying is left to outside code.
 * That code can read the wrapped limit through getRealMaxRetryTimes and pass the attempt number in
 * through updateCurrentRetryTimes. getTimeout then grows linearly with that number, starting from
 * the timeout captured at construction, and stops growing after three increments.
 */
package com.duowan.ark.data.transporter.http;

import com.duowan.ark.data.transporter.param.HttpParams;
import com.android.volley.Request;

import java.util.Map;

public class CustRetryTimeRequestDelegate implements HttpParams {
    public static final int MAX_TIMEOUT_INCREMENT_TIMES = 3;

    public int mCurrentRetryTimes = 0;
    public int mBaseTimeout;
    public HttpParams mHttpParams;

    public CustRetryTimeRequestDelegate(HttpParams realParams) {
        mHttpParams = realParams;
        // Read once here, so getTimeout always grows from the wrapped timeout as it was when the
        // delegate was built.
        mBaseTimeout = realParams.getTimeout();
    }

    @Override
    public String getCacheKey() {
        return mHttpParams.getCacheKey();
    }

    @Override
    public String getUrl() {
        return mHttpParams.getUrl();
    }

    @Override
    public int getMethod() {
        return mHttpParams.getMethod();
    }

    @Override
    public byte[] getBody() {
        return mHttpParams.getBody();
    }

    @Override
    public String getBodyContentType() {
        return mHttpParams.getBodyContentType();
    }

    @Override
    public Map<String, String> getHeaders() {
        return mHttpParams.getHeaders();
    }

    @Override
    public Map<String, String> getParams() {
        return mHttpParams.getParams();
    }

    @Override
    public int getMaxRetryTimes() {
        // Returns 0 so consumers of these params do not retry on their own; the wrapped limit
        // stays available through getRealMaxRetryTimes.
        return 0;
    }

    @Override
    public int getBackoffMultiplier() {
        return mHttpParams.getBackoffMultiplier();
    }

    @Override
    public int getTimeout() {
        // 超时时间不随着重试次数无限增加, 有最大上限限制
        int realTimeOutTimes = mCurrentRetryTimes > MAX_TIMEOUT_INCREMENT_TIMES ? MAX_TIMEOUT_INCREMENT_TIMES
                : mCurrentRetryTimes;
        // Example: base 1000, increment 500; retry 2 gives 1000 + 2 * 500 = 2000, and retry 5 is
        // capped to 3, giving 2500.
        return mBaseTimeout + realTimeOutTimes * getTimeoutIncrement();
    }

    @Override
    public int getTimeoutIncrement() {
        return mHttpParams.getTimeoutIncrement();
    }

    @Override
    public Request.Priority getPriority() {
        return mHttpParams.getPriority();
    }

    /**
     * 重试次数交由外部控制
     */
    @Override
    public void updateCurrentRetryTimes(int currentRetryTimes) {
        mCurrentRetryTimes = currentRetryTimes;
        // Also forwarded so the wrapped params see the same attempt number.
        mHttpParams.updateCurrentRetryTimes(currentRetryTimes);
    }

    public int getRealMaxRetryTimes() {
        return mHttpParams.getMaxRetryTimes();
    }

    public HttpParams getRealParams() {
        return mHttpParams;
    }
}
