package com.duowan.kiwi.livecommonbiz.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.H5ActivityInfoReq;
import com.duowan.HUYA.H5ActivityInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Calls through this base go to "ActivityUIServer". Subclasses give the function name and the
 * response type.
 */
public abstract class WupFunction$ActivityUiWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.ActivityUI {
        public WupFunction$ActivityUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "ActivityUIServer";
        }

        /**
         * Uses the same request type as getLiveH5ActCommPanel, but it goes to a different servant
         * and function.
         */
        @SuppressLint("DynamicRule")
        public static class getLiveH5Activity extends WupFunction$ActivityUiWupFunction<H5ActivityInfoReq, H5ActivityInfoRsp> {

            public getLiveH5Activity(H5ActivityInfoReq req) {
                super(req);
            }

            @Override
            public H5ActivityInfoRsp getRspProxy() {
                return new H5ActivityInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getH5ActivityInfo";
            }
        }
}
