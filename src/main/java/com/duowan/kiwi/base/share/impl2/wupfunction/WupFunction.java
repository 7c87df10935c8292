package com.duowan.kiwi.base.share.impl2.wupfunction;

import com.duowan.HUYA.CreateNewUserInviteReq;
import com.duowan.HUYA.CreateNewUserInviteRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Base for requests sent to the "wupui" servant; subclasses supply only the function name and an
     * empty response instance.
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        public WupUIFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }


        public static class CreateNewUserInvite extends WupUIFunction<CreateNewUserInviteReq, CreateNewUserInviteRsp> {
            public CreateNewUserInvite(CreateNewUserInviteReq req) {
                super(req);
            }

            @Override
            public CreateNewUserInviteRsp getRspProxy() {
                // A new empty response per call, which the base class fills.
                return new CreateNewUserInviteRsp();
            }

            @Override
            public String getFuncName() {
                return "createNewUserInvite";
            }
        }
    }
}
