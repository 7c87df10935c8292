/*
 * Holds one shared set of three HTTP transporters and returns one of them for a given service
 * type. The VolleyTransporter and the transmit service's signal executor are each wrapped in
 * ApiStatProxy. The multi transporter is built over the wrapped Volley one. On each read,
 * ApiStatProxy hands the wrapped transporter a fresh ProxyListener. That listener forwards every
 * callback to the caller's listener and, for KiwiWupFunction requests that ask for stats, logs the
 * cache key, data sizes and elapsed time. Building the instance looks up ITransmitService, so that
 * service must be available when getInstance is first called.
 */
package com.duowan.biz.wup;

import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.http.CustRetryTimeRequestDelegate;
import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.data.transporter.http.MultiHttpTransporter;
import com.duowan.ark.data.transporter.http.VolleyTransporter;
import com.duowan.ark.data.transporter.param.HttpParams;
import com.duowan.ark.data.transporter.param.HttpResult;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.http.v2.wup.WupFunction;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.dallevex.mtp.data.exception.DataException;

import app.core.NetworkResponse2;
import app.core.ServiceCenter2;

public class TransporterHolder {
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized; the JVM does this once, on the first
         * access to getInstance or INSTANCE.
         */
        public static final TransporterHolder INSTANCE = new TransporterHolder();

        public static TransporterHolder getInstance() {
            return INSTANCE;
        }
    }

    public static TransporterHolder getInstance() {
        return InstanceHolder.getInstance();
    }

    public HttpTransporter volleyTransporter = null;
    public HttpTransporter signalTransporter = null;
    public MultiHttpTransporter multiTransporter;

    public TransporterHolder() {
        // The true flag is passed on to every ProxyListener as mIsWup.
        volleyTransporter = new ApiStatProxy(new VolleyTransporter(), true);
        signalTransporter = new ApiStatProxy(ServiceCenter2.getService(ITransmitService.class).getHySignalExecutor(), true);

        // Built over the wrapped volleyTransporter, not over a bare VolleyTransporter.
        multiTransporter = new MultiHttpTransporter(volleyTransporter);
    }

    public HttpTransporter getTransporter(int serviceType) {
        HttpTransporter httpTransporter;
        // 5 selects multiTransporter and 2 selects volleyTransporter; any other value, including 0
        // or a negative one, selects signalTransporter.
        switch (serviceType) {
            case 5:
                httpTransporter = multiTransporter;
                break;
            case 2:
                httpTransporter = volleyTransporter;
                break;
            default:
                httpTransporter = signalTransporter;
        }
        return httpTransporter;
    }

    //用proxy统计
    public static class ApiStatProxy extends HttpTransporter {
        public boolean wupEnabled = true;
        public HttpTransporter transporter;

        public HttpTransporter getWrapped() {
            return transporter;
        }

        public ApiStatProxy(HttpTransporter transporter, boolean wupEnabled) {
            this.transporter = transporter;
            this.wupEnabled = wupEnabled;
        }

        @Override
        public void read(HttpParams params, TransportRequestListener<HttpResult> listener) {
            // A new listener per read records the start time at dispatch, so each request is timed
            // separately.
            transporter.read(params, new ProxyListener(transporter, listener, params, wupEnabled));
        }

        @Override
        public boolean cancel(HttpParams params) {
            // The same params object is passed through, so the wrapped transporter can match the
            // request it started.
            return transporter.cancel(params);
        }

        @Override
        public String toString() {
            return transporter.toString();
        }

        public static class ProxyListener implements TransportRequestListener<HttpResult> {
            public final HttpTransporter mTransporter;
            public boolean mIsWup; //wup接口开关
            public HttpFunction mBaseFunction;
            public TransportRequestListener<HttpResult> mRealListener;
            public HttpResult mHttpResult;
            public String mUrl;
            public String mService;
            public String mFunction;
            public long mStart = 0;

            public ProxyListener(HttpTransporter transporter, TransportRequestListener<HttpResult> listener, HttpParams params, boolean wupEnable) {
                mTransporter = transporter;
                mStart = System.currentTimeMillis();
                mRealListener = listener;
                mIsWup = wupEnable;
                HttpFunction baseFunction = null;
                if (params != null) {
                    // The URL is taken only when the wrapped transporter is a VolleyTransporter,
                    // and it comes from the params before any unwrapping.
                    if (mTransporter instanceof VolleyTransporter) {
                        mUrl = params.getUrl();
                    }
                    // Unwraps the retry delegate before the HttpFunction test, so retried requests
                    // are still recognized for stats.
                    if (params instanceof CustRetryTimeRequestDelegate) {
                        params = ((CustRetryTimeRequestDelegate) params).getRealParams();
                    }
                    if (params instanceof HttpFunction) {
                        baseFunction = (HttpFunction) params;
                        mBaseFunction = baseFunction;
                        // Servant and function names are filled only for WupFunction; for other
                        // requests they stay null.
                        if (baseFunction instanceof WupFunction) {
                            WupFunction wupFunction = (WupFunction) baseFunction;
                            mService = wupFunction.getServantName();
                            mFunction = wupFunction.getFuncName();
                        }
                    }
                }
            }

            @Override
            public Integer getChannel() {
                // Returns null when there is no real listener. The other callbacks call
                // mRealListener without a null check.
                return mRealListener != null ? mRealListener.getChannel() : null;
            }

            @Override
            public void onCancelled() {
                mRealListener.onCancelled();
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                mRealListener.onError(e, transporter);
            }

            @Override
            public void onProducerEvent(int event) {
                mRealListener.onProducerEvent(event);
            }

            @Override
            public void onResponse(HttpResult httpResult, Transporter<?, ?> transporter) throws DataException {
                // Elapsed milliseconds are taken before delegating, so the caller's handling time
                // is not included.
                int costTime = (int) (System.currentTimeMillis() - mStart);
                mHttpResult = httpResult;
                // The real listener runs first; if it throws a DataException, the stats logging
                // below is skipped.
                mRealListener.onResponse(httpResult, transporter);
                if (transporter instanceof HttpTransporter) {
                    // Logs only when the result comes from an HttpTransporter and the request is a
                    // KiwiWupFunction whose needStat is true. The data length is read from the
                    // NetworkResponse2 held in mRsp.
                    if (mBaseFunction instanceof KiwiWupFunction && ((KiwiWupFunction) mBaseFunction).needStat()) {
                        // response 是 NetworkResponse2，直接取 data大小
                        NetworkResponse2 response2 = mHttpResult.mRsp;
                        KLog.debug("TransporterHolder",
                                "onTransResponse, cacheKey = %s, dataSize = %d, rawDataSize = %d, costTime = %d",
                                mBaseFunction.getCacheKey(), response2.data.length, mHttpResult.mRawDataSize, costTime);
                    }
                }
            }
        }
    }
}
