package com.duowan.kiwi.interaction.impl.wupfunction;

import com.duowan.HUYA.GetInteractionComKeyListReq;
import com.duowan.HUYA.GetInteractionComKeyListRsp;
import com.duowan.HUYA.GetInteractiveComInfoByIdReq;
import com.duowan.HUYA.GetInteractiveComInfoByIdRsp;
import com.duowan.HUYA.GetInteractiveComInfoReq;
import com.duowan.HUYA.GetInteractiveComInfoRsp;
import com.duowan.HUYA.InteractiveComInfoRsp;
import com.duowan.HUYA.getInteractiveComListReq;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupUIFunction {

    /**
     * Base for calls on the "wupui" servant; subclasses supply the function name and response object.
     */
    public static abstract class MiniAppComponentWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.Lottery {


        public MiniAppComponentWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        @Override
        public String getFuncName() {
            return null;
        }



        public static class GetInteractionComKeyList extends MiniAppComponentWupFunction<GetInteractionComKeyListReq, GetInteractionComKeyListRsp>{

            public GetInteractionComKeyList(GetInteractionComKeyListReq req) {
                super(req);
                // Writes the user id to the passed request directly; the siblings below write it
                // through getRequest() instead.
                req.tId = WupHelper.getUserId();
            }

            @Override
            public GetInteractionComKeyListRsp getRspProxy() {
                return new GetInteractionComKeyListRsp();
            }

            @Override
            public String getFuncName() {
                return "getInteractionComKeyList";
            }
        }

        public static class GetComponentListNew extends MiniAppComponentWupFunction<GetInteractiveComInfoReq, GetInteractiveComInfoRsp> {

            public GetComponentListNew(GetInteractiveComInfoReq req) {
                // Each constructor here overwrites tId with the current user id after super stores the
                // request.
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetInteractiveComInfoRsp getRspProxy() {
                return new GetInteractiveComInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getInteractiveComInfo";
            }
        }

        public static class GetComponentInfoById extends MiniAppComponentWupFunction<GetInteractiveComInfoByIdReq, GetInteractiveComInfoByIdRsp> {

            public GetComponentInfoById(GetInteractiveComInfoByIdReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetInteractiveComInfoByIdRsp getRspProxy() {
                return new GetInteractiveComInfoByIdRsp();
            }

            @Override
            public String getFuncName() {
                return "getInteractiveComInfoById";
            }
        }

        /**
         * Same request and response types as the liveui component list, but sent to
         * "getAppletsComList" on "wupui".
         */
        public static class GetMiniAppComponentList extends MiniAppComponentWupFunction<getInteractiveComListReq, InteractiveComInfoRsp> {

            public GetMiniAppComponentList(getInteractiveComListReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public InteractiveComInfoRsp getRspProxy() {
                return new InteractiveComInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getAppletsComList";
            }
        }
    }
}
