package com.duowan.kiwi.base.report.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetRMessageListReq;
import com.duowan.HUYA.GetRMessageListRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public abstract class WupFunction$MobileUiWupFunction<Req extends JceStruct ,Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {

    /**
     * Base for calls to the "mobileui" servant.
     */
    public WupFunction$MobileUiWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "mobileui";
    }

    @SuppressLint("DynamicRule")
    public static class getReportedMessages extends WupFunction$MobileUiWupFunction<GetRMessageListReq, GetRMessageListRsp> {
        public getReportedMessages( GetRMessageListReq req) {
            // tId is overwritten with the current user id after super, so any tId set by the
            // caller is replaced.
            super(req);
            ((GetRMessageListReq)getRequest()).tId = WupHelper.getUserId();
        }

        @Override
        public GetRMessageListRsp getRspProxy() {
            return new GetRMessageListRsp();
        }

        @Override
        public String getFuncName() {
            // Remote name differs from the class name getReportedMessages.
            return "getRMessageList";
        }
    }
}
