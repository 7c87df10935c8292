/*
 * Describes one remote call: a GetVirtualIdolResourceReq goes to the KiwiWupFunction base and is
 * sent as getVirtualIdolResource to the presenterui servant. Its request and response types come
 * from the com.duowan.HUYA package, the same response type VirtualDataCallBack receives.
 */
package com.dallevex.live.virtualnet.wup.function;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.HUYA.GetVirtualIdolResourceReq;
import com.duowan.HUYA.GetVirtualIdolResourceRsp;

public class GetVirtualIdolResourceFunction extends KiwiWupFunction<GetVirtualIdolResourceReq, GetVirtualIdolResourceRsp> {

    /**
     * Differs from the virtualgameui servant that the sibling functions use.
     */
    public static final String PRESENTER_SERVER_NAME = "presenterui";
    public static final String GET_VIRTUAL_IDOL_RESOURCE = "getVirtualIdolResource";

    public GetVirtualIdolResourceFunction(GetVirtualIdolResourceReq req) {
        super(req);
    }

    @Override
    public GetVirtualIdolResourceRsp getRspProxy() {
        return new GetVirtualIdolResourceRsp();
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
    public void onResponse(GetVirtualIdolResourceRsp rsp, boolean fromCache) {

    }

    @Override
    public void onError(VolleyError error) {

    }
}
