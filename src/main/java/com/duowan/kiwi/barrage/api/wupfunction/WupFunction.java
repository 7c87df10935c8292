/*
 * Defines request wrappers for two remote calls used by the barrage feature: a barrage-effects
 * list call sent to the "wupui" servant and an active-barrage-info call sent to "liveui". Each
 * abstract base fixes the servant name. Each concrete subclass supplies the function name and a
 * response object of the matching type. Both concrete constructors write the current user id from
 * WupHelper into the request's tId.
 */
package com.duowan.kiwi.barrage.api.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetEffectsMessengerListReq;
import com.duowan.HUYA.GetEffectsMessengerListRsp;
import com.duowan.HUYA.MGetActiveBarrageInfoReq;
import com.duowan.HUYA.MGetActiveBarrageInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {
    /**
     * Subclasses only pick a function name and a response type, because the servant is fixed here
     * for every call built on this base.
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        public WupUIFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        public static class GetBarrageEffectList extends WupUIFunction<GetEffectsMessengerListReq, GetEffectsMessengerListRsp> {
            public GetBarrageEffectList(GetEffectsMessengerListReq req) {
                super(req);
                // Runs after super(req), so any tId the caller put on the request is replaced by
                // the current user's id.
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetEffectsMessengerListRsp getRspProxy() {
                // Builds a new, empty response on each call, so no response instance is shared
                // between calls.
                return new GetEffectsMessengerListRsp();
            }

            @Override
            public String getFuncName() {
                return "getEffectsMessengerList";
            }
        }
    }

    public static abstract class GameLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameLive {
        public GameLiveWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "liveui";
        }

        @SuppressLint("DynamicRule")
        public static class getActiveBarrageInfo extends GameLiveWupFunction<MGetActiveBarrageInfoReq, MGetActiveBarrageInfoRsp> {
            public getActiveBarrageInfo() {
                // Takes no argument: the request is always created empty here, and only tId is
                // filled in below.
                super(new MGetActiveBarrageInfoReq());
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public MGetActiveBarrageInfoRsp getRspProxy() {
                return new MGetActiveBarrageInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getActiveBarrageInfo";
            }
        }
    }
}
