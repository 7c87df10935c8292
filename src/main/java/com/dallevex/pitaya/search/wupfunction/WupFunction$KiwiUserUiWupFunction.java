package com.dallevex.pitaya.search.wupfunction;

import com.duowan.HUYA.ClickSearchUserReq;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "huyauserui" servant; subclasses supply the function name and response
 * proxy.
 */
public abstract class  WupFunction$KiwiUserUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HuyaUserUI {
    public WupFunction$KiwiUserUiWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "huyauserui";
    }


    /**
     * Reports that the current user clicked a searched user; no response body is read.
     */
    public static class clickSearchUser extends WupFunction$KiwiUserUiWupFunction<ClickSearchUserReq, JceStruct> {

        public clickSearchUser(long lToUid) {
            super(new ClickSearchUserReq());

            ClickSearchUserReq clickSearchUserReq = this.getRequest();
            clickSearchUserReq.tId = WupHelper.getUserId();
            clickSearchUserReq.lToUid = lToUid;
        }

        @Override
        public JceStruct getRspProxy()
        {
            // Null proxy: the reply has no payload to decode.
            return null;
        }

        @Override
        public String getFuncName()
        {
            return "clickSearchUser";
        }
    }
}
