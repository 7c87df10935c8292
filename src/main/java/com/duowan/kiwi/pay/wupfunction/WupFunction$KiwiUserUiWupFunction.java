package com.duowan.kiwi.pay.wupfunction;

import com.duowan.HUYA.GetUserProfileByHuyaIdReq;
import com.duowan.HUYA.GetUserProfileByHuyaIdRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "huyauserui" servant.
 */
public abstract class WupFunction$KiwiUserUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HuyaUserUI {
    public WupFunction$KiwiUserUiWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "huyauserui";
    }

    public static class GetUserProfileByHuyaId extends WupFunction$KiwiUserUiWupFunction<GetUserProfileByHuyaIdReq, GetUserProfileByHuyaIdRsp> {
        /**
         * Builds its own request: the user id comes from WupHelper and the looked-up id is passed
         * through unchanged, including null.
         */
        public GetUserProfileByHuyaId(String huyaId) {
            super(new GetUserProfileByHuyaIdReq());
            // The user id is read when the object is built, not when it is sent, so a login change
            // in between is not picked up.
            getRequest().tId = WupHelper.getUserId();
            getRequest().sHuyaId = huyaId;
        }

        @Override
        public GetUserProfileByHuyaIdRsp getRspProxy() {
            return new GetUserProfileByHuyaIdRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserProfileByHuyaId";
        }
    }
}
