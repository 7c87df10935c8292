/*
 * A UniPacket request sent as a POST body whose request packet is both the body and, unchanged,
 * the response. Function and servant names are read from the request packet, and the url comes
 * from WupUrlProvider on each call.
 */
package com.duowan.live.common.webview.jssdk;

import com.duowan.jce.wup.UniPacket;

import app.core.WupUrlProvider;

public abstract class JsxWupTask extends UniPacketFunction<UniPacket, UniPacket> {
    public static final String TAG = "JsxWupTask";
    public String mUrl;
    public String mFuncName;
    public String mServantName;
    public Object mUserInfo;

    /**
     * The name fields start null and are filled by their getters; userinfo is kept only when
     * non-null.
     */
    public JsxWupTask(UniPacket req, Object userinfo) {
        super(req);
        mUrl = null;
        mFuncName = null;
        mServantName = null;
        mUserInfo = null;
        if (userinfo != null) {
            mUserInfo = userinfo;
        }
    }

    /**
     * Encodes the request packet itself, since parseResponseToUniPacket returns its input.
     */
    @Override
    public byte[] getBody()
    {
        return  getUniPacketBody().encode();
    }

    @Override
    public String getFuncName() {
        // Reads the name from the request packet and caches it in mFuncName on every call.
        return mFuncName = getRequest().getFuncName();
    }

    @Override
    public String getServantName() {
      return mServantName = getRequest().getServantName();
    }

    @Override
    public String getUrl() {
        return WupUrlProvider.getInstance().resolveUrl();
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }


    @Override
    public UniPacket parseResponseToUniPacket(UniPacket response) {
        return  response;
    }

    @Override
    public UniPacket readResponseFromUniPacket(UniPacket response) {
        return response;
    }
}
