package com.dallevex.mtp.http;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.TransportException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.NetworkResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次 http 请求：自身即传输参数，交给 getFunctionExecutor() 发送，
 * 返回的原始数据经 onReadResponse 解码后交给 onResponse，失败交给 onError。
 */
public abstract class HttpFunction<Rsp> implements HttpParams {

    public static final String TAG = "HttpFunction";
    public static final int DEFAULT_TIMEOUT = 10000;
    public static final int DEFAULT_MAX_RETRY_TIMES = 1;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private HttpTransporter mFunctionExecutor;
    private byte[] mBody;
    private int mCurrentRetryTimes;

    /**
     * 没有设置 executor 时使用的传输器
     */
    public abstract HttpTransporter initDefaultTransporter();

    public abstract byte[] encodeBody();

    public abstract Rsp onReadResponse(NetworkResult result) throws DataException;

    public abstract Class<Rsp> getResponseType();

    /**
     * fromCache: 数据来自缓存而不是网络
     */
    public abstract void onResponse(Rsp response, boolean fromCache);

    public void onError(DataException e, boolean fromCache) {
        MTPApi.LOGGER.error(TAG, "request " + getUrl() + " failed: " + e);
    }

    public HttpTransporter getFunctionExecutor() {
        if (mFunctionExecutor == null) {
            mFunctionExecutor = initDefaultTransporter();
        }
        return mFunctionExecutor;
    }

    public void setFunctionExecutor(HttpTransporter executor) {
        mFunctionExecutor = executor;
    }

    public void execute() {
        final HttpTransporter executor = getFunctionExecutor();
        if (executor == null) {
            deliver(null, new TransportException("no transporter for " + getUrl()));
            return;
        }
        executor.read(this, new TransportRequestListener<HttpResult>() {
            @Override
            public void onResponse(HttpResult result, Transporter<?, ?> transporter) throws DataException {
                deliver(onReadResponse(new NetworkResult(result.mRsp)), null);
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                deliver(null, e);
            }

            @Override
            public void onProducerEvent(int eventCode) {
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    public void cancel() {
        HttpTransporter executor = getFunctionExecutor();
        if (executor != null) {
            executor.cancel(this);
        }
    }

    /**
     * 不在后台回调时切到主线程
     */
    private void deliver(final Rsp rsp, final DataException e) {
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                if (e == null) {
                    onResponse(rsp, false);
                } else {
                    onError(e, false);
                }
            }
        };
        if (shouldDeliverInBackground() || Looper.myLooper() == Looper.getMainLooper()) {
            delivery.run();
        } else {
            MAIN_HANDLER.post(delivery);
        }
    }

    public boolean shouldDeliverInBackground() {
        return false;
    }

    @Override
    public String getCgi() {
        return null;
    }

    @Override
    public String getCacheKey() {
        return getUrl();
    }

    @Override
    public String getReportId() {
        return null;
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
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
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
    public int getMaxRetryTimes() {
        return DEFAULT_MAX_RETRY_TIMES;
    }

    @Override
    public int getBackoffMultiplier() {
        return 1;
    }

    @Override
    public void updateCurrentRetryTimes(int currentRetryTimes) {
        mCurrentRetryTimes = currentRetryTimes;
    }

    public int getCurrentRetryTimes() {
        return mCurrentRetryTimes;
    }
}
