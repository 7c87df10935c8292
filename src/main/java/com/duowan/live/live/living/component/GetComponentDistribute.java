/*
 * Describes one remote call that sends a ComponentDistributeReq to the liveui servant under
 * ComponentConst.FuncName.GET_COMPONENT_DISTRIBUTE. The KiwiWupFunction base class takes the
 * request in its constructor. This subclass supplies the servant, the function name and a new
 * empty response object through its overrides.
 */
package com.duowan.live.live.living.component;

import com.android.volley.VolleyError;
import com.duowan.HUYA.ComponentDistributeReq;
import com.duowan.HUYA.ComponentDistributeRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;

public class GetComponentDistribute extends KiwiWupFunction<ComponentDistributeReq, ComponentDistributeRsp> {

    /**
     * Same string as WupServerName.LIVEUI in AnchorInfoWupConstants, but kept as its own constant.
     */
    public static final String GAME_LIVE_SERVER_NAME = "liveui";

    public GetComponentDistribute(ComponentDistributeReq componentDistributeReq) {
        super(componentDistributeReq);
    }

    @Override
    public ComponentDistributeRsp getRspProxy() {
        return new ComponentDistributeRsp();
    }

    @Override
    public String getFuncName() {
        return ComponentConst.FuncName.GET_COMPONENT_DISTRIBUTE;
    }

    @Override
    public void onResponse(ComponentDistributeRsp response, boolean fromCache) {

    }

    @Override
    public void onError(VolleyError error) {

    }

    @Override
    public String getServantName() {
        return GAME_LIVE_SERVER_NAME;
    }
}
