package com.duowan.kiwi.tipoff.impl.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.HUYA.ReportMessageReq;
import com.duowan.HUYA.ReportMessageRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Base for the mobileui servant calls. Subclasses give only the function name and the response
     * type.
     */
    public static abstract class MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp>
            implements WupConstants.MobileUi{

        public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;
        @SuppressLint("DynamicRule")
        public static class reportMessage extends MobileUiWupFunction<ReportMessageReq, ReportMessageRsp> {
            /**
             * The user id is written into the request after the superclass stores it, so any tId set
             * by the caller is overwritten.
             */
            public reportMessage(ReportMessageReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public ReportMessageRsp getRspProxy() {
                return new ReportMessageRsp();
            }

            @Override
            public String getFuncName() {
                return "reportMessage";
            }
        }

        public MobileUiWupFunction(Req t) {
            super(t);
        }

        @Override
        public String getServantName() {
            return "mobileui";
        }

    }
}
