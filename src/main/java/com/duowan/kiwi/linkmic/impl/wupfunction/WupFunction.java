package com.duowan.kiwi.linkmic.impl.wupfunction;

import com.duowan.HUYA.GetMultiPKPanelInfoReq;
import com.duowan.HUYA.GetMultiPKPanelInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;
import android.annotation.SuppressLint;
import com.duowan.HUYA.GetMatchPresenterListReq;
import com.duowan.HUYA.GetMatchPresenterListRsp;
import com.duowan.biz.wup.WupHelper;

public class WupFunction {

    /**
     * Base for requests sent to the "revenueui" servant; subclasses name the function and response
     * type.
     */
    public static abstract class RevenueWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.RevenueUi {


        public RevenueWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            // All subclasses share this servant name.
            return "revenueui";
        }


        public static class GetMultiPKPanelInfo extends RevenueWupFunction<GetMultiPKPanelInfoReq, GetMultiPKPanelInfoRsp> {

            /**
             * The caller builds and fills the request; it is passed through unchanged.
             */
            public GetMultiPKPanelInfo(GetMultiPKPanelInfoReq request) {
                super(request);
            }

            @Override
            public GetMultiPKPanelInfoRsp getRspProxy() {
                return new GetMultiPKPanelInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getMultiPKPanelInfo";
            }
        }
    }

    /**
     * Base for requests sent to the "mobileui" servant; subclasses supply only the request body,
     * response prototype and function name.
     */
    public static abstract class MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {

        /**
         * Page size for presenter video lists; nothing in this file reads it.
         */
        public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

        public MobileUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            // Every subclass inherits this servant name, so a function placed here must exist on that
            // servant.
            return "mobileui";
        }

        @SuppressLint("DynamicRule")
        public static class getMatchPresenterList extends MobileUiWupFunction<GetMatchPresenterListReq, GetMatchPresenterListRsp> {

            /**
             * The request is created empty and then filled, so any field not set here keeps its
             * default from GetMatchPresenterListReq.
             */
            public getMatchPresenterList(long pid) {
                super(new GetMatchPresenterListReq());
                GetMatchPresenterListReq request = getRequest();
                request.lPid = pid;
                // The caller identity is read at construction time, not at send time, so a login
                // change afterwards is not reflected.
                request.tId = WupHelper.getUserId();
            }

            @Override
            public GetMatchPresenterListRsp getRspProxy() {
                // A fresh empty response is returned on each call for the response to be decoded into.
                return new GetMatchPresenterListRsp();
            }

            @Override
            public String getFuncName() {
                return "getMatchPresenterList";
            }
        }
    }
}
