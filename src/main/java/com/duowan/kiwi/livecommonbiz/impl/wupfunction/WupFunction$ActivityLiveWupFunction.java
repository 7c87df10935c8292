package com.duowan.kiwi.livecommonbiz.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.ActCommPanel;
import com.duowan.HUYA.H5ActivityInfoReq;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Calls through this base go to the "wupui" servant. Each subclass names the function and supplies
 * the empty response to decode into.
 */
public abstract class WupFunction$ActivityLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        public WupFunction$ActivityLiveWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }


        /**
         * Sends the caller's H5ActivityInfoReq unchanged, so the caller fills every field.
         */
        @SuppressLint("DynamicRule")
        public static class getLiveH5ActCommPanel extends WupFunction$ActivityLiveWupFunction<H5ActivityInfoReq, ActCommPanel> {

            public getLiveH5ActCommPanel(H5ActivityInfoReq req) {
                super(req);
            }

            @Override
            public ActCommPanel getRspProxy() {
                return new ActCommPanel();
            }

            @Override
            public String getFuncName() {
                return "getActCommPanel";
            }
        }
}
