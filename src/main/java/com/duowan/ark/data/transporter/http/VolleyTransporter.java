/*
 * Bridges HttpParams to HttpVolleyRequest instances looked up by getInstance. read passes true and
 * executes the request with the listener and this transporter; cancel passes false.
 */
package com.duowan.ark.data.transporter.http;

import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.param.HttpParams;
import com.duowan.ark.data.transporter.param.HttpResult;

public class VolleyTransporter extends HttpTransporter {
    @Override
    public boolean cancel(HttpParams param) {
        HttpVolleyRequest request = HttpVolleyRequest.getInstance(param, false);
        // Null means no request matched these params, so nothing is cancelled and false is
        // returned.
        if (request != null) {
            request.cancel();
            return true;
        }
        return false;
    }

    @Override
    public void read(HttpParams param, TransportRequestListener<HttpResult> listener) {
        HttpVolleyRequest request = HttpVolleyRequest.getInstance(param, true);
        request.setListener(listener).setTransporter(this).execute();
    }
}
