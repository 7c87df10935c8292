/*
 * Converts between request params and their body bytes. decode reads the body of the params it is
 * given. encode builds an anonymous NetworkParams whose getBody returns the given bytes, while
 * each other overridden method forwards to the NetworkParams held since construction. A round trip
 * keeps the held params' URL, headers, cache and retry settings and changes only the body, and the
 * wrapper queries the held params on every call instead of copying their values.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.transporter.param.NetworkParams;
import com.android.volley.Request;
import com.dallevex.mtp.data.exception.ParseException;

import java.util.Map;

/**
 * Rsp only flows into getResponseType, so the wrapper reports the same response class as the held
 * params.
 */
public class NetParamsBytesParser<Rsp> extends Parser<NetworkParams<Rsp>, byte[]> {

    /**
     * Source for every wrapped setting except the body. It is held by reference and must be
     * non-null before a wrapper returned by encode is queried.
     */
    public NetworkParams<Rsp> mNetworkParams;

    public NetParamsBytesParser(NetworkParams<Rsp> networkParams) {
        this.mNetworkParams = networkParams;
    }

    @Override
    public byte[] decode(NetworkParams<Rsp> rspNetworkParams) throws ParseException {
        // Reads from the argument, not from mNetworkParams, so any params object, including a
        // wrapper made by encode, can be passed.
        return rspNetworkParams.getBody();
    }

    @Override
    public NetworkParams<Rsp> encode(final byte[] bytes) throws ParseException {
        // bytes is final so the anonymous class can capture it. The same array is returned by
        // getBody without copying, so later writes to it are visible.
        return new NetworkParams<Rsp>() {
            @Override
            public Class<? extends Rsp> getResponseType() {
                return mNetworkParams.getResponseType();
            }

            @Override
            public int getMethod() {
                return mNetworkParams.getMethod();
            }

            @Override
            public String getUrl() {
                return mNetworkParams.getUrl();
            }

            @Override
            public Map<String, String> getHeaders() {
                return mNetworkParams.getHeaders();
            }

            @Override
            public String getBodyContentType() {
                return mNetworkParams.getBodyContentType();
            }

            @Override
            public Map<String, String> getParams() {
                return mNetworkParams.getParams();
            }

            @Override
            public byte[] getBody() {
                return bytes;
            }

            @Override
            public Request.Priority getPriority() {
                return mNetworkParams.getPriority();
            }

            @Override
            public int getTimeout() {
                return mNetworkParams.getTimeout();
            }

            @Override
            public int getMaxRetryTimes() {
                return mNetworkParams.getMaxRetryTimes();
            }

            @Override
            public void updateCurrentRetryTimes(int currentRetryTimes) {
                // The retry count is pushed to the held params rather than stored in the wrapper,
                // so both objects see the same retry progress.
                mNetworkParams.updateCurrentRetryTimes(currentRetryTimes);
            }

            @Override
            public int getBackoffMultiplier() {
                return mNetworkParams.getBackoffMultiplier();
            }

            @Override
            public String getCacheKey() {
                return mNetworkParams.getCacheKey();
            }

            @Override
            public boolean shouldUseCustomCache() {
                return mNetworkParams.shouldUseCustomCache();
            }

            @Override
            public long getCacheExpireTimeMillis() {
                return mNetworkParams.getCacheExpireTimeMillis();
            }

            @Override
            public long getCacheRefreshTimeMillis() {
                return mNetworkParams.getCacheRefreshTimeMillis();
            }

            @Override
            public int getTimeoutIncrement() {
                return mNetworkParams.getTimeoutIncrement();
            }

            @Override
            public String testDataFolderPath() {
                return mNetworkParams.testDataFolderPath();
            }

            @Override
            public String testDataFileName() {
                return mNetworkParams.testDataFileName();
            }

            @Override
            public boolean testDataEnabled() {
                return mNetworkParams.testDataEnabled();
            }

            // Delegates: the wrapped request reports the cache directory of the source params.
            @Override
            public String getCacheDir() {
                return mNetworkParams.getCacheDir();
            }
        };
    }
}
