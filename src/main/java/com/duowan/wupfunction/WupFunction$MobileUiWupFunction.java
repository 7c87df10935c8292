package com.duowan.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.ReportOpenReq;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "mobileui" servant. Subclasses supply the function name and the response
 * prototype.
 */
public abstract class WupFunction$MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {

    public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

    public WupFunction$MobileUiWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "mobileui";
    }

    @SuppressLint("DynamicRule")
    public static class reportAdrOpen extends WupFunction$MobileUiWupFunction<ReportOpenReq, JceStruct> {

        /**
         * The user id is taken from WupHelper at construction time, not when the request is sent.
         */
        public reportAdrOpen(String sOAID, String sIMei, String sDeviceID) {
            super(new ReportOpenReq());
            ReportOpenReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.sIMei = sIMei;
            request.sDeviceID = sDeviceID;
            request.sOAID = sOAID;
        }

        /**
         * Returns null, so no response body is decoded for this call.
         */
        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "reportAdrOpen";
        }
    }
}
