package com.duowan.ark.data.transporter.http;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.duowan.ark.ArkValue;
import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.HttpParams;
import com.duowan.ark.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.NetworkResponse2;

/**
 * 用 Volley 发出 HttpParams 描述的请求；同一个 HttpParams 同时只有一个请求，完成或取消后移除
 */
public class HttpVolleyRequest extends Request<NetworkResponse2> {

    private static final Map<HttpParams, HttpVolleyRequest> sRequests = new ConcurrentHashMap<>();
    private static RequestQueue sQueue;

    public final HttpParams mParams;
    public TransportRequestListener<HttpResult> mListener;
    public Transporter<?, ?> mTransporter;

    public HttpVolleyRequest(final HttpParams params) {
        super(params.getMethod(), params.getUrl(), null);
        mParams = params;
        setShouldCache(false);
        setRetryPolicy(new DefaultRetryPolicy(params.getTimeout(), params.getMaxRetryTimes(), params.getBackoffMultiplier()));
    }

    /**
     * @param create 没有进行中的请求时是否新建
     */
    public static synchronized HttpVolleyRequest getInstance(HttpParams params, boolean create) {
        HttpVolleyRequest request = sRequests.get(params);
        if (request == null && create) {
            request = new HttpVolleyRequest(params);
            sRequests.put(params, request);
        }
        return request;
    }

    private static synchronized RequestQueue queue(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context);
        }
        return sQueue;
    }

    public HttpVolleyRequest setListener(TransportRequestListener<HttpResult> listener) {
        mListener = listener;
        return this;
    }

    public HttpVolleyRequest setTransporter(Transporter<?, ?> transporter) {
        mTransporter = transporter;
        return this;
    }

    public void execute() {
        queue(ArkValue.gContext).add(this);
    }

    @Override
    public void cancel() {
        super.cancel();
        sRequests.remove(mParams);
        if (mListener != null) {
            mListener.onCancelled();
        }
    }

    @Override
    public Priority getPriority() {
        Priority priority = mParams.getPriority();
        return priority != null ? priority : Priority.NORMAL;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = mParams.getHeaders();
        return headers != null ? headers : Collections.<String, String>emptyMap();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mParams.getParams();
    }

    @Override
    public String getBodyContentType() {
        String type = mParams.getBodyContentType();
        return type != null ? type : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] body = mParams.getBody();
        return body != null ? body : super.getBody();
    }

    @Override
    protected Response<NetworkResponse2> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new NetworkResponse2(response.statusCode, response.data, response.headers,
                response.notModified, response.networkTimeMs), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse2 response) {
        sRequests.remove(mParams);
        if (mListener == null) {
            return;
        }
        try {
            mListener.onResponse(new HttpResult(response), mTransporter);
        } catch (DataException e) {
            mListener.onError(e, mTransporter);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        sRequests.remove(mParams);
        if (mListener != null) {
            mListener.onError(new DataNetworkException(error), mTransporter);
        }
    }
}
