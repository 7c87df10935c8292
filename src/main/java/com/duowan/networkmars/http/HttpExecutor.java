/*
 * Runs HTTP requests through the Volley executor but wraps each caller's response delegate, so
 * timeout and no-connection failures notify the network dispatcher before the error reaches the
 * caller. Responses and parsing pass straight through to the wrapped delegate.
 */
package com.duowan.networkmars.http;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.duowan.auk.http.v2.HttpRequestDelegate;
import com.duowan.auk.http.v2.HttpResponseDelegate;
import com.duowan.auk.http.v2.executor.VolleyRequestExecutor;

import app.core.NetworkDispatcher;
import app.core.NetworkResponse;

public class HttpExecutor extends VolleyRequestExecutor {
    @Override
    public <Rsp> void execute(HttpRequestDelegate requestDelegate,
            HttpResponseDelegate<Rsp> responseDelegate) {
        // Only the response side is wrapped; the request delegate goes to the base executor
        // unchanged.
        super.execute(requestDelegate, new HttpResponse<Rsp>(responseDelegate));
    }

    public class HttpResponse<Rsp> implements HttpResponseDelegate<Rsp> {

        public HttpResponseDelegate<Rsp> mHttpResponseDelegate;

        public HttpResponse(HttpResponseDelegate<Rsp> httpResponseDelegate) {
            mHttpResponseDelegate = httpResponseDelegate;
        }

        @Override
        public void deliverError(VolleyError error) {
            // Only these two error types count as connection failures; any other Volley error is
            // forwarded without the dispatcher being told.
            if ((error instanceof TimeoutError) || (error instanceof NoConnectionError)) {
                NetworkDispatcher.getInstance().onConnectionFailed();
            }
            mHttpResponseDelegate.deliverError(error);
        }

        @Override
        public void deliverResponse(Rsp response) {
            mHttpResponseDelegate.deliverResponse(response);
        }

        @Override
        public Rsp parseResponse(NetworkResponse response) throws VolleyError {
            return mHttpResponseDelegate.parseResponse(response);
        }
    }
}
