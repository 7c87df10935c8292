package com.duowan.kiwi.channel.effect.impl.wupfuncation;

import com.duowan.HUYA.SetFireworksAudienceCheerReq;
import com.duowan.HUYA.SetFireworksAudienceCheerRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Base for requests sent to the "wupui" servant; subclasses supply the function name and an empty
     * response object to decode into.
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

        @Override
        public String getServantName() {
            return "wupui";
        }

        public WupUIFunction(Req req)
        {
            super(req);
        }

        public static class SetFireworksAudienceCheer extends WupUIFunction<SetFireworksAudienceCheerReq, SetFireworksAudienceCheerRsp> {
            public SetFireworksAudienceCheer(SetFireworksAudienceCheerReq req) {
                super(req);
            }

            @Override
            public String getFuncName() {
                return "setFireworksAudienceCheer";
            }

            @Override
            public SetFireworksAudienceCheerRsp getRspProxy() {
                return new SetFireworksAudienceCheerRsp();
            }
        }

    }
}
