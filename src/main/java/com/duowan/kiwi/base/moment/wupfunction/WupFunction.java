package com.duowan.kiwi.base.moment.wupfunction;

import com.duowan.HUYA.GetVideoTabByGameReq;
import com.duowan.HUYA.GetVideoTabByGameRsp;
import com.duowan.HUYA.OperateCollectionReq;
import com.duowan.HUYA.OperateCollectionRsp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import java.util.ArrayList;
import app.core.ServiceCenter2;
import com.duowan.HUYA.GetTopVideoListReq;
import com.duowan.HUYA.GetTopVideoListRsp;
import com.duowan.HUYA.GetVideoListByTopicReq;
import com.duowan.HUYA.GetVideoListByTopicRsp;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;

public class WupFunction {

    /**
     * Base for requests sent to the "wupui" servant, with the same subclass contract as the mobileui
     * base.
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        @Override
        public String getServantName() {
            return "wupui";
        }

        public WupUIFunction(Req req) {
            super(req);
        }

        /**
         * Sends the request as given; unlike the mobileui calls, no user id is filled in here.
         */
        public static class GetVideoTabByGame extends WupUIFunction<GetVideoTabByGameReq, GetVideoTabByGameRsp> {
            @Override
            public String getFuncName() {
                return "getVideoTabByGame";
            }

            public GetVideoTabByGame(GetVideoTabByGameReq req) {
                super(req);
            }

            @Override
            public GetVideoTabByGameRsp getRspProxy() {
                return new GetVideoTabByGameRsp();
            }
        }

        /**
         * Abstract so each caller supplies its own response handling; the request is built here from
         * the arguments.
         */
        public static abstract class operateCollection extends WupUIFunction<OperateCollectionReq, OperateCollectionRsp> {
            /**
             * vGroupId is stored by reference, so changes the caller makes to the list before sending
             * are also sent.
             */
            public operateCollection(int iOperateType, int iContentType, ArrayList<Integer> vGroupId, String sContentId) {
                super(new OperateCollectionReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().iOperateType = iOperateType;
                getRequest().iContentType = iContentType;
                getRequest().vGroupId = vGroupId;
                getRequest().sContentId = sContentId;
                // Logs the whole request whatever iOperateType is.
                KLog.info("operateCollection", "operateCollection delCollection " + getRequest());
            }

            @Override
            public OperateCollectionRsp getRspProxy() {
                return new OperateCollectionRsp();
            }
        }
    }

    /**
     * Base for requests sent to the "mobileui" servant; subclasses supply the function name and an
     * empty response object to decode into.
     */
    public static abstract class MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {
        /**
         * Page size for presenter video lists; nothing in these classes reads it.
         */
        public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

        @Override
        public String getServantName() {
            return "mobileui";
        }

        public MobileUiWupFunction(Req req) {
            super(req);
        }

        /**
         * Top video list request; the constructor fills identity and free-flow fields into the
         * caller's request, overwriting any values already set.
         */
        public static class getAggTopVideoList extends MobileUiWupFunction<GetTopVideoListReq, GetTopVideoListRsp> {
            @Override
            public String getFuncName() {
                return "getAggregateTopVideoList";
            }

            public getAggTopVideoList(GetTopVideoListReq req) {
                super(req);
                // The user id is written after super(req), so it lands on the same object the base now
                // holds.
                req.tId = WupHelper.getUserId();
                // Throws if no IFreeFlowModule is registered with the service locator.
                req.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
            }

            @Override
            public GetTopVideoListRsp getRspProxy() {
                return new GetTopVideoListRsp();
            }
        }

        /**
         * Topic video list request; like getAggTopVideoList, it stamps the user id and free-flow flag
         * onto the passed request.
         */
        public static class getVideoListByTopic extends MobileUiWupFunction<GetVideoListByTopicReq, GetVideoListByTopicRsp> {
            @Override
            public String getFuncName() {
                return "getVideoListByTopic";
            }

            public getVideoListByTopic(GetVideoListByTopicReq req) {
                super(req);
                req.tId = WupHelper.getUserId();
                req.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
            }

            @Override
            public GetVideoListByTopicRsp getRspProxy() {
                return new GetVideoListByTopicRsp();
            }
        }
    }
}
