package com.duowan.kiwi.base.barrage.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.HUYA.GetRctTimedMessageReq;
import com.duowan.HUYA.GetRctTimedMessageRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import com.duowan.HUYA.AuthUserMessageFormatReq;
import com.duowan.HUYA.AuthUserMessageFormatRsp;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import app.core.ServiceCenter2;

public class WupFunction {

    /**
     * Base for calls to the "mobileui" servant; subclasses supply only the function name and an empty
     * response object to decode into.
     */
    public static abstract class MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {
        public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

        public MobileUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "mobileui";
        }

        @SuppressLint({"DynamicRule"})
        public static class getRctTimedMessage extends MobileUiWupFunction<GetRctTimedMessageReq, GetRctTimedMessageRsp> {
            // The user id is written into the request after super(req), so any tUserId the caller set
            // is always overwritten with the current user.
            public getRctTimedMessage(GetRctTimedMessageReq req) {
                super(req);
                getRequest().tUserId = WupHelper.getUserId();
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

    /**
     * Base for calls to the "wupui" servant; subclasses name the function and supply the response
     * type.
     */
    public static abstract class WupUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        public WupUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        @SuppressLint({"DynamicRule"})
        public static class authUserMessageFormat extends WupUiWupFunction<AuthUserMessageFormatReq, AuthUserMessageFormatRsp> {
            // Both ids are filled at construction, so the presenter uid reflects the live info at that
            // moment, not at send time; caller-set tId and lPid are always replaced.
            public authUserMessageFormat(AuthUserMessageFormatReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
                getRequest().lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            }

            @Override
            public AuthUserMessageFormatRsp getRspProxy() {
                return new AuthUserMessageFormatRsp();
            }

            @Override
            public String getFuncName() {
                return "authUserMessageFormat";
            }
        }
    }
}
