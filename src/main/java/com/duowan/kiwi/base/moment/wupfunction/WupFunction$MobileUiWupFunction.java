package com.duowan.kiwi.base.moment.wupfunction;

import app.core.ServiceCenter2;
import com.duowan.HUYA.GetTopVideoListReq;
import com.duowan.HUYA.GetTopVideoListRsp;
import com.duowan.HUYA.GetVideoListByTopicReq;
import com.duowan.HUYA.GetVideoListByTopicRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for requests sent to the "mobileui" servant; subclasses supply the function name and an
 * empty response object to decode into.
 */
public abstract class WupFunction$MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {
    /**
     * Page size for presenter video lists; nothing in these classes reads it.
     */
    public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

    @Override
    public String getServantName() {
        return "mobileui";
    }

    public WupFunction$MobileUiWupFunction(Req req) {
        super(req);
    }

    /**
     * Top video list request; the constructor fills identity and free-flow fields into the
     * caller's request, overwriting any values already set.
     */
    public static class getAggTopVideoList extends WupFunction$MobileUiWupFunction<GetTopVideoListReq, GetTopVideoListRsp> {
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
    public static class getVideoListByTopic extends WupFunction$MobileUiWupFunction<GetVideoListByTopicReq, GetVideoListByTopicRsp> {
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
