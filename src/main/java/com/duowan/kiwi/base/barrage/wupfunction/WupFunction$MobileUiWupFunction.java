package com.duowan.kiwi.base.barrage.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetRctTimedMessageReq;
import com.duowan.HUYA.GetRctTimedMessageRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "mobileui" servant; subclasses supply only the function name and an empty
 * response object to decode into.
 */
public abstract class WupFunction$MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {
    public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

    public WupFunction$MobileUiWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "mobileui";
    }

    @SuppressLint({"DynamicRule"})
    public static class getRctTimedMessage extends WupFunction$MobileUiWupFunction<GetRctTimedMessageReq, GetRctTimedMessageRsp> {
        // The user id is written into the request after super(req), so any tUserId the caller set
        // is always overwritten with the current user.
        public getRctTimedMessage(GetRctTimedMessageReq req) {
            super(req);
            ((GetRctTimedMessageReq) getRequest()).tUserId = WupHelper.getUserId();
        }

        @Override
        public GetRctTimedMessageRsp getRspProxy() {
            // A fresh instance per call, so responses from separate calls never share state.
            return new GetRctTimedMessageRsp();
        }

        @Override
        public String getFuncName() {
            return "getRctTimedMessage";
        }
    }
}
