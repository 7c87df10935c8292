/*
 * Defines WUP calls to the midExtAuthUI servant. The abstract base fixes the servant name, and
 * each nested subclass adds its function name and an empty response object from getRspProxy.
 * getJWT fills the request's user id itself, so callers only build the GetJWTReq.
 */
package com.duowan.biz.wup.hyext.extauthui;

import android.annotation.SuppressLint;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

@SuppressLint("DynamicRule")
public abstract class ExtAuthUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtAuthUI {

    public ExtAuthUIWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "midExtAuthUI";
    }

    public static class getJWT extends ExtAuthUIWupFunction<GetJWTReq, GetJWTResp> {

        public getJWT(GetJWTReq req) {
            super(req);
            // This overwrites any tId the caller set, so the mid-ext user id is read when the call
            // object is built, not when it is sent.
            getRequest().tId = WupHelper.getMidExtCommUserId();
        }

        @Override
        public GetJWTResp getRspProxy() {
            return new GetJWTResp();
        }

        @Override
        public String getFuncName() {
            return "getJWT";
        }
    }
}
