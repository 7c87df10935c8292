/*
 * Builds WUP calls for room auditing. The abstract base fixes the liveui servant for every
 * subclass, and each nested subclass names one remote function and supplies a fresh response
 * instance as its proxy.
 */
package com.duowan.kiwi.roomaudit.impl.wupfunction;

import com.duowan.HUYA.AlterAuditorReq;
import com.duowan.HUYA.AlterAuditorRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public abstract class KiwiRoomAuditWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameLive {

    public KiwiRoomAuditWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "liveui";
    }

    /**
     * Calls alterAuditor on the liveui servant and returns a new AlterAuditorRsp each time
     * getRspProxy is called.
     */
    public static class AlterAuditor extends KiwiRoomAuditWupFunction<AlterAuditorReq, AlterAuditorRsp> {

        public AlterAuditor(AlterAuditorReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "alterAuditor";
        }

        @Override
        public AlterAuditorRsp getRspProxy() {
            return new AlterAuditorRsp();
        }
    }

}
