/*
 * Builds a request description whose body is supplied as raw bytes. encode wraps the given bytes
 * in an anonymous NetworkParams whose getBody returns them, while each other overridden method
 * forwards to the NetworkParams captured at construction, so only the body differs from the
 * source. The wrapper asks the source at each query instead of storing its values. The result is
 * returned as FileParams, which compiles only because NetworkParams is assignable to FileParams.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.transporter.param.FileParams;
import com.duowan.ark.data.transporter.param.NetworkParams;
import com.android.volley.Request;
import com.dallevex.mtp.data.exception.ParseException;

import java.util.Map;

/**
 * Rsp is the response type of the wrapped params. It passes through to getResponseType, so the
 * wrapper reports the same response class as the source.
 */
public class FileParamsBytesParser<Rsp> extends Parser<FileParams, byte[]> {

    /**
     * Supplies every setting except the body. It is held by reference, so each wrapper made by
     * encode reads it live, and it must be non-null by the time that wrapper is queried.
     */
    public NetworkParams<Rsp> mNetworkParams;

    public FileParamsBytesParser(NetworkParams<Rsp> networkParams) {
        this.mNetworkParams = networkParams;
    }

    @Override
    public byte[] decode(FileParams fileParams) throws ParseException {
        return null;
    }

    @Override
    public FileParams encode(final byte[] bytes) throws ParseException {
        // bytes is final so the anonymous class can capture it. The array reference is kept
        // without copying, so writes to the array after encode show up in getBody.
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
                // Retry updates go to the source rather than being kept in the wrapper. The
                // source's retry count therefore advances whichever of the two objects the retry
                // logic holds.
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
