/*
 * Declares request wrappers for two calls to the same servant, each pairing a Jce request struct
 * with its response struct on top of KiwiWupFunction. The shared base supplies empty onResponse
 * and onError bodies, so a subclass or anonymous instance overrides only the callbacks it needs.
 * Each concrete call names its function and servant and returns a new empty response from
 * getRspProxy.
 */
package com.duowan.live.one.module.live;

import com.android.volley.VolleyError;
import com.duowan.HUYA.MGGUChannelReq;
import com.duowan.HUYA.MGGUChannelRsp;
import com.duowan.HUYA.MGGUMaixuHeartbeatReq;
import com.duowan.HUYA.MGGUMaixuHeartbeatRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;

public interface TeamAudioApiWup {
    interface FuncName{
    }

    abstract class GameLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> {
        public String GAME_LIVE_SERVER_NAME = "liveui";
        public static final int HOMEPAGE_REQUEST_TIMEOUT = 4000;
        public void onResponse(Rsp response, boolean fromCache){

        }

        public void onError(VolleyError error){

        }

        public GameLiveWupFunction(Req request) {
            super(request);
        }

    }

    class MgguChannel extends GameLiveWupFunction<MGGUChannelReq, MGGUChannelRsp> {

        public MgguChannel(MGGUChannelReq req) {
            super(req);
        }

        public MGGUChannelRsp getRspProxy() {
            return new MGGUChannelRsp();
        }

        public String getFuncName() {
            return "mgguChannel";
        }

        /**
         * Only MgguChannel overrides this, so the heartbeat keeps the KiwiWupFunction behaviour.
         */
        @Override
        public boolean isShortRequest(){
            return true;
        }

        public String getServantName() {
            return "mggusvr";
        }
    }

    class MgguMaixuHeartbeat extends GameLiveWupFunction<MGGUMaixuHeartbeatReq, MGGUMaixuHeartbeatRsp> {

        public MgguMaixuHeartbeat(MGGUMaixuHeartbeatReq req) {
            super(req);
        }

        /**
         * A new instance is returned on each call, so no two responses share one object.
         */
        public MGGUMaixuHeartbeatRsp getRspProxy() {
            return new MGGUMaixuHeartbeatRsp();
        }

        public String getFuncName() {
            return "mgguMaixuHeartbeat";
        }

        public String getServantName() {
            return "mggusvr";
        }
    }
}
