package com.duowan.auk.http.v2.executor;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.duowan.ark.ArkValue;
import com.duowan.auk.http.v2.HttpFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.HttpFunctionFilter;
import app.core.RawResponse;

/**
 * Sends auk's http functions over one Volley queue: each filter may stop a function first; the
 * answer is read by the function on Volley's network thread and handed to it on the main thread.
 */
public class MultiFunctionExecutor {

    public final List<HttpFunctionFilter> mFilters;
    public static RequestQueue sQueue;

    public MultiFunctionExecutor(List<HttpFunctionFilter> filters) {
        mFilters = filters == null ? new ArrayList<HttpFunctionFilter>() : filters;
    }

    public static synchronized RequestQueue queue() {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(ArkValue.gContext);
        }
        return sQueue;
    }

    public <Rsp> void execute(final HttpFunction<Rsp> function) {
        for (HttpFunctionFilter filter : mFilters) {
            VolleyError error = filter.filter(function);
            if (error != null) {
                function.onError(error);
                return;
            }
        }
        Request<Rsp> request = new Request<Rsp>(function.getMethod(), function.getUrl(), error -> function.onError(error)) {
            @Override
            protected Response<Rsp> parseNetworkResponse(NetworkResponse response) {
                try {
                    RawResponse raw = new RawResponse(response.statusCode, response.data, response.headers,
                            HttpHeaderParser.parseCharset(response.headers));
                    return Response.success(function.onReadResponse(raw), HttpHeaderParser.parseCacheHeaders(response));
                } catch (VolleyError e) {
                    return Response.error(e);
                } catch (Exception e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            protected void deliverResponse(Rsp response) {
                function.onResponse(response, false);
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return function.getBody();
            }

            @Override
            public String getBodyContentType() {
                return function.getBodyContentType();
            }

            @Override
            public Map<String, String> getHeaders() {
                return function.getHeaders();
            }

            @Override
            public Priority getPriority() {
                return function.getPriority();
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(function.getTimeout(), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue().add(request);
    }
}
