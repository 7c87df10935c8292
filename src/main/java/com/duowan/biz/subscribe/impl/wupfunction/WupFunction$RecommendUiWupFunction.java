package com.duowan.biz.subscribe.impl.wupfunction;

import com.duowan.HUYAML.UserDisLikeReq;
import com.duowan.HUYAML.UserDisLikeRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "recommendui" servant.
 */
public abstract class WupFunction$RecommendUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.PresenterUi {
    public WupFunction$RecommendUiWupFunction(Req req)
    {
        super(req);
    }

    @Override
    public String getServantName() {
        return "recommendui";
    }

    public static class Dislike extends WupFunction$RecommendUiWupFunction<UserDisLikeReq, UserDisLikeRsp> {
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
