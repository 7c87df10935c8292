/*
 * Keeps one process-wide holder for two HTTP transporters and picks between them by an integer
 * tag. ApiStatProxy forwards read and cancel to a wrapped HttpTransporter. On each read it wraps
 * the caller's listener in a new ProxyListener, which records the start time, the URL, the
 * underlying HttpFunction and the last result. It then passes every callback on unchanged. The
 * fallback transporter is built around the same proxy instance as the default one.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.HttpFunction;

import app.core.DefaultHttpTransporter;
import app.core.FallbackHttpTransporter;
import app.core.RetryHttpParams;

/**
 * 持有Http传输器，并通过ApiStatProxy代理请求的监听器。
 */
public class TransporterHolder {
    /**
     * The JVM creates instance once, when this nested class is first initialized, so the holder is
     * not built until getInstance is first called.
     */
    public static class SingletonHolder2 {
        public static final TransporterHolder instance = new TransporterHolder();

        public static TransporterHolder getInstance() {
            return instance;
        }
    }

    public static TransporterHolder getInstance() {
        return SingletonHolder2.getInstance();
    }

    public static class ApiStatProxy extends HttpTransporter {
        public HttpTransporter delegate;
        public boolean isWup = true;

        /**
         * A new ProxyListener is created for every read, so its fields describe a single request;
         * none of the recorded fields are read in the shown code.
         */
        public static class ProxyListener implements TransportRequestListener<HttpResult> {

            public String mFunction;
            public String mService;
            public HttpFunction mBaseFunction;
            public String mUrl;

            public long mStart = 0;
            public final HttpTransporter mTransporter;
            public TransportRequestListener<HttpResult> mRealListener;
            public HttpResult mHttpResult;
            public boolean mIsWup;

            public ProxyListener(HttpTransporter transporter, final TransportRequestListener<HttpResult> realListener, HttpParams params, boolean isWup) {
                mTransporter = transporter;
                // The start time is taken when read builds the listener, before the delegate is
                // called.
                mStart = System.currentTimeMillis();

                mRealListener = realListener;
                mIsWup = isWup;

                // With null params, mUrl and mBaseFunction stay null.
                if (null != params) {
                    // The URL is recorded only when the delegate is a DefaultHttpTransporter; any
                    // other delegate leaves mUrl null.
                    if (this.mTransporter instanceof DefaultHttpTransporter) {
                        mUrl = params.getUrl();
                    }
                    // Unwrapping a retry wrapper lets the HttpFunction underneath still be found
                    // by the check below.
                    if (params instanceof RetryHttpParams) {
                        params = ((RetryHttpParams) params).getDelegate();
                    }

                    if (params instanceof HttpFunction) {
                        HttpFunction baseFunction = (HttpFunction) params;
                        mBaseFunction = baseFunction;
                    }
                }
            }

            //监听状态回调
            @Override
            public void onProducerEvent(final int event) {
                mRealListener.onProducerEvent(event);
            }

            //成功响应回调
            @Override
            public void onResponse(final HttpResult result, Transporter<?, ?> transporter) throws DataException {
                // The result is stored before forwarding, so it is kept even if the real listener
                // throws DataException.
                mHttpResult = result;
                mRealListener.onResponse(result, transporter);
            }

            //取消请求回调
            @Override
            public void onCancelled() {
                mRealListener.onCancelled();

            }

            //错误回调
            @Override
            public void onError(final DataException error, Transporter<?, ?> transporter) {
                mRealListener.onError(error, transporter);
            }
        }

        public ApiStatProxy(HttpTransporter delegate, boolean isWup) {
            this.delegate = delegate;
            this.isWup = isWup;
        }

        @Override
        public void read(HttpParams params, TransportRequestListener<HttpResult> listener) {
            HttpTransporter http = delegate;
            // The listener is given the delegate itself, not this proxy, so the
            // DefaultHttpTransporter check sees the real transporter type.
            http.read(params, new ProxyListener(http, listener, params, isWup));
        }

        @Override
        public boolean cancel(HttpParams params) {
            return delegate.cancel(params);
        }

        @Override
        public String toString() {
            return delegate.toString();
        }


    }


    public HttpTransporter defaultTransporter = null;
    public FallbackHttpTransporter fallbackTransporter;

    public TransporterHolder() {
        // The default transporter reports isWup true, unlike the proxy that FeedbackJsonFunction
        // uses.
        defaultTransporter = new ApiStatProxy(new DefaultHttpTransporter(), true);
        // The cast holds because defaultTransporter was assigned an ApiStatProxy on the previous
        // line.
        fallbackTransporter = new FallbackHttpTransporter((ApiStatProxy) defaultTransporter);
    }

    public HttpTransporter getTransporter(int wupTag) {
        // For example, tag 5 returns the fallback transporter, while tag 2 and any other value,
        // such as 0, return the default proxy.
        switch (wupTag) {
            case 2:
                return defaultTransporter;
            case 5:
                return fallbackTransporter;
            default:
                return defaultTransporter;
        }
    }
}
