package com.duowan.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.HUYA.ReportGameInstallListReq;
import com.duowan.HUYA.ReportGameInstallListRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import java.util.ArrayList;
import com.duowan.HUYA.ReportOpenReq;

public class WupFunction {

    /**
     * Base for calls routed to the "wupui" servant. Each nested class binds one function name to its
     * request and response types.
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {


        public WupUIFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }


        @SuppressLint("DynamicRule")
        public static class ReportGameInstallList extends WupUIFunction<ReportGameInstallListReq, ReportGameInstallListRsp> {

            /**
             * The caller's list is assigned directly into the request, so later changes to it before
             * sending show up in the payload.
             */
            public ReportGameInstallList(ArrayList<String> list) {
                super(new ReportGameInstallListReq());
                ReportGameInstallListReq request = getRequest();
                request.tId = WupHelper.getUserId();
                request.vPackage = list;
            }

            /**
             * Returns a fresh instance each time so responses from separate calls don't share state.
             */
            @Override
            public ReportGameInstallListRsp getRspProxy() {
                return new ReportGameInstallListRsp();
            }

            @Override
            public String getFuncName() {
                return "reportGameInstallList";
            }
        }
    }

    /**
     * Base for calls to the "mobileui" servant. Subclasses supply the function name and the response
     * prototype.
     */
    public static abstract class MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {

        public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

        public MobileUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "mobileui";
        }

        @SuppressLint("DynamicRule")
        public static class reportAdrOpen extends MobileUiWupFunction<ReportOpenReq, JceStruct> {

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
}
