/*
 * Describes one remote call: a GetVirtualIdolResourceConfigReq goes to the KiwiWupFunction base
 * and is sent to the virtualgameui servant as getVirtualIdolResourceConfig; its response type is
 * the one the combined callback takes as its third argument.
 */
package com.dallevex.live.virtualnet.wup.function;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigReq;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigRsp;

/*
    获取虚拟人配置信息
 */
public class GetVirtualIdolResourceConfigReqFunction extends KiwiWupFunction<GetVirtualIdolResourceConfigReq, GetVirtualIdolResourceConfigRsp> {

    public static final String PRESENTER_SERVER_NAME = "virtualgameui";
    public static final String GET_VIRTUAL_IDOL_RESOURCE = "getVirtualIdolResourceConfig";

    public GetVirtualIdolResourceConfigReqFunction(GetVirtualIdolResourceConfigReq req) {
        super(req);
    }

    @Override
    public GetVirtualIdolResourceConfigRsp getRspProxy() {
        // Hands back a new empty response object per call.
        return new GetVirtualIdolResourceConfigRsp();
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
    public void onResponse(GetVirtualIdolResourceConfigRsp rsp, boolean fromCache) {

    }

    @Override
    public void onError(VolleyError error) {

    }
}
