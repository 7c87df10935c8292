package com.duowan.ark.http.v2;

import android.os.Looper;

import com.android.volley.Request;
import com.duowan.ark.ArkValue;
import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.data.transporter.param.HttpResult;
import com.duowan.ark.data.transporter.param.NetworkParams;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.http.Cache;
import com.duowan.ark.http.HttpFunctionEntry;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.data.exception.CacheNotFoundError;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.TransportException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.NetworkResponse2;

/**
 * 一次 http 请求：自身即传输参数，交给 getFunctionExecutor() 发送。
 * 返回的原始数据经 onReadResponse 解码后交给 onResponse；shouldUseCustomCache() 时原始数据按 getCacheKey()
 * 存进磁盘缓存（HttpFunctionEntry），CacheType 决定先读缓存还是先走网络。
 */
public abstract class HttpFunction<Rsp> extends Function<Rsp> implements NetworkParams<Rsp> {

    public static final String TAG = "HttpFunction";
    public static final int DEFAULT_TIMEOUT = 10000;
    public static final int DEFAULT_MAX_RETRY_TIMES = 1;

    /**
     * 调试包打印请求日志
     */
    public static boolean debuggable = false;

    private HttpTransporter mFunctionExecutor;
    private CacheType mCacheType;
    private byte[] mBody;
    private int mCurrentRetryTimes;

    /**
     * 没有设置 executor 时使用的传输器
     */
    public abstract HttpTransporter initDefaultTransporter();

    public abstract byte[] encodeBody();

    public abstract Rsp onReadResponse(NetworkResult result) throws DataException;

    public HttpTransporter getFunctionExecutor() {
        if (mFunctionExecutor == null) {
            mFunctionExecutor = initDefaultTransporter();
        }
        return mFunctionExecutor;
    }

    public void setFunctionExecutor(HttpTransporter executor) {
        mFunctionExecutor = executor;
    }

    public CacheType getCacheType() {
        return mCacheType;
    }

    @Override
    public void execute() {
        execute(CacheType.NetOnly);
    }

    public void execute(CacheType cacheType) {
        mCacheType = cacheType;
        if (debuggable) {
            KLog.debug(TAG, "execute %s, cacheType: %s", getCacheKey(), cacheType);
        }
        switch (cacheType) {
            case CacheOnly:
                if (!deliverCache(false)) {
                    onError(new CacheNotFoundError(), (Transporter<?, ?>) null);
                }
                break;
            case CacheFirst:
                if (!deliverCache(true)) {
                    request(false);
                }
                break;
            case CacheThenNet:
                deliverCache(false);
                request(false);
                break;
            case NetFirst:
                request(true);
                break;
            default:
                request(false);
                break;
        }
    }

    public void cancel() {
        HttpTransporter executor = getFunctionExecutor();
        if (executor != null) {
            executor.cancel(this);
        }
    }

    /**
     * 读出并解码磁盘缓存，没有（或解码失败）时 data 为空
     */
    public RspCache<Rsp> getCache() {
        String key = getCacheKey();
        Cache.Entry entry = key == null ? null : HttpFunctionEntry.getCache(getCacheDir(), key);
        if (entry == null) {
            return RspCache.emptyCache();
        }
        try {
            return new RspCache<>(onReadResponse(new NetworkResult(new NetworkResponse2(entry.data))), entry.ttl, entry.softTtl);
        } catch (DataException e) {
            KLog.error(TAG, "read cache " + key + " failed", e);
            return RspCache.emptyCache();
        }
    }

    private boolean deliverCache(boolean skipExpired) {
        RspCache<Rsp> cache = getCache();
        if (cache.isEmpty() || (skipExpired && cache.ttl < System.currentTimeMillis())) {
            return false;
        }
        onResponse(cache.data, (Transporter<?, ?>) null);
        return true;
    }

    private void request(final boolean cacheOnError) {
        if (testDataEnabled()) {
            readTestData();
            return;
        }
        final HttpTransporter executor = getFunctionExecutor();
        if (executor == null) {
            onError(new TransportException("no transporter for " + getCacheKey()), (Transporter<?, ?>) null);
            return;
        }
        executor.read(this, new TransportRequestListener<HttpResult>() {
            @Override
            public void onResponse(HttpResult result, Transporter<?, ?> transporter) throws DataException {
                Rsp rsp = onReadResponse(new NetworkResult(result.mRsp));
                saveCache(result.mRsp);
                deliver(rsp, null, transporter);
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                RspCache<Rsp> cache = cacheOnError ? getCache() : null;
                if (cache != null && !cache.isEmpty()) {
                    deliver(cache.data, null, null);
                } else {
                    deliver(null, e, transporter);
                }
            }

            @Override
            public void onProducerEvent(int eventCode) {
                HttpFunction.this.onProducerEvent(eventCode);
            }

            @Override
            public void onCancelled() {
                HttpFunction.this.onCancelled();
            }

            @Override
            public Integer getChannel() {
                return HttpFunction.this.getChannel();
            }
        });
    }

    private void readTestData() {
        File file = new File(testDataFolderPath(), testDataFileName());
        try {
            NetworkResponse2 response = new NetworkResponse2(Files.readAllBytes(file.toPath()));
            onResponse(onReadResponse(new NetworkResult(response)), getFunctionExecutor());
        } catch (IOException e) {
            onError(new DataException("read test data " + file + " failed", e), getFunctionExecutor());
        } catch (DataException e) {
            onError(e, getFunctionExecutor());
        }
    }

    private void saveCache(NetworkResponse2 response) {
        String key = getCacheKey();
        if (!shouldUseCustomCache() || key == null || response == null || response.data == null) {
            return;
        }
        long now = System.currentTimeMillis();
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.serverDate = now;
        entry.ttl = now + getCacheExpireTimeMillis();
        entry.softTtl = now + getCacheRefreshTimeMillis();
        if (response.headers != null) {
            entry.responseHeaders = response.headers;
        }
        HttpFunctionEntry.setDiscCacheAsync(getCacheDir(), key, entry);
    }

    /**
     * 不在后台回调时切到主线程
     */
    private void deliver(final Rsp rsp, final DataException e, final Transporter<?, ?> transporter) {
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                if (e == null) {
                    onResponse(rsp, transporter);
                } else {
                    onError(e, transporter);
                }
            }
        };
        if (shouldDeliverInBackground() || Looper.myLooper() == Looper.getMainLooper()) {
            delivery.run();
        } else {
            ArkValue.gMainHandler.post(delivery);
        }
    }

    /**
     * transporter 为 null 表示数据来自缓存
     */
    public void onResponse(Rsp response, Transporter<?, ?> transporter) {
        onResponse(response, transporter == null);
    }

    public void onError(DataException e, Transporter<?, ?> transporter) {
        onError(e, transporter == null);
    }

    @Override
    public void onError(DataException e) {
        KLog.error(TAG, "request " + getCacheKey() + " failed", e);
    }

    @Override
    public void onProducerEvent(int event) {
    }

    public Integer getChannel() {
        return null;
    }

    public boolean shouldDeliverInBackground() {
        return false;
    }

    public boolean mergeRequest() {
        return false;
    }

    @Override
    public String getCacheKey() {
        return getUrl();
    }

    public String getCacheDir() {
        return null;
    }

    public long getCacheExpireTimeMillis() {
        return TimeUnit.DAYS.toMillis(7);
    }

    public long getCacheRefreshTimeMillis() {
        return 0;
    }

    @Override
    public boolean shouldUseCustomCache() {
        return false;
    }

    @Override
    public String testDataFolderPath() {
        return ArkValue.gContext == null ? "" : ArkValue.gContext.getFilesDir() + "/test_data";
    }

    @Override
    public String testDataFileName() {
        return String.valueOf(getCacheKey()).replaceAll("[^\\w.-]", "_");
    }

    @Override
    public boolean testDataEnabled() {
        return false;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public byte[] getBody() {
        if (mBody == null) {
            mBody = encodeBody();
        }
        return mBody;
    }

    /**
     * 请求体字节数
     */
    public int getBodyLength() {
        byte[] body = getBody();
        return body == null ? 0 : body.length;
    }

    @Override
    public String getBodyContentType() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getParams() {
        return null;
    }

    @Override
    public int getMaxRetryTimes() {
        return DEFAULT_MAX_RETRY_TIMES;
    }

    @Override
    public int getBackoffMultiplier() {
        return 1;
    }

    @Override
    public int getTimeout() {
        return DEFAULT_TIMEOUT;
    }

    @Override
    public int getTimeoutIncrement() {
        return 0;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    @Override
    public void updateCurrentRetryTimes(int currentRetryTimes) {
        mCurrentRetryTimes = currentRetryTimes;
    }

    public int getCurrentRetryTimes() {
        return mCurrentRetryTimes;
    }
}
