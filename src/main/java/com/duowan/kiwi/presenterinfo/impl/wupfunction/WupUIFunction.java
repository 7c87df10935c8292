/*
 * Describes one remote call on the "wupui" servant: the abstract base fixes the servant name, and
 * GetBarrageCopyAuth supplies only its empty response object and the function name
 * "getBarrageCopyAuth".
 */
package com.duowan.kiwi.presenterinfo.impl.wupfunction;

import com.duowan.HUYA.GetBarrageCopyAuthReq;
import com.duowan.HUYA.GetBarrageCopyAuthRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public abstract class WupUIFunction<REQ extends JceStruct, RESP extends JceStruct> extends KiwiWupFunction<REQ, RESP> implements WupConstants.WupUI {

    public WupUIFunction(REQ req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "wupui";
    }

    public static class GetBarrageCopyAuth extends WupUIFunction<GetBarrageCopyAuthReq, GetBarrageCopyAuthRsp> {

        public GetBarrageCopyAuth(GetBarrageCopyAuthReq getBarrageCopyAuthReq) {
            super(getBarrageCopyAuthReq);
        }

        @Override
        public GetBarrageCopyAuthRsp getRspProxy() {
            return new GetBarrageCopyAuthRsp();
        }

        @Override
        public String getFuncName() {
            return "getBarrageCopyAuth";
        }
    }
}
