package com.dallevex.kiwi.hyext.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.MidExtAuth.GetUserExtAuthorizeReq;
import com.duowan.MidExtAuth.GetUserExtAuthorizeResp;
import com.duowan.MidExtAuth.UserExtAuthorizeReq;
import com.duowan.MidExtAuth.UserExtAuthorizeResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "midExtAuthUI" servant; each subclass names one function and its response
 * type.
 */
public abstract class WupFunction$ExtAuthUIWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtAuthUI {
        public WupFunction$ExtAuthUIWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "midExtAuthUI";
        }

        @SuppressLint("DynamicRule")
        public static class getUserExtAuthorizeInfo extends WupFunction$ExtAuthUIWupFunction<GetUserExtAuthorizeReq, GetUserExtAuthorizeResp> {
            public getUserExtAuthorizeInfo(GetUserExtAuthorizeReq req) {
                super(req);
                // tId is overwritten after super(req), so any tId the caller set on the request is
                // replaced by the mid-ext user id.
                getRequest().tId = WupHelper.getMidExtCommUserId();
            }

            @Override
            public GetUserExtAuthorizeResp getRspProxy() {
                // A fresh empty response each call, for the framework to decode the reply into.
                return new GetUserExtAuthorizeResp();
            }

            @Override
            public String getFuncName() {
                return "getUserExtAuthorizeInfo";
            }
        }

        @SuppressLint("DynamicRule")
        public static class userExtAuthorize extends WupFunction$ExtAuthUIWupFunction<UserExtAuthorizeReq, UserExtAuthorizeResp> {
            public userExtAuthorize(UserExtAuthorizeReq req) {
                super(req);
                // Same rule as above: the caller's tId never survives construction.
                getRequest().tId = WupHelper.getMidExtCommUserId();
            }

            @Override
            public UserExtAuthorizeResp getRspProxy() {
                return new UserExtAuthorizeResp();
            }

            @Override
            public String getFuncName() {
                return "userExtAuthorize";
            }
        }
    }
