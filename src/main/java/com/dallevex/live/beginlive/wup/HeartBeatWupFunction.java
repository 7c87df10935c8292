package com.dallevex.live.beginlive.wup;

import com.android.volley.VolleyError;
import com.duowan.HUYA.UserHeartBeatReq;
import com.duowan.HUYA.UserHeartBeatRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;

/**
 * Requests sent by the heartbeats; the result callbacks do nothing here.
 */
public abstract class HeartBeatWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> {

    public HeartBeatWupFunction(Req req) {
        super(req);
    }

    @Override
    public void onError(VolleyError error) {

    }

    @Override
    public void onResponse(Rsp response, boolean isFromCache) {

    }

    /**
     * OnUserHeartBeat on the onlineui servant.
     */
    public static class OnUserHeartBeat extends HeartBeatWupFunction<UserHeartBeatReq, UserHeartBeatRsp> {

        public OnUserHeartBeat(UserHeartBeatReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "OnUserHeartBeat";
        }

        @Override
        public String getServantName() {
            return "onlineui";
        }

        @Override
        public UserHeartBeatRsp getRspProxy() {
            return new UserHeartBeatRsp();
        }
    }
}
