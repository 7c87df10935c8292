/*
 * Wraps another HttpParams, forwards most calls to it, and lengthens the timeout with each retry.
 * The wrapper reports zero max retries itself while exposing the delegate's limit through
 * getRetryLimit. updateCurrentRetryTimes records the retry number both locally and on the
 * delegate.
 */
package app.core;

import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.http.Request;

import java.util.Map;

public class RetryHttpParams implements HttpParams {
    public HttpParams delegate;
    public int baseTimeout;
    public int retryCount;

    public RetryHttpParams(HttpParams delegate) {
        this.retryCount = 0;
        this.delegate = delegate;
        // The base timeout is captured once here, so later changes to the delegate's timeout do
        // not reach this wrapper; a null delegate throws at this line.
        this.baseTimeout = delegate.getTimeout();
    }

    public int getRetryLimit() {
        return this.delegate.getMaxRetryTimes();
    }

    public HttpParams getDelegate() {
        return this.delegate;
    }

    @Override
    public int getMaxRetryTimes() {
        // Always zero, so code that reads the retry limit from this object sees none; the
        // delegate's real limit comes from getRetryLimit.
        return 0;
    }

    @Override
    public int getBackoffMultiplier() {
        return this.delegate.getBackoffMultiplier();
    }

    @Override
    public byte[] getBody() {
        return this.delegate.getBody();
    }

    @Override
    public String getBodyContentType() {
        return this.delegate.getBodyContentType();
    }

    @Override
    public String getCacheKey() {
        return this.delegate.getCacheKey();
    }

    @Override
    public String getCgi() {
        return this.delegate.getCgi();
    }

    @Override
    public Map<String, String> getHeaders() {
        return this.delegate.getHeaders();
    }

    @Override
    public int getMethod() {
        return this.delegate.getMethod();
    }

    @Override
    public Map<String, String> getParams() {
        return this.delegate.getParams();
    }

    @Override
    public Request.Priority getPriority() {
        return this.delegate.getPriority();
    }

    @Override
    public String getReportId() {
        return this.delegate.getReportId();
    }

    @Override
    public int getTimeout() {
        int retryCount = this.retryCount;
        // Retry counts above 3 are clamped, so the timeout stops growing after the third retry.
        // With base 10000, increment 5000 and retry 5, the result is 10000 + 3 * 5000 = 25000.
        if (retryCount > 3) {
            retryCount = 3;
        }
        return this.baseTimeout + (retryCount * getTimeoutIncrement());
    }

    @Override
    public int getTimeoutIncrement() {
        return this.delegate.getTimeoutIncrement();
    }

    @Override
    public String getUrl() {
        return this.delegate.getUrl();
    }

    @Override
    public void updateCurrentRetryTimes(int retryTimes) {
        // The local copy drives getTimeout, and the delegate receives the same count for its own
        // state.
        this.retryCount = retryTimes;
        this.delegate.updateCurrentRetryTimes(retryTimes);
    }
}
