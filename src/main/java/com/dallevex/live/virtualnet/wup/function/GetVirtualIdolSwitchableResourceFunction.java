/*
 * Describes one remote call: a GetVirtualIdolSwitchableResourceReq goes to the KiwiWupFunction
 * base and is sent to the virtualgameui servant as getVirtualIdolSwitchableResource, with the
 * overridden getters supplying both names.
 */
package com.dallevex.live.virtualnet.wup.function;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolSwitchableResourceReq;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolSwitchableResourceRsp;

/*
    获取服装资源配置
 */
public class GetVirtualIdolSwitchableResourceFunction extends KiwiWupFunction<GetVirtualIdolSwitchableResourceReq, GetVirtualIdolSwitchableResourceRsp> {

    public static final String PRESENTER_SERVER_NAME = "virtualgameui";
    public static final String GET_VIRTUAL_IDOL_RESOURCE = "getVirtualIdolSwitchableResource";

    public GetVirtualIdolSwitchableResourceFunction(GetVirtualIdolSwitchableResourceReq req) {
        super(req);
    }

    @Override
    public GetVirtualIdolSwitchableResourceRsp getRspProxy() {
        // Creates a new empty response object on each call.
        return new GetVirtualIdolSwitchableResourceRsp();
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
    public void onResponse(GetVirtualIdolSwitchableResourceRsp rsp, boolean fromCache) {

    }

    @Override
    public void onError(VolleyError error) {

    }
}
