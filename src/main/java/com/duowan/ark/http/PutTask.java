/*
 * Sends a PUT request whose body, content type and form parameters are copied from the request
 * params at construction, with each override falling back to the HttpTask default when unset.
 */
package com.duowan.ark.http;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.util.Map;

@Deprecated
public class PutTask extends HttpTask {

    public String mBodyContentType;
    public byte[] mBody;
    public Map<String, String> mBodyParams;

    public PutTask(String url, HttpClient.RequestParams params, HttpClient.HttpHandler handler) {
        super(Request.Method.PUT, url, params, handler);
        mBodyContentType = params.getBodyContentType();
        mBodyParams = params.getBodyParams();
        mBody = params.getBody();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A null raw body falls back to the inherited body.
        return mBody == null ? super.getBody() : mBody;
    }

    @Override
    public String getBodyContentType() {
        // A null or empty string means no override.
        return TextUtils.isEmpty(mBodyContentType) ? super.getBodyContentType() : mBodyContentType;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return mBodyParams;
    }
}
