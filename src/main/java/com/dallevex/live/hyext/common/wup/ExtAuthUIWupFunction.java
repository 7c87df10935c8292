/*
 * Base for WUP calls to the midExtAuthUI servant. The base fixes the servant name and leaves both
 * the error and the response callbacks empty. Subclasses name the remote function and return an
 * empty response object. The one shown call, getJWT, stamps the request's tId with the user id
 * from IRNInfoProvider when it is constructed.
 */
package com.dallevex.live.hyext.common.wup;

import com.android.volley.VolleyError;
import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.rn.api.IRNInfoProvider;

public abstract class ExtAuthUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtAuthUI {

    public ExtAuthUIWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "midExtAuthUI";
    }

    @Override
    public void onError(VolleyError error) {

    }

    @Override
    public void onResponse(Rsp response, boolean isCache) {

    }

    public static class getJWT extends ExtAuthUIWupFunction<GetJWTReq, GetJWTResp> {
        public getJWT(GetJWTReq param) {
            super(param);
            // This runs after super(param), so getRequest() returns the request just passed in. It
            // overwrites any tId the caller set, and the id is read once, at construction.
            getRequest().tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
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
