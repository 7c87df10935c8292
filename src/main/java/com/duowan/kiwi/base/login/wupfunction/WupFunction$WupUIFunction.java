package com.duowan.kiwi.base.login.wupfunction;

import com.duowan.HUYA.GetPopupWindowReq;
import com.duowan.HUYA.GetPopupWindowRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "wupui" servant.
 */
public abstract class WupFunction$WupUIFunction<REQ extends JceStruct, RSP extends JceStruct> extends KiwiWupFunction<REQ, RSP> implements WupConstants.WupUI {

    public WupFunction$WupUIFunction(REQ req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "wupui";
    }

    /**
     * Fetches popup window config for the current user.
     */
    public static class GetPopupWindow extends WupFunction$WupUIFunction<GetPopupWindowReq, GetPopupWindowRsp> {
        public GetPopupWindow(GetPopupWindowReq getPopupWindowReq) {
            super(getPopupWindowReq);
            // Overwrites any tId the caller set with the current user id, so callers need not fill
            // it.
            getPopupWindowReq.tId = WupHelper.getUserId();
        }

        @Override
        public GetPopupWindowRsp getRspProxy() {
            // A fresh response object for each call.
            return new GetPopupWindowRsp();
        }

        @Override
        public String getFuncName() {
            return "getPopupWindow";
        }
    }
}
