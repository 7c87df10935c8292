/*
 * Wraps an already-built UniPacket as an HTTP function, posts its encoded bytes to the resolved
 * wup URL, and passes the re-encoded reply or an error to an OnCallback. The packet goes through
 * unchanged in both directions, because parseResponseToUniPacket and readResponseFromUniPacket
 * both return their argument. mFuncName and mServantName are filled only as a side effect of
 * getFuncName and getServantName, so the log in onResponse shows them only after those getters
 * have run.
 */
package com.dallevex.live.rn.wup;

import com.android.volley.VolleyError;
import com.duowan.auk.http.v2.wup.WupUtil;
import com.duowan.auk.util.L;
import com.duowan.jce.wup.UniPacket;

import app.core.DebugLog;
import app.core.ErrorInfo2;
import app.core.WupUrlProvider;

public class HybridWupFunction extends UniPacketFunction<UniPacket, UniPacket> {

    public static final String TAG = "HybridWupFunction";
    public String mFuncName = null;
    public String mServantName = null;

    public OnCallback mCb = null;

    public HybridWupFunction(UniPacket uniPacket, OnCallback cb) {
        super(uniPacket);
        mCb = cb;
    }


    /**
     * 获取response中的code值
     */
    public static int parseResponseCode(UniPacket response) {
        // Stays -1 when the response is null or WupUtil.getCode throws; otherwise it is the code
        // read with the empty key.
        int code = -1;
        if (response != null) {
            try {
                code = WupUtil.getCode(response, "");
            } catch (Exception e) {
            }
        }

        return code;
    }

    @Override
    public byte[] getBody() {
        // The base class runs the request through parseResponseToUniPacket, which returns it as
        // is, so the body is the caller's packet encoded; a null packet ends in a
        // NullPointerException here.
        UniPacket body = getUniPacketBody();
        return body.encode();

    }

    @Override
    public String getFuncName() {
        UniPacket packet = getRequest();
        // Caching the name in the field is what lets onResponse log it; getCacheKey and toString
        // in the base class also come through here.
        mFuncName = packet.getFuncName();

        return mFuncName;
    }

    @Override
    public String getServantName() {
        UniPacket packet = getRequest();
        mServantName = packet.getServantName();

        return mServantName;
    }

    @Override
    public String getUrl() {
        // The request goes to the host's wup address (the hyns.server setting or the resolved
        // wup domain).
        return WupUrlProvider.getInstance().resolveUrl();
    }

    @Override
    public void onError(VolleyError error) {
        L.error(TAG, "wup request failed " + error);
        // Clearing mCb after the call means at most one of onError2 or onResponse ever reaches the
        // callback per instance.
        if (mCb != null) {
            // The code is always -1 here; the message may be null if the VolleyError carries none.
            mCb.onError2(new ErrorInfo2(-1, error.getMessage(), error));
            mCb = null;
        }
    }

    @Override
    public void onResponse(UniPacket response, boolean fromCache) {
        DebugLog.infoWithArgs(TAG, "wup onResponse %s %s", mServantName, mFuncName);
        // A null response leaves mCb set, so a later onError can still report; fromCache is not
        // looked at.
        if (mCb != null && response != null) {
            // The callback gets bytes, not the packet object, so it must decode them itself.
            mCb.onResponse(response.encode());
            mCb = null;
        }
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public UniPacket parseResponseToUniPacket(UniPacket request) {
        return request;
    }

    @Override
    public UniPacket readResponseFromUniPacket(UniPacket response) {
        return response;
    }

    public interface OnCallback {
        void onResponse(byte[] wupRspData);

        void onError2(ErrorInfo2 e);
    }

}
