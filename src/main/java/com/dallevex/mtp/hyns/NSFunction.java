package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.TransportException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.Request;

import java.util.HashMap;
import java.util.Map;

import app.core.HyNsContext;
import app.core.ProxyInvocation;
import app.core.ResponseConverter;

/**
 * 一次接口调用对应的请求：作为 HttpParams 交给传输器发送，返回数据由 ResponseConverter 解码后回调
 */
public class NSFunction<T> implements HttpParams, NSCall<T> {

    public final ProxyInvocation mInvocation;
    public final ResponseConverter mConverter;
    public HttpTransporter mTransporter;
    public String mUrl;
    public NSRequest mRequest;
    public NSSettings mSettings = NSSettings.DEFAULT_SETTINGS;
    public int mCurrentRetryTimes;

    public NSFunction(ProxyInvocation invocation, ResponseConverter converter) {
        mInvocation = invocation;
        mConverter = converter;
    }

    public void setTransporter(HttpTransporter transporter) {
        mTransporter = transporter;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public void enqueue(NSCallback<T> callback) {
        enqueue(callback, null);
    }

    @Override
    public void enqueue(final NSCallback<T> callback, NSSettings settings) {
        if (settings != null) {
            mSettings = settings;
        }
        try {
            mRequest = mInvocation.readRequest();
            if (mTransporter == null || mUrl == null) {
                throw new TransportException("no transporter or server address for " + getCgi());
            }
        } catch (DataException e) {
            callback.onError(new NSException(e));
            return;
        }
        mTransporter.read(this, new TransportRequestListener<HttpResult>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(HttpResult response, Transporter<?, ?> transporter) {
                NSResponse<T> rsp;
                try {
                    rsp = (NSResponse<T>) mConverter.convert(mInvocation, new HyNsContext(response.mRsp.data, false));
                } catch (NSException e) {
                    callback.onError(e);
                    return;
                }
                callback.onResponse(rsp);
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                callback.onError(new NSException(e));
            }

            @Override
            public void onProducerEvent(int eventCode) {
            }

            @Override
            public void onCancelled() {
                callback.onCancelled();
            }
        });
    }

    @Override
    public void cancel() {
        if (mTransporter != null) {
            mTransporter.cancel(this);
        }
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    /**
     * "/servant/func"，未读出请求时为 "/"
     */
    @Override
    public String getCgi() {
        return mRequest == null ? "/" : "/" + mRequest.servant + "/" + mRequest.func;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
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
    public byte[] getBody() {
        return mRequest == null ? null : mRequest.body;
    }

    @Override
    public String getBodyContentType() {
        return "application/multipart-formdata";
    }

    @Override
    public String getCacheKey() {
        return getCgi();
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    @Override
    public String getReportId() {
        return getCgi();
    }

    @Override
    public int getTimeout() {
        return (int) mSettings.getTimeoutMillis();
    }

    @Override
    public int getTimeoutIncrement() {
        return 0;
    }

    @Override
    public int getMaxRetryTimes() {
        return mSettings.getRetries();
    }

    @Override
    public int getBackoffMultiplier() {
        return 1;
    }

    @Override
    public void updateCurrentRetryTimes(int retryTimes) {
        mCurrentRetryTimes = retryTimes;
    }
}
