/*
 * Declares request wrappers for remote calls on the wupui servant. WupUIFunction fixes the servant
 * name for its subclasses, and each nested subclass names one remote function and its response
 * type.
 */
package com.duowan.kiwi.accompany.ui.widget;

import com.duowan.HUYA.ACGetEvComplainEntranceReq;
import com.duowan.HUYA.ACGetEvComplainEntranceRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public abstract class WupFunction {
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

        public WupUIFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        public static class GetEvComplainEntrance extends WupUIFunction<ACGetEvComplainEntranceReq, ACGetEvComplainEntranceRsp> {

            public GetEvComplainEntrance(ACGetEvComplainEntranceReq req) {
                super(req);
                // Overwrites the request's tId with the current user id, so any id the caller set
                // is replaced.
                req.tId = WupHelper.getUserId();
            }

            @Override
            public String getFuncName() {
                return "acGetEvComplainEntrance";
            }

            @Override
            public ACGetEvComplainEntranceRsp getRspProxy() {
                return new ACGetEvComplainEntranceRsp();
            }
        }
    }
}
