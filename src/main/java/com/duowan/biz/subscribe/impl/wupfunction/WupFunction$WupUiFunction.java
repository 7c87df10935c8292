package com.duowan.biz.subscribe.impl.wupfunction;

import com.duowan.HUYA.GetMobileSubscribeTabReq;
import com.duowan.HUYA.GetMobileSubscribeTabRsp;
import com.duowan.HUYA.GetSquareRecentLikeReq;
import com.duowan.HUYA.GetSquareRecentLikeRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "wupui" servant; requests are sent as given, with no fields filled in.
 */
public abstract class WupFunction$WupUiFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
    public WupFunction$WupUiFunction(Req req)
    {
        super(req);
    }

    @Override
    public String getServantName() {
        return "wupui";
    }

    public static class GetNewSubscribeList extends WupFunction$WupUiFunction<GetMobileSubscribeTabReq, GetMobileSubscribeTabRsp> {
        public GetNewSubscribeList(GetMobileSubscribeTabReq req)
        {
            super(req);
        }

        /**
         * Returns a new empty response object each time for decoding the reply.
         */
        @Override
        public GetMobileSubscribeTabRsp getRspProxy() {
            return new GetMobileSubscribeTabRsp();
        }

        @Override
        public String getFuncName() {
            return "getMobileSubscribeTab";
        }
    }

    public static class GetSquareRecentLike extends WupFunction$WupUiFunction<GetSquareRecentLikeReq, GetSquareRecentLikeRsp> {
        public GetSquareRecentLike(GetSquareRecentLikeReq req)
        {
            super(req);
        }

        /**
         * Gives a new empty response for each call, as the other functions do.
         */
        @Override
        public GetSquareRecentLikeRsp getRspProxy() {
            return new GetSquareRecentLikeRsp();
        }

        @Override
        public String getFuncName() {
            return "getSquareRecentLike";
        }
    }
}
