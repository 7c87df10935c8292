package com.duowan.kiwi.wupuifunction;

import com.duowan.HUYA.FissionInvitationSceneReq;
import com.duowan.HUYA.FissionInvitationSceneRsp;
import com.duowan.HUYA.GetAllMobileDataTipsReq;
import com.duowan.HUYA.GetAllMobileDataTipsRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Base for calls routed to the "wupui" servant; each nested subclass supplies only the function
     * name and an empty response object to decode into.
     */
    public static abstract class WupUiFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp>
            implements WupConstants.WupUI {
        public WupUiFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        public static class GetAllMobileDataTips extends WupUiFunction<GetAllMobileDataTipsReq, GetAllMobileDataTipsRsp> {
            public GetAllMobileDataTips(GetAllMobileDataTipsReq req) {
                super(req);
                // The caller's tId is always overwritten with the current user id, so any value set on
                // the request before construction is discarded.
                req.tId = WupHelper.getUserId();
            }

            @Override
            public GetAllMobileDataTipsRsp getRspProxy() {
                return new GetAllMobileDataTipsRsp();
            }

            @Override
            public String getFuncName() {
                return "getAllMobileDataTips";
            }
        }

        public static class FissionInvitationScene extends WupUiFunction<FissionInvitationSceneReq, FissionInvitationSceneRsp> {
            public FissionInvitationScene(FissionInvitationSceneReq req) {
                super(req);
                // As above, the request's tId is replaced with the current user id at construction
                // time.
                req.tId = WupHelper.getUserId();
            }

            @Override
            public FissionInvitationSceneRsp getRspProxy() {
                return new FissionInvitationSceneRsp();
            }

            @Override
            public String getFuncName() {
                return "getFissionInvitationScene";
            }
        }
    }
}
