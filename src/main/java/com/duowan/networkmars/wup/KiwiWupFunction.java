package com.duowan.networkmars.wup;

import com.android.volley.VolleyError;
import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.data.transporter.http.VolleyTransporter;
import com.duowan.ark.http.v2.wup.WupFunction;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;

/**
 * Wup request of the live modules: request and response travel as "tReq"/"tRsp", so the call
 * goes over the long link (see WupFunction.execute); failures reach onError(VolleyError).
 */
public abstract class KiwiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends WupFunction<Req, Rsp> {

    public static final String TAG = "KiwiWupFunction";

    public static HttpTransporter sTransporter;

    public KiwiWupFunction(Req req) {
        super(req);
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        synchronized (KiwiWupFunction.class) {
            if (sTransporter == null) {
                sTransporter = new VolleyTransporter();
            }
            return sTransporter;
        }
    }

    @Override
    public String getRequestKey() {
        return "tReq";
    }

    @Override
    public String getResponseKey() {
        return "tRsp";
    }

    @Override
    public String getCodeKey() {
        return "";
    }

    @Override
    public void onError(DataException e) {
        HaWupFunction.OnCallback cb = HaWupFunction.mCb;
        if (cb != null) {
            cb.onRespError(e);
        }
        // a server's error code reaches the callers as a WupError with the response it sent along
        if (e instanceof com.dallevex.mtp.hyns.wup.WupError) {
            com.dallevex.mtp.hyns.wup.WupError wupError = (com.dallevex.mtp.hyns.wup.WupError) e;
            onError(new com.duowan.auk.http.v2.wup.WupError(wupError.mCode, wupError.mResponse, e));
            return;
        }
        // a network failure keeps its own volley type (timeouts are told apart by it)
        onError(e != null && e.getCause() instanceof VolleyError ? (VolleyError) e.getCause() : new VolleyError(e));
    }

    public void onError(VolleyError error) {
        KLog.error(TAG, getServantName() + "." + getFuncName() + " failed", error);
    }
}
