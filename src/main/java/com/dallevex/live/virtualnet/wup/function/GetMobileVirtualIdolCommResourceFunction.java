/*
 * Describes one remote call: a GetMobileVirtualIdolCommResourceReq is handed to the
 * KiwiWupFunction base and sent to the virtualgameui servant under the method name
 * getMobileVirtualIdolCommResource, which the overridden getters supply.
 */
package com.dallevex.live.virtualnet.wup.function;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.HUYA.virtualbean.GetMobileVirtualIdolCommResourceReq;
import com.dallevex.live.HUYA.virtualbean.GetMobileVirtualIdolCommResourceRsp;

public class GetMobileVirtualIdolCommResourceFunction extends KiwiWupFunction<GetMobileVirtualIdolCommResourceReq, GetMobileVirtualIdolCommResourceRsp> {

    public static final String PRESENTER_SERVER_NAME = "virtualgameui";
    public static final String GET_VIRTUAL_IDOL_RESOURCE = "getMobileVirtualIdolCommResource";

    public GetMobileVirtualIdolCommResourceFunction(GetMobileVirtualIdolCommResourceReq req) {
        super(req);
    }

    @Override
    public GetMobileVirtualIdolCommResourceRsp getRspProxy() {
        // A new empty response object is built on every call, never reused.
        return new GetMobileVirtualIdolCommResourceRsp();
    }

    @Override
    public String getFuncName() {
        return GET_VIRTUAL_IDOL_RESOURCE;
    }

    @Override
    public String getServantName() {
        return PRESENTER_SERVER_NAME;
    }

    @Override
    public void onResponse(GetMobileVirtualIdolCommResourceRsp rsp, boolean fromCache) {

    }

    @Override
    public void onError(VolleyError error) {

    }
}
