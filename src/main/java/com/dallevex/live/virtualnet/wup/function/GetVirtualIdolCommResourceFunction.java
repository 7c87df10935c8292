/*
 * Describes one remote call: a GetVirtualIdolCommResourceReq is handed to the KiwiWupFunction base
 * and sent to the virtualgameui servant under the method getVirtualIdolCommResource, as the
 * overridden getters supply.
 */
package com.dallevex.live.virtualnet.wup.function;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceReq;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;

public class GetVirtualIdolCommResourceFunction extends KiwiWupFunction<GetVirtualIdolCommResourceReq, GetVirtualIdolCommResourceRsp> {

    public static final String PRESENTER_SERVER_NAME = "virtualgameui";
    public static final String GET_VIRTUAL_IDOL_RESOURCE = "getVirtualIdolCommResource";

    public GetVirtualIdolCommResourceFunction(GetVirtualIdolCommResourceReq req) {
        super(req);
    }

    @Override
    public GetVirtualIdolCommResourceRsp getRspProxy() {
        // Builds a fresh empty response object each call.
        return new GetVirtualIdolCommResourceRsp();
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
    public void onResponse(GetVirtualIdolCommResourceRsp rsp, boolean fromCache) {

    }

    @Override
    public void onError(VolleyError error) {

    }
}
