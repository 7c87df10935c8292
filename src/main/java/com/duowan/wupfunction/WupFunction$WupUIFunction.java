package com.duowan.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.ReportGameInstallListReq;
import com.duowan.HUYA.ReportGameInstallListRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Base for calls routed to the "wupui" servant. Each nested class binds one function name to its
 * request and response types.
 */
public abstract class WupFunction$WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {


    public WupFunction$WupUIFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "wupui";
    }


    @SuppressLint("DynamicRule")
    public static class ReportGameInstallList extends WupFunction$WupUIFunction<ReportGameInstallListReq, ReportGameInstallListRsp> {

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
