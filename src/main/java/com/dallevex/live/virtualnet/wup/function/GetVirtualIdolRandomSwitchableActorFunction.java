/*
 * Describes one remote call: a GetVirtualIdolRandomSwitchableActorReq goes to the KiwiWupFunction
 * base and is sent to the virtualgameui servant as getVirtualIdolRandomSwitchableActor; its
 * response type matches the fourth argument of the combined callback.
 */
package com.dallevex.live.virtualnet.wup.function;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorRsp;

public class GetVirtualIdolRandomSwitchableActorFunction extends KiwiWupFunction<GetVirtualIdolRandomSwitchableActorReq, GetVirtualIdolRandomSwitchableActorRsp> {

    public static final String PRESENTER_SERVER_NAME = "virtualgameui";
    public static final String FUNCTION_NAME = "getVirtualIdolRandomSwitchableActor";

    public GetVirtualIdolRandomSwitchableActorFunction(GetVirtualIdolRandomSwitchableActorReq req) {
        super(req);
    }

    @Override
    public GetVirtualIdolRandomSwitchableActorRsp getRspProxy() {
        // Returns a new empty response object every time.
        return new GetVirtualIdolRandomSwitchableActorRsp();
    }

    @Override
    public String getFuncName() {
        return FUNCTION_NAME;
    }

    @Override
    public String getServantName() {
        return PRESENTER_SERVER_NAME;
    }

    @Override
    public void onResponse(GetVirtualIdolRandomSwitchableActorRsp rsp, boolean fromCache) {

    }

    @Override
    public void onError(VolleyError error) {

    }
}
