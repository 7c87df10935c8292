package com.duowan.kiwi.interaction.impl.wupfunction;

import com.duowan.HUYA.InteractiveComInfoRsp;
import com.duowan.HUYA.getInteractiveComListReq;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Base for calls on the "liveui" servant; each subclass names its own function and response type.
     */
    public static abstract class ComponentWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.Lottery {


        public ComponentWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "liveui";
        }

        @Override
        public String getFuncName() {
            return null;
        }


        public static class GetComponentList extends ComponentWupFunction<getInteractiveComListReq, InteractiveComInfoRsp> {

            public GetComponentList(getInteractiveComListReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public InteractiveComInfoRsp getRspProxy() {
                return new InteractiveComInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getInteractiveComList";
            }
        }

    }
}
