package com.duowan.biz.subscribe.impl.wupfunction;

import com.duowan.HUYAML.UserDisLikeReq;
import com.duowan.HUYAML.UserDisLikeRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import com.duowan.HUYA.SubscribeLessNRecReq;
import com.duowan.HUYA.SubscribeLessNRecRsp;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import app.core.ServiceCenter2;
import com.duowan.HUYA.GetMobileSubscribeTabReq;
import com.duowan.HUYA.GetMobileSubscribeTabRsp;
import com.duowan.HUYA.GetSquareRecentLikeReq;
import com.duowan.HUYA.GetSquareRecentLikeRsp;

public class WupFunction {

    /**
     * Base for calls to the "recommendui" servant.
     */
    public static abstract class RecommendUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.PresenterUi {
        public RecommendUiWupFunction(Req req)
        {
            super(req);
        }

        @Override
        public String getServantName() {
            return "recommendui";
        }

        public static class Dislike extends RecommendUiWupFunction<UserDisLikeReq, UserDisLikeRsp> {
            public Dislike(UserDisLikeReq req)
            {
                super(req);
                // Fills user id and iFromType = 2 into the request, so the caller's own values are
                // replaced.
                req.tId = WupHelper.getUserId();
                req.iFromType = 2;
            }

            @Override
            public UserDisLikeRsp getRspProxy() {
                return new UserDisLikeRsp();
            }

            @Override
            public String getFuncName() {
                return "setUserDisLike";
            }
        }
    }

    /**
     * Base for calls to the "huyauserui" servant; subclasses give the request and response types and
     * the function name.
     */
    public static abstract class KiwiUserUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HuyaUserUI {
        public KiwiUserUiWupFunction(Req req)
        {
            super(req);
        }

        @Override
        public String getServantName() {
            return "huyauserui";
        }

        public static class GetLessSubscribeRecList extends KiwiUserUiWupFunction<SubscribeLessNRecReq, SubscribeLessNRecRsp> {
            public GetLessSubscribeRecList(SubscribeLessNRecReq req)
            {
                super(req);
                // The user id and free-flow flag are written into the caller's request, overwriting
                // any values it held.
                req.tId = WupHelper.getUserId();
                req.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
            }

            @Override
            public SubscribeLessNRecRsp getRspProxy() {
                return new SubscribeLessNRecRsp();
            }

            @Override
            public String getFuncName() {
                return "getLessSubscribeRecList";
            }
        }
    }

    /**
     * Base for calls to the "wupui" servant; requests are sent as given, with no fields filled in.
     */
    public static abstract class WupUiFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        public WupUiFunction(Req req)
        {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        public static class GetNewSubscribeList extends WupUiFunction<GetMobileSubscribeTabReq, GetMobileSubscribeTabRsp> {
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

        public static class GetSquareRecentLike extends WupUiFunction<GetSquareRecentLikeReq, GetSquareRecentLikeRsp> {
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
}
