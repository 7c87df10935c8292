package com.duowan.auk.http.v2.wup;

import com.android.volley.VolleyError;
import com.duowan.taf.jce.JceStruct;

/**
 * The server answered a wup call with a non-success code; mResponse is the response structure it
 * sent along (may be null).
 */
public class WupError extends VolleyError {

    public final int mCode;
    public final JceStruct mResponse;

    public WupError(int code, JceStruct response, Throwable cause) {
        super(cause);
        mCode = code;
        mResponse = response;
    }
}
