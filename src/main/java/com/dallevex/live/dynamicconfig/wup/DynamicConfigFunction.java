/*
 * Base for the WUP calls of dynamic configuration. It holds the servant and function names, routes
 * to the game-live servant by default, and leaves the response and error callbacks empty.
 * GetConfig sends a GetConfigReq to the mobile servant's getConfig function and decodes the reply
 * into a new GetConfigRsp.
 */
package com.dallevex.live.dynamicconfig.wup;

import com.android.volley.VolleyError;
import com.duowan.HUYA.GetConfigReq;
import com.duowan.HUYA.GetConfigRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;

public abstract class DynamicConfigFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> {
    public static String MOBILE_LIVE_SERVER_NAME = "mobileui";
    public static String GAME_LIVE_SERVER_NAME = "liveui";
    public String GET_CONFIG = "getConfig";

    public DynamicConfigFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return GAME_LIVE_SERVER_NAME;
    }

    @Override
    public void onError(VolleyError error) {

    }

    @Override
    public void onResponse(Rsp rsp, boolean fromCache) {

    }

    public static class GetConfig extends DynamicConfigFunction<GetConfigReq, GetConfigRsp> {

        public GetConfig(GetConfigReq request) {
            super(request);
        }

        @Override
        public String getFuncName() {
            return GET_CONFIG;
        }

        @Override
        public String getServantName() {
            // Overrides the base servant, so this call goes to mobileui rather than liveui.
            return MOBILE_LIVE_SERVER_NAME;
        }

        @Override
        public GetConfigRsp getRspProxy() {
            // A new empty response object is returned each time, for the reply to be decoded into.
            return new GetConfigRsp();
        }

    }


}
