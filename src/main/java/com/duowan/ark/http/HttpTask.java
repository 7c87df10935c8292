package com.duowan.ark.http;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HttpClient 发出的一个请求：url 带上 url 参数，请求头、请求体取自 RequestParams，结果交给 HttpHandler
 */
public class HttpTask extends Request<byte[]> {

    public final HttpClient.RequestParams mParams;
    public final HttpClient.HttpHandler mHandler;
    public final Map<String, String> mHeaders;
    public int mStatusCode;
    public Map<String, List<String>> mResponseHeaders = new HashMap<>();

    public HttpTask(int method, String url, HttpClient.RequestParams params, HttpClient.HttpHandler handler) {
        super(method, withUrlParams(HttpClient.prepareUrl(url), params), null);
        mParams = params != null ? params : new HttpClient.RequestParams();
        mHandler = handler;
        mHeaders = new HashMap<>(mParams.getHeaders());
        setShouldCache(false);
        setRetryPolicy(new DefaultRetryPolicy(mParams.getTimeout(), 0, 1f));
    }

    private static String withUrlParams(String url, HttpClient.RequestParams params) {
        if (params == null || params.getUrlParams().isEmpty() || url == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.getUrlParams().entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    /**
     * 可修改：HttpFilter 在发送前往里加请求头
     */
    @Override
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return mParams.getBodyParams();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return mParams.getBody() != null ? mParams.getBody() : super.getBody();
    }

    @Override
    public String getBodyContentType() {
        return TextUtils.isEmpty(mParams.getBodyContentType()) ? super.getBodyContentType() : mParams.getBodyContentType();
    }

    @Override
    public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        mStatusCode = response.statusCode;
        mResponseHeaders = headersOf(response);
        return Response.success(response.data, null);
    }

    @Override
    public void deliverResponse(byte[] body) {
        if (mHandler != null) {
            mHandler.onSuccess(mStatusCode, mResponseHeaders, body);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (mHandler != null) {
            mHandler.onFailure(response == null ? -1 : response.statusCode, response == null ? new HashMap<String, List<String>>() : headersOf(response),
                    response == null ? null : response.data, error);
        }
    }

    private static Map<String, List<String>> headersOf(NetworkResponse response) {
        Map<String, List<String>> headers = new HashMap<>();
        if (response.allHeaders != null) {
            for (Header header : response.allHeaders) {
                List<String> values = headers.get(header.getName());
                if (values == null) {
                    values = new ArrayList<>();
                    headers.put(header.getName(), values);
                }
                values.add(header.getValue());
            }
        }
        return headers;
    }
}
